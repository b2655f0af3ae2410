/*
 * Opens the main screen for a logged-in seeded user and follows the drawer's wallet and owner
 * rows, the user header and the settings entry. Settings is started for a result. When it returns
 * the login result code, the main screen shows a popup, which is the way back to the login.
 */
package com.rennedex.jingkaicar.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.rennedex.jingkaicar.Backend;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.ui.recruitowner.home.RecruitOwnerHomeActivity;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoActivity;
import com.rennedex.jingkaicar.utils.LoginUtil;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home's drawer: the wallet and owner rows, the header, and the settings' way back to the login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void drawerRowsHeaderAndSettingsLeadToTheirScreens() throws Exception {
        backend.login(Backend.SEEDED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView menu = main.findViewById(R.id.lv_menu);
        // The header view count is the offset of the first drawer row, so this taps row 0, the
        // wallet.
        menu.performItemClick(null, menu.getHeaderViewsCount(), 0);
        assertEquals(WalletActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 5 opens the owner-recruitment home and stores the "recruitOwnerShow" preference as
        // true.
        menu.performItemClick(null, menu.getHeaderViewsCount() + 5, 0);
        assertEquals(RecruitOwnerHomeActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SPreferenceUtils.readBoolean("recruitOwnerShow", false));
        main.findViewById(R.id.layout_user).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.tv_settings).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SettingsActivity.class.getName(), settings.intent.getComponent().getClassName());
        // Delivers LoginUtil.LOGINRESULTCODE with no data back to the main screen, as if settings
        // had ended with it. The popup that follows is checked only for being shown.
        shadowOf(main).receiveResult(settings.intent, LoginUtil.LOGINRESULTCODE, null);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
