package auth;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.g0_2;
import com.google.firebase.auth.i0_2;

import java.util.List;

/**
 * Utility class that wraps a user's list of user info instances as {@link g0_2}.
 *
 */
public final class UserInfosWrapper extends g0_2 {
  private final ReauthUser user;

  public UserInfosWrapper(ReauthUser user) {
    // A null user is rejected here, so a() never has to check for it.
    this.user = Preconditions.checkNotNull(user);
  }

  /** Returns the list of user info instances. */
  @Override
  public final List<i0_2> a() {
    return user.getUserInfoList();
  }
}
