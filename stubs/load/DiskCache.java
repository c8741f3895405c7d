// Stand-in for Glide's DiskCache: a file per key.
package load;

import java.io.File;

import task.RequestTask;

public interface DiskCache {
    // null when nothing is stored under the key.
    File getCacheFile(CacheKey cacheKey);

    void onCacheWrite(CacheKey cacheKey, RequestTask writer);
}
