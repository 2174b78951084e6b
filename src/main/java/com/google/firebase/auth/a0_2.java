package com.google.firebase.auth;

import android.os.Parcelable;

/** A user's metadata: the last sign-in and the creation timestamps. */
public interface a0_2 extends Parcelable {
  long V();

  long H();
}
