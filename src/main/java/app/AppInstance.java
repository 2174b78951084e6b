package app;

import android.content.Context;

/** An app: its Context and its name. */
public final class AppInstance {
  private final Context context;
  private final String name;

  public AppInstance(Context context, String name) {
    this.context = context;
    this.name = name;
  }

  public final Context getContext() {
    return context;
  }

  /** Returns the app's name. */
  public final String getName() {
    return name;
  }
}
