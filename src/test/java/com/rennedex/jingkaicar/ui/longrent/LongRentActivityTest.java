/*
 * Tests LongRentActivity started on its own with the seeded user logged in. Before each test the
 * screen is opened and the nearest store's car models are awaited, and the screen and its model
 * list are kept in fields that both tests share. One test picks a later return day, orders a
 * model, checks the booking screen and cancels it. The other orders with no model chosen.
 */
package com.rennedex.jingkaicar.ui.longrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.TimePickerDialog;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.ui.activity.PreOrderActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Long rent, started directly: the nearest store's models, the dates, the order, the pending booking. */
@RunWith(RobolectricTestRunner.class)
public class LongRentActivityTest {
    @Rule
    public Backend backend = new Backend();
    private LongRentActivity screen;
    private RecyclerView models;

    @Before
    public void openAtTheNearestStore() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        screen = Robolectric.buildActivity(LongRentActivity.class).setup().get();
        models = screen.findViewById(R.id.recycler_cars);
        Backend.waitFor(() -> models.getAdapter().getItemCount() > 0);
    }

    @Test
    public void theUserOrdersAModelForThreeDaysSeesTheBookingAndCancelsIt() {
        // the return picker: two days later than its default of one day after pick-up
        screen.findViewById(R.id.layout_end).performClick();
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("end") != null);
        // The dialog's fragment view is walked by child index: the picker at index 4 of the second
        // child is used as the day, and the first child's third child is clicked to confirm.
        ViewGroup picker = (ViewGroup) ((TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("end")).getView();
        NumberPicker day = (NumberPicker) ((ViewGroup) picker.getChildAt(1)).getChildAt(4);
        // Moves the day two forward, or one back when two forward would pass the picker's maximum;
        // at 30 of 31 it becomes 29. The resulting day count is read from the screen rather than
        // computed.
        day.setValue(day.getValue() + 2 > day.getMaxValue() ? day.getValue() - 1 : day.getValue() + 2);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        String days = ((TextView) screen.findViewById(R.id.tv_days)).getText().toString();
        // The recycler is measured and laid out by hand so its row views exist to click.
        models.measure(0, 0);
        models.layout(0, 0, 720, 1280);
        models.getChildAt(0).performClick();
        screen.findViewById(R.id.btn_order).performClick();
        Backend.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent next = shadowOf(screen).getNextStartedActivity();
        PreOrderActivity booking = Robolectric.buildActivity(PreOrderActivity.class, next).setup().get();
        TextView walk = booking.findViewById(R.id.id_tv_time_distance);
        TextView preDay = booking.findViewById(R.id.id_tv_pre_day);
        // Both the walking estimate and the booked-day label load asynchronously on the booking
        // screen, so both are awaited.
        Backend.waitFor(() -> walk.getText().toString().startsWith("步行约") && preDay.length() > 0);
        // The booking must show the same day count the long-rent screen displayed.
        assertEquals("预订" + days + "天", preDay.getText().toString());
        assertTrue(((TextView) booking.findViewById(R.id.id_tv_address)).getText().length() > 0);

        booking.findViewById(R.id.id_tv_cancel_order).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(booking::isFinishing);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOrderWithNoModelChosenIsRefused() {
        // Ordering straight away, with no model row clicked, gives the toast and starts nothing.
        screen.findViewById(R.id.btn_order).performClick();
        assertEquals("请选择要预订的车型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
