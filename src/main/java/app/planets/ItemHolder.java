/*
 * Row holder for InfoAdapter's default viewType: a row number plus the title and value split from
 * a "##" string.
 */
package app.planets;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

public final class ItemHolder extends BaseHolder {
    public TextView numberView;
    public TextView valueView;
    public TextView titleView;

    public ItemHolder(View view) {
        super(view);
    }
}
