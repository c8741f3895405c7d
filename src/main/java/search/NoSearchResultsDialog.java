/*
 * Builds the alert shown when a search matches nothing: a title, a message and a single OK button
 * whose click goes to a NoResultsDialogListener of kind 2, with no cancel button.
 */
package search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import app.iss.tracker.NoResultsDialogListener;
import com.drameto.sky.view.sky.app.R;

/**
 * Says that nothing matched the search.
 */
public final class NoSearchResultsDialog extends DialogFragment {
    public static final String TAG = "NoSearchResultsDialog";

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.search_no_results)
                .setMessage(R.string.search_no_results_message)
                .setPositiveButton(android.R.string.ok, new NoResultsDialogListener(2)).create();
    }
}
