/*
 * Fills the activity's recycler and tvAddAll fields from views found under a source view and sets
 * them back to null in unbind.
 */
package sybeto.huozhu.plugin_driver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the rows list and the add-all button of AddDriverActivity. A missing view or a view of the
 * wrong type throws.
 */
public class AddDriverActivity_ViewBinding implements Unbinder {
    private AddDriverActivity target;

    @UiThread
    public AddDriverActivity_ViewBinding(AddDriverActivity target) {
        // Searching the decor view covers the whole window, including the frame BaseActivity
        // inflates around the screen layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddDriverActivity_ViewBinding(AddDriverActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.tvAddAll = Utils.findRequiredViewAsType(source, R.id.tv_add_all, "field 'tvAddAll'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddDriverActivity target = this.target;
        // unbind works once: target is set to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.tvAddAll = null;
    }
}
