// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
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
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

/**
 * The second-generation shop tools: order notification sounds (kept on the Shop, so shopQuery
 * returns them), carousel images (shopBanner), and the shop's own WeChat mini-program: its code
 * versions with upload, audit and release, its testers, its experience code and, once released,
 * its own QR code (createWxaqrcode). Delivery and business-hour settings are ShopToolsApi's.
 * State is reloaded from stub/server/seed-shoptools2.json on every reset.
 * <p>
 * Code status (commitStatus): 1 no code uploaded, 2 uploaded, 3 in audit, 4 audit passed, 5 audit
 * failed, 6 released, 7 release failed. WeChat's audit is not part of this backend: {@link
 * #finishAudit} reports its outcome, and a passed audit is released at once (or fails to be).
 */
public class ShopTools2Api {
    public static final String SEED = "/stub/server/seed-shoptools2.json";
    static final List<String> ORDER_SOUNDS = Arrays.asList("wechatorderboy.caf", "ordergirl.caf", "orderboy.caf",
            "neworderboy.caf", "neworder.caf");
    static final List<String> REFUND_SOUNDS = Arrays.asList("orderrefundmen.caf", "orderrefundwomen.caf");
    static final int MAX_BANNERS = 5;
    private static final Pattern WECHAT_ID = Pattern.compile("[A-Za-z][-_A-Za-z0-9]{5,19}");
    private static final Map<Store, ShopTools2Api> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Gson seedGson = new GsonBuilder()
            .registerTypeAdapter(LocalDateTime.class,
                    (JsonDeserializer<LocalDateTime>) (json, type, context) -> MarketingApi.seedTime(json.getAsString()))
            .create();
    private final Map<Integer, Banner> banners = new LinkedHashMap<>();
    private final Map<Integer, Applet> applets = new LinkedHashMap<>();
    /** The platform's newest mini-program template: what uploadCode uploads. */
    private String templateVersion;
    private String templateDesc;
    private int nextBannerId;
    private StoreServer server;

    /** A carousel image (data.model.LunBoTuDetail). */
    public static class Banner {
        public int id;
        public int shopId;
        public String title;
        public String subTitle;
        /** Where it is shown; the app's shop carousel is 3. */
        public int type;
        /** 2: opens the goods paramId. */
        public int actionType;
        public Integer paramId;
        public String paramName;
        public String imgUrl;
        public int sortIndex;
        public boolean isShow;
        public LocalDateTime createDt;
    }

    /** A shop's authorized mini-program and its code. */
    public static class Applet {
        public int shopId;
        public String appId;
        public String nickName;
        public String principalName;
        public String signature;
        public int commitStatus = 1;
        /** Template version uploaded last, and the one released last (null: none yet). */
        public String uploadedVersion;
        public String releasedVersion;
        /** Bumped by every upload: an experience code shows the code uploaded last. */
        public int codeVersion;
        public String auditReason;
        public List<String> testers = new ArrayList<>();
    }

    ShopTools2Api(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
        store.onReset(this::load);
    }

    /** The state kept beside this store (for tests). */
    public static ShopTools2Api of(Store store) {
        return BY_STORE.get(store);
    }

    void register(StoreServer server) {
        this.server = server;
        server.route("POST", "shop/updateShopSound", true, this::updateShopSound);
        server.route("GET", "shop/createWxaqrcode", true, this::createWxaqrcode);
        server.route("GET", "shopBanner/listAll", true, this::bannerList);
        server.route("POST", "shopBanner/save", true, this::bannerSave);
        server.route("POST", "shopBanner/delete", true, this::bannerDelete);
        server.route("GET", "applet/authorizationDetails", true, this::authorizationDetails);
        server.route("POST", "applet/uploadCode", true, this::uploadCode);
        server.route("POST", "applet/submitAudit", true, this::submitAudit);
        server.route("POST", "applet/release", true, this::release);
        server.route("POST", "applet/bindTester", true, this::bindTester);
        server.route("GET", "applet/qrcodeUrl", true, this::qrcodeUrl);
        server.rawRoute("GET", "applet/code", this::codeImage);
    }

