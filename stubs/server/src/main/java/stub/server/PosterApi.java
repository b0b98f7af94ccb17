// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The poster module's endpoints (com.pritera.poster.data.net.StoreService): the advertisement of
 * the poster home, the template categories (type 1 poster templates, 2 publicity posters, 3
 * product templates), templates paged by category and search key, a template's detail (which
 * counts a view) and its use count, product posters with their pictures, picture uploads and
 * template feedback. The pictures the seed names are solid PNGs drawn on request
 * (poster/image?name=...); uploads are served back as poster/upload?id=n. State is reloaded from
 * stub/server/seed-poster.json on every reset.
 */
public class PosterApi {
    public static final String SEED = "/stub/server/seed-poster.json";
    public static final int TYPE_TEMPLATE = 1;
    public static final int TYPE_PUBLICITY = 2;
    public static final int TYPE_PRODUCT = 3;
    static final int MAX_FEEDBACK_IMAGES = 3;
    private static final String BASE = "{base}";
    private static final DateTimeFormatter SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Map<Store, PosterApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Gson gson = new Gson();
    private final List<JsonObject> advertisements = new ArrayList<>();
    private final List<Category> categories = new ArrayList<>();
    private final Map<String, Template> templates = new LinkedHashMap<>();
    private final Map<Integer, ProductPoster> productPosters = new LinkedHashMap<>();
    private final Map<String, ImageSpec> images = new LinkedHashMap<>();
    private final Map<String, byte[]> drawn = new LinkedHashMap<>();
    /** Uploaded pictures; the one at index i is served as poster/upload?id=i+1. */
    private final List<byte[]> uploads = new ArrayList<>();
    private final List<Feedback> feedbacks = new ArrayList<>();

    /** data.model.PosterCategory. */
    static class Category {
        String categoryId;
        String name;
        int parentId;
        int type;
        int sortIndex;
        String imageUrl;
    }

    /** A template: the row fields of PosterList and the layers of PosterDetails. */
    static class Template {
        String id;
        int categoryId;
        String title;
        double width;
        double height;
        String bgImgUrl;
        String previewImgUrl;
        String publishDt;
        boolean published;
        int sortIndex;
        int useCount;
        int viewCount;
        JsonArray posterTplText;
        JsonArray posterTplImgList;
    }

    /** data.model.ListProductPosterForPage (productImageList of {imgName, imgUrl}). */
    static class ProductPoster {
        int id;
        int categoryId;
        String name;
        String shortName;
        String brand;
        String details;
        String info;
        int sortIndex;
        boolean publishFlag;
        JsonArray productImageList;
    }

    static class ImageSpec {
        int width;
        int height;
        String color;
    }

    /** One piece of template feedback (data.model.AddTplFeedBack) as received. */
    public static class Feedback {
        public int shopId;
        public int feedBackType;
        public String title;
        public String content;
        public String userPhone;
        public List<String> imageUrl = new ArrayList<>();
        public String systemType;
        public String systemVersion;
        public String createDt;
    }

    PosterApi(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
        store.onReset(this::load);
    }

    /** The poster state kept beside this store (for tests). */
    public static PosterApi of(Store store) {
        return BY_STORE.get(store);
    }

    void register(StoreServer server) {
        server.route("GET", "tools/posterTplCategoryList/posterAdvertisement77", true, call -> absolute(call, advertisements));
        server.route("GET", "tools/posterTplCategoryList/posterTpl77", true, call -> categoriesOf(call, TYPE_TEMPLATE));
        server.route("GET", "tools/posterTplCategoryList/publicityPoster77", true, call -> categoriesOf(call, TYPE_PUBLICITY));
        server.route("GET", "productPoster/productCategoryList/productCategory77", true, call -> categoriesOf(call, TYPE_PRODUCT));
        server.route("GET", "tools/listPosterTplForPage", true, this::listTemplates);
        server.route("GET", "tools/recommendPosterTplList", true, this::recommendTemplates);
        server.route("GET", "tools/posterTplDetail", true, this::templateDetail);
        server.route("GET", "tools/increaseUseCount", true, this::increaseUseCount);
        server.route("GET", "productPoster/listProductPosterForPage", true, this::listProductPosters);
        server.route("GET", "productPoster/productPosterDetail", true, this::productPosterDetail);
        server.route("POST", "tools/uploadImage", true, this::uploadImage);
        server.route("POST", "tools/addTplFeedBack", true, this::addFeedback);
        server.rawRoute("GET", "poster/image", this::image);
        server.rawRoute("GET", "poster/upload", this::upload);
    }

