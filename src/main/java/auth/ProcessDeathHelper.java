/*
 * Process-wide singleton that hands token retrieval, process-state clearing and auth saving to
 * AuthStorage. It also records the last Status and the app name in a private SharedPreferences
 * file named after this class, so they outlive the process. Building the singleton fetches the
 * AuthStorage instance and runs AuthStateStore.ensureInitialized() before any method can be
 * called.
 */
package auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Saves auth state to shared preferences so it can be restored after process death.
 */
public final class ProcessDeathHelper {
  /**
   * Built when the class is initialized, so the constructor and its AuthStateStore setup run once
   * per process.
   */
  private final static ProcessDeathHelper INSTANCE = new ProcessDeathHelper();
  private final AuthStorage storage;

  private ProcessDeathHelper() {
    this.storage = AuthStorage.getInstance();
    AuthStateStore.ensureInitialized();
  }

  public final static ProcessDeathHelper getInstance() {
    return INSTANCE;
  }

  public final Task<String> getToken() {
    return storage.getToken();
  }

  public final void clearProcessState(Context context) {
    storage.clearProcessState(context);
  }

  public final void saveAuth(FirebaseAuth auth) {
    storage.saveAuth(auth);
  }

  public final void saveStatus(Context context, Status status) {
    // saveAppName opens this same preferences file, and the keys do not overlap, so status and app
    // name sit side by side.
    SharedPreferences.Editor edit = context.getSharedPreferences(
        "com.google.firebase.auth.internal.ProcessDeathHelper",
        Context.MODE_PRIVATE).edit();

    edit.putInt("statusCode", status.getStatusCode());
    edit.putString("statusMessage", status.getStatusMessage());
    // Wall-clock milliseconds, which tell when the saved status was recorded.
    edit.putLong("timestamp", DefaultClock.getInstance().currentTimeMillis());
    // commit writes synchronously on the calling thread, so the values are on disk before this
    // method returns.
    edit.commit();
  }

  public final void saveAppName(
      Context applicationContext, FirebaseAuth firebaseAuth) {
    // Both checks throw on null before any preferences are touched.
    Preconditions.checkNotNull(applicationContext);
    Preconditions.checkNotNull(firebaseAuth);
    SharedPreferences.Editor edit =
        applicationContext
            .getSharedPreferences(
                "com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE)
            .edit();
    edit.putString("firebaseAppName", firebaseAuth.getApp().getName());
    edit.commit();
  }
}
