/*
 * Logs the seeded user in, opens the cancel-account screen directly and taps its button. It then
 * checks the success toast, the logged-out AccountInfo and the restart of MainActivity, and that
 * the server answers a second cancel with the old token with result code -1.
 */
package com.rennedex.jingkaicar.ui.cancelaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Cancel account, started directly: the server closes the account and ends its token. */
@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theUserCancelsTheAccountAndIsBackHomeLoggedOut() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        String token = AccountInfo.getInstance().token;
        CancelAccountActivity screen = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        screen.findViewById(R.id.id_btn_cancel_account).performClick();
        // The request is asynchronous, and the started MainActivity is the sign that it has
        // finished.
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFalse(AccountInfo.getInstance().isLogined);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The token is saved before the cancel because AccountInfo no longer holds it afterwards;
        // -1 shows that the server refuses it.
        assertEquals(-1, backend.call("app/subscriber/v1/cancelAccount.action", "{\"token\":\"" + token + "\"}")
                .get("resultCode").getAsInt());
    }
}
