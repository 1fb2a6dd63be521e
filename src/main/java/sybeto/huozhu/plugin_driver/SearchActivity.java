/*
 * Shows a search screen that focuses the text field and opens the keyboard shortly after start. It
 * posts the typed text to the driver list endpoint in ApiUtils when the keyboard's search action
 * fires or the list is pulled to refresh. The request also carries a kind value taken from the
 * launching intent. Each successful reply replaces the recycler's rows and shows or hides an
 * empty-result label, and the cancel button closes the screen.
 */
package sybeto.huozhu.plugin_driver;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.plugin_driver.model.CollectDriverListModel;
import sybeto.huozhu.plugin_driver.model.MyDriverModel;
import sybeto.huozhu.plugin_driver.utils.ApiUtils;
import sybeto.huozhu.plugin_driver.utils.GlideHelper;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.edittext)
    EditText et;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.refresh)
    SmartRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.empty_tv)
    TextView empty_tv;

    BaseQuickAdapter<CollectDriverListModel, BaseViewHolder> adapter;
    /**
     * Kind code sent with every request. initView sets it once to the intent's "select" extra plus
     * one, so a missing extra yields 1 and an extra of 2 yields 3.
     */
    int select;
    /**
     * The adapter is built over this same list instance, so clearing it in onSuccess also empties
     * the adapter's rows.
     */
    List<CollectDriverListModel> list = new ArrayList<>();

    @Override
    public int getResId() {
        return R.layout.plugin_driver_search_layout;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    /**
     * 隐藏软键盘
     */
    public void hideSoftKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void initView() {
        select = getIntent().getIntExtra("select", 0) + 1;
        // Focus and the keyboard wait 100 ms, posted on the decor view, so the window is in place
        // before showSoftInput is asked. A missing input service skips both steps.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    et.requestFocus();
                    imm.showSoftInput(et, 0);
                }
            }
        }, 100);
        // Load-more stays off. Every search or pull-to-refresh replaces the whole result set, and
        // the request sends empty page fields.
        mSwipeRefresh.setEnableLoadMore(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a query and is consumed. Other actions
                // return false, so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideSoftKeyboard(SearchActivity.this);
                    getData();
                    return true;
                }
                return false;
            }
        });
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the shared list and fills each row from the plugin_driver_collect_item
        // layout.
        mRecycler.setAdapter(adapter = new BaseQuickAdapter<CollectDriverListModel, BaseViewHolder>(R.layout.plugin_driver_collect_item, list) {
            @Override
            protected void convert(BaseViewHolder helper, CollectDriverListModel item) {
                GlideHelper.displayCricleImage(SearchActivity.this, item.getPic(), helper.getView(R.id.head));
                helper.setText(R.id.chepai, item.getPlate_number());
                helper.setText(R.id.name, item.getName());
                // Type and length are passed to their lookups minus one, so a type of 1 asks
                // getCarType for entry 0 and a length of 3 asks getCarLength for entry 2.
                helper.setText(R.id.car_type, item.getCarType(item.getType() - 1));
                helper.setText(R.id.car_type_detail, item.getCarLength(item.getLength() - 1));
                // star images come from the host app's resources
                switch (item.getAssess()) {
                    // Only assess values 1 to 5 set an image. Any other value clears the star view.
                    case 1:
                        helper.setImageResource(R.id.star, 2131165448);
                        break;
                    case 2:
                        helper.setImageResource(R.id.star, 2131165449);
                        break;
                    case 3:
                        helper.setImageResource(R.id.star, 2131165450);
                        break;
                    case 4:
                        helper.setImageResource(R.id.star, 2131165451);
                        break;
                    case 5:
                        helper.setImageResource(R.id.star, 2131165452);
                        break;
                    default:
                        helper.setImageResource(R.id.star, 0);
                        break;
                }
            }
        });
        adapter.bindToRecyclerView(mRecycler);
        mSwipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the no-more-data flag, then reruns the search with whatever text the
                // field holds now.
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });
    }

    private void getData() {
        // Posts the search. Kind is the shifted select value and search is the field text at call
        // time, while type, page and pageSize go as empty strings.
        OkGo.<MyDriverModel>post(ApiUtils.collectDriverList)
                .params("kind", select + "")
                .params("type", "")
                .params("search", et.getText().toString())
                .params("page", "")
                .params("pageSize", "")
                .execute(new AesCallBack<MyDriverModel>(this, false) {
                    @Override
                    public void onStart(Request<MyDriverModel, ? extends Request> request) {
                        super.onStart(request);
                        // Stops the refresh indicator as soon as the request starts, with no
                        // delay.
                        mSwipeRefresh.finishRefresh(0);
                    }

                    @Override
                    public void onError(Response<MyDriverModel> response) {
                        super.onError(response);
                        // Reports the refresh as failed, but only once the adapter exists.
                        if (adapter != null)
                            mSwipeRefresh.finishRefresh(false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after either success or error, ending the refresh and then calling
                        // the base activity's onProgressEnd.
                        mSwipeRefresh.finishRefresh(0);
                        onProgressEnd();
                    }

                    @Override
                    public void onSuccess(Response<MyDriverModel> response) {
                        if (adapter != null) {
                            // A zero-length result shows the empty label, and one or more rows
                            // hide it.
                            if (response.body().getList().size() <= 0) {
                                empty_tv.setVisibility(View.VISIBLE);
                            } else {
                                empty_tv.setVisibility(View.GONE);
                            }
                            // Old rows are cleared and the recycler is notified before appending,
                            // so a new search replaces the previous results instead of extending
                            // them. For example, 5 old rows and 3 new ones leave 3.
                            list.clear();
                            adapter.notifyDataSetChanged();
                            adapter.addData(response.body().getList());
                        }
                    }
                });
    }
}
