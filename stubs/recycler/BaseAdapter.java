// Stand-in for AndroidX RecyclerView.Adapter: makes and fills rows; the rows stay as made, so no observer is ever told of a change.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter {
    public abstract int getItemCount();

    public abstract BaseHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(BaseHolder holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    }
}
