package com.google.firebase.auth;

import java.util.List;

/** A user's enrolled factors. */
public abstract class MultiFactor {
  public abstract List<MultiFactorInfo> getEnrolledFactors();
}
