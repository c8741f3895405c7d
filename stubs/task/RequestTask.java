// Stand-in for Glide's DiskCache.Writer: writes one entry into the file the cache gives it.
package task;

import java.io.File;

public interface RequestTask {
    boolean write(File file);
}
