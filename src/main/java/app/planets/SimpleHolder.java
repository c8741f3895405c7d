/*
 * Row holder with two text views, which InfoAdapter fills from SatelliteData's title and subtitle
 * for viewType 1.
 */
package app.planets;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

public final class SimpleHolder extends BaseHolder {
    public TextView subtitleView;
    public TextView titleView;

    public SimpleHolder(View view) {
        super(view);
    }
}
