// Stand-in for the support library's OnFailureListener.
package com.google.android.gms.tasks;

public interface OnFailureListener {
  void onFailure(Exception e);
}
