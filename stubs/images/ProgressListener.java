// Stand-in for the image loader's download progress listener (Overlay.load's last argument); called on the main thread.
package images;

import android.view.View;

public interface ProgressListener {
    // total is -1 when the server did not send a length.
    void onProgressUpdate(String url, View view, int current, int total);
}
