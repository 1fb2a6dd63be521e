/*
 * Collects mobile numbers in an editable list of rows and submits them in one batch as drivers of
 * the kind chosen by the caller. Each row's text lives in an InputMobileModel in data, and only
 * the last row shows the add button. Tapping add checks the number locally, then with the server
 * through checkMobile, and on success appends a fresh empty row. The add-all button joins every
 * non-empty number with commas and posts them. On success it posts a DriverListRefEvent, sets
 * RESULT_OK and finishes.
 */
package sybeto.huozhu.plugin_driver;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.net.AesCallBack;
import sybeto.huozhu.core.utils.StringUtils;
import sybeto.huozhu.core.utils.ToastUtils;
import sybeto.huozhu.plugin_driver.model.DriverListRefEvent;
import sybeto.huozhu.plugin_driver.utils.ApiUtils;
import sybeto.huozhu.plugin_driver.utils.SoftKeyBoardListener;

/**
 * describe：添加司机
 */

public class AddDriverActivity extends BaseActivity {
	@BindView(R.id.recycler)
	RecyclerView    recycler;
	@BindView(R.id.tv_add_all)
	TextView        tvAddAll;
	BaseQuickAdapter<InputMobileModel, BaseViewHolder> adapter;
	/**
	 * Backing list for the adapter, one entry per row; it never becomes empty because the first
	 * row has no delete button.
	 */
	List<InputMobileModel>                             data = new ArrayList<>();
	/**
	 * Intent extra "select", 0 if absent; both requests send it as kind after adding one, so 0
	 * becomes kind 1.
	 */
	private int select;

	@Override
	public int getResId() {
		return R.layout.plugin_driver_activity_add_driver;
	}

	@Override
	public void initView() {
		findViewById(2131231072).setVisibility(View.VISIBLE);
		getCenter_txt().setText("添加司机");
		select = getIntent().getIntExtra("select", 0);
		// The list starts with one empty row that shows the add button.
		data.add(new InputMobileModel("", true));
		recycler.setLayoutManager(new LinearLayoutManager(context));
		recycler.setItemAnimator(null);
		recycler.setAdapter(adapter = new BaseQuickAdapter<InputMobileModel, BaseViewHolder>(R.layout.plugin_driver_item_add_driver, data) {
			@Override
			protected void convert(final BaseViewHolder helper, final InputMobileModel item) {
				EditText ev = helper.getView(R.id.ev_mobile);
				ImageView del = helper.getView(R.id.iv_del);
				TextView add = helper.getView(R.id.tv_add);
				ImageView clear = helper.getView(R.id.iv_clear);

				// Each recycled item view keeps its current watcher in its tag; detaching it
				// before setText stops the old watcher from copying this text into another row's
				// model.
				TextWatcher textWatcher = (TextWatcher) helper.itemView.getTag();
				if (textWatcher != null) {
					ev.removeTextChangedListener(textWatcher);
				}
				// Only the last row takes focus and opens the keyboard, so a newly appended row is
				// ready for typing.
				if (helper.getAdapterPosition() == data.size() - 1) {
					ev.requestFocus();
					SoftKeyBoardListener.openInputMethod(context, ev);
				}
				ev.setText(item.getMobile());
				// Puts the cursor at the end; this relies on mobile never being null, which holds
				// because rows start as "" and are only set from edited text or "".
				ev.setSelection(item.getMobile().length());
				textWatcher = new TextWatcher() {
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {

					}

					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						// The adapter position is read when the text changes, not when the row is
						// bound, so the model written is the one currently in that row even after
						// rows above it were deleted.
						data.get(helper.getAdapterPosition()).setMobile(s.toString());
						adapter.notifyItemChanged(helper.getAdapterPosition());
						if (s.length() == 0) {
							clear.setVisibility(View.GONE);
						} else {
							clear.setVisibility(View.VISIBLE);
							clear.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									clear.setVisibility(View.GONE);
									data.get(helper.getAdapterPosition()).setMobile("");
									adapter.notifyItemChanged(helper.getAdapterPosition());
								}
							});
						}
					}
				};
				helper.itemView.setTag(textWatcher);
				ev.addTextChangedListener(textWatcher);

