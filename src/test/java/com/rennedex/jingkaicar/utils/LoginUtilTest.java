/*
 * Drives login from MainActivity's drawer header under Robolectric, with the Backend rule as the
 * server. typePhone() opens the phone popup, types the number, ticks the agreement box and taps
 * next; typeCode() types a code into the latest popup shown. Requests finish off the test thread,
 * so the tests poll the backend's record of sent codes and the AccountInfo singleton's isLogined
 * flag. The cases cover a new user getting in, a token-less stored account receiving the new
 * token, a wrong code, a short number refused locally, and an expired token forcing a restart.
 */
package com.rennedex.jingkaicar.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.RegisterNoticeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Login with phone number and SMS code from the main screen, and an expired login. */
@RunWith(RobolectricTestRunner.class)
public class LoginUtilTest {
    /**
     * Eleven digits long; aMalformedPhoneIsRefusedBeforeAnyRequest uses its first seven, which the
     * app must refuse.
     */
    private static final String NEW_PHONE = "13912345678";
    @Rule
    public Backend backend = new Backend();

    /**
     * Robolectric records the last PopupWindow shown in the application, so the helpers can reach
     * popups without references from the activity.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Opens the login from the drawer header and asks for a code for the phone. */
    private ActivityController<MainActivity> typePhone(String phone) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Clicking the drawer header must show the phone popup, which is asserted next.
        main.findViewById(R.id.layout_user).performClick();
        PopupWindow phonePop = latestPopup();
        assertTrue(phonePop.isShowing());
        ((EditText) phonePop.getContentView().findViewById(R.id.et_phone)).setText(phone);
        phonePop.getContentView().findViewById(R.id.cb_agree).performClick();
        phonePop.getContentView().findViewById(R.id.btn_next).performClick();
        return controller;
    }

    private void typeCode(String code) {
        ((EditText) latestPopup().getContentView().findViewById(R.id.et_code)).setText(code);
    }

    @Test
    public void aNewUserLogsInWithThePrintedCodeAndIsLedToTheNotice() {
        ActivityController<MainActivity> controller = typePhone(NEW_PHONE);
        MainActivity main = controller.get();
        // backend.smsCode stays null until the server has recorded a code for the phone. Nothing
        // is tapped after the code is typed, so entering the full code must by itself start the
        // login.
        Backend.waitFor(() -> backend.smsCode(NEW_PHONE) != null);
        typeCode(backend.smsCode(NEW_PHONE));
        Backend.waitFor(() -> AccountInfo.getInstance().isLogined);

        assertEquals(1, AccountInfo.getInstance().state);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterNoticeActivity.class.getName(), next.getComponent().getClassName());
        // The drawer header is read after a pause and resume cycle, by which point MainActivity
        // must show the logged-in phone.
        controller.pause().resume();
        assertEquals(NEW_PHONE, ((TextView) main.findViewById(R.id.tv_user_phone_login)).getText().toString());
    }

    @Test
    public void aLoginOverAnAccountLeftWithoutATokenIsKeptForTheNextStart() {
        // This adds an account for the phone to Robolectric's AccountManager with an empty
        // password and no user data, so it holds no token. After login the app must store the new
        // token on that same account under the key "token".
        AccountManager manager = AccountManager.get(RuntimeEnvironment.getApplication());
        Account left = new Account(NEW_PHONE, RuntimeEnvironment.getApplication().getPackageName());
        manager.addAccountExplicitly(left, "", new Bundle());
        typePhone(NEW_PHONE);
        Backend.waitFor(() -> backend.smsCode(NEW_PHONE) != null);
        typeCode(backend.smsCode(NEW_PHONE));
        Backend.waitFor(() -> AccountInfo.getInstance().isLogined);
        assertEquals(AccountInfo.getInstance().token, manager.getUserData(left, "token"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsTheUserOut() {
        typePhone(NEW_PHONE);
        Backend.waitFor(() -> backend.smsCode(NEW_PHONE) != null);
        // This picks a code certain to be wrong: 000000, or 111111 if 000000 happens to be the
        // code that was sent.
        typeCode("000000".equals(backend.smsCode(NEW_PHONE)) ? "111111" : "000000");
        // Waiting for the server's message as a toast shows the login request has finished before
        // isLogined is checked.
        Backend.waitFor(() -> ShadowToast.showedToast("验证码错误或已过期"));
        assertFalse(AccountInfo.getInstance().isLogined);
    }

    @Test
    public void aMalformedPhoneIsRefusedBeforeAnyRequest() {
        typePhone("1391234");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_phone_error),
                ShadowToast.getTextOfLatestToast());
        // No code was recorded for the short number, so the check happened in the app before any
        // request.
        assertNull(backend.smsCode("1391234"));
    }

    @Test
    public void anExpiredLoginLogsOutAndAsksForLoginAgain() throws Exception {
        // After a real login the token is replaced with "expired", which the server did not issue.
        // MainActivity's start-up request must then log the user out.
        backend.login(Backend.SEEDED_PHONE);
        AccountInfo.getInstance().token = "expired";
        Robolectric.buildActivity(MainActivity.class).setup();
        Backend.waitFor(() -> !AccountInfo.getInstance().isLogined);
        // The restart is started from the application context, so it is read from the
        // application's shadow. It must carry loginInvalid=true.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("loginInvalid", false));
    }
}
