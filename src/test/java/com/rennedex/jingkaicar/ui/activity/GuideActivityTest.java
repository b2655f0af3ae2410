/*
 * Drives the first run of the app: the splash shows a privacy consent popup, agreeing leads to
 * five guide pages, and the last page goes on to the main screen. A second splash in the same test
 * then skips the popup and the guide, so the consent is remembered between runs. The other test
 * checks that the policy link opens a web screen without closing the popup, and that refusing
 * finishes the splash.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The splash, the privacy consent, the guide pages and the way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {
    @Rule
    public Backend backend = new Backend();

    private GuideActivity startSplash() {
        GuideActivity splash = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Runs the main looper one second forward. The splash's timed work runs then, and that
        // work shows the popup or starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return splash;
    }

    private static PopupWindow privacyPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void firstRunAgreesThroughTheGuideToTheMainScreenAndTheNextRunGoesStraightThere() {
        GuideActivity splash = startSplash();
        PopupWindow popup = privacyPopup();
        assertTrue(popup.isShowing());
        // The second button agrees to the privacy terms and starts the guide pages.
        popup.getContentView().findViewById(R.id.tv_button_2).performClick();

        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity_1.class.getName(), guide.getComponent().getClassName());
        GuideActivity_1 pages = Robolectric.buildActivity(GuideActivity_1.class, guide).setup().get();
        ViewPager pager = pages.findViewById(R.id.guide_ViewPager);
        assertEquals(5, pager.getAdapter().getCount());
        // The button tapped next is used from the fifth and last page, at index 4.
        pager.setCurrentItem(4);
        pages.findViewById(R.id.tv_tiyan).performClick();
        Intent main = shadowOf(pages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen built from the guide's intent must have set up its login helper.
        assertNotNull(Robolectric.buildActivity(MainActivity.class, main).setup().get().loginUtil);

        // After consent was given once, a new splash starts the main screen directly.
        GuideActivity again = startSplash();
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePolicyLinksLeaveThePopupOpenAndRefusingEndsTheApp() {
        GuideActivity splash = startSplash();
        PopupWindow popup = privacyPopup();
        popup.getContentView().findViewById(R.id.privacy).performClick();
        assertEquals(H5UINoBg.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(popup.isShowing());
        // The popup's first button refuses the terms and finishes the splash.
        popup.getContentView().findViewById(R.id.tv_button_1).performClick();
        assertTrue(splash.isFinishing());
    }
}
