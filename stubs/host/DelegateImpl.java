// Stand-in for AppCompat's AppCompatDelegateImpl: the screen's context and window callback.
package host;

import android.content.Context;
import android.view.Window;

public class DelegateImpl {
    public final Context context;
    public final Window.Callback callback;

    public DelegateImpl(Context context, Window.Callback callback) {
        this.context = context;
        this.callback = callback;
    }
}
