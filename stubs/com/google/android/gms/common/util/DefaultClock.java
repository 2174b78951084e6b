// Stand-in for the support library's DefaultClock: the system's wall clock.
package com.google.android.gms.common.util;

public final class DefaultClock {
  private static final DefaultClock INSTANCE = new DefaultClock();

  public static DefaultClock getInstance() {
    return INSTANCE;
  }

  public long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
