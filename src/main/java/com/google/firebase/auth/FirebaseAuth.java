/*
 * Keeps one auth per app, the app's current user and the listeners waiting for its access tokens.
 * setCurrentUser and each successful exchange both pass through onNewToken, which hands the
 * response to the expiry tracker and then tells every listener. getAccessToken returns the stored
 * token while the clock is before its expiry and otherwise trades the refresh token through
 * TokenExchange. The tracker gets the listener count after each add or remove.
 */
package com.google.firebase.auth;

import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.internal.firebase_auth_api.TokenResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.AppInstance;
import auth.ReauthUser;
import auth.TokenExpiryTracker;
import auth.TokenListener;
import auth.TokenProvider;
import services.TokenExchange;

/** The auth entry of an app: its current user and that user's access token. */
public final class FirebaseAuth implements TokenProvider {
  /**
   * AppInstance does not override equals or hashCode, so lookups go by object identity: two
   * AppInstance objects with the same context and name get separate auths. All access goes through
   * the synchronized getInstance.
   */
  private static final Map<AppInstance, FirebaseAuth> instances = new HashMap<>();

  private final AppInstance app;
  private final TokenExpiryTracker tracker;
  /**
   * A copy-on-write list lets onNewToken iterate while a listener adds or removes itself, without
   * a ConcurrentModificationException.
   */
  private final List<TokenListener> listeners = new CopyOnWriteArrayList<>();
  /**
   * Volatile so a refresh on the main looper sees the latest user. Each method reads it once into
   * a local, so a concurrent setCurrentUser can't swap it partway through a call.
   */
  private volatile ReauthUser currentUser;

  private FirebaseAuth(AppInstance app) {
    this.app = app;
    this.tracker = new TokenExpiryTracker(app);
  }

  /** Returns the one FirebaseAuth of the app. */
  public static synchronized FirebaseAuth getInstance(AppInstance app) {
    return instances.computeIfAbsent(app, FirebaseAuth::new);
  }

  /** Returns the app. */
  public final AppInstance getApp() {
    return app;
  }

  /** Makes the user current; its token is the new token. */
  public final void setCurrentUser(ReauthUser user) {
    currentUser = user;
    // A null user throws here.
    onNewToken(user.getTokenResponse());
  }

  private void onNewToken(TokenResponse tokenResponse) {
    tracker.setTokenResponse(tokenResponse);
    GetTokenResult result = new GetTokenResult(tokenResponse.getAccessToken());
    for (TokenListener listener : listeners) {
      listener.onTokenResult(result);
    }
  }

  /** Answers with the valid token as it is, or with a new one when forced or expired. */
  @Override
  public final Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
    TaskCompletionSource<GetTokenResult> source = new TaskCompletionSource<>();
    ReauthUser user = currentUser;
    if (user == null) {
      source.setException(new IllegalStateException("No current user"));
      return source.getTask();
    }
    TokenResponse token = user.getTokenResponse();
    // Example: issued at 1,000,000 ms with 3600 s gives 1,000,000 + 3,600,000 = 4,600,000. At
    // 4,599,999 the stored token is returned; from 4,600,000 on, an exchange starts.
    long expiryMillis = token.getIssuedAtMillis() + token.getExpiresInSeconds() * 1000;
    if (!forceRefresh && DefaultClock.getInstance().currentTimeMillis() < expiryMillis) {
      source.setResult(new GetTokenResult(token.getAccessToken()));
      return source.getTask();
    }
    TokenExchange.exchange(token.getRefreshToken())
        .addOnSuccessListener(fresh -> {
          // The fresh response goes onto the user captured above, which is the user the request
          // began with.
          user.setTokenResponse(fresh);
          onNewToken(fresh);
          source.setResult(new GetTokenResult(fresh.getAccessToken()));
        })
        .addOnFailureListener(source::setException);
    return source.getTask();
  }

  @Override
  public final String getToken() {
    ReauthUser user = currentUser;
    return user == null ? null : user.getTokenResponse().getAccessToken();
  }

  @Override
  public final void addListener(TokenListener listener) {
    listeners.add(listener);
    // Passes the size after the change, so the tracker sees 0 once the last listener is removed.
    tracker.setActiveCount(listeners.size());
  }

  @Override
  public final void removeListener(TokenListener listener) {
    listeners.remove(listener);
    tracker.setActiveCount(listeners.size());
  }
}