    // ---- state ----

    private void load() {
        advertisements.clear();
        categories.clear();
        templates.clear();
        productPosters.clear();
        images.clear();
        drawn.clear();
        uploads.clear();
        feedbacks.clear();
        JsonObject seed;
        try (InputStream in = PosterApi.class.getResourceAsStream(SEED)) {
            if (in == null) throw new IllegalStateException("not on the class path: " + SEED);
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                seed = new JsonParser().parse(r).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
        for (JsonElement e : seed.getAsJsonArray("advertisements")) advertisements.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.add(gson.fromJson(e, Category.class));
        for (JsonElement e : seed.getAsJsonArray("templates")) {
            Template t = gson.fromJson(e, Template.class);
            templates.put(t.id, t);
        }
        for (JsonElement e : seed.getAsJsonArray("productPosters")) {
            ProductPoster p = gson.fromJson(e, ProductPoster.class);
            productPosters.put(p.id, p);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            images.put(e.getKey(), gson.fromJson(e.getValue(), ImageSpec.class));
        }
    }

    // ---- categories and templates ----

    private Object categoriesOf(Call call, int type) {
        List<Category> out = new ArrayList<>();
        for (Category c : categories) {
            if (c.type == type) out.add(c);
        }
        out.sort(Comparator.comparingInt(c -> c.sortIndex));
        return absolute(call, out);
    }

    private Category category(String categoryId) {
        for (Category c : categories) {
            if (c.categoryId.equals(categoryId)) return c;
        }
        return null;
    }

    /**
     * GET tools/listPosterTplForPage?searchKey&categoryId&currentPage&pageSize&publishFlag: the
     * templates of a category (all categories when none is given) whose title holds the search key;
     * publishFlag 1 keeps the published ones only. Ordered by the category's sort order.
     */
    private Object listTemplates(Call call) {
        String categoryId = call.param("categoryId");
        String searchKey = call.param("searchKey");
        boolean publishedOnly = call.intParam("publishFlag", 0) == 1;
        if (categoryId != null && !categoryId.isEmpty() && category(categoryId) == null) {
            throw ApiException.failed("模板分类不存在");
        }
        List<Template> matching = new ArrayList<>();
        for (Template t : templates.values()) {
            if (categoryId != null && !categoryId.isEmpty() && !String.valueOf(t.categoryId).equals(categoryId)) continue;
            if (searchKey != null && !searchKey.trim().isEmpty() && !t.title.contains(searchKey.trim())) continue;
            if (publishedOnly && !t.published) continue;
            matching.add(t);
        }
        matching.sort(Comparator.comparingInt((Template t) -> t.sortIndex).thenComparing(t -> t.id));
        Page<Template> cut = Page.of(matching, call.intParam("currentPage", 1), call.intParam("pageSize", 10));
        return absolute(call, page(cut, rows(cut.data)));
    }

    /** GET tools/recommendPosterTplList: the ten published templates used most. */
    private Object recommendTemplates(Call call) {
        List<Template> published = new ArrayList<>();
        for (Template t : templates.values()) {
            if (t.published) published.add(t);
        }
        published.sort(Comparator.comparingInt((Template t) -> -t.useCount).thenComparing(t -> t.id));
        Page<Template> cut = Page.of(published, 1, 10);
        return absolute(call, page(cut, rows(cut.data)));
    }

    private static List<Map<String, Object>> rows(List<Template> list) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Template t : list) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", t.id);
            row.put("categoryId", t.categoryId);
            row.put("width", t.width);
            row.put("height", t.height);
            row.put("previewImgUrl", t.previewImgUrl);
            row.put("title", t.title);
            row.put("publishDt", t.publishDt);
            row.put("viewCount", t.viewCount);
            row.put("useCount", t.useCount);
            out.add(row);
        }
        return out;
    }

    private static <T> Page<T> page(Page<?> cut, List<T> data) {
        Page<T> p = new Page<>();
        p.data = data;
        p.totalCount = cut.totalCount;
        p.totalPage = cut.totalPage;
        return p;
    }

    private Template template(Call call) {
        Template t = templates.get(call.requireString("id"));
        if (t == null || !t.published) throw ApiException.failed("模板不存在");
        return t;
    }

    /** GET tools/posterTplDetail?id → data.model.PosterDetails; each call counts a view. */
    private Object templateDetail(Call call) {
        Template t = template(call);
        t.viewCount++;
        JsonObject detail = new JsonObject();
        detail.addProperty("id", t.id);
        detail.addProperty("title", t.title);
        detail.addProperty("categoryId", t.categoryId);
        detail.addProperty("width", t.width);
        detail.addProperty("height", t.height);
        detail.addProperty("bgImgUrl", t.bgImgUrl);
        detail.addProperty("publishDt", t.publishDt);
        detail.addProperty("previewImgUrl", t.previewImgUrl);
        detail.add("posterTplText", t.posterTplText.deepCopy());
        detail.add("posterTplImgList", t.posterTplImgList.deepCopy());
        return absolute(call, detail);
    }

    /** GET tools/increaseUseCount?id: one more use of the template (an editor opened on it) → the new count. */
    private Object increaseUseCount(Call call) {
        Template t = template(call);
        t.useCount++;
        return t.useCount;
    }

    // ---- product posters ----

    /** GET productPoster/listProductPosterForPage?categoryId&currentPage&pageSize: published posters of a product category. */
    private Object listProductPosters(Call call) {
        int categoryId = call.requireInt("categoryId");
        Category c = category(String.valueOf(categoryId));
        if (c == null || c.type != TYPE_PRODUCT) throw ApiException.failed("商品分类不存在");
        List<ProductPoster> matching = new ArrayList<>();
        for (ProductPoster p : productPosters.values()) {
            if (p.categoryId == categoryId && p.publishFlag) matching.add(p);
        }
        matching.sort(Comparator.comparingInt(p -> p.sortIndex));
        return absolute(call, Page.of(matching, call.intParam("currentPage", 1), call.intParam("pageSize", 10)));
    }

    /** GET productPoster/productPosterDetail?id → data.model.ProductPosterDetail (picture URLs only). */
    private Object productPosterDetail(Call call) {
        ProductPoster p = productPosters.get(call.requireInt("id"));
        if (p == null || !p.publishFlag) throw ApiException.failed("商品海报不存在");
        JsonObject detail = gson.toJsonTree(p).getAsJsonObject();
        JsonArray urls = new JsonArray();
        for (JsonElement e : p.productImageList) urls.add(e.getAsJsonObject().get("imgUrl"));
        detail.add("productImageList", urls);
        return absolute(call, detail);
    }

    // ---- uploads and feedback ----

    /** POST tools/uploadImage, multipart part "file" (a picture) → the URL it is served under. */
    private Object uploadImage(Call call) {
        EntranceApi.Part file = EntranceApi.Part.parse(call.header("Content-Type"), call.rawBody).get("file");
        if (file == null || file.bytes.length == 0) throw ApiException.badParam("请选择要上传的图片");
        if (contentTypeOf(file.bytes) == null) throw ApiException.failed("只能上传图片文件");
        uploads.add(file.bytes);
        return Envelope.ok(baseOf(call) + "poster/upload?id=" + uploads.size(), "上传成功");
    }

    /**
     * POST tools/addTplFeedBack, JSON body data.model.AddTplFeedBack: the text is required, and at
     * most three pictures, each one uploaded through tools/uploadImage.
     */
    private Object addFeedback(Call call) {
        Feedback f;
        try {
            f = gson.fromJson(call.body, Feedback.class);
        } catch (JsonParseException e) {
            throw ApiException.badParam("请求内容有误");
        }
        if (f == null || f.content == null || f.content.trim().isEmpty()) throw ApiException.badParam("内容不能为空");
        if (f.imageUrl == null) f.imageUrl = new ArrayList<>();
        if (f.imageUrl.size() > MAX_FEEDBACK_IMAGES) throw ApiException.badParam("最多上传" + MAX_FEEDBACK_IMAGES + "张图片");
        for (String url : f.imageUrl) {
            if (uploadOf(url) == null) throw ApiException.badParam("图片未上传: " + url);
        }
        f.shopId = call.account.shopId;
        f.content = f.content.trim();
        f.createDt = LocalDateTime.now().format(SECONDS);
        feedbacks.add(f);
        return Envelope.ok(null, "感谢您的反馈");
    }

    // ---- pictures ----

    /** GET poster/image?name → the seed picture, a solid PNG of its size and colour. */
    private Object image(Call call) {
        byte[] png = image(call.requireString("name"));
        if (png == null) throw ApiException.badParam("图片不存在");
        return new Raw("image/png", png);
    }

    /** GET poster/upload?id → the uploaded bytes. */
    private Object upload(Call call) {
        byte[] b = uploadById(call.requireString("id"));
        if (b == null) throw ApiException.badParam("图片不存在");
        return new Raw(contentTypeOf(b), b);
    }

    private byte[] uploadById(String id) {
        try {
            int n = Integer.parseInt(id.trim());
            return n < 1 || n > uploads.size() ? null : uploads.get(n - 1);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The upload a URL of this server's poster/upload names, or null. */
    private byte[] uploadOf(String url) {
        int q = url == null ? -1 : url.indexOf("/poster/upload?id=");
        return q < 0 ? null : uploadById(url.substring(q + "/poster/upload?id=".length()));
    }

    private static String contentTypeOf(byte[] b) {
        if (b.length >= 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 && (b[2] & 0xff) == 0xff) return "image/jpeg";
        if (b.length >= 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
        if (b.length >= 4 && b[0] == 'G' && b[1] == 'I' && b[2] == 'F' && b[3] == '8') return "image/gif";
        if (b.length >= 2 && b[0] == 'B' && b[1] == 'M') return "image/bmp";
        return null;
    }

    // ---- base URL ----

    private static String baseOf(Call call) {
        String host = call.header("Host");
        return "http://" + (host == null ? "127.0.0.1" : host) + "/";
    }

    /** The answer as JSON, with the seed's "{base}" picture URLs made absolute for this server. */
    private JsonElement absolute(Call call, Object result) {
        return absolute(gson.toJsonTree(result), baseOf(call));
    }

    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith(BASE)) {
            return new JsonPrimitive(base + e.getAsString().substring(BASE.length()));
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(absolute(item, base));
            return out;
        }
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                out.add(entry.getKey(), absolute(entry.getValue(), base));
            }
            return out;
        }
        return e;
    }

    // ---- for tests ----

    /** The template's use count, or -1 when there is no such template. */
    public int useCount(String templateId) {
        synchronized (store) {
            Template t = templates.get(templateId);
            return t == null ? -1 : t.useCount;
        }
    }

    /** The feedback received since the last reset, oldest first. */
    public List<Feedback> feedbacks() {
        synchronized (store) {
            return new ArrayList<>(feedbacks);
        }
    }

    /** The bytes served for an uploaded picture's URL, or null. */
    public byte[] uploaded(String url) {
        synchronized (store) {
            return uploadOf(url);
        }
    }

    /** The PNG served as poster/image?name=name, or null when the seed names no such picture. */
    public byte[] image(String name) {
        synchronized (store) {
            byte[] png = drawn.get(name);
            if (png != null) return png;
            ImageSpec spec = images.get(name);
            if (spec == null) return null;
            BufferedImage img = new BufferedImage(spec.width, spec.height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(spec.color));
            g.fillRect(0, 0, spec.width, spec.height);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            png = out.toByteArray();
            drawn.put(name, png);
            return png;
        }
    }
}
