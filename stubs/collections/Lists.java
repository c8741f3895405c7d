// Stand-in for Kotlin's collectionSizeOrDefault: the capacity to give a list mapped from another.
package collections;

import java.util.Collection;

public final class Lists {
    public static int copyOf(Iterable source) {
        return source instanceof Collection ? ((Collection) source).size() : 10;
    }
}
