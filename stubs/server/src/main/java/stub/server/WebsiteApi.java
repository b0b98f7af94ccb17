// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * The shop's company website (the app's ApiService, "company website" part): the company profile,
 * news, products (each linked to one of the shop's goods, GoodsApi), job openings and the messages
 * visitors leave. Lists are ordered by the last "to top" first, then by sortIndex, then newest
 * first. State is seeded from stub/server/seed-website.json and reloaded on every reset.
 */
public class WebsiteApi {
    public static final String SEED = "/stub/server/seed-website.json";
    private static final Map<Store, WebsiteApi> BY_STORE = new WeakHashMap<>();
    private static final Pattern TIME = Pattern.compile("([01]\\d|2[0-3]):[0-5]\\d");
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy/M/d");

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Integer, Info> infos = new LinkedHashMap<>();
    private final Map<Integer, News> news = new LinkedHashMap<>();
    private final Map<Integer, Product> products = new LinkedHashMap<>();
    private final Map<Integer, Job> jobs = new LinkedHashMap<>();
    private final Map<Integer, Message> messages = new LinkedHashMap<>();
    private int nextId;
    /** Bumped by every "to top"; the item keeps the value, so the last one topped comes first. */
    private long topCounter;

    WebsiteApi(Store store) {
        this.store = store;
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
        store.onReset(this::load);
    }

    /** The website state kept beside this store (for tests). */
    public static WebsiteApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    void register(StoreServer server) {
        server.route("GET", "companyInfo/detail", true, call -> Envelope.ok(infoOf(shopId(call)), "查询成功"));
        server.route("POST", "companyInfo/save", true, this::saveInfo);

        server.route("GET", "companyNews/listAll", true, this::listNews);
        server.route("GET", "companyNews/detail", true, call -> Envelope.ok(own(news, call), "查询成功"));
        server.route("POST", "companyNews/save", true, this::saveNews);
        server.route("POST", "companyNews/toTop", true, call -> toTop(own(news, call)));
        server.route("POST", "companyNews/delete", true, call -> delete(news, own(news, call).id));

        server.route("GET", "companyProduct/listAll", true, this::listProducts);
        server.route("GET", "companyProduct/detail", true, call -> Envelope.ok(withGoodsName(own(products, call)), "查询成功"));
        server.route("POST", "companyProduct/save", true, this::saveProduct);
        server.route("POST", "companyProduct/toTop", true, call -> toTop(own(products, call)));
        server.route("POST", "companyProduct/delete", true, call -> delete(products, own(products, call).id));

        server.route("GET", "companyJob/listAll", true, this::listJobs);
        server.route("POST", "companyJob/save", true, this::saveJob);
        server.route("POST", "companyJob/delete", true, call -> delete(jobs, own(jobs, call).id));

        server.route("GET", "leaveMessage/listAll", true, this::listMessages);
        server.route("POST", "leaveMessage/save", true, this::saveMessage);
        server.route("POST", "leaveMessage/delete", true, call -> delete(messages, own(messages, call).id));
    }

    // ---- state ----

    /** data.model.CompanyInfo: every field is text. */
    public static class Info {
        public String id;
        public String carouUrl;
        public String compTitleCn;
        public String compTitleEng;
        public String englishName;
        public String telePhone;
        public String fax;
        public String eMail;
        public String zipCode;
        public String onlineBegin;
        public String onlineEnd;
        public String onlineText;
        public String introduceUrl;
        public String introduceVideoUrl;
        public String introduceText;
        public String jobUrl;
        public String jobTitleCn;
        public String jobTitleEng;
        public String leaMsgUrl;
        public String contactUrl;
        public String prodUrl;
        public String prodTitleCn;
        public String prodTitleEng;
        public String newsTitleCn;
        public String newsTitleEng;
        public String homeUrl;
    }

    /** What the lists share: owner, place in the order, the last "to top". */
    abstract static class Entry {
        public int id;
        public int shopId;
        transient long topSeq;

        abstract int order();

        abstract long time();
    }

    /** data.model.CompanyNews. */
    public static class News extends Entry {
        public String sortIndex;
        public String title;
        public String context;
        public String imgUrl;
        public String videoUrl;
        public long createTime;

        int order() {
            return Integer.parseInt(sortIndex);
        }

        long time() {
            return createTime;
        }
    }

    /** data.model.Product; goodsName is the linked goods' current name. */
    public static class Product extends Entry {
        public String sortIndex;
        public String title;
        public String detail;
        public String imageUrl;
        public String detailTopUrl;
        public int goodsId;
        public String goodsName;
        public long updateDt;

        int order() {
            return Integer.parseInt(sortIndex);
        }

        long time() {
            return updateDt;
        }
    }

    /** data.model.Job. */
    public static class Job extends Entry {
        public String jobName;
        public String jobPay;
        public String jobType;
        public String jobLife;
        public String address;
        public String duty;
        public String requires;
        public int sortIndex;

        int order() {
            return sortIndex;
        }

        long time() {
            return id;
        }
    }

    /** data.model.MessageManagement: status 0 new, 1 in hand, 2 done; type 1 to 4. */
    public static class Message extends Entry {
        public long createTime;
        public int status;
        public String name;
        public int sex;
        public String phone;
        public String eMail;
        public String mailAddress;
        public String context;
        public String remarks;
        public int type;
        public String imageUrl;

        int order() {
            return 0;
        }

        long time() {
            return createTime;
        }
    }

    private void load() {
        infos.clear();
        news.clear();
        products.clear();
        jobs.clear();
        messages.clear();
        topCounter = 0;
        JsonObject seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("companies")) {
            JsonObject c = e.getAsJsonObject();
            infos.put(c.get("shopId").getAsInt(), gson.fromJson(c.get("info"), Info.class));
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            News n = gson.fromJson(e, News.class);
            news.put(n.id, n);
        }
        for (JsonElement e : seed.getAsJsonArray("products")) {
            Product p = gson.fromJson(e, Product.class);
            products.put(p.id, p);
        }
        for (JsonElement e : seed.getAsJsonArray("jobs")) {
            Job j = gson.fromJson(e, Job.class);
            jobs.put(j.id, j);
        }
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            Message m = gson.fromJson(e, Message.class);
            messages.put(m.id, m);
        }
        // ids of the seed stay below 1000; new records count on from there
        nextId = 1000;
    }

    private static JsonObject readSeed() {
        InputStream in = WebsiteApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    // ---- state access for tests ----

    /** The shop's company profile (an empty one before the first save). */
    public Info info(int shopId) {
        synchronized (store) {
            return infoOf(shopId);
        }
    }

    /** The shop's news in list order. */
    public List<News> news(int shopId) {
        synchronized (store) {
            return ordered(news, shopId, n -> true);
        }
    }

    /** The shop's products in list order, with the linked goods' names. */
    public List<Product> products(int shopId) {
        synchronized (store) {
            List<Product> list = ordered(products, shopId, p -> true);
            for (Product p : list) withGoodsName(p);
            return list;
        }
    }

    /** The shop's jobs in list order. */
    public List<Job> jobs(int shopId) {
        synchronized (store) {
            return ordered(jobs, shopId, j -> true);
        }
    }

    /** The message with this id, or null when there is none (or it was deleted). */
    public Message message(int id) {
        synchronized (store) {
            return messages.get(id);
        }
    }

    // ---- helpers ----

    private static int shopId(Call call) {
        return call.account.shopId;
    }

    private Info infoOf(int shopId) {
        return infos.computeIfAbsent(shopId, id -> new Info());
    }

    /** The record named by the "id" parameter, if it is the logged-in shop's. */
    private <T extends Entry> T own(Map<Integer, T> records, Call call) {
        T record = records.get(call.requireInt("id"));
        if (record == null || record.shopId != shopId(call)) throw ApiException.failed("记录不存在或已删除");
        return record;
    }

    private <T extends Entry> List<T> ordered(Map<Integer, T> records, int shopId, Predicate<T> filter) {
        List<T> out = new ArrayList<>();
        for (T r : records.values()) {
            if (r.shopId == shopId && filter.test(r)) out.add(r);
        }
        out.sort(Comparator.<T>comparingLong(r -> -r.topSeq)
                .thenComparingInt(Entry::order)
                .thenComparingLong(r -> -r.time()));
        return out;
    }

    private <T extends Entry> Object page(Call call, List<T> list) {
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    private Object toTop(Entry entry) {
        entry.topSeq = ++topCounter;
        return Envelope.ok(null, "置顶成功");
    }

    private Object delete(Map<Integer, ? extends Entry> records, int id) {
        records.remove(id);
        return Envelope.ok(null, "删除成功");
    }

    /** The keyword parameter, trimmed; null when absent or blank. */
    private static String keyword(Call call) {
        String k = call.param("keyword");
        return k == null || k.trim().isEmpty() ? null : k.trim();
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.contains(keyword);
    }

    private static String required(Call call, String name, String label) {
        String v = call.param(name);
        if (v == null || v.trim().isEmpty()) throw ApiException.badParam("请输入" + label);
        return v.trim();
    }

    private static String optional(Call call, String name) {
        String v = call.param(name);
        return v == null ? "" : v.trim();
    }

    /** The sortIndex parameter as a whole number of at least 0; absent or blank means 0. */
    private static int sortIndex(Call call) {
        String v = call.param("sortIndex");
        if (v == null || v.trim().isEmpty()) return 0;
        try {
            int n = Integer.parseInt(v.trim());
            if (n < 0) throw new NumberFormatException();
            return n;
        } catch (NumberFormatException e) {
            throw ApiException.badParam("排序必须是不小于0的整数: " + v);
        }
    }

    /** The record to change (parameter id) or null for a new one. */
    private <T extends Entry> T existing(Map<Integer, T> records, Call call) {
        return call.param("id") == null || call.param("id").isEmpty() ? null : own(records, call);
    }

    // ---- company info ----

    /** POST companyInfo/save, JSON body CompanyInfo: replaces the profile; compTitleCn is required. */
    Object saveInfo(Call call) {
        Info in;
        try {
            in = gson.fromJson(call.body, Info.class);
        } catch (JsonParseException e) {
            throw ApiException.badParam("资料格式不正确");
        }
        if (in == null || in.compTitleCn == null || in.compTitleCn.trim().isEmpty()) throw ApiException.badParam("请输入公司名称");
        if (in.eMail != null && !in.eMail.isEmpty() && !EMAIL.matcher(in.eMail).matches()) throw ApiException.badParam("邮箱格式不正确");
        boolean hasBegin = in.onlineBegin != null && !in.onlineBegin.isEmpty();
        boolean hasEnd = in.onlineEnd != null && !in.onlineEnd.isEmpty();
        if (hasBegin && !TIME.matcher(in.onlineBegin).matches() || hasEnd && !TIME.matcher(in.onlineEnd).matches()) {
            throw ApiException.badParam("在线时间格式不正确");
        }
        if (hasBegin && hasEnd && in.onlineBegin.compareTo(in.onlineEnd) >= 0) throw ApiException.badParam("在线结束时间须晚于开始时间");
        in.id = String.valueOf(shopId(call));
        infos.put(shopId(call), in);
        return Envelope.ok(null, "保存成功");
    }

    // ---- news ----

    /** GET companyNews/listAll, paged; keyword matches the title. */
    Object listNews(Call call) {
        String keyword = keyword(call);
        return page(call, ordered(news, shopId(call), n -> keyword == null || contains(n.title, keyword)));
    }

    /** POST companyNews/save: id (to change one), title and context required, sortIndex, imgUrl, videoUrl. */
    Object saveNews(Call call) {
        News n = existing(news, call);
        String title = required(call, "title", "资讯标题");
        String context = required(call, "context", "资讯内容");
        int sortIndex = sortIndex(call);
        if (n == null) {
            n = new News();
            n.id = nextId++;
            n.shopId = shopId(call);
            n.createTime = System.currentTimeMillis();
            news.put(n.id, n);
        }
        n.title = title;
        n.context = context;
        n.sortIndex = String.valueOf(sortIndex);
        n.imgUrl = optional(call, "imgUrl");
        n.videoUrl = optional(call, "videoUrl");
        return Envelope.ok(null, "保存成功");
    }

    // ---- products ----

    private Product withGoodsName(Product p) {
        GoodsApi.Item goods = GoodsApi.of(store).goods(p.goodsId);
        p.goodsName = goods == null ? "" : goods.goodsName;
        return p;
    }

    /** GET companyProduct/listAll, paged; keyword matches the title or the linked goods' name. */
    Object listProducts(Call call) {
        String keyword = keyword(call);
        List<Product> list = ordered(products, shopId(call), p -> true);
        List<Product> out = new ArrayList<>();
        for (Product p : list) {
            withGoodsName(p);
            if (keyword == null || contains(p.title, keyword) || contains(p.goodsName, keyword)) out.add(p);
        }
        return page(call, out);
    }

    /**
     * POST companyProduct/save: id (to change one), title required, sortIndex, detail, imageUrl,
     * detailTopUrl, goodsId (the shop's goods to link; required for a new product, a change
     * without it keeps the link).
     */
    Object saveProduct(Call call) {
        Product p = existing(products, call);
        String title = required(call, "title", "产品名称");
        int sortIndex = sortIndex(call);
        Integer goodsId = null;
        if (call.param("goodsId") != null && !call.param("goodsId").isEmpty()) {
            goodsId = call.requireInt("goodsId");
            GoodsApi.Item goods = GoodsApi.of(store).goods(goodsId);
            if (goods == null || goods.shopId != shopId(call)) throw ApiException.failed("链接的商品不存在");
        } else if (p == null) {
            throw ApiException.badParam("请选择链接商品");
        }
        if (p == null) {
            p = new Product();
            p.id = nextId++;
            p.shopId = shopId(call);
            products.put(p.id, p);
        }
        p.title = title;
        p.sortIndex = String.valueOf(sortIndex);
        p.detail = optional(call, "detail");
        p.imageUrl = optional(call, "imageUrl");
        p.detailTopUrl = optional(call, "detailTopUrl");
        if (goodsId != null) p.goodsId = goodsId;
        p.updateDt = System.currentTimeMillis();
        return Envelope.ok(null, "保存成功");
    }

    // ---- jobs ----

    /** GET companyJob/listAll, paged; keyword matches the job name. */
    Object listJobs(Call call) {
        String keyword = keyword(call);
        return page(call, ordered(jobs, shopId(call), j -> keyword == null || contains(j.jobName, keyword)));
    }

    /**
     * POST companyJob/save: id (to change one); jobName, jobPay, jobType, jobLife and address are
     * required, sortIndex is a whole number, duty and requires are free text.
     */
    Object saveJob(Call call) {
        Job j = existing(jobs, call);
        String jobName = required(call, "jobName", "职位名称");
        String jobPay = required(call, "jobPay", "薪资待遇");
        String jobType = required(call, "jobType", "职位类型");
        String jobLife = required(call, "jobLife", "工作年限");
        String address = required(call, "address", "工作地点");
        int sortIndex = sortIndex(call);
        if (j == null) {
            j = new Job();
            j.id = nextId++;
            j.shopId = shopId(call);
            jobs.put(j.id, j);
        }
        j.jobName = jobName;
        j.jobPay = jobPay;
        j.jobType = jobType;
        j.jobLife = jobLife;
        j.address = address;
        j.sortIndex = sortIndex;
        j.duty = optional(call, "duty");
        j.requires = optional(call, "requires");
        return Envelope.ok(null, "保存成功");
    }

    // ---- visitors' messages ----

    /**
     * GET leaveMessage/listAll, paged, newest first; status (0-2) filters by status, startTime and
     * endTime (yyyy/MM/dd, both days included, given together) by the day it was left, keyword
     * matches the visitor's phone or name.
     */
    Object listMessages(Call call) {
        String statusParam = call.param("status");
        Integer status = statusParam == null || statusParam.isEmpty() ? null : call.requireInt("status");
        String start = call.param("startTime");
        String end = call.param("endTime");
        long from = Long.MIN_VALUE;
        long to = Long.MAX_VALUE;
        if (start != null || end != null) {
            if (start == null || end == null) throw ApiException.badParam("请选择完整的时间段");
            LocalDate first = day(start);
            LocalDate last = day(end);
            if (last.isBefore(first)) throw ApiException.badParam("结束日期不能早于开始日期");
            from = first.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            to = last.plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        }
        String keyword = keyword(call);
        final long fromMillis = from;
        final long toMillis = to;
        return page(call, ordered(messages, shopId(call), m -> (status == null || m.status == status)
                && m.createTime >= fromMillis && m.createTime < toMillis
                && (keyword == null || contains(m.phone, keyword) || contains(m.name, keyword))));
    }

    private static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim(), DAY);
        } catch (DateTimeParseException e) {
            throw ApiException.badParam("日期格式不正确: " + text);
        }
    }

    /**
     * POST leaveMessage/save: id, status (0-2, never back to an earlier one), remarks (at most 200
     * characters).
     */
    Object saveMessage(Call call) {
        Message m = own(messages, call);
        int status = call.requireInt("status");
        if (status < 0 || status > 2) throw ApiException.badParam("留言状态不正确: " + status);
        if (status < m.status) throw ApiException.failed("留言状态不能回退");
        String remarks = optional(call, "remarks");
        if (remarks.length() > 200) throw ApiException.badParam("备注不能超过200字");
        m.status = status;
        m.remarks = remarks;
        return Envelope.ok(null, "保存成功");
    }
}
