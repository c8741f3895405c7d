/*
 * Builds a dialog naming the catalogue star nearest the current line of sight, with its
 * constellation, right ascension in hours and minutes, declination and magnitude, all read from
 * the hosting star map activity.
 */
package dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import catalog.SkyCatalog;
import com.drameto.sky.view.sky.app.R;
import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

/**
 * Names the catalogue star nearest the centre of the view, with its position and brightness.
 */
public final class DetailDialogFragment extends DialogFragment {
    public DetailDialogFragment() {
    }

    // The argument is not used.
    public DetailDialogFragment(int ignored) {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        DynamicStarMapActivity activity = (DynamicStarMapActivity) getActivity();
        SkyCatalog.Star star = activity.catalog.nearest(activity.controller.model.getPointing().lineOfSight);
        // Right ascension is held in degrees, and dividing by 15 gives hours. For example, 101.29
        // degrees is 6.7527 hours, which shows as 6 hours and 0.7527 × 60 ≈ 45.2 minutes.
        float ra = star.rightAscension / 15;
        int hours = (int) ra;
        String text = getString(R.string.star_detail, star.constellation, hours, (ra - hours) * 60, star.declination, star.magnitude);
        return new AlertDialog.Builder(activity).setTitle(star.name).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).create();
    }
}
