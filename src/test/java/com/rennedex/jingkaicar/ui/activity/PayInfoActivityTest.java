package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J9: pay a returned trip. */
@RunWith(RobolectricTestRunner.class)
public class PayInfoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** Books car C1 with both extras (35 yuan at least), drives and returns it through the server. */
    private String returnedTrip() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        String t = "{\"token\":\"" + AccountInfo.getInstance().token + "\"";
        String id = backend.call("app/orders/confirmCommitOrders.action", t + ",\"carId\":\"C1\",\"dotId\":\"D1\",\"additionalCostsIds\":\"E1,E2\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("ordersId").getAsString();
        String o = t + ",\"ordersId\":\"" + id + "\"}";
        backend.call("app/orders/startUseCar.action", o);
        backend.call("app/orders/currentOrderCloseDoor.action", o);
        backend.call("app/orders/confirmedCar.action", o);
        return id;
    }

    @Test
    public void paysATripFromTheBalanceWithACoupon() throws Exception {
        String id = returnedTrip();
        Activity caller = Robolectric.setupActivity(Activity.class);
        PayInfoActivity.actionStart(caller, id);
        PayInfoActivity info = Robolectric.buildActivity(PayInfoActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        TextView pay = info.findViewById(R.id.tv_pay);
        TextView coupon = info.findViewById(R.id.tv_coupon);
        Backend.waitFor(() -> "2个可用".equals(coupon.getText().toString()) && pay.getText().length() > 0);
        assertEquals("35.00元", pay.getText().toString());

        info.findViewById(R.id.ll_coupon).performClick();
        Intent choose = shadowOf(info).getNextStartedActivityForResult().intent;
        CouponSelectActivity select = Robolectric.buildActivity(CouponSelectActivity.class, choose).setup().get();
        ListView list = select.findViewById(R.id.id_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        select.findViewById(R.id.id_tv_confirm).performClick();
        shadowOf(info).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("25.00元", pay.getText().toString());

        shadowOf(Looper.getMainLooper()).idle();
        info.findViewById(R.id.id_btn_pay).performClick();
        WXPayEntryActivity payScreen = Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView ways = payScreen.findViewById(R.id.id_recycler);
        Backend.waitFor(() -> ((TextView) ways.getChildAt(0).findViewById(R.id.id_tv_name)).getText().toString().equals("余额支付(200.00)"));
        assertEquals("25.00", ((TextView) payScreen.findViewById(R.id.tv_totalFee)).getText().toString());
        payScreen.findViewById(R.id.id_btn_pay).performClick();
        Backend.waitFor(() -> shadowOf(payScreen).peekNextStartedActivity() != null);
        PaySuccessAndShareActivity done = Robolectric.buildActivity(PaySuccessAndShareActivity.class, shadowOf(payScreen).getNextStartedActivity()).setup().get();
        assertEquals("行程结束", ((TextView) done.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("175.00", backend.call("app/account/getAccountDetail.action", "{\"token\":\"" + AccountInfo.getInstance().token + "\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject().get("usableAmount").getAsString());
    }
}
