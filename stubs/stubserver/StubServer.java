// Stand-in for the app's server (net/ApiService): JDK HTTP server on this machine, all state in memory; SMS codes go to System.out.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs an HTTP server on the loopback address whose one handler looks up a route by request method
 * plus the last two path segments, such as "POST User/getPhoneCode", in the routes registered by
 * Users, Shop and Health. It parses the query (GET) or body as a form into Req and wraps the
 * route's result, a Fail or a runtime error in a JSON envelope with code, message, success and
 * data, always with HTTP status 200. Keys starting with img/ skip routing and return Shop.picture
 * bytes as PNG. Routes run synchronized on the server instance, the same lock the static test
 * hooks take, so state changes happen one call at a time.
 */
public final class StubServer {
    interface Route {
        Object run(Req q) throws Fail;
    }

    static final class Fail extends Exception {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static StubServer current;

    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    final Users users = new Users();
    final Shop shop = new Shop(users);

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        users.routes(routes);
        shop.routes(routes);
        new Health(users).routes(routes);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server with empty state on 127.0.0.1:port (0 = any free port), stopping one already running. */
    public static synchronized void start(int port) throws IOException {
        System.setProperty("sun.net.httpserver.nodelay", "true");
        stop();
        current = new StubServer(port);
    }

    public static synchronized void stop() {
        if (current != null) current.http.stop(0);
        current = null;
    }

    public static synchronized int port() {
        return current.http.getAddress().getPort();
    }

    /** The SMS code last made for this phone and not yet used (tests read it here; people read the log). */
    public static String lastCode(String phone) {
        synchronized (current) {
            return current.users.lastCode(phone);
        }
    }

    /** Test-only payment notice: order 0 -> 1. */
    public static void markPaid(int orderId) {
        synchronized (current) {
            current.shop.markPaid(orderId);
        }
    }

    /** Test-only shipping: order 1 -> 2 with the carrier and tracking number. */
    public static void markShipped(int orderId, String company, String number) {
        synchronized (current) {
            current.shop.markShipped(orderId, company, number);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stubserver.port", 18089));
        System.out.println("[stubserver] listening on 127.0.0.1:" + port());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String[] seg = path.split("/");
        String key = seg.length < 2 ? "" : seg[seg.length - 2] + "/" + seg[seg.length - 1];
        if (key.startsWith("img/")) {
            send(ex, "image/png", Shop.picture(key));
            return;
        }
        String method = ex.getRequestMethod();
        String form = "GET".equals(method) ? ex.getRequestURI().getRawQuery()
                : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + path.substring(0, path.length() - key.length());
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            Route route = routes.get(method + " " + key);
            if (route == null) throw new Fail("404", "接口不存在: " + method + " " + key);
            Object data;
            synchronized (this) {
                data = route.run(new Req(form, ex.getRequestHeaders().getFirst("token"), base));
            }
            reply.put("code", "200");
            reply.put("message", "操作成功");
            reply.put("success", true);
            reply.put("data", data);
        } catch (Fail f) {
            reply.put("code", f.code);
            reply.put("message", f.getMessage());
            reply.put("success", false);
            reply.put("data", null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("code", "500");
            reply.put("message", "服务器错误: " + e);
            reply.put("success", false);
            reply.put("data", null);
        }
        send(ex, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static Fail bad(String message) {
        return new Fail("400", message);
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static LocalDateTime local(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault());
    }

    static String now() {
        return TIME.format(LocalDateTime.now());
    }

    /** One form request: its fields, the token header and the base URL it came in on. */
    static final class Req {
        final Map<String, String> p = new HashMap<>();
        final String token, base;

        Req(String form, String token, String base) {
            this.token = token;
            this.base = base;
            if (form == null || form.isEmpty()) return;
            for (String kv : form.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        String str(String k) throws Fail {
            String v = p.get(k);
            if (v == null) throw bad("缺少参数: " + k);
            return v;
        }

        String text(String k) throws Fail {
            String v = str(k).trim();
            if (v.isEmpty()) throw bad("参数不能为空: " + k);
            return v;
        }

        int num(String k) throws Fail {
            try {
                return Integer.parseInt(str(k).trim());
            } catch (NumberFormatException e) {
                throw bad("参数格式错误: " + k);
            }
        }

        Integer opt(String k) throws Fail {
            return p.containsKey(k) ? num(k) : null;
        }

        long lng(String k) throws Fail {
            try {
                return Long.parseLong(str(k).trim());
            } catch (NumberFormatException e) {
                throw bad("参数格式错误: " + k);
            }
        }

        float flt(String k) throws Fail {
            try {
                float v = Float.parseFloat(str(k).trim());
                if (Float.isFinite(v)) return v;
            } catch (NumberFormatException ignored) {
            }
            throw bad("参数格式错误: " + k);
        }

        /** Reads the fields of a spec like "name:s count:i price:f time:l" into an ordered map. */
        Map<String, Object> fields(String spec) throws Fail {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String f : spec.split(" ")) {
                String k = f.substring(0, f.length() - 2);
                char t = f.charAt(f.length() - 1);
                m.put(k, t == 's' ? str(k) : t == 'i' ? (Object) num(k) : t == 'f' ? (Object) flt(k) : (Object) lng(k));
            }
            return m;
        }
    }
}