    private void load() {
        banners.clear();
        applets.clear();
        JsonObject seed;
        try (InputStream in = ShopTools2Api.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException("not on the class path: " + SEED);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        templateVersion = seed.get("templateVersion").getAsString();
        templateDesc = seed.get("templateDesc").getAsString();
        nextBannerId = 1;
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            Banner b = seedGson.fromJson(e, Banner.class);
            banners.put(b.id, b);
            nextBannerId = Math.max(nextBannerId, b.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("applets")) {
            Applet a = seedGson.fromJson(e, Applet.class);
            applets.put(a.shopId, a);
        }
    }

    // ---- state access for tests (the records themselves: read them only) ----

    /** The shop's carousel images of the type, in the order the app lists them. */
    public List<Banner> banners(int shopId, int type) {
        synchronized (store) {
            List<Banner> list = new ArrayList<>();
            for (Banner b : banners.values()) {
                if (b.shopId == shopId && b.type == type) list.add(b);
            }
            list.sort(Comparator.comparingInt((Banner b) -> b.sortIndex).thenComparingInt(b -> b.id));
            return list;
        }
    }

    public Applet applet(int shopId) {
        synchronized (store) {
            return applets.get(shopId);
        }
    }

    /**
     * WeChat's audit of the code in audit ends: a failed audit keeps its reason (status 5); a passed
     * one is released at once, which either succeeds (6) or fails (7, released by hand later).
     */
    public void finishAudit(int shopId, boolean passed, boolean released, String reason) {
        synchronized (store) {
            Applet a = applets.get(shopId);
            if (a == null || a.commitStatus != 3) throw new IllegalStateException("no code in audit for shop " + shopId);
            if (!passed) {
                a.commitStatus = 5;
                a.auditReason = reason;
            } else if (released) {
                a.commitStatus = 6;
                a.releasedVersion = a.uploadedVersion;
            } else {
                a.commitStatus = 7;
            }
        }
    }

    // ---- order sounds ----

    /**
     * POST shop/updateShopSound, form newOrderSound and, optionally, refundSound and orderSound:
     * each the play count (1-3) followed by one of the app's sound files (a refund sound for
     * refundSound, an order sound for the others).
     */
    Object updateShopSound(Call call) {
        String newOrder = sound(call.requireString("newOrderSound"), ORDER_SOUNDS, "新订单提示音");
        String refund = call.param("refundSound") == null ? null : sound(call.param("refundSound"), REFUND_SOUNDS, "退款提示音");
        String order = call.param("orderSound") == null ? null : sound(call.param("orderSound"), ORDER_SOUNDS, "订单提示音");
        Shop shop = ShopApi.shopOf(store, call);
        shop.newOrderSound = newOrder;
        if (refund != null) shop.refundSound = refund;
        if (order != null) shop.orderSound = order;
        return Envelope.ok(null, "保存成功");
    }

    private static String sound(String raw, List<String> files, String label) {
        String s = raw.trim();
        if (s.length() < 2 || s.charAt(0) < '1' || s.charAt(0) > '3' || !files.contains(s.substring(1))) {
            throw ApiException.badParam(label + "不正确: " + raw);
        }
        return s;
    }

    // ---- carousel images ----

    private static Map<String, Object> bannerDetail(Banner b) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", b.id);
        d.put("shopId", b.shopId);
        d.put("title", b.title);
        d.put("subTitle", b.subTitle);
        d.put("type", b.type);
        d.put("actionType", b.actionType);
        d.put("paramId", b.paramId == null ? 0 : b.paramId);
        d.put("paramName", b.paramName);
        d.put("imgUrl", b.imgUrl);
        d.put("sortIndex", b.sortIndex);
        d.put("isShow", b.isShow);
        d.put("createDt", CouponApi.millis(b.createDt));
        return d;
    }

