// Stand-in for the support library's SafeParcelable and its annotations, which only document the
// field ids here.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
  @interface Class {
    String creator();
  }

  @interface Field {
    int id();

    String getter();
  }

  @interface Constructor {}

  @interface Param {
    int id();
  }
}
