/*
 * Robolectric tests of AddDriverActivity. Each test types numbers row by row through add, which
 * idles the main looper so the text is handled before the row's add button is tapped. The tests
 * then wait on screen.data, the row list: it goes 2, 3, 4 after three accepted numbers, so it
 * starts with one empty row and gains one per accepted number.
 */
package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Constructor;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Adding drivers in batch, and the checks on each number. */
public class AddDriverTest extends AppTest {
    AddDriverActivity screen;

    void open(Intent intent) {
        // setup() takes the activity through create, start and resume, so BaseActivity.onCreate
        // has already bound recycler and tvAddAll.
        screen = Robolectric.buildActivity(AddDriverActivity.class, intent).setup().get();
    }

    View row(int position) {
        // getChildAt counts laid-out children, so it matches the adapter position only while all
        // rows are on screen; the fifty-row test uses findViewHolderForAdapterPosition instead.
        return screen.recycler.getChildAt(position);
    }

    /** Types the number into the row and taps its add button. */
    void add(int position, String mobile) {
        ((EditText) row(position).findViewById(R.id.ev_mobile)).setText(mobile);
        // Runs queued main-thread work so the typed text is handled before the add click.
        shadowOf(Looper.getMainLooper()).idle();
        row(position).findViewById(R.id.tv_add).performClick();
    }

    @Test
    public void numbersCheckedAndAddedAllReloadTheHomeListOfTheirKind() throws Exception {
        // Starting the home screen with type "1" makes it start AddDriverActivity at once with
        // select 1; the test captures that intent instead of launching it.
        Intent start = new Intent().putExtra("type", "1");
        OutMainActivity home = Robolectric.buildActivity(OutMainActivity.class, start).setup().get();
        Intent addScreen = shadowOf(home).getNextStartedActivity();
        assertEquals(AddDriverActivity.class.getName(), addScreen.getComponent().getClassName());
        assertEquals(1, addScreen.getIntExtra("select", -1));
        // Page 1 of the home screen is a MainDriverActivity, and its first page holds the list
        // expected to reload; it shows three drivers before any adding.
        DriverListFragment cooperating = (DriverListFragment) ((MainDriverActivity) home.fragments.get(1)).fragments.get(0);
        await(() -> cooperating.myOrderModels.size() == 3);

        open(addScreen);
        add(0, "13900000116");
        await(() -> screen.data.size() == 2);
        add(1, "13900000117");
        await(() -> screen.data.size() == 3);
        add(2, "13900000118");
        await(() -> screen.data.size() == 4);
        // Clearing empties row 2's field but keeps the row; deleting row 3 removes it, taking the
        // list from 4 to 3.
        row(2).findViewById(R.id.iv_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) row(2).findViewById(R.id.ev_mobile)).getText().toString());
        row(3).findViewById(R.id.iv_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, screen.data.size());

        // Add-all closes the screen, and the cooperating list grows to five with 116 and 117
        // appended in typed order; 118 sat in the cleared row and is not among them.
        screen.tvAddAll.performClick();
        await(() -> screen.isFinishing());
        await(() -> cooperating.myOrderModels.size() == 5);
        assertEquals("116", cooperating.myOrderModels.get(3).getDriver_id());
        assertEquals("117", cooperating.myOrderModels.get(4).getDriver_id());
    }

    @Test
    public void aShortNumberATwiceTypedOneAndOneTheServerRefusesAddNoRow() throws Exception {
        // select 0 sets the screen's kind. The 10-digit number is refused by the local check, so
        // its toast can be read at once.
        open(new Intent().putExtra("select", 0));
        add(0, "1390000011");
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        add(0, "13900000116");
        await(() -> screen.data.size() == 2);
        // A number already present in another row is refused locally.
        add(1, "13900000116");
        assertEquals("请不要重复添加", ShadowToast.getTextOfLatestToast());

        // This number and the next are checked by the server, so the test waits for the toast
        // instead of reading it straight away.
        add(1, "13800000000");
        await(() -> "该手机号未注册司机".equals(ShadowToast.getTextOfLatestToast()));
        // 101 is a driver of kind 1 already: the check asks under the screen's own kind.
        add(1, "13900000101");
        await(() -> "该司机已添加，请勿重复添加".equals(ShadowToast.getTextOfLatestToast()));
        // None of the refused numbers added a row; only the first accepted number did.
        assertEquals(2, screen.data.size());
    }

    @Test
    public void moreThanFiftyRowsAreRefused() throws Exception {
        open(new Intent());
        // InputMobileModel is an inner class not accessible here, so its constructor, which takes
        // the enclosing activity first, is opened by reflection.
        Constructor<?> rowModel = Class.forName(AddDriverActivity.class.getName() + "$InputMobileModel")
                .getDeclaredConstructor(AddDriverActivity.class, String.class, boolean.class);
        rowModel.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<Object> rows = (List<Object>) (List<?>) screen.data;
        while (rows.size() < 51) {
            // Inserting at 0 keeps the original row at the end, where it becomes position 50 of
            // 51.
            rows.add(0, rowModel.newInstance(screen, "", false));
        }
        screen.adapter.notifyDataSetChanged();
        // The row at 50 must be laid out before findViewHolderForAdapterPosition can return it.
        screen.recycler.scrollToPosition(50);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.recycler.findViewHolderForAdapterPosition(50).itemView.findViewById(R.id.ev_mobile)).setText("13900000116");
        shadowOf(Looper.getMainLooper()).idle();
        screen.recycler.findViewHolderForAdapterPosition(50).itemView.findViewById(R.id.tv_add).performClick();
        // With 51 rows the add is refused with the fifty-row limit, and no row is added.
        assertEquals("最多同时添加50个", ShadowToast.getTextOfLatestToast());
        assertEquals(51, screen.data.size());
    }
}
