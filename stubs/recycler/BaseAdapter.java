// Stand-in for AndroidX RecyclerView.Adapter: makes and fills rows, and tells its observers when the data changed.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class BaseAdapter {
    final ArrayList<RecyclerView.AdapterDataObserver> observers = new ArrayList<>();

    public abstract int getItemCount();

    public abstract BaseHolder onCreateViewHolder(RecyclerView parent, int viewType);

    public abstract void onBindViewHolder(BaseHolder holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observers.add(observer);
    }

    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        observers.remove(observer);
    }

    public void notifyDataSetChanged() {
        for (RecyclerView.AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
    }
}
