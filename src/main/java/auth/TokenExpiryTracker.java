package auth;

import android.app.Application;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;

import app.AppInstance;

/**
 * Tracker for setting a timed refresh.
 */

public final class TokenExpiryTracker {

    volatile boolean inBackground = false;

    private volatile int activeCount = 0;

    /* A scheduler that supports timed local refreshing of a Token. */
    final RefreshTimer refreshScheduler;

    public TokenExpiryTracker(AppInstance firebaseApp) {
        this.refreshScheduler = new RefreshTimer(firebaseApp);

        BackgroundDetector.initialize(
                (Application) firebaseApp.getContext().getApplicationContext());
        BackgroundDetector.getInstance()
                .addListener(
                        new BackgroundListener(this));
    }

    final boolean isRefreshAllowed() {
        // Refresh runs only while at least one user is active and the app is not in the
        // background.
        return activeCount > 0 && !inBackground;
    }

    /**
     * Stops the scheduled refresh.
     */
    public final void stopRefresh() {
        refreshScheduler.stop();
    }

    // 设置活跃数量，并根据数量开始和停止刷新
    public final void setActiveCount(int activeCount) {
        // Starts only on the change from zero to a positive count, so going from 2 to 3 just
        // updates the count. The count is stored first so that isRefreshAllowed sees the new
        // value.
        if (activeCount > 0 && this.activeCount == 0) {
            this.activeCount = activeCount;
            if (isRefreshAllowed()) {
                refreshScheduler.start();
            }
        } else if (activeCount == 0 && this.activeCount != 0) {
            refreshScheduler.stop();
        }
        this.activeCount = activeCount;
    }

    // 设置这个token刷新的响应、并根据是否可以刷新而开始刷新
    public final void setTokenResponse(TokenResponse tokenResponse) {
        // A null response leaves the current expiry untouched.
        if (tokenResponse == null) return;
        long expiresInSeconds = tokenResponse.getExpiresInSeconds();
        if (expiresInSeconds <= 0) expiresInSeconds = 3600;  // default: 3600 seconds
        // The value is scaled by 1000 and added to getIssuedAtMillis() as milliseconds. A
        // non-positive value falls back to 3600, giving getIssuedAtMillis() + 3,600,000.
        refreshScheduler.expiryTimeMillis =
                tokenResponse.getIssuedAtMillis() + expiresInSeconds * 1000;

        refreshScheduler.scheduledTimeMillis = -1;
        if (isRefreshAllowed()) {
            refreshScheduler.start();
        }
    }
}
