// Stand-in for Glide's media-store URI fetcher (API 29+): what it needs to load one media Uri.
package model.loader;

import android.content.Context;
import android.net.Uri;

import load.LoadOptions;

import model.DataLoader;

public final class MediaUriFetcher {
    public final Context context;
    public final DataLoader fileLoader;
    public final DataLoader uriLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final LoadOptions options;
    public final Class dataClass;

    public MediaUriFetcher(Context context, DataLoader fileLoader, DataLoader uriLoader, Uri uri, int width, int height, LoadOptions options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
