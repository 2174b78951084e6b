package auth;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A success listener to invoke when the reCAPTCHA API successfully returns.
 *
 */
final class RecaptchaSuccessListener implements OnSuccessListener {

	final TaskCompletionSource taskSource;

	RecaptchaSuccessListener(RecaptchaHandler recaptchaHandler, TaskCompletionSource taskSource) {
		this.taskSource = taskSource;
	}

	@Override
	public final void onSuccess(Object obj) {
		// A non-String result throws ClassCastException here.
		// The reCAPTCHA token goes in the second slot, and the ID token stays null.
		taskSource.setResult(new TokenPair(null, (String) obj));
	}
}
