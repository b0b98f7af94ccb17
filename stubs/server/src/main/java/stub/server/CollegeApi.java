// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The merchant college (com.pritera.store.college, its net/StoreService): the category tree, the
 * home slides, the courses with their lessons, each shop's studies (joined courses, finished
 * lessons, progress) and the courses' reviews. The lessons' media files are served too
 * (course/media/&lt;name&gt;): a short tone as WAV for audio, a placeholder file for video (no real
 * MP4) and a page for text lessons. Seeded from stub/server/seed-college.json.
 * <p>
 * A course or lesson with permissionShops is open to those shops only (isPermission 0 for the
 * others, with its permission text). A shop joins a course (course/studyCourse) before it can
 * finish lessons and review the course, once; progress is the share of the course's lessons
 * finished.
 */
public class CollegeApi {
    public static final String SEED = "/stub/server/seed-college.json";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<Store, CollegeApi> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Gson gson = new Gson();
    private StoreServer server;
    private List<Category> categories = new ArrayList<>();
    private List<Advert> adverts = new ArrayList<>();
    private final Map<Integer, Course> courses = new LinkedHashMap<>();
    private final Map<Integer, Lesson> lessons = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    /** shop id → course id → study, in the order the shop joined. */
    private final Map<Integer, Map<Integer, Study>> studies = new LinkedHashMap<>();
    /** media file name → its bytes (made once from the seed). */
    private final Map<String, byte[]> media = new LinkedHashMap<>();
    private int nextReviewId;

    /** A category (model.HomeCategory); childs is null on the third level. */
    public static class Category {
        public int id;
        public String categoryName;
        public List<Category> childs;
    }

    /** A home slide (model.SlideImage): actionType 0 opens course actionId, 1 the page actionUrl, 2 the HTML actionText. */
    public static class Advert {
        public int id;
        public String name;
        public String imageUrl;
        public int actionType;
        public int actionId;
        public String actionText;
        public String actionUrl;
        /** 1 shown, 0 hidden. */
        public int isShow;
        public int sortIndex;
    }

    public static class Course {
        public int id;
        public String courseName;
        public String courseImage;
        public String courseDesc;
        public int categoryId1;
        public int categoryId2;
        public int categoryId3;
        public int isRecommend;
        public String createDt;
        /** Learners before the shops of this backend. */
        public int studyBase;
        public String permission;
        /** The shops that may study it; null for every shop. */
        public List<Integer> permissionShops;
        public List<Lesson> lessons;
    }

    /** A lesson; type 0 video, 1 audio, 2 text. No media means no file (an empty mediaUrl). */
    public static class Lesson {
        public int id;
        public String timeName;
        public int type;
        public String media;
        public String mediaText;
        public int seconds;
        public String permission;
        public List<Integer> permissionShops;
        transient int courseId;
    }

    /** A review of a course by a shop. */
    public static class Review {
        public int id;
        public int courseId;
        public int shopId;
        public String shopName;
        public String shopIcon;
        public int courseScore;
        public String content;
        public String createDt;
    }

    /** A shop's study of a course: the lessons it finished, in order. */
    public static class Study {
        public final LinkedHashSet<Integer> finished = new LinkedHashSet<>();
    }

    /** A course in a list (model.College). */
    public static class CourseView {
        public int id;
        public String courseName;
        public String courseImage;
        public int categoryId1;
        public int categoryId2;
        public int categoryId3;
        public int isRecommend;
        public String createDt;
        public int status = 1;
        public int courseTimeNum;
        public int studyNum;
        public int commentNum;
        public int commentScore;
        public float avgScore;
        public int isPermission;
        public String permission;
        public int studyProgress;
    }

    /** A course's page (model.CourseDetail); createDt in epoch milliseconds. */
    public static class DetailView {
        public int id;
        public double avgScore;
        public int categoryId1;
        public int categoryId2;
        public int categoryId3;
        public int commentNum;
        public int commentScore;
        public String courseDesc;
        public String courseImage;
        public String courseName;
        public int courseTimeNum;
        public long createDt;
        public int isComment;
        public int isRecommend;
        public int isStudy;
        public String permission;
        public String permissionShop;
        public int status = 1;
        public int studyNum;
        public int isPermission;
        public int myScore;
        public int studyProgress;
    }

    /** A lesson as the app reads it (model.CourseTime). */
    public static class LessonView {
        public int id;
        public int courseId;
        public int isPermission;
        public String permission;
        public String timeName;
        public int type;
        public String mediaUrl;
        public String mediaText;
        public int isStudy;
        public long duration;
        public long mediaSize;
    }

