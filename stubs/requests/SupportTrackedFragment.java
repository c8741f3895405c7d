// Stand-in for Glide's SupportRequestManagerFragment: the same headless fragment for support screens.
package requests;

import android.app.Fragment;

public class SupportTrackedFragment extends Fragment {
}