				// The first row never gets a delete button, which keeps data non-empty and keeps
				// the size-2 lookup in the delete handler in range.
				if (helper.getAdapterPosition() == 0) {
					del.setVisibility(View.INVISIBLE);
				} else {
					del.setVisibility(View.VISIBLE);
					del.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// When the deleted row is the last one, the row at size-2 becomes the
							// new last row and gets its add button before removing.
							if (helper.getAdapterPosition() == data.size() - 1)
								data.get(data.size() - 2).setShowAdd(true);
							adapter.remove(helper.getAdapterPosition());
							// Redraws the new last row so it shows its add button.
							adapter.notifyItemChanged(data.size() - 1);
						}
					});
				}
				if (item.isShowAdd()) {
					add.setVisibility(View.VISIBLE);
					add.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only the length is checked here, so a 10-digit entry is rejected
							// before any request; the size limit counts all rows, including the
							// one being added.
							if (item.getMobile().length() != 11) {
								ToastUtils.showShort(context, "请填写正确的手机号");
							} else if (data.size() > 50) {
								ToastUtils.showShort(context, "最多同时添加50个");
							} else {
								checkMobile(item.getMobile(), helper.getAdapterPosition());
							}

						}
					});
				} else {
					add.setVisibility(View.GONE);
				}
			}
		});
		adapter.closeLoadAnimation();
		tvAddAll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rows a, empty and b build "a,b,"; the substring below drops the trailing comma
				// before sending.
				StringBuilder stringBuilder = new StringBuilder();
				for (int i = 0; i < data.size(); i++) {
					if (!StringUtils.isEmpty(data.get(i).getMobile())) {
						stringBuilder.append(data.get(i).getMobile());
						stringBuilder.append(",");
					}
				}
				String ids = stringBuilder.toString();
				// nothing entered: no trailing comma to strip, nothing to submit
				if (ids.isEmpty()) {
					return;
				}
				OkGo.<List<String>>post(ApiUtils.batchImportCollectDriver)
						.params("mobile", ids.substring(0, ids.length() - 1))
						.params("kind", select + 1)
						.execute(new AesCallBack<List<String>>(context, true) {
							@Override
							public void onStart(Request<List<String>, ? extends Request> request) {
								super.onStart(request);
								onProgressStart();
							}

							@Override
							public void onFinish() {
								super.onFinish();
								onProgressEnd();
							}

							@Override
							public void onSuccess(Response<List<String>> response) {
								super.onSuccess(response);
								// Tells listeners which driver kind changed, using the same select
								// value the request sent.
								EventBus.getDefault().post(new DriverListRefEvent(select));
								LogUtils.e("添加成功");
								setResult(RESULT_OK);
								finish();
							}
						});
			}
		});
	}

	/**
	 * Rejects a number already typed in any other row by comparing whole strings, skipping the
	 * row's own position. Otherwise it asks the server; only onSuccess edits the rows, so a failed
	 * check leaves them as they were.
	 */
	private void checkMobile(final String mobile, final int position) {

		boolean isAdded = false;
		for (int i = 0; i < data.size(); i++) {
			if (i == position) {
				continue;
			}
			if (data.get(i).getMobile().equals(mobile)) {
				isAdded = true;
				break;
			}
		}
		if (isAdded) {
			ToastUtils.showShort(context, "请不要重复添加");
		} else {
			OkGo.<List<String>>post(ApiUtils.checkCollectDriver)
					.params("mobile", mobile)
					.params("kind", select + 1)
					.execute(new AesCallBack<List<String>>(context, false) {
						@Override
						public void onStart(Request<List<String>, ? extends Request> request) {
							super.onStart(request);
							onProgressStart();
						}

						@Override
						public void onFinish() {
							super.onFinish();
							onProgressEnd();
						}

						@Override
						public void onSuccess(Response<List<String>> response) {
							super.onSuccess(response);
							// When the checked row is last, its add button moves to a new empty
							// row: with rows 0 and 1 and position 1, row 1 hides add, row 2 is
							// appended, and both rows are redrawn.
							if (position == data.size() - 1) {
								data.get(position).setShowAdd(false);
								data.add(new InputMobileModel("", true));
								adapter.notifyItemChanged(position);
								adapter.notifyItemChanged(data.size() - 1);
							} else {
								// A checked row that is no longer last is only redrawn.
								adapter.notifyItemChanged(position);
							}
						}
					});
		}
	}


	@Override
	public BasePresenter initPresenter() {
		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Per-row state: the typed mobile and whether this row shows the add button.
	 */
	private class InputMobileModel implements Serializable{
		String mobile;
		boolean isShowAdd;

		public boolean isShowAdd() {
			return isShowAdd;
		}

		public void setShowAdd(boolean showAdd) {
			isShowAdd = showAdd;
		}

		public InputMobileModel(String mobile, boolean isShowAdd) {
			this.mobile = mobile;
			this.isShowAdd = isShowAdd;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}
	}

}
