/*
 * Lists the user's carriers of one type in a pull-to-refresh RecyclerView. They are fetched in a
 * single request of up to 1024 entries with an empty search. The type comes from the newInstance
 * argument and is sent as carrier_type. getData replaces the whole list on each success and is
 * called on first display, on pull-down, after a long-press delete dialog, and by
 * AddContractorActivity after a search.
 */
package sybeto.huozhu.plugin_driver;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import sybeto.huozhu.core.BaseFragment;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.plugin_driver.model.PushDriverModel;
import sybeto.huozhu.plugin_driver.model.PushDriverModelWrap;
import sybeto.huozhu.plugin_driver.utils.ApiUtils;
import sybeto.huozhu.plugin_driver.utils.DiaUtils;

/**
 * describe：承运人列表
 */

public class ContractorListFragment extends BaseFragment {
	@BindView(R.id.recycler)
	RecyclerView           recyclerDriver;
	@BindView(R.id.refresh)
	SmartRefreshLayout     refresh;
	/**
	 * Set from the arguments in initView and sent unchanged as carrier_type.
	 */
	private   int          index         = 0;
	BaseQuickAdapter       adapter;
	List<PushDriverModel> pushDriverModels = new ArrayList<>();

	/**
	 * Stores the type in the arguments so initView can read it back; a fragment built without this
	 * method has no arguments, and initView would fail on getArguments().
	 */
	public static ContractorListFragment newInstance(int index) {
		Bundle args = new Bundle();
		ContractorListFragment fragment = new ContractorListFragment();
		args.putInt("index", index);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getResId() {
		return R.layout.plugin_driver_fragment_contractor;
	}


	@Override
	public void initView() {
		index = getArguments().getInt("index");
		recyclerDriver.setAdapter(adapter = new BaseQuickAdapter<PushDriverModel, BaseViewHolder>(R.layout.plugin_driver_item_choose_contractor, pushDriverModels) {
			@Override
			protected void convert(BaseViewHolder helper, PushDriverModel item) {
				helper.setText(R.id.company_name, item.getEnterprise_name());
				// An empty name falls back to a fixed default label.
				helper.setText(R.id.contact, "联系人：" + (StringUtils.isEmpty(item.getName()) ? "货运宝用户" : item.getName()));
				helper.setText(R.id.phone, "电话：" + item.getMobile());
			}
		});
		adapter.bindToRecyclerView(recyclerDriver);
		//需要设置无数据时的占位图
		//需要设置为该RecyclerView设置的adapter，否则不生效
		View empty = View.inflate(getContext(), R.layout.plugin_driver_empty_textview, null);
		adapter.setEmptyView(empty);
		adapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
				// Offers deletion of the pressed carrier by its id; the callback reloads the list
				// whatever result it receives, and returning true consumes the long press.
				DiaUtils.showDellCarrierDia((BaseActivity) getActivity(), pushDriverModels.get(position).getCarrier_id(), new DiaUtils.DiaCallBack() {
					@Override
					public void callBack(int result) {
						getData();
					}
				});
				return true;
			}
		});
		getData();
		// Only pull-down refresh is used; with a single large page there is nothing more to load.
		refresh.setEnableRefresh(true);
		refresh.setEnableLoadMore(false);
		refresh.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				getData();
			}
		});
	}

	public void getData() {
		OkGo.<PushDriverModelWrap>post(ApiUtils.myCarrierList)
				.params("search", "")
				.params("page", "1")
				.params("carrier_type", index)
				.params("pageSize", "1024")
				.execute(new AesCallBack<PushDriverModelWrap>(getContext(), false) {
					@Override
					public void onStart(Request<PushDriverModelWrap, ? extends Request> request) {
						super.onStart(request);
						onProgressStart();
					}

					@Override
					public void onSuccess(Response<PushDriverModelWrap> response) {
						super.onSuccess(response);
						// Clears before adding so a reload replaces rather than appends;
						// finishRefresh is called even when the load came from initView or the
						// delete dialog.
						pushDriverModels.clear();
						pushDriverModels.addAll(response.body().getList());
						adapter.notifyDataSetChanged();
						refresh.finishRefresh(true);
					}

					@Override
					public void onError(Response<PushDriverModelWrap> response) {
						super.onError(response);
						// A failed load keeps the previous rows and marks the refresh as failed.
						refresh.finishRefresh(false);
					}

					@Override
					public void onFinish() {
						super.onFinish();
						onProgressEnd();
					}
				});
	}


	@Override
	protected void loadData() {

	}

	@Override
	protected BasePresenter initPresenter() {
		return null;
	}


}
