package com.google.firebase.auth;

import token.TokenResult;

/** The answer to a request for the user's access token. */
public final class GetTokenResult extends TokenResult {
  public GetTokenResult(String token) {
    super(token);
  }
}
