/*
 * Checks the trip history under Robolectric. OrderListFragment, hosted in a bare FragmentActivity,
 * lists finished trips, and a row opens OrderDetailActivity with the matching order number, state,
 * fee and return store. An empty history shows its notice, and an unknown order shows the server's
 * reason as a toast. Trips are made with InvoiceListActivityTest.paidTrip through the Backend rule
 * after the seeded user logs in.
 */
package com.rennedex.jingkaicar.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.ui.activity.OrderDetailActivity;
import com.rennedex.jingkaicar.ui.invoice.InvoiceListActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Trips natively: the list of finished trips and a trip's detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {
    @Rule
    public Backend backend = new Backend();

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void finishedTripsListAndOpenTheirDetail() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        InvoiceListActivityTest.paidTrip(backend);
        FragmentActivity host = historyList();
        ListView trips = host.findViewById(R.id.id_list);
        Backend.waitFor(() -> trips.getCount() == 1);
        // The row is built straight from the adapter rather than read from the ListView's
        // children, and the same view is passed to the item click.
        View row = trips.getAdapter().getView(0, null, trips);
        assertEquals("浙A·D1001", text(row, R.id.id_tv_vehiclePlateId));
        trips.performItemClick(row, 0, 0);

        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        Backend.waitFor(() -> text(screen, R.id.id_tv_order_id).startsWith("订单号: SO"));
        // The row's order-id text has a four-character prefix and the detail's a five-character
        // one; stripping each leaves the same order number.
        assertEquals(text(row, R.id.id_tv_order_id).substring(4), text(screen, R.id.id_tv_order_id).substring(5));
        assertEquals("已完成", text(screen, R.id.id_tv_stateName));
        assertEquals("10.00元", text(screen, R.id.id_tv_currentFee));
        assertEquals("武林广场站", text(screen, R.id.id_tv_returnBackCarDotName));
    }

    @Test
    public void noFinishedTripsShowTheNotice() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        View empty = historyList().findViewById(R.id.id_tv_empty);
        Backend.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("您没有历史行程", ((TextView) empty).getText().toString());
    }

    @Test
    public void aTripTheServerCannotFindShowsItsReason() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // SO404 is an order id the server does not hold; the detail activity is built from the
        // intent that actionStart started.
        OrderDetailActivity.actionStart(host, "SO404", "C1");
        Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        Backend.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Adds OrderListFragment with arguments 2 and its title as the content of a plain
     * FragmentActivity. The commit is synchronous, so the fragment's views exist when the caller
     * looks up their ids.
     */
    private static FragmentActivity historyList() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, OrderListFragment.newInstance("2", "历史行程")).commitNow();
        return host;
    }
}
