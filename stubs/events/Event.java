// Stand-in for Glide's ResourceWeakReference: a weak reference to an active resource and its key.
package events;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class Event extends WeakReference<Object> {
    public final Object key;

    public Event(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
    }
}
