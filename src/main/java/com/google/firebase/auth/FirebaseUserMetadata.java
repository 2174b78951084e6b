package com.google.firebase.auth;

import android.os.Parcelable;

/** A user's metadata: the last sign-in and the creation timestamps. */
public interface FirebaseUserMetadata extends Parcelable {
  long getLastSignInTimestamp();

  long getCreationTimestamp();
}
