// Stand-in for Glide's ActiveResources: weakly held resources by key; a daemon thread (DispatchTask 4)
// drops the entries whose resource was collected.
package events;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

public final class EventWorker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    private final Map<Object, Event> active = new HashMap<>();

    // Removes the entry only while it still maps to this collected reference.
    public synchronized void handle(Event event) {
        if (active.get(event.key) == event) active.remove(event.key);
    }
}
