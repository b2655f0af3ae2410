/*
 * Drives the settings screen in Robolectric against the Backend rule. The first test logs the
 * seeded user in and registers a push alias under the token. It then sends feedback through
 * FeedbackActivity and accepts the update dialog, which makes the downloader bind to a service
 * built in this process and ends in a package-install intent. Finally it logs out through the
 * popup and checks the account flag and the alias. The second test starts logged out and checks
 * that tapping feedback finishes the screen with a result code instead. Each screen after the
 * first is built from the intent the previous one recorded.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.widget.EditText;

import com.liulishuo.filedownloader.services.FileDownloadService;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.feedback.FeedbackActivity;
import com.rennedex.jingkaicar.utils.LoginUtil;
import com.umeng.message.PushAgent;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings as the drawer opens them: feedback, the update check and download, log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own Backend rule.
     */
    @Rule
    public Backend backend = new Backend();

    /** Lets the click debouncing (static in ButterKnife) re-enable clicks before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() runs the whole lifecycle up to a visible, resumed screen, so callers can click its
     * views at once.
     */
    private static SettingsActivity openSettings() {
        return Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
    }

    @Test
    public void sendsFeedbackChecksForAnUpdateAndLogsOut() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        String token = AccountInfo.getInstance().token;
        // Registers the alias that the logout at the end is expected to remove; the empty callback
        // ignores the outcome.
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).setAlias(token, "1", (ok, msg) -> { });
        SettingsActivity settings = openSettings();

        settings.findViewById(R.id.id_btn_feedback).performClick();
        // getNextStartedActivity removes the recorded intent, so later reads on this shadow only
        // see screens started after the feedback button.
        Intent intent = shadowOf(settings).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        ((EditText) feedback.findViewById(R.id.id_et_advice)).setText("希望多开几个网点");
        ((EditText) feedback.findViewById(R.id.id_tv_phone)).setText("13000000000");
        feedback.findViewById(R.id.id_btn_commit).performClick();
        // The commit answers asynchronously, so the toast is only checked once the feedback screen
        // has finished itself.
        Backend.waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.id_btn_upgrade).performClick();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 3.5.0", shadowOf(update).getTitle().toString());
        // the device runs the downloader's service in this process
        Class<?> downloads = FileDownloadService.SeparateProcessService.class;
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get()
                .onBind(new Intent(settings, downloads));
        // Robolectric does not bind services on its own; registering the binder of the service
        // created above under this component name lets the downloader's bindService reach it, so
        // the download can run and end in the install intent.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(settings, downloads), binder);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // peek leaves the intent queued, so the next line can still take it.
        Backend.waitFor(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        settings.findViewById(R.id.id_btn_exit).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_button_2).performClick();
        // Logging out restarts MainActivity and clears the login flag on the AccountInfo
        // singleton.
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AccountInfo.getInstance().isLogined);
        // A one-element array lets the lambda write a value the test reads once deleteAlias has
        // returned.
        boolean[] stillThere = {false};
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deleteAlias(token, "1", (ok, msg) -> stillThere[0] = ok);
        assertFalse(stillThere[0]);
    }

    @Test
    public void feedbackWithoutLoginAnswersTheLoginResult() {
        // Clears any session the AccountInfo singleton still holds, so the screen opens logged
        // out.
        AccountInfo.getInstance().loginOut();
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.id_btn_feedback).performClick();
        assertTrue(settings.isFinishing());
        // Instead of starting FeedbackActivity, the screen finishes and answers with
        // LoginUtil.LOGINRESULTCODE.
        assertEquals(LoginUtil.LOGINRESULTCODE, shadowOf(settings).getResultCode());
    }
}
