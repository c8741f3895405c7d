package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

/**
 * Warns that the phone lacks the sensors to follow where it points; once read, later starts only toast.
 */
public final class DataDialogFragment extends DialogFragment {
    public DataDialogFragment() {
    }

    // The argument is not used.
    public DataDialogFragment(int ignored) {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        DynamicStarMapActivity activity = (DynamicStarMapActivity) getActivity();
        // Shown once, however it is closed: later starts only toast.
        activity.preferences.edit().putBoolean("no warn about missing sensors", true).apply();
        return new AlertDialog.Builder(activity).setTitle(R.string.no_sensors_title).setMessage(R.string.no_sensors_toast)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
