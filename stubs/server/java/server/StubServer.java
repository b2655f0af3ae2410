// Stand-in for the app's backend (can't be had): an HTTP server on 127.0.0.1 that answers the app's API paths.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * One dispatcher maps each path to a handler. A handler returns the resultValue (wrapped as
 * {"resultCode":0,...}), a whole {@link Env}, or a {@link Raw} body; it throws {@link Fail} for an
 * error envelope. GET serves uploaded files, generated pictures and the update package.
 */
public final class StubServer {
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An error answer: code -1 means an unknown token. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** The envelope the app's HttpResult reads. */
    static final class Env {
        final int resultCode;
        final String resultMsg;
        final Object resultValue;

        Env(int code, String msg, Object value) {
            resultCode = code;
            resultMsg = msg;
            resultValue = value;
        }
    }

    /** A body written as it is, without the envelope. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    final Store store;
    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(url());
        AuthRoutes.register(this);
        OrderRoutes.register(this);
        PayRoutes.register(this);
        MiscRoutes.register(this);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(s.url());
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            Handler h = routes.get(path);
            if (h == null) {
                byte[] file = "GET".equals(ex.getRequestMethod()) ? file(path) : null;
                send(ex, file == null ? 404 : 200, file == null ? "not found".getBytes(StandardCharsets.UTF_8) : file,
                        path.endsWith(".apk") ? "application/vnd.android.package-archive" : file == null ? "text/plain" : "image/png");
                return;
            }
            Req r = new Req(ex, store);
            Object out;
            synchronized (store) {
                store.expireReservations();
                try {
                    Object v = h.handle(r);
                    out = v instanceof Env ? v : v instanceof Raw ? ((Raw) v).body : new Env(0, "操作成功", v);
                } catch (Fail f) {
                    out = new Env(f.code, f.getMessage(), null);
                }
            }
            send(ex, 200, GSON.toJson(out).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** Uploaded bytes by their stored name, else the update package, else a generated picture. */
    private byte[] file(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        synchronized (store) {
            if (store.files.containsKey(name)) return store.files.get(name);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (name.endsWith(".apk")) {
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("version.txt"));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
            }
            return bytes.toByteArray();
        }
        if (!name.endsWith(".png") && !name.endsWith(".jpg")) return null;
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Color c = new Color(name.hashCode() | 0x404040);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 160; x++) img.setRGB(x, y, c.getRGB());
        }
        ImageIO.write(img, "png", bytes);
        return bytes.toByteArray();
    }
}
