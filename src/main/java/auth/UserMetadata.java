package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.firebase.auth.FirebaseUserMetadata;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Deserializable data holder for the user's metadata. Contains the last sign in and account
 * creation timestamps.
 */
@SafeParcelable.Class(creator = "DefaultFirebaseUserMetadataCreator")
public final class UserMetadata implements FirebaseUserMetadata {

  /** Static creator define how to generate instances of this class from a Parcel. */
  public static final Parcelable.Creator<UserMetadata> CREATOR = new UserMetadataCreator();

  // 上次登录时间
  @SafeParcelable.Field(id = 1, getter = "getLastSignInTimestamp") private final long lastSignInTimestamp;

  // 创建帐户的时间戳。
  @SafeParcelable.Field(id = 2, getter = "getCreationTimestamp") private final long creationTimestamp;

  /**
   * Constructor in charge of creating an instance of this class.
   *
   * @param lastSignInTimestamp the date the user last signed in.
   * @param creationTimestamp the date the user created an account.
   */
  @SafeParcelable.Constructor
  public UserMetadata(
      @SafeParcelable.Param(id = 1) long lastSignInTimestamp,
      @SafeParcelable.Param(id = 2) long creationTimestamp) {
    // Values are stored as given, with no range check or unit conversion.
    this.lastSignInTimestamp = lastSignInTimestamp;
    this.creationTimestamp = creationTimestamp;
  }

  /** Returns the date the user last signed in. */
  @Override
  public final long getLastSignInTimestamp() {
    return lastSignInTimestamp;
  }

  /** Returns the date the user created an account. */
  @Override
  public final long getCreationTimestamp() {
    return creationTimestamp;
  }

  /**
   * Returns a JSONObject holding both timestamps.
   */
  public final JSONObject toJson() {
    JSONObject jsonObject = new JSONObject();
    // The keys are non-null constants, so the caught JSONException is not expected. If it occurs,
    // a partly filled object is returned rather than an error.
    try {
      jsonObject.put("lastSignInTimestamp", lastSignInTimestamp);
      jsonObject.put("creationTimestamp", creationTimestamp);
    } catch (JSONException unused) {
    }
    return jsonObject;
  }

  /** {@inheritDoc} */
  @Override
  public final int describeContents() {
    // Returns 0 because the parcel holds only two longs and no file descriptors.
    return 0;
  }

  /** {@inheritDoc} */
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Ids 1 and 2 must match the @SafeParcelable.Field ids and UserMetadataCreator. Both fields
    // are always written, so a reader never sees them missing.
    int i = SafeParcelWriter.beginObjectHeader(dest);
    SafeParcelWriter.writeLong(dest, 1, lastSignInTimestamp);
    SafeParcelWriter.writeLong(dest, 2, creationTimestamp);
    SafeParcelWriter.finishObjectHeader(dest, i);
  }
}
