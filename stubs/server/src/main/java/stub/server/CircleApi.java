// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The second-generation manage screens of the friend circle (posts with pictures or a video, linked
 * goods, shelf states, pinning, customers' comments and the shop's replies), the customer-service
 * centre's messages (OnlineMessageActivity: report/add with a questionType) and the chats with
 * customers (ChatListActivity, org.kymjs.chat.ChatActivity). Seeded from
 * stub/server/seed-circle.json; the help articles the centre lists stay SettingApi's.
 */
public class CircleApi {
    public static final String SEED = "/stub/server/seed-circle.json";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Post states (dynamicStatus): new and never on the shelf, on the shelf, taken off, removed. */
    public static final int NEW = 0;
    public static final int PUBLISHED = 1;
    public static final int DOWN = 2;
    public static final int REMOVED = -1;

    private static final Map<Store, CircleApi> BY_STORE = new java.util.WeakHashMap<>();

    private final Store store;
    private final SettingApi setting;
    private final Gson gson = new Gson();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final Map<Integer, Comment> comments = new LinkedHashMap<>();
    private final List<byte[]> videos = new ArrayList<>();
    private final List<OnlineMessage> messages = new ArrayList<>();
    private final List<ChatUser> chatUsers = new ArrayList<>();
    private final Map<Integer, Record> records = new LinkedHashMap<>();
    private int nextMediaId;

    /** A circle post (data.model.Friend); commentNum and firstMediaImg follow from the rest. */
    public static class Post {
        public Integer id;
        public int shopId;
        public String dynamicText;
        /** 0 pictures, 1 one video. */
        public int type;
        public String createDt;
        public String mediaUrl;
        public String visitNum;
        public String topic;
        public int collectNum;
        public int upVoteNum;
        public int commentNum;
        public int visitBasicNum;
        public String shopName;
        public String shopImg;
        public String goodsIds;
        public String firstMediaImg;
        public int dynamicStatus;
        /** 0 not pinned; the higher, the more recently pinned. */
        public int topFlag;
        public List<GoodsRef> goodsList;
        public List<Media> medias;
    }

    /** data.model.FriendCircleMedia; mediaType 0 picture, 1 video. */
    public static class Media {
        public Integer id;
        public Integer shopId;
        public int dynamicInfoId;
        public String mediaUrl;
        public int mediaType;
        public String createDt;
    }

    /** A linked goods item as the post shows it. */
    public static class GoodsRef {
        public int id;
        public String goodsName;
        public double price;
        public String imageUrl;
    }

    /** A customer's comment on a post (data.model.CircleComment). */
    public static class Comment {
        public int id;
        public int shopId;
        public int dynamicInfoId;
        public String commentName;
        public int commentUserId;
        public String commentText;
        public String commentHeadImg;
        public String replyName;
        public String replyText;
        public String replyHeadImg;
        public String commentDt;
        public String replyDt;
        public String updateDt;
    }

    /** A message left for customer service (report/add with a questionType). */
    public static class OnlineMessage {
        public int userId;
        public String name;
        /** 1 man, 2 woman. */
        public int sex;
        public String phone;
        /** 21 shop registration, 22 shop decoration, 23 WeChat pay, 24 nearby mini program, 25 other. */
        public int questionType;
        public String content;
        public List<String> imgUrls = new ArrayList<>();
        public boolean callBack;
        /** yyyy-MM-dd; null without a call back. */
        public String callBackDate;
        /** 0 morning, 1 noon, 2 afternoon; -1 without a call back. */
        public int callBackPeriod = -1;
        public String createDt;
        transient LocalDateTime created;
    }

    /** A customer who chats with a shop (the customer side of data.model.SessionDetail). */
    public static class ChatUser {
        public int id;
        public int shopId;
        public int userId;
        public String nickName;
        public int gender;
        public String country;
        public String province;
        public String city;
        public String avatarUrl;
        public String realName;
        public String phone;
    }

    /** data.model.SessionDetail: the customer, the chat's last record and the customer's unread count. */
    public static class Session extends ChatUser {
        public Record lastOneRecord;
        public int unReadNum;
    }

    /** One chat record (org.kymjs.chat.net.model.ChatHistory). */
    public static class Record {
        public int id;
        public int shopId;
        public int userId;
        /** 0 text, 1 picture. */
        public int msgType;
        /** 0 written by the customer, 1 by the shop. */
        public int recordType;
        /** 0 delivered. */
        public int replyStatus;
        public String content;
        public String picUrl;
        public String createDt;
        /** Whether the shop has read it (the shop's own records count as read). */
        public transient boolean read;
    }

