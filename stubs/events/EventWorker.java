// Stand-in for Glide's ActiveResources: weakly held resources by key; a daemon thread (DispatchTask 4)
// drops the entries whose resource was collected.
package events;

import app.compass.DispatchTask;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public final class EventWorker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final Map<Object, Event> active = new HashMap<>();

    public EventWorker() {
        Thread thread = new Thread(new DispatchTask(this, 4), "glide-active-resources");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void activate(Object key, Object resource) {
        active.put(key, new Event(key, resource, queue));
    }

    public synchronized Object get(Object key) {
        Event ref = active.get(key);
        return ref == null ? null : ref.get();
    }

    // Removes the entry only while it still maps to this collected reference.
    public synchronized void handle(Event event) {
        if (active.get(event.key) == event) active.remove(event.key);
    }
}
