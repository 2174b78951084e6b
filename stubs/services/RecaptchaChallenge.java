// Stand-in for the reCAPTCHA challenge: shows nothing and answers at once with a token for the app
// and the activity, or fails when the activity is finishing and cannot show the challenge.
package services;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RecaptchaChallenge {
  private RecaptchaChallenge() {}

  public static Task<String> start(Activity activity, String appName) {
    TaskCompletionSource<String> source = new TaskCompletionSource<>();
    if (activity.isFinishing()) {
      source.setException(new IllegalStateException("The activity cannot show the challenge"));
    } else {
      source.setResult("recaptcha." + Integer.toHexString((activity.getLocalClassName() + appName).hashCode()));
    }
    return source.getTask();
  }
}
