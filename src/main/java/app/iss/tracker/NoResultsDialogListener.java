/*
 * Closes a no-results dialog on any button press, choosing how by the type code: 0 cancels it, 1
 * dismisses it, and any other value logs the close before dismissing.
 */
package app.iss.tracker;

import android.content.DialogInterface;
import android.util.Log;

import search.NoSearchResultsDialog;

public final class NoResultsDialogListener implements DialogInterface.OnClickListener {
    public final int type;

    public NoResultsDialogListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0:
                // Unlike dismiss, cancel first notifies any cancel listener attached to the
                // dialog.
                dialog.cancel();
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                Log.d(NoSearchResultsDialog.TAG, "No search results Dialog closed");
                dialog.dismiss();
                break;
        }
    }
}
