/*
 * Activity that shows two MainDriverActivity tabs, created with indices 1 and 2, each holding its
 * own set of DriverListFragments. The onPageSelected listener keeps select equal to the current
 * tab, and the add-driver and search screens receive select as the "select" extra. If the starting
 * intent carries a "type" string extra, it switches to the second tab and opens the add-driver
 * screen at once.
 */
package sybeto.huozhu.plugin_driver;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import sybeto.huozhu.core.BaseActivity;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.utils.NoDoubleClickListener;
import sybeto.huozhu.core.utils.ScreenUtils;
import sybeto.huozhu.plugin_driver.adapter.FragmentAdapter;
import sybeto.huozhu.plugin_driver.view.SlidingTabLayout;
import sybeto.huozhu.plugin_driver.view.SlidingTabStrip;

public class OutMainActivity extends BaseActivity {

    @BindView(R.id.main_list_tabLayout)
    SlidingTabLayout mListTabLayout;
    @BindView(R.id.main_list_view_pager)
    ViewPager mListViewPager;
    @BindView(R.id.search_layout)
    LinearLayout search_layout;
    List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter adapter;
    String type = "1";

    @Override
    public int getResId() {
        return R.layout.plugin_driver_out_main_layout;
    }

    /**
     * Position of the selected tab: 0 at start, then updated by onPageSelected.
     */
    int select = 0;
    /**
     * Set to the "type" extra when one is present; only whether it is null is checked.
     */
    String isShowAddDia=null;
    @Override
    public void initView() {
        getTitle_layout().setBackgroundColor(Color.parseColor("#ffffff"));
        getRight_txt().setVisibility(View.GONE);
        getRight_img().setVisibility(View.VISIBLE);
        getRight_img().setImageResource(R.mipmap.invite_icon);
        getRight_img().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, AddDriverActivity.class);
                in.putExtra("select", select);
                startActivity(in);
            }
        });
        if (getIntent()!=null&&getIntent().getStringExtra("type")!=null) isShowAddDia=getIntent().getStringExtra("type");

        fragments.clear();
        mListTabLayout.setVisibility(View.VISIBLE);
        // These indices become each child's parentIndx, the "kind" sent by every list under that
        // tab.
        fragments.add(MainDriverActivity.newInstance(1));
        fragments.add(MainDriverActivity.newInstance(2));
        String[] title = {"收藏司机", "合作司机"};
        mListTabLayout.setCustomTabView(R.layout.plugin_driver_view_custom_title, R.id.custom_title);
        mListTabLayout.setDistributeEvenly(true);
        mListTabLayout.setTabStripWidth(ScreenUtils.dip2px(this, 22));
        // Casts the tab layout's first child to SlidingTabStrip, then gives the strip a 7dp bottom
        // margin and a 45dp height.
        SlidingTabStrip tabStrip = (SlidingTabStrip) mListTabLayout.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tabStrip.getLayoutParams();
        params.bottomMargin = ScreenUtils.dip2px(context, 7);
        params.height = ScreenUtils.dip2px(context, 45);
        tabStrip.setLayoutParams(params);
        tabStrip.setTabTripBalanceStatement();
        adapter = new FragmentAdapter(getSupportFragmentManager(), fragments, Arrays.asList(title));
        mListViewPager.setAdapter(adapter);
        mListTabLayout.setViewPager(mListViewPager);
        mListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        search_layout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Intent intent = new Intent(OutMainActivity.this, SearchActivity.class);
                intent.putExtra("select", select);
                startActivity(intent);
            }
        });
        // The page listener is added before this point, so setCurrentItem(1) fires onPageSelected
        // and sets select to 1; performClick then passes select 1 to AddDriverActivity.
        if(isShowAddDia!=null) {
            mListViewPager.setCurrentItem(1);
            getRight_img().performClick();
        }
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
