/*
 * Multi-factor session that carries an ID token, a pending credential and the user's phone
 * factors, and writes them to a Parcel. There are two ways to build one: createSession starts from
 * enrolled factors plus a pending credential and never sets the ID token, while the
 * package-private constructor restores all three fields as read from a parcel. writeToParcel emits
 * the fields under ids 1 to 3, matching the @SafeParcelable.Field and Param ids.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.MultiFactorSession;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Multi-factor auth session.
 *
 * mfa会话(多因素验证)
 *
 */
@SafeParcelable.Class(creator = "DefaultMultiFactorSessionCreator")
public final class MultiFactorSessionImpl extends MultiFactorSession {

  /** Static creator define how to generate instances of this class from a Parcel. */
  public static final Parcelable.Creator<MultiFactorSessionImpl> CREATOR =
      new MultiFactorSessionCreator();

  /**
   * Stays null for sessions built by createSession, so hasIdToken() is false for them.
   */
  @SafeParcelable.Field(id = 1, getter = "getIdToken") private String idToken;

  @SafeParcelable.Field(id = 2, getter = "getPendingCredential") private String pendingCredential;

  @SafeParcelable.Field(id = 3, getter = "getPhoneMultiFactorInfoList") private List<PhoneMultiFactorInfo> phoneMultiFactorInfoList;

  // 构造 访问限定符: 私有
  private MultiFactorSessionImpl() {}


  /**
   * Used when reading from a parcel. The list is stored as given, without the PhoneMultiFactorInfo
   * filtering done in createSession.
   */
  @SafeParcelable.Constructor
  MultiFactorSessionImpl(
      @SafeParcelable.Param(id = 1) String token,
      @SafeParcelable.Param(id = 2) String pendingCredentials,
      @SafeParcelable.Param(id = 3) List<PhoneMultiFactorInfo> phoneMultiFactorInfosList) {
    this.idToken = token;
    this.pendingCredential = pendingCredentials;
    this.phoneMultiFactorInfoList = phoneMultiFactorInfosList;
  }


  /**
   * checkNotNull throws on a null list, and checkNotEmpty throws on a null or empty pending
   * credential. Given one PhoneMultiFactorInfo and one other MultiFactorInfo, the session holds a
   * one-element list.
   */
  public static MultiFactorSessionImpl createSession(List<MultiFactorInfo> enrolledInfos, String pendingCredentials) {
    Preconditions.checkNotNull(enrolledInfos);
    Preconditions.checkNotEmpty(pendingCredentials);
    MultiFactorSessionImpl session = new MultiFactorSessionImpl();
    session.phoneMultiFactorInfoList = new ArrayList<PhoneMultiFactorInfo>();
    // Only PhoneMultiFactorInfo entries are copied into a new list, and the caller's list is not
    // kept.
    for (MultiFactorInfo multiFactorInfoResponse : enrolledInfos) {
      if (multiFactorInfoResponse instanceof PhoneMultiFactorInfo) {
        session.phoneMultiFactorInfoList.add((PhoneMultiFactorInfo) multiFactorInfoResponse);
      }
    }
    session.pendingCredential = pendingCredentials;
    return session;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    // Each write passes false, so a null value is left out of the parcel rather than written as an
    // explicit null.
    SafeParcelWriter.writeString(parcel, 1, idToken, false);
    SafeParcelWriter.writeString(parcel, 2, pendingCredential, false);
    SafeParcelWriter.writeTypedList(parcel, 3, phoneMultiFactorInfoList, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }

  public final String getIdToken() {
    return this.idToken;
  }

  public final String getPendingCredential() {
    return this.pendingCredential;
  }

  /**
   * Distinguishes sessions that carry an ID token from those made by createSession, which leave it
   * null.
   */
  public final boolean hasIdToken() {
    return this.idToken != null;
  }
}
