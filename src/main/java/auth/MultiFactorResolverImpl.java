package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.firebase.auth.DefaultOAuthCredential;
import com.google.firebase.auth.MultiFactorInfo;
import com.google.firebase.auth.MultiFactorResolver;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-factor resolver holding the enrolled phone factors, the session, the app name, the
 * default OAuth credential and the user to re-authenticate.
 *
 */
@SafeParcelable.Class(creator = "DefaultMultiFactorResolverCreator")
public final class MultiFactorResolverImpl extends MultiFactorResolver {

  /** Static creator define how to generate instances of this class from a Parcel. */
  public static final Parcelable.Creator<MultiFactorResolverImpl> CREATOR =
      new MultiFactorResolverCreator();

  /** MultiFactorResolverImpl constructor. The params are used to setup the object's field. */
  @SafeParcelable.Constructor
  public MultiFactorResolverImpl(
      @SafeParcelable.Param(id = 1)  List<PhoneMultiFactorInfo> phoneMultiFactorInfoList,
      @SafeParcelable.Param(id = 2)  MultiFactorSessionImpl session,
      @SafeParcelable.Param(id = 3) String firebaseAppName,
      @SafeParcelable.Param(id = 4) DefaultOAuthCredential defaultOAuthCredential,
      @SafeParcelable.Param(id = 5) ReauthUser reauthUser) {
    // Only PhoneMultiFactorInfo entries are kept, and null entries fail the instanceof and are
    // dropped. A null list throws here.
    for (MultiFactorInfo multiFactorInfoResponse : phoneMultiFactorInfoList) {
      if (multiFactorInfoResponse instanceof PhoneMultiFactorInfo) {
        // The field initializer runs before this body even though it is declared below, so the
        // list already exists.
        this.phoneMultiFactorInfoList.add((PhoneMultiFactorInfo) multiFactorInfoResponse);
      }
    }
    // The session must be non-null and the app name non-empty. The credential and reauthUser may
    // be null.
    this.session = Preconditions.checkNotNull(session);
    this.firebaseAppName = Preconditions.checkNotEmpty(firebaseAppName);
    this.defaultOAuthCredential = defaultOAuthCredential;
    this.reauthUser = reauthUser;
  }

  // The enrolled phone factors.
  @SafeParcelable.Field(id = 1, getter = "getPhoneMultiFactorInfoList") private final List<PhoneMultiFactorInfo> phoneMultiFactorInfoList = new ArrayList<>();

  // The current MultiFactorSessionImpl.
  @SafeParcelable.Field(id = 2, getter = "getSession") private final MultiFactorSessionImpl session;

  @SafeParcelable.Field(id = 3, getter = "getFirebaseAppName") private final String firebaseAppName;

  @SafeParcelable.Field(id = 4, getter = "getDefaultOAuthCredential") private final DefaultOAuthCredential defaultOAuthCredential;

  @SafeParcelable.Field(id = 5, getter = "getReauthUser") private final ReauthUser reauthUser;

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    // Ids 1 to 5 must match MultiFactorResolverCreator. With writeNull false, a null credential or
    // user is left out, and the reader then leaves it null.
    SafeParcelWriter.writeTypedList(parcel, 1, phoneMultiFactorInfoList, false);
    SafeParcelWriter.writeParcelable(parcel, 2, session, flags, false);
    SafeParcelWriter.writeString(parcel, 3, firebaseAppName, false);
    SafeParcelWriter.writeParcelable(parcel, 4, defaultOAuthCredential, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 5, reauthUser, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
