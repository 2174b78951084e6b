package auth;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/** Stops the tracker's refresh in the background and starts it again on the app's return. */
final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {
  private final TokenExpiryTracker tracker;

  BackgroundListener(TokenExpiryTracker tracker) {
    this.tracker = tracker;
  }

  @Override
  public final void onBackgroundStateChanged(boolean background) {
    tracker.inBackground = background;
    if (background) {
      tracker.refreshScheduler.stop();
    } else if (tracker.isRefreshAllowed()) {
      tracker.refreshScheduler.start();
    }
  }
}
