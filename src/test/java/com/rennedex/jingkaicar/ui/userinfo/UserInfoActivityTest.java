/*
 * Tests the profile screen against the test backend, each test starting from the seeded user's
 * profile once its detail has loaded. Helpers move to the activity a click started (checking its
 * class), type into fields, and read the user's detail straight from the server to confirm what
 * was saved. The main test changes the emergency contact, the address, the phone number through
 * codes sent to the old and new numbers, and the avatar from the gallery. The other tests cover a
 * wrong code on either number and the contact-form checks that run before any request is made.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.address.AddressActivity;
import com.rennedex.jingkaicar.ui.modifycontact.ModifyContactActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** The profile from the drawer header: contact, address, phone number and avatar. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** Lets the click debouncing (static in ButterKnife) re-enable clicks before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
    private UserInfoActivity profile;

    @Before
    public void openProfileAsTheDrawerHeaderDoes() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        profile = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)).setup().get();
        // The screen sets respone once its profile request returns. Clicking before that would act
        // on an empty profile.
        Backend.waitFor(() -> profile.respone != null);
    }

    /**
     * The class check fails with a clear message if the click opened a different screen than
     * expected, before any cast could fail.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The first element of resultValue holds the profile fields that the tests assert on.
     */
    private JsonObject server() throws Exception {
        return backend.call("app/subscriber/v1/appSubsDetail.action", "{\"token\":\"" + AccountInfo.getInstance().token
                + "\"}").getAsJsonArray("resultValue").get(0).getAsJsonObject();
    }

    @Test
    public void changesContactAddressPhoneAndAvatar() throws Exception {
        assertEquals(Backend.SEEDED_PHONE, ((TextView) profile.findViewById(R.id.id_tv_phone)).getText().toString());
        profile.findViewById(R.id.layout_contact).performClick();
        ModifyContactActivity contact = next(profile, ModifyContactActivity.class);
        type(contact, R.id.id_tv_name, "李四");
        type(contact, R.id.id_tv_phone, "13912345678");
        contact.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(contact::isFinishing);
        // Checked on the server, not the screen, so a passing test shows the change was actually
        // stored.
        assertEquals("13912345678", server().get("emergencyContactPhone").getAsString());

        profile.findViewById(R.id.id_rl_address).performClick();
        AddressActivity address = next(profile, AddressActivity.class);
        // The click is repeated inside the wait because the region popup may not open until the
        // address screen has its data. Each attempt clicks again until a popup is showing.
        Backend.waitFor(() -> {
            address.findViewById(R.id.tv_address).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pop != null && pop.isShowing();
        });
        // Confirming without moving the wheels keeps the default region. The text joins province,
        // city and district, and the server then stores the district as the county.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_pop_sure).performClick();
        assertEquals("北京市北京市东城区", ((TextView) address.findViewById(R.id.tv_address)).getText().toString());
        type(address, R.id.et_address_detail, "长安街1号");
        address.findViewById(R.id.btn_confirm).performClick();
        Backend.waitFor(address::isFinishing);
        assertEquals("东城区", server().get("county").getAsString());
        assertEquals("长安街1号", server().get("address").getAsString());

        profile.findViewById(R.id.id_rl_phone).performClick();
        ChangePhoneNoActivity phone = next(profile, ChangePhoneNoActivity.class);
        // A code already exists from the login in setup, so it is captured first to tell when a
        // new one has been sent.
        String loginCode = backend.smsCode(Backend.SEEDED_PHONE);
        phone.findViewById(R.id.btn_get_code_old).performClick();
        Backend.waitFor(() -> !loginCode.equals(backend.smsCode(Backend.SEEDED_PHONE)));
        type(phone, R.id.edit_old_code, backend.smsCode(Backend.SEEDED_PHONE));
        type(phone, R.id.edit_new_no, "13911112222");
        phone.findViewById(R.id.btn_get_code_new).performClick();
        // No code exists for the new number until it is requested, which is why the wait checks
        // for null.
        Backend.waitFor(() -> backend.smsCode("13911112222") != null);
        type(phone, R.id.edit_new_code, backend.smsCode("13911112222"));
        phone.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(phone::isFinishing);
        assertEquals("13911112222", server().get("phoneNo").getAsString());

        profile.findViewById(R.id.id_iv_head).performClick();
        ArrayList<View> rows = new ArrayList<>();
        // Searches the sheet's whole view tree for a row containing the text, and the first match
        // is clicked.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "从相册中选择", View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        Intent gallery = shadowOf(profile).getNextStartedActivityForResult().intent;
        // The picture goes to the cache directory, and the gallery result points at it by file
        // URI.
        File picture = new File(profile.getCacheDir(), "avatar.jpeg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(profile).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The account's avatar becomes non-empty only after the upload succeeds. The server's
        // stored name ends in .jpg even though the file sent was .jpeg.
        Backend.waitFor(() -> !AccountInfo.getInstance().avatar.isEmpty());
        assertTrue(server().get("avatar").getAsString().endsWith(".jpg"));
    }

    @Test
    public void aWrongNewNumberCodeLeavesBothCodesForTheRetry() throws Exception {
        profile.findViewById(R.id.id_rl_phone).performClick();
        ChangePhoneNoActivity phone = next(profile, ChangePhoneNoActivity.class);
        String loginCode = backend.smsCode(Backend.SEEDED_PHONE);
        phone.findViewById(R.id.btn_get_code_old).performClick();
        Backend.waitFor(() -> !loginCode.equals(backend.smsCode(Backend.SEEDED_PHONE)));
        type(phone, R.id.edit_old_code, backend.smsCode(Backend.SEEDED_PHONE));
        type(phone, R.id.edit_new_no, "13911112222");
        phone.findViewById(R.id.btn_get_code_new).performClick();
        Backend.waitFor(() -> backend.smsCode("13911112222") != null);
        // A deliberately wrong code for the new number.
        type(phone, R.id.edit_new_code, "00000");
        phone.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The retry uses the same codes with no new request, so a rejection must leave both codes
        // usable.
        type(phone, R.id.edit_new_code, backend.smsCode("13911112222"));
        phone.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(phone::isFinishing);
        assertEquals("13911112222", server().get("phoneNo").getAsString());
    }

    @Test
    public void wrongOldNumberCodeIsRefusedWithTheServersMessage() {
        profile.findViewById(R.id.id_rl_phone).performClick();
        ChangePhoneNoActivity phone = next(profile, ChangePhoneNoActivity.class);
        // No codes were requested here, so the old-number code is refused.
        type(phone, R.id.edit_old_code, "000000");
        type(phone, R.id.edit_new_no, "13911113333");
        type(phone, R.id.edit_new_code, "111111");
        phone.findViewById(R.id.id_btn_confirm).performClick();
        Backend.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after the server's refusal.
        assertFalse(phone.isFinishing());
    }

    @Test
    public void emptyOrMalformedContactIsRefusedBeforeAnyRequest() throws Exception {
        profile.findViewById(R.id.layout_contact).performClick();
        ModifyContactActivity contact = next(profile, ModifyContactActivity.class);
        // Each row holds a name, a phone and the expected toast: empty name, a one-character name,
        // empty phone, and a ten-digit phone starting with 2.
        String[][] cases = {{"", "13912345678", "请输入紧急联系人姓名"}, {"李", "13912345678", "紧急联系人姓名格式不正确"},
                {"李四", "", "请输入紧急联系人电话"}, {"李四", "2391234567", "紧急联系人电话格式不正确"}};
        for (String[] c : cases) {
            type(contact, R.id.id_tv_name, c[0]);
            type(contact, R.id.id_tv_phone, c[1]);
            contact.findViewById(R.id.id_btn_confirm).performClick();
            // Each message differs from the one before it, so an earlier toast cannot satisfy the
            // next case's wait.
            Backend.waitFor(() -> c[2].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(contact.isFinishing());
        // The seeded emergency-contact number is unchanged, so none of the four cases saved
        // anything.
        assertEquals("13900000000", server().get("emergencyContactPhone").getAsString());
    }
}
