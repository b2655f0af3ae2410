/*
 * Exercises invoicing under Robolectric against the Backend rule. Paid trips appear in the
 * unfinished tab, are chosen and submitted, and the form sends them; then the list screen, the
 * invoice detail and its trip list show the result. The public paidTrip helper, also used by
 * OrderListFragmentTest, drives one order through the server's booking, start, close-door, confirm
 * and pay actions. The tab helper finds a page by fragment class, and the next helper builds the
 * activity the previous one started. Two more tests check refusals: an amount the paid trips
 * cannot make up, and an empty title that creates no billing record.
 */
package com.rennedex.jingkaicar.ui.invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.fragment.InvoiceFinishedFragment;
import com.rennedex.jingkaicar.ui.fragment.InvoiceUnFinishedFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** Native invoices: paid trips chosen and invoiced, the issued invoice with its detail and trips. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** A trip of the logged-in user: booked, started, locked, returned and paid from the balance; returns its id. */
    public static String paidTrip(Backend backend) throws Exception {
        // Opening part of the JSON body holding the current token, left unclosed so each call
        // appends its own fields and closing brace. A user must be logged in first.
        String token = "{\"token\":\"" + AccountInfo.getInstance().token + "\"";
        // The order id comes from the first element of resultValue in the booking response.
        String id = backend.call("app/orders/confirmCommitOrders.action", token + ",\"carId\":\"C1\",\"dotId\":\"D1\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("ordersId").getAsString();
        // Each later action is posted with the same order id, in the listed order.
        for (String path : new String[]{"startUseCar", "currentOrderCloseDoor", "confirmedCar", "accountpay"}) {
            backend.call("app/orders/" + path + ".action", token + ",\"ordersId\":\"" + id + "\"}");
        }
        return id;
    }

    /** The view of the tab's page. */
    private static View tab(InvoiceListActivity screen, Class<? extends Fragment> tab) {
        // Returns the view of the first fragment of that class. If the screen holds none, it
        // throws an AssertionError naming the class, which fails the test.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView();
        }
        throw new AssertionError(tab);
    }

    /**
     * Reads and consumes the next started intent, asserts it targets the expected class and builds
     * that activity from it, since Robolectric launches nothing by itself.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void twoPaidTripsAreInvoicedAndTheInvoiceShowsWithItsTrips() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        paidTrip(backend);
        paidTrip(backend);
        InvoiceListActivity screen = Robolectric.buildActivity(InvoiceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InvoiceListActivity.class)).setup().get();
        View page = tab(screen, InvoiceUnFinishedFragment.class);
        ListView trips = page.findViewById(R.id.lv_list);
        Backend.waitFor(() -> trips.getCount() == 2);
        // Clicks both rows built from the adapter, selecting each trip; two trips giving 20.0
        // means 10 each, as the later bill of 10.00 also shows.
        for (int i = 0; i < 2; i++) trips.performItemClick(trips.getAdapter().getView(i, null, trips), i, i);
        assertEquals("已选2个行程  共20.0元", ((TextView) page.findViewById(R.id.tv_count)).getText().toString());
        page.findViewById(R.id.tv_submit).performClick();

        ApplyInvoiceNewActivity form = next(screen, ApplyInvoiceNewActivity.class);
        // The form arrives prefilled with the selected total.
        assertEquals("20.0", text(form, R.id.edit_num));
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_email)).setText("zhangsan@example.com");
        form.findViewById(R.id.btn_submit).performClick();
        // The form starts the next screen only after submitting, so this wait orders the toast
        // check after the request's outcome.
        Backend.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("发票申请已提交", ShadowToast.getTextOfLatestToast());

        // The reopened list's issued tab must hold one invoice while the unfinished tab shows its
        // empty notice, since both trips are now invoiced.
        InvoiceListActivity again = next(form, InvoiceListActivity.class);
        ListView issued = tab(again, InvoiceFinishedFragment.class).findViewById(R.id.lv_list);
        View empty = tab(again, InvoiceUnFinishedFragment.class).findViewById(R.id.id_tv_empty);
        Backend.waitFor(() -> issued.getCount() == 1 && empty.getVisibility() == View.VISIBLE);
        View row = issued.getAdapter().getView(0, null, issued);
        assertEquals("发票金额:20.00元", ((TextView) row.findViewById(R.id.tv_totalFee)).getText().toString());
        assertEquals("电子发票", ((TextView) row.findViewById(R.id.tv_invoice_type)).getText().toString());
        issued.performItemClick(row, 0, 0);

        InvoiceDetailActivity detail = next(again, InvoiceDetailActivity.class);
        // The order count reaching 2 marks the detail as loaded before its other fields are
        // compared.
        Backend.waitFor(() -> text(detail, R.id.tv_order_num).equals("2"));
        assertEquals(Arrays.asList("张三", "20.00元", "zhangsan@example.com", "审核中"), Arrays.asList(text(detail, R.id.tv_title_new),
                text(detail, R.id.tv_totalFee), text(detail, R.id.tv_email), text(detail, R.id.tv_state)));
        detail.findViewById(R.id.ll_order_detail).performClick();
        // The invoice's trip list holds both trips, the first with the seeded car's plate.
        InvoiceOrderListActivity orders = next(detail, InvoiceOrderListActivity.class);
        ListView lines = orders.findViewById(R.id.id_list);
        assertEquals(2, lines.getCount());
        assertEquals("浙A·D1001", ((TextView) lines.getAdapter().getView(0, null, lines).findViewById(R.id.id_tv_vehiclePlateId)).getText().toString());
    }

    @Test
    public void anAmountThePaidTripsCannotMakeUpIsRefused() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        paidTrip(backend);
        paidTrip(backend);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ApplyInvoiceActivity.actionStart(host, 0, 200);
        ApplyInvoiceActivity form = next(host, ApplyInvoiceActivity.class);
        // The price label shows 20.0, the two paid trips' total. The amount 18.5 is below it but
        // is no sum of 10.00 trips, so submitting gives the refusal toast and the form stays open.
        Backend.waitFor(() -> text(form, R.id.tv_price).equals("20.0元"));
        ((EditText) form.findViewById(R.id.edit_num)).setText("18.5");
        ((EditText) form.findViewById(R.id.edit_name)).setText("张三");
        ((EditText) form.findViewById(R.id.edit_email)).setText("zhangsan@example.com");
        form.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> "已支付行程凑不成18.50元，请按行程金额开票".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void anEmptyTitleIsRefusedBeforeAnyRequest() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The form gets one paid trip of 10.0 and an email but no title.
        ApplyInvoiceNewActivity.actionStart(host, 10.0, Arrays.asList(paidTrip(backend)), 0, 200);
        ApplyInvoiceNewActivity form = next(host, ApplyInvoiceNewActivity.class);
        ((EditText) form.findViewById(R.id.edit_email)).setText("zhangsan@example.com");
        form.findViewById(R.id.btn_submit).performClick();
        Backend.waitFor(() -> true);
        assertEquals("开票抬头不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // The server's billing history is still empty, which shows the form sent no request.
        assertEquals(0, backend.call("app/orders/getBillingHistoryRecord.action", "{\"token\":\"" + AccountInfo.getInstance().token
                + "\"}").getAsJsonArray("resultValue").size());
    }
}
