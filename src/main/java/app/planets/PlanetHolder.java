/*
 * Row holder for PlanetAdapter's viewType 0. It holds the planet's icon, its name, and the
 * container whose click opens the planet's details.
 */
package app.planets;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import recycler.BaseHolder;

public final class PlanetHolder extends BaseHolder {
    public ImageView iconView;
    public TextView nameView;
    public RelativeLayout container;

    public PlanetHolder(View view) {
        super(view);
    }
}
