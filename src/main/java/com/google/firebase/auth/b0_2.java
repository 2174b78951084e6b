package com.google.firebase.auth;

import token.TokenResult;

/** The answer to a request for the user's access token. */
public final class b0_2 extends TokenResult {
  public b0_2(String token) {
    super(token);
  }
}
