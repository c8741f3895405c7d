// Stand-in for Guava's Closer.Suppressor: records an exception thrown while closing.
package closing;

import java.io.Closeable;

public interface Suppressor {
    void addSuppressed(Closeable closeable, Throwable thrown, Throwable suppressed);
}
