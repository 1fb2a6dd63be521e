/*
 * Opens SearchActivity with select 0 and searches first with the keyboard's search action, then
 * with a pulled refresh. "张" matches one driver, shown with its star image while the empty label
 * stays hidden. A name nobody has gives no rows and shows the empty label, and "沪B" finds 王芳.
 * Cancel finishes the screen.
 */
package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Searching the drivers of the current kind. */
public class SearchTest extends AppTest {

    @Test
    public void theSearchKeyAndAPullDownListWhatMatchesAndNothingShowsTheEmptyLabel() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("select", 0)).setup().get();
        screen.et.setText("张");
        screen.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> screen.list.size() == 1);
        View row = screen.mRecycler.getChildAt(0);
        assertEquals("张伟", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // assess 5: the host's fifth star drawable.
        assertEquals(2131165452, shadowOf(((ImageView) row.findViewById(R.id.star)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, screen.empty_tv.getVisibility());

        screen.et.setText("无此司机");
        screen.et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> screen.empty_tv.getVisibility() == View.VISIBLE);
        assertEquals(0, screen.list.size());

        screen.et.setText("沪B");
        // Returns true when the refresh starts; it searches with the field's current text and no
        // search key pressed.
        assertTrue(screen.mSwipeRefresh.autoRefresh());
        await(() -> screen.list.size() == 1 && screen.list.get(0).getName().equals("王芳"));

        screen.cancel.performClick();
        // Checked without await: the cancel click finishes the screen straight away.
        assertTrue(screen.isFinishing());
    }
}
