// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The second-generation order screens, on the Store's orders (the same ones the first order tabs
 * show): searching orders by keyword, shipping (order/delivery), the Dada/UU courier of an order
 * with its records and the rider's position, refunds of order lines with their negotiation history,
 * booking (beauty) orders with pick codes that verify once, package cards, evaluations and the
 * shop's replies, and ending a group buy early (group/invalidate, on MarketingApi's campaigns).
 * Couriers, refunds, bookings, cards and evaluations are seeded from stub/server/seed-orders2.json
 * and reloaded on every reset.
 * <p>
 * Refund status: 1 待商家处理, 2 退款成功, 3 待买家退货 (a return was agreed), 4 待商家收货 (the buyer
 * sent the goods back), 6 商家已拒绝. The shop acts on 1 and 4 only; when the refunds of an order
 * cover all of its goods, the order becomes 已退款.
 * <p>
 * Booking order status (data.model.BeautyOrders): 21/22 booked (category 1), 23 done (2), 24 or 29
 * of a technician order cancelled (3), 27 or 29 of a package order refunded (4), 25/28/31 closed
 * (5). A pick code is 0 unused, 1 used, 2 cancelled with its order; when every code of a booked
 * order is used the order is done.
 */
public class Orders2Api {
    public static final String SEED = "/stub/server/seed-orders2.json";
    static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    static final String[] REFUND_TYPE = {"", "仅退款", "退货退款"};
    static final String[] REFUND_REASON = {"", "重复付款", "发货太慢", "不想买了", "快递无法送达", "收货人拒签", "空包裹", "多拍/拍错", "其他"};
    /** Days the shop has to act on a refund before it is decided for the buyer. */
    static final int REFUND_DAYS = 7;

    private static final Map<Store, Orders2Api> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Integer, CourierSeed> couriers = new LinkedHashMap<>();
    private final Map<Integer, Refund> refunds = new LinkedHashMap<>();
    private final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();

    /** A Dada/UU courier order of a Store order, with its records and the rider's position. */
    static class CourierSeed {
        int orderId;
        int logistics;
        String orderCode;
        String dmName;
        String dmMobile;
        String riderLat;
        String riderLng;
        List<RecordSeed> records = new ArrayList<>();
    }

    static class RecordSeed {
        int orderStatus;
        String orderStatusStr;
        String orderStatusShow2User;
        int minutesAgo;
        transient LocalDateTime at;
    }

    /** A refund of (part of) one goods line of a Store order. */
    public static class Refund {
        public int id;
        public String refundOrderCode;
        public int orderId;
        /** Index of the goods line in the order. */
        public int line;
        public int goodsNum;
        public int refundType;
        public int refundReason;
        public String refundRemark;
        public String imgUrl1;
        public String imgUrl2;
        public String imgUrl3;
        public int status;
        String createDt;
        transient LocalDateTime created;
        /** When the current status began (the shop's time limit counts from here). */
        transient LocalDateTime statusSince;
        /** Where the buyer sends the goods back (status 3 and 4). */
        public String address;
        public String contact;
        public String phone;
        public String refuseReason;
        List<HistorySeed> history = new ArrayList<>();
        /** Negotiation steps, oldest first. */
        public transient List<Step> steps = new ArrayList<>();
    }

    static class HistorySeed {
        String operator;
        String progress;
        String at;
    }

    /** One negotiation step (data.model.NegotiationHistory). */
    public static class Step {
        public String createDt;
        public String operator;
        public String icon;
        public String progress;
        public List<String> imgs = new ArrayList<>();
    }

    /** A booking (beauty) order, as data.model.BeautyOrders reads it (with its pick codes). */
    public static class Booking {
        public int id;
        public int shopId;
        public String orderCode;
        public int orderType;
        public int orderStatus;
        public String orderStatusText;
        public String packageName;
        public String packageImgUrl;
        public double packagePrice;
        public int personNum;
        public double totalMoney;
        public double refundMoney;
        public String serverName;
        public String serverUrl;
        public String buyerName;
        public String buyerPhone;
        public int isCancle;
        public int compensateNum;
        public int payType;
        public String payTypeText;
        public String createDt;
        public String orderDt;
        public String subscribeDt;
        public String remark;
        public int evaluateStatus;
        public List<PickCode> pickCodeVoList = new ArrayList<>();
        /** Seed only (cleared once read): the codes, how many are used, 1 when cancelled. */
        List<String> pickCodes;
        Integer used;
        Integer cancelled;

