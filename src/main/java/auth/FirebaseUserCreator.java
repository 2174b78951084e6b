/*
 * Rebuilds a ReauthUser from a Parcel written in SafeParcel format. The header gives the end
 * position of the object's payload, and the loop reads one field header at a time until it reaches
 * that position, routing each field id from 1 to 12 into a local. Every field is optional: a
 * missing field leaves its local null, or false for newUser. All values are then passed to the
 * ReauthUser constructor in field-id order. newArray gives the typed array that Parcelable.Creator
 * needs when arrays of ReauthUser are unparcelled.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.firebase.auth.DefaultOAuthCredential;

import java.util.ArrayList;

public final class FirebaseUserCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the absolute end position of this object's data, not its
        // length, so it can be compared directly with dataPosition().
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        TokenResponse tokenResponse = null;
        AuthInfo user = null;
        String appName = null;
        String type = null;
        // Raw type because createTypedList builds the list of AuthInfo entries from
        // AuthInfo.CREATOR, which ReauthUser receives as field 5.
        ArrayList authInfos = null;
        ArrayList<String> providers = null;
        String version = null;
        Boolean anonymous = null;
        UserMetadata userMetadata = null;
        DefaultOAuthCredential credential = null;
        UserExtension extension = null;
        // newUser is a primitive, so an absent field 10 reads as false, while anonymous (field 8)
        // is a Boolean that stays null when absent.
        boolean newUser = false;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(readHeader)) {
                case 1:
                    tokenResponse = SafeParcelReader.createParcelable(parcel, readHeader, TokenResponse.CREATOR);
                    break;
                case 2:
                    user = SafeParcelReader.createParcelable(parcel, readHeader, AuthInfo.CREATOR);
                    break;
                case 3:
                    appName = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 4:
                    type = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 5:
                    authInfos = SafeParcelReader.createTypedList(parcel, readHeader, AuthInfo.CREATOR);
                    break;
                case 6:
                    providers = SafeParcelReader.createStringList(parcel, readHeader);
                    break;
                case 7:
                    version = SafeParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    anonymous = SafeParcelReader.readBooleanObject(parcel, readHeader);
                    break;
                case 9:
                    userMetadata = SafeParcelReader.createParcelable(parcel, readHeader, UserMetadata.CREATOR);
                    break;
                case 10:
                    newUser = SafeParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 11:
                    credential = SafeParcelReader.createParcelable(parcel, readHeader, DefaultOAuthCredential.CREATOR);
                    break;
                case 12:
                    extension = SafeParcelReader.createParcelable(parcel, readHeader, UserExtension.CREATOR);
                    break;
                default:
                    // The header carries the field size, so an unknown id is skipped whole and the
                    // fields after it still line up.
                    SafeParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Throws if reading stopped anywhere other than the end position, so a payload that is cut
        // short or runs past its end fails here instead of yielding a partial ReauthUser.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        return new ReauthUser(tokenResponse, user, appName, type, authInfos, providers, version, anonymous, userMetadata, newUser, credential, extension);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ReauthUser[i];
    }
}
