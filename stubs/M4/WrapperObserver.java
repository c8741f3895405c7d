// Stand-in for DiscreteScrollView's InfiniteScrollAdapter observer, which would pass the wrapped adapter's
// changes on; the adapters never change.
package M4;

import androidx.recyclerview.widget.RecyclerView;

public class WrapperObserver extends RecyclerView.AdapterDataObserver {
    public WrapperObserver(ScrollAdapter wrapper) {
    }
}
