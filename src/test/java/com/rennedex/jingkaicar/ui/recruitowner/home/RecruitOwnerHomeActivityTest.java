/*
 * Exercises the owner-recruitment flow from the home page against the test backend. Helpers open
 * the home page, then open and partly fill the application form from it, and count the user's
 * records straight from the server. One test submits a full application, checks that it appears in
 * the records list with the chosen year and ownership, and that the result screen's button closes
 * all three screens. The others show that malformed phone numbers are refused before anything is
 * stored, and that a logged-out user is sent back with a result code.
 */
package com.rennedex.jingkaicar.ui.recruitowner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.recruitowner.list.RecruitOwnerRecordActivity;
import com.rennedex.jingkaicar.ui.recruitowner.result.RecruitOwnerResultActivity;
import com.rennedex.jingkaicar.ui.recruitowner.submit.RecruitOwnerSubmitActivity;
import com.rennedex.jingkaicar.utils.ClickUtils;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/** The owner recruitment page, the application form, its result and the records. */
@RunWith(RobolectricTestRunner.class)
public class RecruitOwnerHomeActivityTest {
    @Rule
    public Backend backend = new Backend();


    /**
     * setup() takes the activity through create, start and resume, so its views and adapter are
     * ready on return.
     */
    private RecruitOwnerHomeActivity openHome() {
        return Robolectric.buildActivity(RecruitOwnerHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RecruitOwnerHomeActivity.class)).setup().get();
    }

    /**
     * Fills only brand, contact and phone. The plate, registration year and ownership are left to
     * the caller, which is how the refusal test can submit with just the phone wrong.
     */
    private RecruitOwnerSubmitActivity openForm(RecruitOwnerHomeActivity home, String phone) {
        home.findViewById(R.id.recruit_owner_home_btn).performClick();
        RecruitOwnerSubmitActivity form = Robolectric.buildActivity(RecruitOwnerSubmitActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.et_brand_model)).setText("比亚迪 秦");
        ((EditText) form.findViewById(R.id.et_contacts)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText(phone);
        return form;
    }

    /**
     * Asks the server directly for the first page of records, so the count does not depend on any
     * screen.
     */
    private int records() throws Exception {
        return backend.call("app/orders/escrowIntentionList.action", "{\"token\":\"" + AccountInfo.getInstance().token
                + "\",\"currentPage\":1}").getAsJsonArray("resultValue").size();
    }

    @Test
    public void submitsAnApplicationAndSeesItInTheRecords() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        RecruitOwnerHomeActivity home = openHome();
        // The home page lists five items before any interaction.
        assertEquals(5, ((RecyclerView) home.findViewById(R.id.owner_home_recycler)).getAdapter().getItemCount());
        RecruitOwnerSubmitActivity form = openForm(home, Backend.SEEDED_PHONE);
        ((EditText) form.findViewById(R.id.et_license_plate_number)).setText("A12345");
        form.findViewById(R.id.et_driving_perm_regist).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ListView) pop.getContentView().findViewById(R.id.wheelView)).performItemClick(null, 1, 1);
        pop.getContentView().findViewById(R.id.tv_pop_sure).performClick();
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        assertEquals(year, ((TextView) form.findViewById(R.id.et_driving_perm_regist)).getText().toString());
        // The second ownership option appears in the record as "非本人" (not the applicant).
        form.findViewById(R.id.rb_vehicle_ownership2).performClick();
        form.findViewById(R.id.recruit_owner_submit).performClick();
        // peekNextStartedActivity leaves the intent in place, so getNextStartedActivity below can
        // still take it.
        Backend.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        RecruitOwnerResultActivity result = Robolectric.buildActivity(RecruitOwnerResultActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();

        // The title bar's right item opens the records list from the home page.
        home.findViewById(R.id.ll_right_title).performClick();
        RecruitOwnerRecordActivity records = Robolectric.buildActivity(RecruitOwnerRecordActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recruit_owner_recycler);
        // The list fills asynchronously, so the test waits for exactly the one submitted row.
        Backend.waitFor(() -> list.getChildCount() == 1);
        assertEquals("比亚迪 秦", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The plate was typed without a province prefix, and the record shows it with one.
        assertEquals("京A12345", ((TextView) list.getChildAt(0).findViewById(R.id.tv_license_plate)).getText().toString());
        assertEquals(year, ((TextView) list.getChildAt(0).findViewById(R.id.tv_register_date)).getText().toString());
        assertEquals("非本人", ((TextView) list.getChildAt(0).findViewById(R.id.tv_oneself)).getText().toString());

        // One click on the result page finishes the result page, the form and the home page
        // together.
        result.findViewById(R.id.btn_start_using_car).performClick();
        assertTrue(result.isFinishing() && form.isFinishing() && home.isFinishing());
    }

    @Test
    public void aMalformedPhoneNumberIsRefused() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        // Ten digits, one short of a full mobile number.
        RecruitOwnerSubmitActivity form = openForm(openHome(), "1380013800");
        form.findViewById(R.id.recruit_owner_submit).performClick();
        // This refusal is asserted with no wait, so it happens on the click itself.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        // Clearing ClickUtils.lastClickTime to 0 makes the next click count as far from the last
        // one, so the quick-click guard does not swallow the second submit.
        Backend.waitFor(() -> true);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        ((EditText) form.findViewById(R.id.et_phone)).setText("23800138000");
        form.findViewById(R.id.recruit_owner_submit).performClick();
        Backend.waitFor(() -> "请输入正确的手机号码".equals(ShadowToast.getTextOfLatestToast()));
        // No result screen was started and the server holds no record, so neither number reached a
        // submission.
        assertEquals(null, shadowOf(form).peekNextStartedActivity());
        assertEquals(0, records());
    }

    @Test
    public void aLoggedOutUserIsSentBackToLogIn() {
        // Clearing the login flag directly is enough to take the logged-out path without touching
        // the backend.
        AccountInfo.getInstance().isLogined = false;
        RecruitOwnerHomeActivity home = openHome();
        home.findViewById(R.id.recruit_owner_home_btn).performClick();
        // 555 is the result code the home page sets when it sends the user back to log in.
        assertEquals(555, shadowOf(home).getResultCode());
        assertTrue(home.isFinishing());
    }
}
