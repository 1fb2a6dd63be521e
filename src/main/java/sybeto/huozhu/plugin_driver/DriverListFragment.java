/*
 * Shows one paged list of drivers, fetched by POSTing kind (parentIndx), type (index), an empty
 * search, page and a page size of 10 to ApiUtils.collectDriverList. Each result becomes a row with
 * photo, plate, name, vehicle type, length and star rating. Every reload path sets page to 1 and
 * calls getData: initView, pull-to-refresh, the long-press dialog callback, a matching
 * onActivityResult, becoming visible after the first successful load, and a matching
 * DriverListRefEvent2. Load-more increments page first, and the response callbacks roll it back on
 * failure or on an empty page.
 */
package sybeto.huozhu.plugin_driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sybeto.huozhu.core.BaseFragment;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.NoDoubleItemClickListener;
import sybeto.huozhu.plugin_driver.model.CollectDriverListModel;
import sybeto.huozhu.plugin_driver.model.DriverListRefEvent2;
import sybeto.huozhu.plugin_driver.model.MyDriverModel;
import sybeto.huozhu.plugin_driver.utils.ApiUtils;
import sybeto.huozhu.plugin_driver.utils.DiaUtils;
import sybeto.huozhu.plugin_driver.utils.GlideHelper;

public class DriverListFragment extends BaseFragment {
    @BindView(R.id.invoice_list_recycler)
    RecyclerView mOrderListRecycler;
    @BindView(R.id.mSwipeRefresh)
    SmartRefreshLayout mSwipeRefresh;
    /**
     * Sent as the "kind" parameter and compared with the DriverListRefEvent2 index; set from the
     * "parentIndx" argument in initView.
     */
    private String parentIndx="";

    /**
     * Request code that onActivityResult checks; only results for this code trigger a reload.
     */
    private static final int start_details = 22;

    @Override
    public int getResId() {
        return R.layout.plugin_driver_main_list;
    }
    private void startDetails(String orderId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for this request code reloads from page 1, whatever the result code is.
        if (requestCode == start_details) {
            page = 1;
            getData();
        }
    }