    CircleApi(Store store, SettingApi setting) {
        this.store = store;
        this.setting = setting;
        synchronized (BY_STORE) {
            BY_STORE.put(store, this);
        }
        store.onReset(this::loadSeed);
    }

    /** The circle, message and chat state kept beside this store (for tests). */
    public static CircleApi of(Store store) {
        synchronized (BY_STORE) {
            return BY_STORE.get(store);
        }
    }

    private void loadSeed() {
        posts.clear();
        comments.clear();
        videos.clear();
        messages.clear();
        chatUsers.clear();
        records.clear();
        nextMediaId = 1;
        InputStream in = CircleApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            JsonObject seed = new JsonParser().parse(r).getAsJsonObject();
            for (JsonElement e : seed.getAsJsonArray("posts")) {
                Post p = gson.fromJson(e, Post.class);
                for (Media m : p.medias) {
                    m.id = nextMediaId++;
                    m.shopId = p.shopId;
                    m.dynamicInfoId = p.id;
                    m.createDt = p.createDt;
                }
                posts.put(p.id, p);
            }
            for (JsonElement e : seed.getAsJsonArray("comments")) {
                Comment c = gson.fromJson(e, Comment.class);
                c.shopId = posts.get(c.dynamicInfoId).shopId;
                c.updateDt = c.replyDt != null ? c.replyDt : c.commentDt;
                comments.put(c.id, c);
            }
            int sessionId = 1;
            for (JsonElement e : seed.getAsJsonArray("chatUsers")) {
                ChatUser u = gson.fromJson(e, ChatUser.class);
                u.id = sessionId++;
                chatUsers.add(u);
            }
            for (JsonElement e : seed.getAsJsonArray("chatRecords")) {
                Record rec = gson.fromJson(e, Record.class);
                rec.read = rec.recordType == 1 || e.getAsJsonObject().get("read").getAsBoolean();
                records.put(rec.id, rec);
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    void register(StoreServer server) {
        server.route("GET", "circle/listAll", true, this::listPosts);
        server.route("GET", "circle/detail", true, call -> Envelope.ok(view(postOf(call, call.requireInt("id"))), "查询成功"));
        server.route("POST", "circle/addOrUpdateForApi", true, this::savePost);
        server.route("POST", "circle/delete", true, call -> changeState(call, REMOVED));
        server.route("POST", "circle/down", true, call -> changeState(call, DOWN));
        server.route("POST", "circle/publish", true, call -> changeState(call, PUBLISHED));
        server.route("POST", "circle/setTop", true, this::setTop);
        server.route("GET", "circleComment/listAll", true, this::listComments);
        server.route("POST", "circleComment/reply", true, this::replyComment);
        server.route("POST", "circleComment/delete", true, this::deleteComment);
        server.route("POST", "api/upload/videoUpload", true, this::videoUpload);
        server.rawRoute("GET", "upload/video", this::video);
        // report/add stays SettingApi's feedback; a message to customer service (with a questionType) is kept here
        server.route("POST", "report/add", true, call -> call.param("questionType") == null ? setting.reportAdd(call) : leaveMessage(call));
        server.route("GET", "chat/listSession", true, this::listSessions);
        server.route("GET", "chat/listHistory", true, this::listHistory);
        server.route("POST", "chat/sendMsg", true, this::sendMsg);
        server.route("POST", "chat/read", true, this::read);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    // ---- posts ----

    private Post postOf(Call call, int id) {
        Post p = posts.get(id);
        if (p == null || p.shopId != call.account.shopId || p.dynamicStatus == REMOVED) throw ApiException.failed("圈子不存在");
        return p;
    }

    /** The post as the app reads it: shop, linked goods, comment count and first picture filled in. */
    private Post view(Post p) {
        Post v = gson.fromJson(gson.toJson(p), Post.class);
        Shop shop = store.shop(p.shopId);
        v.shopName = shop == null ? null : shop.name;
        v.shopImg = shop == null ? null : shop.shopIcon;
        v.mediaUrl = p.medias.isEmpty() ? null : p.medias.get(0).mediaUrl;
        v.firstMediaImg = p.type == 0 && !p.medias.isEmpty() ? p.medias.get(0).mediaUrl : null;
        int n = 0;
        for (Comment c : comments.values()) {
            if (c.dynamicInfoId == p.id) n++;
        }
        v.commentNum = n;
        v.goodsList = new ArrayList<>();
        GoodsApi goods = GoodsApi.of(store);
        for (int goodsId : ids(p.goodsIds)) {
            GoodsApi.Item item = goods == null ? null : goods.goods(goodsId);
            if (item == null) continue;
            GoodsRef g = new GoodsRef();
            g.id = item.id;
            g.goodsName = item.goodsName;
            g.price = item.price;
            g.imageUrl = item.imageUrl;
            v.goodsList.add(g);
        }
        return v;
    }

    /** "3,7" → [3, 7]; blanks dropped. */
    private static List<Integer> ids(String ids) {
        List<Integer> out = new ArrayList<>();
        if (ids == null) return out;
        for (String s : ids.split(",")) {
            if (s.trim().isEmpty()) continue;
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException e) {
                throw ApiException.badParam("id 不正确: " + s);
            }
        }
        return out;
    }

    /** GET circle/listAll, page.currentPage, page.pageSize → the shop's posts, pinned first, then newest first. */
    Object listPosts(Call call) {
        List<Post> list = new ArrayList<>();
        for (Post p : posts.values()) {
            if (p.shopId == call.account.shopId && p.dynamicStatus != REMOVED) list.add(p);
        }
        list.sort(Comparator.comparingInt((Post p) -> -p.topFlag)
                .thenComparing((Post p) -> p.createDt, Comparator.reverseOrder())
                .thenComparing((Post p) -> -p.id));
        Page<Post> page = Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10));
        List<Post> views = new ArrayList<>();
        for (Post p : page.data) views.add(view(p));
        page.data = views;
        return Envelope.ok(page, "查询成功");
    }

