/*
 * Checks the deposit screen end to end: from the wallet's deposit row to the deposit page, through
 * a refund confirmation popup and a refund form, and back to the deposit page with the new request
 * listed. Both tests log in the seeded user first and share askRefund, which stops once the refund
 * button has been tapped. The second test books a car through the backend before asking, so the
 * refund request meets an open order and is turned down.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The deposit page, asking for the deposit back, and the server refusing while an order is open. */
@RunWith(RobolectricTestRunner.class)
public class CashPledgeActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Takes the intent that `from` started last, checks that it targets `type`, and builds and
     * runs that activity from it. Each screen-to-screen step in these tests therefore checks the
     * target as well.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** From the wallet's deposit row, once the deposit page shows the refund button; then taps it. */
    private CashPledgeActivity askRefund() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        wallet.findViewById(R.id.ll_cash).performClick();
        CashPledgeActivity pledge = next(wallet, CashPledgeActivity.class);
        TextView button = pledge.findViewById(R.id.id_iv_recharge);
        // The deposit page fetches its state after it opens. The refund label appears on the
        // button only once that answer is applied, so the tap waits for it.
        Backend.waitFor(() -> "退押金".contentEquals(button.getText()));
        // The seeded user holds a 1000.00 deposit.
        assertEquals("1000.00", ((TextView) pledge.findViewById(R.id.id_tv_balance)).getText().toString());
        button.performClick();
        return pledge;
    }

    @Test
    public void refundRequestEndsInAPendingRecord() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        CashPledgeActivity pledge = askRefund();
        // The confirmation popup shows up later, not right after the tap. Its first button carries
        // the user on to the refund form.
        Backend.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_button_1).performClick();

        ReturnCashPledgeAcivity refund = next(pledge, ReturnCashPledgeAcivity.class);
        ListView reasons = refund.findViewById(R.id.id_list);
        // The form loads four refund reasons. Until one of them is picked, committing only shows a
        // toast and leaves the screen where it is.
        Backend.waitFor(() -> reasons.getCount() == 4);
        refund.findViewById(R.id.btn_commit).performClick();
        assertEquals("请选择退押金原因", ShadowToast.getTextOfLatestToast());
        // Picks the reason at position 1, the second row, by clicking the view that the adapter
        // builds for it.
        reasons.performItemClick(reasons.getAdapter().getView(1, null, reasons), 1, 1);
        ((EditText) refund.findViewById(R.id.et_bank_name)).setText("中国银行");
        ((EditText) refund.findViewById(R.id.et_card_no)).setText("6216600000000000");
        refund.findViewById(R.id.btn_commit).performClick();
        // A successful commit shows a toast, finishes the form and starts a new deposit page. The
        // assertions below run only after that start is seen.
        Backend.waitFor(() -> shadowOf(refund).peekNextStartedActivity() != null);
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        assertTrue(refund.isFinishing());

        CashPledgeActivity again = next(refund, CashPledgeActivity.class);
        ListView records = again.findViewById(R.id.id_list);
        // The new page lists exactly one refund record, with the pending state, and shows the tip
        // layout below it.
        Backend.waitFor(() -> records.getCount() == 1);
        View row = records.getAdapter().getView(0, null, records);
        assertEquals("审核中", ((TextView) row.findViewById(R.id.id_tv_state)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_tip).getVisibility());
    }

    @Test
    public void refundIsRefusedWhileAnOrderIsOpen() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        // Books car C1 at dot D1, so the user has an open order when the refund is requested.
        backend.call("app/orders/confirmCommitOrders.action", "{\"token\":\"" + AccountInfo.getInstance().token
                + "\",\"carId\":\"C1\",\"dotId\":\"D1\"}");
        CashPledgeActivity pledge = askRefund();
        // The refund button comes back enabled once the server's answer arrives. That answer is
        // the refusal whose message appears as the latest toast.
        Backend.waitFor(() -> pledge.findViewById(R.id.id_iv_recharge).isEnabled());
        assertEquals("您有未完成的订单，暂不能退还押金", ShadowToast.getTextOfLatestToast());
    }
}
