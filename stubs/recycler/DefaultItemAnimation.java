// Stand-in for AndroidX DefaultItemAnimator: fades rows in and out and slides moved rows; DispatchTask 20 starts the batches.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DefaultItemAnimation extends ItemAnimation {
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList removeAnimations = new ArrayList();
    // Batches waiting to start.
    public final ArrayList movesList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList additionsList = new ArrayList();

    public DefaultItemAnimation(RecyclerView owner) {
        super(owner);
    }

    @Override
    public void animateAdd(ItemHolder holder) {
        holder.itemView.setAlpha(0f);
        pendingAdditions.add(holder);
    }

    @Override
    public void animateRemove(ItemHolder holder) {
        pendingRemovals.add(holder);
    }

    @Override
    public void animateMove(ItemHolder holder, int dx, int dy) {
        // Unlike DefaultItemAnimator, a move with zero distance is still queued here.
        holder.itemView.setTranslationX(dx);
        holder.itemView.setTranslationY(dy);
        pendingMoves.add(new MoveInfo(holder));
    }

    @Override
    public void animateChange(ItemHolder oldHolder, ItemHolder newHolder) {
        // Unlike DefaultItemAnimator, the same holder as old and new is not turned into a move.
        newHolder.itemView.setAlpha(0f);
        pendingChanges.add(new ChangeInfo(oldHolder, newHolder));
    }

    @Override
    public boolean hasPending() {
        return !pendingRemovals.isEmpty() || !pendingMoves.isEmpty() || !pendingChanges.isEmpty() || !pendingAdditions.isEmpty();
    }
}
