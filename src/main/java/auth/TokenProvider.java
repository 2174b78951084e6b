package auth;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;

/**
 * An interface for retrieving tokens and registering token listeners.
 */
@KeepForSdk
public interface TokenProvider {

    /**
     * Retrieves the current user's token, optionally forcing a refresh.
     */
    @KeepForSdk
    Task<GetTokenResult> getAccessToken(boolean forceRefresh);

    /**
     * Returns the current token.
     */
    String getToken();

    /** Adds a token listener. */
    @KeepForSdk
    void addListener(TokenListener listener);

    /** Removes a token listener. */
    @KeepForSdk
    void removeListener(TokenListener listener);
}
