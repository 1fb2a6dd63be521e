package sybeto.huozhu.core.utils;

import android.os.SystemClock;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * A row tap listener that ignores a tap coming within MIN_CLICK_DELAY_TIME of the last one it took.
 */
public abstract class NoDoubleItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    private long lastClickTime = -NoDoubleClickListener.MIN_CLICK_DELAY_TIME;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= NoDoubleClickListener.MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            OnNoDoubleItemClickListener(adapter, view, position);
        }
    }

    public abstract void OnNoDoubleItemClickListener(BaseQuickAdapter adapter, View view, int position);
}
