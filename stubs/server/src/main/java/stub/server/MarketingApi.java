// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Marketing of the logged-in merchant's shop: the full-cut (type 1) and discount (type 2)
 * promotions behind MarketingActivity's cards and GoodsMarketingActivity, the group-buy campaigns
 * of GroupBookingActivity and SpellDealsActivity, and their open groups and member orders with
 * shipping (OpenGroupActivity, SpellGroupDetailsActivity). State lives here and is reloaded from
 * stub/server/seed-marketing.json on every reset; goods, their SKUs and categories are GoodsApi's
 * (the seed names goods of seed-goods.json).
 *
 * Promotion status: 1 未开始, 2 进行中, 3 已结束, from its dates; a shop has at most one promotion
 * of each type that has not ended. Campaign status: 0 未开始, 1 进行中, 2 已结束, from its dates or
 * ended early by group/delete. Open group status: 1 待成团, 2 拼团失败, 3 拼团成功; a waiting group
 * fails when its group time runs out or its campaign ends, and its paid orders are then refunded.
 * Member order status as in {@link Order}: 1 待付款, 2 paid (waiting to be shipped), 5 shipped,
 * 8 refunded.
 */
public class MarketingApi {
    public static final String SEED = "/stub/server/seed-marketing.json";
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] SCOPE_TEXT = {"", "部分商品", "商品分类", "全部商品"};
    static final String[] TYPE_NAME = {"", "满减优惠", "商品折扣"};

    private static final Map<Store, MarketingApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Gson seedGson = new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class,
                    (JsonDeserializer<LocalDateTime>) (json, type, context) -> seedTime(json.getAsString()))
            .create();
    private final Map<Integer, Promotion> promotions = new LinkedHashMap<>();
    private final Map<Integer, Campaign> campaigns = new LinkedHashMap<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, GroupOrder> groupOrders = new LinkedHashMap<>();
    private final List<String> expressCompanies = new ArrayList<>();
    private final List<Integer> groupTimes = new ArrayList<>();

    /** A full-cut tier: spend {@code full}, get {@code cut} off. */
    public static class Rule {
        public double full;
        public double cut;
    }

    public static class DiscountItem {
        public int goodsId;
        /** In 折: 8.5 means 85% of the price. */
        public double discount;
        public int limitNum;
    }

    public static class Promotion {
        public int id;
        public int shopId;
        /** 1 full-cut, 2 discount. */
        public int type;
        public String name;
        public LocalDateTime start;
        public LocalDateTime end;
        /** Full-cut range: 1 chosen goods, 2 categories, 3 all goods. */
        public int scope = 1;
        public List<Integer> goodsIds = new ArrayList<>();
        public List<Integer> categoryIds = new ArrayList<>();
        public List<Rule> rules = new ArrayList<>();
        public List<DiscountItem> discounts = new ArrayList<>();

        public int status(LocalDateTime now) {
            if (now.isBefore(start)) return 1;
            return now.isBefore(end) ? 2 : 3;
        }
    }

    public static class Price {
        /** Null for goods without SKUs. */
        public Integer skuId;
        public double price;
    }

    /** One group size of a campaign with its group price per SKU. */
    public static class Option {
        public int members;
        public List<Price> prices = new ArrayList<>();
    }

    public static class Campaign {
        public int id;
        public int shopId;
        public String name;
        public int goodsId;
        public LocalDateTime start;
        public LocalDateTime end;
        /** Hours a newly opened group has to fill up. */
        public int groupTime;
        public int openRobot;
        public int robotScale = 100;
        public LocalDateTime createDt;
        /** Set when the merchant ended the campaign before its end date (then shown as its end). */
        public LocalDateTime endedAt;
        public List<Option> options = new ArrayList<>();

        public int status(LocalDateTime now) {
            if (endedAt != null || !now.isBefore(end)) return 2;
            return now.isBefore(start) ? 0 : 1;
        }

        LocalDateTime closedAt() {
            return endedAt != null && endedAt.isBefore(end) ? endedAt : end;
        }
    }

    /** A group opened by a buyer in a campaign (开团). */
    public static class Group {
        public int id;
        public int campaignId;
        public String code;
        /** Members needed. */
        public int members;
        public int status;
        public LocalDateTime createDt;
        public LocalDateTime successTime;
        public LocalDateTime failTime;
    }

    public static class GroupOrder {
        public int id;
        public int groupId;
        public int buyerId;
        public String buyerName;
        public String buyerImg = "";
        public String contact;
        public String phone;
        public String province;
        public String city;
        public String area;
        public String address;
        public LocalDateTime createDt;
        public int status;
        public Integer skuId;
        public int quantity = 1;
        public String expressName;
        public String expressCode;
    }

    private static class Seed {
        List<Promotion> promotions;
        List<String> expressCompanies;
        List<Integer> groupTimes;
        List<Campaign> campaigns;
        List<Group> groups;
        List<GroupOrder> groupOrders;
    }

    MarketingApi(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
        store.onReset(this::load);
    }

    /** The marketing state kept beside this store (for tests). */
    public static MarketingApi of(Store store) {
        return BY_STORE.get(store);
    }

    void register(StoreServer server) {
        server.route("GET", "promotion/list", true, this::promotionList);
        server.route("GET", "fullCutPromotion/get", true, this::fullCutGet);
        server.route("POST", "fullCutPromotion/save", true, this::fullCutSave);
        server.route("GET", "discountPromotion/getPromotionDetail", true, this::discountDetail);
        server.route("POST", "discountPromotion/saveOrUpdateDiscount", true, this::discountSave);
        server.route("GET", "goods/getDbSkus", true, this::goodsSkus);
        server.route("GET", "group/listAll", true, this::campaignList);
        server.route("GET", "group/getGroupTimeList", true, call -> new ArrayList<>(groupTimes));
        server.route("GET", "group/detail", true, this::campaignDetail);
        server.route("POST", "group/save", true, this::campaignSave);
        server.route("GET", "group/delete", true, this::campaignDelete);
        server.route("GET", "groupOrder/list", true, this::groupList);
        server.route("GET", "groupOrder/detail", true, this::groupDetail);
        server.route("GET", "groupOrder/delete", true, this::groupDelete);
        server.route("GET", "groupOrder/expressList", true, call -> new ArrayList<>(expressCompanies));
        server.route("POST", "groupOrder/manageOrder", true, this::manageOrder);
    }

    // ---- seed ----

    private void load() {
        Seed seed;
        InputStream in = MarketingApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = seedGson.fromJson(r, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        promotions.clear();
        campaigns.clear();
        groups.clear();
        groupOrders.clear();
        for (Promotion p : seed.promotions) promotions.put(p.id, p);
        for (Campaign c : seed.campaigns) campaigns.put(c.id, c);
        for (Group g : seed.groups) groups.put(g.id, g);
        for (GroupOrder o : seed.groupOrders) groupOrders.put(o.id, o);
        expressCompanies.clear();
        expressCompanies.addAll(seed.expressCompanies);
        groupTimes.clear();
        groupTimes.addAll(seed.groupTimes);
    }

    /** "-2 09:00" (days from today and a time) or "2024-01-31 09:00[:ss]". */
    static LocalDateTime seedTime(String text) {
        String[] parts = text.trim().split(" ");
        if (parts.length == 2 && parts[0].matches("[+-]?\\d+")) {
            return LocalDate.now().plusDays(Integer.parseInt(parts[0].replace("+", ""))).atTime(LocalTime.parse(parts[1]));
        }
        return parseTime(text);
    }

    // ---- state access for tests (the records themselves: read them only) ----

    public List<Promotion> promotions() {
        synchronized (store) {
            return new ArrayList<>(promotions.values());
        }
    }

    public List<Campaign> campaigns() {
        synchronized (store) {
            refresh();
            return new ArrayList<>(campaigns.values());
        }
    }

    public GroupOrder groupOrder(int id) {
        synchronized (store) {
            return groupOrders.get(id);
        }
    }

    // ---- promotions ----

    /** GET promotion/list → the shop's latest promotion of each type, as Marketing cards. */
    Object promotionList(Call call) {
        LocalDateTime now = LocalDateTime.now();
        List<Map<String, Object>> cards = new ArrayList<>();
        for (int type = 1; type <= 2; type++) {
            Promotion p = latest(call.account.shopId, type);
            if (p == null) continue;
            int status = p.status(now);
            cards.add(map("promotionId", p.id, "promotionName", p.name, "promotionType", p.type,
                    "promotionStatus", status, "promotionStatusText", new String[]{"", "未开始", "进行中", "已结束"}[status],
                    "startDt", SECONDS.format(p.start), "endDt", SECONDS.format(p.end), "abbrContent", abbr(p)));
        }
        return Envelope.ok(cards, "查询成功");
    }

    private Promotion latest(int shopId, int type) {
        Promotion found = null;
        for (Promotion p : promotions.values()) {
            if (p.shopId == shopId && p.type == type && (found == null || p.id > found.id)) found = p;
        }
        return found;
    }

    private String abbr(Promotion p) {
        StringBuilder sb = new StringBuilder();
        if (p.type == 1) {
            for (Rule r : p.rules) {
                sb.append(sb.length() == 0 ? "" : "，").append("满").append(money(r.full)).append("减").append(money(r.cut));
            }
        } else {
            sb.append(p.discounts.size()).append("件商品").append(minDiscount(p)).append("折起");
        }
        return sb.toString();
    }

    private static String minDiscount(Promotion p) {
        double min = 10;
        for (DiscountItem d : p.discounts) min = Math.min(min, d.discount);
        return String.valueOf(min);
    }

    /** The promotion of that type and shop; id 0 means none (a new one), answered with null. */
    private Promotion ownPromotion(Call call, int id, int type) {
        if (id == 0) return null;
        Promotion p = promotions.get(id);
        if (p == null || p.type != type || p.shopId != call.account.shopId) throw ApiException.failed("活动不存在");
        return p;
    }

    /** GET fullCutPromotion/get?promotionId (0: an empty form for a new one) → FullCutPromotion. */
    Object fullCutGet(Call call) {
        Promotion p = ownPromotion(call, call.intParam("promotionId", 0), 1);
        if (p == null) {
            return Envelope.ok(map("promotionId", 0, "promotionScope", 1, "promotionScopeText", SCOPE_TEXT[1],
                    "promotionRuleList", new ArrayList<>(), "fullCutResponsesList", new ArrayList<>()), "查询成功");
        }
        List<Map<String, Object>> rules = new ArrayList<>();
        for (Rule r : p.rules) rules.add(map("fullMoney", r.full, "cutMoney", r.cut));
        List<Map<String, Object>> chosen = new ArrayList<>();
        if (p.scope == 1) {
            for (int id : p.goodsIds) {
                GoodsApi.Item g = goods().goods(id);
                if (g == null) continue;   // deleted since
                chosen.add(map("goodsId", g.id, "goodsName", g.goodsName, "goodsImgUrl", g.imageUrl, "goodsPrice", g.price,
                        "promotionId", p.id));
            }
        } else if (p.scope == 2) {
            for (int id : p.categoryIds) {
                GoodsApi.Cat c = goods().category(id);
                if (c != null) chosen.add(map("categoryId", id, "categoryName", c.categoryName, "promotionId", p.id));
            }
        }
        return Envelope.ok(map("promotionId", p.id, "promotionName", p.name, "startDt", SECONDS.format(p.start),
                "endDt", SECONDS.format(p.end), "promotionScope", p.scope, "promotionScopeText", SCOPE_TEXT[p.scope],
                "goodsIds", join(p.goodsIds), "categoryIds", join(p.categoryIds), "promotionRuleList", rules,
                "fullCutResponsesList", chosen), "查询成功");
    }

    /**
     * POST fullCutPromotion/save, JSON FullCutPromotion: promotionId 0 creates, another id updates.
     * Range 1 needs goodsIds, 2 categoryIds ("3,7"); 1 to 5 tiers, each cut below its amount.
     */
    Object fullCutSave(Call call) {
        JsonObject b = body(call);
        Promotion p = ownPromotion(call, intOf(b, "promotionId", 0), 1);
        Promotion n = new Promotion();
        n.type = 1;
        readNameAndDates(b, n, "promotionName", "startDt", "endDt");
        n.scope = intOf(b, "promotionScope", 0);
        if (n.scope < 1 || n.scope > 3) throw ApiException.badParam("活动范围不正确");
        if (n.scope == 1) {
            n.goodsIds = ids(str(b, "goodsIds"), "请选择活动商品");
            for (int id : n.goodsIds) ownGoods(call, id);
        } else if (n.scope == 2) {
            n.categoryIds = ids(str(b, "categoryIds"), "请选择活动商品分类");
            for (int id : n.categoryIds) {
                GoodsApi.Cat c = goods().category(id);
                if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("分类不存在: " + id);
            }
        }
        JsonArray rules = b.has("promotionRuleList") && b.get("promotionRuleList").isJsonArray()
                ? b.getAsJsonArray("promotionRuleList") : new JsonArray();
        if (rules.size() == 0) throw ApiException.failed("请添加满减规则");
        if (rules.size() > 5) throw ApiException.failed("最多只能添加5条规则");
        Set<Long> fulls = new HashSet<>();
        for (JsonElement e : rules) {
            Rule r = new Rule();
            r.full = dblOf(e.getAsJsonObject(), "fullMoney");
            r.cut = dblOf(e.getAsJsonObject(), "cutMoney");
            if (cents(r.full) <= 0 || cents(r.cut) <= 0) throw ApiException.failed("满减金额必须大于0");
            if (cents(r.cut) >= cents(r.full)) throw ApiException.failed("减免金额必须小于满足金额");
            if (!fulls.add(cents(r.full))) throw ApiException.failed("满减规则的金额不能重复");
            n.rules.add(r);
        }
        n.rules.sort(Comparator.comparingDouble((Rule r) -> r.full));
        return Envelope.ok(store(call, p, n), "保存成功");
    }

    /** GET discountPromotion/getPromotionDetail?promotionId (0: an empty form) → DiscountPromotion. */
    Object discountDetail(Call call) {
        Promotion p = ownPromotion(call, call.intParam("promotionId", 0), 2);
        if (p == null) return Envelope.ok(map(), "查询成功");
        List<Map<String, Object>> list = new ArrayList<>();
        for (DiscountItem d : p.discounts) {
            GoodsApi.Item g = goods().goods(d.goodsId);
            if (g == null) continue;   // deleted since
            list.add(map("id", g.id, "goodsId", g.id, "goodsName", g.goodsName, "price", g.price, "imageUrl", g.imageUrl,
                    "goodsDiscount", d.discount, "limitNum", d.limitNum,
                    "discountPrice", Math.round(g.price * d.discount * 10) / 100.0));
        }
        return Envelope.ok(map("id", p.id, "promotionName", p.name, "startDt", SECONDS.format(p.start),
                "endDt", SECONDS.format(p.end), "promotionRule", minDiscount(p) + "折起", "goods", list), "查询成功");
    }

    /**
     * POST discountPromotion/saveOrUpdateDiscount, JSON DiscountPromotion: id null or 0 creates.
     * Each goods (goodsId) gets 1.1-9.9 折 in steps of 0.1 and a limit of 1-99 per buyer.
     */
    Object discountSave(Call call) {
        JsonObject b = body(call);
        Promotion p = ownPromotion(call, intOf(b, "id", 0), 2);
        JsonArray list = b.has("goods") && b.get("goods").isJsonArray() ? b.getAsJsonArray("goods") : new JsonArray();
        if (list.size() == 0) throw ApiException.failed("请选择折扣商品");
        Promotion n = new Promotion();
        n.type = 2;
        n.scope = 1;
        readNameAndDates(b, n, "promotionName", "startDt", "endDt");
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            DiscountItem d = new DiscountItem();
            d.goodsId = intOf(o, "goodsId", intOf(o, "id", 0));
            GoodsApi.Item g = ownGoods(call, d.goodsId);
            if (n.goodsIds.contains(d.goodsId)) throw ApiException.failed("折扣商品重复: " + g.goodsName);
            d.discount = dblOf(o, "goodsDiscount");
            double tenths = d.discount * 10;
            if (Math.abs(tenths - Math.round(tenths)) > 1e-6 || Math.round(tenths) < 11 || Math.round(tenths) > 99) {
                throw ApiException.failed("打折商品限制在1.1-9.9折");
            }
            d.discount = Math.round(tenths) / 10.0;
            d.limitNum = intOf(o, "limitNum", 0);
            if (d.limitNum < 1 || d.limitNum > 99) throw ApiException.failed("打折商品限购在1-99件");
            n.goodsIds.add(d.goodsId);
            n.discounts.add(d);
        }
        return Envelope.ok(store(call, p, n), "保存成功");
    }

    /** Name and dates of a promotion form, in the order the screens check them. */
    private static void readNameAndDates(JsonObject b, Promotion n, String name, String start, String end) {
        n.name = str(b, name);
        if (n.name.isEmpty()) throw ApiException.failed("请输入活动名称");
        if (str(b, start).isEmpty()) throw ApiException.failed("请选择开始时间");
        if (str(b, end).isEmpty()) throw ApiException.failed("请选择结束时间");
        n.start = parseTime(str(b, start));
        n.end = parseTime(str(b, end));
        checkDates(n.start, n.end);
    }

    private static void checkDates(LocalDateTime start, LocalDateTime end) {
        if (!end.isAfter(start)) throw ApiException.failed("结束时间必须晚于开始时间");
        if (!end.isAfter(LocalDateTime.now())) throw ApiException.failed("结束时间必须晚于当前时间");
    }

    /** Writes the checked form {@code n} over {@code old}, or adds it when old is null; returns the id. */
    private int store(Call call, Promotion old, Promotion n) {
        n.shopId = call.account.shopId;
        if (old == null) {
            LocalDateTime now = LocalDateTime.now();
            for (Promotion p : promotions.values()) {
                if (p.shopId == n.shopId && p.type == n.type && p.status(now) != 3) {
                    throw ApiException.failed("已有未结束的" + TYPE_NAME[n.type] + "活动，请编辑该活动");
                }
            }
            n.id = nextId(promotions);
        } else {
            n.id = old.id;
        }
        promotions.put(n.id, n);
        return n.id;
    }

    // ---- goods ----

    private GoodsApi goods() {
        return GoodsApi.of(store);
    }

    private GoodsApi.Item ownGoods(Call call, int id) {
        GoodsApi.Item g = goods().goods(id);
        if (g == null || g.shopId != call.account.shopId) throw ApiException.failed("商品不存在: " + id);
        return g;
    }

    /** GET goods/getDbSkus?id → the goods' SKUs as GoodsSku2 (empty for goods without SKUs). */
    Object goodsSkus(Call call) {
        GoodsApi.Item g = ownGoods(call, call.requireInt("id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (GoodsApi.Sku s : skus(g)) {
            StringBuilder attrIds = new StringBuilder();
            if (s.attrValues != null) for (GoodsApi.SkuValue v : s.attrValues) attrIds.append(attrIds.length() == 0 ? "" : ",").append(v.id);
            list.add(map("id", s.id, "goodsId", g.id, "attrIds", attrIds.toString(), "attrValues", skuText(s),
                    "price", s.price, "skuStock", s.skuStock, "skuSalenum", 0));
        }
        return Envelope.ok(list, "查询成功");
    }

    private static List<GoodsApi.Sku> skus(GoodsApi.Item g) {
        return g.skus == null ? Collections.emptyList() : g.skus;
    }

    private static GoodsApi.Sku sku(GoodsApi.Item g, Integer skuId) {
        for (GoodsApi.Sku s : skus(g)) {
            if (skuId != null && skuId.equals(s.id)) return s;
        }
        return null;
    }

    /** The SKU's attribute values, "500g" or "红色 XL". */
    private static String skuText(GoodsApi.Sku s) {
        StringBuilder sb = new StringBuilder();
        if (s.attrValues != null) for (GoodsApi.SkuValue v : s.attrValues) sb.append(sb.length() == 0 ? "" : " ").append(v.attrValue);
        return sb.toString();
    }

    /** The campaign's goods; a goods deleted since shows as "商品已删除" with no SKUs. */
    private GoodsApi.Item goodsOf(Campaign c) {
        GoodsApi.Item g = goods().goods(c.goodsId);
        if (g != null) return g;
        g = new GoodsApi.Item();
        g.id = c.goodsId;
        g.goodsName = "商品已删除";
        g.imageUrl = "";
        return g;
    }

    // ---- group-buy campaigns ----

    /**
     * Fails waiting groups whose time ran out or whose campaign has ended, refunding their paid
     * orders. Runs before every group-buy answer.
     */
    private void refresh() {
        LocalDateTime now = LocalDateTime.now();
        for (Group g : groups.values()) {
            if (g.status != 1) continue;
            Campaign c = campaigns.get(g.campaignId);
            LocalDateTime deadline = g.createDt.plusHours(c.groupTime);
            if (c.status(now) == 2 && c.closedAt().isBefore(deadline)) deadline = c.closedAt();
            if (now.isBefore(deadline)) continue;
            g.status = 2;
            g.failTime = deadline;
            for (GroupOrder o : groupOrders.values()) {
                if (o.groupId == g.id && o.status == Order.WAIT_ACCEPT) o.status = Order.REFUNDED;
            }
        }
    }

    private Campaign ownCampaign(Call call, int id) {
        Campaign c = campaigns.get(id);
        if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("拼团活动不存在");
        return c;
    }

    /** GET group/listAll?page.currentPage&page.pageSize[&status 0/1/2] → Page of GroupBooking, newest first. */
    Object campaignList(Call call) {
        refresh();
        int status = call.intParam("status", 3);
        if (status < 0 || status > 3) throw ApiException.badParam("活动状态不正确: " + status);
        LocalDateTime now = LocalDateTime.now();
        List<Campaign> hits = new ArrayList<>();
        for (Campaign c : campaigns.values()) {
            if (c.shopId == call.account.shopId && (status == 3 || c.status(now) == status)) hits.add(c);
        }
        hits.sort(Comparator.comparing((Campaign c) -> c.createDt).thenComparingInt(c -> c.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Campaign c : hits) {
            GoodsApi.Item g = goodsOf(c);
            rows.add(map("id", c.id, "shopId", c.shopId, "goodsId", c.goodsId, "goodsPrice", g.price,
                    "activityName", c.name, "startDate", MINUTES.format(c.start), "endDate", MINUTES.format(c.closedAt()),
                    "groupTime", c.groupTime, "status", c.status(now), "createDt", SECONDS.format(c.createDt),
                    "goodsName", g.goodsName, "goodsImg", g.imageUrl, "openRobot", c.openRobot, "robotScale", c.robotScale));
        }
        return Envelope.ok(Page.of(rows, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** GET group/detail?id → GroupGoods with its options and group prices per SKU. */
    Object campaignDetail(Call call) {
        Campaign c = ownCampaign(call, call.requireInt("id"));
        GoodsApi.Item g = goodsOf(c);
        List<Map<String, Object>> options = new ArrayList<>();
        for (Option o : c.options) {
            List<Map<String, Object>> prices = new ArrayList<>();
            for (Price p : o.prices) {
                GoodsApi.Sku s = sku(g, p.skuId);
                prices.add(map("id", s == null ? 0 : s.id, "goodsId", g.id, "skuId", s == null ? null : String.valueOf(s.id),
                        "skuName", s == null ? null : skuText(s), "attrValues", s == null ? null : skuText(s),
                        "price", s == null ? g.price : s.price, "groupPrice", p.price));
            }
            options.add(map("groupMembers", String.valueOf(o.members), "groupGoodsList", prices));
        }
        return Envelope.ok(map("id", c.id, "activityName", c.name, "goodsId", String.valueOf(g.id), "goodsName", g.goodsName,
                "goodsImg", g.imageUrl, "goodsPrice", g.price, "groupTime", String.valueOf(c.groupTime),
                "startDate", MINUTES.format(c.start), "endDate", MINUTES.format(c.closedAt()), "openRobot", c.openRobot,
                "robotScale", c.robotScale, "groupMembersList", options), "查询成功");
    }

    /**
     * POST group/save, JSON GroupGoods: id null creates; an existing campaign can be edited only
     * before it starts. 1 to 3 options of 2-100 members, each with a group price below the
     * original for every SKU of the goods; a goods is in at most one campaign that has not ended.
     */
    Object campaignSave(Call call) {
        refresh();
        JsonObject b = body(call);
        LocalDateTime now = LocalDateTime.now();
        int id = intOf(b, "id", 0);
        Campaign old = id == 0 ? null : ownCampaign(call, id);
        if (old != null && old.status(now) != 0) throw ApiException.failed("活动已开始，不能再编辑");
        Campaign n = new Campaign();
        n.name = str(b, "activityName");
        if (n.name.isEmpty()) throw ApiException.failed("请输入活动名称");
        if (str(b, "startDate").isEmpty()) throw ApiException.failed("请选择活动开始时间");
        if (str(b, "endDate").isEmpty()) throw ApiException.failed("请选择活动结束时间");
        n.start = parseTime(str(b, "startDate"));
        n.end = parseTime(str(b, "endDate"));
        checkDates(n.start, n.end);
        if (str(b, "groupTime").isEmpty()) throw ApiException.failed("请选择成团时间");
        n.groupTime = intOf(b, "groupTime", 0);
        if (!groupTimes.contains(n.groupTime)) throw ApiException.failed("成团时间不正确: " + n.groupTime);
        if (str(b, "goodsId").isEmpty()) throw ApiException.failed("请选择拼团商品");
        GoodsApi.Item g = ownGoods(call, intOf(b, "goodsId", 0));
        n.goodsId = g.id;
        for (Campaign c : campaigns.values()) {
            if (c.shopId == call.account.shopId && c.id != id && c.goodsId == g.id && c.status(now) != 2) {
                throw ApiException.failed("该商品已参加其他拼团活动：" + c.name);
            }
        }
        JsonArray options = b.has("groupMembersList") && b.get("groupMembersList").isJsonArray()
                ? b.getAsJsonArray("groupMembersList") : new JsonArray();
        if (options.size() == 0) throw ApiException.failed("请添加拼团价格");
        if (options.size() > 3) throw ApiException.failed("拼团选项最多限制3个");
        Set<Integer> sizes = new HashSet<>();
        for (JsonElement e : options) {
            JsonObject o = e.getAsJsonObject();
            Option option = new Option();
            option.members = intOf(o, "groupMembers", 0);
            if (option.members < 2 || option.members > 100) throw ApiException.failed("拼团人数需在2-100人之间");
            if (!sizes.add(option.members)) throw ApiException.failed("拼团人数不能重复");
            JsonArray prices = o.has("groupGoodsList") && o.get("groupGoodsList").isJsonArray()
                    ? o.getAsJsonArray("groupGoodsList") : new JsonArray();
            Set<Integer> skus = new HashSet<>();
            for (JsonElement pe : prices) {
                JsonObject po = pe.getAsJsonObject();
                Price price = new Price();
                price.price = dblOf(po, "groupPrice");
                double original = g.price;
                if (!skus(g).isEmpty()) {
                    GoodsApi.Sku s = sku(g, intOf(po, "skuId", 0));
                    if (s == null || !skus.add(s.id)) throw ApiException.failed("规格不正确: " + str(po, "skuId"));
                    price.skuId = s.id;
                    original = s.price;
                }
                if (cents(price.price) <= 0) throw ApiException.failed("请输入拼团价格");
                if (cents(price.price) >= cents(original)) throw ApiException.failed("拼团价格必须低于原价");
                option.prices.add(price);
            }
            if (skus(g).isEmpty() ? option.prices.size() != 1 : skus.size() != skus(g).size()) {
                throw ApiException.failed("请为每个规格填写拼团价格");
            }
            n.options.add(option);
        }
        n.openRobot = intOf(b, "openRobot", 0) == 1 ? 1 : 0;
        n.robotScale = intOf(b, "robotScale", 100);
        if (n.openRobot == 1 && (n.robotScale < 10 || n.robotScale > 100)) throw ApiException.failed("凑团占比有误");
        n.shopId = call.account.shopId;
        n.createDt = old == null ? now.withNano(0) : old.createDt;
        n.id = old == null ? nextId(campaigns) : old.id;
        campaigns.put(n.id, n);
        return Envelope.ok(n.id, "保存成功");
    }

    /**
     * GET group/delete?id: a campaign that has not started or has ended is deleted with its groups;
     * a running one is ended now, which fails its waiting groups.
     */
    Object campaignDelete(Call call) {
        refresh();
        Campaign c = ownCampaign(call, call.requireInt("id"));
        LocalDateTime now = LocalDateTime.now();
        if (c.status(now) == 1) {
            c.endedAt = now.withNano(0);
            refresh();
            return Envelope.ok(c.id, "活动已结束");
        }
        campaigns.remove(c.id);
        List<Integer> gone = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.campaignId == c.id) gone.add(g.id);
        }
        for (int gid : gone) removeGroup(gid);
        return Envelope.ok(c.id, "删除成功");
    }

    // ---- open groups and their orders ----

    private Group ownGroup(Call call, int id) {
        Group g = groups.get(id);
        if (g == null) throw ApiException.failed("拼团不存在");
        ownCampaign(call, g.campaignId);
        return g;
    }

    private List<GroupOrder> ordersOf(Group g) {
        List<GroupOrder> list = new ArrayList<>();
        for (GroupOrder o : groupOrders.values()) {
            if (o.groupId == g.id) list.add(o);
        }
        list.sort(Comparator.comparing((GroupOrder o) -> o.createDt).thenComparingInt(o -> o.id));
        return list;
    }

    /** Buyers who paid (refunded ones included): the group's joined count. */
    private int joined(Group g) {
        int n = 0;
        for (GroupOrder o : ordersOf(g)) {
            if (o.status != Order.UNPAID) n++;
        }
        return n;
    }

    /** Success time, or for a waiting group its deadline, for a failed one when it failed. */
    private String groupTimeText(Group g) {
        LocalDateTime t = g.status == 3 ? g.successTime : g.status == 2 && g.failTime != null ? g.failTime
                : g.createDt.plusHours(campaigns.get(g.campaignId).groupTime);
        return t == null ? "" : SECONDS.format(t);
    }

    /** GET groupOrder/list?groupActivityId&page.currentPage&page.pageSize → Page of OpenGroup, newest first. */
    Object groupList(Call call) {
        refresh();
        Campaign c = ownCampaign(call, call.requireInt("groupActivityId"));
        List<Group> hits = new ArrayList<>();
        for (Group g : groups.values()) {
            if (g.campaignId == c.id) hits.add(g);
        }
        hits.sort(Comparator.comparing((Group g) -> g.createDt).thenComparingInt(g -> g.id).reversed());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Group g : hits) {
            List<GroupOrder> orders = ordersOf(g);
            GroupOrder leader = orders.isEmpty() ? null : orders.get(0);
            rows.add(map("id", g.id, "groupActivityId", c.id, "createDt", SECONDS.format(g.createDt),
                    "groupStatus", g.status, "groupSuccessTime", groupTimeText(g), "groupMembers", g.members,
                    "joinMembers", joined(g), "groupMemberImgs", "", "shopId", c.shopId,
                    "memberId", leader == null ? null : leader.buyerId, "memberName", leader == null ? null : leader.buyerName,
                    "groupCode", g.code, "activityName", c.name));
        }
        return Envelope.ok(Page.of(rows, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** GET groupOrder/detail?id&page.currentPage&page.pageSize → SpellGroupInfo with a page of member orders, leader first. */
    Object groupDetail(Call call) {
        refresh();
        Group g = ownGroup(call, call.requireInt("id"));
        GoodsApi.Item goodsItem = goodsOf(campaigns.get(g.campaignId));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (GroupOrder o : ordersOf(g)) {
            GoodsApi.Sku s = sku(goodsItem, o.skuId);
            rows.add(map("id", o.id, "buyerId", o.buyerId, "buyerName", o.buyerName, "buyerImg", o.buyerImg,
                    "buyerPhone", o.phone, "contact", o.contact, "phone", o.phone, "province", o.province, "city", o.city,
                    "area", o.area, "address", o.address, "createDt", SECONDS.format(o.createDt), "orderStatus", o.status,
                    "skuValue", s == null ? "" : skuText(s), "goodsName", goodsItem.goodsName, "quantity", o.quantity, "openId", ""));
        }
        return Envelope.ok(map("id", g.id, "groupMembers", g.members, "groupSuccessTime", groupTimeText(g),
                "joinMembers", joined(g), "groupStatus", g.status,
                "memberOrders", Page.of(rows, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10))), "查询成功");
    }

    /** GET groupOrder/delete?id: a finished group (failed, or succeeded with nothing left to ship) is deleted with its orders. */
    Object groupDelete(Call call) {
        refresh();
        Group g = ownGroup(call, call.requireInt("id"));
        if (g.status == 1) throw ApiException.failed("待成团的团不能删除");
        for (GroupOrder o : ordersOf(g)) {
            if (o.status == Order.WAIT_ACCEPT) throw ApiException.failed("还有未发货的订单，不能删除");
        }
        removeGroup(g.id);
        return Envelope.ok(g.id, "删除成功");
    }

    private void removeGroup(int id) {
        groups.remove(id);
        groupOrders.values().removeIf(o -> o.groupId == id);
    }

    /**
     * POST groupOrder/manageOrder, form id, expressCode, expressName: ships a paid order of a
     * successful group (status 5); a shipped one gets its express details corrected.
     */
    Object manageOrder(Call call) {
        refresh();
        GroupOrder o = groupOrders.get(call.requireInt("id"));
        if (o == null) throw ApiException.failed("订单不存在");
        Group g = ownGroup(call, o.groupId);
        String code = call.param("expressCode") == null ? "" : call.param("expressCode").trim();
        String name = call.param("expressName") == null ? "" : call.param("expressName").trim();
        if (code.isEmpty()) throw ApiException.failed("请填写快递单号");
        if (name.isEmpty()) throw ApiException.failed("请选择快递公司");
        if (!expressCompanies.contains(name)) throw ApiException.failed("不支持的快递公司: " + name);
        if (o.status == Order.UNPAID) throw ApiException.failed("订单未付款，不能发货");
        if (o.status == Order.REFUNDED) throw ApiException.failed("订单已退款，不能发货");
        if (g.status == 1) throw ApiException.failed("拼团尚未成功，不能发货");
        if (g.status == 2) throw ApiException.failed("拼团失败，不能发货");
        o.expressCode = code;
        o.expressName = name;
        o.status = Order.WAIT_DELIVER;
        return Envelope.ok(o.id, "发货成功");
    }

    // ---- helpers ----

    private static <T> int nextId(Map<Integer, T> map) {
        int max = 0;
        for (int id : map.keySet()) max = Math.max(max, id);
        return max + 1;
    }

    static LocalDateTime parseTime(String text) {
        String t = text.trim();
        try {
            return t.length() <= 16 ? LocalDateTime.parse(t, MINUTES) : LocalDateTime.parse(t, SECONDS);
        } catch (DateTimeParseException e) {
            throw ApiException.badParam("时间格式不正确: " + text);
        }
    }

    private static JsonObject body(Call call) {
        try {
            JsonElement e = new JsonParser().parse(call.body);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException e) {
            // falls through to the refusal below
        }
        throw ApiException.badParam("请求体不是JSON对象");
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static int intOf(JsonObject o, String name, int fallback) {
        String v = str(o, name);
        if (v.isEmpty()) return fallback;
        try {
            return (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiException.badParam("参数 " + name + " 不是整数: " + v);
        }
    }

    private static double dblOf(JsonObject o, String name) {
        String v = str(o, name);
        try {
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiException.badParam("参数 " + name + " 不是数字: " + v);
        }
    }

    /** "3,7" → [3, 7]; empty → refused with {@code emptyMessage}. */
    private static List<Integer> ids(String text, String emptyMessage) {
        List<Integer> list = new ArrayList<>();
        for (String part : text.split(",")) {
            if (part.trim().isEmpty()) continue;
            try {
                int id = Integer.parseInt(part.trim());
                if (!list.contains(id)) list.add(id);
            } catch (NumberFormatException e) {
                throw ApiException.badParam("编号不正确: " + part);
            }
        }
        if (list.isEmpty()) throw ApiException.failed(emptyMessage);
        return list;
    }

    private static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() == 0 ? "" : ",").append(id);
        return sb.toString();
    }

    private static long cents(double money) {
        return Math.round(money * 100);
    }

    /** 50.0 → "50", 12.5 → "12.5". */
    private static String money(double m) {
        return m == Math.rint(m) ? String.valueOf((long) m) : String.valueOf(m);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }
}
