// Stand-in for AndroidX RecyclerView.ViewHolder as adapters create it.
package recycler;

import android.view.View;

public class BaseHolder extends ItemHolder {
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