    /**
     * POST circle/addOrUpdateForApi, JSON body Friend: a new post (no id; it starts off the shelf)
     * or changes to one (text, topics, base visits, goods, media; its state, pin and counts stay).
     */
    Object savePost(Call call) {
        Post in;
        try {
            in = gson.fromJson(call.body, Post.class);
        } catch (JsonSyntaxException e) {
            throw ApiException.badParam("请求内容不正确");
        }
        if (in == null) throw ApiException.badParam("请求内容不正确");
        if (in.dynamicText == null || in.dynamicText.trim().isEmpty()) throw ApiException.badParam("请输入最近动态");
        if (in.dynamicText.length() > 500) throw ApiException.badParam("动态内容不能超过500字");
        List<String> topics = new ArrayList<>();
        if (in.topic != null) {
            for (String t : in.topic.split("[,，]")) {
                if (!t.trim().isEmpty()) topics.add(t.trim());
            }
        }
        if (topics.size() > 4) throw ApiException.badParam("只能输入4个话题");
        for (String t : topics) {
            if (t.length() > 10) throw ApiException.badParam("单个话题只能输入10个字");
        }
        if (in.visitBasicNum < 0) throw ApiException.badParam("基础浏览量不能小于0");
        List<Media> media = new ArrayList<>();
        int wanted = in.type == 1 ? 1 : 0;
        if (in.type != 0 && in.type != 1) throw ApiException.badParam("圈子类型不正确");
        if (in.medias != null) {
            for (Media m : in.medias) {
                if (m != null && m.mediaType == wanted && m.mediaUrl != null && !m.mediaUrl.trim().isEmpty()) media.add(m);
            }
        }
        if (in.type == 0 && media.isEmpty()) throw ApiException.badParam("请添加图片");
        if (in.type == 0 && media.size() > 9) throw ApiException.badParam("最多添加9张图片");
        if (in.type == 1 && media.size() != 1) throw ApiException.badParam("请上传视频");
        List<Integer> goodsIds = ids(in.goodsIds);
        GoodsApi goods = GoodsApi.of(store);
        for (int goodsId : goodsIds) {
            GoodsApi.Item item = goods == null ? null : goods.goods(goodsId);
            if (item == null || item.shopId != call.account.shopId) throw ApiException.failed("商品不存在: " + goodsId);
        }

        Post p;
        if (in.id == null) {
            p = new Post();
            p.id = posts.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
            p.shopId = call.account.shopId;
            p.createDt = now();
            p.visitNum = "0";
            p.dynamicStatus = NEW;
            posts.put(p.id, p);
        } else {
            p = postOf(call, in.id);
        }
        p.dynamicText = in.dynamicText.trim();
        p.type = in.type;
        p.topic = String.join(",", topics);
        p.visitBasicNum = in.visitBasicNum;
        p.goodsIds = goodsIds.stream().map(String::valueOf).reduce((a, b) -> a + "," + b).orElse("");
        p.medias = new ArrayList<>();
        for (Media m : media) {
            Media kept = new Media();
            kept.id = nextMediaId++;
            kept.shopId = p.shopId;
            kept.dynamicInfoId = p.id;
            kept.mediaUrl = m.mediaUrl.trim();
            kept.mediaType = m.mediaType;
            kept.createDt = now();
            p.medias.add(kept);
        }
        return Envelope.ok(p.id, in.id == null ? "发布成功" : "保存成功");
    }

