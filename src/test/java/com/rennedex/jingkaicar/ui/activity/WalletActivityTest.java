/*
 * Checks the seeded user's wallet against the Backend rule's data. It covers the balance, the
 * frozen amount, the coupon count and the two records, a pull-to-refresh that empties and refills
 * the records, and the invoice link. It also covers the coupon list, which stamps each expired
 * coupon, and a recharge that goes from the offer grid into the pay screen and comes back
 * cancelled. openWallet logs in and waits until both the coupon count and the record list are
 * filled, so every test starts from a loaded screen. next takes the intent the current screen
 * started, checks its target and builds that activity. The recharge test ends by reading the
 * usable amount from the server.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet of the seeded user, a recharge that ends unpaid, the coupon list. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** Runs what a click posted, among them ButterKnife's re-enabling of clicks. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the wallet with the intent the drawer's first row sends, once its answers arrived. */
    private WalletActivity openWallet() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
        TextView coupons = wallet.findViewById(R.id.tv_coupon_num);
        ListView records = wallet.findViewById(R.id.id_list);
        // Waiting on both views means no test reads a screen where only one of the two has loaded.
        Backend.waitFor(() -> coupons.length() > 0 && records.getCount() > 0);
        return wallet;
    }

    /**
     * Takes the next started intent of from, asserts that it targets type and builds that activity
     * through setup; if nothing was started, the null intent fails with an exception.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void walletShowsBalanceDepositCouponsAndRecords() throws Exception {
        WalletActivity wallet = openWallet();
        TextView balance = wallet.findViewById(R.id.id_tv_balance);
        // The balance text fills in after the screen's own request returns, so it is waited for
        // rather than asserted at once.
        Backend.waitFor(() -> "200.00".equals(balance.getText().toString()));
        assertEquals("1000.00元", ((TextView) wallet.findViewById(R.id.id_tv_frozen)).getText().toString());
        assertEquals("3张", ((TextView) wallet.findViewById(R.id.tv_coupon_num)).getText().toString());
        ListView records = wallet.findViewById(R.id.id_list);
        assertEquals(2, records.getCount());
        View first = records.getAdapter().getView(0, null, records);
        assertEquals("押金充值", ((TextView) first.findViewById(R.id.id_tv_type)).getText().toString());

        View refresh = wallet.findViewById(R.id.id_smart_refresh);
        // A drag built by hand: down at y=10, a move to y=400 after 50 ms, and up at 100 ms; this
        // 390-pixel pull starts the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // The adapter is empty right after the refresh starts and is refilled with the same two
        // records.
        assertEquals(0, records.getAdapter().getCount());
        Backend.waitFor(() -> records.getAdapter().getCount() == 2);

        wallet.findViewById(R.id.rl_invoice).performClick();
        assertEquals(H5UINoBg.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void couponListStampsTheExpiredCoupon() throws Exception {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.rl_coupon).performClick();
        CouponListActivity list = next(wallet, CouponListActivity.class);
        ListView coupons = list.findViewById(R.id.id_list);
        Backend.waitFor(() -> coupons.getCount() == 3);
        // A row counts as expired when its validity text contains 2023; the iv_invalid stamp must
        // be visible on exactly those rows and hidden on the others.
        for (int i = 0; i < 3; i++) {
            View row = coupons.getAdapter().getView(i, null, coupons);
            boolean expired = ((TextView) row.findViewById(R.id.id_tv_valid_time)).getText().toString().contains("2023");
            assertEquals(expired, row.findViewById(R.id.iv_invalid).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void weChatRechargeEndsCancelledAndTheBalanceStays() throws Exception {
        WalletActivity wallet = openWallet();
        wallet.findViewById(R.id.id_iv_recharge).performClick();
        RechargeNewActivity offers = next(wallet, RechargeNewActivity.class);
        GridView grid = offers.findViewById(R.id.grid_view);
        Backend.waitFor(() -> grid.getCount() == 3);
        offers.findViewById(R.id.id_recharge).performClick();
        // Tapping recharge before any amount is chosen only shows the toast and starts no screen.
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        // Runs the posted re-enabling of clicks, so the grid tap and the second recharge click are
        // not ignored.
        idle();
        // Picking the first offer is what makes the pay screen show 100.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        offers.findViewById(R.id.id_recharge).performClick();

        Intent payIntent = shadowOf(offers).getNextStartedActivity();
        ActivityController<WXPayEntryActivity> pay = Robolectric.buildActivity(WXPayEntryActivity.class, payIntent).setup();
        assertEquals("100", ((TextView) pay.get().findViewById(R.id.id_tv_money)).getText().toString());
        RecyclerView ways = pay.get().findViewById(R.id.id_recycler);
        // The RecyclerView is measured and laid out by hand at 720x400, so its first child view
        // exists to be clicked.
        ways.measure(0, 0);
        ways.layout(0, 0, 720, 400);
        ways.getChildAt(0).findViewById(R.id.id_ly_pay_way).performClick();
        // Lets the click on the pay way settle before the test checks that the recharge button is
        // enabled.
        idle();
        View button = pay.get().findViewById(R.id.id_iv_recharge);
        assertTrue(button.isEnabled());
        button.performClick();
        Backend.waitFor(() -> shadowOf(pay.get()).peekNextStartedActivity() != null);
        // The pay screen gets the intent it started back through onNewIntent, and then shows a
        // dialog with the cancel message.
        pay.newIntent(shadowOf(pay.get()).getNextStartedActivity());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("取消支付", message.getText().toString());
        // The recharge button stays enabled after the cancel, so the user can try again.
        assertTrue(button.isEnabled());

        // The server still reports 200.00 as usable, the same balance the wallet showed before the
        // recharge.
        assertEquals("200.00", backend.call("app/account/getAccountDetail.action", "{\"token\":\""
                + AccountInfo.getInstance().token + "\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("usableAmount").getAsString());
    }
}
