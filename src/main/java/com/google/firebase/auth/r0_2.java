package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An enrolled phone factor. */
public final class r0_2 extends i0_2 {
  public static final Parcelable.Creator<r0_2> CREATOR = new Parcelable.Creator<r0_2>() {
    @Override
    public r0_2 createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String phoneNumber = null;
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        if (SafeParcelReader.getFieldId(header) == 1) {
          phoneNumber = SafeParcelReader.createString(parcel, header);
        } else {
          SafeParcelReader.skipUnknownField(parcel, header);
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new r0_2(phoneNumber);
    }

    @Override
    public r0_2[] newArray(int size) {
      return new r0_2[size];
    }
  };

  private final String phoneNumber;

  public r0_2(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, phoneNumber, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
