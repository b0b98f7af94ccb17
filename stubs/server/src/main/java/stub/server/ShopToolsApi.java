// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The manage tab's shop tools: delivery settings, ordering and payment switches, the month bill,
 * the shop notice, the shop icon, the mini-program code (a QR PNG drawn with zxing) and the
 * business analysis web page. Per-shop settings are seeded from stub/server/seed-shoptools.json
 * and reloaded on every reset; the bill is computed from the Store's orders.
 */
public class ShopToolsApi {
    public static final String SEED = "/stub/server/seed-shoptools.json";
    public static final String REPORT_PAGE = "/stub/server/shoptools-report.html";

    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");
    private static final Pattern MONTH = Pattern.compile("(\\d{4})-?(\\d{1,2})");

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Integer, Tools> tools = new LinkedHashMap<>();
    private StoreServer server;

    ShopToolsApi(Store store) {
        this.store = store;
        store.onReset(this::loadSeed);
    }

    void register(StoreServer server) {
        this.server = server;
        server.route("GET", "distribution/query", true, this::distributionQuery);
        server.route("POST", "distribution/save", true, this::distributionSave);
        server.route("GET", "shop/getFunction", true, this::getFunction);
        server.route("POST", "shop/saveFunction", true, this::saveFunction);
        server.route("GET", "order/getUserMonthSellData", true, this::monthSellData);
        server.route("GET", "order/getUserMonthOrderBillForPage", true, this::monthBill);
        server.route("GET", "notice/query", true, this::noticeQuery);
        server.route("POST", "notice/save", true, this::noticeSave);
        server.route("POST", "shop/updateShopIcon", true, this::updateShopIcon);
        server.route("GET", "shop/getShopWxacode", true, call -> Envelope.ok(wxacodeUrl(toolsOf(call)), "查询成功"));
        server.route("GET", "shop/refreshShopWxacode", true, this::refreshWxacode);
        server.rawRoute("GET", "shop/wxacode", this::wxacodeImage);
        server.rawRoute("GET", "app/report/index.html", call -> new Raw("text/html; charset=utf-8", resource(REPORT_PAGE)));
    }

    // ---- state ----

    /** data.model.Distribution. */
    static class Delivery {
        String openingTime;
        String closingTime;
        /** "HH:mm-HH:mm". */
        String distributionTime;
        double minimum;
        double deliverFee;
        double shipFee;
        /** The second-generation settings (RepastSetingActivity, YingYeTimeActivity). */
        double packageFee;
        /** Minutes. */
        int deliveryNeedTime;
        int productionNeedTime;
        double startDeliverFeeDist;
        double deliverFeePreDist;
        /** Business hours: one to three "HH:mm-HH:mm" periods joined by ';'. */
        String busiTimeShow2App;
        /** Dine-in tea fee per person, 0 to 99. */
        double teaFee;
    }

    /** data.model.FunctionStatus; the two "support" flags are the platform's, not the merchant's. */
    static class Functions {
        int shopId;
        boolean isSelfTakeOpen;
        boolean isSendOpen;
        boolean isExpressOpen;
        boolean scanFlag;
        boolean isSupportWxPay;
        boolean isOffLinePayOpen;
        boolean isWxPayOpen;
        boolean isOneShopSupportWxPay;
        boolean isOneShopWxPayOpen;
    }

    /** One shop's settings. */
    static class Tools {
        int shopId;
        Delivery distribution;
        Functions function;
        String notice;
        /** Bumped by refreshShopWxacode: each version is a new code. */
        int wxacodeVersion = 1;
    }

