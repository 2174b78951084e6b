package auth;

/** Extras of an auth user. */
public interface AuthUserExtras {}
