/*
 * Each test builds OutMainActivity. Its fragments are indexed first by kind, each a
 * MainDriverActivity holding DriverListFragments indexed by type, as list() reads them. Setup
 * waits for the first list to hold a first page of ten drivers from the stub server. Pages come
 * through pull-ups on the SmartRefreshLayout. The tests cover the rows' texts and the empty view,
 * appending a second page of two and stopping at an empty page, retrying after the server was
 * stopped, reloading on a tab switch or a DriverListRefEvent, and deleting by long press.
 */
package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import sybeto.huozhu.plugin_driver.model.CollectDriverListModel;
import sybeto.huozhu.plugin_driver.model.DriverListRefEvent;

/** The home screen's lists, their refresh and paging, and deleting a driver. */
public class HomeTest extends AppTest {
    OutMainActivity activity;
    DriverListFragment all;

    @Before
    public void openHome() throws Exception {
        activity = Robolectric.buildActivity(OutMainActivity.class).setup().get();
        all = list(0, 0);
        await(() -> all.myOrderModels.size() == 10);
    }

    DriverListFragment list(int kind, int type) {
        // kind picks the outer fragment and type the list inside it.
        return (DriverListFragment) ((MainDriverActivity) activity.fragments.get(kind)).fragments.get(type);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsEachKindsDriversWithTheirCarAndAnEmptyViewForNone() throws Exception {
        // The first row is the stub server's first driver, with car type and length read from the
        // model's tables.
        View row = all.mOrderListRecycler.getChildAt(0);
        assertEquals("张伟", text(row, R.id.name));
        assertEquals("京A12345", text(row, R.id.chepai));
        assertEquals("小型面包", text(row, R.id.car_type));
        assertEquals("车长4.2米", text(row, R.id.car_type_detail));

        DriverListFragment cooperating = list(1, 0);
        await(() -> cooperating.myOrderModels.size() == 3);
        DriverListFragment cooperatingSmallVans = list(1, 1);
        // firstOpen turns false once the list has loaded, even though no drivers came.
        await(() -> !cooperatingSmallVans.firstOpen);
        assertEquals(0, cooperatingSmallVans.myOrderModels.size());
        // With no drivers the adapter counts one row, the empty view.
        assertEquals(1, cooperatingSmallVans.adapter.getItemCount());
        ViewGroup emptyRow = (ViewGroup) cooperatingSmallVans.mOrderListRecycler.getChildAt(0);
        // The empty view sits inside a frame holder, so its label is the frame's first child.
        assertEquals("暂无数据", ((TextView) emptyRow.getChildAt(0)).getText().toString());
    }

    /** Pulls up as soon as the list's layout is idle again. */
    void pullUp() throws Exception {
        // autoLoadMore returns false while the layout is still busy, so await keeps retrying it
        // until it is accepted.
        await(() -> all.mSwipeRefresh.autoLoadMore());
    }

    @Test
    public void pullUpAppendsPagesUntilAnEmptyOneAndPullDownStartsAgain() throws Exception {
        pullUp();
        await(() -> all.myOrderModels.size() == 12);
        // Page two adds two drivers, 12 in all, the last with id 112.
        assertEquals("112", all.myOrderModels.get(11).getDriver_id());
        pullUp();
        await(() -> all.mSwipeRefresh.getState() == RefreshState.None);
        // After the empty third page the layout refuses further loads, and the list stays at 12.
        assertFalse("no more data", all.mSwipeRefresh.autoLoadMore());
        assertEquals(12, all.myOrderModels.size());

        await(() -> all.mSwipeRefresh.autoRefresh());
        // A refresh replaces the list with page one, and the next pull-up again brings 12, so the
        // no-more-data state is cleared.
        await(() -> all.myOrderModels.size() == 10);
        pullUp();
        await(() -> all.myOrderModels.size() == 12);
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        // With the server stopped the page request fails, the layout returns to idle and a toast
        // shows.
        stopServer();
        pullUp();
        await(() -> all.mSwipeRefresh.getState() == RefreshState.None);
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast());
        startServer();
        pullUp();
        // The retry after restarting fetches page two again, so the failed page did not advance
        // the paging.
        await(() -> all.myOrderModels.size() == 12);
    }

    @Test
    public void comingBackToATabOrAnAddedDriverOfItsKindReloadsItsFirstPage() throws Exception {
        pullUp();
        await(() -> all.myOrderModels.size() == 12);
        // The tab strip's first child holds the tab views; selecting tab 1 and then tab 0 reloads
        // page one.
        ViewGroup tabs = (ViewGroup) ((MainDriverActivity) activity.fragments.get(0)).mListTabLayout.getChildAt(0);
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(0).performClick();
        await(() -> all.myOrderModels.size() == 10);

        pullUp();
        await(() -> all.myOrderModels.size() == 12);
        // An event for kind 0 reloads that kind's list from page one.
        EventBus.getDefault().post(new DriverListRefEvent(0));
        await(() -> all.myOrderModels.size() == 10);
    }

    @Test
    public void longPressAndConfirmDeletesTheDriverAndReloadsFromPageOne() throws Exception {
        pullUp();
        await(() -> all.myOrderModels.size() == 12);
        all.mOrderListRecycler.getChildAt(0).performLongClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.bumen_ok).performClick();
        // Driver 101 is gone and 102 leads, and only ten rows remain, so the list was reloaded
        // from page one rather than trimmed.
        await(() -> !dialog.isShowing() && "102".equals(all.myOrderModels.get(0).getDriver_id()));
        assertEquals(10, all.myOrderModels.size());
        for (CollectDriverListModel driver : all.myOrderModels) {
            assertFalse("101".equals(driver.getDriver_id()));
        }
    }
}