        int category() {
            if (orderStatus == 21 || orderStatus == 22) return 1;
            if (orderStatus == 23) return 2;
            if ((orderStatus == 24 || orderStatus == 29) && orderType == 2) return 3;
            if ((orderStatus == 27 || orderStatus == 29) && orderType != 2) return 4;
            if (orderStatus == 25 || orderStatus == 28 || orderStatus == 31) return 5;
            return 0;
        }

        void deriveText() {
            switch (category()) {
                case 1: orderStatusText = "待服务"; break;
                case 2: orderStatusText = "已完成"; break;
                case 3: orderStatusText = "已取消"; break;
                case 4: orderStatusText = "已退款"; break;
                case 5: orderStatusText = "已结束"; break;
                default: orderStatusText = "未知状态"; break;
            }
            payTypeText = payType == 1 ? "微信支付" : payType == 2 ? "线下支付" : "其他支付";
        }
    }

    public static class PickCode {
        public String pickCode;
        /** 0 unused, 1 used, 2 cancelled with its order. */
        public int useStatus;
    }

    /** A package card (data.model.UserCardInfo). */
    public static class Card {
        public int userCardId;
        public int shopId;
        public String cardNo;
        public String cardName;
        public int totalTime;
        public int usedTime;
    }

    /** The buyer's evaluation of a finished booking order (parts of data.model.BeautyComment). */
    public static class Comment {
        public int orderId;
        public int serverCommentId;
        public int serverScore;
        public String serverCommentText;
        public String serverCommentImg1;
        public String serverCommentImg2;
        public String serverCommentImg3;
        public String createServerDt;
        public String shopReplyServer;
        public int packageCommentId;
        public int packageScore;
        public String packageCommentText;
        public String packageCommentImg1;
        public String packageCommentImg2;
        public String packageCommentImg3;
        public String createPackageDt;
        public String shopReplyPackage;
        public String buyerImg;
    }

    private static class Seed {
        List<CourierSeed> couriers;
        List<Refund> refunds;
        List<Booking> bookings;
        List<Card> cards;
        List<Comment> comments;
    }

    Orders2Api(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
        store.onReset(this::load);
    }

    /** The state kept beside this store (for tests). */
    public static Orders2Api of(Store store) {
        return BY_STORE.get(store);
    }

    void register(StoreServer server) {
        server.route("GET", "order/searchOrder", true, this::searchOrders);
        server.route("POST", "order/delivery", true, this::delivery);
        server.route("GET", "order/logisticsRecord", true, this::logisticsRecords);
        server.route("GET", "order/logisticsDetail", true, this::logisticsDetail);
        server.route("POST", "group/invalidate", true, this::invalidateGroup);
        server.route("GET", "refundOrder/listAll", true, this::refundList);
        server.route("GET", "refundOrder/listPending", true, this::refundPendingList);
        server.route("GET", "refundOrder/detail", true, this::refundDetail);
        server.route("GET", "refundOrder/processList", true, this::refundSteps);
        server.route("POST", "refundOrder/update", true, this::refundUpdate);
        server.route("POST", "refundOrder/consent", true, this::refundConsent);
        server.route("POST", "refundOrder/refuse", true, this::refundRefuse);
        server.route("POST", "refundOrder/receive", true, this::refundReceive);
        server.route("GET", "beautyOrder/listAll", true, this::bookingList);
        server.route("GET", "beautyOrder/getByPickCode", true, this::bookingByPickCode);
        server.route("POST", "beautyOrder/checkPickCode", true, this::checkPickCode);
        server.route("GET", "beautyOrder/userCardInfo", true, this::cardInfo);
        server.route("POST", "beautyOrder/checkCardTime", true, this::useCard);
        server.route("GET", "beautyOrder/comment", true, this::comment);
        server.route("POST", "beautyOrder/replyServerComment", true, call -> reply(call, true));
        server.route("POST", "beautyOrder/replyPackageComment", true, call -> reply(call, false));
    }

    // ---- seed ----

