// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

/**
 * Goods of the logged-in merchant's shop: the two-level category tree, the goods with their SKUs,
 * pictures and details, the shop's attributes (规格) and the platform goods library a shop copies
 * goods from. State is kept here and loaded from stub/server/seed-goods.json on every reset.
 * Goods status: 1 on the shelf (上架), 0 off the shelf (下架).
 */
public class GoodsApi {
    public static final String SEED = "/stub/server/seed-goods.json";
    private static final Map<Store, GoodsApi> BY_STORE = new WeakHashMap<>();

    private final Store store;
    private final Gson gson = new Gson();
    private final Map<Integer, Cat> categories = new LinkedHashMap<>();
    private final Map<Integer, Item> goods = new LinkedHashMap<>();
    private final Map<Integer, Attr> attrs = new LinkedHashMap<>();
    private final List<Source> sources = new ArrayList<>();
    private final Map<Integer, Cat> libCategories = new LinkedHashMap<>();
    private final Map<Integer, LibItem> libGoods = new LinkedHashMap<>();
    private int nextId;

    GoodsApi(Store store) {
        this.store = store;
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
        store.onReset(this::load);
    }

    /** The goods state kept beside this store (for tests). */
    public static GoodsApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    void register(StoreServer server) {
        server.route("GET", "goodsCategory/listChild", true, this::categoryTree);
        server.route("GET", "goodsCategory/getCategoryGoodsSize", true, this::categoryTree);
        server.route("POST", "goodsCategory/save", true, this::saveCategory);
        server.route("POST", "goodsCategory/update", true, this::updateCategory);
        server.route("POST", "goodsCategory/deleteCategory", true, this::deleteCategory);
        server.route("POST", "goodsCategory/exchangeIndex", true, this::exchangeIndex);
        server.route("GET", "goods/listAll", true, call -> listAll(call, call.intParam("status", -1)));
        server.route("GET", "group/addGoodsList", true, call -> listAll(call, 1));
        server.route("GET", "goods/detail", true, this::detail);
        server.route("POST", "goods/add", true, call -> saveGoods(call, null));
        server.route("POST", "goods/update", true, call -> saveGoods(call, ownGoods(call, call.requireInt("id"))));
        server.route("POST", "goods/downGoods", true, this::downGoods);
        server.route("POST", "goods/delete", true, this::delete);
        server.route("POST", "goods/batchDeleteGoods", true, this::batchDelete);
        server.route("POST", "goods/batchUpGoodsForApp", true, call -> batchShelve(call, 1));
        server.route("POST", "goods/batchDownGoodsForApp", true, call -> batchShelve(call, 0));
        server.route("POST", "goods/sortGoodsIndex", true, this::sortGoodsIndex);
        server.route("GET", "goods/getAttrs", true, this::getAttrs);
        server.route("POST", "goods/addAttr", true, this::addAttr);
        server.route("POST", "goods/deleteAttr", true, this::deleteAttr);
        server.route("POST", "goods/addAttrValues", true, this::addAttrValue);
        server.route("POST", "goods/deleteAttrValue", true, this::deleteAttrValue);
        server.route("GET", "goodsCategory/listSource", true, call -> Envelope.ok(sources, "查询成功"));
        server.route("GET", "goodsCategory/categoryLibListChild", true, this::libCategoryTree);
        server.route("GET", "goods/listGoodsLib", true, this::listGoodsLib);
        server.route("POST", "goods/batchAddFromlibForApp", true, this::batchAddFromLib);
    }

