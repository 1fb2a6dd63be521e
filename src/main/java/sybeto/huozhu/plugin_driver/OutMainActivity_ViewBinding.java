/*
 * Finds OutMainActivity's tab layout, ViewPager and search layout by id and assigns them to its
 * fields; Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. The
 * one-argument constructor searches the window's decor view. unbind sets all three fields back to
 * null and throws on a second call, because the first call clears target.
 */
package sybeto.huozhu.plugin_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sybeto.huozhu.plugin_driver.view.SlidingTabLayout;

public class OutMainActivity_ViewBinding implements Unbinder {
    private OutMainActivity target;

    @UiThread
    public OutMainActivity_ViewBinding(OutMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OutMainActivity_ViewBinding(OutMainActivity target, View source) {
        this.target = target;

        target.mListTabLayout = Utils.findRequiredViewAsType(source, R.id.main_list_tabLayout, "field 'mListTabLayout'", SlidingTabLayout.class);
        target.mListViewPager = Utils.findRequiredViewAsType(source, R.id.main_list_view_pager, "field 'mListViewPager'", ViewPager.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OutMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListTabLayout = null;
        target.mListViewPager = null;
        target.search_layout = null;
    }
}
