// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Orders of the logged-in merchant's shop: the paged lists behind PendingFragment's tabs, the
 * waiting counts for its badges, the order actions and the day's sales figures.
 */
public class OrderApi {
    private final Store store;

    OrderApi(Store store) {
        this.store = store;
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
