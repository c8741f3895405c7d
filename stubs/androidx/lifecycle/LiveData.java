// Stand-in for AndroidX LiveData: a posted value waits in pendingData until DispatchTask kind 8 applies it on the main thread.
package androidx.lifecycle;

public class LiveData {
    // Marks "nothing pending".
    public static final Object NOT_SET = new Object();
    // Guards pendingData.
    public final Object dataLock = new Object();
    // The value waiting to be applied.
    public Object pendingData = NOT_SET;
    private Object value;

    public void setValue(Object value) {
        this.value = value;
    }
}
