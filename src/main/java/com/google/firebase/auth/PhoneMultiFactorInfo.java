/*
 * An enrolled phone factor that holds its phone number and writes it as field id 1 of a SafeParcel
 * object. UserExtension and MultiFactorSessionCreator read lists of these through CREATOR.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An enrolled phone factor. */
public final class PhoneMultiFactorInfo extends MultiFactorInfo {
  public static final Parcelable.Creator<PhoneMultiFactorInfo> CREATOR = new Parcelable.Creator<PhoneMultiFactorInfo>() {
    @Override
    public PhoneMultiFactorInfo createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String phoneNumber = null;
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        // Any other id is skipped, and the number stays null when id 1 is absent.
        if (SafeParcelReader.getFieldId(header) == 1) {
          phoneNumber = SafeParcelReader.createString(parcel, header);
        } else {
          SafeParcelReader.skipUnknownField(parcel, header);
        }
      }
      // Fails the read unless the fields ended exactly at end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new PhoneMultiFactorInfo(phoneNumber);
    }

    @Override
    public PhoneMultiFactorInfo[] newArray(int size) {
      return new PhoneMultiFactorInfo[size];
    }
  };

  private final String phoneNumber;

  public PhoneMultiFactorInfo(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // A null number is left out rather than written, so reading it back gives null again.
    SafeParcelWriter.writeString(parcel, 1, phoneNumber, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
