/*
 * Checks that the account records survive a round trip through SafeParcel. Each record is written
 * to a Parcel and read back through its CREATOR. The result is then compared byte for byte with a
 * reference record written the same way. written() rewinds the parcel after writing.
 * assertSameBytes() writes both records afresh, so it compares what each one serializes, not how
 * it was built. fullUser() builds a user with all twelve fields set, and both the user test and
 * the resolver test reuse it.
 */
package auth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.firebase.auth.DefaultOAuthCredential;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserRecordsTest {
  private static final PhoneMultiFactorInfo PHONE = new PhoneMultiFactorInfo("+15550100");
  private static final List<PhoneMultiFactorInfo> PHONES = Arrays.asList(PHONE);
  private static final DefaultOAuthCredential CREDENTIAL = new DefaultOAuthCredential("token");

  static Parcel written(Parcelable value) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    // Without rewinding, createFromParcel would start reading at the end of the written data and
    // find nothing.
    parcel.setDataPosition(0);
    return parcel;
  }

  static void assertSameBytes(Parcelable expected, Parcelable actual) {
    // Comparing the marshalled bytes checks every written field at once, instead of one getter at
    // a time.
    assertArrayEquals(written(expected).marshall(), written(actual).marshall());
  }

  static ReauthUser fullUser() {
    AuthInfo info = new AuthInfo("u1");
    return new ReauthUser(new TokenResponse("access", "refresh", 3600, 1000), info, "app", "user",
        Arrays.asList(info, new AuthInfo("u2")), Arrays.asList("password", "phone"), "2", true,
        new UserMetadata(20, 10), true, CREDENTIAL, new UserExtension(PHONES));
  }

  @Test
  public void userKeepsEveryFieldAndSkipsUnknownIds() {
    ReauthUser user = fullUser();
    ReauthUser read = ReauthUser.CREATOR.createFromParcel(written(user));
    assertSameBytes(user, read);
    Parcel parcel = written(user);
    List<Integer> ids = new ArrayList<>();
    // Walks the top-level fields by hand. validateObjectHeader returns the end position, and
    // skipUnknownField jumps over each value by its written size, so ids collects the field ids in
    // write order.
    for (int end = SafeParcelReader.validateObjectHeader(parcel); parcel.dataPosition() < end; ) {
      int header = SafeParcelReader.readHeader(parcel);
      ids.add(SafeParcelReader.getFieldId(header));
      SafeParcelReader.skipUnknownField(parcel, header);
    }
    // Ids 1 to 12 appear in order with no gap, so any field left out as null would show up here as
    // a missing id.
    assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12), ids);
    assertEquals("access", read.getTokenResponse().getAccessToken());

    parcel = Parcel.obtain();
    // Builds an object by hand with an id the reader does not know (99) ahead of field 3. This
    // checks that the reader skips the unknown field and still reads the app name after it.
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 99, "from a newer writer", false);
    SafeParcelWriter.writeString(parcel, 3, "app", false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    parcel.setDataPosition(0);
    // The bytes read back must equal those of a user built with only the app name given, so the
    // unknown field left no trace.
    ReauthUser sparse =
        new ReauthUser(null, null, "app", null, null, null, null, null, null, false, null, null);
    assertSameBytes(sparse, ReauthUser.CREATOR.createFromParcel(parcel));
  }

  @Test
  public void metadataKeepsTimestampsThroughJsonAndParcel() {
    UserMetadata read = UserMetadata.CREATOR.createFromParcel(written(new UserMetadata(20, 10)));
    assertEquals(20, read.getLastSignInTimestamp());
    assertEquals(10, read.getCreationTimestamp());
    // The expected JSON also fixes the key order: last sign-in first, then creation.
    assertEquals("{\"lastSignInTimestamp\":20,\"creationTimestamp\":10}", read.toJson().toString());
  }

  @Test
  public void sessionKeepsPhoneFactorsThroughParcel() {
    // This factor is not a phone factor. Together with the null entry, it checks that only phone
    // factors end up in the session, since the read session must match one built from PHONES.
    MultiFactorInfo otherFactor = new MultiFactorInfo() {
      @Override
      public void writeToParcel(Parcel parcel, int flags) {}
    };
    MultiFactorSessionImpl session =
        MultiFactorSessionImpl.createSession(Arrays.asList(PHONE, otherFactor, null), "pending");
    // A session made by createSession carries no id token.
    assertFalse(session.hasIdToken());
    MultiFactorSessionImpl read = MultiFactorSessionImpl.CREATOR.createFromParcel(written(session));
    assertEquals("pending", read.getPendingCredential());
    // A null id token is left out when written, so the bytes match only if the read session also
    // has none.
    assertSameBytes(new MultiFactorSessionImpl(null, "pending", PHONES), read);
    assertTrue(new MultiFactorSessionImpl("id", "pending", PHONES).hasIdToken());
    // An empty pending credential is rejected with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class,
        () -> MultiFactorSessionImpl.createSession(Arrays.asList(PHONE), ""));
  }

  @Test
  public void resolverKeepsSessionCredentialAndUserThroughParcel() {
    MultiFactorSessionImpl session = new MultiFactorSessionImpl("id", "pending", PHONES);
    List<PhoneMultiFactorInfo> withNull = Arrays.asList(PHONE, null);
    MultiFactorResolverImpl read = MultiFactorResolverImpl.CREATOR.createFromParcel(written(
        new MultiFactorResolverImpl(withNull, session, "app", CREDENTIAL, fullUser())));
    // The read resolver matches one built from PHONES, so the null entry in withNull is not
    // carried through the parcel.
    assertSameBytes(new MultiFactorResolverImpl(PHONES, session, "app", CREDENTIAL, fullUser()), read);
    // A null session and user give NullPointerException, while an empty app name gives
    // IllegalArgumentException.
    assertThrows(NullPointerException.class,
        () -> new MultiFactorResolverImpl(withNull, null, "app", CREDENTIAL, null));
    assertThrows(IllegalArgumentException.class,
        () -> new MultiFactorResolverImpl(withNull, session, "", CREDENTIAL, null));
  }

  @Test
  public void wrapperListsEnrolledFactors() {
    // The enrolled factors come from the UserExtension that fullUser() was built with, PHONES.
    assertEquals(PHONES, new UserInfosWrapper(fullUser()).getEnrolledFactors());
  }
}
