// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The way into the app and the shop's set-up: SMS codes, registration with an authorization code,
 * password reset, entry applications without a code, the business categories, opening a shop
 * (base info), its qualifications, the package upgrade, picture uploads, and the older
 * application chain (package, business type, card types). State besides accounts and shops
 * (which live in Store) is kept here and reloaded from stub/server/seed-entrance.json on reset.
 */
public class EntranceApi {
    public static final String SEED = "/stub/server/seed-entrance.json";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    /** sendSmsCode types: 0 register, 1 reset password, 5 a new bound phone (BindPhoneActivity). */
    private static final int SMS_REGISTER = 0;
    private static final int SMS_RESET = 1;
    private static final int SMS_CHANGE_PHONE = 5;
    /** ShopData text fields a qualification may carry (cardType is the one number). */
    private static final List<String> QUALIFICATION_FIELDS = Arrays.asList("artificialPerson", "idcard", "idcardPic",
            "businessPic", "businessPicDate", "businessLicense", "businessLicenseDate", "additionLicense",
            "healthCertificate", "goodsListPic", "menuListPic", "medicalDeviceLicense", "foodCirculationLicense",
            "drugBusinessLicense", "taxRegCertificate", "pharmacistLicense", "healthPermitPic", "restaurantServicePic");

    private final Store store;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<String, AuthCode> authCodes = new LinkedHashMap<>();
    private final List<Application> applications = new ArrayList<>();
    /** Uploaded pictures; the one at index i is served as upload/photo?id=i+1. */
    private final List<byte[]> uploads = new ArrayList<>();
    private final Map<Integer, Map<String, Object>> qualifications = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> packages = new LinkedHashMap<>();
    /** The name on each company shop's business licence (saveShopBaseInfo businessName). */
    private final Map<Integer, String> businessNames = new LinkedHashMap<>();
    private List<Map<String, String>> comboTypes = new ArrayList<>();
    private List<Map<String, String>> cardTypes = new ArrayList<>();

    /** A business category; level 1 has parentId 0. Field names follow the app's BusinessCategory. */
    static class Category {
        int id;
        int parentId;
        String categoryName;
        int sortIndex;
        int isShow = 1;
    }

    /** An authorization code and the package it grants (0 VIP, 1 SVIP); used once. */
    static class AuthCode {
        String code;
        int selectedPkg;
        transient String usedBy;
    }

    /** An entry application sent without an authorization code (visitor/addShopCodeApply). */
    public static class Application {
        public final String name;
        public final String phone;
        public final int businessType;
        public final int businessSubType;

        Application(String name, String phone, int businessType, int businessSubType) {
            this.name = name;
            this.phone = phone;
            this.businessType = businessType;
            this.businessSubType = businessSubType;
        }
    }

    EntranceApi(Store store) {
        this.store = store;
        store.onReset(this::load);
    }

    void register(StoreServer server) {
        server.route("POST", "visitor/sendSmsCode", false, this::sendSmsCode);
        server.route("POST", "visitor/app-register", false, this::register);
        server.route("POST", "visitor/resetPwd", false, this::resetPwd);
        server.route("GET", "visitor/getAllFirstLevelType", false, this::firstLevelCategories);
        server.route("GET", "visitor/getSecondLevelByParent", false, this::secondLevelCategories);
        server.route("POST", "visitor/addShopCodeApply", false, this::addShopCodeApply);
        server.route("POST", "api/upload/photoUpload", true, this::photoUpload);
        server.rawRoute("GET", "upload/photo", this::photo);
        server.route("GET", "shop/queryShopBaseInfo", true, this::queryShopBaseInfo);
        server.route("POST", "shop/saveShopBaseInfo", true, this::saveShopBaseInfo);
        server.route("GET", "goods/checkGoodsShow", true, this::checkGoodsShow);
        server.route("GET", "shop/queryShopData", true, this::queryShopData);
        server.route("POST", "shop/saveShopData", true, this::saveShopData);
        server.route("POST", "shop/upGrade", true, this::upGrade);
        server.route("GET", "shop/queryComboTypeList", true, call -> new ArrayList<>(comboTypes));
        server.route("GET", "shop/queryPackage", true, this::queryPackage);
        server.route("POST", "shop/saveUserPackage", true, this::savePackage);
        server.route("GET", "shop/queryBusinessType", true, this::queryBusinessType);
        server.route("POST", "shop/saveBusinessType", true, this::saveBusinessType);
        server.route("GET", "admin/select/getCardTypeEnum/code-desc", false, call -> new ArrayList<>(cardTypes));
    }

