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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders of the logged-in merchant's shop: the paged lists behind PendingFragment's tabs, the
 * waiting counts for its badges, the order actions and the day's sales figures; and what the scan
 * screen (CaptureActivity) asks for: the order of a pick code (VerifyOrderActivity then confirms
 * it with order/received) and the goods of a bar code with its stock (QrStorageActivity).
 *
 * An order's pick code is its orderCode, the code the buyer's order page shows as a QR code. The
 * bar-coded goods are seeded from stub/server/seed-orders.json; a bar code belongs either to a
 * goods item without specifications or to one sku of a goods item.
 */
public class OrderApi {
    public static final String SEED = "/stub/server/seed-orders.json";

    private final Store store;
    private final Gson gson = new Gson();
    /** Bar-coded goods by id; reloaded from SEED on every reset. */
    private final Map<Integer, ScanGoods> goods = new LinkedHashMap<>();

    OrderApi(Store store) {
        this.store = store;
        store.onReset(this::loadSeed);
    }

    private void loadSeed() {
        goods.clear();
        InputStream in = OrderApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(r).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                ScanGoods g = gson.fromJson(e, ScanGoods.class);
                for (ScanSku k : g.skus) k.goodsId = g.id;
                g.sumStock();
                goods.put(g.id, g);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    void register(StoreServer server) {
        server.route("GET", "order/listOrderForPage", true, this::listOrderForPage);
        server.route("GET", "order/countWaitDeal", true, this::countWaitDeal);
        server.route("GET", "order/getUserDaySellData", true, this::daySellData);
        server.route("GET", "order/accept", true, call -> change(call, Order.WAIT_ACCEPT, Order.WAIT_DELIVER, "接单", "接单成功"));
        server.route("GET", "order/refuse", true, call -> change(call, Order.WAIT_ACCEPT, Order.REFUSED, "拒单", "拒单成功"));
        server.route("GET", "order/cancel", true, call -> change(call, Order.WAIT_CANCEL, Order.REFUNDED, "取消", "取消订单成功"));
        server.route("GET", "order/received", true, call -> change(call, Order.WAIT_DELIVER, Order.FINISHED, "确认收货", "确认收货成功"));
        server.route("GET", "order/delete", true, this::delete);
        server.route("GET", "order/validatePickCode", true, this::validatePickCode);
        server.route("GET", "goods/getGoodsByCode", true, this::goodsByCode);
        server.route("POST", "goods/updateOneSkuStock", true, this::updateStock);
    }

    /**
     * Whether an order shows under orderQueryType. PendingFragment page 1: 1 预订单 (new orders
     * waiting for acceptance), 2 取消订单 (buyer asked to cancel), 3 催单 (buyer reminded a
     * delivery); page 2: 4 全部, 5 进行中, 6 已完成, 7 已取消. Unpaid orders are never listed.
     */
    static boolean matches(int type, Order o) {
        int s = o.orderStatus;
        switch (type) {
            case 1: return s == Order.WAIT_ACCEPT;
            case 2: return s == Order.WAIT_CANCEL;
            case 3: return s == Order.WAIT_DELIVER && o.reminded;
            case 4: return s != Order.UNPAID;
            case 5: return s == Order.WAIT_ACCEPT || s == Order.WAIT_DELIVER || s == Order.WAIT_CANCEL;
            case 6: return s == Order.FINISHED;
            case 7: return s == Order.REFUSED || s == Order.CANCELLED || s == Order.REFUNDED;
            default: return false;
        }
    }

    /** GET order/listOrderForPage?page.currentPage&page.pageSize&orderQueryType → Page of orders, newest first. */
    Object listOrderForPage(Call call) {
        int type = call.requireInt("orderQueryType");
        if (type < 1 || type > 7) throw ApiException.badParam("订单查询类型不正确: " + type);
        int page = call.intParam("page.currentPage", 1);
        int size = call.intParam("page.pageSize", 10);
        List<Order> hits = new ArrayList<>();
        for (Order o : store.ordersOfShop(call.account.shopId)) {
            if (matches(type, o)) hits.add(o);
        }
        return Envelope.ok(Page.of(hits, page, size), "查询成功");
    }

    /** GET order/countWaitDeal → the counts for the badges (data.model.countWaitDeal). */
    Object countWaitDeal(Call call) {
        CountWaitDeal c = new CountWaitDeal();
        for (Order o : store.ordersOfShop(call.account.shopId)) {
            if (matches(1, o)) c.preOrderNum++;
            if (matches(2, o)) c.customerCancelOrderNum++;
            if (matches(3, o)) c.reminderOrderNum++;
        }
        c.totalWaitOrderNum = c.preOrderNum + c.customerCancelOrderNum + c.reminderOrderNum;
        return Envelope.ok(c, "查询成功");
    }

    /**
     * GET order/getUserDaySellData?searchDay=y-M-d (parts may be unpadded, as ManageFragment sends
     * them; missing means today) → orderNum and todayMoney of that day's sales, totalMoney of all
     * sales up to and including that day. Sales are the paid orders not refused or refunded.
     */
    Object daySellData(Call call) {
        String raw = call.param("searchDay");
        LocalDate day = raw == null || raw.isEmpty() ? LocalDate.now() : parseDay(raw);
        String key = day.toString();
        DaySell d = new DaySell();
        long todayCents = 0;
        long totalCents = 0;
        for (Order o : store.ordersOfShop(call.account.shopId)) {
            if (!o.countsAsSale()) continue;
            long cents = Math.round(o.totalMoney * 100);
            int cmp = o.day().compareTo(key);
            if (cmp == 0) {
                d.orderNum++;
                todayCents += cents;
            }
            if (cmp <= 0) totalCents += cents;
        }
        d.todayMoney = todayCents / 100.0;
        d.totalMoney = totalCents / 100.0;
        return Envelope.ok(d, "查询成功");
    }

    static LocalDate parseDay(String raw) {
        String[] parts = raw.trim().split("-");
        try {
            if (parts.length != 3) throw new NumberFormatException();
            return LocalDate.of(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        } catch (RuntimeException e) {
            throw ApiException.badParam("日期格式不正确: " + raw);
        }
    }

    private Order ownOrder(Call call) {
        int id = call.requireInt("orderId");
        Order o = store.order(id);
        if (o == null || o.shopId != call.account.shopId) throw ApiException.failed("订单不存在");
        return o;
    }

    /** Moves an order from status {@code from} to {@code to}; any other current status is refused. */
    private Object change(Call call, int from, int to, String action, String okMessage) {
        Order o = ownOrder(call);
        if (o.orderStatus != from) {
            throw ApiException.failed("订单当前状态为「" + o.orderStatusText + "」，不能" + action);
        }
        store.setOrderStatus(o.orderId, to);
        if (to != Order.WAIT_DELIVER) o.reminded = false;
        store.ordersOfShop(o.shopId); // fills the order's day serial and buyer count
        return Envelope.ok(o, okMessage);
    }

    /** GET order/delete?orderId: only closed orders (已拒单, 已取消, 已完成, 已退款) can be deleted. */
    Object delete(Call call) {
        Order o = ownOrder(call);
        int s = o.orderStatus;
        if (s != Order.REFUSED && s != Order.CANCELLED && s != Order.FINISHED && s != Order.REFUNDED) {
            throw ApiException.failed("订单当前状态为「" + o.orderStatusText + "」，不能删除");
        }
        store.removeOrder(o.orderId);
        return Envelope.ok(o.orderId, "删除成功");
    }

    /**
     * GET order/validatePickCode?pickCode → the shop's order with that pick code, when it waits
     * for delivery or pick-up (status 待配送); any other order is refused.
     */
    Object validatePickCode(Call call) {
        String code = call.requireString("pickCode").trim();
        for (Order o : store.ordersOfShop(call.account.shopId)) {
            if (!code.equals(o.orderCode)) continue;
            if (o.orderStatus != Order.WAIT_DELIVER) {
                throw ApiException.failed("订单当前状态为「" + o.orderStatusText + "」，不能验证");
            }
            return Envelope.ok(o, "验证成功");
        }
        throw ApiException.failed("取货码无效");
    }

    /**
     * GET goods/getGoodsByCode?goodsCode → {goods, sku}: the shop's goods item with that bar
     * code, and the sku it belongs to (null when the code is the goods item's own).
     */
    Object goodsByCode(Call call) {
        String code = call.requireString("goodsCode").trim();
        for (ScanGoods g : goods.values()) {
            if (g.shopId != call.account.shopId) continue;
            if (code.equals(g.goodsCode)) return Envelope.ok(new GoodsAndSku(g, null), "查询成功");
            for (ScanSku k : g.skus) {
                if (code.equals(k.goodsCode)) return Envelope.ok(new GoodsAndSku(g, k), "查询成功");
            }
        }
        throw ApiException.failed("未找到该条码的商品");
    }

    /**
     * POST goods/updateOneSkuStock?id&skuId&goodsStock: sets the stock of sku skuId of goods id, or
     * with no skuId the stock of a goods item without specifications. A goods item's stock is the
     * sum of its skus' stocks. Negative stock is refused.
     */
    Object updateStock(Call call) {
        int id = call.requireInt("id");
        int stock = call.requireInt("goodsStock");
        String skuParam = call.param("skuId");
        ScanGoods g = goods.get(id);
        if (g == null || g.shopId != call.account.shopId) throw ApiException.failed("商品不存在");
        if (stock < 0) throw ApiException.badParam("库存不能小于0");
        if (skuParam == null || skuParam.isEmpty()) {
            if (!g.skus.isEmpty()) throw ApiException.failed("该商品有多个规格，请修改规格的库存");
            g.goodsStock = stock;
        } else {
            int skuId = call.requireInt("skuId");
            ScanSku sku = null;
            for (ScanSku k : g.skus) {
                if (k.id == skuId) sku = k;
            }
            if (sku == null) throw ApiException.failed("商品规格不存在");
            sku.skuStock = stock;
            g.sumStock();
        }
        return Envelope.ok(g.goodsStock, "修改库存成功");
    }

    /** A bar-coded goods item with its skus, as seeded. */
    static class ScanGoods {
        int id;
        int shopId;
        String goodsName;
        String goodsCode;
        double price;
        String imageUrl;
        int goodsStock;
        List<ScanSku> skus = new ArrayList<>();

        void sumStock() {
            if (skus.isEmpty()) return;
            int sum = 0;
            for (ScanSku k : skus) sum += k.skuStock;
            goodsStock = sum;
        }
    }

    /** data.model.Goods.Sku. */
    static class ScanSku {
        int id;
        int goodsId;
        String goodsCode;
        double price;
        int skuStock;
        String attrName;
        String attrValues;
    }

    /** The goods item part of the answer, as data.model.Goods reads it (without the skus). */
    static class GoodsView {
        int id;
        int shopId;
        String goodsName;
        String goodsCode;
        double price;
        String imageUrl;
        int goodsStock;

        GoodsView(ScanGoods g) {
            id = g.id;
            shopId = g.shopId;
            goodsName = g.goodsName;
            goodsCode = g.goodsCode;
            price = g.price;
            imageUrl = g.imageUrl;
            goodsStock = g.goodsStock;
        }
    }

    /** The answer of goods/getGoodsByCode, as data.model.Goods reads it (fields goods and sku). */
    static class GoodsAndSku {
        GoodsView goods;
        ScanSku sku;

        GoodsAndSku(ScanGoods goods, ScanSku sku) {
            this.goods = new GoodsView(goods);
            this.sku = sku;
        }
    }

    /** data.model.countWaitDeal. */
    static class CountWaitDeal {
        int customerCancelOrderNum;
        int preOrderNum;
        int reminderOrderNum;
        int totalWaitOrderNum;
    }

    /** data.model.DaySell. */
    static class DaySell {
        int orderNum;
        double totalMoney;
        double todayMoney;
    }
}
