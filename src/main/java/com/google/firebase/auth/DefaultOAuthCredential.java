/*
 * Holds an OAuth access token and moves it through a SafeParcel object as field id 1; ReauthUser
 * writes it as its field 11. The creator skips every other id and keeps null when id 1 is absent.
 */
package com.google.firebase.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** An OAuth credential: its access token. */
public final class DefaultOAuthCredential implements Parcelable {
  public static final Parcelable.Creator<DefaultOAuthCredential> CREATOR = new Parcelable.Creator<DefaultOAuthCredential>() {
    @Override
    public DefaultOAuthCredential createFromParcel(Parcel parcel) {
      // end marks where this object's fields stop, so a credential nested inside a larger object
      // leaves the parent's following fields for the parent to read.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String accessToken = null;
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        if (SafeParcelReader.getFieldId(header) == 1) {
          accessToken = SafeParcelReader.createString(parcel, header);
        } else {
          SafeParcelReader.skipUnknownField(parcel, header);
        }
      }
      // Fails the read unless the fields ended exactly at end.
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new DefaultOAuthCredential(accessToken);
    }

    @Override
    public DefaultOAuthCredential[] newArray(int size) {
      return new DefaultOAuthCredential[size];
    }
  };

  private final String accessToken;

  public DefaultOAuthCredential(String accessToken) {
    this.accessToken = accessToken;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // A null token is left out, which reads back as null.
    SafeParcelWriter.writeString(parcel, 1, accessToken, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
