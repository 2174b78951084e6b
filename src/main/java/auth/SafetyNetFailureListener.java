/*
 * Failure listener for the SafetyNet token request: it logs the error and falls back to reCAPTCHA
 * by calling recaptchaHandler.verifyRecaptcha. It passes on the same auth, helper, activity and
 * task source it was built with.
 */
package auth;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/**
 * A failure listener to invoke whenever SafetyNet fails to retrieve a token. 无法从安全网络中检索token
 *
 */
final class SafetyNetFailureListener implements OnFailureListener {
  final RecaptchaHandler recaptchaHandler;
  final FirebaseAuth auth;
  final ProcessDeathHelper processHelper;
  final Activity activity;
  final TaskCompletionSource taskSource;

  SafetyNetFailureListener(RecaptchaHandler recaptchaHandler, FirebaseAuth auth,
      ProcessDeathHelper processHelper, Activity activity, TaskCompletionSource taskSource) {
    this.recaptchaHandler = recaptchaHandler;
    this.auth = auth;
    this.processHelper = processHelper;
    this.activity = activity;
    this.taskSource = taskSource;
  }

  // 安全网络失败监听器（处理异常）
  @Override
  public final void onFailure(Exception e) {
    Log.e(RecaptchaHandler.TAG, "Problem retrieving SafetyNet Token: " + e.getMessage());
    // The task source is not completed here, so the caller's task stays pending until the
    // reCAPTCHA path sets its result.
    recaptchaHandler.verifyRecaptcha(auth, processHelper, activity, taskSource);
  }
}
