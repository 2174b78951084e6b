package com.google.firebase.auth;

import java.util.List;

/** A user's enrolled factors. */
public abstract class g0_2 {
  public abstract List<i0_2> a();
}
