// Stand-in for AppCompat Toolbar's listener on its menu view: items go on to the toolbar.
package widget;

import androidx.appcompat.widget.Toolbar;

public class ToolbarItemForwarder implements ActionItemListener {
    public final Toolbar toolbar;

    public ToolbarItemForwarder(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
