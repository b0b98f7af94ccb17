// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The shop's coupons (CouponListActivity, NewCouponActivity, CouponReceiveListActivity): full-cut
 * cash coupons with their goods or categories, validity, stock and per-person limit, the channel
 * they are handed out through, and the coupons buyers received and used. State lives here and is
 * reloaded from stub/server/seed-coupons.json on every reset; goods and categories are GoodsApi's.
 * <p>
 * A coupon is handed out (status 0) until the shop stops it (status 1); a fixed-date coupon
 * (validType 1) is over at its end, a coupon valid for some days after receiving (validType 2) never
 * is. A received coupon is 1 未使用, 2 已使用 or 3 已过期. Buyers receive coupons through
 * {@link #receive} (the buyer app is not part of this backend).
 */
public class CouponApi {
    public static final String SEED = "/stub/server/seed-coupons.json";
    static final String[] RECEIPT_STATUS = {"", "未使用", "已使用", "已过期"};
    private static final Map<Store, CouponApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Gson seedGson = new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class,
                    (JsonDeserializer<LocalDateTime>) (json, type, context) -> MarketingApi.seedTime(json.getAsString()))
            .create();
    private final Map<Integer, Coupon> coupons = new LinkedHashMap<>();
    private int nextCouponId;
    private int nextReceiptId;
    private StoreServer server;

    public static class Coupon {
        public int id;
        public int shopId;
        public String name;
        /** The channel it is handed out through (CouponChannelActivity's 1-12). */
        public int type;
        /** 1 all goods, 2 chosen goods, 3 goods of chosen categories. */
        public int scope;
        public List<Integer> goodsIds = new ArrayList<>();
        public List<Integer> categoryIds = new ArrayList<>();
        public double cutMoney;
        /** Spend at least this much to use it; 0 means no threshold. */
        public double fullMoney;
        public int stock;
        public int limitNum;
        /** 1 all day, 2 only in the periods of timeRemark. */
        public int ableTime;
        public String timeRemark;
        /** 1 between start and end, 2 for ableDay days from startAbleDay days after receiving. */
        public int validType;
        public LocalDateTime start;
        public LocalDateTime end;
        public int startAbleDay;
        public int ableDay;
        public LocalDateTime createDt;
        public boolean stopped;
        public List<Receipt> receipts = new ArrayList<>();

        boolean isOver(LocalDateTime now) {
            return validType == 1 && !now.isBefore(end);
        }
    }

    /** One coupon a buyer received. */
    public static class Receipt {
        public int id;
        public String mobile;
        public LocalDateTime receivedAt;
        public LocalDateTime usedAt;
        public String orderCode;

        LocalDateTime validUntil(Coupon c) {
            return c.validType == 1 ? c.end : receivedAt.toLocalDate().plusDays(c.startAbleDay + c.ableDay).atStartOfDay();
        }

        int status(Coupon c, LocalDateTime now) {
            if (usedAt != null) return 2;
            return now.isBefore(validUntil(c)) ? 1 : 3;
        }
    }

    CouponApi(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
        store.onReset(this::load);
    }

    /** The coupon state kept beside this store (for tests). */
    public static CouponApi of(Store store) {
        return BY_STORE.get(store);
    }

    void register(StoreServer server) {
        this.server = server;
        server.route("GET", "coupon/listAll", true, this::listAll);
        server.route("POST", "coupon/add", true, this::add);
        server.route("POST", "coupon/stop", true, this::stop);
        server.route("GET", "coupon/getQrcodeUrl", true, this::qrcodeUrl);
        server.route("GET", "coupon/listReceived", true, this::listReceived);
        server.rawRoute("GET", "coupon/qrcode", this::qrcodeImage);
    }

    private void load() {
        coupons.clear();
        JsonObject seed;
        try (InputStream in = CouponApi.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException("not on the class path: " + SEED);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        nextCouponId = 1;
        nextReceiptId = 1;
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            Coupon c = seedGson.fromJson(e, Coupon.class);
            coupons.put(c.id, c);
            nextCouponId = Math.max(nextCouponId, c.id + 1);
            for (Receipt r : c.receipts) nextReceiptId = Math.max(nextReceiptId, r.id + 1);
        }
    }

    // ---- state access for tests (the records themselves: read them only) ----

    public Coupon coupon(int id) {
        synchronized (store) {
            return coupons.get(id);
        }
    }

    /** The shop's coupons, oldest first. */
    public List<Coupon> coupons(int shopId) {
        synchronized (store) {
            List<Coupon> list = new ArrayList<>();
            for (Coupon c : coupons.values()) {
                if (c.shopId == shopId) list.add(c);
            }
            return list;
        }
    }

    /**
     * A buyer with this mobile number receives the coupon, as the buyer app's 领取 does: refused
     * when it is stopped or over, when none is left, or when the buyer already holds its limit.
     */
    public Receipt receive(int couponId, String mobile) {
        synchronized (store) {
            Coupon c = coupons.get(couponId);
            if (c == null) throw ApiException.failed("优惠券不存在");
            LocalDateTime now = LocalDateTime.now();
            if (c.stopped) throw ApiException.failed("优惠券已停止发放");
            if (c.isOver(now)) throw ApiException.failed("优惠券已过期");
            if (c.receipts.size() >= c.stock) throw ApiException.failed("优惠券已领完");
            int held = 0;
            for (Receipt r : c.receipts) {
                if (r.mobile.equals(mobile)) held++;
            }
            if (held >= c.limitNum) throw ApiException.failed("每人限领" + c.limitNum + "张");
            Receipt r = new Receipt();
            r.id = nextReceiptId++;
            r.mobile = mobile;
            r.receivedAt = now;
            c.receipts.add(r);
            return r;
        }
    }

    /** The received coupon is used for an order; refused when it is used already or no longer valid. */
    public void use(int couponId, int receiptId, String orderCode) {
        synchronized (store) {
            Coupon c = coupons.get(couponId);
            Receipt hit = null;
            for (Receipt r : c == null ? new ArrayList<Receipt>() : c.receipts) {
                if (r.id == receiptId) hit = r;
            }
            if (hit == null) throw ApiException.failed("优惠券不存在");
            LocalDateTime now = LocalDateTime.now();
            if (hit.status(c, now) != 1) throw ApiException.failed("优惠券" + RECEIPT_STATUS[hit.status(c, now)]);
            hit.usedAt = now;
            hit.orderCode = orderCode;
        }
    }

    // ---- coupons ----

    private Coupon ownCoupon(Call call, int id) {
        Coupon c = coupons.get(id);
        if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("优惠券不存在");
        return c;
    }

    /** data.model.CouponDetail of a coupon. */
    private static Map<String, Object> detail(Coupon c, LocalDateTime now) {
        int used = 0;
        for (Receipt r : c.receipts) {
            if (r.usedAt != null) used++;
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", c.id);
        d.put("shopId", c.shopId);
        d.put("name", c.name);
        d.put("type", c.type);
        d.put("status", c.stopped ? 1 : 0);
        d.put("isValid", c.isOver(now) ? 0 : 1);
        d.put("scope", c.scope);
        d.put("cutMoney", c.cutMoney);
        d.put("fullMoney", c.fullMoney);
        d.put("stock", c.stock);
        d.put("remainStock", c.stock - c.receipts.size());
        d.put("limitNum", c.limitNum);
        d.put("ableTime", c.ableTime);
        d.put("timeRemark", c.timeRemark);
        d.put("validType", c.validType);
        if (c.validType == 1) {
            d.put("startDt", millis(c.start));
            d.put("endDt", millis(c.end));
        } else {
            d.put("startAbleDay", c.startAbleDay);
            d.put("ableDay", c.ableDay);
        }
        d.put("createDt", millis(c.createDt));
        d.put("useNum", used);
        d.put("unuseNum", c.receipts.size() - used);
        d.put("toConvertNum", 0);
        return d;
    }

    static long millis(LocalDateTime t) {
        return t == null ? 0 : t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** GET coupon/listAll?page.currentPage&page.pageSize&keyword → Page of CouponDetail, newest first. */
    Object listAll(Call call) {
        String keyword = call.param("keyword");
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> list = new ArrayList<>();
        List<Coupon> own = new ArrayList<>();
        for (Coupon c : coupons.values()) {
            if (c.shopId == call.account.shopId && (keyword == null || c.name.contains(keyword.trim()))) own.add(c);
        }
        own.sort((a, b) -> b.createDt.compareTo(a.createDt) != 0 ? b.createDt.compareTo(a.createDt) : b.id - a.id);
        for (Coupon c : own) list.add(detail(c, now));
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /**
     * POST coupon/add, form validType (1: startDt, endDt "yyyy-MM-dd HH:mm[:ss]"; 2: startAbleDay,
     * ableDay), stock, limitNum (1-5), scope (1; 2 with goodIds[i]; 3 with categoryIds[i]),
     * ableTime (1; 2 with timeRemark), type (channel 1-12) and one coupon per row: cutMoneys[i],
     * fullMoneys[i], names[i]. Every row becomes a coupon with the shared settings; nothing is
     * stored unless all of them are valid.
     */
    Object add(Call call) {
        int shopId = call.account.shopId;
        LocalDateTime now = LocalDateTime.now();
        Coupon shared = new Coupon();
        shared.shopId = shopId;
        shared.validType = call.requireInt("validType");
        if (shared.validType == 1) {
            shared.start = MarketingApi.parseTime(call.requireString("startDt"));
            shared.end = MarketingApi.parseTime(call.requireString("endDt"));
            if (!shared.end.isAfter(shared.start)) throw ApiException.badParam("结束时间必须晚于开始时间");
            if (!shared.end.isAfter(now)) throw ApiException.badParam("结束时间必须晚于当前时间");
        } else if (shared.validType == 2) {
            shared.startAbleDay = call.requireInt("startAbleDay");
            shared.ableDay = call.requireInt("ableDay");
            if (shared.startAbleDay < 0) throw ApiException.badParam("领券后生效天数不能小于0");
            if (shared.ableDay < 1) throw ApiException.badParam("有效天数不能少于1天");
        } else {
            throw ApiException.badParam("有效期类型不正确");
        }
        shared.stock = call.requireInt("stock");
        if (shared.stock < 1) throw ApiException.badParam("库存量不能少于1");
        shared.limitNum = call.requireInt("limitNum");
        if (shared.limitNum < 1 || shared.limitNum > 5) throw ApiException.badParam("每人限领1-5张");
        if (shared.limitNum > shared.stock) throw ApiException.badParam("每人限领数不能大于库存量");
        shared.scope = call.requireInt("scope");
        GoodsApi goods = GoodsApi.of(store);
        if (shared.scope == 2) {
            for (String id : indexed(call, "goodIds")) {
                GoodsApi.Item g = goods.goods(parseId(id));
                if (g == null || g.shopId != shopId) throw ApiException.failed("商品不存在: " + id);
                if (!shared.goodsIds.contains(g.id)) shared.goodsIds.add(g.id);
            }
            if (shared.goodsIds.isEmpty()) throw ApiException.badParam("请选择商品");
        } else if (shared.scope == 3) {
            for (String id : indexed(call, "categoryIds")) {
                GoodsApi.Cat cat = goods.category(parseId(id));
                if (cat == null || cat.shopId != shopId) throw ApiException.failed("分类不存在: " + id);
                if (!shared.categoryIds.contains(cat.id)) shared.categoryIds.add(cat.id);
            }
            if (shared.categoryIds.isEmpty()) throw ApiException.badParam("请选择分类");
        } else if (shared.scope != 1) {
            throw ApiException.badParam("适用范围不正确");
        }
        shared.ableTime = call.requireInt("ableTime");
        if (shared.ableTime == 2) {
            String remark = call.param("timeRemark");
            if (remark == null || remark.trim().isEmpty()) throw ApiException.badParam("请输入可用时间段");
            shared.timeRemark = remark.trim();
        } else if (shared.ableTime != 1) {
            throw ApiException.badParam("可用时间类型不正确");
        }
        shared.type = call.requireInt("type");
        if (shared.type < 1 || shared.type > 12) throw ApiException.badParam("投放渠道不正确");

        List<String> cuts = indexed(call, "cutMoneys");
        List<String> fulls = indexed(call, "fullMoneys");
        List<String> names = indexed(call, "names");
        if (cuts.isEmpty()) throw ApiException.badParam("请输入优惠券信息");
        if (cuts.size() > 5) throw ApiException.badParam("最多只能添加5个");
        if (fulls.size() != cuts.size()) throw ApiException.badParam("优惠券信息不完整");
        List<Coupon> made = new ArrayList<>();
        for (int i = 0; i < cuts.size(); i++) {
            double cut = money(cuts.get(i), "优惠金额");
            double full = money(fulls.get(i), "使用门槛");
            if (cut <= 0) throw ApiException.badParam("优惠金额必须大于0");
            if (full > 0 && cut >= full) throw ApiException.badParam("优惠金额必须小于使用门槛");
            Coupon c = copy(shared);
            c.cutMoney = cut;
            c.fullMoney = full;
            String name = i < names.size() ? names.get(i).trim() : "";
            c.name = name.isEmpty() ? (full > 0 ? "满" + plain(full) + "减" + plain(cut) + "元现金券" : "无门槛" + plain(cut) + "元现金券") : name;
            made.add(c);
        }
        for (Coupon c : made) {
            c.id = nextCouponId++;
            c.createDt = now;
            coupons.put(c.id, c);
        }
        return Envelope.ok(null, "创建成功");
    }

    private static Coupon copy(Coupon s) {
        Coupon c = new Coupon();
        c.shopId = s.shopId;
        c.type = s.type;
        c.scope = s.scope;
        c.goodsIds = new ArrayList<>(s.goodsIds);
        c.categoryIds = new ArrayList<>(s.categoryIds);
        c.stock = s.stock;
        c.limitNum = s.limitNum;
        c.ableTime = s.ableTime;
        c.timeRemark = s.timeRemark;
        c.validType = s.validType;
        c.start = s.start;
        c.end = s.end;
        c.startAbleDay = s.startAbleDay;
        c.ableDay = s.ableDay;
        return c;
    }

    /** The values of name[0], name[1], ... in index order, up to the first missing index. */
    private static List<String> indexed(Call call, String name) {
        List<String> values = new ArrayList<>();
        for (int i = 0; ; i++) {
            String v = call.param(name + "[" + i + "]");
            if (v == null) return values;
            values.add(v);
        }
    }

    private static int parseId(String raw) {
        try {
            return Integer.parseInt(raw.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badParam("编号不正确: " + raw);
        }
    }

    private static double money(String raw, String label) {
        try {
            BigDecimal v = new BigDecimal(raw.trim());
            if (v.signum() < 0 || v.stripTrailingZeros().scale() > 2) throw new NumberFormatException();
            return v.doubleValue();
        } catch (NumberFormatException e) {
            throw ApiException.badParam(label + "格式不正确: " + raw);
        }
    }

    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    /** POST coupon/stop, form id: the coupon is no longer handed out (those received stay valid). */
    Object stop(Call call) {
        Coupon c = ownCoupon(call, call.requireInt("id"));
        if (c.stopped) throw ApiException.failed("优惠券已停止发放");
        c.stopped = true;
        return Envelope.ok(null, "已停止发放");
    }

    /**
     * GET coupon/getQrcodeUrl?id → the URL of the coupon's receive code (a PNG); "" with the reason
     * when the coupon can no longer be received.
     */
    Object qrcodeUrl(Call call) {
        Coupon c = ownCoupon(call, call.requireInt("id"));
        if (c.stopped) return Envelope.ok("", "优惠券已停止发放，无法领取");
        if (c.isOver(LocalDateTime.now())) return Envelope.ok("", "优惠券已过期，无法领取");
        return Envelope.ok(server.baseUrl() + "coupon/qrcode?id=" + c.id, "查询成功");
    }

    /** GET coupon/qrcode?id → the receive code as a PNG (no login: image loaders send no token). */
    Object qrcodeImage(Call call) {
        Coupon c;
        synchronized (store) {
            c = coupons.get(call.requireInt("id"));
        }
        if (c == null || c.stopped) throw ApiException.failed("优惠券不存在或已停止发放");
        return ShopTools2Api.qrPng("https://mp.example/pages/coupon/receive?couponId=" + c.id, 300);
    }

    /**
     * GET coupon/listReceived?page.currentPage&page.pageSize&couponId&keyword → Page of
     * CouponReceiveDetail, newest first; keyword matches the buyer's mobile number.
     */
    Object listReceived(Call call) {
        Coupon c = ownCoupon(call, call.requireInt("couponId"));
        String keyword = call.param("keyword");
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = c.receipts.size() - 1; i >= 0; i--) {
            Receipt r = c.receipts.get(i);
            if (keyword != null && !r.mobile.contains(keyword.trim())) continue;
            int status = r.status(c, now);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("couponId", c.id);
            d.put("couponName", c.name);
            d.put("validType", c.validType);
            d.put("receivedMobile", r.mobile);
            d.put("receivedTime", millis(r.receivedAt));
            d.put("useTime", millis(r.usedAt));
            d.put("status", String.valueOf(status));
            d.put("statusStr", RECEIPT_STATUS[status]);
            d.put("endDt", millis(r.validUntil(c)));
            d.put("orderCode", r.orderCode == null ? "" : r.orderCode);
            list.add(d);
        }
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }
}
