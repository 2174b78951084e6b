package auth;

/** Base of an auth user. */
public interface AuthUserBase {}
