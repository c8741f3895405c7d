// Stand-in for Glide's RequestManagerFragment: a headless fragment that ties image requests to its screen.
package requests;

import android.app.Fragment;

public class TrackedFragment extends Fragment {
}
