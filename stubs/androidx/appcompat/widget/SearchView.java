// Stand-in for AndroidX SearchView: a row holding the query field.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import app.compass.DispatchTask;

public class SearchView extends LinearLayout {
    public final SearchAutoComplete query;

    public SearchView(Context context) {
        super(context);
        query = new SearchAutoComplete(context);
        addView(query);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        /** A keyboard request waiting to be shown. */
        public boolean i;

        public SearchAutoComplete(Context context) {
            super(context);
        }

        /** Shows the keyboard on the next frame, or hides it now. */
        public void setImeVisibility(boolean visible) {
            i = visible;
            if (visible) {
                post(new DispatchTask(this, 13));
            } else {
                getContext().getSystemService(android.view.inputmethod.InputMethodManager.class).hideSoftInputFromWindow(getWindowToken(), 0);
            }
        }
    }
}
