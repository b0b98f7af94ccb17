// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The backend's whole state, kept in memory and loaded from the class-path resource
 * stub/server/seed.json. Handlers run while the server holds this object's lock; the public
 * methods take the same lock, so tests may call them while the app is talking to the server.
 *
 * Seed orders may give "dayOffset" (days from today, e.g. -1) and "time" instead of "createDt",
 * so the day figures of "today" always have data, and then "serviceTime" as "HH:mm" of that day;
 * "reminded": true marks a buyer's 催单.
 */
public class Store {
    public static final String SEED = "/stub/server/seed.json";

    private final Gson gson = new Gson();
    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<Integer, Shop> shops = new LinkedHashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Account> sessions = new LinkedHashMap<>();
    /** The SMS code waiting for each phone: {sendSmsCode type, code}; a new send replaces it. */
    private final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    private Version version;
    /** State kept by *Api classes, reloaded from their own seeds on every reset. */
    private final List<Runnable> resetHooks = new ArrayList<>();

    public Store() {
        reset();
    }

    /** Drops every change and session and reloads the seed. */
    public synchronized void reset() {
        accounts.clear();
        shops.clear();
        orders.clear();
        sessions.clear();
        smsCodes.clear();
        JsonObject seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            Account a = gson.fromJson(e, Account.class);
            accounts.put(a.userId, a);
        }
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            Shop s = gson.fromJson(e, Shop.class);
            s.deriveTexts();
            shops.put(s.id, s);
        }
        JsonArray seedOrders = seed.getAsJsonArray("orders");
        for (JsonElement e : seedOrders) {
            JsonObject o = e.getAsJsonObject();
            Order order = gson.fromJson(o, Order.class);
            if (order.createDt == null) {
                LocalDate day = LocalDate.now().plusDays(o.has("dayOffset") ? o.get("dayOffset").getAsInt() : 0);
                order.createDt = day + " " + (o.has("time") ? o.get("time").getAsString() : "12:00:00");
                if (!order.serviceTime.isEmpty()) order.serviceTime = day + " " + order.serviceTime;
            }
            order.reminded = o.has("reminded") && o.get("reminded").getAsBoolean();
            order.derive();
            orders.put(order.orderId, order);
        }
        version = gson.fromJson(seed.get("version"), Version.class);
        for (Runnable hook : resetHooks) hook.run();
    }

    /** Runs the hook now and after every reset; an *Api class loads its own seed with it. */
    public synchronized void onReset(Runnable hook) {
        resetHooks.add(hook);
        hook.run();
    }

    private static JsonObject readSeed() {
        InputStream in = Store.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    // ---- accounts and sessions ----

    public synchronized Account accountByPhone(String phone) {
        for (Account a : accounts.values()) {
            if (a.phone.equals(phone)) return a;
        }
        return null;
    }

    public synchronized Account accountByToken(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** Starts a new session for the account; its previous token stops working. */
    public synchronized String login(Account a) {
        if (a.token != null) sessions.remove(a.token);
        a.token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(a.token, a);
        return a.token;
    }

    public synchronized void logout(Account a) {
        if (a.token != null) sessions.remove(a.token);
        a.token = null;
    }

    /** Stores a new account under the next free userId (which it sets) and returns it. */
    public synchronized Account addAccount(Account a) {
        a.userId = accounts.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        accounts.put(a.userId, a);
        return a;
    }

    // ---- SMS codes (visitor/sendSmsCode) ----

    /** Remembers the code sent to the phone for one purpose (the sendSmsCode type). */
    public synchronized void putSmsCode(String phone, int type, String code) {
        smsCodes.put(phone, new String[]{String.valueOf(type), code});
    }

    /** The code last sent to the phone, whatever its purpose, or null. */
    public synchronized String smsCode(String phone) {
        String[] sent = smsCodes.get(phone);
        return sent == null ? null : sent[1];
    }

    /** True, and the code is used up, when code is the one sent to the phone for this type. */
    public synchronized boolean takeSmsCode(String phone, int type, String code) {
        String[] sent = smsCodes.get(phone);
        if (sent == null || code == null || !sent[0].equals(String.valueOf(type)) || !sent[1].equals(code.trim())) {
            return false;
        }
        smsCodes.remove(phone);
        return true;
    }

    // ---- shops ----

    public synchronized Shop shop(int shopId) {
        return shops.get(shopId);
    }

    /** Stores a new shop under the next free id (which it sets) and returns it. */
    public synchronized Shop addShop(Shop s) {
        s.id = shops.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        s.deriveTexts();
        shops.put(s.id, s);
        return s;
    }

    // ---- orders ----

    public synchronized Order order(int orderId) {
        return orders.get(orderId);
    }

    /** The shop's orders, newest first, with the per-day serial (paid orders only) and per-buyer counts filled in. */
    public synchronized List<Order> ordersOfShop(int shopId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.shopId == shopId) list.add(o);
        }
        list.sort(Comparator.comparing((Order o) -> o.createDt).thenComparingInt(o -> o.orderId));
        Map<String, Integer> perDay = new LinkedHashMap<>();
        Map<Integer, Integer> perBuyer = new LinkedHashMap<>();
        for (Order o : list) {
            perBuyer.merge(o.buyerId, 1, Integer::sum);
        }
        for (Order o : list) {
            o.todayOrderNum = o.orderStatus == Order.UNPAID ? 0 : perDay.merge(o.day(), 1, Integer::sum);
            o.buyerOrderNum = perBuyer.get(o.buyerId);
        }
        Collections.reverse(list);
        return list;
    }

    public synchronized void setOrderStatus(int orderId, int status) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        o.orderStatus = status;
        o.derive();
    }

    public synchronized boolean removeOrder(int orderId) {
        return orders.remove(orderId) != null;
    }

    // ---- update record ----

    public synchronized Version version() {
        return version.copy();
    }

    public synchronized void setVersion(Version v) {
        version = v.copy();
    }
}
