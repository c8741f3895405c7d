// Stand-in for AndroidX SearchView: a row holding the query field.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public final SearchAutoComplete query;

    public SearchView(Context context) {
        super(context);
        query = new SearchAutoComplete(context);
        addView(query);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        // A keyboard request waiting to be shown.
        public boolean hasPendingShowSoftInputRequest;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
