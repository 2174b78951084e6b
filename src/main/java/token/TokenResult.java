/*
 * Holds one access token, set at construction; GetTokenResult extends it.
 */
package token;

/** Holds an access token. */
public class TokenResult {
  private final String token;

  public TokenResult(String token) {
    this.token = token;
  }

  public final String getToken() {
    return token;
  }
}
