/*
 * Walks a newly registered phone number through identity and licence verification. The profile
 * screen opens the certification screen once the account state is 1 and its auth label is enabled.
 * The first sheet takes three photos, a name and an id number, the second sheet two photos and the
 * edit_dangannum value, and the third sheet appears after the server accepts them. Each photo
 * comes from pickPhoto, which answers the gallery request with a small JPEG written to the cache.
 * The server's state is then read back and must be 2. A second test checks that the back key
 * raises a confirm popup and that its yes button finishes the screen.
 */
package com.rennedex.jingkaicar.ui.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** A new user verifies identity and licence from the profile. */
@RunWith(RobolectricTestRunner.class)
public class CertificationActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** Lets the click debouncing (static in ButterKnife) re-enable clicks before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a photo slot, picks "从相册中选择" and answers the picker with a picture. */
    private static void pickPhoto(CertificationActivity screen, int slot) throws Exception {
        // Idling first re-enables clicks after the previous slot, so several pickPhoto calls in a
        // row are not swallowed by the debounce.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(slot).performClick();
        ArrayList<View> rows = new ArrayList<>();
        // The picker dialog's row is found by its text, searched from the dialog window's decor
        // view.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "从相册中选择", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        // The gallery is started for a result; its intent is kept so receiveResult can answer that
        // same request.
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // One file per slot id, so a later photo does not overwrite an earlier one.
        File picture = new File(screen.getCacheDir(), "photo" + slot + ".jpeg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40x30 bitmap compressed as JPEG at quality 90 gives the screen a real image file
            // to decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Answers with RESULT_OK and the file's URI; the idle afterwards runs whatever the screen
        // posts to load the picture.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newUserSubmitsIdAndLicenceAndIsUnderReview() throws Exception {
        backend.login("13800000001");
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        // The profile fills AccountInfo.state from the server, so the auth row is only clicked
        // once state is 1 and the label is enabled.
        Backend.waitFor(() -> AccountInfo.getInstance().state == 1 && profile.findViewById(R.id.id_tv_auth).isEnabled());
        profile.findViewById(R.id.id_rl_auth).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class, intent).setup().get();

        pickPhoto(screen, R.id.iv_sfz);
        pickPhoto(screen, R.id.iv_sfz_fanmian);
        pickPhoto(screen, R.id.iv_scsfz);
        ((EditText) screen.findViewById(R.id.edit_name)).setText("王小明");
        ((EditText) screen.findViewById(R.id.edit_cardnum)).setText("330106199202023456");
        screen.findViewById(R.id.btn_next).performClick();
        // After btn_next with all three photos and both fields filled, the second sheet is
        // visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_sheet_2).getVisibility());

        pickPhoto(screen, R.id.iv_jsz);
        pickPhoto(screen, R.id.iv_jsz_fuye);
        ((EditText) screen.findViewById(R.id.edit_dangannum)).setText("330100654321");
        screen.findViewById(R.id.btn_commit).performClick();
        Backend.waitFor(() -> screen.findViewById(R.id.ll_sheet_3).getVisibility() == View.VISIBLE);

        // A state of 2 on the server shows that the submission was stored.
        assertEquals(2, backend.call("app/subscriber/v1/appSubsDetail.action", "{\"token\":\"" + AccountInfo.getInstance().token
                + "\"}").getAsJsonArray("resultValue").get(0).getAsJsonObject().get("state").getAsInt());
    }

    @Test
    public void theBackKeyAsksBeforeLeavingAndYesLeaves() throws Exception {
        backend.login("13800000001");
        CertificationActivity screen = Robolectric.buildActivity(CertificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CertificationActivity.class)).setup().get();
        // Sends a full back press, first the down event and then the up event.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The back key alone does not finish the screen; it shows the popup first.
        assertFalse(screen.isFinishing());
        PopupWindow prompt = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(prompt.isShowing());
        View yes = prompt.getContentView().findViewById(R.id.tv_button_2);
        assertEquals("是", ((TextView) yes).getText().toString());
        // tv_button_2 is the button labelled with the yes text checked above; clicking it finishes
        // the screen.
        yes.performClick();
        assertTrue(screen.isFinishing());
    }
}
