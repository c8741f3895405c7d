/*
 * Row holder for PlanetAdapter's default viewType. It holds the title and description split from a
 * "##" string, the planet name as subtitle, an icon picked by name, and a container that takes the
 * click listener.
 */
package app.planets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseHolder;

public final class PlanetDetailHolder extends BaseHolder {
    public TextView descriptionView;
    public ImageView iconView;
    public TextView subtitleView;
    public TextView titleView;
    public RelativeLayout container;

    public PlanetDetailHolder(View view) {
        super(view);
    }
}
