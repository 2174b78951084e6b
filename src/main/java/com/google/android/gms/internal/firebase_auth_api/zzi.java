package com.google.android.gms.internal.firebase_auth_api;

import android.os.Handler;
import android.os.Looper;

/** A Handler on the given Looper. */
public final class zzi extends Handler {
  public zzi(Looper looper) {
    super(looper);
  }
}