    /** A review as the app reads it (model.Comment); createDt in epoch milliseconds. */
    public static class ReviewView {
        public int id;
        public int courseId;
        public String courseName;
        public int courseScore;
        public String content;
        public long createDt;
        public String shopIcon;
        public int shopId;
        public String shopName;
    }

    CollegeApi(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
        store.onReset(this::loadSeed);
    }

    /** The college state kept beside this store (for tests; its methods lock the store as the endpoints do). */
    public static CollegeApi of(Store store) {
        return BY_STORE.get(store);
    }

    private JsonObject readSeed() {
        InputStream in = CollegeApi.class.getResourceAsStream(SEED);
        if (in == null) throw new IllegalStateException("seed not on the class path: " + SEED);
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read " + SEED, e);
        }
    }

    private void loadSeed() {
        JsonObject seed = readSeed();
        categories = gson.fromJson(seed.get("categories"), new TypeToken<List<Category>>() { }.getType());
        adverts = gson.fromJson(seed.get("adverts"), new TypeToken<List<Advert>>() { }.getType());
        courses.clear();
        lessons.clear();
        for (Course c : gson.<List<Course>>fromJson(seed.get("courses"), new TypeToken<List<Course>>() { }.getType())) {
            courses.put(c.id, c);
            for (Lesson l : c.lessons) {
                l.courseId = c.id;
                lessons.put(l.id, l);
                if (l.media != null && !media.containsKey(l.media)) {
                    media.put(l.media, makeMedia(l));
                }
            }
        }
        reviews.clear();
        reviews.addAll(gson.<List<Review>>fromJson(seed.get("comments"), new TypeToken<List<Review>>() { }.getType()));
        nextReviewId = 1;
        for (Review r : reviews) nextReviewId = Math.max(nextReviewId, r.id + 1);
        studies.clear();
    }

    void register(StoreServer server) {
        this.server = server;
        server.route("GET", "course/categoryList", true, call -> Envelope.ok(categories, "查询成功"));
        server.route("GET", "course/listAdvert", true, this::listAdvert);
        server.route("GET", "course/list", true, this::listCourses);
        server.route("GET", "course/listCourseName", true, this::listCourseNames);
        server.route("GET", "course/listStudyCourse", true, this::listStudyCourses);
        server.route("GET", "course/courseDetail", true, this::courseDetail);
        server.route("GET", "course/listTime", true, this::listLessons);
        server.route("POST", "course/studyCourse", true, this::join);
        server.route("POST", "course/finishCourseTime", true, this::finishLesson);
        server.route("GET", "course/listComment", true, this::listReviews);
        server.route("POST", "course/addComment", true, this::addReview);
        for (String name : media.keySet()) {
            server.rawRoute("GET", "course/media/" + name, call -> new Raw(contentType(name), media.get(name)));
        }
    }

    // ---- state for tests ----

    /** Lets the shop join the course, as course/studyCourse does (for tests that start from a joined course). */
    public void join(int shopId, int courseId) {
        synchronized (store) {
            if (!courses.containsKey(courseId)) throw new IllegalArgumentException("no course " + courseId);
            studiesOf(shopId).putIfAbsent(courseId, new Study());
        }
    }

    /** The ids of the courses the shop joined, in the order it joined them. */
    public List<Integer> joinedCourses(int shopId) {
        synchronized (store) {
            return new ArrayList<>(studiesOf(shopId).keySet());
        }
    }

    /** The lessons of the course the shop finished, or an empty list when it did not join it. */
    public List<Integer> finishedLessons(int shopId, int courseId) {
        synchronized (store) {
            Study s = studiesOf(shopId).get(courseId);
            return s == null ? new ArrayList<>() : new ArrayList<>(s.finished);
        }
    }

    /** The reviews of the course, newest first. */
    public List<Review> reviews(int courseId) {
        synchronized (store) {
            List<Review> out = new ArrayList<>();
            for (Review r : reviews) {
                if (r.courseId == courseId) out.add(r);
            }
            out.sort(Comparator.comparing((Review r) -> r.createDt).reversed().thenComparing(r -> -r.id));
            return out;
        }
    }

    /** The bytes served for a lesson's media file, or null when it has none. */
    public byte[] media(int lessonId) {
        synchronized (store) {
            Lesson l = lessons.get(lessonId);
            return l == null || l.media == null ? null : media.get(l.media).clone();
        }
    }

    // ---- media ----

    private static String contentType(String name) {
        if (name.endsWith(".wav")) return "audio/wav";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "text/html; charset=utf-8";
    }

    /** A WAV tone for audio, a placeholder for video (an "ftyp" head, no playable MP4), a page for text. */
    private static byte[] makeMedia(Lesson l) {
        if (l.media.endsWith(".wav")) return wav(Math.max(1, l.seconds), 440 + l.id % 7 * 40);
        if (l.media.endsWith(".mp4")) {
            byte[] out = new byte[Math.max(1, l.seconds) * 8192];
            byte[] head = {0, 0, 0, 0x18, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm'};
            System.arraycopy(head, 0, out, 0, head.length);
            for (int i = head.length; i < out.length; i++) out[i] = (byte) (i * 31 + l.id);
            return out;
        }
        String page = "<html><head><meta charset=\"utf-8\"></head><body>"
                + (l.mediaText == null ? "" : l.mediaText) + "</body></html>";
        return page.getBytes(StandardCharsets.UTF_8);
    }

    /** 8 kHz, 8-bit mono PCM of a sine tone. */
    private static byte[] wav(int seconds, int hz) {
        int rate = 8000;
        int n = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream(44 + n);
        out.write('R'); out.write('I'); out.write('F'); out.write('F');
        writeLittleEndian(out, 36 + n, 4);
        out.write('W'); out.write('A'); out.write('V'); out.write('E');
        out.write('f'); out.write('m'); out.write('t'); out.write(' ');
        writeLittleEndian(out, 16, 4);
        writeLittleEndian(out, 1, 2);          // PCM
        writeLittleEndian(out, 1, 2);          // mono
        writeLittleEndian(out, rate, 4);
        writeLittleEndian(out, rate, 4);       // bytes per second
        writeLittleEndian(out, 1, 2);          // block align
        writeLittleEndian(out, 8, 2);          // bits per sample
        out.write('d'); out.write('a'); out.write('t'); out.write('a');
        writeLittleEndian(out, n, 4);
        for (int i = 0; i < n; i++) {
            out.write((int) (128 + 60 * Math.sin(2 * Math.PI * hz * i / rate)));
        }
        return out.toByteArray();
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    // ---- figures ----

    private Map<Integer, Study> studiesOf(int shopId) {
        return studies.computeIfAbsent(shopId, k -> new LinkedHashMap<>());
    }

    private static boolean allowed(List<Integer> shops, int shopId) {
        return shops == null || shops.contains(shopId);
    }

    private Course courseOf(Call call) {
        Course c = courses.get(call.requireInt("courseId"));
        if (c == null) throw ApiException.failed("课程不存在");
        return c;
    }

    private int studyNum(Course c) {
        int n = c.studyBase;
        for (Map<Integer, Study> s : studies.values()) {
            if (s.containsKey(c.id)) n++;
        }
        return n;
    }

    private List<Review> reviewsOf(Course c) {
        List<Review> out = new ArrayList<>();
        for (Review r : reviews) {
            if (r.courseId == c.id) out.add(r);
        }
        return out;
    }

    private static int scoreSum(List<Review> rs) {
        int sum = 0;
        for (Review r : rs) sum += r.courseScore;
        return sum;
    }

    /** The average score with one decimal; 0 without reviews. */
    private static float avgScore(List<Review> rs) {
        return rs.isEmpty() ? 0f : Math.round(scoreSum(rs) * 10f / rs.size()) / 10f;
    }

    private int progress(Course c, int shopId) {
        Study s = studiesOf(shopId).get(c.id);
        if (s == null || c.lessons.isEmpty()) return 0;
        return s.finished.size() * 100 / c.lessons.size();
    }

    private CourseView view(Course c, int shopId) {
        List<Review> rs = reviewsOf(c);
        CourseView v = new CourseView();
        v.id = c.id;
        v.courseName = c.courseName;
        v.courseImage = c.courseImage;
        v.categoryId1 = c.categoryId1;
        v.categoryId2 = c.categoryId2;
        v.categoryId3 = c.categoryId3;
        v.isRecommend = c.isRecommend;
        v.createDt = c.createDt;
        v.courseTimeNum = c.lessons.size();
        v.studyNum = studyNum(c);
        v.commentNum = rs.size();
        v.commentScore = scoreSum(rs);
        v.avgScore = avgScore(rs);
        v.isPermission = allowed(c.permissionShops, shopId) ? 1 : 0;
        v.permission = c.permission;
        v.studyProgress = progress(c, shopId);
        return v;
    }

    private static long millis(String time) {
        return LocalDateTime.parse(time, TIME).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    // ---- endpoints ----

    /** GET course/listAdvert → the slides shown, in their order. */
    Object listAdvert(Call call) {
        List<Advert> out = new ArrayList<>();
        for (Advert a : adverts) {
            if (a.isShow == 1) out.add(a);
        }
        out.sort(Comparator.comparingInt(a -> a.sortIndex));
        return Envelope.ok(out, "查询成功");
    }

    /**
     * GET course/list, page.currentPage, page.pageSize; optional isRecommend (1: recommended only),
     * categoryId1/2/3 (0 or none: any), keyWord (in the name), sortType (scoreDes: best score first,
     * hotDes: most learners first, dtDes or none: newest first).
     */
    Object listCourses(Call call) {
        int shopId = call.account.shopId;
        int recommend = call.intParam("isRecommend", 0);
        int c1 = call.intParam("categoryId1", 0);
        int c2 = call.intParam("categoryId2", 0);
        int c3 = call.intParam("categoryId3", 0);
        String keyWord = call.param("keyWord");
        List<CourseView> list = new ArrayList<>();
        for (Course c : courses.values()) {
            if (recommend == 1 && c.isRecommend != 1) continue;
            if (c1 > 0 && c.categoryId1 != c1) continue;
            if (c2 > 0 && c.categoryId2 != c2) continue;
            if (c3 > 0 && c.categoryId3 != c3) continue;
            if (keyWord != null && !c.courseName.contains(keyWord.trim())) continue;
            list.add(view(c, shopId));
        }
        Comparator<CourseView> newest = Comparator.comparing((CourseView v) -> v.createDt).reversed();
        String sort = call.param("sortType");
        if ("scoreDes".equals(sort)) {
            list.sort(Comparator.comparingDouble((CourseView v) -> -v.avgScore).thenComparing(newest));
        } else if ("hotDes".equals(sort)) {
            list.sort(Comparator.comparingInt((CourseView v) -> -v.studyNum).thenComparing(newest));
        } else if (sort == null || sort.isEmpty() || "dtDes".equals(sort)) {
            list.sort(newest);
        } else {
            throw ApiException.badParam("sortType 不正确: " + sort);
        }
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** GET course/listCourseName, keyWord, paging → the courses whose name holds the word, by name. */
    Object listCourseNames(Call call) {
        String keyWord = call.param("keyWord");
        List<CourseView> list = new ArrayList<>();
        for (Course c : courses.values()) {
            if (keyWord == null || c.courseName.contains(keyWord.trim())) {
                CourseView v = new CourseView();
                v.id = c.id;
                v.courseName = c.courseName;
                list.add(v);
            }
        }
        list.sort(Comparator.comparing(v -> v.courseName));
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** GET course/listStudyCourse, paging, optional keyWord → the shop's joined courses, last joined first, with progress. */
    Object listStudyCourses(Call call) {
        int shopId = call.account.shopId;
        String keyWord = call.param("keyWord");
        List<Integer> joined = new ArrayList<>(studiesOf(shopId).keySet());
        Collections.reverse(joined);
        List<CourseView> list = new ArrayList<>();
        for (int id : joined) {
            Course c = courses.get(id);
            if (keyWord != null && !keyWord.trim().isEmpty() && !c.courseName.contains(keyWord.trim())) continue;
            list.add(view(c, shopId));
        }
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** GET course/courseDetail, courseId → the course with the shop's study, progress and own review. */
    Object courseDetail(Call call) {
        int shopId = call.account.shopId;
        Course c = courseOf(call);
        CourseView v = view(c, shopId);
        DetailView d = new DetailView();
        d.id = c.id;
        d.avgScore = v.avgScore;
        d.categoryId1 = c.categoryId1;
        d.categoryId2 = c.categoryId2;
        d.categoryId3 = c.categoryId3;
        d.commentNum = v.commentNum;
        d.commentScore = v.commentScore;
        d.courseDesc = c.courseDesc;
        d.courseImage = c.courseImage;
        d.courseName = c.courseName;
        d.courseTimeNum = v.courseTimeNum;
        d.createDt = millis(c.createDt);
        d.isRecommend = c.isRecommend;
        d.isStudy = studiesOf(shopId).containsKey(c.id) ? 1 : 0;
        d.permission = c.permission;
        d.permissionShop = c.permissionShops == null ? null : c.permission;
        d.studyNum = v.studyNum;
        d.isPermission = v.isPermission;
        d.studyProgress = v.studyProgress;
        for (Review r : reviewsOf(c)) {
            if (r.shopId == shopId) {
                d.isComment = 1;
                d.myScore = r.courseScore;
            }
        }
        return Envelope.ok(d, "查询成功");
    }

    /** GET course/listTime, courseId, paging → the course's lessons in order, with their media and whether the shop finished them. */
    Object listLessons(Call call) {
        int shopId = call.account.shopId;
        Course c = courseOf(call);
        Study s = studiesOf(shopId).get(c.id);
        List<LessonView> list = new ArrayList<>();
        for (Lesson l : c.lessons) {
            LessonView v = new LessonView();
            v.id = l.id;
            v.courseId = c.id;
            v.timeName = l.timeName;
            v.type = l.type;
            v.mediaText = l.mediaText;
            v.mediaUrl = l.media == null ? "" : server.baseUrl() + "course/media/" + l.media;
            v.mediaSize = l.media == null ? 0 : media.get(l.media).length;
            v.duration = l.seconds;
            v.isPermission = allowed(c.permissionShops, shopId) && allowed(l.permissionShops, shopId) ? 1 : 0;
            v.permission = l.permission != null ? l.permission : c.permission;
            v.isStudy = s != null && s.finished.contains(l.id) ? 1 : 0;
            list.add(v);
        }
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** POST course/studyCourse, courseId → the shop joins the course (once; only a course open to it). */
    Object join(Call call) {
        int shopId = call.account.shopId;
        Course c = courseOf(call);
        if (!allowed(c.permissionShops, shopId)) throw ApiException.failed("您没有权限学习此课程！");
        if (studiesOf(shopId).containsKey(c.id)) throw ApiException.failed("您已加入学习该课程");
        studiesOf(shopId).put(c.id, new Study());
        return Envelope.ok(null, "加入学习成功");
    }

    /** POST course/finishCourseTime, courseId, courseTimeId → marks a lesson of a joined course finished. */
    Object finishLesson(Call call) {
        int shopId = call.account.shopId;
        Course c = courseOf(call);
        Lesson l = lessons.get(call.requireInt("courseTimeId"));
        if (l == null || l.courseId != c.id) throw ApiException.failed("课时不存在");
        Study s = studiesOf(shopId).get(c.id);
        if (s == null) throw ApiException.failed("课程需要先加入学习后才可以学习哦！");
        if (!allowed(c.permissionShops, shopId) || !allowed(l.permissionShops, shopId)) {
            throw ApiException.failed("您没有权限学习此课时！");
        }
        s.finished.add(l.id);
        return Envelope.ok(null, "操作成功");
    }

    /** GET course/listComment, courseId, paging → the course's reviews, newest first. */
    Object listReviews(Call call) {
        Course c = courseOf(call);
        List<ReviewView> list = new ArrayList<>();
        for (Review r : reviews(c.id)) {
            ReviewView v = new ReviewView();
            v.id = r.id;
            v.courseId = c.id;
            v.courseName = c.courseName;
            v.courseScore = r.courseScore;
            v.content = r.content;
            v.createDt = millis(r.createDt);
            v.shopIcon = r.shopIcon;
            v.shopId = r.shopId;
            v.shopName = r.shopName;
            list.add(v);
        }
        return Envelope.ok(Page.of(list, call.intParam("page.currentPage", 1), call.intParam("page.pageSize", 10)), "查询成功");
    }

    /** POST course/addComment, courseId, courseScore (1 to 5), content → the shop's one review of a joined course. */
    Object addReview(Call call) {
        int shopId = call.account.shopId;
        Course c = courseOf(call);
        if (!studiesOf(shopId).containsKey(c.id)) throw ApiException.failed("加入学习后才可以评价哦！");
        int score = call.intParam("courseScore", 0);
        if (score < 1 || score > 5) throw ApiException.badParam("请选择1到5星的评分");
        for (Review r : reviewsOf(c)) {
            if (r.shopId == shopId) throw ApiException.failed("您已评价过该课程");
        }
        String content = call.param("content");
        Review r = new Review();
        r.id = nextReviewId++;
        r.courseId = c.id;
        r.shopId = shopId;
        Shop shop = store.shop(shopId);
        r.shopName = shop == null ? null : shop.name;
        r.shopIcon = shop == null ? null : shop.shopIcon;
        r.courseScore = score;
        r.content = content == null ? "" : content.trim();
        r.createDt = LocalDateTime.now().format(TIME);
        reviews.add(r);
        return Envelope.ok(null, "评论成功");
    }
}
