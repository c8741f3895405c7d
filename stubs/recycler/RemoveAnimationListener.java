// Stand-in for AndroidX DefaultItemAnimator's remove-animation listener: when a row has faded out it is recycled.
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class RemoveAnimationListener extends AnimatorListenerAdapter {
    final DefaultItemAnimation animation;
    final ItemHolder holder;
    final ViewPropertyAnimator animator;
    final View view;

    public RemoveAnimationListener(DefaultItemAnimation animation, ItemHolder holder, ViewPropertyAnimator animator, View view) {
        this.animation = animation;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator a) {
        animator.setListener(null);
        view.setAlpha(1f);
        // Unlike DefaultItemAnimator, no remove-finished callback is dispatched here; the row is
        // recycled only if it was still listed.
        if (animation.removeAnimations.remove(holder)) animation.owner.recycle(holder);
    }
}