    private void load() {
        categories.clear();
        authCodes.clear();
        applications.clear();
        uploads.clear();
        qualifications.clear();
        packages.clear();
        businessNames.clear();
        JsonObject seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            Category c = gson.fromJson(e, Category.class);
            categories.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("authCodes")) {
            AuthCode c = gson.fromJson(e, AuthCode.class);
            authCodes.put(c.code, c);
        }
        comboTypes = gson.fromJson(seed.get("comboTypes"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        cardTypes = gson.fromJson(seed.get("cardTypes"), new TypeToken<List<Map<String, String>>>() {
        }.getType());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("qualifications").entrySet()) {
            qualifications.put(Integer.parseInt(e.getKey()), gson.fromJson(e.getValue(),
                    new TypeToken<LinkedHashMap<String, Object>>() {
                    }.getType()));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("packages").entrySet()) {
            packages.put(Integer.parseInt(e.getKey()), gson.fromJson(e.getValue(),
                    new TypeToken<LinkedHashMap<String, Object>>() {
                    }.getType()));
        }
    }

    private static JsonObject readSeed() {
        InputStream in = EntranceApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    // ---- state access for tests and other *Api classes ----

    /** The bytes stored under an URL photoUpload gave back, or null. */
    public byte[] uploaded(String url) {
        synchronized (store) {
            byte[] b = uploadOf(url == null || !url.contains("?") ? null : Call.parseUrlEncoded(url.substring(url.indexOf('?') + 1)).get("id"));
            return b == null ? null : b.clone();
        }
    }

    /** Entry applications received so far, oldest first. */
    public List<Application> applications() {
        synchronized (store) {
            return new ArrayList<>(applications);
        }
    }

    /** The qualification fields the shop submitted last (empty when none). */
    public Map<String, Object> qualification(int shopId) {
        synchronized (store) {
            Map<String, Object> q = qualifications.get(shopId);
            return q == null ? new LinkedHashMap<>() : new LinkedHashMap<>(q);
        }
    }

    /** True once an authorization code has served a registration or an upgrade. */
    public boolean authCodeUsed(String code) {
        synchronized (store) {
            AuthCode c = authCodes.get(code);
            return c != null && c.usedBy != null;
        }
    }

    // ---- SMS, register, reset password ----

    private static String requirePhone(Call call, String name) {
        String phone = call.param(name);
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) throw ApiException.badParam("请输入正确的手机号码");
        return phone.trim();
    }

