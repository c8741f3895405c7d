// Stand-in for a scroll-state listener of the support widgets.
package widget;

public interface StateListener {
    void onStateChanged(int state);

    void onScrollStateChanged(int scrollState);

    void onPageScrolled(int position, float positionOffset);
}
