/*
 * The first test opens showSijiDia over a SearchActivity, with one number already listed and a
 * callback that records kind and mobile. It presses ok with an empty field, with the listed
 * number, with a number the server does not know, and finally with a known driver, which closes
 * the dialog and sends the callback a single answer. The second test runs under native graphics
 * and loads images through GlideHelper into fixed-size views. It polls the Request that Glide
 * keeps as each view's tag.
 */
package sybeto.huozhu.plugin_driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.bumptech.glide.request.Request;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sybeto.huozhu.plugin_driver.utils.DiaUtils;
import sybeto.huozhu.plugin_driver.utils.GlideHelper;

/** The add-driver dialog that other screens call, and GlideHelper's images. */
public class DialogAndImageTest extends AppTest {
    /** The placeholder mipmap that GlideHelper names by its id. */
    static final int PLACEHOLDER = 2131492864;

    @Test
    public void theAddDriverDialogRefusesEmptyAndListedNumbersAndHandsOnOneTheServerAccepts() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        final List<String> answer = new ArrayList<>();
        // The lambda records "kind mobile", so the list shows exactly which answers reached the
        // caller and with what kind.
        DiaUtils.showSijiDia(screen, 1, Arrays.asList("13900000113"), (kind, mobile) -> answer.add(kind + " " + mobile));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText number = dialog.findViewById(R.id.bumen_name);

        // The empty-field and duplicate checks toast at once, with no server call; the unknown
        // number needs await because its answer comes back through the main looper.
        dialog.findViewById(R.id.bumen_ok).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        number.setText("13900000113");
        dialog.findViewById(R.id.bumen_ok).performClick();
        assertEquals("请不要重复添加", ShadowToast.getTextOfLatestToast());
        number.setText("13800000000");
        dialog.findViewById(R.id.bumen_ok).performClick();
        await(() -> "该手机号未注册司机".equals(ShadowToast.getTextOfLatestToast()));
        // A number the server rejects leaves the dialog open for another try.
        assertTrue(dialog.isShowing());

        // 101 is a driver of kind 1; default selection 1 checks it under kind 2.
        number.setText("13900000101");
        dialog.findViewById(R.id.bumen_ok).performClick();
        await(() -> !dialog.isShowing());
        // Exactly one answer arrives, with the driver's kind 1, not the default selection.
        assertEquals(Arrays.asList("1 13900000101"), answer);
    }

    /** Glide loads once it knows the view's size. */
    static ImageView image(Context context) {
        ImageView view = new ImageView(context);
        // Fixed 48 by 48 layout params give Glide a size without a layout pass.
        view.setLayoutParams(new ViewGroup.LayoutParams(48, 48));
        return view;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void imagesShowThePlaceholderWhileLoadingAndOnFailure() throws Exception {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ImageView round = image(screen);
        // The stub server answers on PORT but does not serve this path, so the load fails.
        GlideHelper.displayCricleImage(screen, "http://127.0.0.1:" + PORT + "/none.png", round);
        // Glide starts its requests once its lifecycle fragment has started.
        shadowOf(Looper.getMainLooper()).idle();
        // getCreatedFromResId gives the resource id the drawable was built from.
        assertEquals(PLACEHOLDER, shadowOf(round.getDrawable()).getCreatedFromResId());
        await(() -> ((Request) round.getTag()).isFailed());
        assertEquals(PLACEHOLDER, shadowOf(round.getDrawable()).getCreatedFromResId());

        File file = File.createTempFile("head", ".png");
        // The relative path assumes the tests run from the module's root.
        Files.copy(Paths.get("src/main/res/mipmap/default_head.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ImageView plain = image(screen);
        GlideHelper.displayImage(screen, file, plain);
        await(() -> ((Request) plain.getTag()).isComplete());
        ImageView fromResource = image(screen);
        // The same call also accepts a resource id instead of a URL.
        GlideHelper.displayCricleImage(screen, R.mipmap.star3, fromResource);
        await(() -> ((Request) fromResource.getTag()).isComplete());
    }
}
