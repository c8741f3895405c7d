/*
 * Keeps one non-null application reference. The Kotlin check in the constructor throws at once on
 * null, before any provider reads the field.
 */
package app.ui;

import com.drameto.sky.view.sky.app.StardroidApplication;

import kotlin.jvm.internal.Intrinsics;

/** Holds the application instance for the service providers. */
public final class ApplicationHolder {
  public static final String TAG = util.LogTag.of(ApplicationHolder.class);
  public final StardroidApplication app;

  public ApplicationHolder(StardroidApplication app) {
    Intrinsics.checkNotNullParameter(app, "app");
    this.app = app;
  }
}
