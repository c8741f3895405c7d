// Stand-in for DiscreteScrollView's RecyclerViewProxy: the layout manager's children as the orientation helper sees them.
package layout;

import androidx.recyclerview.widget.RecyclerView;

public class LayoutHelper {
    public final RecyclerView.LayoutManager layoutManager;

    public LayoutHelper(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }
}
