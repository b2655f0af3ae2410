/*
 * Covers the message list for two users. The seeded user has three messages, one of them unread,
 * and the unread dot on the main screen goes away once that message is opened and the list is
 * left. The user with phone 13900000001 has none, so the list gives way to its empty view. The
 * last test checks that a "refreshData" event posted through RxManager after the list is destroyed
 * does not show the loading dialog again.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.utils.RxManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The message list, its read state and the unread dot on the main screen. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Reads a TextView in a list row as a String.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theMessageIconListsTheUsersMessagesWhichThenCountAsRead() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View dot = main.findViewById(R.id.img_message_dot);
        // After login, the main screen's unread dot becomes visible once its message check
        // answers.
        Backend.waitFor(() -> dot.getVisibility() == View.VISIBLE);

        main.findViewById(R.id.iv_message).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class, open).setup();
        MessageListActivity messages = controller.get();
        ListView list = messages.findViewById(R.id.id_list);
        Backend.waitFor(() -> list.getChildCount() == 3);
        assertEquals("登录提醒", text(list.getChildAt(0), R.id.id_tv_title));
        assertEquals("优惠券到账", text(list.getChildAt(1), R.id.id_tv_title));
        // Only the second message is unread, which the red mark on its row shows.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.id_iv_red).getVisibility());

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals(CouponListActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
        // Tapping the unread message opens the coupon list. Running the list through stop and
        // restart reloads it, and on that reload the row no longer carries the unread mark.
        controller.pause().stop().restart().start().resume();
        Backend.waitFor(() -> list.getChildCount() == 3 && list.getChildAt(1).findViewById(R.id.id_iv_red).getVisibility() == View.GONE);

        // Leaving the message list with the back key clears the dot on the main screen, which was
        // built before and still holds the view.
        messages.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Backend.waitFor(() -> dot.getVisibility() == View.GONE);
    }

    @Test
    public void aUserWithNoMessagesSeesTheEmptyState() throws Exception {
        backend.login("13900000001");
        MessageListActivity messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.id_list);
        TextView empty = messages.findViewById(R.id.id_tv_empty);
        // Once the empty answer arrives, the list's empty view is the empty TextView, so the list
        // hides and that text shows.
        Backend.waitFor(() -> list.getEmptyView() == empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aClosedMessageListIsNotReloadedByAMessagePush() throws Exception {
        backend.login("13900000001");
        ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
        // The list shows a loading dialog while it loads. The test goes on only after that dialog
        // is closed, so a later showing dialog can only come from a new load.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        controller.pause().stop().destroy();
        // what a tapped message push posts while a message list is on top
        new RxManager().post("refreshData", true);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
