/*
 * Assigns DriverListFragment's RecyclerView and SmartRefreshLayout fields by finding their ids in
 * the given view; Utils.findRequiredViewAsType throws when a view is missing or has the wrong
 * type. unbind sets both fields back to null and throws if it is called a second time, because it
 * clears target on the first call.
 */
package sybeto.huozhu.plugin_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DriverListFragment_ViewBinding implements Unbinder {
    private DriverListFragment target;

    @UiThread
    public DriverListFragment_ViewBinding(DriverListFragment target, View source) {
        this.target = target;

        target.mOrderListRecycler = Utils.findRequiredViewAsType(source, R.id.invoice_list_recycler, "field 'mOrderListRecycler'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DriverListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderListRecycler = null;
        target.mSwipeRefresh = null;
    }
}
