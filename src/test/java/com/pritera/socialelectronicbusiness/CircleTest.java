/*
 * Runs the shop app's friend circle, customer-service centre, online message form and customer
 * chats in Robolectric, acting as a user would, and checks both what the screens show and what the
 * test backend stored, read through CircleApi. setUp resets the backend to its seed, logs in,
 * stores the shop under the "user" preference and grants permissions, so each test starts from the
 * same data whatever order the tests run in. The helpers find views by the text they show by
 * walking the view tree, click them, run the main looper, wait for asynchronous replies with
 * waitUntil, and build the next activity from the intent the current one started.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.pritera.socialelectronicbusiness.data.model.Question;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.ActivityOnlineMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.FragmentFriengBinding;
import com.pritera.socialelectronicbusiness.databinding.NewFriendCircleBinding;
import com.pritera.socialelectronicbusiness.databinding.SearchQuestionsBinding;
import com.pritera.socialelectronicbusiness.ui.manage.OnlineMessageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.chat.ChatListActivity;
import com.pritera.socialelectronicbusiness.ui.manage.circle.CircleCommentActivity;
import com.pritera.socialelectronicbusiness.ui.manage.circle.FriendCircleListActivity;
import com.pritera.socialelectronicbusiness.ui.manage.circle.FriendFragment;
import com.pritera.socialelectronicbusiness.ui.manage.circle.NewFriendCircleActivity;
import com.pritera.socialelectronicbusiness.ui.manage.customer.QuestionsCategory2Activity;
import com.pritera.socialelectronicbusiness.ui.manage.customer.QuestionsCategoryActivity;
import com.pritera.socialelectronicbusiness.ui.manage.customer.SearchQuestionsActivity;
import com.pritera.socialelectronicbusiness.ui.setting.QuestionsListActivity;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.kymjs.chat.ChatActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import stub.server.CircleApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.settle;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friend circle, the customer-service centre and the chats with customers
 * against the stand-in backend. Seed of shop 1: posts 1 and 2 on the shelf, video post 3 taken
 * off; three comments; chats with customer 21 (read) and 22 (two unread, the last a picture).
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resetting comes before logging in, so the session that logIn creates belongs to freshly
        // seeded data.
        StandInBackend.reset();
        StandInBackend.logIn();
        // the shop as the manage tab stores it after loading it (keywordId decides the visit field)
        Shop shop = new Shop();
        shop.name = "示例便利店";
        shop.keywordId = "A0000001";
        shop.shopIcon = "http://img.example/shop/1.jpg";
        PrefUtils.putObject(app, "user", shop);
        // With these permissions already granted, the camera, gallery and call flows run without
        // stopping at a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE);
    }

    private static CircleApi circle() {
        // Reads and queries the records held by the backend's store server, so tests can check
        // what the screens actually sent.
        return CircleApi.of(server().store());
    }

    // ---- finding and using views as a user would ----

    private static <T extends View> List<T> all(View root, Class<T> type, Predicate<T> p) {
        // The search is pre-order and depth-first, with the root tested before its children, so
        // the first match is the first view in tree order.
        List<T> out = new ArrayList<>();
        if (type.isInstance(root) && p.test(type.cast(root))) out.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type, p));
            }
        }
        return out;
    }

    private static TextView text(View root, String text) {
        // Only views that are shown count, so a matching text on a hidden page or in a GONE view
        // is ignored.
        List<TextView> found = all(root, TextView.class, v -> v.isShown() && text.equals(v.getText().toString()));
        return found.isEmpty() ? null : found.get(0);
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Clicks the view that shows the text, or its nearest clickable parent. */
    private static void click(View root, String text) {
        View v = text(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        // The click goes through performClick, so the view's own listener runs just as it would
        // for a tap.
        v.performClick();
        idle();
    }

    private static void idle() {
        // Running the main looper's queued tasks lets posted UI work, such as adapter updates and
        // dialogs, happen before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(EditText field, String text) {
        // setText fires the field's TextWatchers as typing would, and idling lets any reaction
        // they post run.
        field.setText(text);
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static Dialog shownDialog() {
        // Only the most recent dialog is checked, and it must still be showing; a dialog that was
        // already dismissed fails the assertion.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** Waits for the screen the activity starts and starts it, as the system would. */
    private static <A extends Activity> A next(Activity from, Class<A> screen) {
        // The screen may start another activity only after a network reply, hence the wait;
        // getNextStartedActivity then consumes that intent.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new activity is built with the very intent that was started, so it receives the same
        // extras it would get in the app.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The texts the list's rows show, row after row. */
    private static List<String> rows(RecyclerView list) {
        // Only children the RecyclerView has laid out are read, so rows off the screen are not
        // listed; each row gives its shown, non-empty texts in tree order.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            for (TextView t : all(list.getChildAt(i), TextView.class, v -> v.isShown() && v.getText().length() > 0)) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static boolean lists(RecyclerView list, String text) {
        // Idling first lays out pending adapter changes, so the check sees the list as it stands
        // after the latest reply.
        idle();
        return rows(list).contains(text);
    }

    /** The list page of one tab of the circle list (0 on the shelf, 1 off it). */
    private static FragmentFriengBinding tab(FriendCircleListActivity screen, int index) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // The tabTitle argument identifies the page, and fragments whose view has not been
            // created are skipped.
            if (f instanceof FriendFragment && f.getArguments().getInt("tabTitle") == index && f.getView() != null) {
                return DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no page for tab " + index);
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Rows are matched on the visible text of any of their descendants, and the first matching
        // row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row shows " + text + " in " + rows(list));
    }

    private File picture(String name) throws IOException {
        File f = new File(app.getCacheDir(), name);
        // A real 8 by 6 PNG is written to the cache directory, so screens that read or upload the
        // picked file find an actual image.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Picks the picture in the gallery the screen opened, as the picker hands it back. */
    private static void pickFromGallery(Activity screen, File picture) {
        // This consumes the pending request for a result and answers it with a "path" extra, which
        // is how the picker hands back a file.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("no picker opened", pick);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", picture.getPath()));
    }

    /** Taps 确定 on the picker pop-up once it shows, first moving each wheel by the given steps. */
    private static void confirmPicker(int... steps) {
        // The pop-up opens after the field's click is handled, so the wait covers both its
        // creation and its being shown.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<WheelView> wheels = all(pop.getContentView(), WheelView.class, w -> true);
        // Wheels are taken in tree order and each step is added to that wheel's current index:
        // confirmPicker(1, 0, 0, 2) moves the first wheel one item and the fourth wheel two items.
        for (int i = 0; i < steps.length; i++) {
            wheels.get(i).setCurrentItem(wheels.get(i).getCurrentItem() + steps[i]);
        }
        pop.getContentView().findViewById(R.id.picker_confirm).performClick();
        idle();
    }

    // ---- friend circle ----

    @Test
    public void newPostIsSavedFromTheCircleListAndPutOnTheShelf() throws IOException {
        // a circle list looked at and closed before
        ActivityController<FriendCircleListActivity> earlier = Robolectric.buildActivity(FriendCircleListActivity.class).setup();
        // The off-shelf page of a list that will be destroyed is kept, so that later the test can
        // show a closed list ignoring the new post.
        RecyclerView closedOffShelf = tab(earlier.get(), 1).recyclerView;
        waitUntil(() -> lists(closedOffShelf, "鲜榨橙汁制作过程"));
        ViewPager closedPager = (ViewPager) earlier.get().findViewById(R.id.viewPager);
        // Destroying this list before the new post is saved means it must not react to the save
        // afterwards.
        earlier.pause().stop().destroy();

        FriendCircleListActivity list = Robolectric.buildActivity(FriendCircleListActivity.class).setup().get();
        RecyclerView onShelf = tab(list, 0).recyclerView;
        waitUntil(() -> lists(onShelf, "周末全场满50减5") && lists(onShelf, "新到一批红富士，脆甜多汁"));
        assertEquals("#新品# #水果#", text(row(onShelf, "新到一批红富士，脆甜多汁"), "#新品# #水果#").getText().toString());

        list.titleBinding.rightLayout.getChildAt(0).performClick();     // the "+" of the title bar
        NewFriendCircleActivity form = next(list, NewFriendCircleActivity.class);
        NewFriendCircleBinding b = DataBindingUtil.findBinding(form.findViewById(R.id.dynamicTextEdit));
        type(b.dynamicTextEdit, "今日特价橙子");
        // The topics are typed with full-width commas and a trailing separator, and the saved
        // topic below is expected as "特价,水果", so the form splits on these commas, drops the empty
        // entry and joins the rest with ASCII commas.
        type(b.topicEdit, "特价，水果，");
        type(b.visitNumEdit, "100");
        idle();
        // The first tile of the picture list is the add tile, which opens the dialog for choosing
        // the album or the camera.
        b.recyclerView.getChildAt(0).findViewById(R.id.image).performClick();     // the add tile
        shownDialog().findViewById(R.id.album).performClick();
        pickFromGallery(form, picture("orange.png"));
        // Two items means the picked picture plus the add tile.
        waitUntil(() -> b.recyclerView.getAdapter().getItemCount() == 2);
        click(root(form), "保存");

        waitUntil(form::isFinishing);
        CircleApi.Post saved = circle().lastPost();
        // The seed holds posts 1 to 3, so the saved post must be number 4.
        assertEquals(4, (int) saved.id);
        // A new post is saved as NEW, not PUBLISHED, which is why it shows up in the off-shelf
        // tab.
        assertEquals(CircleApi.NEW, saved.dynamicStatus);
        assertEquals("特价,水果", saved.topic);
        assertEquals(100, saved.visitBasicNum);
        assertEquals(1, saved.medias.size());
        // The media URL must be one the entrance server actually received as an upload.
        assertNotNull(server().entrance().uploaded(saved.medias.get(0).mediaUrl));

        // the list turns to the posts off the shelf, where the new one now is
        assertEquals(1, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
        FragmentFriengBinding offShelf = tab(list, 1);
        waitUntil(() -> lists(offShelf.recyclerView, "今日特价橙子"));
        // the closed list neither turns nor reloads its pages
        settle(500);
        assertEquals(0, closedPager.getCurrentItem());
        // The closed list still has only the seeded video post, so it did not reload after the
        // save.
        assertEquals(1, closedOffShelf.getAdapter().getItemCount());
        assertEquals("上架", offShelf.tvAction.getText().toString());
        row(offShelf.recyclerView, "今日特价橙子").findViewById(R.id.cbSelect).performClick();
        offShelf.tvAction.performClick();
        // Selecting the row and pressing the action button publishes post 4 on the backend, after
        // which it leaves the off-shelf list.
        waitUntil(() -> circle().post(4).dynamicStatus == CircleApi.PUBLISHED);
        waitUntil(() -> !lists(offShelf.recyclerView, "今日特价橙子"));
    }

    @Test
    public void postsArePinnedAndTakenOffOnlyWhenSelected() {
        FriendCircleListActivity list = Robolectric.buildActivity(FriendCircleListActivity.class).setup().get();
        FragmentFriengBinding onShelf = tab(list, 0);
        waitUntil(() -> lists(onShelf.recyclerView, "新到一批红富士，脆甜多汁"));

        // With no row selected the action button only shows a toast and changes nothing.
        onShelf.tvAction.performClick();
        assertEquals("至少选择一个", toast());

        // the older post (second row) goes to the top
        row(onShelf.recyclerView, "新到一批红富士，脆甜多汁").findViewById(R.id.btnTop).performClick();
        waitUntil(() -> circle().post(1).topFlag > 0);
        // Idling inside the condition lays out the list again on each poll, so the row order is
        // compared as it is currently shown.
        waitUntil(() -> { idle(); return rows(onShelf.recyclerView).indexOf("新到一批红富士，脆甜多汁") < rows(onShelf.recyclerView).indexOf("周末全场满50减5"); });

        row(onShelf.recyclerView, "周末全场满50减5").findViewById(R.id.cbSelect).performClick();
        onShelf.tvAction.performClick();
        waitUntil(() -> circle().post(2).dynamicStatus == CircleApi.DOWN);
        waitUntil(() -> !lists(onShelf.recyclerView, "周末全场满50减5"));
        // Only the selected post was taken off; post 1 stays published.
        assertEquals(CircleApi.PUBLISHED, circle().post(1).dynamicStatus);
    }

    @Test
    public void incompletePostsAreRefused() {
        NewFriendCircleActivity form = Robolectric.buildActivity(NewFriendCircleActivity.class).setup().get();
        NewFriendCircleBinding b = DataBindingUtil.findBinding(form.findViewById(R.id.dynamicTextEdit));
        assertEquals(View.VISIBLE, b.visitNumLayout.getVisibility());

        // Each save tries the next rule in order: text missing, five topics against a limit of
        // four, an eleven-character topic against a limit of ten, no picture, and then no video
        // once the video type is chosen.
        click(root(form), "保存");
        assertEquals("请输入最近动态", toast());
        type(b.dynamicTextEdit, "夏日新品");
        type(b.topicEdit, "一,二,三,四,五");
        click(root(form), "保存");
        assertEquals("只能输入4个话题", toast());
        type(b.topicEdit, "一二三四五六七八九十一");
        click(root(form), "保存");
        assertEquals("单个话题只能输入10个字", toast());
        type(b.topicEdit, "新品");
        click(root(form), "保存");
        assertEquals("请添加图片", toast());
        b.videoTypeView.performClick();
        assertEquals(View.VISIBLE, b.videoPickLayout.getVisibility());
        click(root(form), "保存");
        assertEquals("请上传视频", toast());

        // The form stays open after every refusal.
        assertFalse(form.isFinishing());
        // The last post is still the seeded post 3, so no refused attempt was stored.
        assertEquals(3, (int) circle().lastPost().id);
    }

    @Test
    @Config(qualifiers = "h1600dp")
    public void commentsAreRepliedToAndDeleted() {
        CircleCommentActivity screen = Robolectric.buildActivity(CircleCommentActivity.class).setup().get();
        RecyclerView comments = (RecyclerView) screen.findViewById(R.id.recyclerView);
        waitUntil(() -> lists(comments, "还有货吗？"));
        // Index 2 is the first row's text, because each row yields its name, time, text and reply
        // in that order.
        assertEquals("满减能和会员价一起用吗", rows(comments).get(2));     // newest first: name, time, text, reply
        assertTrue(rows(comments).contains("回复: 可以一起用哦"));

        row(comments, "还有货吗？").findViewById(R.id.replyButton).performClick();
        Dialog reply = shownDialog();
        reply.findViewById(R.id.reply).performClick();
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("请输入你的回复!", toast());
        ((EditText) reply.findViewById(R.id.et_reply)).setText("有的，欢迎到店");
        reply.findViewById(R.id.reply).performClick();
        waitUntil(() -> "有的，欢迎到店".equals(circle().comment(2).replyText));
        waitUntil(() -> lists(comments, "回复: 有的，欢迎到店"));
        // The reply is stored under the shop's name, which setUp put in the "user" preference.
        assertEquals("示例便利店", circle().comment(2).replyName);

        row(comments, "昨天买的，确实很甜").findViewById(R.id.deleteButton).performClick();
        // Deleting asks for confirmation first, and the comment goes away only after the dialog's
        // button is pressed.
        click(shownDialog().getWindow().getDecorView(), "确定");
        waitUntil(() -> circle().comment(1) == null);
        waitUntil(() -> !lists(comments, "昨天买的，确实很甜"));
    }

    // ---- customer-service centre ----

    @Test
    public void questionsAreBrowsedByCategoryAndSearched() {
        QuestionsCategoryActivity centre = Robolectric.buildActivity(QuestionsCategoryActivity.class).setup().get();
        RecyclerView categories = (RecyclerView) centre.findViewById(R.id.recyclerView);
        waitUntil(() -> lists(categories, "订单与配送"));
        assertEquals(3, categories.getAdapter().getItemCount());     // the merchant's categories only

        // Clicking a category starts the question list for it, and next() builds that screen from
        // the intent.
        click(categories, "订单与配送");
        QuestionsCategory2Activity questions = next(centre, QuestionsCategory2Activity.class);
        RecyclerView list = (RecyclerView) questions.findViewById(R.id.recyclerView);
        waitUntil(() -> lists(list, "怎样连接蓝牙打印机？") && lists(list, "买家申请取消订单怎么办？"));
        click(list, "怎样连接蓝牙打印机？");
        // The question screen is not built here; the test checks only that the intent names it and
        // carries question 2201 as a serializable extra.
        Intent open = shadowOf(questions).getNextStartedActivity();
        assertEquals(QuestionsListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2201, ((Question) open.getSerializableExtra("EXTRA_KEY_OBJECT")).id);

        // The first child of the toolbar's action container is the search icon.
        centre.toolbarBinding.actionContainer.getChildAt(0).performClick();      // the search icon
        SearchQuestionsActivity search = next(centre, SearchQuestionsActivity.class);
        SearchQuestionsBinding s = DataBindingUtil.findBinding(search.findViewById(R.id.searchInput));
        type(s.searchInput, "订单");
        waitUntil(() -> lists(s.recyclerView, "买家申请取消订单怎么办？"));
        // Searching for "订单" matches exactly one question.
        assertEquals(1, s.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void searchedQuestionOpensWithItsAnswer() {
        SearchQuestionsActivity search = Robolectric.buildActivity(SearchQuestionsActivity.class).setup().get();
        SearchQuestionsBinding s = DataBindingUtil.findBinding(search.findViewById(R.id.searchInput));
        type(s.searchInput, "蓝牙");
        waitUntil(() -> lists(s.recyclerView, "怎样连接蓝牙打印机？"));
        click(s.recyclerView, "怎样连接蓝牙打印机？");
        Activity question = next(search, QuestionsListActivity.class);
        // The question screen loads its content asynchronously, so the test waits until the
        // question line is shown before checking the answer text.
        waitUntil(() -> text(root(question), "Q：怎样连接蓝牙打印机？") != null);
        assertNotNull(text(root(question), "打开手机蓝牙，在「管理」页点击「连接打印机」，从搜索到的设备中选择打印机完成配对，即可打印测试页和小票。"));
    }

    @Test
    public void centreCallsTheServiceLineOpensTheChatAndTheMessageForm() {
        QuestionsCategoryActivity centre = Robolectric.buildActivity(QuestionsCategoryActivity.class).setup().get();
        click(root(centre), "电话客服");
        click(shownDialog().getWindow().getDecorView(), "呼叫");
        Intent dial = shadowOf(centre).getNextStartedActivity();
        // ACTION_DIAL only opens the dialler with the number, so no call is placed during the
        // test.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:000-12345678"), dial.getData());

        click(root(centre), "在线客服");
        // The chat and message screens are checked by the class named in their intents; neither is
        // built.
        assertEquals(MQConversationActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
        click(root(centre), "在线留言");
        assertEquals(OnlineMessageActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageWithACallBackIsLeftForCustomerService() throws IOException {
        OnlineMessageActivity form = Robolectric.buildActivity(OnlineMessageActivity.class).setup().get();
        ActivityOnlineMessageBinding b = form.binding;
        type(b.nameEdit, "张三");
        // Choosing this option is what later shows up as sex 2 in the stored message.
        click(root(form), "女士");
        type(b.contactEdit, "13800000000");
        type(b.detailEdit, "小程序怎么上线？");
        b.typeText.performClick();
        confirmPicker(3);                                   // 附近小程序
        assertEquals("附近小程序", b.typeText.getText().toString());
        click(root(form), "需要");
        // Choosing to be called back reveals the reply time field.
        assertEquals(View.VISIBLE, b.replyTimeLayout.getVisibility());
        b.replyTimeLayout.performClick();
        confirmPicker(1, 0, 0, 2);                          // this day next year, afternoon
        String day = b.replyTimeText.getText().toString();
        assertTrue(day, day.endsWith(" 下午"));
        b.recyclerView.getChildAt(0).findViewById(R.id.image).performClick();
        shownDialog().findViewById(R.id.album).performClick();
        pickFromGallery(form, picture("screen.png"));
        waitUntil(() -> b.recyclerView.getAdapter().getItemCount() == 2);

        click(root(form), "提交");
        click(shownDialog().getWindow().getDecorView(), "确认");
        waitUntil(() -> circle().onlineMessages().size() == 1);
        CircleApi.OnlineMessage m = circle().onlineMessages().get(0);
        assertEquals("张三", m.name);
        assertEquals(2, m.sex);
        assertEquals(24, m.questionType);
        assertTrue(m.callBack);
        // The first ten characters of the shown reply time, with slashes turned into dashes, must
        // equal the callBackDate the backend stored.
        assertEquals(day.substring(0, 10).replace('/', '-'), m.callBackDate);
        // Period 2 corresponds to the afternoon picked on the fourth wheel above.
        assertEquals(2, m.callBackPeriod);
        assertEquals(1, m.imgUrls.size());
        // After the submit the form shows a success dialog, and the form closes only once its
        // confirm button is pressed.
        waitUntil(() -> ShadowDialog.getLatestDialog().isShowing() && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "信息以提交成功") != null);
        click(shownDialog().getWindow().getDecorView(), "确认");
        assertTrue(form.isFinishing());
    }

    @Test
    public void incompleteMessagesAndPastCallBacksAreRefused() {
        OnlineMessageActivity form = Robolectric.buildActivity(OnlineMessageActivity.class).setup().get();
        ActivityOnlineMessageBinding b = form.binding;
        String[] expected = {"请输入您的姓名", "请输入您的联系方式", "请输入您的问题与需求", "请选择问题类型", "请选择回复时间"};
        // Before the i-th submit, fillBefore[i] fills one more field, so each submit lacks exactly
        // the field that expected[i] names: at i = 0 nothing is filled and the name is missing,
        // and at i = 4 the type and the call-back choice are set but no time is.
        Runnable[] fillBefore = {
                () -> { },
                () -> type(b.nameEdit, "张三"),
                () -> type(b.contactEdit, "13800000000"),
                () -> type(b.detailEdit, "怎么开通微信支付？"),
                () -> { b.typeText.performClick(); confirmPicker(2); click(root(form), "需要"); }};
        for (int i = 0; i < expected.length; i++) {
            fillBefore[i].run();
            click(root(form), "提交");
            click(shownDialog().getWindow().getDecorView(), "确认");
            assertEquals(expected[i], toast());
        }
        b.replyTimeLayout.performClick();
        // A step of -1 moves the first wheel back one item; the form refuses the time and leaves
        // the field empty.
        confirmPicker(-1);                                  // this day last year
        assertEquals("反馈时间过早", toast());
        assertEquals("", b.replyTimeText.getText().toString());
        // None of the refused submits stored a message.
        assertTrue(circle().onlineMessages().isEmpty());
    }

    // ---- chats ----

    /** Opens the chat with 王先生 from the session list, as a tap on his row does. */
    private ChatActivity openChatWithWang() {
        // This session list belongs to shop 1, and customer 22's session is expected first.
        ChatListActivity sessions = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        RecyclerView list = (RecyclerView) sessions.findViewById(R.id.recyclerView);
        // asked for on create and again on resume, each session still shows once
        waitUntil(() -> server().requests().stream().filter(r -> r.startsWith("GET chat/listSession")).count() == 2
                && lists(list, "王先生") && lists(list, "李女士"));
        // the latest active chat first: 王先生, two unread, the last one a picture
        assertEquals(List.of("王先生", "2019-05-09 10:16:00", "[图片]", "2"), rows(list).subList(0, 4));
        // The tap goes to the row's itemLayout, the clickable container of the session row.
        row(list, "王先生").findViewById(R.id.itemLayout).performClick();
        ChatActivity chat = next(sessions, ChatActivity.class);
        assertEquals("王先生", ((TextView) chat.findViewById(R.id.title_nickName)).getText().toString());
        // Opening the chat does not change the session list, which still has two sessions.
        assertEquals(2, list.getAdapter().getItemCount());
        return chat;
    }

    @Test
    public void chatIsReadAndAnsweredFromTheSessionList() {
        ChatActivity chat = openChatWithWang();
        ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
        waitUntil(() -> messages.getAdapter().getCount() == 2);
        // Opening the chat marks customer 22's messages read on the backend, bringing the unread
        // count to zero.
        waitUntil(() -> circle().unread(1, 22) == 0);

        EditText input = (EditText) chat.findViewById(R.id.toolbox_et_message);
        type(input, "是现榨的，放心");
        chat.findViewById(R.id.toolbox_btn_send).performClick();
        waitUntil(() -> messages.getAdapter().getCount() == 3);
        // Index 2 is the record after the two seeded ones, and recordType 1 marks it as written by
        // the shop.
        CircleApi.Record sent = circle().chat(1, 22).get(2);
        assertEquals("是现榨的，放心", sent.content);
        assertEquals(1, sent.recordType);
        // The keyboard clears the input after sending.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void pictureIsSentAndAMissingOneRefused() throws IOException {
        ChatActivity chat = openChatWithWang();
        ListView messages = (ListView) chat.findViewById(R.id.chat_listview);
        waitUntil(() -> messages.getAdapter().getCount() == 2);

        // The more button creates the function fragment and opens its panel; idling lets the
        // fragment's views appear before its picture button is clicked.
        chat.findViewById(R.id.toolbox_btn_more).performClick();
        idle();
        chat.findViewById(R.id.chat_menu_images).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(chat).getNextStartedActivityForResult();
        // The picture button asks for an image through a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("sent.png"))));
        waitUntil(() -> circle().chat(1, 22).size() == 3);
        // The new record's picUrl must be one the entrance server received as an upload.
        assertNotNull(server().entrance().uploaded(circle().chat(1, 22).get(2).picUrl));
        waitUntil(() -> messages.getAdapter().getCount() == 3);

        File gone = picture("gone.png");
        // Deleting the file leaves the returned URI pointing at nothing, which the chat must
        // refuse.
        assertTrue(gone.delete());
        chat.findViewById(R.id.chat_menu_images).performClick();
        gallery = shadowOf(chat).getNextStartedActivityForResult();
        shadowOf(chat).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(gone)));
        assertEquals("获取图片路径失败！", toast());
        // The refused picture added no chat record.
        assertEquals(3, circle().chat(1, 22).size());
    }

    @Test
    public void videoPostWithGoodsOpenedButNoVideoAsksForTheVideo() {
        NewFriendCircleActivity form = Robolectric.buildActivity(NewFriendCircleActivity.class).setup().get();
        NewFriendCircleBinding b = DataBindingUtil.findBinding(form.findViewById(R.id.dynamicTextEdit));
        type(b.dynamicTextEdit, "夏日新品");
        type(b.topicEdit, "新品");
        // The goods picker is opened and left without a choice, to check that doing so does not
        // skip the video check.
        b.selectGoodsText.performClick();       // opens the goods picker, left without a choice
        b.videoTypeView.performClick();
        click(root(form), "保存");
        assertEquals("请上传视频", toast());
        assertFalse(form.isFinishing());
    }
}
