/*
 * Stand-in for the host app's first screen, which is not here: a menu whose third entry, 我的承运人,
 * opens the module's AddContractorActivity. That screen reads the private field adapter and each
 * item's field txt, as it does on the host's real first screen. It borrows the module's list layouts.
 */
package stub.host;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.plugin_driver.AddContractorActivity;
import sybeto.huozhu.plugin_driver.R;

public class HostMainActivity extends BaseActivity {
    private BaseQuickAdapter<MenuItem, BaseViewHolder> adapter;

    @Override
    public int getResId() {
        return R.layout.plugin_driver_fragment_contractor;
    }

    @Override
    public void initView() {
        getCenter_txt().setText("首页");
        List<MenuItem> items = new ArrayList<>(Arrays.asList(
                new MenuItem("发货"), new MenuItem("我的订单"), new MenuItem("我的承运人"), new MenuItem("设置")));
        adapter = new BaseQuickAdapter<MenuItem, BaseViewHolder>(R.layout.plugin_driver_item_choose_contractor, items) {
            @Override
            protected void convert(BaseViewHolder helper, MenuItem item) {
                helper.setText(R.id.company_name, item.txt);
            }
        };
        adapter.bindToRecyclerView(findViewById(R.id.recycler));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if ("我的承运人".equals(((MenuItem) adapter.getItem(position)).txt)) {
                    startActivity(new Intent(context, AddContractorActivity.class));
                }
            }
        });
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    static class MenuItem {
        private final String txt;

        MenuItem(String txt) {
            this.txt = txt;
        }
    }
}
