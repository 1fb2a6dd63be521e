/*
 * Replacement for JTabLayout (com.liang.widget), which no registry here serves: a tab bar for a
 * ViewPager, handed on to the module's own SlidingTabLayout, which does the same work.
 */
package com.liang.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import sybeto.huozhu.plugin_driver.view.SlidingTabLayout;

public class JTabLayout extends SlidingTabLayout {

    public JTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** One tab per page title, sharing the width; a tap selects the page, and the bar follows it. */
    public void setupWithViewPager(ViewPager viewPager) {
        setDistributeEvenly(true);
        setViewPager(viewPager);
    }
}
