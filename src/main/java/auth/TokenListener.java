package auth;

import com.google.android.gms.common.annotation.KeepForSdk;

import token.TokenResult;

/**
 * 接收Token结果的监听器
 *
 */

@KeepForSdk
public interface TokenListener {
    /**
     * Notifies the listener of a token result.
     */
    @KeepForSdk
    public abstract void onTokenResult(TokenResult result);
}