    private void loadSeed() {
        tools.clear();
        JsonObject seed;
        try (Reader r = new InputStreamReader(new java.io.ByteArrayInputStream(resource(SEED)), StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            Tools t = gson.fromJson(e, Tools.class);
            t.function.shopId = t.shopId;
            tools.put(t.shopId, t);
        }
    }

    private static byte[] resource(String name) {
        try (InputStream in = ShopToolsApi.class.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("not on the class path: " + name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /** The logged-in merchant's shop settings; a shop with no seed entry starts empty. */
    private Tools toolsOf(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        return tools.computeIfAbsent(shop.id, id -> {
            Tools t = new Tools();
            t.shopId = id;
            t.distribution = new Delivery();
            t.function = new Functions();
            t.function.shopId = id;
            t.function.isSendOpen = true;
            t.notice = "";
            return t;
        });
    }

    // ---- delivery settings ----

    /** GET distribution/query → Distribution. */
    Object distributionQuery(Call call) {
        return Envelope.ok(toolsOf(call).distribution, "查询成功");
    }

    /**
     * POST distribution/save, form openingTime, closingTime (HH:mm), distributionTime
     * (HH:mm-HH:mm), minimum, deliverFee, shipFee (money, at most 2 decimals); the
     * second-generation screens also send packageFee, startDeliverFeeDist, deliverFeePreDist,
     * teaFee (money; the tea fee at most 99), deliveryNeedTime, productionNeedTime (minutes) and
     * busiTimeShow2App (1-3 periods "HH:mm-HH:mm" joined by ';'). Fields left out keep their
     * value; all given fields are checked before any is stored.
     */
    Object distributionSave(Call call) {
        Delivery d = toolsOf(call).distribution;
        String opening = call.param("openingTime");
        String closing = call.param("closingTime");
        String period = call.param("distributionTime");
        if (opening == null && closing == null && period == null && call.param("minimum") == null
                && call.param("deliverFee") == null && call.param("shipFee") == null
                && call.param("teaFee") == null && call.param("busiTimeShow2App") == null && call.param("packageFee") == null) {
            throw ApiException.badParam("没有要保存的配送设置");
        }
        if (opening != null && !TIME.matcher(opening.trim()).matches()) throw ApiException.badParam("接单开始时间格式不正确");
        if (closing != null && !TIME.matcher(closing.trim()).matches()) throw ApiException.badParam("接单结束时间格式不正确");
        if (period != null && !isPeriod(period.trim())) throw ApiException.badParam("配送时间段格式不正确");
        Double minimum = money(call, "minimum", "起送价");
        Double deliverFee = money(call, "deliverFee", "配送费");
        Double shipFee = money(call, "shipFee", "快递费");
        Double packageFee = money(call, "packageFee", "包装费");
        Double startDist = money(call, "startDeliverFeeDist", "起送距离");
        Double perDist = money(call, "deliverFeePreDist", "每公里配送费");
        Integer deliveryNeedTime = minutes(call, "deliveryNeedTime", "配送时长");
        Integer productionNeedTime = minutes(call, "productionNeedTime", "出餐时长");
        String busiTime = call.param("busiTimeShow2App");
        if (busiTime != null && !isBusinessHours(busiTime.trim())) throw ApiException.badParam("营业时间格式不正确，最多3个时间段");
        if ("".equals(call.param("teaFee"))) throw ApiException.badParam("请输入茶位费");
        Double teaFee = money(call, "teaFee", "茶位费");
        if (teaFee != null && teaFee > 99) throw ApiException.badParam("茶位费不能超过99元");
        if (opening != null) d.openingTime = opening.trim();
        if (closing != null) d.closingTime = closing.trim();
        if (period != null) d.distributionTime = period.trim();
        if (minimum != null) d.minimum = minimum;
        if (deliverFee != null) d.deliverFee = deliverFee;
        if (shipFee != null) d.shipFee = shipFee;
        if (packageFee != null) d.packageFee = packageFee;
        if (startDist != null) d.startDeliverFeeDist = startDist;
        if (perDist != null) d.deliverFeePreDist = perDist;
        if (deliveryNeedTime != null) d.deliveryNeedTime = deliveryNeedTime;
        if (productionNeedTime != null) d.productionNeedTime = productionNeedTime;
        if (busiTime != null) d.busiTimeShow2App = busiTime.trim();
        if (teaFee != null) d.teaFee = teaFee;
        return Envelope.ok(d, "保存成功");
    }

    private static boolean isPeriod(String s) {
        String[] parts = s.split("-");
        return parts.length == 2 && TIME.matcher(parts[0]).matches() && TIME.matcher(parts[1]).matches();
    }

    /** "HH:mm-HH:mm" periods joined by ';', one to three of them. */
    private static boolean isBusinessHours(String s) {
        String[] periods = s.split(";", -1);
        if (periods.length > 3) return false;
        for (String p : periods) {
            if (!isPeriod(p.trim())) return false;
        }
        return true;
    }

    /** A whole number of minutes: null when absent, else at least 0. */
    private static Integer minutes(Call call, String name, String label) {
        String raw = call.param(name);
        if (raw == null) return null;
        try {
            int v = Integer.parseInt(raw.trim());
            if (v < 0) throw new NumberFormatException();
            return v;
        } catch (NumberFormatException e) {
            throw ApiException.badParam(label + "格式不正确: " + raw);
        }
    }

    /** A money field: null when absent, else a number of at least 0 with at most 2 decimals. */
    private static Double money(Call call, String name, String label) {
        String raw = call.param(name);
        if (raw == null) return null;
        try {
            BigDecimal v = new BigDecimal(raw.trim());
            if (v.signum() < 0 || v.stripTrailingZeros().scale() > 2) throw new NumberFormatException();
            return v.doubleValue();
        } catch (NumberFormatException e) {
            throw ApiException.badParam(label + "格式不正确: " + raw);
        }
    }

    // ---- function switches ----

    /** GET shop/getFunction → FunctionStatus. */
    Object getFunction(Call call) {
        return Envelope.ok(toolsOf(call).function, "查询成功");
    }

    /**
     * POST shop/saveFunction, form isSelfTakeOpen, isSendOpen, isExpressOpen, isOffLinePayOpen,
     * isWxPayOpen, scanFlag, isOneShopWxPayOpen (true/false). One way of getting the goods must
     * stay on, and WeChat pay can only be on where the platform supports it. The result is the
     * message the app shows.
     */
    Object saveFunction(Call call) {
        Functions f = toolsOf(call).function;
        boolean selfTake = bool(call, "isSelfTakeOpen");
        boolean send = bool(call, "isSendOpen");
        boolean express = bool(call, "isExpressOpen");
        boolean offLine = bool(call, "isOffLinePayOpen");
        boolean wx = bool(call, "isWxPayOpen");
        boolean scan = bool(call, "scanFlag");
        boolean oneShopWx = bool(call, "isOneShopWxPayOpen");
        if (!selfTake && !send && !express) throw ApiException.failed("到店自提、商家配送、快递发货至少开启一项");
        if (wx && !f.isSupportWxPay) throw ApiException.failed("平台暂未开通微信支付");
        if (oneShopWx && !f.isOneShopSupportWxPay) throw ApiException.failed("店铺暂未开通单店微信支付");
        f.isSelfTakeOpen = selfTake;
        f.isSendOpen = send;
        f.isExpressOpen = express;
        f.isOffLinePayOpen = offLine;
        f.isWxPayOpen = wx;
        f.scanFlag = scan;
        f.isOneShopWxPayOpen = oneShopWx;
        return Envelope.ok("保存成功", "保存成功");
    }

    private static boolean bool(Call call, String name) {
        String v = call.requireString(name).trim();
        if (v.equalsIgnoreCase("true")) return true;
        if (v.equalsIgnoreCase("false")) return false;
        throw ApiException.badParam("参数 " + name + " 不是 true/false: " + v);
    }

    // ---- month bill ----

    /** "2024-5", "20245" or "202405" (as BillActivity sends year + "" + month) → "2024-05". */
    static String parseMonth(String raw) {
        Matcher m = raw == null ? null : MONTH.matcher(raw.trim());
        if (m == null || !m.matches()) throw ApiException.badParam("月份格式不正确: " + raw);
        int month = Integer.parseInt(m.group(2));
        if (month < 1 || month > 12) throw ApiException.badParam("月份格式不正确: " + raw);
        return m.group(1) + "-" + (month < 10 ? "0" : "") + month;
    }

    /** The shop's sales (paid, not refused or refunded) created in the month "yyyy-MM", newest first. */
    private List<Order> salesOfMonth(Call call, String month) {
        List<Order> hits = new ArrayList<>();
        for (Order o : store.ordersOfShop(ShopApi.shopOf(store, call).id)) {
            if (o.countsAsSale() && o.day().startsWith(month + "-")) hits.add(o);
        }
        return hits;
    }

    /** GET order/getUserMonthSellData?month → MonthSell {month "yyyy年M月", sellMoney}. */
    Object monthSellData(Call call) {
        String month = parseMonth(call.param("month"));
        long cents = 0;
        for (Order o : salesOfMonth(call, month)) cents += Math.round(o.totalMoney * 100);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("month", month.substring(0, 4) + "年" + Integer.parseInt(month.substring(5)) + "月");
        r.put("sellMoney", cents / 100.0);
        return Envelope.ok(r, "查询成功");
    }

    /** GET order/getUserMonthOrderBillForPage?page.currentPage&page.pageSize&month → Page of Bill. */
    Object monthBill(Call call) {
        String month = parseMonth(call.param("month"));
        int page = call.intParam("page.currentPage", 1);
        int size = call.intParam("page.pageSize", 10);
        List<Bill> bills = new ArrayList<>();
        for (Order o : salesOfMonth(call, month)) {
            Bill b = new Bill();
            b.orderCode = o.orderCode;
            b.createDt = o.createDt;
            b.buyerName = o.contact;
            b.totalMoney = o.totalMoney;
            b.payType = o.payType;
            b.payTypeStr = o.payTypeText;
            bills.add(b);
        }
        return Envelope.ok(Page.of(bills, page, size), "查询成功");
    }

    /** data.model.Bill. */
    static class Bill {
        String orderCode;
        String createDt;
        String buyerName;
        double totalMoney;
        int payType;
        String payTypeStr;
    }

    // ---- notice ----

    /** GET notice/query → {notice}. */
    Object noticeQuery(Call call) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("notice", toolsOf(call).notice);
        return Envelope.ok(r, "查询成功");
    }

    /** POST notice/save, form notice: not blank, at most 100 characters. */
    Object noticeSave(Call call) {
        String notice = call.param("notice");
        if (notice == null || notice.trim().isEmpty()) throw ApiException.badParam("公告内容不能为空");
        if (notice.codePointCount(0, notice.length()) > 100) throw ApiException.badParam("公告内容不能超过100字");
        toolsOf(call).notice = notice;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("notice", notice);
        return Envelope.ok(r, "公告保存成功");
    }

    // ---- shop icon ----

    /** POST shop/updateShopIcon, form shopIcon (an uploaded picture's URL) → {shopIcon}. */
    Object updateShopIcon(Call call) {
        String icon = call.requireString("shopIcon").trim();
        if (!icon.startsWith("http://") && !icon.startsWith("https://")) throw ApiException.badParam("图片地址不正确: " + icon);
        Shop shop = ShopApi.shopOf(store, call);
        shop.shopIcon = icon;
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("shopIcon", icon);
        return Envelope.ok(r, "更新成功");
    }

    // ---- mini-program code ----

    private String wxacodeUrl(Tools t) {
        return server.baseUrl() + "shop/wxacode?shopId=" + t.shopId + "&v=" + t.wxacodeVersion;
    }

    /** GET shop/refreshShopWxacode: a new code replaces the old one, whose image stops being served. */
    Object refreshWxacode(Call call) {
        Tools t = toolsOf(call);
        t.wxacodeVersion++;
        return Envelope.ok(wxacodeUrl(t), "刷新成功");
    }

    /** GET shop/wxacode?shopId&v → the current code as a PNG (no login: image loaders send no token). */
    Object wxacodeImage(Call call) {
        int shopId = call.requireInt("shopId");
        Tools t = tools.get(shopId);
        if (t == null || store.shop(shopId) == null) throw ApiException.failed("店铺不存在");
        if (call.intParam("v", 0) != t.wxacodeVersion) throw ApiException.failed("二维码已失效");
        String content = "https://mp.example/pages/shop/index?shopId=" + shopId + "&scene=" + t.wxacodeVersion;
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 430, 430);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return new Raw("image/png", out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("cannot draw the code", e);
        }
    }
}
