/*
 * Holds one user id and moves it through a SafeParcel object as field id 1. writeToParcel wraps
 * that field in an object header. CREATOR reads fields up to the header's end, keeps id 1 and
 * skips any other id. The uid stays null when id 1 is absent.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** One user-info entry: the user id it is for. */
public final class AuthInfo implements Parcelable {
  public static final Parcelable.Creator<AuthInfo> CREATOR = new Parcelable.Creator<AuthInfo>() {
    @Override
    public AuthInfo createFromParcel(Parcel parcel) {
      // The returned position marks where this object's fields stop, so the loop never reads past
      // them into whatever follows in the parcel.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String uid = null;
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        if (SafeParcelReader.getFieldId(header) == 1) {
          uid = SafeParcelReader.createString(parcel, header);
        } else {
          SafeParcelReader.skipUnknownField(parcel, header);
        }
      }
      // Fails the read unless the last field ended exactly at the header's end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AuthInfo(uid);
    }

    @Override
    public AuthInfo[] newArray(int size) {
      return new AuthInfo[size];
    }
  };

  private final String uid;

  public AuthInfo(String uid) {
    this.uid = uid;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // With false, a null uid is left out rather than written as a null marker, and the reader's
    // default of null restores it.
    SafeParcelWriter.writeString(parcel, 1, uid, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
