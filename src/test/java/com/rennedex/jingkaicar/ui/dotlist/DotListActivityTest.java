/*
 * Covers the older time-share store and car pickers and the return-store screen. The first test
 * starts DotListActivity with a store, a distance and a duration, and sets a location fix close to
 * that store. It taps the first store, then the first car in CarListActivity, and passes the car
 * list's result back by hand; the store list must then finish with 102 and carry both the car and
 * the store in its result. The second test starts ReturnDotListActivity with the server's stores
 * and checks that its two fragments swap visibility on the switch menu item.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.carlist.CarListActivity;
import com.rennedex.jingkaicar.ui.returndotlist.ReturnDotListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The older time-share flow, started directly as FenShiActivity starts it: a store, then a car, handed back; the return-store map. */
@RunWith(RobolectricTestRunner.class)
public class DotListActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void theUserPicksAStoreThenACarAndBothGoBackToTheCaller() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        JsonObject dot = backend.call("app/bookcar/queryBranchDots.action", "{\"token\":\"" + AccountInfo.getInstance().token + "\"}")
                .getAsJsonArray("resultValue").get(0).getAsJsonObject();
        // the time-share map has a fix by then; the list measures from it
        MyApp.getInstance().bdLocation = new BDLocation();
        // The fix sits 0.002 degrees of latitude from the store, about 220 metres, so the distance
        // measured from it is above zero.
        MyApp.getInstance().bdLocation.setLatitude(dot.get("lat").getAsDouble() + 0.002);
        MyApp.getInstance().bdLocation.setLongitude(dot.get("lng").getAsDouble());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DotListActivity.class)
                .putExtra("info", new Gson().fromJson(dot, BranchDotInfo.class)).putExtra("KEY_DISTANCE", 220).putExtra("KEY_DURATION", 180);
        DotListActivity dots = Robolectric.buildActivity(DotListActivity.class, start).setup().get();
        RecyclerView stores = dots.findViewById(R.id.id_recycler);
        Backend.waitFor(() -> stores.getAdapter().getItemCount() > 0);
        // The RecyclerView is laid out by hand at 720x1280 so it creates child views to read and
        // click.
        stores.measure(0, 0);
        stores.layout(0, 0, 720, 1280);
        assertEquals(dot.get("name").getAsString(), ((TextView) stores.getChildAt(0).findViewById(R.id.id_tv_name)).getText().toString());

        stores.getChildAt(0).performClick();
        // The wait peeks at intents started for a result; getNextStartedActivity then takes that
        // same intent.
        Backend.waitFor(() -> shadowOf(dots).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(dots).getNextStartedActivity();
        assertEquals(CarListActivity.class.getName(), pick.getComponent().getClassName());
        // Tapping the store forwards a positive distance to the car list.
        assertTrue(pick.getIntExtra("KEY_DISTANCE", 0) > 0);
        CarListActivity cars = Robolectric.buildActivity(CarListActivity.class, pick).setup().get();
        RecyclerView list = cars.findViewById(R.id.id_recycler);
        Backend.waitFor(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        String plate = ((TextView) list.getChildAt(0).findViewById(R.id.tv_car_number)).getText().toString();
        list.getChildAt(0).performClick();
        // Tapping a car sets 101 as the car list's result.
        assertEquals(101, shadowOf(cars).getResultCode());

        // Activities built separately in Robolectric do not pass results to each other, so the car
        // list's code and intent are delivered by hand with the original request intent.
        shadowOf(dots).receiveResult(pick, 101, shadowOf(cars).getResultIntent());
        // On 101 the store list finishes and answers with 102, putting the car under
        // queryDotCarInfos and the store under branchDotInfo.
        assertEquals(102, shadowOf(dots).getResultCode());
        assertTrue(dots.isFinishing());
        Intent back = shadowOf(dots).getResultIntent();
        assertEquals(plate, ((QueryDotCarInfosResponse) back.getSerializableExtra("queryDotCarInfos")).getVehiclePlateId());
        assertEquals(dot.get("id").getAsString(), ((BranchDotInfo) back.getSerializableExtra("branchDotInfo")).getId());
    }

    @Test
    public void theReturnStoreScreenOpensOnTheMapAndTheFirstSwitchShowsTheList() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        // The TypeToken keeps the element type, so Gson builds BranchDotInfo beans rather than
        // maps.
        ArrayList<BranchDotInfo> dots = new Gson().fromJson(backend.call("app/bookcar/queryBranchDots.action",
                "{\"token\":\"" + AccountInfo.getInstance().token + "\"}").get("resultValue"), new TypeToken<ArrayList<BranchDotInfo>>() {}.getType());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The host activity only records the intent that actionStart sends with all the stores and
        // a centre point.
        ReturnDotListActivity.actionStart(host, dots, new LatLng(30.27, 120.16));
        Intent start = shadowOf(host).getNextStartedActivity();
        ReturnDotListActivity screen = Robolectric.buildActivity(ReturnDotListActivity.class, start).setup().get();
        // The fragment list is read once, and the same fragment objects are checked again after
        // the switch.
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        assertTrue(shown.get(0).isHidden());
        assertFalse(shown.get(1).isHidden());

        shadowOf(screen).clickMenuItem(R.id.menu_switch);
        // The switch commits a fragment transaction; running the pending ones applies the hide and
        // the show before the checks.
        screen.getSupportFragmentManager().executePendingTransactions();
        assertFalse(shown.get(0).isHidden());
        assertTrue(shown.get(1).isHidden());
    }
}