    private void load() {
        categories.clear();
        goods.clear();
        attrs.clear();
        sources.clear();
        libCategories.clear();
        libGoods.clear();
        JsonObject seed = readSeed();
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            Cat c = gson.fromJson(e, Cat.class);
            categories.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("goods")) {
            Item g = gson.fromJson(e, Item.class);
            if (g.skus == null) g.skus = new ArrayList<>();
            if (g.goodsImgs == null) g.goodsImgs = new ArrayList<>();
            if (g.goodsImgs.isEmpty() && g.imageUrl != null) g.goodsImgs.add(new Img(g.imageUrl));
            g.sortIndex = g.id;
            g.createDt = g.updateDt = System.currentTimeMillis();
            goods.put(g.id, g);
        }
        for (JsonElement e : seed.getAsJsonArray("attrs")) {
            Attr a = gson.fromJson(e, Attr.class);
            for (AttrValue v : a.attrValues) v.fill(a);
            attrs.put(a.id, a);
        }
        for (JsonElement e : seed.getAsJsonArray("sources")) {
            sources.add(gson.fromJson(e, Source.class));
        }
        for (JsonElement e : seed.getAsJsonArray("libCategories")) {
            Cat c = gson.fromJson(e, Cat.class);
            libCategories.put(c.id, c);
        }
        for (JsonElement e : seed.getAsJsonArray("libGoods")) {
            LibItem g = gson.fromJson(e, LibItem.class);
            g.libId = g.id;
            libGoods.put(g.id, g);
        }
        // ids of the seed stay below 10000; new records of any kind count on from there
        nextId = 10000;
    }

    private static JsonObject readSeed() {
        InputStream in = GoodsApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    // ---- state access for tests ----

    /** The goods item with this id, or null when there is none (or it was deleted). */
    public Item goods(int id) {
        synchronized (store) {
            return goods.get(id);
        }
    }

    /** The shop's goods named goodsName, or null. */
    public Item goodsNamed(String goodsName) {
        synchronized (store) {
            for (Item g : goods.values()) {
                if (g.goodsName.equals(goodsName)) return g;
            }
            return null;
        }
    }

    /** The category (or sub-category) with this id, or null. */
    public Cat category(int id) {
        synchronized (store) {
            return categories.get(id);
        }
    }

    public Attr attr(int id) {
        synchronized (store) {
            return attrs.get(id);
        }
    }

    /** Number of goods in the store (all shops). */
    public int goodsCount() {
        synchronized (store) {
            return goods.size();
        }
    }

    /** Number of the shop's goods on the shelf. */
    public int onShelf(int shopId) {
        synchronized (store) {
            int n = 0;
            for (Item g : goods.values()) {
                if (g.shopId == shopId && g.status == 1) n++;
            }
            return n;
        }
    }

    // ---- categories ----

    private Cat ownCategory(Call call, int id) {
        Cat c = categories.get(id);
        if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("分类不存在");
        return c;
    }

    /** Goods counted in a category: a top category counts the goods of its sub-categories too. */
    private int goodsSize(Cat c) {
        int n = 0;
        for (Item g : goods.values()) {
            if (g.shopId == c.shopId && (c.parentId == null ? g.categoryId1 == c.id : g.categoryId2 == c.id)) n++;
        }
        return n;
    }

    private List<Cat> tree(Map<Integer, Cat> all, Predicate<Cat> which, boolean counted) {
        List<Cat> tops = new ArrayList<>();
        for (Cat c : all.values()) {
            if (c.parentId == null && which.test(c)) tops.add(c.copy(counted ? goodsSize(c) : 0));
        }
        tops.sort(Cat.ORDER);
        for (Cat top : tops) {
            for (Cat c : all.values()) {
                if (top.id == (c.parentId == null ? -1 : c.parentId)) top.childs.add(c.copy(counted ? goodsSize(c) : 0));
            }
            top.childs.sort(Cat.ORDER);
        }
        return tops;
    }

    /**
     * GET goodsCategory/listChild and goodsCategory/getCategoryGoodsSize → the shop's top categories
     * in sort order, each with its sub-categories (childs, never null) and its goods count (goodsSize).
     */
    Object categoryTree(Call call) {
        int shopId = call.account.shopId;
        return Envelope.ok(tree(categories, c -> c.shopId == shopId, true), "查询成功");
    }

    private void checkName(Call call, String name, Integer parentId, int exceptId, String emptyMessage) {
        if (name == null || name.trim().isEmpty()) throw ApiException.badParam(emptyMessage);
        for (Cat c : categories.values()) {
            if (c.shopId == call.account.shopId && c.id != exceptId && c.categoryName.equals(name.trim())
                    && (c.parentId == null ? parentId == null : c.parentId.equals(parentId))) {
                throw ApiException.failed("分类「" + name.trim() + "」已存在");
            }
        }
    }

    /** POST goodsCategory/save, form categoryName, sortIndex and, for a sub-category, parentId (a top category). */
    Object saveCategory(Call call) {
        String parent = call.param("parentId");
        Integer parentId = parent == null || parent.isEmpty() ? null : call.requireInt("parentId");
        if (parentId != null && ownCategory(call, parentId).parentId != null) {
            throw ApiException.failed("子分类下不能再建分类");
        }
        String name = call.param("categoryName");
        checkName(call, name, parentId, -1, parentId == null ? "请输入分类名称" : "请输入子分类名称");
        Cat c = new Cat();
        c.id = nextId++;
        c.shopId = call.account.shopId;
        c.parentId = parentId;
        c.categoryName = name.trim();
        c.sortIndex = call.intParam("sortIndex", 0);
        categories.put(c.id, c);
        return Envelope.ok(c.id, "保存成功");
    }

    /** POST goodsCategory/update, form id and categoryName: renames a category. */
    Object updateCategory(Call call) {
        Cat c = ownCategory(call, call.requireInt("id"));
        String name = call.param("categoryName");
        checkName(call, name, c.parentId, c.id, "请输入分类名称");
        c.categoryName = name.trim();
        return Envelope.ok(c.id, "修改成功");
    }

    /**
     * POST goodsCategory/deleteCategory, form id. A category holding goods is refused; a top
     * category takes its (then empty) sub-categories with it.
     */
    Object deleteCategory(Call call) {
        Cat c = ownCategory(call, call.requireInt("id"));
        if (goodsSize(c) > 0) {
            throw ApiException.failed(c.parentId == null ? "该分类下已有商品,不能进行删除!" : "该子分类下已有商品,不能进行删除!");
        }
        categories.values().removeIf(x -> x.id == c.id || (x.parentId != null && x.parentId == c.id));
        return Envelope.ok(c.id, "删除成功");
    }

    /**
     * POST goodsCategory/exchangeIndex, form id1, id2, sortIndex1, sortIndex2: swaps the places of two
     * categories under the same parent (id1 takes sortIndex2 and id2 takes sortIndex1).
     */
    Object exchangeIndex(Call call) {
        Cat a = ownCategory(call, call.requireInt("id1"));
        Cat b = ownCategory(call, call.requireInt("id2"));
        if (a.parentId == null ? b.parentId != null : !a.parentId.equals(b.parentId)) {
            throw ApiException.failed("只能在同一级分类中排序");
        }
        int indexA = call.requireInt("sortIndex1");
        int indexB = call.requireInt("sortIndex2");
        a.sortIndex = indexB;
        b.sortIndex = indexA;
        return Envelope.ok(a.id, "排序成功");
    }

    // ---- goods ----

    private Item ownGoods(Call call, int id) {
        Item g = goods.get(id);
        if (g == null || g.shopId != call.account.shopId) throw ApiException.failed("商品不存在");
        return g;
    }

    private List<Item> shopGoods(int shopId) {
        List<Item> list = new ArrayList<>();
        for (Item g : goods.values()) {
            if (g.shopId == shopId) list.add(g);
        }
        list.sort(Comparator.comparingInt((Item g) -> g.sortIndex).thenComparingInt(g -> g.id));
        return list;
    }

    /**
     * GET goods/listAll?page.currentPage&page.pageSize and any of categoryId1 (top category),
     * categoryId2 (sub-category), status (1 on, 0 off the shelf), stockNum (stock at most this,
     * the 库存不足 list) → Page of goods. GET group/addGoodsList (the group-buy goods picker) is the
     * same list of the goods on the shelf.
     */
    Object listAll(Call call, int status) {
        int cat1 = call.intParam("categoryId1", -1);
        int cat2 = call.intParam("categoryId2", -1);
        String stock = call.param("stockNum");
        List<Item> hits = new ArrayList<>();
        for (Item g : shopGoods(call.account.shopId)) {
            if (cat1 != -1 && g.categoryId1 != cat1) continue;
            if (cat2 != -1 && g.categoryId2 != cat2) continue;
            if (status != -1 && g.status != status) continue;
            if (stock != null && !stock.isEmpty() && g.goodsStock > call.intParam("stockNum", 0)) continue;
            hits.add(g);
        }
        return Envelope.ok(Page.of(hits, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** GET goods/detail?id → the goods item with skus, attrJson, goodsImgs and detail. */
    Object detail(Call call) {
        return Envelope.ok(ownGoods(call, call.requireInt("id")), "查询成功");
    }

    private <T> List<T> parseList(String json, TypeToken<List<T>> type, String what) {
        if (json == null || json.trim().isEmpty()) return new ArrayList<>();
        try {
            List<T> list = gson.fromJson(json, type.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (JsonSyntaxException | IllegalStateException e) {
            throw ApiException.badParam(what + "格式不正确");
        }
    }

    private static double parsePrice(String raw) {
        try {
            return Double.parseDouble(raw.trim());
        } catch (RuntimeException e) {
            throw ApiException.badParam("请输入正确的商品价格");
        }
    }

    /**
     * POST goods/add (g null) and goods/update (g the item, form id): goodsName, price, goodsStock,
     * categoryId1 and imageUrl are required; categoryId2 (-1 for none) must be a sub-category of
     * categoryId1. skusJson (the app's GoodsSku list) replaces the SKUs, and with SKUs the stock is
     * their sum; skusTitleJson is kept as attrJson, imageJson (GoodsImage list) as goodsImgs.
     */
    Object saveGoods(Call call, Item g) {
        String name = call.param("goodsName");
        if (name == null || name.trim().isEmpty()) throw ApiException.badParam("请输入商品名称");
        String price = call.param("price");
        if (price == null || price.isEmpty()) throw ApiException.badParam("请输入商品价格");
        String stock = call.param("goodsStock");
        if (stock == null || stock.isEmpty()) throw ApiException.badParam("请输入商品库存");
        int cat1 = call.intParam("categoryId1", -1);
        int cat2 = call.intParam("categoryId2", -1);
        Cat top = categories.get(cat1);
        if (top == null || top.shopId != call.account.shopId || top.parentId != null) {
            throw ApiException.badParam("请选择一个商品分类");
        }
        if (cat2 > 0) {
            Cat child = categories.get(cat2);
            if (child == null || child.parentId == null || child.parentId != cat1) throw ApiException.badParam("子分类不属于所选分类");
        }
        List<Img> images = new ArrayList<>();
        for (Img i : parseList(call.param("imageJson"), new TypeToken<List<Img>>() {}, "商品图片")) {
            if (i.imgUrl != null && !i.imgUrl.isEmpty()) images.add(new Img(i.imgUrl));
        }
        String imageUrl = call.param("imageUrl");
        if ((imageUrl == null || imageUrl.isEmpty()) && images.isEmpty()) throw ApiException.badParam("请添加商品图片");
        List<Sku> skus = parseList(call.param("skusJson"), new TypeToken<List<Sku>>() {}, "商品型号");
        double priceValue = parsePrice(price);
        int stockValue = call.requireInt("goodsStock");
        if (priceValue < 0) throw ApiException.badParam("请输入正确的商品价格");
        if (stockValue < 0) throw ApiException.badParam("请输入正确的商品库存");
        for (Sku s : skus) {
            if (s.price < 0 || s.skuStock < 0) throw ApiException.badParam("型号的价格或库存不正确");
        }

        boolean adding = g == null;
        if (adding) {
            g = new Item();
            g.id = nextId++;
            g.shopId = call.account.shopId;
            g.createDt = System.currentTimeMillis();
            g.sortIndex = g.id;
        }
        g.goodsName = name.trim();
        g.brandName = call.param("brandName");
        g.price = priceValue;
        g.goodsSalenum = call.intParam("goodsSalenum", g.goodsSalenum);
        g.status = call.intParam("status", 1) == 0 ? 0 : 1;
        g.categoryId1 = cat1;
        g.categoryId2 = cat2 > 0 ? cat2 : -1;
        g.detail = call.param("detail");
        g.goodsCode = call.param("goodsCode");
        g.goodsImgs = images;
        g.imageUrl = imageUrl != null && !imageUrl.isEmpty() ? imageUrl : images.get(0).imgUrl;
        if (g.goodsImgs.isEmpty()) g.goodsImgs.add(new Img(g.imageUrl));
        for (Img i : g.goodsImgs) {
            i.id = nextId++;
            i.goodsId = g.id;
        }
        String title = call.param("skusTitleJson");
        g.attrJson = skus.isEmpty() ? null : title;
        g.skus = new ArrayList<>();
        int stockSum = 0;
        for (Sku s : skus) {
            if (s.id == null) s.id = nextId++;
            if (s.attrValues == null) s.attrValues = new ArrayList<>();
            g.skus.add(s);
            stockSum += s.skuStock;
        }
        g.goodsStock = skus.isEmpty() ? stockValue : stockSum;
        g.updateDt = System.currentTimeMillis();
        goods.put(g.id, g);
        return Envelope.ok(g.id, adding ? "添加成功" : "修改成功");
    }

    /** POST goods/downGoods, form id: takes an item off the shelf, or puts an item that is off back on. */
    Object downGoods(Call call) {
        Item g = ownGoods(call, call.requireInt("id"));
        g.status = g.status == 1 ? 0 : 1;
        g.updateDt = System.currentTimeMillis();
        return Envelope.ok(g.id, g.status == 0 ? "下架成功" : "上架成功");
    }

    /** POST goods/delete, form id. */
    Object delete(Call call) {
        Item g = ownGoods(call, call.requireInt("id"));
        goods.remove(g.id);
        return Envelope.ok(g.id, "删除成功");
    }

    /** Own goods of a comma-separated id list ("5,9," as the app sends it); an unknown id refuses all. */
    private List<Item> ownGoodsList(Call call, String ids) {
        List<Item> list = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                if (id.trim().isEmpty()) continue;
                try {
                    list.add(ownGoods(call, Integer.parseInt(id.trim())));
                } catch (NumberFormatException e) {
                    throw ApiException.badParam("商品编号不正确: " + id);
                }
            }
        }
        if (list.isEmpty()) throw ApiException.badParam("请选择商品");
        return list;
    }

    /** POST goods/batchDeleteGoods, form ids ("5,9,"). */
    Object batchDelete(Call call) {
        List<Item> list = ownGoodsList(call, call.param("ids"));
        for (Item g : list) goods.remove(g.id);
        return Envelope.ok(list.size(), "删除成功");
    }

    /**
     * POST goods/batchUpGoodsForApp (status 1) and goods/batchDownGoodsForApp (status 0), JSON body
     * {goodsList: [{id, goodsName, imageUrl}]}: puts the listed goods on or off the shelf.
     */
    Object batchShelve(Call call, int status) {
        BatchChange body;
        try {
            body = gson.fromJson(call.body, BatchChange.class);
        } catch (JsonSyntaxException e) {
            throw ApiException.badParam("请求格式不正确");
        }
        StringBuilder ids = new StringBuilder();
        if (body != null && body.goodsList != null) {
            for (BatchChange.Entry e : body.goodsList) ids.append(e.id).append(',');
        }
        List<Item> list = ownGoodsList(call, ids.toString());
        for (Item g : list) {
            g.status = status;
            g.updateDt = System.currentTimeMillis();
        }
        return Envelope.ok(list.size(), status == 1 ? "上架成功" : "下架成功");
    }

    /**
     * POST goods/sortGoodsIndex, form goodsVos[i].goodsId and goodsVos[i].sortIndex (i from 0) and
     * categoryId: the listed goods take the given places (lists are in place order; goods never
     * sorted keep their id as place). The result is the message, which the app shows.
     */
    Object sortGoodsIndex(Call call) {
        List<Item> list = new ArrayList<>();
        List<Integer> places = new ArrayList<>();
        for (int i = 0; call.param("goodsVos[" + i + "].goodsId") != null; i++) {
            list.add(ownGoods(call, call.requireInt("goodsVos[" + i + "].goodsId")));
            places.add(call.requireInt("goodsVos[" + i + "].sortIndex"));
        }
        if (list.isEmpty()) throw ApiException.badParam("请选择商品");
        for (int i = 0; i < list.size(); i++) {
            list.get(i).sortIndex = places.get(i);
        }
        return Envelope.ok("排序成功", "排序成功");
    }

    // ---- attributes ----

    private Attr ownAttr(Call call, int id) {
        Attr a = attrs.get(id);
        if (a == null || a.shopId != call.account.shopId) throw ApiException.failed("规格不存在");
        return a;
    }

    private static String checkAttrText(String text) {
        if (text == null || text.trim().isEmpty()) throw ApiException.badParam("不能为空");
        if (text.trim().length() > 5) throw ApiException.badParam("最多只能输入五位");
        return text.trim();
    }

    /** GET goods/getAttrs → {attrs: the shop's attributes, each with its attrValues}. */
    Object getAttrs(Call call) {
        List<Attr> list = new ArrayList<>();
        for (Attr a : attrs.values()) {
            if (a.shopId == call.account.shopId) list.add(a);
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("attrs", list);
        return Envelope.ok(r, "查询成功");
    }

    /** POST goods/addAttr, form attrName → the new attribute. */
    Object addAttr(Call call) {
        String name = checkAttrText(call.param("attrName"));
        for (Attr a : attrs.values()) {
            if (a.shopId == call.account.shopId && a.attrName.equals(name)) throw ApiException.failed("规格「" + name + "」已存在");
        }
        Attr a = new Attr();
        a.id = nextId++;
        a.shopId = call.account.shopId;
        a.attrName = name;
        attrs.put(a.id, a);
        return Envelope.ok(a, "添加成功");
    }

    /** POST goods/deleteAttr, form id: removes the attribute with its values. */
    Object deleteAttr(Call call) {
        Attr a = ownAttr(call, call.requireInt("id"));
        attrs.remove(a.id);
        return Envelope.ok(a.id, "删除成功");
    }

    /** POST goods/addAttrValues, form attrId and attrValue → the new value. */
    Object addAttrValue(Call call) {
        Attr a = ownAttr(call, call.requireInt("attrId"));
        String value = checkAttrText(call.param("attrValue"));
        for (AttrValue v : a.attrValues) {
            if (v.attrValue.equals(value)) throw ApiException.failed("「" + value + "」已存在");
        }
        AttrValue v = new AttrValue();
        v.id = nextId++;
        v.attrValue = value;
        v.fill(a);
        a.attrValues.add(v);
        return Envelope.ok(v, "添加成功");
    }

    /** POST goods/deleteAttrValue, form id (of the value). */
    Object deleteAttrValue(Call call) {
        int id = call.requireInt("id");
        for (Attr a : attrs.values()) {
            if (a.shopId != call.account.shopId) continue;
            for (AttrValue v : a.attrValues) {
                if (v.id == id) {
                    a.attrValues.remove(v);
                    return Envelope.ok(id, "删除成功");
                }
            }
        }
        throw ApiException.failed("规格值不存在");
    }

    // ---- platform goods library ----

    /** GET goodsCategory/categoryLibListChild?source → the library's category tree of that source. */
    Object libCategoryTree(Call call) {
        String source = call.requireString("source");
        return Envelope.ok(tree(libCategories, c -> source.equals(c.source), false), "查询成功");
    }

    /**
     * GET goods/listGoodsLib?page.currentPage&page.pageSize and any of source, categoryId1,
     * categoryId2, name (part of the goods name) → Page of library goods.
     */
    Object listGoodsLib(Call call) {
        String source = call.param("source");
        int cat1 = call.intParam("categoryId1", -1);
        int cat2 = call.intParam("categoryId2", -1);
        String name = call.param("name");
        List<LibItem> hits = new ArrayList<>();
        for (LibItem g : libGoods.values()) {
            if (source != null && !source.isEmpty() && !source.equals(g.source)) continue;
            if (cat1 != -1 && g.categoryId1 != cat1) continue;
            if (cat2 != -1 && (g.categoryId2 == null || g.categoryId2 != cat2)) continue;
            if (name != null && !name.trim().isEmpty() && !g.goodsName.contains(name.trim())) continue;
            hits.add(g);
        }
        return Envelope.ok(Page.of(hits, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /**
     * POST goods/batchAddFromlibForApp, JSON body {goodsList: [WireGoods], selectCatId1, selectCatId2}:
     * copies each library item (by libId) into the shop, on the shelf, in the chosen category, with
     * the stock, price, pictures and detail the app sends.
     */
    Object batchAddFromLib(Call call) {
        BatchAdd body;
        try {
            body = gson.fromJson(call.body, BatchAdd.class);
        } catch (JsonSyntaxException e) {
            throw ApiException.badParam("请求格式不正确");
        }
        if (body == null || body.goodsList == null || body.goodsList.isEmpty()) throw ApiException.badParam("请选择商品");
        Cat top = body.selectCatId1 == null ? null : categories.get(body.selectCatId1);
        if (top == null || top.shopId != call.account.shopId || top.parentId != null) {
            throw ApiException.badParam("请选择1个分类");
        }
        if (body.selectCatId2 != null) {
            Cat child = categories.get(body.selectCatId2);
            if (child == null || child.parentId == null || child.parentId != top.id) throw ApiException.badParam("子分类不属于所选分类");
        }
        for (WireGoods w : body.goodsList) {
            if (!libGoods.containsKey(w.libId)) throw ApiException.failed("商品库中没有该商品: " + w.goodsName);
        }
        for (WireGoods w : body.goodsList) {
            LibItem lib = libGoods.get(w.libId);
            Item g = new Item();
            g.id = nextId++;
            g.shopId = call.account.shopId;
            g.libId = lib.libId;
            g.goodsName = w.goodsName != null ? w.goodsName : lib.goodsName;
            g.brandName = w.brandName != null ? w.brandName : lib.brandName;
            g.price = w.price;
            g.goodsStock = Math.max(0, w.goodsStock);
            g.status = 1;
            g.categoryId1 = top.id;
            g.categoryId2 = body.selectCatId2 != null ? body.selectCatId2 : -1;
            g.imageUrl = w.imageUrl != null ? w.imageUrl : lib.imageUrl;
            g.goodsImgs = new ArrayList<>();
            for (Img i : parseList(w.imageJson, new TypeToken<List<Img>>() {}, "商品图片")) {
                if (i.imgUrl != null && !i.imgUrl.isEmpty()) g.goodsImgs.add(new Img(i.imgUrl));
            }
            if (g.goodsImgs.isEmpty()) g.goodsImgs.add(new Img(g.imageUrl));
            for (Img i : g.goodsImgs) {
                i.id = nextId++;
                i.goodsId = g.id;
            }
            g.detail = w.detail;
            g.skus = new ArrayList<>();
            g.sortIndex = g.id;
            g.createDt = g.updateDt = System.currentTimeMillis();
            goods.put(g.id, g);
        }
        return Envelope.ok(body.goodsList.size(), "成功添加" + body.goodsList.size() + "件商品");
    }

    // ---- records ----

    /** A goods category (data.model.Category); library categories also carry their source. */
    public static class Cat {
        static final Comparator<Cat> ORDER = Comparator.comparingInt((Cat c) -> c.sortIndex).thenComparingInt(c -> c.id);
        public int id;
        public int shopId;
        public Integer parentId;
        public String categoryName;
        public int sortIndex;
        public int goodsSize;
        public String source;
        public List<Cat> childs;

        Cat copy(int goodsSize) {
            Cat c = new Cat();
            c.id = id;
            c.shopId = shopId;
            c.parentId = parentId;
            c.categoryName = categoryName;
            c.sortIndex = sortIndex;
            c.goodsSize = goodsSize;
            c.source = source;
            c.childs = new ArrayList<>();
            return c;
        }
    }

    /** A goods item of a shop (data.model.Goods). */
    public static class Item {
        public int id;
        public int shopId;
        public String goodsName;
        public String brandName;
        public double price;
        public int goodsSalenum;
        public int goodsStock;
        public String imageUrl;
        public int categoryId1 = -1;
        public int categoryId2 = -1;
        /** 1 on the shelf, 0 off. */
        public int status = 1;
        public String goodsCode;
        /** The details: a JSON array of {type: "text"|"image", content}. */
        public String detail;
        /** The SKUs' attribute titles: a JSON map from attribute id to {attrName, attrValues}. */
        public String attrJson;
        public List<Sku> skus;
        public List<Img> goodsImgs;
        public int libId;
        public long createDt;
        public long updateDt;
        transient int sortIndex;
    }

    /** One SKU (data.model.GoodsSku). */
    public static class Sku {
        public Integer id;
        public double price;
        public int skuStock;
        public String goodsCode;
        public List<SkuValue> attrValues;
    }

    /** One attribute value of a SKU (GoodsSku.AttrValuesBean). */
    public static class SkuValue {
        public int id;
        public int attrId;
        public String attrName;
        public String attrValue;
    }

    /** A picture of a goods item (data.model.GoodsImage). */
    public static class Img {
        public Integer id;
        public Integer goodsId;
        public String imgUrl;

        Img() {
        }

        Img(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    /** An attribute of the shop (data.model.AddAttrs). */
    public static class Attr {
        public int id;
        public int shopId;
        public String attrName;
        public List<AttrValue> attrValues = new ArrayList<>();
    }

    /** A value of an attribute (data.model.ItemAddAttrs); select is always sent, the app unboxes it. */
    public static class AttrValue {
        public int id;
        public int attrId;
        public String attrName;
        public String attrValue;
        public Boolean select = false;

        void fill(Attr a) {
            attrId = a.id;
            attrName = a.attrName;
            select = false;
        }
    }

    /** A goods source of the library (data.model.Source). */
    static class Source {
        int id;
        String code;
        String source;
        String categoryName;
        long createDt;
    }

    /** A goods item of the library (read by the app as data.model.Goods). */
    static class LibItem {
        int id;
        int libId;
        String source;
        int categoryId1;
        Integer categoryId2;
        String goodsName;
        String brandName;
        double price;
        String imageUrl;
        String detail;
        String detailImage;
    }

    /** The body of goods/batchUpGoodsForApp and goods/batchDownGoodsForApp (data.model.GoodsBatchChange). */
    static class BatchChange {
        List<Entry> goodsList;

        static class Entry {
            int id;
            String goodsName;
            String imageUrl;
        }
    }

    /** The body of goods/batchAddFromlibForApp (data.model.BatchAddGoods). */
    static class BatchAdd {
        List<WireGoods> goodsList;
        Integer selectCatId1;
        Integer selectCatId2;
    }

    /** data.model.WireGoods. */
    static class WireGoods {
        int libId;
        String goodsName;
        Integer categoryId1;
        Integer categoryId2;
        String imageJson;
        String detail;
        int status;
        String brandName;
        String imageUrl;
        int goodsStock;
        double price;
    }
}
