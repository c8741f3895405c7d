// Stand-in for Kotlin's SetBuilder: filled with add(), then build() makes it read-only.
package builders;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class BuiltSet extends AbstractSet<Object> {
    public final Set<Object> backing = new LinkedHashSet<>();
    private boolean built;

    @Override
    public boolean add(Object value) {
        if (built) throw new UnsupportedOperationException();
        return backing.add(value);
    }

    public BuiltSet build() {
        built = true;
        return this;
    }

    @Override
    public Iterator<Object> iterator() {
        return built ? Collections.unmodifiableSet(backing).iterator() : backing.iterator();
    }

    @Override
    public int size() {
        return backing.size();
    }
}
