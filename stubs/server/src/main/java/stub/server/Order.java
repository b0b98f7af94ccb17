// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import java.util.ArrayList;
import java.util.List;

/**
 * An order as the app's data.model.OrderInfo reads it. Status codes (as PendingFragment uses them):
 * 1 待付款, 2 待接单, 3 已拒单, 4 已取消, 5 待配送, 6 已完成, 7 待取消 (buyer asked to cancel), 8 已退款.
 */
public class Order {
    public static final int UNPAID = 1;
    public static final int WAIT_ACCEPT = 2;
    public static final int REFUSED = 3;
    public static final int CANCELLED = 4;
    public static final int WAIT_DELIVER = 5;
    public static final int FINISHED = 6;
    public static final int WAIT_CANCEL = 7;
    public static final int REFUNDED = 8;

    public float addressLat;
    public float addressLng;
    public String address;
    public String province;
    public String city;
    public String area;
    public int buyerId;
    public String contact;
    public String phone;
    /** "yyyy-MM-dd HH:mm:ss". */
    public String createDt;
    /** Metres; the list screen shows it in km. */
    public double distance;
    public int duration;
    public float freight;
    public String orderCode;
    public int orderId;
    public int orderStatus;
    public String orderStatusText;
    public String packageFee;
    /** "yyyy-MM-dd HH:mm": when the buyer wants it delivered or picked up; "" when not set. */
    public String serviceTime = "";
    /** "0" pick up in shop, "1" shop delivery, "2" courier. */
    public String shipType;
    public String shipTypeText;
    public int shopId;
    public float shopLat;
    public float shopLng;
    /** Orders this buyer has placed at the shop; filled when listed. */
    public int buyerOrderNum;
    /** Serial number of the order among the shop's orders of its day; filled when listed. */
    public int todayOrderNum;
    public double totalMoney;
    public int payType;
    public String payTypeText;
    public List<Line> goodsResponseList = new ArrayList<>();
    public String orderTitle;
    public int orderGoodsNum;
    public boolean isGroupOrder;

    /** The buyer has pressed "催单" on this order; not part of the app's model. */
    public transient boolean reminded;

    /** Who carries it: 0 the shop itself or the buyer, 1 Dada, 2 UU (set by Orders2Api). */
    public int logistics;
    /** The Dada/UU courier order when logistics is 1 or 2 (OrderInfo.LogisticsInfo). */
    public Courier logisticsOrderResponse;
    /** Courier company and number of a shipped shipType "2" order (order/delivery). */
    public String expressName;
    public String expressCode;

    /** A courier order; times in epoch milliseconds (now: the server clock at its last change). */
    public static class Courier {
        public String orderCode;
        /** 1 waiting for a rider; 2 accepted, 3 picked up, 4 delivered. */
        public int orderStatus;
        public String orderStatusShow2User;
        public String dmName;
        public String dmMobile;
        public long createTime;
        public long updateTime;
        public long now;
    }

    public static class Line {
        public float lineAmount;
        public int goodsId;
        public String goodsName;
        public int id;
        public String imgUrl;
        public int orderId;
        public String price;
        public int quantity;
        public String skuValue;
    }

    public static String statusText(int status) {
        switch (status) {
            case UNPAID: return "待付款";
            case WAIT_ACCEPT: return "待接单";
            case REFUSED: return "已拒单";
            case CANCELLED: return "已取消";
            case WAIT_DELIVER: return "待配送";
            case FINISHED: return "已完成";
            case WAIT_CANCEL: return "待取消";
            case REFUNDED: return "已退款";
            default: return "未知状态";
        }
    }

    /** Paid and not given back: the orders that count as sales. */
    public boolean countsAsSale() {
        return orderStatus == WAIT_ACCEPT || orderStatus == WAIT_DELIVER
                || orderStatus == FINISHED || orderStatus == WAIT_CANCEL;
    }

    /** The calendar day part of createDt. */
    public String day() {
        return createDt == null || createDt.length() < 10 ? "" : createDt.substring(0, 10);
    }

    /** Recomputes texts, line amounts, goods count and total from the codes and the goods lines. */
    void derive() {
        orderStatusText = statusText(orderStatus);
        if (shipType == null) shipType = "1";
        switch (shipType) {
            case "0": shipTypeText = "到店自提"; break;
            case "1": shipTypeText = "商家配送"; break;
            case "2": shipTypeText = "快递发货"; break;
            default: break;
        }
        switch (payType) {
            case 1: payTypeText = "微信支付"; break;
            case 2: payTypeText = "线下支付"; break;
            default: if (payTypeText == null) payTypeText = "其他支付"; break;
        }
        long cents = Math.round(freight * 100) + cents(packageFee);
        int count = 0;
        int lineNo = 1;
        for (Line l : goodsResponseList) {
            long lineCents = cents(l.price) * l.quantity;
            l.lineAmount = lineCents / 100f;
            l.orderId = orderId;
            if (l.id == 0) l.id = orderId * 100 + lineNo;
            lineNo++;
            cents += lineCents;
            count += l.quantity;
        }
        totalMoney = cents / 100.0;
        orderGoodsNum = count;
        if (orderTitle == null && !goodsResponseList.isEmpty()) {
            orderTitle = goodsResponseList.get(0).goodsName + (goodsResponseList.size() > 1 ? "等" + count + "件商品" : "");
        }
    }

    private static long cents(String money) {
        if (money == null || money.trim().isEmpty()) return 0;
        return Math.round(Double.parseDouble(money.trim()) * 100);
    }
}
