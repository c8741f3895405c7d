// Stand-in for Glide's media-store URI fetcher (API 29+), as AndroidUriLoader makes it for one media Uri;
// the app loads no media Uri through it.
package model.loader;

import android.content.Context;
import android.net.Uri;

import load.LoadOptions;

import model.DataLoader;

public final class MediaUriFetcher {
    public MediaUriFetcher(Context context, DataLoader fileLoader, DataLoader uriLoader, Uri uri, int width, int height, LoadOptions options, Class dataClass) {
    }
}
