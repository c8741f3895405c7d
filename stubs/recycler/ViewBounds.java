// Stand-in for AndroidX RecyclerView's decorated-bounds and position lookups on a row view.
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewBounds {
    public static int getLeft(View v) {
        return v.getLeft();
    }

    public static int getRight(View v) {
        return v.getRight();
    }

    public static int getTop(View v) {
        return v.getTop();
    }

    public static int getBottom(View v) {
        return v.getBottom();
    }

    public static int getAdapterPosition(View v) {
        return ((RecyclerView) v.getParent()).holders.get(v).position;
    }
}
