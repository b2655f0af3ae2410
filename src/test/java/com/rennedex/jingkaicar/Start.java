package com.rennedex.jingkaicar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.ui.activity.GuideActivity;
import com.rennedex.jingkaicar.ui.activity.GuideActivity_1;
import com.rennedex.jingkaicar.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.time.Duration;

/**
 * The start: the backend stand-in and the app from its launcher under Robolectric, a PNG of each
 * screen under target/screens. Not run by surefire by default: mvn -B test -Dtest=Start
 * With -Dstart.activity=<class name> (and -Dstart.extras=key=value,... where a value may be
 * <bean class>{json}) it starts that activity in place of the launcher, as a device's "am start" would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {
    @Rule
    public Backend backend = new Backend();
    private int shot;

    @Test
    public void start() throws Exception {
        System.out.println("backend stand-in at " + System.getProperty("api.base.url"));
        String name = System.getProperty("start.activity");
        if (name != null && !name.isEmpty()) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            String extras = System.getProperty("start.extras", "");
            // key=text, or key=<bean class>{json} for a Serializable or Parcelable bean
            for (String pair : extras.split(",(?=\\w+=)")) {
                if (pair.contains("=")) {
                    String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                    if (value.contains("{")) {
                        Object bean = new Gson().fromJson(value.substring(value.indexOf('{')),
                                Class.forName(value.substring(0, value.indexOf('{'))));
                        if (bean instanceof Parcelable) intent.putExtra(key, (Parcelable) bean);
                        else intent.putExtra(key, (Serializable) bean);
                    } else {
                        intent.putExtra(key, value);
                    }
                }
            }
            backend.login(Backend.SEEDED_PHONE); // the seeded user, as the screens with no entry expect one
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent).setup().get();
            idle(2000);
            save(activity);
            return;
        }
        GuideActivity splash = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idle(1000);
        save(splash);
        PopupWindow privacy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        save(privacy.getContentView());
        privacy.getContentView().findViewById(R.id.tv_button_2).performClick();
        GuideActivity_1 guide = Robolectric.buildActivity(GuideActivity_1.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        save(guide);
        guide.findViewById(R.id.tv_tiyan).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(guide).getNextStartedActivity()).setup().get();
        idle(3000);
        save(main);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle(500);
        save(main);
        // a user logs in from the drawer header with the code the server printed
        main.findViewById(R.id.layout_user).performClick();
        PopupWindow phone = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) phone.getContentView().findViewById(R.id.et_phone)).setText(Backend.SEEDED_PHONE);
        phone.getContentView().findViewById(R.id.cb_agree).performClick();
        save(phone.getContentView());
        phone.getContentView().findViewById(R.id.btn_next).performClick();
        Backend.waitFor(() -> backend.smsCode(Backend.SEEDED_PHONE) != null);
        PopupWindow code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) code.getContentView().findViewById(R.id.et_code)).setText(backend.smsCode(Backend.SEEDED_PHONE));
        Backend.waitFor(() -> AccountInfo.getInstance().isLogined);
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle(2000);
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        idle(500);
        save(main);
    }

    /** Runs the main looper for the given time, letting network answers arrive. */
    private static void idle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void save(Activity activity) throws Exception {
        save(activity.getWindow().getDecorView());
        System.out.println("screen " + shot + ": " + activity.getClass().getSimpleName());
    }

    private void save(View view) throws Exception {
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen-" + (++shot) + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
