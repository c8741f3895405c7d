// Stand-in for AndroidX DefaultItemAnimator's batch runnables: starts one batch of moves (0), changes (1) or additions (2).
package recycler;

import android.view.View;

import java.util.ArrayList;

public final class PendingAnimationRunner implements Runnable {
    final DefaultItemAnimation animation;
    final ArrayList batch;
    final int kind;

    public PendingAnimationRunner(DefaultItemAnimation animation, ArrayList batch, int kind) {
        this.animation = animation;
        this.batch = batch;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Object o : batch) {
            // Moves and additions clear the view's listener instead of setting one, so no finished
            // callbacks follow, unlike DefaultItemAnimator, which dispatches move-finished and
            // add-finished when each one ends.
            if (kind == 0) {
                ((MoveInfo) o).holder.itemView.animate().setListener(null).translationX(0f).translationY(0f).setDuration(animation.moveDuration).start();
            } else if (kind == 1) {
                ChangeInfo c = (ChangeInfo) o;
                View old = c.oldHolder.itemView;
                animation.removeAnimations.add(c.oldHolder);
                old.animate().alpha(0f).setDuration(animation.changeDuration)
                        .setListener(new RemoveAnimationListener(animation, c.oldHolder, old.animate(), old)).start();
                c.newHolder.itemView.animate().setListener(null).alpha(1f).setDuration(animation.changeDuration).start();
            } else {
                ((ItemHolder) o).itemView.animate().setListener(null).alpha(1f).setDuration(animation.addDuration).start();
            }
        }
        ArrayList<Object> lists = kind == 0 ? animation.movesList : kind == 1 ? animation.changesList : animation.additionsList;
        lists.removeIf(b -> b == batch);
    }
}
