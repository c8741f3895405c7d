// Stand-in for DiscreteScrollView's InfiniteScrollAdapter observer: passes the wrapped adapter's changes on.
package M4;

import androidx.recyclerview.widget.RecyclerView;

public class WrapperObserver extends RecyclerView.AdapterDataObserver {
    final ScrollAdapter wrapper;

    public WrapperObserver(ScrollAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }
}
