// Stand-in for a pager's page-change callback (ViewPager.OnPageChangeListener): state changes and scroll offsets.
package widget;

public interface StateListener {
    void onStateChanged(int state);

    void onScrollStateChanged(int scrollState);

    void onPageScrolled(int position, float positionOffset);
}
