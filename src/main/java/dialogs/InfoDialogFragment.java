/*
 * Shows the star map's help text in a plain dialog whose OK button only closes it.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.drameto.sky.view.sky.app.R;

/**
 * How to use the star map.
 */
public final class InfoDialogFragment extends DialogFragment {
    public InfoDialogFragment() {
    }

    // The argument is not used.
    public InfoDialogFragment(int ignored) {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Only the host from getActivity() is used, so any activity can show this dialog.
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.menu_help).setMessage(R.string.star_map_help)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
