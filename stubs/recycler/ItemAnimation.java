// Stand-in for AndroidX RecyclerView.ItemAnimator: collects row changes to animate after a re-layout.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAnimation {
    public final RecyclerView owner;
    public long addDuration = 120, removeDuration = 120, moveDuration = 250, changeDuration = 250;

    protected ItemAnimation(RecyclerView owner) {
        this.owner = owner;
    }

    public abstract void animateAdd(ItemHolder holder);

    public abstract void animateRemove(ItemHolder holder);

    public abstract void animateMove(ItemHolder holder, int dx, int dy);

    public abstract void animateChange(ItemHolder oldHolder, ItemHolder newHolder);

    public abstract boolean hasPending();
}
