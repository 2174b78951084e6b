/*
 * Exercises ProcessDeathHelper's saved state and RecaptchaHandler's verification under
 * Robolectric, with the stubbed services answering at once. The helper writes to the shared
 * preferences file that prefs opens directly, so the tests check the stored keys themselves. Each
 * verifyApp result is read with getResult straight away, and the stub Task throws there unless the
 * task has already succeeded.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.AppInstance;

@RunWith(RobolectricTestRunner.class)
public class VerificationTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final FirebaseAuth auth = FirebaseAuth.getInstance(new AppInstance(context, "app"));
  private final ProcessDeathHelper helper = ProcessDeathHelper.getInstance();
  private final SharedPreferences prefs = context.getSharedPreferences(
      "com.google.firebase.auth.internal.ProcessDeathHelper", Context.MODE_PRIVATE);
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void processStateIsSavedReadBackAndCleared() {
    helper.saveStatus(context, new Status(7, "network"));
    helper.saveAppName(context, auth);
    assertEquals(7, prefs.getInt("statusCode", 0));
    assertEquals("network", prefs.getString("statusMessage", null));
    // The timestamp is taken from the clock at save time, so only a positive value is checked.
    assertTrue(prefs.getLong("timestamp", 0) > 0);
    assertEquals("app", prefs.getString("firebaseAppName", null));

    helper.saveAuth(auth);
    // The token task is taken before AuthStorage gets the answer, so the later onSuccess call is
    // what completes it.
    Task<String> token = helper.getToken();
    AuthStorage.getInstance().onSuccess("answer");
    assertEquals("answer", token.getResult());

    // Clearing must remove every key written above, not only the status.
    helper.clearProcessState(context);
    assertTrue(prefs.getAll().isEmpty());
  }

  @Test
  public void verificationFallsBackFromSafetyNetToRecaptcha() {
    RecaptchaHandler handler = new RecaptchaHandler();
    // With a nonce, SafetyNet attestation succeeds, so the pair holds only the attestation, as its
    // id token.
    TokenPair pair = handler.verifyApp(auth, activity, "nonce").getResult();
    assertTrue(pair.getIdToken().startsWith("attest."));
    assertNull(pair.getRecaptchaToken());

    // An empty nonce makes the stubbed attestation fail, so the handler falls back to reCAPTCHA
    // and saves the app name on the way.
    pair = handler.verifyApp(auth, activity, "").getResult();
    assertNull(pair.getIdToken());
    assertTrue(pair.getRecaptchaToken().startsWith("recaptcha."));
    assertEquals("app", prefs.getString("firebaseAppName", null));
  }

  @Test
  public void recaptchaFailureGivesNoTokensAndSavesStatus() {
    // A finishing activity makes the stubbed challenge fail. Both tokens are then null, and the
    // failure is stored as CHALLENGE_FAILED with the exception's message.
    activity.finish();
    TokenPair pair = new RecaptchaHandler().verifyApp(auth, activity, "").getResult();
    assertNull(pair.getIdToken());
    assertNull(pair.getRecaptchaToken());
    assertEquals(AuthStorage.CHALLENGE_FAILED, prefs.getInt("statusCode", 0));
    assertEquals("The activity cannot show the challenge", prefs.getString("statusMessage", null));
  }
}
