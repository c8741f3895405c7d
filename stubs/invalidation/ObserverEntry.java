// Stand-in for Room's ObserverWrapper: an observer and the ids/names of the tables it watches.
package invalidation;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class ObserverEntry {
    public final Consumer<Set<String>> observer;
    public final int[] tableIds;
    public final String[] tableNames;

    public ObserverEntry(Consumer<Set<String>> observer, int[] tableIds, String[] tableNames) {
        this.observer = observer;
        this.tableIds = tableIds;
        this.tableNames = tableNames;
    }

    // Tells the observer which of its tables are among the invalidated ids, if any.
    public void notifyChanged(Set invalidatedIds) {
        Set<String> changed = new HashSet<>();
        for (int i = 0; i < tableIds.length; i++) {
            if (invalidatedIds.contains(tableIds[i])) changed.add(tableNames[i]);
        }
        if (!changed.isEmpty()) observer.accept(changed);
    }
}
