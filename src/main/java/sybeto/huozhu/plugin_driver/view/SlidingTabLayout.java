/*
 * setViewPager wires everything: it stores the pager, removes old tabs, adds a page listener and
 * builds one tab per adapter page, so the pager must already have its adapter. setCustomTabView
 * and setDistributeEvenly must be called before setViewPager, because their values are read only
 * while the tabs are built. During a swipe the listener moves the strip's bar and scrolls the bar
 * so the current tab's left edge follows. Selecting a page sets each tab's selected state.
 */
package sybeto.huozhu.plugin_driver.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab bar of a ViewPager: one tab per page title, a tap selects the page, and the strip below marks
 * the selected tab and follows the pager. Its only child is the SlidingTabStrip holding the tabs.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final SlidingTabStrip tabStrip;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private ViewPager viewPager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport lets the strip stretch to the view's width, which the equal-width weights
        // need when the tabs together are narrower than the screen.
        setFillViewport(true);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Each tab is inflated from layoutResId and its title set on the TextView textViewId. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /** Tabs share the width equally instead of wrapping their titles. */
    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** Width of the selection mark in pixels; 0 marks the whole tab. */
    public void setTabStripWidth(int width) {
        tabStrip.setIndicatorWidth(width);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        tabStrip.removeAllViews();
        // Call this once per pager, since each call adds another listener.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the left page and positionOffset is the fraction toward the next;
                // position 1 with offset 0.25 is a quarter of the way from page 1 to page 2.
                tabStrip.onViewPagerPageChanged(position, positionOffset);
                View tab = tabStrip.getChildAt(position);
                if (tab != null) {
                    // The scroll follows the tab's left edge plus the same fraction of its width:
                    // a tab at 200 px that is 120 px wide, at offset 0.5, scrolls to 260.
                    scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()), 0);
                }
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        populateTabStrip();
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView;
            TextView title;
            // textViewId must name a TextView in the custom layout, because its text is set
            // without a null check. Without a custom layout, a plain centred TextView fills the
            // strip's height.
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                title = tabView.findViewById(tabViewTextViewId);
            } else {
                title = new TextView(getContext());
                title.setGravity(Gravity.CENTER);
                title.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                tabView = title;
            }
            if (distributeEvenly) {
                // Both kinds of tab carry LinearLayout params at this point: the default tab sets
                // them itself, and an inflated tab gets them from the strip passed as parent.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = 0;
                params.weight = 1;
            }
            title.setText(adapter.getPageTitle(i));
            final int position = i;
            // position is copied into a final local so each listener selects its own page; the
            // resulting page change reaches selectTab through onPageSelected.
            tabView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabStrip.addView(tabView);
        }
        // Marks the pager's current page right after building, because onPageSelected does not
        // fire for the page already shown.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        // Offset 0 puts the bar fully under the tab, ending any part-way position left by a swipe.
        tabStrip.onViewPagerPageChanged(position, 0);
    }
}