    /**
     * POST circle/delete | circle/down | circle/publish, form ids ("3,7"): every post changes or
     * none does. Only posts on the shelf can be taken off, only the others put on.
     */
    Object changeState(Call call, int state) {
        List<Integer> ids = ids(call.requireString("ids"));
        if (ids.isEmpty()) throw ApiException.badParam("至少选择一个");
        List<Post> list = new ArrayList<>();
        for (int id : ids) {
            Post p = postOf(call, id);
            if (state == DOWN && p.dynamicStatus != PUBLISHED) throw ApiException.failed("只能下架已上架的圈子");
            if (state == PUBLISHED && p.dynamicStatus == PUBLISHED) throw ApiException.failed("圈子已上架");
            list.add(p);
        }
        for (Post p : list) {
            p.dynamicStatus = state;
            if (state != PUBLISHED) p.topFlag = 0;
        }
        return Envelope.ok(Boolean.TRUE, "操作成功");
    }

    /** POST circle/setTop, form id: the post goes above every other (later pins go above it). */
    Object setTop(Call call) {
        Post p = postOf(call, call.requireInt("id"));
        int top = 0;
        for (Post o : posts.values()) {
            if (o.shopId == p.shopId) top = Math.max(top, o.topFlag);
        }
        p.topFlag = top + 1;
        return Envelope.ok(Boolean.TRUE, "置顶成功");
    }

    // ---- comments ----

