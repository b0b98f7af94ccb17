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
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the manage tab's reviews screen and the settings tab ask for: customer reviews with the
 * shop's replies (CustomerCommentActivity), the password and the bound phone (ChangePassword-,
 * BindPhoneActivity), the shop's front and environment pictures (ShopEnvironmentActivity),
 * feedback (FeedbackActivity) and the help articles (QuestionsCategory-, QuestionsListActivity).
 * Reviews, FAQ categories and questions are seeded from stub/server/seed-setting.json.
 */
public class SettingApi {
    public static final String SEED = "/stub/server/seed-setting.json";
    /** visitor/sendSmsCode type of the code that confirms a new bound phone (BindPhoneActivity). */
    public static final int SMS_CHANGE_PHONE = 5;
    /** report/add type FeedbackActivity sends. */
    public static final String REPORT_FEEDBACK = "2";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Integer, Review> reviews = new LinkedHashMap<>();
    private final List<Category> categories = new ArrayList<>();
    private final List<Question> questions = new ArrayList<>();
    private final List<Report> reports = new ArrayList<>();

    /** One review of an order; the names follow the app's data.model.Comment. */
    public static class Review {
        public int shopCommentId;
        public int shopId;
        public String buyerImg;
        public String buyerName;
        /** 1 to 5 stars. */
        public int score;
        public String commentText;
        public String commentImg1;
        public String commentImg2;
        public String commentImg3;
        public String createDt;
        public String shopReply;
        public List<GoodsComment> goodsComments;
    }

    public static class GoodsComment {
        public String goodsName;
        public String skuValue;
        /** 0 liked, 1 disliked. */
        public int evaluationStatus;
    }

    /** A help category (data.model.QuestinonCategory); type 2 are the merchant's, 1 the buyer's. */
    public static class Category {
        public int id;
        public int type;
        public String name;
    }

    /** A help article (data.model.Question); content is a JSON array of {type: text|image, content}. */
    public static class Question {
        public int id;
        public transient int categoryId;
        public String title;
        public String publishDt;
        public String content;
        public int isTop;
        public int sortIndex;
    }

    /** A report/add submission, as kept. */
    public static class Report {
        public int userId;
        public String type;
        public String content;
        public String phone;
        public String createDt;
    }

    SettingApi(Store store) {
        this.store = store;
        store.onReset(this::loadSeed);
    }

