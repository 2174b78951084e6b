/*
 * Builds a MultiFactorSessionImpl from a SafeParcel object holding an ID token, a pending
 * credential and a list of phone factors. Each of the three is left null when its field is absent.
 * The raw Creator typing makes createFromParcel return Object, and newArray hands back an array
 * typed as MultiFactorSessionImpl[].
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;

/** Creates {@link MultiFactorSessionImpl} instances from a Parcel. */
public final class MultiFactorSessionCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    String idToken = null;
    String pendingCredential = null;
    ArrayList<PhoneMultiFactorInfo> factors = null;
    // Id 1 is the ID token, 2 the pending credential and 3 the factor list. Other ids are skipped.
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(readHeader)) {
        case 1:
          idToken = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 2:
          pendingCredential = SafeParcelReader.createString(parcel, readHeader);
          break;
        case 3:
          // Each element is decoded by PhoneMultiFactorInfo.CREATOR, so the list must have been
          // written by that class's writeToParcel.
          factors = SafeParcelReader.createTypedList(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, readHeader);
          break;
      }
    }
    // Fails the read unless the fields ended exactly where the header said.
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    return new MultiFactorSessionImpl(idToken, pendingCredential, factors);
  }

  @Override
  public final Object[] newArray(int i) {
    return new MultiFactorSessionImpl[i];
  }
}
