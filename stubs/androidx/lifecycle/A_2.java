// Stand-in for AndroidX LiveData: a posted value waits in f until DispatchTask kind 8 applies it on the main thread.
package androidx.lifecycle;

public class A_2 {
    // Marks "nothing pending".
    public static final Object k = new Object();
    // Guards f.
    public final Object a = new Object();
    // The value waiting to be applied.
    public Object f = k;
    private Object value;

    public void e(Object value) {
        this.value = value;
    }
}
