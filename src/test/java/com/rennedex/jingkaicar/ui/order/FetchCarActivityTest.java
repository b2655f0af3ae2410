/*
 * Drives the pick-up screen against the test backend for one booked car. Before each test the
 * seeded user logs in, books car C1 at dot D1 through the order endpoint and checks that a current
 * order exists. It then starts FetchCarActivity the way the main screen does and waits for the
 * countdown and map markers. One test follows the happy path: it sounds the horn, files a
 * condition report that is first refused without a remark, then starts the trip and checks that
 * the server no longer reports a booked order. The other test cancels through the server's
 * confirmation popup.
 */
package com.rennedex.jingkaicar.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.utils.CameraUtil;

import org.junit.After;
import org.junit.Before;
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

/** The pick-up screen of a booked car: countdown, find car, condition report, start and cancel. */
@RunWith(RobolectricTestRunner.class)
public class FetchCarActivityTest {
    @Rule
    public Backend backend = new Backend();
    /**
     * Rebuilt in bookAndOpen for every test, so each test gets its own booking and a freshly
     * created screen.
     */
    private FetchCarActivity pickUp;

    @Before
    public void bookAndOpen() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        // The token is spliced into hand-built JSON bodies as a `"token":"…"` pair, so each
        // request string has to wrap it in braces itself.
        String token = "\"token\":\"" + AccountInfo.getInstance().token + "\"";
        backend.call("app/orders/confirmCommitOrders.action", "{" + token + ",\"carId\":\"C1\",\"dotId\":\"D1\"}");
        // The main screen's button for a booked order (status 1) opens the pick-up screen with the current order.
        JsonObject current = backend.call("app/orders/checkHasCurrentOrders.action", "{" + token + "}");
        // Stops the setup early if the booking did not take, before any screen is built on a
        // missing order.
        assertEquals(1, current.get("resultCode").getAsInt());
        // A bare host activity is enough. Robolectric records the intent that actionStart fires
        // instead of launching it, so the next line can read it back from the host's shadow.
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        FetchCarActivity.actionStart(main, new Gson().fromJson(current.getAsJsonArray("resultValue").get(0), GetCurrentOrdersResponse.class));
        // getNextStartedActivity removes the intent it returns, so it can be read only once.
        pickUp = Robolectric.buildActivity(FetchCarActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        TextView time = pickUp.findViewById(R.id.tv_time);
        // A countdown starting with "00:14:" means between 14:00 and 14:59 is left, so the timer
        // has ticked at least once. The marker and overlay checks wait until the map has drawn the
        // car and its dot.
        Backend.waitFor(() -> time.getText().toString().startsWith("00:14:") && pickUp.markerView != null && pickUp.overlay != null);
    }

    /** Lets the click debouncing (static in ButterKnife) re-enable clicks before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportsTheConditionWithAPhotoThenStartsUsingTheCar() throws Exception {
        assertEquals("武林广场站", ((TextView) pickUp.findViewById(R.id.tv_dot)).getText().toString());
        // The horn-and-flash request runs asynchronously, so the test waits for its success toast
        // rather than asserting right away.
        pickUp.findViewById(R.id.id_tv_find_car).performClick();
        Backend.waitFor(() -> "鸣笛和双闪成功，请留意附近车辆".equals(ShadowToast.getTextOfLatestToast()));

        // The refresh icon opens the condition report, built here from the intent the pick-up
        // screen fired.
        pickUp.findViewById(R.id.iv_refresh).performClick();
        CarConditionSubmitActivity report = Robolectric.buildActivity(CarConditionSubmitActivity.class,
                shadowOf(pickUp).getNextStartedActivity()).setup().get();
        addCameraPhoto(report);
        report.findViewById(R.id.btn_submit).performClick();
        // The refusal for a missing remark comes with a toast only. The latest dialog is the photo
        // sheet, and since it is no longer showing, no dialog is left open.
        assertEquals("请填写问题详细描述", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Draining the main looper between the two submit clicks lets the second click through,
        // just as the @After hook does between tests.
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) report.findViewById(R.id.edit_remark)).setText("左前门有划痕");
        report.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(report::isFinishing);
        // The success toast is checked after the report finishes, because it only appears once the
        // upload has completed.
        assertEquals("车况上报成功", ShadowToast.getTextOfLatestToast());

        pickUp.findViewById(R.id.btn_use_car).performClick();
        Backend.waitFor(pickUp::isFinishing);
        // Starting the trip closes the pick-up screen and hands over to the current-orders screen.
        assertEquals(CurrentOrdersActivity.class.getName(), shadowOf(pickUp).getNextStartedActivity().getComponent().getClassName());
        String token = "\"token\":\"" + AccountInfo.getInstance().token + "\"";
        // The same endpoint returned 1 in the setup. A 0 here shows that the order has left the
        // booked state.
        assertEquals(0, backend.call("app/orders/checkHasCurrentOrders.action", "{" + token + "}").get("resultCode").getAsInt());
    }

    /** Taps the outside grid's add tile, picks "拍照" in the sheet and returns a photo from the camera. */
    private static void addCameraPhoto(CarConditionSubmitActivity report) throws Exception {
        // Position 0 of the outside grid is the add tile, so getView(0, …) yields the view whose
        // image is clicked.
        GridView out = report.findViewById(R.id.gv_add_image_out);
        out.getAdapter().getView(0, null, out).findViewById(R.id.iv_item_image).performClick();
        // The sheet's content frame holds one container whose children are the option rows. Each
        // row is cast to TextView, so a row of any other type would throw.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if ("拍照".equals(((TextView) sheet.getChildAt(i)).getText().toString())) {
                sheet.getChildAt(i).performClick();
            }
        }
        // The captured camera intent is needed later to route the fake result back to the report
        // screen.
        Intent camera = shadowOf(report).getNextStartedActivityForResult().intent;
        // The result intent is null, so the screen can only find the picture at this fixed path.
        // The test writes a 64×48 JPEG there before delivering the result.
        try (FileOutputStream photo = new FileOutputStream(new File(CameraUtil.IMGPATH, "faceImage.jpeg"))) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        }
        shadowOf(report).receiveResult(camera, Activity.RESULT_OK, null);
        // The count of 2 is the new photo plus the add tile.
        assertEquals(2, out.getAdapter().getCount());
    }

    /**
     * Returns null while no popup exists, so wait conditions can call it before the server has
     * answered.
     */
    private static View popup() {
        PopupWindow latest = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return latest == null ? null : latest.getContentView();
    }

    @Test
    public void cancelsAfterTheServersPrompt() {
        pickUp.findViewById(R.id.tv_cancel_order).performClick();
        // The wait needs both the popup and its content text, because the popup shows the server's
        // prompt.
        Backend.waitFor(() -> popup() != null && popup().findViewById(R.id.tv_pop_content) != null);
        View prompt = popup();
        // The prompt begins with the server's limit of three cancellations a day. Only the prefix
        // is checked, so the text after it is free to change.
        assertTrue(((TextView) prompt.findViewById(R.id.tv_pop_content)).getText().toString().startsWith("每天最多可取消3次"));
        assertEquals("取消行程", ((TextView) prompt.findViewById(R.id.tv_button_1)).getText().toString());
        // Button 1 is the cancel action. Clicking it sends the cancellation, and the screen closes
        // on success.
        prompt.findViewById(R.id.tv_button_1).performClick();
        Backend.waitFor(pickUp::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }
}
