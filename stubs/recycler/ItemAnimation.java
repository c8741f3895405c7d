// Stand-in for AndroidX RecyclerView.ItemAnimator: collects row changes to animate after a re-layout.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemAnimation {
    public final RecyclerView owner;
    public long addDuration = 120;
    public long removeDuration = 120;
    public long moveDuration = 250;
    public long changeDuration = 250;

    protected ItemAnimation(RecyclerView owner) {
        this.owner = owner;
    }

    public abstract void animateAdd(ItemHolder holder);

    public abstract void animateRemove(ItemHolder holder);

    public abstract void animateMove(ItemHolder holder, int dx, int dy);

    public abstract void animateChange(ItemHolder oldHolder, ItemHolder newHolder);

    public abstract boolean hasPending();
}