    private void load() {
        Seed seed;
        InputStream in = Orders2Api.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(r, Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        LocalDateTime now = LocalDateTime.now().withNano(0);
        couriers.clear();
        for (CourierSeed c : seed.couriers) {
            for (RecordSeed r : c.records) r.at = now.minusMinutes(r.minutesAgo);
            couriers.put(c.orderId, c);
            Order o = store.order(c.orderId);
            o.logistics = c.logistics;
            o.logisticsOrderResponse = courierOf(c, now);
        }
        refunds.clear();
        for (Refund f : seed.refunds) {
            f.created = seedTime(f.createDt);
            f.statusSince = f.created;
            f.steps = new ArrayList<>();
            Order o = store.order(f.orderId);
            Step apply = new Step();
            apply.createDt = SECONDS.format(f.created);
            apply.operator = "买家 " + o.contact;
            apply.progress = "买家发起了" + REFUND_TYPE[f.refundType] + "申请，等待商家处理";
            f.steps.add(apply);
            for (HistorySeed h : f.history) {
                Step s = new Step();
                s.createDt = SECONDS.format(seedTime(h.at));
                s.operator = h.operator;
                s.progress = h.progress;
                f.steps.add(s);
                f.statusSince = seedTime(h.at);
            }
            refunds.put(f.id, f);
        }
        bookings.clear();
        for (Booking b : seed.bookings) {
            b.createDt = MINUTES.format(seedTime(b.createDt));
            b.orderDt = MINUTES.format(seedTime(b.orderDt));
            b.subscribeDt = b.orderDt;
            b.pickCodeVoList = new ArrayList<>();
            for (int i = 0; i < b.pickCodes.size(); i++) {
                PickCode p = new PickCode();
                p.pickCode = b.pickCodes.get(i);
                p.useStatus = b.cancelled != null && b.cancelled == 1 ? 2 : b.used != null && i < b.used ? 1 : 0;
                b.pickCodeVoList.add(p);
            }
            b.pickCodes = null;
            b.used = null;
            b.cancelled = null;
            b.deriveText();
            bookings.put(b.id, b);
        }
        cards.clear();
        for (Card c : seed.cards) cards.put(c.cardNo, c);
        comments.clear();
        for (Comment c : seed.comments) {
            c.createServerDt = MINUTES.format(seedTime(c.createServerDt));
            c.createPackageDt = MINUTES.format(seedTime(c.createPackageDt));
            comments.put(c.orderId, c);
        }
    }

    /** "-2 09:00": days from today and a time. */
    static LocalDateTime seedTime(String text) {
        String[] parts = text.trim().split(" ");
        return LocalDate.now().plusDays(Integer.parseInt(parts[0].replace("+", ""))).atTime(LocalTime.parse(parts[1]));
    }

    private static long millis(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** The order's courier as the list shows it: its latest record decides the state and the rider. */
    private static Order.Courier courierOf(CourierSeed c, LocalDateTime now) {
        RecordSeed first = c.records.get(0);
        RecordSeed last = c.records.get(c.records.size() - 1);
        Order.Courier out = new Order.Courier();
        out.orderCode = c.orderCode;
        out.orderStatus = last.orderStatus;
        out.orderStatusShow2User = last.orderStatusShow2User;
        out.dmName = last.orderStatus == 1 ? null : c.dmName;
        out.dmMobile = last.orderStatus == 1 ? null : c.dmMobile;
        out.createTime = millis(first.at);
        out.updateTime = millis(last.at);
        out.now = millis(now);
        return out;
    }

    // ---- state access for tests (the records themselves: read them only) ----

    public Refund refund(int id) {
        synchronized (store) {
            return refunds.get(id);
        }
    }

    public Booking booking(int id) {
        synchronized (store) {
            return bookings.get(id);
        }
    }

    public Card card(String cardNo) {
        synchronized (store) {
            return cards.get(cardNo);
        }
    }

    public Comment comment(int orderId) {
        synchronized (store) {
            return comments.get(orderId);
        }
    }

    // ---- orders: search, shipping, couriers ----

    private Order ownOrder(Call call, int id) {
        Order o = store.order(id);
        if (o == null || o.shopId != call.account.shopId) throw ApiException.failed("订单不存在");
        return o;
    }

    /**
     * GET order/searchOrder?page.currentPage&page.pageSize&keyword → the shop's paid orders whose
     * order code, buyer, phone, address or goods contain the keyword (case ignored), newest first.
     */
    Object searchOrders(Call call) {
        String keyword = call.param("keyword");
        if (keyword == null || keyword.trim().isEmpty()) throw ApiException.badParam("请输入搜索内容");
        String k = keyword.trim().toLowerCase(Locale.ROOT);
        List<Order> hits = new ArrayList<>();
        for (Order o : store.ordersOfShop(call.account.shopId)) {
            if (o.orderStatus != Order.UNPAID && orderMatches(o, k)) hits.add(o);
        }
        return Envelope.ok(Page.of(hits, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    private static boolean orderMatches(Order o, String k) {
        List<String> texts = new ArrayList<>();
        texts.add(o.orderCode);
        texts.add(o.contact);
        texts.add(o.phone);
        texts.add(o.address);
        for (Order.Line l : o.goodsResponseList) texts.add(l.goodsName);
        for (String t : texts) {
            if (t != null && t.toLowerCase(Locale.ROOT).contains(k)) return true;
        }
        return false;
    }

    /**
     * POST order/delivery orderId[&expressName&expressCode]: the shop sends the order off. A new
     * order (待接单) is accepted and sent at once; an order waiting for delivery can only still be
     * given its courier number. Courier-shipped orders (shipType "2") need company and number.
     */
    Object delivery(Call call) {
        Order o = ownOrder(call, call.requireInt("orderId"));
        String name = call.param("expressName");
        String code = call.param("expressCode");
        boolean express = "2".equals(o.shipType);
        if (express && (isBlank(name) || isBlank(code))) throw ApiException.failed("请填写快递公司和快递单号");
        if (o.orderStatus == Order.WAIT_DELIVER) {
            if (!express || o.expressCode != null) throw ApiException.failed("订单已发货，不能重复发货");
        } else if (o.orderStatus != Order.WAIT_ACCEPT) {
            throw ApiException.failed("订单当前状态为「" + o.orderStatusText + "」，不能发货");
        }
        if (express) {
            o.expressName = name.trim();
            o.expressCode = code.trim();
        }
        store.setOrderStatus(o.orderId, Order.WAIT_DELIVER);
        return Envelope.ok(o.orderId, "发货成功");
    }

    /** GET order/logisticsRecord?orderId → the courier's records of the order, newest first (none without a courier). */
    Object logisticsRecords(Call call) {
        Order o = ownOrder(call, call.requireInt("orderId"));
        CourierSeed c = couriers.get(o.orderId);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (c != null) {
            for (int i = c.records.size() - 1; i >= 0; i--) {
                RecordSeed r = c.records.get(i);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", o.orderId * 10 + i);
                row.put("shopId", o.shopId);
                row.put("uid", o.buyerId);
                row.put("orderId", o.orderId);
                row.put("orderCode", c.orderCode);
                row.put("orderStatus", r.orderStatus);
                row.put("orderStatusStr", r.orderStatusStr);
                row.put("orderStatusShow2User", r.orderStatusShow2User);
                row.put("dmName", r.orderStatus == 1 ? "" : c.dmName);
                row.put("dmMobile", r.orderStatus == 1 ? "" : c.dmMobile);
                row.put("createTime", SECONDS.format(r.at));
                rows.add(row);
            }
        }
        return Envelope.ok(rows, "查询成功");
    }

    /**
     * GET order/logisticsDetail?orderId → where the rider and the receiver are. Before a rider has
     * taken the order the rider's position is empty and the message says so.
     */
    Object logisticsDetail(Call call) {
        Order o = ownOrder(call, call.requireInt("orderId"));
        CourierSeed c = couriers.get(o.orderId);
        if (c == null) throw ApiException.failed("该订单没有骑手配送");
        RecordSeed last = c.records.get(c.records.size() - 1);
        boolean hasRider = last.orderStatus != 1;
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderId", c.orderCode);
        d.put("createTime", SECONDS.format(c.records.get(0).at));
        d.put("statusCode", last.orderStatus);
        d.put("statusCodeStr", last.orderStatusStr);
        d.put("statusMsg", last.orderStatusShow2User);
        d.put("receiverLat", String.valueOf(o.addressLat));
        d.put("receiverLng", String.valueOf(o.addressLng));
        d.put("supplierLat", String.valueOf(o.shopLat));
        d.put("supplierLng", String.valueOf(o.shopLng));
        d.put("transporterLat", hasRider ? c.riderLat : "");
        d.put("transporterLng", hasRider ? c.riderLng : "");
        d.put("transporterName", hasRider ? c.dmName : "");
        d.put("transporterPhone", hasRider ? c.dmMobile : "");
        d.put("distance", (int) o.distance);
        d.put("deliveryFee", Math.round(o.freight));
        return Envelope.ok(d, hasRider ? "查询成功" : "骑手还未接单，暂无位置信息");
    }

    /** POST group/invalidate id: ends a running group buy now; its waiting groups fail (MarketingApi). */
    Object invalidateGroup(Call call) {
        int id = call.requireInt("id");
        MarketingApi marketing = MarketingApi.of(store);
        LocalDateTime now = LocalDateTime.now();
        for (MarketingApi.Campaign c : marketing.campaigns()) {
            if (c.id != id || c.shopId != call.account.shopId) continue;
            if (c.status(now) != 1) throw ApiException.failed("只有进行中的活动可以失效");
            c.endedAt = now.withNano(0);
            marketing.campaigns();
            return Envelope.ok(c.id, "活动已失效");
        }
        throw ApiException.failed("拼团活动不存在");
    }

    // ---- refunds ----

    private Refund ownRefund(Call call, int id) {
        Refund f = refunds.get(id);
        if (f == null || store.order(f.orderId) == null || store.order(f.orderId).shopId != call.account.shopId) {
            throw ApiException.failed("退款单不存在");
        }
        return f;
    }

    private static String statusText(int status) {
        switch (status) {
            case 1: return "待商家处理";
            case 2: return "退款成功";
            case 3: return "待买家退货";
            case 4: return "待商家收货";
            case 6: return "商家已拒绝";
            default: return "未知状态";
        }
    }

    private double amount(Refund f) {
        Order.Line l = store.order(f.orderId).goodsResponseList.get(f.line);
        return Math.round(Double.parseDouble(l.price) * 100) * f.goodsNum / 100.0;
    }

    /** Time left for the shop while it has to act (status 1 or 4); "" otherwise. */
    private static String leaveTime(Refund f) {
        if (f.status != 1 && f.status != 4) return "";
        Duration left = Duration.between(LocalDateTime.now(), f.statusSince.plusDays(REFUND_DAYS));
        if (left.isNegative()) return "已超时";
        return left.toDays() + "天" + left.toHours() % 24 + "小时";
    }

    /** The list row (data.model.RefundOrderInfo). */
    private Map<String, Object> row(Refund f) {
        Order o = store.order(f.orderId);
        Order.Line l = o.goodsResponseList.get(f.line);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", f.id);
        m.put("refundOrderCode", f.refundOrderCode);
        m.put("orderCode", o.orderCode);
        m.put("orderGoodsId", l.id);
        m.put("shopId", o.shopId);
        m.put("goodsName", l.goodsName);
        m.put("goodsImgUrl", l.imgUrl);
        m.put("skuValue", l.skuValue);
        m.put("price", Double.parseDouble(l.price));
        m.put("goodsNum", f.goodsNum);
        m.put("applyRefundAmount", amount(f));
        m.put("refundType", f.refundType);
        m.put("refundTypeStr", REFUND_TYPE[f.refundType]);
        m.put("refundReason", f.refundReason);
        m.put("refundReasonStr", REFUND_REASON[f.refundReason]);
        m.put("refundRemark", f.refundRemark);
        m.put("refundStatus", f.status);
        m.put("refundStatusStr", statusText(f.status));
        m.put("refundStatusDesc", statusText(f.status));
        m.put("leaveTimeMsg", leaveTime(f));
        m.put("createDt", MINUTES.format(f.created));
        m.put("buyerName", o.contact);
        m.put("buyerPhone", o.phone);
        m.put("imgUrl1", f.imgUrl1);
        m.put("imgUrl2", f.imgUrl2);
        m.put("imgUrl3", f.imgUrl3);
        m.put("refundGoodsType", Integer.parseInt(o.shipType));
        m.put("refundGoodsTypeStr", o.shipTypeText);
        m.put("payType", o.payType);
        m.put("payTypeStr", o.payTypeText);
        m.put("orderSource", 2);
        return m;
    }

    private List<Refund> shopRefunds(Call call) {
        List<Refund> list = new ArrayList<>();
        for (Refund f : refunds.values()) {
            Order o = store.order(f.orderId);
            if (o != null && o.shopId == call.account.shopId) list.add(f);
        }
        list.sort(Comparator.comparing((Refund f) -> f.created).thenComparingInt(f -> f.id).reversed());
        return list;
    }

    private Object page(Call call, List<Refund> hits) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Refund f : hits) rows.add(row(f));
        return Envelope.ok(Page.of(rows, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /**
     * GET refundOrder/listAll?page.currentPage&page.pageSize and either orderQueryType (3 refunds of
     * goods orders, 4 of group-buy orders) or keyword (refund or order code, goods or buyer).
     */
    Object refundList(Call call) {
        String keyword = call.param("keyword");
        List<Refund> hits = new ArrayList<>();
        if (keyword != null) {
            if (keyword.trim().isEmpty()) throw ApiException.badParam("请输入搜索内容");
            String k = keyword.trim().toLowerCase(Locale.ROOT);
            for (Refund f : shopRefunds(call)) {
                Order o = store.order(f.orderId);
                String text = (f.refundOrderCode + " " + o.orderCode + " " + o.goodsResponseList.get(f.line).goodsName
                        + " " + o.contact + " " + o.phone).toLowerCase(Locale.ROOT);
                if (text.contains(k)) hits.add(f);
            }
            return page(call, hits);
        }
        int type = call.requireInt("orderQueryType");
        if (type != 3 && type != 4) throw ApiException.badParam("订单查询类型不正确: " + type);
        for (Refund f : shopRefunds(call)) {
            if (store.order(f.orderId).isGroupOrder == (type == 4)) hits.add(f);
        }
        return page(call, hits);
    }

    /** GET refundOrder/listPending?orderQueryType=1 → the refunds waiting for the shop (status 1 and 4). */
    Object refundPendingList(Call call) {
        int type = call.requireInt("orderQueryType");
        if (type != 1) throw ApiException.badParam("订单查询类型不正确: " + type);
        List<Refund> hits = new ArrayList<>();
        for (Refund f : shopRefunds(call)) {
            if (f.status == 1 || f.status == 4) hits.add(f);
        }
        return page(call, hits);
    }

    /** GET refundOrder/detail?id → the refund (data.model.Chargeback: amounts as text). */
    Object refundDetail(Call call) {
        Refund f = ownRefund(call, call.requireInt("id"));
        Map<String, Object> m = row(f);
        m.put("price", money(((Number) m.get("price")).doubleValue()));
        m.put("applyRefundAmount", money(amount(f)) + "元");
        m.put("contractName", f.contact);
        m.put("contractPhone", f.phone);
        return Envelope.ok(m, "查询成功");
    }

    /** GET refundOrder/processList?id → the negotiation steps, newest first (the buyer's application last). */
    Object refundSteps(Call call) {
        Refund f = ownRefund(call, call.requireInt("id"));
        List<Step> out = new ArrayList<>(f.steps);
        Collections.reverse(out);
        return Envelope.ok(out, "查询成功");
    }

    /** The status the app saw when it acted; an action on an out-of-date screen is refused. */
    private static void checkSeen(Call call, Refund f) {
        String seen = call.param("refundStatus");
        if (seen != null && !seen.isEmpty() && !seen.trim().equals(String.valueOf(f.status))) {
            throw ApiException.failed("退款单状态已变化，请刷新后再试");
        }
    }

    private void step(Refund f, String progress) {
        Step s = new Step();
        s.createDt = SECONDS.format(LocalDateTime.now().withNano(0));
        s.operator = "商家";
        s.progress = progress;
        f.steps.add(s);
    }

    private void moveTo(Refund f, int status) {
        f.status = status;
        f.statusSince = LocalDateTime.now().withNano(0);
        if (status != 2) return;
        // the order is refunded once its refunds cover every goods line in full
        Order o = store.order(f.orderId);
        for (int i = 0; i < o.goodsResponseList.size(); i++) {
            int back = 0;
            for (Refund r : refunds.values()) {
                if (r.orderId == o.orderId && r.line == i && r.status == 2) back += r.goodsNum;
            }
            if (back < o.goodsResponseList.get(i).quantity) return;
        }
        store.setOrderStatus(o.orderId, Order.REFUNDED);
    }

    private void agreeRefund(Refund f) {
        moveTo(f, 2);
        step(f, "商家同意了退款申请;退款金额￥" + money(amount(f)) + "已原路退回");
    }

    private void agreeReturn(Refund f, String address, String contact, String phone) {
        if (isBlank(address) || isBlank(contact) || isBlank(phone)) throw ApiException.failed("请填写完整的退货地址、联系人和电话");
        f.address = address.trim();
        f.contact = contact.trim();
        f.phone = phone.trim();
        moveTo(f, 3);
        step(f, "商家同意了退货申请;退货地址：" + f.address + ";联系人：" + f.contact + " " + f.phone);
    }

    private void refuse(Refund f, String reason, String what) {
        if (isBlank(reason)) throw ApiException.failed("请填写拒绝原因");
        f.refuseReason = reason.trim();
        moveTo(f, 6);
        step(f, "商家拒绝了" + what + ";拒绝原因：" + f.refuseReason);
    }

    private static void requireWaiting(Refund f) {
        if (f.status != 1) throw ApiException.failed("退款单当前状态为「" + statusText(f.status) + "」，不能处理");
    }

    /**
     * POST refundOrder/update (form body of the refund list): id and the new refundStatus — 2 agree
     * to a refund, 3 agree to a return (address, phone, contact), 6 refuse (verifyReason).
     */
    Object refundUpdate(Call call) {
        Refund f = ownRefund(call, call.requireInt("id"));
        int to = call.requireInt("refundStatus");
        requireWaiting(f);
        switch (to) {
            case 2:
                if (f.refundType != 1) throw ApiException.failed("退货退款需先填写退货地址");
                agreeRefund(f);
                break;
            case 3:
                if (f.refundType != 2) throw ApiException.failed("仅退款的申请不需要退货");
                agreeReturn(f, call.param("address"), call.param("contact"), call.param("phone"));
                break;
            case 6:
                refuse(f, call.param("verifyReason"), "退款申请");
                break;
            default:
                throw ApiException.badParam("退款状态不正确: " + to);
        }
        return Envelope.ok(f.id, "操作成功");
    }

    /**
     * POST refundOrder/consent id&consentType[&address&contact&phone]&refundStatus: agrees to a
     * waiting refund; consentType 2 refunds at once, 3 asks the buyer to send the goods back.
     */
    Object refundConsent(Call call) {
        Refund f = ownRefund(call, call.requireInt("id"));
        checkSeen(call, f);
        requireWaiting(f);
        int type = call.requireInt("consentType");
        if (type == 2 && f.refundType == 1) {
            agreeRefund(f);
        } else if (type == 3 && f.refundType == 2) {
            agreeReturn(f, call.param("address"), call.param("contact"), call.param("phone"));
        } else {
            throw ApiException.badParam("同意类型与退款方式不符: " + type);
        }
        return Envelope.ok(f.id, "操作成功");
    }

    /** POST refundOrder/refuse id&refundType=6&reason&refundStatus: refuses a waiting refund. */
    Object refundRefuse(Call call) {
        Refund f = ownRefund(call, call.requireInt("id"));
        checkSeen(call, f);
        requireWaiting(f);
        if (call.requireInt("refundType") != 6) throw ApiException.badParam("操作类型不正确");
        refuse(f, call.param("reason"), "退款申请");
        return Envelope.ok(f.id, "操作成功");
    }

    /**
     * POST refundOrder/receive id&refundType&refundStatus[&reason]: on goods sent back (status 4),
     * refundType 2 confirms they arrived and refunds, 6 refuses (with a reason).
     */
    Object refundReceive(Call call) {
        Refund f = ownRefund(call, call.requireInt("id"));
        checkSeen(call, f);
        if (f.status != 4) throw ApiException.failed("退款单当前状态为「" + statusText(f.status) + "」，不能收货");
        int type = call.requireInt("refundType");
        if (type == 2) {
            moveTo(f, 2);
            step(f, "商家已确认收到退货;退款金额￥" + money(amount(f)) + "已原路退回");
        } else if (type == 6) {
            refuse(f, call.param("reason"), "退货");
        } else {
            throw ApiException.badParam("操作类型不正确: " + type);
        }
        return Envelope.ok(f.id, "操作成功");
    }

    // ---- bookings, package cards, evaluations ----

    private Booking ownBooking(Call call, int id) {
        Booking b = bookings.get(id);
        if (b == null || b.shopId != call.account.shopId) throw ApiException.failed("订单不存在");
        return b;
    }

    /** GET beautyOrder/listAll?page.currentPage&page.pageSize&orderType (0 all, 1-4 a category) → newest first. */
    Object bookingList(Call call) {
        int type = call.requireInt("orderType");
        if (type < 0 || type > 4) throw ApiException.badParam("订单类型不正确: " + type);
        List<Booking> hits = new ArrayList<>();
        for (Booking b : bookings.values()) {
            if (b.shopId == call.account.shopId && (type == 0 || b.category() == type)) hits.add(b);
        }
        hits.sort(Comparator.comparing((Booking b) -> b.createDt).thenComparingInt(b -> b.id).reversed());
        return Envelope.ok(Page.of(hits, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** GET beautyOrder/getByPickCode?pickCode (spaces ignored) → the shop's booking order with that code. */
    Object bookingByPickCode(Call call) {
        String code = call.requireString("pickCode").replace(" ", "");
        for (Booking b : bookings.values()) {
            if (b.shopId != call.account.shopId) continue;
            for (PickCode p : b.pickCodeVoList) {
                if (p.pickCode.equals(code)) return Envelope.ok(b, "查询成功");
            }
        }
        throw ApiException.failed("消费码无效");
    }

    /**
     * POST beautyOrder/checkPickCode orderId&pickCodes (one code or several joined by ","): uses the
     * codes of a booked order, each once; the order is done when none is left.
     */
    Object checkPickCode(Call call) {
        Booking b = ownBooking(call, call.requireInt("orderId"));
        String raw = call.param("pickCodes");
        if (isBlank(raw)) throw ApiException.badParam("请选择核销码");
        if (b.category() != 1) {
            throw ApiException.failed(b.category() == 3 || b.category() == 4 ? "该订单为取消订单，不可核销！" : "该订单已完成，不能再核销");
        }
        List<PickCode> use = new ArrayList<>();
        for (String part : raw.split(",")) {
            String code = part.replace(" ", "");
            PickCode hit = null;
            for (PickCode p : b.pickCodeVoList) {
                if (p.pickCode.equals(code)) hit = p;
            }
            if (hit == null) throw ApiException.failed("消费码" + code + "不属于该订单");
            if (hit.useStatus != 0 || use.contains(hit)) throw ApiException.failed("该核销码已被核销过了！");
            use.add(hit);
        }
        for (PickCode p : use) p.useStatus = 1;
        boolean left = false;
        for (PickCode p : b.pickCodeVoList) left |= p.useStatus == 0;
        if (!left) {
            b.orderStatus = 23;
            b.orderDt = MINUTES.format(LocalDateTime.now());
            b.deriveText();
        }
        return Envelope.ok(b.id, "核销成功");
    }

    /** GET beautyOrder/userCardInfo?code → the shop's package card with that number. */
    Object cardInfo(Call call) {
        Card c = cards.get(call.requireString("code").trim());
        if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("套餐卡不存在");
        return Envelope.ok(c, "查询成功");
    }

    /** POST beautyOrder/checkCardTime code&num: takes num uses (at least 1, at most those left) off a card. */
    Object useCard(Call call) {
        Card c = cards.get(call.requireString("code").trim());
        if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("套餐卡不存在");
        int num = call.intParam("num", 0);
        if (num < 1) throw ApiException.failed("请输入核销次数");
        if (num > c.totalTime - c.usedTime) throw ApiException.failed("超过剩余次数！");
        c.usedTime += num;
        return Envelope.ok(c.totalTime - c.usedTime, "核销成功");
    }

    /** GET beautyOrder/comment?orderId → the buyer's evaluation of a finished booking order. */
    Object comment(Call call) {
        Booking b = ownBooking(call, call.requireInt("orderId"));
        Comment c = comments.get(b.id);
        if (c == null) throw ApiException.failed("该订单暂无评价");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderCode", b.orderCode);
        m.put("orderType", b.orderType);
        m.put("orderStatus", b.orderStatus);
        m.put("buyerName", b.buyerName);
        m.put("buyerImg", c.buyerImg);
        m.put("serverName", b.serverName);
        m.put("serverImgUrl", b.serverUrl);
        m.put("packageName", b.packageName);
        m.put("packageImgUrl", b.packageImgUrl);
        m.put("serviceTime", b.orderDt);
        JsonObject fields = gson.toJsonTree(c).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getKey().equals("orderId") && !e.getKey().equals("buyerImg")) m.put(e.getKey(), e.getValue());
        }
        return Envelope.ok(m, "查询成功");
    }

    /** POST beautyOrder/reply{Server,Package}Comment content&commentId: the shop answers once. */
    Object reply(Call call, boolean server) {
        String content = call.param("content");
        if (isBlank(content)) throw ApiException.failed("请输入回复内容");
        int id = call.requireInt("commentId");
        for (Comment c : comments.values()) {
            Booking b = bookings.get(c.orderId);
            if (b == null || b.shopId != call.account.shopId || (server ? c.serverCommentId : c.packageCommentId) != id) continue;
            if (!isBlank(server ? c.shopReplyServer : c.shopReplyPackage)) throw ApiException.failed("已回复过该评价");
            if (server) {
                c.shopReplyServer = content.trim();
            } else {
                c.shopReplyPackage = content.trim();
            }
            if (!isBlank(c.shopReplyServer) && !isBlank(c.shopReplyPackage)) b.evaluateStatus = 2;
            return Envelope.ok(id, "回复成功");
        }
        throw ApiException.failed("评价不存在");
    }

    // ---- helpers ----

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String money(double m) {
        return String.format(Locale.ROOT, "%.2f", m);
    }
}
