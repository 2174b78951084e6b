/*
 * Rebuilds a UserMetadata from a SafeParcel-format Parcel, reading field 1 as the last sign-in
 * timestamp and field 2 as the creation timestamp, and skipping any other id.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creates {@link UserMetadata} instances from a Parcel.
 *
 */
public final class UserMetadataCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
    // A timestamp whose field is absent stays 0.
    long creationTimestamp = 0;
    long lastSignInTimestamp = 0;
    while (parcel.dataPosition() < validateObjectHeader) {
      int readHeader = SafeParcelReader.readHeader(parcel);
      int fieldId = SafeParcelReader.getFieldId(readHeader);
      if (fieldId == 1) {
        lastSignInTimestamp = SafeParcelReader.readLong(parcel, readHeader);
      } else if (fieldId != 2) {
        SafeParcelReader.skipUnknownField(parcel, readHeader);
      } else {
        creationTimestamp = SafeParcelReader.readLong(parcel, readHeader);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
    // The arguments go in the constructor's order, last sign-in then creation, which is the
    // reverse of the order the locals are declared.
    return new UserMetadata(lastSignInTimestamp, creationTimestamp);
  }

  @Override
  public final Object[] newArray(int i) {
    return new UserMetadata[i];
  }
}
