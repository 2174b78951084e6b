package auth;

/**
 * Holds an ID token and a reCAPTCHA token.
 *
 */
public final class TokenPair {
	private final String idToken;
	private final String recaptchaToken;

	/**
	 * Either token may be null, and the reCAPTCHA listeners always pass a null ID token.
	 */
	public TokenPair(String idToken, String recaptchaToken) {
		this.idToken = idToken;
		this.recaptchaToken = recaptchaToken;
	}

	/** Returns the reCAPTCHA token. */
	public final String getRecaptchaToken() {
		return recaptchaToken;
	}

	/** Returns the ID token. */
	public final String getIdToken() {
		return idToken;
	}
}
