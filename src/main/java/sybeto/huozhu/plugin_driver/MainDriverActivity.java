/*
 * A fragment, not an activity, that holds a ViewPager of seven DriverListFragments, one tab per
 * vehicle-type filter, each given this fragment's "index" argument as its parentIndx. It
 * subscribes to DriverListRefEvent. When an event's index plus one equals its own index, it posts
 * DriverListRefEvent2 so the all tab reloads if that tab is showing; otherwise it switches the
 * pager to the all tab.
 */
package sybeto.huozhu.plugin_driver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sybeto.huozhu.core.BaseFragment;
import sybeto.huozhu.core.BasePresenter;
import sybeto.huozhu.core.utils.ScreenUtils;
import sybeto.huozhu.plugin_driver.adapter.FragmentAdapter;
import sybeto.huozhu.plugin_driver.model.DriverListRefEvent;
import sybeto.huozhu.plugin_driver.model.DriverListRefEvent2;
import sybeto.huozhu.plugin_driver.view.SlidingTabLayout;
import sybeto.huozhu.plugin_driver.view.SlidingTabStrip;

public class MainDriverActivity extends BaseFragment {

    @BindView(R.id.main_list_tabLayout)
    SlidingTabLayout mListTabLayout;
    @BindView(R.id.main_list_view_pager)
    ViewPager mListViewPager;
    List<Fragment> fragments = new ArrayList<>();
    private FragmentAdapter adapter;
    /**
     * String form of the "index" argument; children receive it as parentIndx, and onOrderRefEvent
     * compares events against it.
     */
    private String index;
    private DriverListFragment fragment;


    @Override
    public int getResId() {
        return R.layout.plugin_driver_activity_main_driver;
    }

    @Override
    public void initView() {

        LogUtils.e("MainDriverActivity---执行了");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        index = getArguments().getInt("index") + "";
        fragments.clear();
        // The type codes run 0, 1, 2, 18, 3, 4, 5, so 18 sits in fourth place; titles are matched
        // to tabs by list position, not by code.
        fragments.add(fragment = DriverListFragment.newInstance(index, 0));
        fragments.add(DriverListFragment.newInstance(index, 1));
        fragments.add(DriverListFragment.newInstance(index, 2));
        fragments.add(DriverListFragment.newInstance(index, 18));
        fragments.add(DriverListFragment.newInstance(index, 3));
        fragments.add(DriverListFragment.newInstance(index, 4));
        fragments.add(DriverListFragment.newInstance(index, 5));
        String[] title = {"全部", "小型面包", "中型面包", "依维柯", "小型货车", "中型货车", "大型货车"};
        mListTabLayout.setCustomTabView(R.layout.plugin_driver_view_custom_title, R.id.custom_title);
        mListTabLayout.setDistributeEvenly(true);
        mListTabLayout.setTabStripWidth(0);
        // Assumes the tab layout's first child is its SlidingTabStrip; the strip's height is then
        // set to 45dp.
        SlidingTabStrip tabStrip = (SlidingTabStrip) mListTabLayout.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tabStrip.getLayoutParams();
        params.height = ScreenUtils.dip2px(getActivity(), 45);
        tabStrip.setLayoutParams(params);
        tabStrip.setTabTripBalanceStatement();
        adapter = new FragmentAdapter(getChildFragmentManager(), fragments, Arrays.asList(title));
        mListViewPager.setAdapter(adapter);
        mListTabLayout.setViewPager(mListViewPager);
        // With seven tabs and a limit of 5, from tab 0 the pager keeps tabs 0 to 5 and releases
        // tab 6.
        mListViewPager.setOffscreenPageLimit(5);
        mListViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderRefEvent(DriverListRefEvent event) {
        LogUtils.e("fragment_index=" + index);
        LogUtils.e("event_index=" + event.getIndex());
        // The event index is offset by one: an event with index 0 matches the instance created
        // with newInstance(1).
        if (index.equals("" + (event.getIndex() + 1))) {
            if(mListViewPager.getCurrentItem()==0){
                EventBus.getDefault().post(new DriverListRefEvent2(""+(event.getIndex() + 1)));
            }else   mListViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Stores the index as an argument for initView to read.
     */
    public static MainDriverActivity newInstance(int index) {
        Bundle bundle = new Bundle();
        MainDriverActivity fragment = new MainDriverActivity();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
