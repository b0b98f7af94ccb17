// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local HTTP server standing in for the app's store API (StoreService, base URL {@link #baseUrl()})
 * and update API (UpdateServer, base URL {@link #updateBaseUrl()}), bound to 127.0.0.1.
 * Endpoints are kept in a map from "METHOD path" to a handler; each *Api class registers its own.
 * Paths are matched without the leading slash and with repeated slashes collapsed, so the app's
 * "order//listOrderForPage" is the route "GET order/listOrderForPage".
 */
public class StoreServer {
    private static final Gson GSON = new GsonBuilder().create();

    private final Store store = new Store();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer http;
    private ExecutorService pool;
    private EntranceApi entrance;
    private SettingApi setting;

    private static class Route {
        final Handler handler;
        final boolean needsLogin;
        /** Answer with the handler's object itself instead of the store envelope. */
        final boolean raw;

        Route(Handler handler, boolean needsLogin, boolean raw) {
            this.handler = handler;
            this.needsLogin = needsLogin;
            this.raw = raw;
        }
    }

    private StoreServer() {
        new AccountApi(store).register(this);
        new ShopApi(store).register(this);
        new OrderApi(store).register(this);
        new UpdateApi(store).register(this);
        new GoodsApi(store).register(this);
        new MarketingApi(store).register(this);
        new ShopToolsApi(store).register(this);
        new CouponApi(store).register(this);
        new ShopTools2Api(store).register(this);
        new WalletApi(store).register(this);
        new WebsiteApi(store).register(this);
        new PosterApi(store).register(this);
        new Orders2Api(store).register(this);
        new CollegeApi(store).register(this);
        entrance = new EntranceApi(store);
        entrance.register(this);
        (setting = new SettingApi(store)).register(this);
        new CircleApi(store, setting).register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the seed data loaded. */
    public static StoreServer start(int port) throws IOException {
        StoreServer s = new StoreServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-store-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:&lt;port&gt;/": the store API base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** baseUrl() + "app/": the update API base URL. */
    public String updateBaseUrl() {
        return baseUrl() + "app/";
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
    }

    /** Adds (or replaces) a store endpoint answering with the envelope. */
    public void route(String method, String path, boolean needsLogin, Handler handler) {
        routes.put(method.toUpperCase() + " " + normalize(path), new Route(handler, needsLogin, false));
    }

    /** Adds an endpoint whose answer is the handler's object as bare JSON (update server). */
    public void rawRoute(String method, String path, Handler handler) {
        routes.put(method.toUpperCase() + " " + normalize(path), new Route(handler, false, true));
    }

    // ---- state access for tests ----

    public Store store() {
        return store;
    }

    /** Reloads the seed: every change and session is dropped. */
    public void reset() {
        store.reset();
        requests.clear();
    }

    /** The record served as app/seller_version.json (a copy). */
    public Version version() {
        return store.version();
    }

    public void setVersion(Version v) {
        store.setVersion(v);
    }

    public void setVersion(long vsCode, String vsName, int compelStatus, long lastVsCompelCode, String upContent) {
        Version v = store.version();
        v.vsCode = vsCode;
        v.vsName = vsName;
        v.compelStatus = compelStatus;
        v.lastVsCompelCode = lastVsCompelCode;
        v.upContent = upContent;
        store.setVersion(v);
    }

    /** Logs the account in without HTTP and returns its Shop-Token (the previous one stops working). */
    public String issueToken(String phone) {
        Account a = store.accountByPhone(phone);
        if (a == null) throw new IllegalArgumentException("no account " + phone);
        return store.login(a);
    }

    /** The order's status code, or null when it does not exist (or was deleted). */
    public Integer orderStatus(int orderId) {
        Order o = store.order(orderId);
        return o == null ? null : o.orderStatus;
    }

    /** The last SMS code visitor/sendSmsCode sent to the phone, or null when none is waiting. */
    public String smsCode(String phone) {
        return store.smsCode(phone);
    }

    /** Registration, shop opening, qualification and upload state (EntranceApi), for tests. */
    public EntranceApi entrance() {
        return entrance;
    }

    /** Reviews, feedback and help state (SettingApi), for tests. */
    public SettingApi setting() {
        return setting;
    }

    /** Requests served so far, as "METHOD path?query", oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    // ---- HTTP ----

    static String normalize(String path) {
        String p = path.replaceAll("/{2,}", "/");
        while (p.startsWith("/")) p = p.substring(1);
        return p;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = normalize(ex.getRequestURI().getRawPath());
            String rawQuery = ex.getRequestURI().getRawQuery();
            requests.add(method + " " + path + (rawQuery == null ? "" : "?" + rawQuery));

            Map<String, String> headers = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) headers.put(h.getKey(), h.getValue().get(0));
            }
            Map<String, String> form = new LinkedHashMap<>();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(ex.getRequestBody());
            if (contentType != null && contentType.toLowerCase().startsWith("application/x-www-form-urlencoded")) {
                form = Call.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
            }
            Call call = new Call(method, path, Call.parseUrlEncoded(rawQuery), form, headers);
            call.body = new String(body, StandardCharsets.UTF_8);
            call.rawBody = body;

            Route route = routes.get(method + " " + path);
            if (route == null) {
                System.err.println("[stub server] no route: " + method + " " + path);
                send(ex, 404, Envelope.fail(404, "接口不存在: " + method + " " + path));
                return;
            }
            Object out;
            synchronized (store) {
                out = run(route, call);
            }
            send(ex, 200, out);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Envelope.fail(500, "服务器内部错误: " + e));
        }
    }

    private Object run(Route route, Call call) {
        try {
            if (route.needsLogin) {
                String token = call.header("Shop-Token");
                if (token == null || token.isEmpty()) throw new ApiException(ApiException.NOT_LOGGED_IN, "请先登录");
                call.account = store.accountByToken(token);
                if (call.account == null) throw new ApiException(ApiException.NOT_LOGGED_IN, "登录已失效，请重新登录");
            }
            Object result = route.handler.handle(call);
            if (route.raw || result instanceof Envelope) return result;
            return Envelope.ok(result, "操作成功");
        } catch (ApiException e) {
            return Envelope.fail(e.code, e.getMessage());
        }
    }

    private static void send(HttpExchange ex, int status, Object body) throws IOException {
        if (body instanceof Raw) {
            // a raw route's page or image, sent with its own content type
            ex.getResponseHeaders().set("Content-Type", ((Raw) body).contentType);
            ex.sendResponseHeaders(status, ((Raw) body).bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(((Raw) body).bytes);
            }
            return;
        }
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Starts the server on args[0] (default 8080), prints its base URL and runs until killed. */
    public static void main(String[] args) throws IOException, InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StoreServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
