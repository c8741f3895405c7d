package x2;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import java.util.Calendar;

import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

/** Picks the date to travel to; the time of day shown now is kept. */
public final class TimerDialogFragment extends DialogFragment {
    public TimerDialogFragment() {
    }

    /** The argument is not used. */
    public TimerDialogFragment(int ignored) {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        DynamicStarMapActivity activity = (DynamicStarMapActivity) getActivity();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(activity.controller.model.getTime());
        return new DatePickerDialog(activity, (view, year, month, day) -> {
            calendar.set(year, month, day);
            activity.travelToTime(calendar.getTimeInMillis());
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
