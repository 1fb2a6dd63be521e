/*
 * Each screen's onCreate runs in a fixed order: it registers the activity, builds the shared
 * frame, inflates the subclass layout into base_content, finds the title views, binds fields, then
 * calls initPresenter() and initView(). Subclasses can therefore use their bound views and the
 * title getters from initView(). onDestroy undoes the registration. onProgressStart and
 * onProgressEnd work as a counter pair, and the indicator hides only when every start has been
 * matched by an end.
 */
package sybeto.huozhu.core;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import sybeto.huozhu.core.utils.AppUtils;
import sybeto.huozhu.plugin_driver.R;

/**
 * Base of every screen: puts the screen's layout under the core title bar, binds its views, and
 * keeps the screen in AppUtils.activities while it lives.
 */
public abstract class BaseActivity extends FragmentActivity {
    /**
     * Set to this activity at the start of onCreate and null before then.
     */
    protected Context context;
    private View title_layout;
    private TextView center_txt;
    private ImageView right_img;
    private TextView right_txt;
    private View progress;
    /** Requests still running; the loading indicator shows while any is. */
    private int progressCount;

    public abstract int getResId();

    public abstract void initView();

    public abstract BasePresenter initPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppUtils.activities.add(this);
        setContentView(R.layout.core_base_activity);
        // The subclass layout must be in place before ButterKnife.bind, because the binder looks
        // views up in the window and throws when a required one is missing.
        getLayoutInflater().inflate(getResId(), findViewById(R.id.base_content), true);
        title_layout = findViewById(R.id.title_layout);
        center_txt = findViewById(R.id.center_txt);
        right_img = findViewById(R.id.right_img);
        right_txt = findViewById(R.id.right_txt);
        progress = findViewById(R.id.base_progress);
        // The back view stays hidden until a screen shows it.
        findViewById(R.id.title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // bind searches the window's decor view, as AddDriverActivity_ViewBinding shows, so both
        // the frame and the screen layout are found. It runs before initPresenter and initView so
        // that both can use bound fields. The presenter that initPresenter returns is not kept.
        ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        AppUtils.activities.remove(this);
        super.onDestroy();
    }

    public View getTitle_layout() {
        return title_layout;
    }

    public TextView getCenter_txt() {
        return center_txt;
    }

    public ImageView getRight_img() {
        return right_img;
    }

    public TextView getRight_txt() {
        return right_txt;
    }

    public void onProgressStart() {
        progressCount++;
        progress.setVisibility(View.VISIBLE);
    }

    public void onProgressEnd() {
        // Clamping at zero keeps a surplus end from breaking the next pair. From 0, an extra end
        // stays at 0; a start gives 1 and shows the indicator; the matching end gives 0 and hides
        // it. Without the clamp the count would go -1, then 0, then -1, and the indicator would
        // stay visible.
        progressCount = Math.max(0, progressCount - 1);
        if (progressCount == 0) {
            progress.setVisibility(View.GONE);
        }
    }
}