    /** GET shopBanner/listAll?page.currentPage&page.pageSize&type → Page of LunBoTuDetail, by sortIndex. */
    Object bannerList(Call call) {
        int type = call.requireInt("type");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Banner b : banners(call.account.shopId, type)) list.add(bannerDetail(b));
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /**
     * POST shopBanner/save (id to change one, none to add), form title, subTitle, sortIndex (at
     * least 0), isShow, imgUrl (an uploaded picture), type, actionType and, for a banner opening a
     * goods item, paramId (the shop's goods; paramName follows the goods). A type holds at most
     * {@link #MAX_BANNERS} images.
     */
    Object bannerSave(Call call) {
        int shopId = call.account.shopId;
        String idRaw = call.param("id");
        Banner existing = null;
        if (idRaw != null) {
            existing = banners.get(call.requireInt("id"));
            if (existing == null || existing.shopId != shopId) throw ApiException.failed("轮播图不存在");
        }
        String title = call.param("title");
        if (title == null || title.trim().isEmpty()) throw ApiException.badParam("请输入轮播图标题");
        String subTitle = call.param("subTitle");
        if (subTitle == null || subTitle.trim().isEmpty()) throw ApiException.badParam("请输入轮播图副标题");
        int sortIndex = call.intParam("sortIndex", 0);
        if (sortIndex < 0) throw ApiException.badParam("排序不能小于0");
        String imgUrl = call.param("imgUrl");
        if (imgUrl == null || !(imgUrl.startsWith("http://") || imgUrl.startsWith("https://"))) {
            throw ApiException.badParam("请上传轮播图");
        }
        int type = call.requireInt("type");
        Integer paramId = null;
        String paramName = null;
        if (call.param("paramId") != null) {
            GoodsApi.Item g = GoodsApi.of(store).goods(call.requireInt("paramId"));
            if (g == null || g.shopId != shopId) throw ApiException.failed("商品不存在");
            paramId = g.id;
            paramName = g.goodsName;
        }
        if (existing == null && banners(shopId, type).size() >= MAX_BANNERS) {
            throw ApiException.failed("轮播图最多" + MAX_BANNERS + "张");
        }
        Banner b = existing;
        if (b == null) {
            b = new Banner();
            b.id = nextBannerId++;
            b.shopId = shopId;
            b.createDt = LocalDateTime.now();
            banners.put(b.id, b);
        }
        b.title = title.trim();
        b.subTitle = subTitle.trim();
        b.sortIndex = sortIndex;
        b.isShow = Boolean.parseBoolean(call.param("isShow"));
        b.imgUrl = imgUrl;
        b.type = type;
        b.actionType = call.intParam("actionType", 0);
        if (paramId != null || existing == null) {
            b.paramId = paramId;
            b.paramName = paramName;
        }
        return Envelope.ok(null, "保存成功");
    }

    /** POST shopBanner/delete, form id. */
    Object bannerDelete(Call call) {
        Banner b = banners.get(call.requireInt("id"));
        if (b == null || b.shopId != call.account.shopId) throw ApiException.failed("轮播图不存在");
        banners.remove(b.id);
        return Envelope.ok(null, "删除成功");
    }

    // ---- the shop's own mini-program ----

    private Applet ownApplet(Call call) {
        Applet a = applets.get(call.account.shopId);
        if (a == null) throw ApiException.failed("店铺尚未授权小程序");
        return a;
    }

    private String codeUrl(Applet a, String kind) {
        return server.baseUrl() + "applet/code?shopId=" + a.shopId + "&kind=" + kind
                + (kind.equals("trial") ? "&v=" + a.codeVersion : "");
    }

