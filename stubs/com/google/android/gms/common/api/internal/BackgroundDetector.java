// Stand-in for the support library's BackgroundDetector: tells its listeners when the application
// goes to the background (its UI is hidden) and when it comes back (an activity is created or
// resumed), from the application's own callbacks.
package com.google.android.gms.common.api.internal;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BackgroundDetector
    implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

  public interface BackgroundStateChangeListener {
    void onBackgroundStateChanged(boolean background);
  }

  private static BackgroundDetector instance;

  private final Application application;
  private final List<BackgroundStateChangeListener> listeners = new CopyOnWriteArrayList<>();
  private boolean inBackground;

  private BackgroundDetector(Application application) {
    this.application = application;
  }

  /** Starts listening to the application; a detector belongs to one application. */
  public static synchronized void initialize(Application application) {
    if (instance == null || instance.application != application) {
      instance = new BackgroundDetector(application);
      application.registerActivityLifecycleCallbacks(instance);
      application.registerComponentCallbacks(instance);
    }
  }

  public static synchronized BackgroundDetector getInstance() {
    return instance;
  }

  public void addListener(BackgroundStateChangeListener listener) {
    listeners.add(listener);
  }

  private synchronized void setInBackground(boolean background) {
    if (inBackground != background) {
      inBackground = background;
      for (BackgroundStateChangeListener listener : listeners) {
        listener.onBackgroundStateChanged(background);
      }
    }
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    setInBackground(false);
  }

  @Override
  public void onActivityResumed(Activity activity) {
    setInBackground(false);
  }

  @Override
  public void onTrimMemory(int level) {
    if (level == TRIM_MEMORY_UI_HIDDEN) {
      setInBackground(true);
    }
  }

  // The other callbacks tell nothing of the background.
  @Override public void onActivityStarted(Activity activity) {}
  @Override public void onActivityPaused(Activity activity) {}
  @Override public void onActivityStopped(Activity activity) {}
  @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
  @Override public void onActivityDestroyed(Activity activity) {}
  @Override public void onConfigurationChanged(Configuration newConfig) {}
  @Override public void onLowMemory() {}
}
