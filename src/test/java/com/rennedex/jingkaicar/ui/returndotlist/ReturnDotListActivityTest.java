/*
 * Checks that the return-store list can be closed before its stores are sorted by distance without
 * an exception being raised on the main thread. RxJava's IO scheduler is swapped for a
 * TestScheduler so that work queued on it runs only when the test releases it. The thread's
 * uncaught-exception handler collects errors instead of crashing. Both hooks are restored in
 * finally so later tests get the normal scheduler and handler.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.bean.BranchDotInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The return-store list, started directly with the stores and the car's position. */
@RunWith(RobolectricTestRunner.class)
public class ReturnDotListActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void leavingBeforeTheStoresAreSortedDoesNotCrash() {
        // A TestScheduler runs nothing until triggerActions, which lets the test put the destroy
        // before the sort.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Errors land in crashes instead of ending the run, so the assertion can report them.
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            ArrayList<BranchDotInfo> stores = new ArrayList<>();
            // With the car at latitude 30.27, the second store (0.01 away) is nearer than the
            // first (0.03 away), so sorting has to reorder the list.
            for (double lat : new double[]{30.30, 30.26}) {
                BranchDotInfo store = new BranchDotInfo();
                store.setLat(lat);
                store.setLng(120.16);
                stores.add(store);
            }
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ReturnDotListActivity.actionStart(host, stores, new LatLng(30.27, 120.16));
            ActivityController<ReturnDotListActivity> list =
                    Robolectric.buildActivity(ReturnDotListActivity.class, shadowOf(host).getNextStartedActivity()).setup();
            // The screen is fully torn down while the IO work is still queued.
            list.pause().stop().destroy();
            // Releasing the IO work after destroy, then idling the main looper, delivers any
            // result to a screen that is already gone.
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            // Comparing with an empty list makes a failure print the collected exceptions.
            assertEquals(new ArrayList<>(), crashes);
        } finally {
            // Both hooks are process-wide, so leaving either in place would affect every later
            // test.
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            RxJavaHooks.setOnIOScheduler(null);
        }
    }
}
