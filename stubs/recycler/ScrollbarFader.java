// Stand-in for AndroidX RecyclerView's scrollbar fader: a thumb that fades in while the list scrolls and out 1.5 s later.
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import app.compass.DispatchTask;

public final class ScrollbarFader extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    // 0 hidden, 1 fading in, 2 shown, 3 fading out.
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0f, 1f);
    final RecyclerView list;
    final Runnable hide = new DispatchTask(this, 19);
    final Paint paint = new Paint();
    float alpha;

    public ScrollbarFader(RecyclerView list) {
        this.list = list;
        paint.setColor(0xFF9E9E9E);
        showHideAnimator.addUpdateListener(this);
        showHideAnimator.addListener(this);
    }

    public void show() {
        if (animationState == 0 || animationState == 3) {
            showHideAnimator.cancel();
            animationState = 1;
            showHideAnimator.setFloatValues(alpha, 1f);
            showHideAnimator.setDuration(500);
            showHideAnimator.start();
        }
        list.removeCallbacks(hide);
        list.postDelayed(hide, 1500);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator a) {
        alpha = (Float) a.getAnimatedValue();
        list.invalidate();
    }

    @Override
    public void onAnimationEnd(Animator a) {
        if (alpha == 0f) animationState = 0;
        else if (alpha == 1f) animationState = 2;
    }

    public void draw(Canvas canvas) {
        float[] t = alpha == 0f || list.layout == null ? null : list.layout.thumb();
        if (t == null) return;
        int w = list.getWidth();
        int h = list.getHeight();
        int thick = (int) (4 * list.getResources().getDisplayMetrics().density);
        paint.setAlpha((int) (alpha * 255));
        // The thumb is drawn as a plain grey rectangle 4 dp thick, where FastScroller draws its
        // thumb and track drawables.
        if (list.layout.canScrollHorizontally()) canvas.drawRect(t[0] * w, h - thick, t[1] * w, h, paint);
        else canvas.drawRect(w - thick, t[0] * h, w, t[1] * h, paint);
    }
}
