/*
 * Serves Android media content URIs from API 29 on by pairing each URI, which is also its cache
 * key, with a MediaUriFetcher. The fetcher is given a file-based loader, a URI-based loader, the
 * requested size, the options and the target data class.
 */
package model.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import helpers.Util;

import keys.ValueKey;

import load.LoadOptions;

import model.DataLoader;
import model.LoadResult;

public final class AndroidUriLoader implements DataLoader {
    public final DataLoader fileLoader;
    public final DataLoader uriLoader;
    public final Context context;
    public final Class dataClass;

    public AndroidUriLoader(Context context, DataLoader fileLoader, DataLoader uriLoader, Class dataClass) {
        // Keeps the application context so that the loader does not hold on to a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public LoadResult buildLoadData(Object model, int width, int height, LoadOptions options) {
        Uri uri = (Uri) model;
        return new LoadResult(new ValueKey(uri), new MediaUriFetcher(this.context, this.fileLoader, this.uriLoader, uri, width, height, options, this.dataClass));
    }

    @Override
    public boolean handles(Object model) {
        Uri uri = (Uri) model;
        // Rejects every URI below API 29 and any URI that is not a media URI, so other loaders
        // handle those.
        return Build.VERSION.SDK_INT >= 29 && Util.isMediaUri(uri);
    }
}