    /**
     * POST visitor/sendSmsCode, form phone + type (0 register, 1 reset password, 5 new bound
     * phone; other types, such as the wallet's, just send). The code is kept in Store.
     */
    Object sendSmsCode(Call call) {
        String phone = requirePhone(call, "phone");
        int type = call.requireInt("type");
        boolean known = store.accountByPhone(phone) != null;
        // a new account or a new bound phone needs a free number; a password reset a known one
        if ((type == SMS_REGISTER || type == SMS_CHANGE_PHONE) && known) throw ApiException.failed("该手机号已注册");
        if (type == SMS_RESET && !known) throw ApiException.failed("该手机号尚未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        store.putSmsCode(phone, type, code);
        return Envelope.ok(Boolean.TRUE, "验证码已发送至" + phone.substring(0, 3) + "****" + phone.substring(7));
    }

    /** Checks and uses up the SMS code sent to the phone for the given purpose. */
    private void useSmsCode(String phone, int type, String code) {
        if (code == null || code.trim().isEmpty()) throw ApiException.badParam("请输入验证码");
        if (!store.takeSmsCode(phone, type, code)) throw ApiException.failed("验证码错误或已失效");
    }

    /**
     * POST visitor/app-register, form phone, passWord (MD5), verifyCode, authCode. Creates the
     * account and its shop, not opened yet, on the package the authorization code grants.
     */
    Object register(Call call) {
        String phone = requirePhone(call, "phone");
        String password = call.requireString("passWord");
        String authCode = call.param("authCode");
        if (store.accountByPhone(phone) != null) throw ApiException.failed("该手机号已注册");
        AuthCode code = authCode == null ? null : authCodes.get(authCode.trim());
        if (code == null) throw ApiException.failed("授权码无效");
        if (code.usedBy != null) throw ApiException.failed("授权码已被使用");
        useSmsCode(phone, SMS_REGISTER, call.param("verifyCode"));

        Shop shop = new Shop();
        shop.mobile = phone;
        shop.contractPhone = phone;
        shop.selectedPkg = code.selectedPkg;
        shop.shopStatus = 0;
        store.addShop(shop);
        Account account = new Account();
        account.phone = phone;
        account.password = password.toLowerCase();
        account.shopId = shop.id;
        account.xcxAcode = "";
        store.addAccount(account);
        code.usedBy = phone;
        return Envelope.ok(Boolean.TRUE, "注册成功");
    }

    /** POST visitor/resetPwd, form phone, passWord (MD5), verifyCode. The old sessions end. */
    Object resetPwd(Call call) {
        String phone = requirePhone(call, "phone");
        String password = call.requireString("passWord");
        Account account = store.accountByPhone(phone);
        if (account == null) throw ApiException.failed("该手机号尚未注册");
        useSmsCode(phone, SMS_RESET, call.param("verifyCode"));
        account.password = password.toLowerCase();
        store.logout(account);
        return Envelope.ok(Boolean.TRUE, "密码重置成功，请重新登录");
    }

    // ---- categories and entry applications ----

    private List<Category> childrenOf(int parentId) {
        List<Category> list = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.parentId == parentId && c.isShow == 1) list.add(c);
        }
        list.sort((a, b) -> Integer.compare(a.sortIndex, b.sortIndex));
        return list;
    }

    /** GET visitor/getAllFirstLevelType → the level-1 categories. */
    Object firstLevelCategories(Call call) {
        return childrenOf(0);
    }

    /** GET visitor/getSecondLevelByParent?id → the level-2 categories under a level-1 one. */
    Object secondLevelCategories(Call call) {
        Category parent = categories.get(call.requireInt("id"));
        if (parent == null || parent.parentId != 0) throw ApiException.badParam("分类不存在");
        return childrenOf(parent.id);
    }

    /** A level-1 id and a level-2 id under it, else refused. */
    private Category[] categoryPair(String type, String subType) {
        Category parent = parseId(type) == null ? null : categories.get(parseId(type));
        Category child = parseId(subType) == null ? null : categories.get(parseId(subType));
        if (parent == null || parent.parentId != 0 || child == null || child.parentId != parent.id) {
            throw ApiException.badParam("请选择经营品类");
        }
        return new Category[]{parent, child};
    }

    private static Integer parseId(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** POST visitor/addShopCodeApply, form name, phone, businessType, businessSubType. */
    Object addShopCodeApply(Call call) {
        String name = call.param("name");
        if (name == null || name.trim().isEmpty()) throw ApiException.badParam("请输入姓名");
        String phone = requirePhone(call, "phone");
        Category[] pair = categoryPair(call.param("businessType"), call.param("businessSubType"));
        for (Application a : applications) {
            if (a.phone.equals(phone)) throw ApiException.failed("该手机号已提交入驻申请，请耐心等待审核");
        }
        if (store.accountByPhone(phone) != null) throw ApiException.failed("该手机号已注册，请直接登录");
        applications.add(new Application(name.trim(), phone, pair[0].id, pair[1].id));
        return Envelope.ok(Boolean.TRUE, "入驻申请已提交");
    }

    // ---- uploads ----

    /**
     * POST api/upload/photoUpload, multipart: part "file" (the picture; a "waterMark" part may come
     * along, and no watermark is drawn). Keeps the bytes and answers with the URL they are served under.
     */
    Object photoUpload(Call call) {
        Part file = Part.parse(call.header("Content-Type"), call.rawBody).get("file");
        if (file == null || file.bytes.length == 0) throw ApiException.badParam("请选择要上传的图片");
        if (contentTypeOf(file.bytes) == null) throw ApiException.failed("只能上传图片文件");
        uploads.add(file.bytes);
        String host = call.header("Host");
        return Envelope.ok("http://" + (host == null ? "127.0.0.1" : host) + "/upload/photo?id=" + uploads.size(), "上传成功");
    }

    /** GET upload/photo?id → the uploaded bytes. */
    Object photo(Call call) {
        byte[] b = uploadOf(call.param("id"));
        if (b == null) throw ApiException.badParam("图片不存在");
        return new Raw(contentTypeOf(b), b);
    }

    private byte[] uploadOf(String id) {
        Integer n = parseId(id);
        return n == null || n < 1 || n > uploads.size() ? null : uploads.get(n - 1);
    }

    /** The picture type by its first bytes: JPEG, PNG, GIF, WebP or BMP; null for anything else. */
    private static String contentTypeOf(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) return "image/jpeg";
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "image/gif";
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P') return "image/webp";
        if (b.length >= 2 && b[0] == 'B' && b[1] == 'M') return "image/bmp";
        return null;
    }

    /** One part of a multipart/form-data body. */
    static class Part {
        byte[] bytes;

        static Map<String, Part> parse(String contentType, byte[] body) {
            Map<String, Part> parts = new LinkedHashMap<>();
            Matcher m = contentType == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (m == null || !contentType.toLowerCase().startsWith("multipart/") || !m.find()) {
                throw ApiException.badParam("需要 multipart/form-data 请求");
            }
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, delimiter, 0);
            while (start >= 0) {
                int headerStart = start + delimiter.length;
                if (headerStart + 1 < body.length && body[headerStart] == '-' && body[headerStart + 1] == '-') break;
                headerStart += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(body, delimiter, headerStart);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                Part part = new Part();
                part.bytes = Arrays.copyOfRange(body, headerEnd + 4, next - 2); // CRLF before the delimiter
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) parts.put(name.group(1), part);
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }

    // ---- shop base info (opening a shop, editing it) ----

    /** Every value of every field of a form body, in order (repeated names such as shopEnv kept). */
    private static Map<String, List<String>> formValues(Call call) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        for (String pair : (call.body == null ? "" : call.body).split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            out.computeIfAbsent(k, x -> new ArrayList<>()).add(eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    /** The pictures given under a name, as repeated fields and/or comma-joined, blanks dropped. */
    private static List<String> pictures(Map<String, List<String>> form, String name) {
        List<String> out = new ArrayList<>();
        for (String v : form.getOrDefault(name, new ArrayList<>())) {
            for (String p : v.split(",")) {
                if (!p.trim().isEmpty() && !p.trim().equals("null")) out.add(p.trim());
            }
        }
        return out;
    }

    /** GET shop/queryShopBaseInfo → ShopBaseInfo (empty name while the shop is not opened). */
    Object queryShopBaseInfo(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", shop.name);
        r.put("province", shop.province);
        r.put("city", shop.city);
        r.put("area", shop.area);
        r.put("address", shop.address);
        r.put("businessType", shop.businessType);
        r.put("businessTypeName", shop.businessTypeName);
        r.put("businessSubType", shop.businessSubType);
        r.put("businessSubTypeName", shop.businessSubTypeName);
        r.put("shopIcon", shop.shopIcon);
        r.put("shopFace", shop.shopFace);
        r.put("shopEnv", shop.shopEnv);
        r.put("businessName", businessNames.get(shop.id));
        r.put("latitude", shop.latitude);
        r.put("longitude", shop.longitude);
        return Envelope.ok(r, "查询成功");
    }

    /**
     * POST shop/saveShopBaseInfo, form name, province, city, area, address, latitude, longitude,
     * businessType + businessSubType (optional in the older screens), shopFace, shopEnv (repeated
     * or comma-joined, at most 3), shopIcon, businessName. Opens the shop. Changing the category of
     * an opened shop needs every goods item off shelf and sends its qualification back for
     * re-submission (shopStatus 5).
     */
    Object saveShopBaseInfo(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        Map<String, List<String>> form = formValues(call);
        String name = first(form, "name");
        if (name.isEmpty()) throw ApiException.badParam("请输入店铺名称");
        String province = first(form, "province");
        String city = first(form, "city");
        String area = first(form, "area");
        if (province.isEmpty() || city.isEmpty() || area.isEmpty()) throw ApiException.badParam("请选择店铺所在地区");
        String address = first(form, "address");
        if (address.isEmpty()) throw ApiException.badParam("请输入详细地址");
        float lat = parseFloat(first(form, "latitude"));
        float lng = parseFloat(first(form, "longitude"));
        if (lat == 0 && lng == 0) throw ApiException.badParam("请添加地图标记");
        if (lat < -90 || lat > 90 || lng < -180 || lng > 180) throw ApiException.badParam("地图标记不正确");
        List<String> faces = pictures(form, "shopFace");
        List<String> envs = pictures(form, "shopEnv");
        if (envs.size() > 3) throw ApiException.badParam("店内环境照片最多3张");
        Category[] pair = null;
        if (!first(form, "businessType").isEmpty() || !first(form, "businessSubType").isEmpty()) {
            pair = categoryPair(first(form, "businessType"), first(form, "businessSubType"));
        }
        boolean categoryChanged = pair != null && shop.hasOpen
                && (pair[0].id != shop.businessType || pair[1].id != shop.businessSubType);
        if (categoryChanged && GoodsApi.of(store).onShelf(shop.id) > 0) {
            throw ApiException.failed("店内还有在售商品，请先全部下架后再修改经营品类");
        }

        shop.name = name;
        shop.province = province;
        shop.city = city;
        shop.area = area;
        shop.address = address;
        shop.latitude = lat;
        shop.longitude = lng;
        if (form.containsKey("shopFace")) shop.shopFace = String.join(",", faces);
        if (form.containsKey("shopEnv")) shop.shopEnv = String.join(",", envs);
        if (form.containsKey("shopIcon")) shop.shopIcon = first(form, "shopIcon");
        if (form.containsKey("businessName")) businessNames.put(shop.id, first(form, "businessName"));
        if (pair != null) {
            shop.businessType = pair[0].id;
            shop.businessTypeName = pair[0].categoryName;
            shop.businessSubType = pair[1].id;
            shop.businessSubTypeName = pair[1].categoryName;
        }
        if (categoryChanged && (shop.hasVerify == 1 || qualifications.containsKey(shop.id))) {
            shop.hasVerify = 0;
            shop.shopStatus = 5;
        }
        boolean opened = !shop.hasOpen;
        shop.hasOpen = true;
        shop.deriveTexts();
        return Envelope.ok(Boolean.TRUE, opened ? "店铺开通成功" : "保存成功");
    }

    private static String first(Map<String, List<String>> form, String name) {
        List<String> values = form.get(name);
        return values == null || values.isEmpty() || values.get(0) == null ? "" : values.get(0).trim();
    }

    private static float parseFloat(String s) {
        try {
            return s.isEmpty() ? 0 : Float.parseFloat(s);
        } catch (NumberFormatException e) {
            throw ApiException.badParam("地图标记不正确");
        }
    }

    /** GET goods/checkGoodsShow: succeeds only when none of the shop's goods is on shelf. */
    Object checkGoodsShow(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        int onShelf = GoodsApi.of(store).onShelf(shop.id);
        if (onShelf > 0) throw ApiException.failed("店内还有" + onShelf + "件在售商品，请先全部下架后再修改经营品类");
        return Envelope.ok(Boolean.TRUE, "商品已全部下架");
    }

    // ---- qualifications ----

    /** GET shop/queryShopData → the ShopData submitted last (an empty one before any). */
    Object queryShopData(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        Map<String, Object> q = qualifications.get(shop.id);
        return Envelope.ok(q == null ? new LinkedHashMap<>() : new LinkedHashMap<>(q), "查询成功");
    }

    /**
     * POST shop/saveShopData, form shopType (2 personal, 1 company; the older screens leave it to
     * the package's), artificialPerson, idcard, idcardPic, cardType, and for a company businessPic,
     * the licence fields and dates, additionLicense (at most 9). Replaces the qualification and
     * puts it under review (shopStatus 4); a verified shop keeps hasVerify 1 meanwhile.
     */
    Object saveShopData(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        if (!shop.hasOpen) throw ApiException.failed("请先开通店铺");
        if (shop.shopStatus == 4) throw ApiException.failed("店铺资质正在审核中，不能修改");
        int shopType = call.intParam("shopType", shop.shopType);
        if (shopType != 1 && shopType != 2) throw ApiException.badParam("请选择个人或企业资质");
        String person = call.param("artificialPerson");
        if (person == null || person.trim().isEmpty()) throw ApiException.badParam("请输入姓名");
        int cardType = call.intParam("cardType", 1);
        Map<String, String> card = null;
        for (Map<String, String> c : cardTypes) {
            if (c.get("id").equals(String.valueOf(cardType))) card = c;
        }
        if (card == null) throw ApiException.badParam("请选择证件类型");
        String idcard = call.param("idcard");
        if (idcard == null || idcard.trim().isEmpty()) throw ApiException.badParam("请输入证件号码");
        if (cardType == 1 && !validIdCard(idcard.trim())) throw ApiException.badParam("身份证号码不合法");
        List<String> idPics = splitPictures(call.param("idcardPic"));
        if (idPics.size() < (shopType == 2 ? 3 : 2)) throw ApiException.badParam("请上传证件照片");
        if (shopType == 1) {
            if (splitPictures(call.param("businessPic")).isEmpty()) throw ApiException.badParam("请上传营业执照");
            checkDate(call.param("businessPicDate"), "营业执照");
            checkDate(call.param("businessLicenseDate"), "经营许可证");
        }
        if (splitPictures(call.param("additionLicense")).size() > 9) throw ApiException.badParam("附加证件最多9张");

        Map<String, Object> q = new LinkedHashMap<>();
        for (String field : QUALIFICATION_FIELDS) {
            String v = call.param(field);
            if (v != null && !v.trim().isEmpty()) q.put(field, v.trim());
        }
        q.put("cardType", cardType);
        q.put("cardTypeName", card.get("text"));
        qualifications.put(shop.id, q);
        shop.shopType = shopType;
        // a verified shop stays verified (and open for business) while its new papers are reviewed
        shop.shopStatus = 4;
        shop.deriveTexts();
        return Envelope.ok(Boolean.TRUE, "资质已提交审核");
    }

    private static List<String> splitPictures(String joined) {
        List<String> out = new ArrayList<>();
        if (joined == null) return out;
        for (String p : joined.split(",")) {
            if (!p.trim().isEmpty() && !p.trim().equals("null")) out.add(p.trim());
        }
        return out;
    }

    /** An optional validity date: yyyy-MM-dd and not already past. */
    private static void checkDate(String date, String what) {
        if (date == null || date.trim().isEmpty()) return;
        try {
            if (LocalDate.parse(date.trim()).isBefore(LocalDate.now())) throw ApiException.badParam(what + "已过期");
        } catch (DateTimeParseException e) {
            throw ApiException.badParam(what + "期限格式不正确");
        }
    }

    /** A mainland resident ID number: 18 characters with its check digit right, or the old 15 digits. */
    static boolean validIdCard(String id) {
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        try {
            LocalDate.parse(id.substring(6, 10) + "-" + id.substring(10, 12) + "-" + id.substring(12, 14));
        } catch (DateTimeParseException e) {
            return false;
        }
        return Character.toUpperCase(id.charAt(17)) == checks.charAt(sum % 11);
    }

    // ---- package upgrade ----

    /** POST shop/upGrade, form authCode: moves the shop up to the package the code grants. */
    Object upGrade(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        String value = call.param("authCode");
        if (value == null || value.trim().isEmpty()) throw ApiException.badParam("请输入授权码");
        AuthCode code = authCodes.get(value.trim());
        if (code == null) throw ApiException.failed("授权码无效");
        if (code.usedBy != null) throw ApiException.failed("授权码已被使用");
        if (code.selectedPkg <= shop.selectedPkg) throw ApiException.failed("当前套餐已不低于该授权码的套餐");
        shop.selectedPkg = code.selectedPkg;
        code.usedBy = call.account.phone;
        return Envelope.ok(Boolean.TRUE, "升级成功");
    }

    // ---- the older application chain: package, business type ----

    /** GET shop/queryPackage → SavePackage (an empty one before any). */
    Object queryPackage(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        Map<String, Object> p = packages.get(shop.id);
        return Envelope.ok(p == null ? new LinkedHashMap<>() : new LinkedHashMap<>(p), "查询成功");
    }

    /**
     * POST shop/saveUserPackage, form shopType, isAgent, selectedPkg, operName, mobile, wechat, qq,
     * email, orderCode, and for a non-distributor wesaleMobile + realName.
     */
    Object savePackage(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        int shopType = call.intParam("shopType", -1);
        if (shopType != 1 && shopType != 2) throw ApiException.badParam("请选择店铺类型");
        int isAgent = call.intParam("isAgent", -1);
        if (isAgent != 0 && isAgent != 1) throw ApiException.badParam("请选择是否经销商");
        int selectedPkg = call.intParam("selectedPkg", -1);
        boolean known = false;
        for (Map<String, String> c : comboTypes) {
            if (c.get("value").equals(String.valueOf(selectedPkg))) known = true;
        }
        if (!known) throw ApiException.badParam("请选择套餐");
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("shopType", shopType);
        p.put("isAgent", isAgent);
        p.put("selectedPkg", selectedPkg);
        p.put("operName", requireText(call, "operName", "请输入运营人姓名"));
        p.put("mobile", requirePhone(call, "mobile"));
        p.put("wechat", requireText(call, "wechat", "请输入微信号"));
        p.put("qq", requireText(call, "qq", "请输入QQ号"));
        String email = requireText(call, "email", "请输入邮箱");
        if (!EMAIL.matcher(email).matches()) throw ApiException.badParam("邮箱格式不正确");
        p.put("email", email);
        p.put("orderCode", requireText(call, "orderCode", "请输入订单编号"));
        if (isAgent == 0) {
            p.put("wesaleMobile", requirePhone(call, "wesaleMobile"));
            p.put("realName", requireText(call, "realName", "请输入推荐人姓名"));
        }
        packages.put(shop.id, p);
        shop.shopType = shopType;
        shop.selectedPkg = selectedPkg;
        shop.operName = (String) p.get("operName");
        shop.mobile = (String) p.get("mobile");
        return Envelope.ok(Boolean.TRUE, "保存成功");
    }

    private static String requireText(Call call, String name, String message) {
        String v = call.param(name);
        if (v == null || v.trim().isEmpty()) throw ApiException.badParam(message);
        return v.trim();
    }

    /** GET shop/queryBusinessType → {businessType, businessTypeName}; -1 (the app's "none") before any. */
    Object queryBusinessType(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("businessType", categories.containsKey(shop.businessType) ? shop.businessType : -1);
        r.put("businessTypeName", shop.businessTypeName);
        return Envelope.ok(r, "查询成功");
    }

    /** POST shop/saveBusinessType, form businessType: a level-1 category. */
    Object saveBusinessType(Call call) {
        Shop shop = ShopApi.shopOf(store, call);
        Category c = categories.get(call.requireInt("businessType"));
        if (c == null || c.parentId != 0) throw ApiException.badParam("请选择企业类型");
        if (c.id != shop.businessType) {
            shop.businessType = c.id;
            shop.businessTypeName = c.categoryName;
            shop.businessSubType = 0;
            shop.businessSubTypeName = null;
        }
        return Envelope.ok(Boolean.TRUE, "保存成功");
    }
}
