package auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.util.DefaultClock;
import com.google.firebase.auth.FirebaseAuth;

import app.AppInstance;

/** Runs the app's token refresh on the main looper, a short margin before the token expires. */
final class RefreshTimer {
  /** How long before expiry the refresh runs. */
  static final long MARGIN_MILLIS = 5 * 60 * 1000;

  private final AppInstance app;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable refresh = this::refresh;

  volatile long expiryTimeMillis;

  /** When the refresh is due; -1 means: schedule afresh from the expiry. */
  volatile long scheduledTimeMillis = -1;

  RefreshTimer(AppInstance app) {
    this.app = app;
  }

  final void start() {
    stop();
    if (scheduledTimeMillis == -1) {
      scheduledTimeMillis = expiryTimeMillis - MARGIN_MILLIS;
    }
    long delay = scheduledTimeMillis - DefaultClock.getInstance().currentTimeMillis();
    handler.postDelayed(refresh, Math.max(0, delay));
  }

  final void stop() {
    handler.removeCallbacks(refresh);
  }

  private void refresh() {
    FirebaseAuth.getInstance(app).getAccessToken(true);
  }
}
