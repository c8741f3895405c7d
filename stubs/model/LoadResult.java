// Stand-in for Glide's ModelLoader.LoadData: the source key and the fetcher of one load.
package model;

import load.CacheKey;

public final class LoadResult {
    public final CacheKey sourceKey;
    public final Object fetcher;

    public LoadResult(CacheKey sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
