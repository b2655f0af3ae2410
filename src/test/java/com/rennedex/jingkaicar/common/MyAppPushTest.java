/*
 * Robolectric tests of the app's push handling: a custom message must make the main screen's
 * unread dot visible, and a tapped notification must open a screen chosen by the payload's "type".
 * The mainOnTop helper builds MainActivity and makes the shadow ActivityManager report one task
 * with that screen on top. The tap helper passes a UMessage to the click handler and reads back
 * the first started activity that is not a launcher intent. The Backend rule provides the account
 * used by login, and one test covers a logged-out tap.
 */
package com.rennedex.jingkaicar.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.activity.ActiveScheduleActivity;
import com.rennedex.jingkaicar.ui.activity.CouponListActivity;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.MessageListActivity;
import com.umeng.message.entity.UMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Pushed messages raise the unread dot; a tap on a notification opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MyAppPushTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The cast throws ClassCastException unless the test application is MyApp.
     */
    private final MyApp app = (MyApp) RuntimeEnvironment.getApplication();

    /** The app's task, with the main screen on top, as the device reports it. */
    private MainActivity mainOnTop() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // Any code that asks the ActivityManager for running tasks now sees one task whose top
        // activity is MainActivity.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        return main;
    }

    /** Taps a notification whose payload is custom; returns the screen it opened. */
    private String tap(String custom) {
        app.notificationClickHandler.launchApp(app, new UMessage("经彩出行", "点击查看", custom));
        Intent intent;
        // Drains every activity started so far and skips launcher-category intents, so only the
        // screen the tap opened is counted.
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (!intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                // A missing "url" extra is concatenated as the text "null", giving for example
                // "...CouponListActivity null".
                return intent.getComponent().getClassName() + " " + intent.getStringExtra("url");
            }
        }
        // Reached when nothing, or only a launcher intent, was started; the logged-out test
        // expects this.
        return null;
    }

    @Test
    public void aCustomMessageRaisesTheUnreadDotAndTapsOpenTheirScreens() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        MainActivity main = mainOnTop();
        View dot = main.findViewById(R.id.img_message_dot);
        app.messageHandler.dealWithCustomMessage(app, new UMessage("", "", "{\"custom_type\":\"1\"}"));
        // Waits for the condition instead of asserting it at once, so a later update of the dot
        // still passes.
        Backend.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        assertEquals(CouponListActivity.class.getName() + " null", tap("{\"type\":\"5\"}"));
        // Type 9 with an empty adUrl must open the schedule screen, not the web page.
        assertEquals(ActiveScheduleActivity.class.getName() + " null", tap("{\"type\":\"9\",\"adUrl\":\"\"}"));
        assertEquals(H5UINoBg.class.getName() + " http://h5.example/h5/a.html?x=1",
                tap("{\"type\":\"9\",\"adName\":\"活动\",\"adUrl\":\"http%3A%2F%2Fh5.example%2Fh5%2Fa.html%3Fx%3D1\"}"));
        assertEquals(MessageListActivity.class.getName() + " null", tap("{\"type\":\"2\"}"));
    }

    @Test
    public void aTapWhenTheDeviceReportsNoTaskStillOpensItsScreen() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        // An empty task list must not stop the tap from opening its screen.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        assertEquals(CouponListActivity.class.getName() + " null", tap("{\"type\":\"5\"}"));
    }

    @Test
    public void aTapWhileLoggedOutAsksForTheLogin() {
        AccountInfo.getInstance().loginOut();
        mainOnTop();
        // No screen opens; the login request appears as a popup window instead.
        assertEquals(null, tap("{\"type\":\"5\"}"));
        Backend.waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
    }
}
