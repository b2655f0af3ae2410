/*
 * Drives the cost-estimate screen under Robolectric, with the Backend rule answering its requests.
 * open() logs in the seeded account, fetches a store and a car for store D1, and starts
 * YuguActivity with them as the extras "dotInfo" and "carInfo". The first test picks an end point
 * through ChoosePathActivity, hands that result back, checks that the cost moves off ￥0.00, and
 * follows the commit button to ConfirmUseCarActivity. The second test picks a return time in a
 * TimePickerDialog and checks that the choice survives the row being rebound. The RecyclerView has
 * to be measured and laid out by hand before view holders exist, and again after each change.
 */
package com.rennedex.jingkaicar.ui.yugu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.confirmusecar.ConfirmUseCarActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cost estimate, started directly with a store and one of its cars as the home screen passes them. */
@RunWith(RobolectricTestRunner.class)
public class YuguActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Backend.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * These hold the raw JSON that open() sent to the screen, so assertions can compare what the
     * screen shows with the server's own fields, such as lat, lng and vehiclePlateId.
     */
    private JsonObject dot, car;

    private YuguActivity open() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        // One request body serves both calls: the login token plus dotId D1. The store and the car
        // are element 0 of each resultValue array, so open() throws if either array is empty.
        String token = "{\"token\":\"" + AccountInfo.getInstance().token + "\",\"dotId\":\"D1\"}";
        dot = backend.call("app/bookcar/queryBranchDots.action", token).getAsJsonArray("resultValue").get(0).getAsJsonObject();
        car = backend.call("app/bookcar/queryDotCarInfos.action", token).getAsJsonArray("resultValue").get(0).getAsJsonObject();
        // Gson maps the JSON onto the bean types that the activity reads from its extras, the way
        // the home screen passes them.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), YuguActivity.class)
                .putExtra("dotInfo", new Gson().fromJson(dot, BranchDotInfo.class))
                .putExtra("carInfo", new Gson().fromJson(car, QueryDotCarInfosResponse.class));
        // setup() runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when the test gets it.
        return Robolectric.buildActivity(YuguActivity.class, start).setup().get();
    }

    @Test
    public void theUserPicksAnEndPointBySearchAndSeesTheEstimatedCost() throws Exception {
        YuguActivity screen = open();
        TextView cost = screen.findViewById(R.id.id_tv_cost);
        assertEquals("￥0.00", cost.getText().toString());

        // rows: the store, add a stop, the end point, the return time
        RecyclerView rows = screen.findViewById(R.id.id_recycler);
        // A RecyclerView has no view holders until it is measured and laid out. A 720x1280 layout
        // leaves room for all four rows, so positions 2 and 3 are bound.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        // Tapping the end-point row starts the picker for a result. Robolectric does not run
        // started activities by itself, so the test takes the intent and builds ChoosePathActivity
        // from it.
        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ChoosePathActivity path = Robolectric.buildActivity(ChoosePathActivity.class, pick).setup().get();
        ((EditText) path.findViewById(R.id.id_et_search)).setText("武林");
        ListView places = path.findViewById(R.id.id_list);
        // The search answers asynchronously, so the test polls until the list has rows. The first
        // row for the text 武林 must be 武林广场.
        Backend.waitFor(() -> places.getAdapter().getCount() > 0);
        assertEquals("武林广场", places.getAdapter().getItem(0));
        places.performItemClick(null, 0, 0);
        // This hands the picker's result code and intent to the estimate screen as
        // onActivityResult would. The layout that follows rebinds the end-point row with the
        // chosen place.
        shadowOf(screen).receiveResult(pick, shadowOf(path).getResultCode(), shadowOf(path).getResultIntent());
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);

        assertEquals("武林广场", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.id_tv)).getText().toString());
        // The test requires only that some cost appears once an end point is set; it does not pin
        // the amount.
        assertNotEquals("￥0.00", cost.getText().toString());
        screen.findViewById(R.id.id_btn_commit).performClick();
        Intent confirm = shadowOf(screen).getNextStartedActivity();
        assertEquals(ConfirmUseCarActivity.class.getName(), confirm.getComponent().getClassName());
        // the home map has a fix by then; the confirm screen reads it
        MyApp.getInstance().bdLocation = new BDLocation();
        MyApp.getInstance().bdLocation.setLatitude(dot.get("lat").getAsDouble());
        MyApp.getInstance().bdLocation.setLongitude(dot.get("lng").getAsDouble());
        // The confirm screen is built from the intent that commit started, so the plate it shows
        // must be the vehiclePlateId of the car that open() passed in.
        ConfirmUseCarActivity next = Robolectric.buildActivity(ConfirmUseCarActivity.class, confirm).setup().get();
        assertEquals(car.get("vehiclePlateId").getAsString(), ((TextView) next.findViewById(R.id.tv_car_num)).getText().toString());
    }

    @Test
    public void aChosenReturnTimeStaysWhenItsRowIsShownAgain() throws Exception {
        YuguActivity screen = open();
        RecyclerView rows = screen.findViewById(R.id.id_recycler);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The time picker is shown through the fragment manager, whose transaction may not have
        // run yet, so the test waits for the fragment tagged "all".
        Backend.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("all") != null);
        ViewGroup picker = (ViewGroup) ((TimePickerDialog) screen.getSupportFragmentManager().findFragmentByTag("all")).getView();
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        String chosen = ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.id_tv)).getText().toString();
        assertNotEquals(screen.getString(R.string.choose_return_car_time), chosen);

        // the row leaves the screen and comes back rebound, as in a list scrolled past its cached rows
        rows.setItemViewCacheSize(0);
        // With no item view cache, a 1-pixel-high layout sends row 3 to the recycled pool. The
        // full-size layout then binds it afresh, so its text has to come from state the adapter
        // kept, not from the old view.
        rows.layout(0, 0, 720, 1);
        rows.layout(0, 0, 720, 1280);
        assertEquals(chosen, ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.id_tv)).getText().toString());
    }
}
