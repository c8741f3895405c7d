// Stand-in for AppCompat's toolbar item listener: items go to the screen's window callback.
package host;

import widget.ToolbarItemListener;

public class ToolbarMenuListener implements ToolbarItemListener {
    public final DelegateImpl owner;

    public ToolbarMenuListener(DelegateImpl owner) {
        this.owner = owner;
    }
}