    /**
     * Backing list of the adapter: onSuccess clears it for page 1, and addData appends each later
     * page to it.
     */
    List<CollectDriverListModel> myOrderModels = new ArrayList<>();
    @Override
    public void initView() {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // it is already active.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mOrderListRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //订单列表初始化
        adapter = new BaseQuickAdapter<CollectDriverListModel, BaseViewHolder>(R.layout.plugin_driver_collect_item, myOrderModels) {
            @Override
            protected void convert(BaseViewHolder helper, CollectDriverListModel item) {
                GlideHelper.displayCricleImage(DriverListFragment.this.getContext(),item.getPic(),helper.getView(R.id.head));
                helper.setText(R.id.chepai,item.getPlate_number());
                helper.setText(R.id.name,item.getName());
                // Type and length are passed minus one, so a type of 1 becomes index 0 in
                // getCarType.
                helper.setText(R.id.car_type,item.getCarType(item.getType()-1));
                helper.setText(R.id.car_type_detail,item.getCarLength(item.getLength()-1));
                // Ratings 1 to 5 pick a star image; any other value, including 0, sets resource 0
                // and leaves the image empty.
                switch (item.getAssess()){
                    case 1:helper.setImageResource(R.id.star,R.mipmap.star1);break;
                    case 2:helper.setImageResource(R.id.star,R.mipmap.star2);break;
                    case 3:helper.setImageResource(R.id.star,R.mipmap.star3);break;
                    case 4:helper.setImageResource(R.id.star,R.mipmap.star4);break;
                    case 5:helper.setImageResource(R.id.star,R.mipmap.star5);break;
                    default:helper.setImageResource(R.id.star,0);break;
                }
            }
        };
        // Binding to the RecyclerView must come before setEmptyView with a layout id, because that
        // layout is inflated into the bound RecyclerView.
        adapter.bindToRecyclerView(mOrderListRecycler);
        adapter.setEmptyView(R.layout.plugin_driver_empty_view);
        adapter.setOnItemClickListener(new NoDoubleItemClickListener() {
            @Override
            public void OnNoDoubleItemClickListener(BaseQuickAdapter adapter, View view, int position) {
               if(myOrderModels.size()==0||position<0)return;

            }
        });
        adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast needs the host activity to be OutMainActivity. After the dialog calls
                // back, the list reloads from page 1.
                DiaUtils.showDellSijiDia((OutMainActivity)getActivity(), myOrderModels.get(position).getDriver_id(), parentIndx,new DiaUtils.DiaCallBack() {
                    @Override
                    public void callBack(int value) {
                      page = 1;
                      getData();
                    }
                });
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        // getArguments must be non-null, so the fragment has to be built through newInstance. The
        // int becomes a string: 18 gives "18", and 0 becomes "" so the all tab sends an empty
        // type.
        index=getArguments().getInt("index")+"";
        parentIndx=getArguments().getString("parentIndx");
        if(index.equals("0"))index="";
        // Content stays usable during refresh and load, and load-more also fires when the list
        // does not fill the screen.
        mSwipeRefresh.setEnableFooterFollowWhenLoadFinished(false);
        mSwipeRefresh.setDisableContentWhenLoading(false);
        mSwipeRefresh.setDisableContentWhenRefresh(false);
        mSwipeRefresh.setEnableLoadMore(true);
        mSwipeRefresh.setEnableLoadMoreWhenContentNotFull(true);
        mSwipeRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; onError or an empty response moves it
                // back.
                page++;
                getData();
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clears a no-more-data footer left by an earlier empty page so load-more works
                // again.
                refreshLayout.setNoMoreData(false);
                getData();
            }
        });
        page = 1;
        getData();
    }


    @Override
    protected void loadData() {

    }

    /**
     * 1-based page number shared by every caller of getData and by the response callbacks.
     */
    private int page = 1;
    BaseQuickAdapter<CollectDriverListModel, BaseViewHolder> adapter;
    private String index="";
    /**
     * Stays true until the first successful response, so a visibility change before then does not
     * start a second request.
     */
    boolean firstOpen=true;
    private void getData() {
        // Paired with onProgressEnd in onFinish.
        onProgressStart();
        OkGo.<MyDriverModel>post(ApiUtils.collectDriverList)
                .params("kind", parentIndx)
                .params("type", index)
                .params("search", "")
                .params("page", page)
                .params("pageSize", "10")
                .execute(new AesCallBack<MyDriverModel>(getActivity(), false) {
                    @Override
                    public void onStart(Request<MyDriverModel, ? extends Request> request) {
                        super.onStart(request);
                        // Closes the refresh header as soon as the request starts; onFinish closes
                        // it again once the request ends.
                        mSwipeRefresh.finishRefresh(0);
                    }

                    @Override
                    public void onError(Response<MyDriverModel> response) {
                        super.onError(response);
                        if (adapter != null) {
                            // Undoes the page increment from onLoadMore and ends both footer and
                            // header with a failure state. A failed first page stays at 1.
                            if (page != 1)
                                page--;
                            mSwipeRefresh.finishLoadMore(false);
                            mSwipeRefresh.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        mSwipeRefresh.finishRefresh(0);
                        onProgressEnd();
                    }

                    @Override
                    public void onSuccess(Response<MyDriverModel> response) {
                        if (adapter != null) {
                            firstOpen=false;
                            if (page == 1) {
                                // Page 1 replaces the list instead of adding to it.
                                myOrderModels.clear();
                            }
                            adapter.addData(response.body().getList());
                            // An empty page shows the no-more-data footer and moves page back, so
                            // after an empty page 3 the counter is 2 and the next load-more asks
                            // for page 3 again.
                            if (response.body().getList().size() == 0) {
                                mSwipeRefresh.finishLoadMoreWithNoMoreData();
                                if (page != 1)
                                    page--;
                            } else {
                                mSwipeRefresh.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    /**
     * Stores both values as arguments, which initView reads back.
     */
    public static DriverListFragment newInstance(String parentIndx, int index) {
        Bundle bundle = new Bundle();
        DriverListFragment fragment = new DriverListFragment();
        bundle.putString("parentIndx", parentIndx);
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once data has loaded, each time this page is reported visible it reloads from page 1.
        if(!firstOpen){
            if(isVisibleToUser){
               page=1;
               getData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView so a destroyed view gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefEvent(DriverListRefEvent2 event) {
        LogUtils.e("indxe==="+index);
        // Only the all tab (index "") of the fragment group whose parentIndx equals the event
        // index reloads.
        if(index.equals("")&&event.getIndex().equals(parentIndx))
        {
            page=1;
            getData();
        }
    }

}
