/*
 * Search results live in carriers, which is also the adapter's backing list, so getData refills it
 * in place and then notifies the adapter. A search runs on the keyboard's search action or on
 * pull-to-refresh, and both post the field's text to ApiUtils.searchCarrier. The refresh indicator
 * is finished as succeeded on success and as failed on error. A tapped row passes its carrier id
 * to DiaUtils.showCarrierDia, and the dialog's result decides whether the screen closes with a
 * result.
 */
package sybeto.huozhu.plugin_driver;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.NoDoubleItemClickListener;
import sybeto.huozhu.plugin_driver.model.PushDriverModel;
import sybeto.huozhu.plugin_driver.model.PushDriverModelWrap;
import sybeto.huozhu.plugin_driver.utils.ApiUtils;
import sybeto.huozhu.plugin_driver.utils.DiaUtils;

/**
 * Searches the registered carriers by the typed text; tapping one asks to add it to my carriers.
 * Once added, the screen returns RESULT_OK with the carrier's type as "type" and closes.
 */
public class SearchCarrierActivity extends BaseActivity {
    /**
     * These fields are read in initView, which BaseActivity calls after ButterKnife.bind, so they
     * must be set by then.
     */
    RecyclerView recyelerList;
    EditText edittext;
    ImageView searchDelete;
    SmartRefreshLayout refresh;

    BaseQuickAdapter<PushDriverModel, BaseViewHolder> adapter;
    /**
     * Shared with the adapter. getData clears and refills this same list; assigning a new list
     * instead would leave the adapter showing the old rows.
     */
    List<PushDriverModel> carriers = new ArrayList<>();

    @Override
    public int getResId() {
        return R.layout.plugin_driver_activity_search_carrier;
    }

    @Override
    public void initView() {
        getCenter_txt().setText("添加承运人");
        // Assigning inside setAdapter keeps the adapter in the field, where getData needs it for
        // notifyDataSetChanged.
        recyelerList.setAdapter(adapter = new BaseQuickAdapter<PushDriverModel, BaseViewHolder>(R.layout.plugin_driver_item_choose_contractor, carriers) {
            @Override
            protected void convert(BaseViewHolder helper, PushDriverModel item) {
                helper.setText(R.id.company_name, item.getEnterprise_name());
                helper.setText(R.id.contact, "联系人：" + item.getName());
                helper.setText(R.id.phone, "电话：" + item.getMobile());
            }
        });
        // NoDoubleItemClickListener drops a second tap within MIN_CLICK_DELAY_TIME (1000 ms), so a
        // quick double tap opens one dialog.
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void OnNoDoubleItemClickListener(BaseQuickAdapter adapter, View view, int position) {
                // Captured before the dialog opens, so the callback still uses this carrier if a
                // later search refills the list.
                final PushDriverModel carrier = carriers.get(position);
                DiaUtils.showCarrierDia(SearchCarrierActivity.this, carrier.getCarrier_id(), new DiaUtils.DiaCallBack() {
                    @Override
                    public void callBack(int result) {
                        // 0: added; 1: refused, and the screen stays for another choice.
                        if (result == 0) {
                            Intent data = new Intent();
                            // The caller receives carrier_type as a String extra.
                            data.putExtra("type", carrier.getCarrier_type());
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    }
                });
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edittext.setText("");
            }
        });
        // Only the search action starts a request; returning false for other actions lets their
        // default handling run.
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getData();
                    return true;
                }
                return false;
            }
        });
        // Load-more is off because each search returns one list that replaces all rows.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    /** The carriers found replace the rows shown. */
    private void getData() {
        // The text is sent as typed, an empty field included. Rows change only on success, so a
        // failed search leaves the previous results on screen.
        OkGo.<PushDriverModelWrap>post(ApiUtils.searchCarrier)
                .params("search", edittext.getText().toString())
                .execute(new AesCallBack<PushDriverModelWrap>(this, false) {
                    @Override
                    public void onSuccess(Response<PushDriverModelWrap> response) {
                        super.onSuccess(response);
                        carriers.clear();
                        // addAll needs a non-null list in the server's data.
                        carriers.addAll(response.body().getList());
                        adapter.notifyDataSetChanged();
                        refresh.finishRefresh(true);
                    }

                    @Override
                    public void onError(Response<PushDriverModelWrap> response) {
                        // super shows the server's msg for a refusal and the generic
                        // network-failure text for anything else.
                        super.onError(response);
                        refresh.finishRefresh(false);
                    }
                });
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter: BaseActivity does not use the return value.
        return null;
    }
}
