package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    @Test
    public void homeListsTheCollectedDrivers() throws Exception {
        OutMainActivity activity = Robolectric.buildActivity(OutMainActivity.class).setup().get();
        MainDriverActivity kind1 = (MainDriverActivity) activity.fragments.get(0);
        final DriverListFragment all = (DriverListFragment) kind1.fragments.get(0);
        await(() -> all.adapter != null && all.myOrderModels.size() == 10);
        TextView name = all.mOrderListRecycler.getChildAt(0).findViewById(R.id.name);
        assertEquals("张伟", name.getText().toString());
    }
}
