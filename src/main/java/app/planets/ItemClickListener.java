/*
 * Click handler that PlanetAdapter creates for each bound row; it starts a detail screen for the
 * element at its position. A viewType of 0 opens PlanetDetailActivity with the PlanetData name and
 * adds FLAG_ACTIVITY_NEW_TASK. A viewType of 1 opens MoonDetailActivity with the MoonData id and
 * name. Any other value opens PlanetDetailActivity with a PlanetDetail name.
 */
package app.planets;

import android.content.Intent;
import android.view.View;

import com.drameto.sky.view.sky.app.MoonDetailActivity;
import com.drameto.sky.view.sky.app.PlanetDetailActivity;

import model.MoonData;
import model.PlanetData;
import model.PlanetDetail;
import recycler.BaseAdapter;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Every branch casts this to PlanetAdapter and reads its context and items.
     */
    public final BaseAdapter adapter;
    /**
     * Captured at bind time but read at click time, so a list changed in between can give another
     * element or an IndexOutOfBoundsException.
     */
    public final int position;
    public final int viewType;

    public ItemClickListener(BaseAdapter baseAdapter, int position, int viewType) {
        this.viewType = viewType;
        this.adapter = baseAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (viewType) {
            case 0:
                PlanetAdapter planetAdapter = (PlanetAdapter) adapter;
                Intent intent = new Intent(planetAdapter.context, PlanetDetailActivity.class);
                intent.putExtra("name", ((PlanetData) planetAdapter.items.get(position)).name);
                // Android requires NEW_TASK when startActivity is called from a non-Activity
                // context; only this branch adds it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                planetAdapter.context.startActivity(intent);
                return;
            case 1:
                PlanetAdapter planetAdapter2 = (PlanetAdapter) adapter;
                Intent intent2 = new Intent(planetAdapter2.context, MoonDetailActivity.class);
                intent2.putExtra("id", ((MoonData) planetAdapter2.items.get(position)).id);
                intent2.putExtra("moonName", ((MoonData) planetAdapter2.items.get(position)).name);
                planetAdapter2.context.startActivity(intent2);
                return;
            default:
                PlanetAdapter planetAdapter1 = (PlanetAdapter) adapter;
                Intent intent3 = new Intent(planetAdapter1.context, PlanetDetailActivity.class);
                intent3.putExtra("name", ((PlanetDetail) planetAdapter1.items.get(position)).name);
                planetAdapter1.context.startActivity(intent3);
        }
    }
}
