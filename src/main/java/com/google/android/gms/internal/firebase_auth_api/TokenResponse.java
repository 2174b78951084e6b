/*
 * Carries the result of a token exchange: access token, refresh token, lifetime in seconds and
 * issue time in milliseconds. It moves through a SafeParcel object under field ids 1 to 4.
 * FirebaseAuth works out the expiry as issuedAtMillis + expiresInSeconds * 1000 and passes each
 * new response to its expiry tracker. Every field is final, so a refresh yields a new instance
 * instead of changing this one.
 */
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/** A token response: the access and refresh tokens, the lifetime and the time of issue. */
public final class TokenResponse implements Parcelable {
  public static final Parcelable.Creator<TokenResponse> CREATOR = new Parcelable.Creator<TokenResponse>() {
    @Override
    public TokenResponse createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String accessToken = null;
      String refreshToken = null;
      // Both longs default to 0 when their fields are absent. The computed expiry is then 0 + 0 *
      // 1000 = 0, which the clock is already past, so getAccessToken exchanges at once.
      long expiresInSeconds = 0;
      long issuedAtMillis = 0;
      while (parcel.dataPosition() < end) {
        int header = SafeParcelReader.readHeader(parcel);
        switch (SafeParcelReader.getFieldId(header)) {
          case 1:
            accessToken = SafeParcelReader.createString(parcel, header);
            break;
          case 2:
            refreshToken = SafeParcelReader.createString(parcel, header);
            break;
          case 3:
            expiresInSeconds = SafeParcelReader.readLong(parcel, header);
            break;
          case 4:
            issuedAtMillis = SafeParcelReader.readLong(parcel, header);
            break;
          default:
            // An unknown id is skipped using the size in its header, so fields added by a newer
            // writer don't break reading.
            SafeParcelReader.skipUnknownField(parcel, header);
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new TokenResponse(accessToken, refreshToken, expiresInSeconds, issuedAtMillis);
    }

    @Override
    public TokenResponse[] newArray(int size) {
      return new TokenResponse[size];
    }
  };

  private final String accessToken;
  private final String refreshToken;
  /**
   * In seconds, not milliseconds: with 3600, a token issued at 1,000,000 ms expires at 1,000,000 +
   * 3,600,000 = 4,600,000 ms.
   */
  private final long expiresInSeconds;
  private final long issuedAtMillis;

  public TokenResponse(
      String accessToken, String refreshToken, long expiresInSeconds, long issuedAtMillis) {
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
    this.expiresInSeconds = expiresInSeconds;
    this.issuedAtMillis = issuedAtMillis;
  }

  public final String getAccessToken() {
    return accessToken;
  }

  public final String getRefreshToken() {
    return refreshToken;
  }

  /** Returns the token's lifetime in seconds. */
  public final long getExpiresInSeconds() {
    return expiresInSeconds;
  }

  /** Returns the time the token was issued, in milliseconds. */
  public final long getIssuedAtMillis() {
    return issuedAtMillis;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, accessToken, false);
    SafeParcelWriter.writeString(parcel, 2, refreshToken, false);
    // The longs are written even when 0, since a primitive has no null to leave out.
    SafeParcelWriter.writeLong(parcel, 3, expiresInSeconds);
    SafeParcelWriter.writeLong(parcel, 4, issuedAtMillis);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
