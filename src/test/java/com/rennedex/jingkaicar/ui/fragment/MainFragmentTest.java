/*
 * Drives MainActivity under Robolectric against the Backend rule and checks the home screen. It
 * covers the store markers on the map fragment, the car list for a tapped store, the store detail
 * screen, navigation handed to an installed map app and the advert dialog. It also covers quick
 * use, the whole-car tab and booking from the car sheet. The static helpers find the MapFragment
 * among MainFragment's child fragments, tap a marker by store name and open the detail screen from
 * the intent the sheet started. Each test builds a fresh activity and waits on its asynchronous
 * loads before asserting. Several tests log the seeded user in through the rule, some halfway
 * through, so the same screen is checked logged out and logged in.
 */
package com.rennedex.jingkaicar.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.ui.activity.DotInfoActivity;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.MyTripActivity;
import com.rennedex.jingkaicar.ui.confirmusecar.BookCarActivity;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;
import com.rennedex.jingkaicar.ui.wholecar.order.WholeCarOrderActivity;
import com.rennedex.jingkaicar.utils.LoginUtil;
import com.rennedex.jingkaicar.widget.photoview.PicBrowseActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

/** Stores and cars on the home map, store details, navigation choice; the advert popup; the booking and whole-car entries. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * JUnit rule through which tests log in and call server actions directly; the store names,
     * plates and counts asserted below come from the data it serves.
     */
    @Rule
    public Backend backend = new Backend();
    /**
     * Robolectric's application, used to read intents and popups that were started from outside an
     * activity, such as the advert's picture browser.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Takes the activity's first fragment as MainFragment and its child tagged mapFragment, and
     * returns only after isLoaded holds, so callers can read the overlays and the target store.
     */
    private static MapFragment map(MainActivity main) {
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        MapFragment map = (MapFragment) home.getChildFragmentManager().findFragmentByTag("mapFragment");
        Backend.waitFor(() -> map.isLoaded);
        return map;
    }

    /**
     * Feeds every overlay whose extras carry a BranchDotInfo under info with the given name to the
     * map's marker click listener, as a tap would. Overlays without extras are skipped, and a name
     * with no match does nothing.
     */
    private static void tapStore(MapFragment map, String name) {
        for (Overlay o : map.mBaiduMap.getOverlays()) {
            if (o.getExtraInfo() != null && ((BranchDotInfo) o.getExtraInfo().getSerializable("info")).getName().equals(name)) {
                map.mBaiduMap.getOnMarkerClickListener().onMarkerClick((Marker) o);
            }
        }
    }

    /**
     * Clicks the store name on the car sheet and starts DotInfoActivity from the intent that click
     * produced. It then waits until the bookable-count text is filled, so callers see loaded
     * details; the sheet must already show a store.
     */
    private DotInfoActivity details(MainActivity main) {
        main.findViewById(R.id.tv_dot).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        DotInfoActivity details = Robolectric.buildActivity(DotInfoActivity.class, intent).setup().get();
        Backend.waitFor(() -> ((TextView) details.findViewById(R.id.tv_book_car)).length() > 0);
        return details;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsStoresByDistanceTheNearestCarsItsDetailsNavigationAndTheAdvertOnce() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapFragment map = map(main);
        // Store data comes from the marker extras; sorting by distance puts the nearest first, and
        // the map's target store must be that same one.
        List<BranchDotInfo> stores = new ArrayList<>();
        for (Overlay o : map.mBaiduMap.getOverlays()) {
            if (o.getExtraInfo() != null) stores.add((BranchDotInfo) o.getExtraInfo().getSerializable("info"));
        }
        stores.sort(Comparator.comparingDouble(BranchDotInfo::getDistance));
        assertEquals("[武林广场站, 西湖文化广场站, 湖滨银泰站]", stores.stream().map(BranchDotInfo::getName).collect(Collectors.toList()).toString());
        assertEquals("武林广场站", map.getTagetDot().getName());

        tapStore(map, "武林广场站");
        ListView cars = main.findViewById(R.id.lv_list);
        // The car list fills asynchronously after the tap, so the adapter is awaited before the
        // count or the first plate is read.
        Backend.waitFor(() -> cars.getAdapter() != null);
        assertEquals("武林广场站", text(main, R.id.tv_dot));
        assertEquals(2, cars.getAdapter().getCount());
        assertEquals("浙A·D1001", ((QueryDotCarInfosResponse) cars.getAdapter().getItem(0)).getVehiclePlateId());
        assertNotNull(map.mBaiduMap.getInfoWindow());

        // The advert shows once; its picture opens in the picture browser.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog advert = ShadowDialog.getLatestDialog();
        assertTrue(advert.isShowing());
        // The banner's first child is its ViewPager. The browser intent is read from the
        // application rather than from main, with the picture URLs under urls.
        ViewPager pages = (ViewPager) ((ViewGroup) advert.findViewById(R.id.convenientBanner)).getChildAt(0);
        pages.getChildAt(0).performClick();
        Intent pictures = shadowOf(app).getNextStartedActivity();
        assertEquals(PicBrowseActivity.class.getName(), pictures.getComponent().getClassName());
        assertTrue(pictures.getStringArrayListExtra("urls").get(0).endsWith("ad_home_1.png"));
        advert.findViewById(R.id.ib_close).performClick();
        // A second MainActivity is built and loaded, then the looper idles for a second. The
        // latest dialog must still be the closed advert, which shows the second home screen opened
        // no new one.
        map(Robolectric.buildActivity(MainActivity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(advert, ShadowDialog.getLatestDialog());

        DotInfoActivity details = details(main);
        assertEquals("武林广场站", text(details, R.id.tv_dot));
        assertEquals("可预订车辆 2", text(details, R.id.tv_book_car));
        assertEquals("剩余车位 10", text(details, R.id.tv_car_space));
        // Registers a package under the Baidu Maps name so the navigation popup's Baidu option has
        // an app to hand off to. The resulting intent carries a baidumap direction URI that starts
        // with the origin shown.
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(app.getPackageManager()).installPackage(baidu);
        details.findViewById(R.id.tv_guide).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_baidu).performClick();
        assertTrue(shadowOf(details).getNextStartedActivity().getDataString().startsWith("baidumap://map/direction?&origin=30.2748,120.1546"));
    }

    @Test
    public void aStoreWhoseOnlyCarIsBookedShowsTheEmptyState() throws Exception {
        // Books car C5 at D3 on the server before the screen opens, so home starts with an ongoing
        // order and its main button shows the current-trip label.
        backend.login(Backend.SEEDED_PHONE);
        backend.call("app/orders/confirmCommitOrders.action", "{\"token\":\"" + AccountInfo.getInstance().token
                + "\",\"carId\":\"C5\",\"dotId\":\"D3\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapFragment map = map(main);
        // The main button row appears only after the order status has loaded, so its label is read
        // after this wait.
        Backend.waitFor(() -> main.findViewById(R.id.ll_btn_main).getVisibility() == View.VISIBLE);
        assertEquals("当前行程", text(main, R.id.tv_text));
        tapStore(map, "湖滨银泰站");
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_no_car).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.lv_list).getVisibility());
        DotInfoActivity details = details(main);
        assertEquals("可预订车辆 0", text(details, R.id.tv_book_car));
        assertEquals(View.VISIBLE, details.findViewById(R.id.iv_empty).getVisibility());
    }

    @Test
    public void quickUseShowsTheNearestStoresCarsToALoggedInUser() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapFragment map = map(main);
        // The home fragment is fetched again so its private status field can be read by
        // reflection.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().getFragments().get(0);
        // the button acts once the order status has arrived and the map has picked the nearest store
        Backend.waitFor(() -> map.getTagetDot() != null && (int) ReflectionHelpers.getField(home, "status") == 2);
        // No store was tapped, so the button uses the map's target store, which is the nearest,
        // and lists its two cars.
        main.findViewById(R.id.btn_main).performClick();
        ListView cars = main.findViewById(R.id.lv_list);
        Backend.waitFor(() -> cars.getAdapter() != null);
        assertEquals("武林广场站", text(main, R.id.tv_dot));
        assertEquals(2, cars.getAdapter().getCount());
    }

    @Test
    public void wholeCarTabListsTheCarsARowAsksALoggedOutUserToLogInAndOpensTheOrderOnceLoggedIn() throws Exception {
        // Starts logged out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        map(main);
        ((XTabLayout) main.findViewById(R.id.xTablayout)).getTabAt(1).select();
        assertEquals(View.VISIBLE, main.findViewById(R.id.lyaout_zhengzu).getVisibility());
        RecyclerView cars = main.findViewById(R.id.recycler_whole);
        Backend.waitFor(() -> cars.getChildCount() == 2);
        // A logged-out tap on a row only shows a popup window and starts no activity.
        cars.getChildAt(0).performClick();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Logged in with a reserved whole car: the tab's pull-down reloads the list and asks for the whole-car status.
        backend.login(Backend.SEEDED_PHONE);
        // Reserves whole-car model W2 for the user who is now logged in, giving the tab an ongoing
        // whole-car order to report after reloading.
        backend.call("app/orders/carReservationForApp.action", "{\"token\":\"" + AccountInfo.getInstance().token
                + "\",\"siteCarModelId\":\"W2\",\"siteMemberId\":\"21\",\"siteBeginTimeStr\":\"2030-01-01 10:00\"}");
        View refresh = main.findViewById(R.id.id_smart_refresh);
        // A synthetic down, drag from y 10 to 400 and up on the refresh layout makes the pull-down
        // gesture that reloads the tab.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 400, 0));
        Backend.waitFor(() -> main.findViewById(R.id.current_lease_ll).getVisibility() == View.VISIBLE);
        assertEquals("您有正在进行的整租订单", text(main, R.id.current_content_rl));
        main.findViewById(R.id.current_lease_ll).performClick();
        assertEquals(MyTripActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Waits for the reloaded list to hold two items again; the logged-in click then starts the
        // order screen with the row's WholeCarBean under info.
        Backend.waitFor(() -> cars.getAdapter().getItemCount() == 2);
        cars.getChildAt(1).performClick();
        Intent order = shadowOf(main).getNextStartedActivity();
        assertEquals(WholeCarOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("EU5", ((WholeCarBean) order.getSerializableExtra("info")).getName());
    }

    @Test
    public void aCarOfTheSheetBooksForALoggedInUserAndBringsALoggedOutUserBackToTheLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MapFragment map = map(main);
        tapStore(map, "武林广场站");
        ListView cars = main.findViewById(R.id.lv_list);
        // The walking route result is awaited as well as the car list before a car is tapped.
        Backend.waitFor(() -> cars.getAdapter() != null && map.getWalkResult() != null);
        shadowOf(cars).performItemClick(0);
        ShadowActivity.IntentForResult book = shadowOf(main).getNextStartedActivityForResult();
        // Booking is started for a result with request code 555, so the sheet later learns how the
        // booking screen ended.
        assertEquals(555, book.requestCode);
        // Built from that intent while logged out, BookCarActivity's confirm button finishes it
        // with LoginUtil.LOGINRESULTCODE instead of booking.
        BookCarActivity loggedOut = Robolectric.buildActivity(BookCarActivity.class, book.intent).setup().get();
        loggedOut.findViewById(R.id.id_btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(loggedOut.isFinishing());
        assertEquals(LoginUtil.LOGINRESULTCODE, shadowOf(loggedOut).getResultCode());
        // Robolectric does not route results between separately built activities, so the result is
        // delivered by hand, and the home screen answers with a popup window.
        shadowOf(main).receiveResult(book.intent, shadowOf(loggedOut).getResultCode(), null);
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());

        // After login, the second car's click starts BookCarActivity directly with the store under
        // dotInfo and the tapped car under carinfo.
        backend.login(Backend.SEEDED_PHONE);
        shadowOf(cars).performItemClick(1);
        Intent booking = shadowOf(main).getNextStartedActivity();
        assertEquals(BookCarActivity.class.getName(), booking.getComponent().getClassName());
        assertEquals("武林广场站", ((BranchDotInfo) booking.getSerializableExtra("dotInfo")).getName());
        assertEquals(((QueryDotCarInfosResponse) cars.getAdapter().getItem(1)).getVehiclePlateId(),
                ((QueryDotCarInfosResponse) booking.getSerializableExtra("carinfo")).getVehiclePlateId());
    }
}
