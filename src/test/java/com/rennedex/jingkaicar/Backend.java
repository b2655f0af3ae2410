package com.rennedex.jingkaicar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.utils.CameraUtil;
import com.rennedex.jingkaicar.utils.ClickUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.schedulers.Schedulers;
import server.StubServer;

/**
 * Test support: a fresh backend stand-in for each test, the app pointed at it and logged out, the
 * location service bound, the SMS codes it
 * prints on its console, and waiting on the main looper for network answers.
 */
public class Backend extends ExternalResource {
    /** The seeded, verified user with a balance, coupons and a paid deposit. */
    public static final String SEEDED_PHONE = "13000000000";
    /** One port for the JVM: the app keeps its API clients, and with them the base URL, across tests. */
    private static int port;
    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private PrintStream out;
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                out.write(b);
            }
        }, true));
        Schedulers.start();
        server = StubServer.start(port);
        port = server.port();
        System.setProperty("api.base.url", server.url());
        AccountInfo.getInstance().loginOut();
        // Robolectric binds a service only when one is registered: the screens get their location from it
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationService.class),
                Robolectric.setupService(LocationService.class).onBind(null));
        // static state a test leaves behind: ButterKnife's shared debounce closed by a last click, the
        // last fast-click time of a clock that restarts, the camera folder of another test's storage
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        CameraUtil.IMGPATH = Environment.getExternalStorageDirectory().getPath() + "/jingkaicar/";
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @Override
    protected void after() {
        server.stop();
        // the countdowns and requests a test's screens leave running would post to the main looper between
        // sandboxes, where their layout finds no application: stop the threads that tick them
        Schedulers.shutdown();
        // each test's app hands crashes on to the handler it found: break the chain between sandboxes
        Thread.setDefaultUncaughtExceptionHandler(null);
        System.setOut(out);
    }

    /** The last code the server printed for this phone, as a user reads it off the console. */
    public String smsCode(String phone) {
        Matcher m = Pattern.compile("SMS code for " + phone + ": (\\d+)").matcher(console.toString());
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    /** Posts {@code data} as the app does and returns the answer's resultValue. */
    public JsonObject call(String path, String dataJson) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(("data=" + URLEncoder.encode(dataJson, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Logs the phone in through the server and keeps the token as the app's login does. */
    public void login(String phone) throws Exception {
        call("app/sys/v1/appLoginMessage.action", "{\"phone_no\":\"" + phone + "\"}");
        JsonObject user = call("app/sys/v1/appLogin.action", "{\"phone_no\":\"" + phone + "\",\"verify_code\":\""
                + smsCode(phone) + "\"}").getAsJsonArray("resultValue").get(0).getAsJsonObject();
        AccountInfo account = AccountInfo.getInstance();
        account.isLogined = true;
        account.phoneNO = phone;
        account.token = user.get("token").getAsString();
        account.state = user.get("state").getAsInt();
    }

    /** Runs the main looper until the condition holds, for up to twenty seconds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
