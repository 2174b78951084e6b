/*
 * Wraps a user's enrolled phone factors and moves the list through a SafeParcel object as field id
 * 1. ReauthUser writes it as its field 12 and reads the list through getFactors. The creator skips
 * any other id and leaves the list null when id 1 is missing.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.List;

/** Holds a user's enrolled factors. */
public final class UserExtension implements Parcelable {
  public static final Parcelable.Creator<UserExtension> CREATOR =
      new Parcelable.Creator<UserExtension>() {
        @Override
        public UserExtension createFromParcel(Parcel parcel) {
          int end = SafeParcelReader.validateObjectHeader(parcel);
          List<PhoneMultiFactorInfo> factors = null;
          while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
              // Elements are decoded with PhoneMultiFactorInfo.CREATOR, matching writeTypedList
              // below, which writes each element through its own writeToParcel.
              factors = SafeParcelReader.createTypedList(parcel, header, PhoneMultiFactorInfo.CREATOR);
            } else {
              SafeParcelReader.skipUnknownField(parcel, header);
            }
          }
          SafeParcelReader.ensureAtEnd(parcel, end);
          return new UserExtension(factors);
        }

        @Override
        public UserExtension[] newArray(int size) {
          return new UserExtension[size];
        }
      };

  private final List<PhoneMultiFactorInfo> factors;

  public UserExtension(List<PhoneMultiFactorInfo> factors) {
    this.factors = factors;
  }

  /**
   * Returns the held list itself, not a copy; ReauthUser.getUserInfoList copies it before handing
   * it out.
   */
  final List<PhoneMultiFactorInfo> getFactors() {
    return factors;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // A null list is left out of the parcel, which reads back as null.
    SafeParcelWriter.writeTypedList(parcel, 1, factors, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
