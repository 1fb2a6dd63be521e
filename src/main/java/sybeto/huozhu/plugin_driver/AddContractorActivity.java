/*
 * Shows three contractor lists as swipeable tabs: personal, enterprise and member. Each tab is a
 * ContractorListFragment whose argument (3, 2 or 1) becomes the carrier_type of its list request.
 * initView first runs acquireMenu, which edits the first activity's menu by reflection and opens a
 * non-cancelable dialog whose only button closes this screen. It then builds the pager, the tabs
 * and the search button. The search icon opens SearchCarrierActivity under request code 291, and a
 * RESULT_OK reply makes onActivityResult reload whichever fragment the pager currently shows.
 */
package sybeto.huozhu.plugin_driver;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.liang.widget.JTabLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.utils.AppUtils;
import sybeto.huozhu.core.utils.NoDoubleClickListener;

public class AddContractorActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    JTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager   viewpager;

    /**
     * Kept as fields so onActivityResult can call getData on the fragment behind the current page;
     * pager items 0, 1 and 2 map to these in declaration order.
     */
    ContractorListFragment personalFragment;
    ContractorListFragment enterpriseFragment;
    ContractorListFragment memberFragment;

    /**
     * Last page reported by onPageSelected, starting at 0 to match the pager's first page;
     * onActivityResult reads the pager directly instead of this field.
     */
    int position = 0;

    @Override
    public int getResId() {
        return R.layout.plugin_driver_activity_add_contractor;
    }

    @Override
    public void initView() {
        acquireMenu();

        getCenter_txt().setText("我的承运人");
        getRight_img().setImageResource(R.drawable.plugin_driver_search_white_icon);
        // The argument is sent as carrier_type, so personal lists type 3, enterprise 2 and member
        // 1; the titles array and the fragment list below must stay in this same order.
        personalFragment = ContractorListFragment.newInstance(3);
        enterpriseFragment = ContractorListFragment.newInstance(2);
        memberFragment = ContractorListFragment.newInstance(1);
        String[] titles = new String[]{"个人承运人", "企业承运人", "会员承运人"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(personalFragment);
        fragments.add(enterpriseFragment);
        fragments.add(memberFragment);
        // With three pages a limit of 3 keeps every fragment created, so the fragments reached
        // from onActivityResult still have their views.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(titles)));
        tabLayout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                AddContractorActivity.this.position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        getRight_img().setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(context, SearchCarrierActivity.class);
                // 291 is the request code that onActivityResult matches.
                startActivityForResult(intent, 291);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a search that returns without RESULT_OK, leaves the lists
        // unchanged.
        if (requestCode == 291 && resultCode == RESULT_OK) {
            data.getStringExtra("type");
            // Reloads only the visible list; for example, on the enterprise tab (item 1)
            // enterpriseFragment fetches carrier_type 2 again.
            if (viewpager.getCurrentItem() == 0) {
                personalFragment.getData();
            } else if (viewpager.getCurrentItem() == 1) {
                enterpriseFragment.getData();
            } else if (viewpager.getCurrentItem() == 2) {
                memberFragment.getData();
            }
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
     * Pages over a fixed list of fragments with parallel titles; getCount follows the fragment
     * list, so titles needs at least as many entries as there are fragments.
     */
    public class MyFragmentAdapter extends FragmentStatePagerAdapter {
        private FragmentManager fm;
        public List<Fragment> list;
        private List<String>   titles;

        public MyFragmentAdapter(FragmentManager fm, List<Fragment> list, List<String> titles) {
            super(fm);
            this.list = list;
            this.fm = fm;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

    /**
     * Removes this entry from the first activity's menu via reflection and shows the "feature offline" dialog.
     */
    private void acquireMenu() {
        // Reads the private adapter field of the first activity in AppUtils.activities, then the
        // txt field of that adapter's item at index 2; the item is removed only when its text
        // equals this screen's title, and after removal index 2 holds the next entry, which is
        // compared again on a later visit.
        try {
            Field adapterField = AppUtils.activities.get(0).getClass().getDeclaredField("adapter");
            adapterField.setAccessible(true);
            BaseQuickAdapter adapter = (BaseQuickAdapter) adapterField.get(AppUtils.activities.get(0));
            Object item = adapter.getItem(2);
            Field name = item.getClass().getDeclaredField("txt");
            name.setAccessible(true);
            String value = (String) name.get(item);
            LogUtils.e("setMenu-----0-value=" + value);
            if (Objects.equals(value, "我的承运人")) {
                adapter.remove(2);
                adapter.refreshNotifyItemChanged(2);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();
        // Not cancelable, so the button below is the only way to dismiss it; show() does not
        // block, so initView goes on to build the pager behind the dialog.
        dialog.setCancelable(false);
        dialog.setTitle("提示");
        dialog.setMessage("该功能已下线");
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Closes this activity as well as the dialog.
                finish();
            }
        });
        dialog.show();
    }
}
