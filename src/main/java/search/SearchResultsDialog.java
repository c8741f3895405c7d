/*
 * Shows the matches held in adapter as a list dialog; a tap on a row or on Cancel goes to the same
 * DialogClickListener, built with this fragment and kind 1. A caller may set adapter and callback
 * before onCreate; otherwise onCreate supplies an empty adapter and the hosting activity.
 */
package search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import app.iss.tracker.DialogClickListener;
import catalog.SearchResult;
import com.drameto.sky.view.sky.app.R;

/**
 * Lists several search matches; the one picked goes to the callback.
 */
public final class SearchResultsDialog extends DialogFragment {
    public static final String TAG = "SearchResultsDialog";

    public interface Callback {
        void onResultSelected(String name, String type);
    }

    public ArrayAdapter<SearchResult> adapter;
    public Callback callback;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (adapter == null) adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1);
        // The cast throws ClassCastException when the hosting activity does not implement Callback
        // and no callback was set first.
        if (callback == null) callback = (Callback) getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        DialogClickListener listener = new DialogClickListener(this, 1);
        return new AlertDialog.Builder(getActivity()).setTitle(R.string.search_many_results)
                .setAdapter(adapter, listener).setNegativeButton(android.R.string.cancel, listener).create();
    }
}
