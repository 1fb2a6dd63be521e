/*
 * Finds MainDriverActivity's SlidingTabLayout and ViewPager by id in the given view and assigns
 * them to its fields; Utils.findRequiredViewAsType throws if either view is missing or has the
 * wrong type. unbind sets both fields back to null and throws on a second call, because the first
 * call clears target.
 */
package sybeto.huozhu.plugin_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sybeto.huozhu.plugin_driver.view.SlidingTabLayout;

public class MainDriverActivity_ViewBinding implements Unbinder {
    private MainDriverActivity target;

    @UiThread
    public MainDriverActivity_ViewBinding(MainDriverActivity target, View source) {
        this.target = target;

        target.mListTabLayout = Utils.findRequiredViewAsType(source, R.id.main_list_tabLayout, "field 'mListTabLayout'", SlidingTabLayout.class);
        target.mListViewPager = Utils.findRequiredViewAsType(source, R.id.main_list_view_pager, "field 'mListViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListTabLayout = null;
        target.mListViewPager = null;
    }
}
