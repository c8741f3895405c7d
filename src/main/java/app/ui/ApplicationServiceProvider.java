/*
 * Acts as a single provider class whose integer index, fixed at construction, decides what get()
 * returns. Every case reads from the shared ApplicationHolder, so all instances built on one
 * holder hand out services of the same application.
 */
package app.ui;

import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.drameto.sky.view.sky.app.StardroidApplication;

import dagger.internal.Preconditions;
import compat.ServiceLocator;
import android.preference.PreferenceManager;
import dagger.internal.Provider;
import data.ApiClient;
import data.DataStore;

/**
 * Supplies the application and common system services, selected by index.
 */
public final class ApplicationServiceProvider implements Provider {
  public final int index;
  public final ApplicationHolder holder;

  public ApplicationServiceProvider(ApplicationHolder applicationHolder, int i) {
    this.index = i;
    this.holder = applicationHolder;
  }

  @Override
  public final Object get() {
    // Index map: 0 and 3 return the application itself, 1 its assets and 7 its resources. 2, 5 and
    // 8 return the connectivity, location and sensor managers. 4 and 6 build a new ApiClient or
    // DataStore on every call. Any other value, negatives included, returns the default shared
    // preferences.
    switch (this.index) {
      case 0: {
        StardroidApplication app = this.holder.app;
        // Dagger's check throws if the provided value is null, rather than handing null to the
        // consumer.
        Preconditions.checkNotNullFromProvides(app);
        return app;
      }
      case 1: {
        AssetManager assets = this.holder.app.getAssets();
        Preconditions.checkNotNullFromProvides(assets);
        return assets;
      }
      case 2:
        return ServiceLocator.getSystemService(this.holder.app, ConnectivityManager.class);
      case 3: {
        StardroidApplication app = this.holder.app;
        Preconditions.checkNotNullFromProvides(app);
        return app;
      }
      case 4:
        return new ApiClient();
      case 5:
        return ServiceLocator.getSystemService(this.holder.app, LocationManager.class);
      case 6:
        return new DataStore();
      case 7: {
        Resources resources = this.holder.app.getResources();
        Preconditions.checkNotNullFromProvides(resources);
        return resources;
      }
      case 8:
        return ServiceLocator.getSystemService(this.holder.app, SensorManager.class);
      default: {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.holder.app);
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
      }
    }
  }
}
