// Stand-in for AppCompat's Toolbar.OnMenuItemClickListener.
package widget;

public interface ToolbarItemListener {
}
