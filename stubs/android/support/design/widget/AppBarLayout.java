/*
 * Stand-in for com.android.support:design's AppBarLayout, which no registry here serves. The served
 * SmartRefreshLayout 2.x links this type when it attaches; the module has no AppBarLayout, so only the
 * listener type and its registration exist here.
 */
package android.support.design.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class AppBarLayout extends LinearLayout {

    public AppBarLayout(Context context) {
        super(context);
    }

    /** This stand-in never moves, so it never reports an offset. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
