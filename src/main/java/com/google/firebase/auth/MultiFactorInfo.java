/*
 * Base of enrolled factors; subclasses inherit describeContents returning 0, meaning no file
 * descriptors.
 */
package com.google.firebase.auth;

import android.os.Parcelable;

/** An enrolled second factor. */
public abstract class MultiFactorInfo implements Parcelable {
  @Override
  public int describeContents() {
    return 0;
  }
}
