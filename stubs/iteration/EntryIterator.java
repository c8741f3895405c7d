// Stand-in for SafeIterableMap's iterator: walks a snapshot of the entries, so the map may change meanwhile.
package iteration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class EntryIterator implements Iterator<java.util.Map.Entry<Object, Object>> {
    private final Iterator<java.util.Map.Entry<Object, Object>> snapshot;

    public EntryIterator(java.util.Map<Object, Object> map) {
        snapshot = new ArrayList<>(map.entrySet()).iterator();
    }

    @Override
    public boolean hasNext() {
        return snapshot.hasNext();
    }

    @Override
    public java.util.Map.Entry<Object, Object> next() {
        return snapshot.next();
    }

    // Insertion-ordered map whose iterator() is an EntryIterator.
    public static final class Map extends LinkedHashMap<Object, Object> {
        public EntryIterator iterator() {
            return new EntryIterator(this);
        }
    }
}
