package com.google.firebase.auth;

import android.os.Parcelable;

/** Base of a multi-factor resolver. */
public abstract class MultiFactorResolver implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
