package app.ui;

import android.view.View;

import com.drameto.sky.view.sky.app.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
  public final int index;
  public final MainActivity activity;

  /**
   * The index is fixed per button at construction.
   */
  public MainMenuClickListener(MainActivity mainActivity, int i) {
    this.index = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    // Indices 0 to 5 open screens 1 to 6, each with its own event name and id. Any other index,
    // negative included, opens screen 7.
    switch (this.index) {
      case 0:
        int i = MainActivity.DEFAULT_STATE;
        this.activity.trackClickAndOpen(1, "SkyviewClicked", "SkyviewId");
        return;
      case 1:
        int i2 = MainActivity.DEFAULT_STATE;
        this.activity.trackClickAndOpen(2, "SolarSystemsClicked", "SolarSystemsId");
        return;
      case 2:
        int i3 = MainActivity.DEFAULT_STATE;
        this.activity.trackClickAndOpen(3, "ISSTrackerClicked", "ISSTrackerId");
        return;
      case 3:
        int i4 = MainActivity.DEFAULT_STATE;
        this.activity.trackClickAndOpen(4, "EarthMapClicked", "EarthMapId");
        return;
      case 4:
        int i5 = MainActivity.DEFAULT_STATE;
        this.activity.trackClickAndOpen(5, "PictureOfTheDayClicked", "PictureOfTheDayId");
        return;
      case 5:
        int i6 = MainActivity.DEFAULT_STATE;
        this.activity.trackClickAndOpen(6, "DwarfPlanetClicked", "DwarfPlanetId");
        return;
      default:
        int i7 = MainActivity.DEFAULT_STATE;
        this.activity.trackClickAndOpen(7, "PlanetsMoonClicked", "PlanetsMoonId");
        return;
    }
  }
}