    /** GET applet/authorizationDetails → AuthorizationDetails of the shop's mini-program. */
    Object authorizationDetails(Call call) {
        Applet a = ownApplet(call);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("shopId", a.shopId);
        d.put("status", "已授权");
        d.put("authorizerAppid", a.appId);
        d.put("authorizerInfoNickName", a.nickName);
        d.put("authorizerInfoPrincipalName", a.principalName);
        d.put("authorizerInfoSignature", a.signature);
        d.put("authorizerInfoQrcodeUrl", a.releasedVersion == null ? "" : codeUrl(a, "release"));
        d.put("commitStatus", a.commitStatus);
        d.put("developPower", true);
        d.put("hasCheck", a.commitStatus >= 4);
        d.put("lasterVersion", !templateVersion.equals(a.uploadedVersion));
        d.put("versionDesc", a.commitStatus == 5 && a.auditReason != null
                ? "审核未通过：" + a.auditReason : templateVersion + " " + templateDesc);
        d.put("wechatId", String.join("、", a.testers));
        return Envelope.ok(d, "查询成功");
    }

    /** POST applet/uploadCode: the newest template becomes the shop's code; not while in or just past audit. */
    Object uploadCode(Call call) {
        Applet a = ownApplet(call);
        if (a.commitStatus == 3 || a.commitStatus == 4) throw ApiException.failed("代码审核中，暂不能上传");
        a.uploadedVersion = templateVersion;
        a.codeVersion++;
        a.auditReason = null;
        a.commitStatus = 2;
        return Envelope.ok(null, "上传成功");
    }

    /** POST applet/submitAudit: the uploaded code (or the one that failed audit) goes to audit. */
    Object submitAudit(Call call) {
        Applet a = ownApplet(call);
        if (a.commitStatus != 2 && a.commitStatus != 5) throw ApiException.failed("请先上传小程序代码");
        a.commitStatus = 3;
        return Envelope.ok(null, "提交审核成功");
    }

    /** POST applet/release: the audited code whose automatic release failed is released. */
    Object release(Call call) {
        Applet a = ownApplet(call);
        if (a.commitStatus != 4 && a.commitStatus != 7) throw ApiException.failed("代码尚未通过审核，不能发布");
        a.commitStatus = 6;
        a.releasedVersion = a.uploadedVersion;
        return Envelope.ok(null, "发布成功");
    }

    /** POST applet/bindTester, form wechatId: a WeChat id that may open the experience version. */
    Object bindTester(Call call) {
        Applet a = ownApplet(call);
        String id = call.param("wechatId") == null ? "" : call.param("wechatId").trim();
        if (!WECHAT_ID.matcher(id).matches()) throw ApiException.badParam("微信号格式不正确");
        if (a.testers.contains(id)) throw ApiException.failed("该微信号已是体验者");
        a.testers.add(id);
        return Envelope.ok(null, "绑定成功");
    }

    /** GET applet/qrcodeUrl → the experience code's URL; "" with the reason while no code is uploaded. */
    Object qrcodeUrl(Call call) {
        Applet a = ownApplet(call);
        if (a.uploadedVersion == null) return Envelope.ok("", "请先上传小程序代码");
        return Envelope.ok(codeUrl(a, "trial"), "查询成功");
    }

    /** GET shop/createWxaqrcode → the URL of the QR code of the shop's own released mini-program. */
    Object createWxaqrcode(Call call) {
        Applet a = applets.get(call.account.shopId);
        if (a == null || a.releasedVersion == null) throw ApiException.failed("独立小程序尚未发布，暂无小程序码");
        return Envelope.ok(codeUrl(a, "release"), "查询成功");
    }

    /** GET applet/code?shopId&kind (release or trial, with v) → the code as a PNG (no login). */
    Object codeImage(Call call) {
        Applet a = applets.get(call.requireInt("shopId"));
        String kind = call.param("kind");
        if (a == null) throw ApiException.failed("店铺尚未授权小程序");
        if ("release".equals(kind) && a.releasedVersion != null) {
            return qrPng("https://mp.example/" + a.appId + "/pages/index/index", 430);
        }
        if ("trial".equals(kind) && a.uploadedVersion != null && call.intParam("v", 0) == a.codeVersion) {
            return qrPng("https://mp.example/" + a.appId + "/trial?v=" + a.codeVersion, 430);
        }
        throw ApiException.failed("二维码已失效");
    }

    /** A QR code of the text as a PNG of size × size pixels. */
    static Raw qrPng(String content, int size) {
        try {
            BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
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
