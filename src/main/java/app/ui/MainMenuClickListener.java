/*
 * Routes a main-menu click to MainActivity.trackClickAndOpen, passing a position and two event
 * labels chosen by the index set at construction.
 */
package app.ui;

import android.view.View;

import com.drameto.sky.view.sky.app.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
  public final int index;
  public final MainActivity activity;

  public MainMenuClickListener(MainActivity mainActivity, int i) {
    this.index = i;
    this.activity = mainActivity;
  }

  @Override
  public final void onClick(View view) {
    // Indexes 0 to 5 pass positions 1 to 6, so index 2 passes 3 with the ISS tracker labels. Any
    // other index, including negatives or 6 and up, falls through to position 7 with the
    // planets-moon labels.
    switch (this.index) {
      case 0:
        this.activity.trackClickAndOpen(1, "SkyviewClicked", "SkyviewId");
        return;
      case 1:
        this.activity.trackClickAndOpen(2, "SolarSystemsClicked", "SolarSystemsId");
        return;
      case 2:
        this.activity.trackClickAndOpen(3, "ISSTrackerClicked", "ISSTrackerId");
        return;
      case 3:
        this.activity.trackClickAndOpen(4, "EarthMapClicked", "EarthMapId");
        return;
      case 4:
        this.activity.trackClickAndOpen(5, "PictureOfTheDayClicked", "PictureOfTheDayId");
        return;
      case 5:
        this.activity.trackClickAndOpen(6, "DwarfPlanetClicked", "DwarfPlanetId");
        return;
      default:
        this.activity.trackClickAndOpen(7, "PlanetsMoonClicked", "PlanetsMoonId");
        return;
    }
  }
}
