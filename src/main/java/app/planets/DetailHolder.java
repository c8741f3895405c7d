/*
 * View holder with four text views, which InfoAdapter fills from StarData fields when its viewType
 * is 0.
 */
package app.planets;

import android.view.View;
import android.widget.TextView;

import recycler.BaseHolder;

public final class DetailHolder extends BaseHolder {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;

    public DetailHolder(View view) {
        super(view);
    }
}
