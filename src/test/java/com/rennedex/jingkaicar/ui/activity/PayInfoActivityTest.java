/*
 * Takes a returned trip to payment. The backend books car C1 with extras E1 and E2 and drives and
 * returns it, the bill screen opens through its actionStart, and the pay screen offers its ways in
 * a list. Row 0 is the balance, row 1 WeChat and row 2 Alipay. The seeded balance is 200.00. A
 * 35.00 bill paid with a coupon leaves 175.00, while a far trip, or a WeChat or Alipay payment
 * that ends cancelled, leaves the balance at 200.00. Helpers wait for each screen's async data
 * before any tap is made.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pay a returned trip from the balance (with a coupon), by WeChat or by Alipay. */
@RunWith(RobolectricTestRunner.class)
public class PayInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** The user allowed phone state. */
    @Before
    public void allowPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Books car C1 with both extras (35 yuan at least), drives (a 200 km round trip when far) and returns it. */
    private String returnedTrip(boolean far) throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        String t = "{\"token\":\"" + AccountInfo.getInstance().token + "\"";
        String id = backend.call("app/orders/confirmCommitOrders.action", t + ",\"carId\":\"C1\",\"dotId\":\"D1\",\"additionalCostsIds\":\"E1,E2\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("ordersId").getAsString();
        String o = t + ",\"ordersId\":\"" + id + "\"";
        backend.call("app/orders/startUseCar.action", o + "}");
        if (far) {
            // When `far` is set, the car is first closed at a second point. The final close at the
            // first point makes the long round trip.
            backend.call("app/orders/currentOrderCloseDoor.action", o + ",\"lat\":31.17,\"lng\":120.1551}");
        }
        backend.call("app/orders/currentOrderCloseDoor.action", o + ",\"lat\":30.2741,\"lng\":120.1551}");
        backend.call("app/orders/confirmedCar.action", o + "}");
        return id;
    }

    /** The bill as the return screen opens it, once the fee and the coupons arrived. */
    private static PayInfoActivity payInfo(String id) {
        // A plain host activity calls actionStart, so the bill is opened through the same intent
        // the app builds. That intent is then taken from the host's started activities.
        Activity caller = Robolectric.setupActivity(Activity.class);
        PayInfoActivity.actionStart(caller, id);
        PayInfoActivity info = Robolectric.buildActivity(PayInfoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView pay = info.findViewById(R.id.tv_pay), coupon = info.findViewById(R.id.tv_coupon);
        // The bill is ready only when the coupon count text and the amount are both filled in.
        // These come from separate answers.
        Backend.waitFor(() -> coupon.getText().toString().endsWith("个可用") && pay.getText().length() > 0);
        return info;
    }

    /** Taps 去支付 and opens the pay screen it starts, once the balance is shown. */
    private static ActivityController<WXPayEntryActivity> payScreen(PayInfoActivity info) {
        // Runs all pending main-thread work before the tap so the bill screen has applied every
        // answer.
        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.id_btn_pay).performClick();
        ActivityController<WXPayEntryActivity> screen = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(info).getNextStartedActivity()).setup();
        RecyclerView ways = screen.get().findViewById(R.id.id_recycler);
        // The first row's name begins with the balance label only after the account balance has
        // loaded.
        Backend.waitFor(() -> ((TextView) ways.getChildAt(0).findViewById(R.id.id_tv_name)).getText().toString().startsWith("余额支付("));
        return screen;
    }

    /**
     * Picks a payment row by its index in the list, then taps pay.
     */
    private static void pay(WXPayEntryActivity screen, int way) {
        ((RecyclerView) screen.findViewById(R.id.id_recycler)).getChildAt(way).performClick();
        // The looper runs between the choice and the tap so the row choice is applied before
        // paying.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.id_btn_pay).performClick();
    }

    private String balance() throws Exception {
        return backend.call("app/account/getAccountDetail.action", "{\"token\":\"" + AccountInfo.getInstance().token + "\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("usableAmount").getAsString();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void paysATripFromTheBalanceWithACoupon() throws Exception {
        PayInfoActivity info = payInfo(returnedTrip(false));
        TextView pay = info.findViewById(R.id.tv_pay);
        assertEquals("2个可用", ((TextView) info.findViewById(R.id.tv_coupon)).getText().toString());
        // Two coupons are usable, and with no coupon chosen the bill is 35.00.
        assertEquals("35.00元", pay.getText().toString());

        info.findViewById(R.id.ll_coupon).performClick();
        Intent choose = shadowOf(info).getNextStartedActivity();
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, choose).setup().get();
        ListView list = select.findViewById(R.id.id_list);
        Backend.waitFor(() -> list.getChildCount() > 0);
        // Picks the first coupon, and the confirm button sends the choice back as the coupon
        // screen's result.
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.id_tv_confirm).performClick();
        // Hands the coupon screen's result code and intent to the bill as its activity result. The
        // bill is then recomputed: 35.00 less the first coupon gives 25.00.
        shadowOf(info).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        Backend.waitFor(() -> "25.00元".equals(pay.getText().toString()));

        WXPayEntryActivity screen = payScreen(info).get();
        assertEquals("25.00", ((TextView) screen.findViewById(R.id.tv_totalFee)).getText().toString());
        pay(screen, 0);
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        PaySuccessAndShareActivity done = Robolectric.buildActivity(PaySuccessAndShareActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertEquals("行程结束", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        // Paying 25.00 from 200.00 leaves 175.00 on the server account.
        assertEquals("175.00", balance());
    }

    @Test
    public void choosingNoCouponBeforeTheBillArrivesKeepsTheScreen() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        PayInfoActivity.actionStart(caller, returnedTrip(false));
        ActivityController<PayInfoActivity> screen = Robolectric.buildActivity(PayInfoActivity.class, shadowOf(caller).getNextStartedActivity()).create();
        PayInfoActivity info = screen.get();
        // Sends a result with no intent while the bill screen is only created and its data has not
        // arrived. The screen still goes on to show the full 35.00.
        info.onActivityResult(888, 998, null);
        screen.start().postCreate(null).resume().visible();
        TextView pay = info.findViewById(R.id.tv_pay);
        Backend.waitFor(() -> "35.00元".equals(pay.getText().toString()));
    }

    @Test
    public void payingMoreThanTheBalanceIsRefusedWithTheServersMessage() throws Exception {
        WXPayEntryActivity screen = payScreen(payInfo(returnedTrip(true))).get();
        pay(screen, 0);
        // The balance cannot cover the far trip, so the server's message is shown as a toast and
        // the pay button is enabled again.
        Backend.waitFor(() -> "余额不足，请充值或选择其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.id_btn_pay).isEnabled());
        assertEquals("200.00", balance());
    }

    @Test
    public void weChatAndAlipayAnswerCancelledAndTheTripStaysUnpaid() throws Exception {
        ActivityController<WXPayEntryActivity> controller = payScreen(payInfo(returnedTrip(false)));
        WXPayEntryActivity screen = controller.get();
        // Choosing WeChat makes the pay screen start itself again with the answer. Delivering that
        // intent through newIntent opens the cancelled dialog.
        pay(screen, 1);
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent weChatAnswer = shadowOf(screen).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), weChatAnswer.getComponent().getClassName());
        controller.newIntent(weChatAnswer);
        assertEquals("取消支付", dialogMessage());

        ShadowDialog.getLatestDialog().dismiss();
        // The first dialog is dismissed so the showing check below can only pass on the dialog
        // opened by the Alipay attempt.
        pay(screen, 2);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && !dialogMessage().isEmpty());
        assertEquals("取消支付", dialogMessage());
        // Neither cancelled payment touched the account.
        assertEquals("200.00", balance());
    }
}
