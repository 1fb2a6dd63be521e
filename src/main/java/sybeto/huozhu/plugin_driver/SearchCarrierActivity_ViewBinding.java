/*
 * Binds SearchCarrierActivity's list, search field, delete icon and refresh layout by id from a
 * source view, each cast to its field's type. unbind clears the four fields and drops the activity
 * reference, and it can run only once.
 */
package sybeto.huozhu.plugin_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchCarrierActivity_ViewBinding implements Unbinder {
    private SearchCarrierActivity target;

    @UiThread
    public SearchCarrierActivity_ViewBinding(SearchCarrierActivity target) {
        // Falls back to the window's decor view as the search root, so binding must follow setting
        // the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchCarrierActivity_ViewBinding(SearchCarrierActivity target, View source) {
        this.target = target;

        // Required lookups fail when an id is absent or holds a view of another type.
        target.recyelerList = Utils.findRequiredViewAsType(source, R.id.recyelerList, "field 'recyelerList'", RecyclerView.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", EditText.class);
        target.searchDelete = Utils.findRequiredViewAsType(source, R.id.search_delete, "field 'searchDelete'", ImageView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchCarrierActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, since target is nulled on the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyelerList = null;
        target.edittext = null;
        target.searchDelete = null;
        target.refresh = null;
    }
}
