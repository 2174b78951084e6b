package auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.MultiFactor;
import com.google.firebase.auth.MultiFactorInfo;

import java.util.List;

/**
 * Utility class that wraps a user's list of user info instances as {@link MultiFactor}.
 *
 */
public final class UserInfosWrapper extends MultiFactor {
  private final ReauthUser user;

  public UserInfosWrapper(ReauthUser user) {
    // A null user is rejected here, so getEnrolledFactors() never has to check for it.
    this.user = Preconditions.checkNotNull(user);
  }

  /** Returns the list of user info instances. */
  @Override
  public final List<MultiFactorInfo> getEnrolledFactors() {
    return user.getUserInfoList();
  }
}
