/*
 * Turns a RemoteUrl into load data backed by an HttpUrlFetcher, with a timeout read from the
 * options under TIMEOUT. When a cache is present, an equal URL seen earlier is reused in place of
 * the new one.
 */
package model.loader;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import common.ValueHolder;

import java.util.ArrayDeque;

import load.LoadOption;
import load.LoadOptions;

import model.CacheKey;
import model.DataLoader;
import model.LoadResult;
import model.RemoteUrl;
import model.UrlCache;

public final class TimeoutUrlLoader implements DataLoader {
    /**
     * Option registered with 2500, the value read as the fetcher's timeout in milliseconds.
     */
    public static final LoadOption TIMEOUT = LoadOption.of(2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");
    public final ValueHolder cache;

    public TimeoutUrlLoader(ValueHolder cache) {
        this.cache = cache;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, LoadOptions options) {
        RemoteUrl url = (RemoteUrl) model;
        ValueHolder modelCache = this.cache;
        RemoteUrl finalUrl = url;
        if (modelCache != null) {
            // The lookup key goes back to the shared pool under its lock once the lookup is done,
            // so the put below makes a fresh key instead of reusing this one.
            CacheKey key = CacheKey.of(url);
            Object cached = ((UrlCache) modelCache.value).get(key);
            ArrayDeque pool = CacheKey.POOL;
            synchronized(pool) {
                pool.offer(key);
            }

            RemoteUrl result = (RemoteUrl) cached;
            // On a miss the URL itself is cached and used, so later equal URLs resolve to this
            // same instance.
            if (result == null) {
                ((UrlCache) modelCache.value).put(CacheKey.of(url), url);
                finalUrl = url;
            } else {
                finalUrl = result;
            }
        }

        int timeoutMs = (Integer) options.get(TIMEOUT);
        return new LoadResult(finalUrl, new HttpUrlFetcher(finalUrl, timeoutMs));
    }

    @Override
    public boolean handles(Object model) {
        // Accepts every RemoteUrl.
        RemoteUrl url = (RemoteUrl) model;
        return true;
    }
}
