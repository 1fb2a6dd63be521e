package sybeto.huozhu.plugin_driver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tabs of a SlidingTabLayout, with a bar under the selected tab that moves with the pager.
 */
public class SlidingTabStrip extends LinearLayout {
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    /** 0: the bar spans the whole tab. */
    private int indicatorWidth;
    /** Whether a bar narrower than its tab stands in the middle of it rather than at its left. */
    private boolean balanced;
    private int selectedPosition;
    private float selectionOffset;

    SlidingTabStrip(Context context) {
        super(context);
        setWillNotDraw(false);
        indicatorPaint.setColor(Color.parseColor("#FF6820"));
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
    }

    void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
        invalidate();
    }

    /** Centres the bar under its tab. */
    public void setTabTripBalanceStatement() {
        balanced = true;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = getChildAt(selectedPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = getChildAt(selectedPosition + 1);
        if (selectionOffset > 0 && next != null) {
            left += selectionOffset * (next.getLeft() - left);
            right += selectionOffset * (next.getRight() - right);
        }
        if (indicatorWidth > 0 && indicatorWidth < right - left) {
            if (balanced) {
                left = (left + right - indicatorWidth) / 2;
            }
            right = left + indicatorWidth;
        }
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), indicatorPaint);
    }
}
