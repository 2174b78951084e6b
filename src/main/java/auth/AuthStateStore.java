package auth;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

/** The process's pending verification flow: the auth that began it and the task of its token. */
final class AuthStateStore {
  private static AuthStateStore instance;

  FirebaseAuth auth;
  TaskCompletionSource<String> tokenSource = new TaskCompletionSource<>();

  private AuthStateStore() {}

  /** Returns the store, creating it on first use. */
  static synchronized AuthStateStore ensureInitialized() {
    if (instance == null) {
      instance = new AuthStateStore();
    }
    return instance;
  }
}
