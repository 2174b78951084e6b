/*
 * Holds a signed-in user's record: token response, user info, app name, provider list, metadata,
 * credential and factor extension. writeToParcel turns it into a SafeParcel object. The token
 * response is the one field that can change: FirebaseAuth swaps it through setTokenResponse after
 * each successful exchange, while every other field keeps the value given to the constructor.
 * getUserInfoList hands out a new list each call, so callers may change it without touching the
 * extension's own list.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.firebase.auth.DefaultOAuthCredential;
import com.google.firebase.auth.MultiFactorInfo;

import java.util.ArrayList;
import java.util.List;

/** The user record, written with ids 1 to 12 and read back by {@link FirebaseUserCreator}. */
public final class ReauthUser implements AuthUserInternal, Parcelable {

  public static final Parcelable.Creator<ReauthUser> CREATOR = new FirebaseUserCreator();

  /**
   * Not final, because a refresh replaces it in place; FirebaseAuth reads it to work out the
   * expiry and to find the refresh token.
   */
  private TokenResponse tokenResponse;
  private final AuthInfo authInfo;
  private final String appName;
  private final String type;
  private final List<AuthInfo> authInfos;
  private final List<String> providers;
  private final String version;
  private final Boolean anonymous;
  private final UserMetadata metadata;
  private final boolean newUser;
  private final DefaultOAuthCredential credential;
  private final UserExtension extension;

  public ReauthUser(TokenResponse tokenResponse, AuthInfo authInfo, String appName, String type,
      List<AuthInfo> authInfos, List<String> providers, String version, Boolean anonymous,
      UserMetadata metadata, boolean newUser, DefaultOAuthCredential credential,
      UserExtension extension) {
    this.tokenResponse = tokenResponse;
    this.authInfo = authInfo;
    this.appName = appName;
    this.type = type;
    this.authInfos = authInfos;
    this.providers = providers;
    this.version = version;
    this.anonymous = anonymous;
    this.metadata = metadata;
    this.newUser = newUser;
    this.credential = credential;
    this.extension = extension;
  }

  public final TokenResponse getTokenResponse() {
    return tokenResponse;
  }

  public final void setTokenResponse(TokenResponse tokenResponse) {
    this.tokenResponse = tokenResponse;
  }

  /** Returns the enrolled factors that the extension holds, or an empty list without one. */
  public final List<MultiFactorInfo> getUserInfoList() {
    // The factors are PhoneMultiFactorInfo elements copied into a list typed by their base class
    // MultiFactorInfo.
    return extension == null ? new ArrayList<>() : new ArrayList<>(extension.getFactors());
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int i = SafeParcelWriter.beginObjectHeader(parcel);
    // Each id here must match the one the creator reads the field back under. With false, null
    // objects, strings and lists are left out of the parcel rather than written as null markers.
    SafeParcelWriter.writeParcelable(parcel, 1, tokenResponse, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 2, authInfo, flags, false);
    SafeParcelWriter.writeString(parcel, 3, appName, false);
    SafeParcelWriter.writeString(parcel, 4, type, false);
    SafeParcelWriter.writeTypedList(parcel, 5, authInfos, false);
    SafeParcelWriter.writeStringList(parcel, 6, providers, false);
    SafeParcelWriter.writeString(parcel, 7, version, false);
    SafeParcelWriter.writeBooleanObject(parcel, 8, anonymous, false);
    SafeParcelWriter.writeParcelable(parcel, 9, metadata, flags, false);
    // newUser is a primitive, so it is written every time, unlike the nullable fields around it.
    SafeParcelWriter.writeBoolean(parcel, 10, newUser);
    SafeParcelWriter.writeParcelable(parcel, 11, credential, flags, false);
    SafeParcelWriter.writeParcelable(parcel, 12, extension, flags, false);
    SafeParcelWriter.finishObjectHeader(parcel, i);
  }
}
