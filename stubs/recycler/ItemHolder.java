// Stand-in for AndroidX RecyclerView.ViewHolder: one row's view and the position it shows.
package recycler;

import android.view.View;

public class ItemHolder {
    public final View itemView;
    public int position = -1;
    public int type;

    public ItemHolder(View itemView) {
        this.itemView = itemView;
    }
}
