/*
 * Each test opens the host's main activity, waits for its menu list and taps the third entry, then
 * builds AddContractorActivity from the intent that tap started. Setup keeps the alert dialog the
 * screen shows on opening and waits for the personal tab's two carriers from the stub server. The
 * first test checks all three tabs' lists, deletes a carrier by long press and leaves through the
 * notice. The second goes through the search screen started for a result and feeds its answer back
 * to the carrier screen.
 */
package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.host.HostMainActivity;

/** My carriers, opened from the host's menu, and searching and adding a carrier. */
public class CarrierTest extends AppTest {
    RecyclerView menu;
    AddContractorActivity screen;
    /**
     * The alert dialog that is latest right after setup; only the first test uses it, for its
     * message and its negative button.
     */
    AlertDialog notice;

    @Before
    public void openFromTheHostMenu() throws Exception {
        HostMainActivity host = Robolectric.buildActivity(HostMainActivity.class).setup().get();
        menu = host.findViewById(R.id.recycler);
        // More than two rows must exist before row index 2 can be clicked.
        await(() -> menu.getChildCount() > 2);
        menu.getChildAt(2).performClick();
        // getNextStartedActivity hands over the intent the menu click started, so the screen gets
        // the host's extras.
        screen = Robolectric.buildActivity(AddContractorActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Read at once, before any later dialog becomes the latest one.
        notice = ShadowAlertDialog.getLatestAlertDialog();
        // Only the personal tab is awaited here; the first test waits for the other two tabs
        // itself.
        await(() -> screen.personalFragment.pushDriverModels.size() == 2);
    }

    static void confirm() {
        // Clicks ok on whichever dialog was shown last, so it must follow the action that opened
        // that dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.bumen_ok).performClick();
    }

    @Test
    public void carriersOfEachTypeListAndALongPressDeletesOne() throws Exception {
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals("该功能已下线", shadowOf(notice).getMessage().toString());
        await(() -> screen.enterpriseFragment.pushDriverModels.size() == 1 && screen.memberFragment.pushDriverModels.size() == 1);
        TextView contact = screen.personalFragment.recyclerDriver.getChildAt(0).findViewById(R.id.contact);
        assertEquals("联系人：钱进", contact.getText().toString());

        // The list drops from 2 to 1 and carrier 202 is what remains, so the first row's carrier
        // was the one deleted.
        screen.personalFragment.recyclerDriver.getChildAt(0).performLongClick();
        confirm();
        await(() -> screen.personalFragment.pushDriverModels.size() == 1);
        assertEquals("202", screen.personalFragment.pushDriverModels.get(0).getCarrier_id());

        notice.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(screen::isFinishing);
    }

    @Test
    public void aCarrierFoundAndAddedShowsInTheVisibleTab() throws Exception {
        // isShown needs the view and all its parents visible, not just the view itself.
        assertTrue(screen.getRight_img().isShown());
        screen.getRight_img().performClick();
        // The request intent is kept so the result can be routed back to the screen at the end.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        SearchCarrierActivity search = Robolectric.buildActivity(SearchCarrierActivity.class, request.intent).setup().get();
        search.edittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "请输入承运商名称或手机号".equals(ShadowToast.getTextOfLatestToast()));
        search.edittext.setText("运输");
        search.edittext.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> search.carriers.size() == 2);
        // Clearing the field keeps the two found carriers, so row 1 can still be picked.
        search.searchDelete.performClick();
        assertEquals("", search.edittext.getText().toString());

        search.recyelerList.getChildAt(1).performClick();
        confirm();
        await(search::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("3", result.getStringExtra("type"));
        // receiveResult hands the result to the screen as an answer to that request; the new
        // carrier 207 is appended as the third row.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, result);
        await(() -> screen.personalFragment.pushDriverModels.size() == 3);
        assertEquals("207", screen.personalFragment.pushDriverModels.get(2).getCarrier_id());
    }
}
