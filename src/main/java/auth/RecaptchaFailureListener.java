/*
 * Failure listener for the reCAPTCHA token request: it logs the error and still completes the task
 * with a TokenPair whose ID token and reCAPTCHA token are both null. The waiting task therefore
 * succeeds instead of failing.
 */
package auth;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A failure listener to invoke if the reCAPTCHA API fails to return.
 *
 */
final class RecaptchaFailureListener implements OnFailureListener {

	final TaskCompletionSource taskSource;

	RecaptchaFailureListener(RecaptchaHandler recaptchaHandler, TaskCompletionSource taskSource) {
		this.taskSource = taskSource;
	}

	@Override
	public final void onFailure(Exception e) {
		Log.e(RecaptchaHandler.TAG, String.format(
				"Failed to get reCAPTCHA token with error [%s]- calling backend without app verification",
				e.getMessage()));
		taskSource.setResult(new TokenPair(null, null));
	}
}
