/*
 * Checks FirebaseAuth's token flow under Robolectric, using a user whose token lives 3600 seconds.
 * getAccessToken answers from the stored token unless forced, and a refresh tells each registered
 * listener. The timed refresh runs a margin before expiry, and only while a listener is
 * registered. It stays paused while the app is in the background and runs once an activity comes
 * back. idle advances the main looper, where the refresh timer posts its work.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.os.Looper;

import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.AppInstance;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {
  /** From a token's issue to its refresh: its lifetime of an hour less the margin. */
  private static final Duration UNTIL_REFRESH =
      Duration.ofHours(1).minusMillis(RefreshTimer.MARGIN_MILLIS);

  private final Application application = RuntimeEnvironment.getApplication();
  private final FirebaseAuth auth = FirebaseAuth.getInstance(new AppInstance(application, "app"));
  private final List<String> told = new ArrayList<>();
  /**
   * Records each token that a refresh hands to listeners, so the tests can count refreshes.
   */
  private final TokenListener listener = result -> told.add(result.getToken());

  private void signIn(long issuedAtMillis) {
    // Only the token response matters here: access token "first", a 3600-second lifetime and the
    // given issue time; the other fields are null.
    auth.setCurrentUser(new ReauthUser(new TokenResponse("first", "refresh", 3600, issuedAtMillis),
        null, null, null, null, null, null, null, null, false, null, null));
  }

  private void idle(Duration duration) {
    shadowOf(Looper.getMainLooper()).idleFor(duration);
  }

  @Test
  public void providerAnswersWithValidTokenAndTellsListenersOfRefresh() {
    // With no user yet, the task has already failed and getToken gives null.
    assertFalse(auth.getAccessToken(false).isSuccessful());
    assertNull(auth.getToken());
    signIn(System.currentTimeMillis());
    auth.addListener(listener);
    // A valid token is returned as it is, and listeners hear nothing.
    assertEquals("first", auth.getAccessToken(false).getResult().getToken());
    assertTrue(told.isEmpty());

    // A forced refresh replaces the token even though it is still valid, and the listener hears
    // the new one once.
    String refreshed = auth.getAccessToken(true).getResult().getToken();
    assertNotEquals("first", refreshed);
    assertEquals(List.of(refreshed), told);
    assertEquals(refreshed, auth.getToken());

    auth.removeListener(listener);
    auth.getAccessToken(true);
    // Once removed, the listener hears nothing from a further forced refresh.
    assertEquals(1, told.size());
  }

  @Test
  public void timerRefreshesBeforeExpiryOnlyWithListeners() {
    signIn(System.currentTimeMillis());
    // With no listener, idling past the due time leaves the first token in place.
    idle(UNTIL_REFRESH.plusSeconds(1));
    assertEquals("first", auth.getToken());

    signIn(System.currentTimeMillis());
    auth.addListener(listener);
    // The refresh is due 3,600,000 − 300,000 = 3,300,000 ms after issue. One second short of that
    // nothing has run, and the next two seconds cross it.
    idle(UNTIL_REFRESH.minusSeconds(1));
    assertTrue(told.isEmpty());
    idle(Duration.ofSeconds(2));
    assertEquals(List.of(auth.getToken()), told);
  }

  @Test
  public void noRefreshInBackgroundAndRefreshOnReturn() {
    // The refresh is due a second from now on the wall clock, which idling the looper leaves.
    signIn(System.currentTimeMillis() - UNTIL_REFRESH.minusSeconds(1).toMillis());
    auth.addListener(listener);
    // TRIM_MEMORY_UI_HIDDEN marks the app as hidden, so the refresh due a second later does not
    // run during the next five seconds.
    application.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
    idle(Duration.ofSeconds(5));
    assertTrue(told.isEmpty());

    // Starting an activity brings the app back to the foreground, and the overdue refresh runs
    // within the next idle.
    Robolectric.buildActivity(Activity.class).setup();
    idle(Duration.ofSeconds(5));
    assertEquals(1, told.size());
  }
}
