// Stand-in for DiscreteScrollView's InfiniteScrollAdapter: repeats the wrapped adapter's items endlessly.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

import recycler.BaseAdapter;
import recycler.BaseHolder;

public class InfiniteScrollAdapter extends BaseAdapter {
    public BaseAdapter wrappedAdapter;

    @Override
    public int getItemCount() {
        int n = wrappedAdapter.getItemCount();
        return n > 1 ? Integer.MAX_VALUE : n;
    }

    // A middle position showing the first item, so the picker can go either way.
    public int middle() {
        int n = wrappedAdapter.getItemCount();
        int mid = Integer.MAX_VALUE / 2;
        return n > 1 ? mid - mid % n : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return wrappedAdapter.getItemViewType(position % wrappedAdapter.getItemCount());
    }

    @Override
    public BaseHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        wrappedAdapter.onBindViewHolder(holder, position % wrappedAdapter.getItemCount());
    }
}
