// Stand-in for Glide's ModelLoader: turns a model into a cache key and a fetcher.
package model;

import load.LoadOptions;

public interface DataLoader {
    LoadResult buildLoadData(Object model, int width, int height, LoadOptions options);

    boolean handles(Object model);
}
