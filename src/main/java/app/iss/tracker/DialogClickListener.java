/*
 * Handles a dialog button press according to the type code fixed at construction. Type 0 casts the
 * target to ISSTrackerActivity and opens the system wireless settings. Any other type casts the
 * target to SearchResultsDialog, passes the tapped result's name and type to its callback unless
 * the negative button was pressed, and dismisses the dialog.
 */
package app.iss.tracker;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.drameto.sky.view.sky.app.ISSTracker.ISSTrackerActivity;

import search.SearchResultsDialog;
import catalog.SearchResult;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final Object target;

    /**
     * The target must be of the class that matches the type, because onClick casts it without
     * checking and a mismatch throws ClassCastException.
     */
    public DialogClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // Open the wireless settings
                ISSTrackerActivity activity = (ISSTrackerActivity) target;
                activity.activity.startActivity(
                        new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
                break;
            default:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    Log.d(SearchResultsDialog.TAG, "Many search results Dialog closed with cancel");
                } else {
                    SearchResultsDialog listener = (SearchResultsDialog) target;
                    // For a list dialog, which is the tapped position, and it is passed straight
                    // to the adapter as the item index.
                    SearchResult selected = (SearchResult) listener.adapter.getItem(which);
                    listener.callback.onResultSelected(selected.item.getName(), selected.type);
                }
                dialog.dismiss();
                break;
        }
    }
}
