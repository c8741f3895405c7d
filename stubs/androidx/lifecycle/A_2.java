// Stand-in for AndroidX LiveData: posted values are applied on the main thread by DispatchTask kind 8.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.compass.DispatchTask;

public class A_2 {
    /** Marks "nothing pending". */
    public static final Object k = new Object();
    /** Guards f. */
    public final Object a = new Object();
    /** The value waiting to be applied. */
    public Object f = k;
    private Object value;

    public void e(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    /** Only the last of several values posted before the main thread runs is applied. */
    public void postValue(Object value) {
        boolean post;
        synchronized (a) {
            post = f == k;
            f = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new DispatchTask(this, 8));
        }
    }
}
