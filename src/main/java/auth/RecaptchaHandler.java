package auth;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

import services.RecaptchaChallenge;
import services.SafetyNetAttestation;

/** Verifies the app with SafetyNet, falling back to reCAPTCHA. */
public final class RecaptchaHandler {
  static final String TAG = "RecaptchaHandler";

  /**
   * Asks SafetyNet to attest the app for the nonce. The pair holds the SafetyNet token first, or
   * after SafetyNet's failure a reCAPTCHA token second, or no token when both fail.
   */
  public final Task<TokenPair> verifyApp(FirebaseAuth auth, Activity activity, String nonce) {
    TaskCompletionSource<TokenPair> taskSource = new TaskCompletionSource<>();
    SafetyNetAttestation.attest(activity, nonce)
        .addOnSuccessListener(token -> taskSource.setResult(new TokenPair(token, null)))
        .addOnFailureListener(new SafetyNetFailureListener(
            this, auth, ProcessDeathHelper.getInstance(), activity, taskSource));
    return taskSource.getTask();
  }

  /** Records the flow, then starts the challenge, whose answer reaches the helper's token. */
  final void verifyRecaptcha(FirebaseAuth auth, ProcessDeathHelper processHelper,
      Activity activity, TaskCompletionSource taskSource) {
    processHelper.saveAuth(auth);
    processHelper.saveAppName(activity.getApplicationContext(), auth);
    processHelper.getToken()
        .addOnSuccessListener(new RecaptchaSuccessListener(this, taskSource))
        .addOnFailureListener(new RecaptchaFailureListener(this, taskSource));
    AuthStorage storage = AuthStorage.getInstance();
    RecaptchaChallenge.start(activity, auth.getApp().getName())
        .addOnSuccessListener(storage)
        .addOnFailureListener(storage);
  }
}
