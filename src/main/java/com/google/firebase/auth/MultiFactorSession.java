package com.google.firebase.auth;

import android.os.Parcelable;

/** Base of a multi-factor session. */
public abstract class MultiFactorSession implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
