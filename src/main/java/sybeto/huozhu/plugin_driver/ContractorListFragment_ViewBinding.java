/*
 * Binds ContractorListFragment's RecyclerView and SmartRefreshLayout from the fragment's root view
 * and clears them on unbind, throwing IllegalStateException if unbind runs a second time.
 */
package sybeto.huozhu.plugin_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ContractorListFragment_ViewBinding implements Unbinder {
    private ContractorListFragment target;

    /**
     * Needs the inflated root as source; a missing id or a view of the wrong type makes the lookup
     * fail.
     */
    @UiThread
    public ContractorListFragment_ViewBinding(ContractorListFragment target, View source) {
        this.target = target;

        target.recyclerDriver = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerDriver'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContractorListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerDriver = null;
        target.refresh = null;
    }
}
