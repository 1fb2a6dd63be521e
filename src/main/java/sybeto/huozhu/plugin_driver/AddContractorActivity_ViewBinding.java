/*
 * Binds AddContractorActivity's tab layout and view pager to views found under a source view,
 * which is the window's decor view when only the activity is given. unbind clears both fields; a
 * second unbind throws IllegalStateException because target is nulled on the first call.
 */
package sybeto.huozhu.plugin_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liang.widget.JTabLayout;

public class AddContractorActivity_ViewBinding implements Unbinder {
    private AddContractorActivity target;

    @UiThread
    public AddContractorActivity_ViewBinding(AddContractorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddContractorActivity_ViewBinding(AddContractorActivity target, View source) {
        this.target = target;

        // The lookup fails with an exception if the id is missing or the view is not of the
        // requested type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", JTabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddContractorActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewpager = null;
    }
}
