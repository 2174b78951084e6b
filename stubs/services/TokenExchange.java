// Stand-in for the token service: exchanges a refresh token for a new access token issued now, and
// refuses an empty refresh token.
package services;

import android.text.TextUtils;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class TokenExchange {
  /** Lifetime of an access token, in seconds. */
  private static final long LIFETIME_SECONDS = 3600;

  private TokenExchange() {}

  public static Task<TokenResponse> exchange(String refreshToken) {
    TaskCompletionSource<TokenResponse> source = new TaskCompletionSource<>();
    if (TextUtils.isEmpty(refreshToken)) {
      source.setException(new IllegalArgumentException("No refresh token"));
    } else {
      source.setResult(new TokenResponse(UUID.randomUUID().toString(), refreshToken,
          LIFETIME_SECONDS, DefaultClock.getInstance().currentTimeMillis()));
    }
    return source.getTask();
  }
}
