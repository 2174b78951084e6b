/*
 * Rebuilds a MultiFactorResolverImpl from a SafeParcel-format Parcel. It reads field headers up to
 * the end position from validateObjectHeader and fills the phone factor list, the session, the app
 * name, the credential and the ReauthUser by field ids 1 to 5. It then hands them to the
 * constructor, which enforces which fields must be present.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.firebase.auth.DefaultOAuthCredential;
import com.google.firebase.auth.PhoneMultiFactorInfo;

import java.util.ArrayList;

public final class MultiFactorResolverCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList phoneMultiFactorInfoList = null;
        MultiFactorSessionImpl session = null;
        String firebaseAppName = null;
        DefaultOAuthCredential credential = null;
        ReauthUser reauthUser = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(readHeader);
            // The nested checks act as a switch on field id: each branch reads one field, and any
            // id outside 1 to 5 falls through to the skip.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                // Skipping by the size in the header keeps the remaining fields
                                // aligned when the parcel holds extra ids.
                                SafeParcelReader.skipUnknownField(parcel, readHeader);
                            } else {
                                reauthUser = SafeParcelReader.createParcelable(parcel, readHeader, ReauthUser.CREATOR);
                            }
                        } else {
                            credential = SafeParcelReader.createParcelable(parcel, readHeader, DefaultOAuthCredential.CREATOR);
                        }
                    } else {
                        firebaseAppName = SafeParcelReader.createString(parcel, readHeader);
                    }
                } else {
                    session = SafeParcelReader.createParcelable(parcel, readHeader, MultiFactorSessionImpl.CREATOR);
                }
            } else {
                phoneMultiFactorInfoList = SafeParcelReader.createTypedList(parcel, readHeader, PhoneMultiFactorInfo.CREATOR);
            }
        }
        // A parse that stops short of or beyond the end position throws here.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Fields 1, 2 and 3 are required in practice: the constructor iterates the list, so a null
        // list throws, it runs checkNotNull on the session and checkNotEmpty on the app name.
        // Fields 4 and 5 may stay null.
        return new MultiFactorResolverImpl(phoneMultiFactorInfoList, session, firebaseAppName, credential, reauthUser);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MultiFactorResolverImpl[i];
    }
}