    private void loadSeed() {
        reviews.clear();
        categories.clear();
        questions.clear();
        reports.clear();
        InputStream in = SettingApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(r).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("comments")) {
                Review c = gson.fromJson(e, Review.class);
                reviews.put(c.shopCommentId, c);
            }
            for (JsonElement e : seed.getAsJsonArray("questionCategories")) {
                categories.add(gson.fromJson(e, Category.class));
            }
            for (JsonElement e : seed.getAsJsonArray("questions")) {
                Question q = gson.fromJson(e, Question.class);
                q.categoryId = e.getAsJsonObject().get("categoryId").getAsInt();
                questions.add(q);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    void register(StoreServer server) {
        server.route("GET", "shop/avgScore", true, this::avgScore);
        server.route("GET", "shop/listComment", true, this::listComment);
        server.route("POST", "shop/replyComment", true, this::replyComment);
        server.route("POST", "user/changePwd", true, this::changePwd);
        server.route("POST", "user/changePhone", true, this::changePhone);
        server.route("POST", "shop/updateShopFaceAndEnv", true, this::updateShopFaceAndEnv);
        server.route("POST", "report/add", true, this::reportAdd);
        server.route("GET", "article/listCategoryByType", true, this::listCategoryByType);
        server.route("GET", "article/listForPage", true, this::listForPage);
    }

    // ---- reviews ----

    private List<Review> reviewsOf(int shopId) {
        List<Review> list = new ArrayList<>();
        for (Review c : reviews.values()) {
            if (c.shopId == shopId) list.add(c);
        }
        return list;
    }

    /** GET shop/avgScore → the mean star score of the shop's reviews, one decimal (0 with none). */
    Object avgScore(Call call) {
        List<Review> list = reviewsOf(call.account.shopId);
        double sum = 0;
        for (Review c : list) sum += c.score;
        double avg = list.isEmpty() ? 0 : Math.round(sum * 10 / list.size()) / 10.0;
        return Envelope.ok(avg, "查询成功");
    }

    /** Which reviews a CustomerCommentActivity tab lists: 1 all, 2 good (4-5 stars), 3 bad (1-2 stars). */
    static boolean matches(int queryType, Review c) {
        switch (queryType) {
            case 1: return true;
            case 2: return c.score >= 4;
            case 3: return c.score <= 2;
            default: throw ApiException.badParam("评价类型不正确: " + queryType);
        }
    }

    /** GET shop/listComment, page.CurrentPage, page.PageSize, queryType → Page of reviews, newest first. */
    Object listComment(Call call) {
        int type = call.intParam("queryType", 1);
        List<Review> list = new ArrayList<>();
        for (Review c : reviewsOf(call.account.shopId)) {
            if (matches(type, c)) list.add(c);
        }
        list.sort(Comparator.comparing((Review c) -> c.createDt).reversed());
        return Page.of(list, call.intParam("page.CurrentPage", 1), call.intParam("page.PageSize", 10));
    }

    /** POST shop/replyComment, form reply + shopCommentId: sets (or replaces) the shop's reply. */
    Object replyComment(Call call) {
        String reply = call.param("reply");
        if (reply == null || reply.trim().isEmpty()) throw ApiException.badParam("请输入你的回复!");
        if (reply.trim().length() > 200) throw ApiException.badParam("回复不能超过200字");
        Review c = reviews.get(call.requireInt("shopCommentId"));
        if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("评价不存在");
        c.shopReply = reply.trim();
        return Envelope.ok(Boolean.TRUE, "回复成功");
    }

    // ---- account ----

    /**
     * POST user/changePwd, form password (MD5 of the current one) + newPassword (MD5): the new one
     * is what logs in from now on; the session ends, as the app sends the user back to log in.
     */
    Object changePwd(Call call) {
        String old = call.requireString("password");
        String next = call.requireString("newPassword");
        Account a = call.account;
        if (!a.password.equalsIgnoreCase(old)) throw ApiException.failed("原密码错误");
        if (next.equalsIgnoreCase(old)) throw ApiException.failed("新密码不能与原密码相同");
        if (!next.matches("[0-9a-fA-F]{32}")) throw ApiException.badParam("新密码格式不正确");
        a.password = next.toLowerCase();
        store.logout(a);
        return Envelope.ok(Boolean.TRUE, "密码修改成功，请重新登录");
    }

    /**
     * POST user/changePhone, form phone (the new one), verifyCode (sent to it with type 5),
     * oldPhone and passWord (MD5): the account logs in with the new phone from now on.
     */
    Object changePhone(Call call) {
        String phone = call.requireString("phone").trim();
        String code = call.requireString("verifyCode").trim();
        String oldPhone = call.requireString("oldPhone").trim();
        String password = call.requireString("passWord");
        Account a = call.account;
        if (!phone.matches("1\\d{10}")) throw ApiException.badParam("请输入正确的手机号码");
        if (!a.phone.equals(oldPhone)) throw ApiException.failed("当前手机号不正确");
        if (!a.password.equalsIgnoreCase(password)) throw ApiException.failed("密码错误");
        if (phone.equals(oldPhone)) throw ApiException.failed("新手机号与当前手机号相同");
        if (store.accountByPhone(phone) != null) throw ApiException.failed("该手机号已被注册");
        if (!store.takeSmsCode(phone, SMS_CHANGE_PHONE, code)) throw ApiException.failed("验证码错误或已失效");
        a.phone = phone;
        return Envelope.ok(Boolean.TRUE, "手机号修改成功");
    }

    // ---- shop pictures ----

    /**
     * POST shop/updateShopFaceAndEnv, form shopFace (one URL) + shopEnv (up to 3 URLs, comma
     * separated): replaces the shop's front and environment pictures; shopQuery shows them next.
     */
    Object updateShopFaceAndEnv(Call call) {
        String face = call.param("shopFace");
        String env = call.param("shopEnv");
        if (face == null || face.trim().isEmpty()) throw ApiException.badParam("请上传门头照");
        List<String> envs = new ArrayList<>();
        if (env != null) {
            for (String s : env.split(",")) {
                if (!s.trim().isEmpty()) envs.add(s.trim());
            }
        }
        if (envs.size() > 3) throw ApiException.badParam("环境照最多上传3张");
        Shop shop = ShopApi.shopOf(store, call);
        shop.shopFace = face.trim();
        shop.shopEnv = String.join(",", envs);
        return Envelope.ok(Boolean.TRUE, "保存成功");
    }

    // ---- feedback ----

    /** POST report/add, form type + content + phone (optional): keeps the submission. */
    Object reportAdd(Call call) {
        String type = call.requireString("type");
        String content = call.param("content");
        String phone = call.param("phone");
        if (content == null || content.trim().isEmpty()) throw ApiException.badParam("请输入反馈内容");
        if (content.length() > 140) throw ApiException.badParam("反馈内容不能超过140字");
        if (phone != null && !phone.trim().isEmpty() && !phone.trim().matches("1\\d{10}")) {
            throw ApiException.badParam("请输入正确的手机号码");
        }
        Report r = new Report();
        r.userId = call.account.userId;
        r.type = type;
        r.content = content.trim();
        r.phone = phone == null || phone.trim().isEmpty() ? null : phone.trim();
        r.createDt = LocalDateTime.now().format(TIME);
        reports.add(r);
        return Envelope.ok(Boolean.TRUE, "提交成功，感谢您的反馈");
    }

    // ---- help ----

    /** GET article/listCategoryByType?id=type → the categories of that type. */
    Object listCategoryByType(Call call) {
        int type = call.requireInt("id");
        List<Category> list = new ArrayList<>();
        for (Category c : categories) {
            if (c.type == type) list.add(c);
        }
        return Envelope.ok(list, "查询成功");
    }

    /**
     * GET article/listForPage, page.currentPage, page.pageSize, categoryId and/or title (a part of
     * the title, the customer-service search) → Page of questions, pinned first.
     */
    Object listForPage(Call call) {
        String title = call.param("title");
        if (call.param("categoryId") == null && title == null) throw ApiException.badParam("缺少参数 categoryId");
        int categoryId = call.intParam("categoryId", -1);
        List<Question> list = new ArrayList<>();
        for (Question q : questions) {
            if ((categoryId < 0 || q.categoryId == categoryId) && (title == null || q.title.contains(title))) list.add(q);
        }
        list.sort(Comparator.comparingInt((Question q) -> -q.isTop).thenComparingInt(q -> q.sortIndex));
        return Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10));
    }

    // ---- state access for tests ----

    /** The shop's reply to the review, or null when there is no such review. */
    public String reply(int shopCommentId) {
        synchronized (store) {
            Review c = reviews.get(shopCommentId);
            return c == null ? null : c.shopReply;
        }
    }

    /** report/add submissions so far, oldest first. */
    public List<Report> reports() {
        synchronized (store) {
            return new ArrayList<>(reports);
        }
    }
}
