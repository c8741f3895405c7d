// Stand-in for DiscreteScrollView's InfiniteScrollAdapter observer, which would pass the wrapped adapter's
// changes on; the adapters never change.
package com.yarolegovich.discretescrollview;

import androidx.recyclerview.widget.RecyclerView;

public class WrapperObserver extends RecyclerView.AdapterDataObserver {
    public WrapperObserver(InfiniteScrollAdapter wrapper) {
    }
}
