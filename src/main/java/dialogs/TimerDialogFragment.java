/*
 * Chains two pickers over one Calendar. The date dialog is the one returned. Setting a date opens
 * the time dialog, and its result sends the combined moment to the activity's time travel.
 * Cancelling either picker leaves the shown time as it was.
 */
package dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Bundle;

import java.util.Calendar;

import com.drameto.sky.view.sky.app.activities.DynamicStarMapActivity;

/**
 * Picks the date, then the time of day, to travel to; both start at the time shown now.
 */
public final class TimerDialogFragment extends DialogFragment {
    public TimerDialogFragment() {
    }

    // The argument is not used.
    public TimerDialogFragment(int ignored) {
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        DynamicStarMapActivity activity = (DynamicStarMapActivity) getActivity();
        Calendar calendar = Calendar.getInstance();
        // Seeded from the model's time, so both pickers open on the moment shown now rather than
        // on the clock.
        calendar.setTime(activity.controller.model.getTime());
        return new DatePickerDialog(activity, (view, year, month, day) -> {
            // DatePickerDialog's month is zero-based like Calendar's, so it passes straight
            // through.
            calendar.set(year, month, day);
            new TimePickerDialog(activity, (picker, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                // Seconds are cleared so the travel lands on the start of the chosen minute.
                calendar.set(Calendar.SECOND, 0);
                activity.travelToTime(calendar.getTimeInMillis());
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }
}
