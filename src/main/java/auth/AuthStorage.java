package auth;

import android.content.Context;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/** Keeps the pending flow in the AuthStateStore and takes the reCAPTCHA challenge's answer. */
final class AuthStorage implements OnSuccessListener<String>, OnFailureListener {
  /** The status code saved when the challenge fails. */
  static final int CHALLENGE_FAILED = 1;

  private static final AuthStorage INSTANCE = new AuthStorage();

  static AuthStorage getInstance() {
    return INSTANCE;
  }

  final Task<String> getToken() {
    return AuthStateStore.ensureInitialized().tokenSource.getTask();
  }

  /** Begins a pending flow for the auth. */
  final void saveAuth(FirebaseAuth auth) {
    AuthStateStore store = AuthStateStore.ensureInitialized();
    store.auth = auth;
    store.tokenSource = new TaskCompletionSource<>();
  }

  /** Removes what ProcessDeathHelper's saveStatus and saveAppName wrote. */
  final void clearProcessState(Context context) {
    context.getSharedPreferences("com.google.firebase.auth.internal.ProcessDeathHelper",
            Context.MODE_PRIVATE).edit()
        .remove("statusCode")
        .remove("statusMessage")
        .remove("timestamp")
        .remove("firebaseAppName")
        .commit();
  }

  /** The challenge's token completes the pending flow. */
  @Override
  public final void onSuccess(String token) {
    AuthStateStore.ensureInitialized().tokenSource.setResult(token);
  }

  /** The challenge's failure is saved and fails the pending flow. */
  @Override
  public final void onFailure(Exception e) {
    AuthStateStore store = AuthStateStore.ensureInitialized();
    ProcessDeathHelper.getInstance().saveStatus(
        store.auth.getApp().getContext(), new Status(CHALLENGE_FAILED, e.getMessage()));
    store.tokenSource.setException(e);
  }
}