    /** GET circleComment/listAll, page.currentPage, page.pageSize → comments on the shop's posts, newest first. */
    Object listComments(Call call) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) {
            Post p = posts.get(c.dynamicInfoId);
            if (c.shopId == call.account.shopId && p != null && p.dynamicStatus != REMOVED) list.add(c);
        }
        list.sort(Comparator.comparing((Comment c) -> c.commentDt, Comparator.reverseOrder()).thenComparing(c -> -c.id));
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    private Comment commentOf(Call call) {
        Comment c = comments.get(call.requireInt("id"));
        if (c == null || c.shopId != call.account.shopId) throw ApiException.failed("评论不存在");
        return c;
    }

    /** POST circleComment/reply, form id + replyText: sets (or replaces) the shop's reply. */
    Object replyComment(Call call) {
        Comment c = commentOf(call);
        String reply = call.param("replyText");
        if (reply == null || reply.trim().isEmpty()) throw ApiException.badParam("请输入你的回复!");
        if (reply.trim().length() > 200) throw ApiException.badParam("回复不能超过200字");
        Shop shop = ShopApi.shopOf(store, call);
        c.replyText = reply.trim();
        c.replyName = shop.name;
        c.replyHeadImg = shop.shopIcon;
        c.replyDt = now();
        c.updateDt = c.replyDt;
        return Envelope.ok(Boolean.TRUE, "回复成功");
    }

    /** POST circleComment/delete, form id. */
    Object deleteComment(Call call) {
        comments.remove(commentOf(call).id);
        return Envelope.ok(Boolean.TRUE, "删除成功");
    }

    // ---- videos ----

    /** POST api/upload/videoUpload, multipart part "file" (an MP4/MOV, WebM or AVI video): keeps it, answers its URL. */
    Object videoUpload(Call call) {
        EntranceApi.Part file = EntranceApi.Part.parse(call.header("Content-Type"), call.rawBody).get("file");
        if (file == null || file.bytes.length == 0) throw ApiException.badParam("请选择要上传的视频");
        if (videoType(file.bytes) == null) throw ApiException.failed("只能上传视频文件");
        videos.add(file.bytes);
        String host = call.header("Host");
        return Envelope.ok("http://" + (host == null ? "127.0.0.1" : host) + "/upload/video?id=" + videos.size(), "上传成功");
    }

    /** GET upload/video?id → the uploaded bytes. */
    Object video(Call call) {
        int id = call.intParam("id", 0);
        if (id < 1 || id > videos.size()) throw ApiException.badParam("视频不存在");
        byte[] b = videos.get(id - 1);
        return new Raw(videoType(b), b);
    }

    /** The video type by its first bytes; null for anything else. */
    private static String videoType(byte[] b) {
        if (b.length >= 12 && b[4] == 'f' && b[5] == 't' && b[6] == 'y' && b[7] == 'p') return "video/mp4";
        if (b.length >= 4 && (b[0] & 0xff) == 0x1a && (b[1] & 0xff) == 0x45 && (b[2] & 0xff) == 0xdf && (b[3] & 0xff) == 0xa3) return "video/webm";
        if (b.length >= 12 && b[0] == 'R' && b[1] == 'I' && b[2] == 'F' && b[3] == 'F'
                && b[8] == 'A' && b[9] == 'V' && b[10] == 'I') return "video/x-msvideo";
        return null;
    }

    // ---- messages to customer service ----

    /**
     * POST report/add with questionType: type, content, phone, name, sex, isCallBack, imgUrls
     * (comma-separated, up to 6), questionType (21-25), and with a call back callBackDate
     * (yyyy/MM/dd or yyyy-MM-dd, today or later) and callBackPeriod (0-2). One message a day.
     */
    Object leaveMessage(Call call) {
        String name = call.param("name");
        String phone = call.param("phone");
        String content = call.param("content");
        if (name == null || name.trim().isEmpty()) throw ApiException.badParam("请输入您的姓名");
        if (phone == null || phone.trim().isEmpty()) throw ApiException.badParam("请输入您的联系方式");
        if (!phone.trim().matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}")) throw ApiException.badParam("请输入正确的联系方式");
        if (content == null || content.trim().isEmpty()) throw ApiException.badParam("请输入您的问题与需求");
        if (content.trim().length() > 500) throw ApiException.badParam("问题与需求不能超过500字");
        int questionType = call.requireInt("questionType");
        if (questionType < 21 || questionType > 25) throw ApiException.badParam("请选择问题类型");
        int sex = call.intParam("sex", 0);
        if (sex != 1 && sex != 2) throw ApiException.badParam("请选择性别");
        OnlineMessage m = new OnlineMessage();
        m.callBack = call.intParam("isCallBack", 0) == 1;
        if (m.callBack) {
            String date = call.param("callBackDate");
            int period = call.intParam("callBackPeriod", -1);
            if (date == null || date.trim().isEmpty() || period < 0 || period > 2) throw ApiException.badParam("请选择回复时间");
            LocalDate day;
            try {
                day = LocalDate.parse(date.trim().replace('/', '-'));
            } catch (DateTimeParseException e) {
                throw ApiException.badParam("回复时间不正确: " + date);
            }
            if (day.isBefore(LocalDate.now())) throw ApiException.badParam("反馈时间过早");
            m.callBackDate = day.toString();
            m.callBackPeriod = period;
        }
        String imgUrls = call.param("imgUrls");
        if (imgUrls != null) {
            for (String s : imgUrls.split(",")) {
                if (!s.trim().isEmpty()) m.imgUrls.add(s.trim());
            }
        }
        if (m.imgUrls.size() > 6) throw ApiException.badParam("最多上传6张图片");
        LocalDateTime now = LocalDateTime.now();
        for (OnlineMessage o : messages) {
            if (o.userId == call.account.userId && o.created.isAfter(now.minusHours(24))) {
                throw ApiException.failed("24小时内只能留言一次，请耐心等待回复");
            }
        }
        m.userId = call.account.userId;
        m.name = name.trim();
        m.sex = sex;
        m.phone = phone.trim();
        m.questionType = questionType;
        m.content = content.trim();
        m.created = now;
        m.createDt = now.format(TIME);
        messages.add(m);
        return Envelope.ok(Boolean.TRUE, "提交成功");
    }

    // ---- chats ----

    private ChatUser chatUserOf(Call call) {
        int userId = call.requireInt("userId");
        for (ChatUser u : chatUsers) {
            if (u.shopId == call.account.shopId && u.userId == userId) return u;
        }
        throw ApiException.failed("会话不存在");
    }

    /** The chat's records, newest first. */
    private List<Record> recordsOf(int shopId, int userId) {
        List<Record> list = new ArrayList<>();
        for (Record r : records.values()) {
            if (r.shopId == shopId && r.userId == userId) list.add(r);
        }
        list.sort(Comparator.comparingInt((Record r) -> -r.id));
        return list;
    }

    /** GET chat/listSession, page.currentPage, page.pageSize → the shop's chats, the latest active first. */
    Object listSessions(Call call) {
        List<Session> list = new ArrayList<>();
        for (ChatUser u : chatUsers) {
            if (u.shopId != call.account.shopId) continue;
            Session s = gson.fromJson(gson.toJson(u), Session.class);
            List<Record> recs = recordsOf(u.shopId, u.userId);
            s.lastOneRecord = recs.isEmpty() ? null : recs.get(0);
            for (Record r : recs) {
                if (!r.read) s.unReadNum++;
            }
            list.add(s);
        }
        list.sort(Comparator.comparingInt((Session s) -> s.lastOneRecord == null ? 0 : s.lastOneRecord.id).reversed());
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /**
     * GET chat/listHistory, page.currentPage, page.pageSize, userId, lastRecordId (optional) → the
     * chat's records up to lastRecordId, newest first.
     */
    Object listHistory(Call call) {
        ChatUser u = chatUserOf(call);
        int last = call.intParam("lastRecordId", Integer.MAX_VALUE);
        List<Record> list = new ArrayList<>();
        for (Record r : recordsOf(u.shopId, u.userId)) {
            if (r.id <= last) list.add(r);
        }
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 20)), "查询成功");
    }

    /** POST chat/sendMsg, form userId, msgType (0 text in content, 1 picture in picUrl): the shop's message. */
    Object sendMsg(Call call) {
        ChatUser u = chatUserOf(call);
        int msgType = call.requireInt("msgType");
        Record r = new Record();
        if (msgType == 0) {
            String content = call.param("content");
            if (content == null || content.trim().isEmpty()) throw ApiException.badParam("消息内容不能为空");
            if (content.length() > 500) throw ApiException.badParam("消息不能超过500字");
            r.content = content;
        } else if (msgType == 1) {
            String picUrl = call.param("picUrl");
            if (picUrl == null || picUrl.trim().isEmpty()) throw ApiException.badParam("图片地址不能为空");
            r.picUrl = picUrl.trim();
        } else {
            throw ApiException.badParam("消息类型不正确: " + msgType);
        }
        r.id = records.keySet().stream().mapToInt(Integer::intValue).max().orElse(0) + 1;
        r.shopId = u.shopId;
        r.userId = u.userId;
        r.msgType = msgType;
        r.recordType = 1;
        r.createDt = now();
        r.read = true;
        records.put(r.id, r);
        return Envelope.ok(r.id, "发送成功");
    }

    /** POST chat/read, form userId, recordId (optional): the customer's records up to recordId are read. */
    Object read(Call call) {
        ChatUser u = chatUserOf(call);
        int upTo = call.intParam("recordId", Integer.MAX_VALUE);
        for (Record r : recordsOf(u.shopId, u.userId)) {
            if (r.id <= upTo) r.read = true;
        }
        return Envelope.ok(Boolean.TRUE, "操作成功");
    }

    // ---- state access for tests ----

    /** The post (as stored), or null. */
    public Post post(int id) {
        synchronized (store) {
            return posts.get(id);
        }
    }

    /** The post last created, or null when there are none. */
    public Post lastPost() {
        synchronized (store) {
            Post last = null;
            for (Post p : posts.values()) {
                if (last == null || p.id > last.id) last = p;
            }
            return last;
        }
    }

    /** The comment, or null when there is none (or it was deleted). */
    public Comment comment(int id) {
        synchronized (store) {
            return comments.get(id);
        }
    }

    /** Messages left for customer service, oldest first. */
    public List<OnlineMessage> onlineMessages() {
        synchronized (store) {
            return new ArrayList<>(messages);
        }
    }

    /** The chat with the customer, oldest first. */
    public List<Record> chat(int shopId, int userId) {
        synchronized (store) {
            List<Record> list = recordsOf(shopId, userId);
            java.util.Collections.reverse(list);
            return list;
        }
    }

    /** How many of the customer's records the shop has not read. */
    public int unread(int shopId, int userId) {
        synchronized (store) {
            int n = 0;
            for (Record r : recordsOf(shopId, userId)) {
                if (!r.read) n++;
            }
            return n;
        }
    }
}
