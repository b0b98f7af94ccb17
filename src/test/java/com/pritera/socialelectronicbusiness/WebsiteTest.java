/*
 * Drives the company website screens under Robolectric and checks both what they show and what
 * WebsiteApi then reads from StandInBackend's store for shop 1. setUp resets the backend, logs in
 * and grants the storage and camera permissions. Lists are read through waitForRows, which waits
 * for the adapter count and then lays the RecyclerView out so its rows exist as views. Forms are
 * saved through the text the screen puts in its title bar, and confirm dialogs through the latest
 * dialog. Screen changes are followed by next, which builds the started activity from its intent.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.databinding.ActivityAddJobBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityAddProductBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityCompanyInfoBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityMessageManagementBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityNewNewsMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityNewsMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityProductBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivitySearchWebBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityWebsiteBinding;
import com.pritera.socialelectronicbusiness.databinding.JobBinding;
import com.pritera.socialelectronicbusiness.databinding.MessageDetailsBinding;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.AddJobActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.AddProductActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.CompanyInfoActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.JobActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.MessageDetailsActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.MessageManagementActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.NewNewsMessageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.NewsMessageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.ProductDisplayActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.SearchWebActivity;
import com.pritera.socialelectronicbusiness.ui.manage.website.WebsiteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import stub.server.WebsiteApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The company website against the stand-in backend: the menu, the company profile, news,
 * products linked to goods, jobs, visitors' messages and the search. Seed of shop 1: 3 news,
 * 2 products (linked to goods 101 and 105), 2 jobs, 3 messages (new, in hand, done).
 */
@RunWith(RobolectricTestRunner.class)
public class WebsiteTest {

    @Before
    public void setUp() {
        StandInBackend.reset();
        StandInBackend.logIn();
        // Granted for every test before any screen is built, so each screen's setup runs with
        // these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Reads shop data from the backend's store through WebsiteApi, so checks see what was saved
     * rather than what a screen shows.
     */
    private static WebsiteApi website() {
        return WebsiteApi.of(server().store());
    }

    /**
     * Pre-order, depth-first search: the first view the predicate accepts, or null when none does.
     */
    private static View find(View root, Predicate<View> p) {
        if (p.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), p);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Matches the whole text by content; a miss fails the test naming the text.
     */
    private static View withText(View root, String text) {
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        assertNotNull("no view with text " + text, v);
        return v;
    }

    /**
     * Finds the root view whose data binding has the requested class, failing with that class's
     * simple name when there is none.
     */
    private static <T> T binding(Activity a, Class<T> type) {
        View v = find(a.getWindow().getDecorView(), x -> type.isInstance(DataBindingUtil.getBinding(x)));
        assertNotNull("no " + type.getSimpleName(), v);
        return type.cast(DataBindingUtil.getBinding(v));
    }

    /**
     * Builds the screen through create, start and resume with no extras.
     */
    private static <A extends Activity> A start(Class<A> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Waits for the screen the activity starts and starts it, as the system would. */
    private static <A extends Activity> A next(Activity from, Class<A> screen) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Waits until the adapter reports count rows, then measures and lays the list out at exactly
     * 1080 by 4000. A RecyclerView with no size creates no row views, so find and withText would
     * see none. 4000 is tall enough for the short seeded lists.
     */
    private static void waitForRows(RecyclerView list, int count) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The save (or other) text the screen put into the title bar's right side. */
    private static View titleAction(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /** Presses the positive button of the confirm dialog now showing. */
    private static void confirm(String button) {
        // The latest dialog must be showing; the view with the given text is clicked, whatever
        // that button is.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        withText(dialog.getWindow().getDecorView(), button).performClick();
    }

    // ---- the menu ----

    @Test
    public void theMenuOpensEachManagementScreen() {
        // Five entries; each tap is checked only by the intent it records, in menu order, without
        // building the target screens.
        WebsiteActivity menu = start(WebsiteActivity.class);
        RecyclerView grid = binding(menu, ActivityWebsiteBinding.class).recyclerView;
        waitForRows(grid, 5);
        String[] titles = {"公司资料", "新闻资讯", "职位招聘", "产品展示", "留言管理"};
        Class<?>[] screens = {CompanyInfoActivity.class, NewsMessageActivity.class, JobActivity.class,
                ProductDisplayActivity.class, MessageManagementActivity.class};
        for (int i = 0; i < titles.length; i++) {
            withText(grid, titles[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    // ---- company profile ----

    @Test
    public void theCompanyProfileIsLoadedAndSaved() {
        CompanyInfoActivity screen = start(CompanyInfoActivity.class);
        ActivityCompanyInfoBinding b = binding(screen, ActivityCompanyInfoBinding.class);
        // The profile loads asynchronously; the company name appearing in its field marks the load
        // as done.
        waitUntil(() -> "示例便利店有限公司".contentEquals(b.etCompTitleCn.getText()));
        // two carousel pictures and the add tile
        assertEquals(3, b.recyclerView.getAdapter().getItemCount());

        // Only the phone and opening hours change; the check after saving shows the two carousel
        // pictures are kept, stored as one comma-joined string.
        b.etTelePhone.setText("0755-88888888");
        b.etOnlineText.setText("周一至周六");
        titleAction(screen, "保存").performClick();
        waitUntil(screen::isFinishing);
        WebsiteApi.Info info = website().info(1);
        assertEquals("0755-88888888", info.telePhone);
        assertEquals("周一至周六", info.onlineText);
        assertEquals("http://img.example/website/banner1.jpg,http://img.example/website/banner2.jpg", info.carouUrl);
    }

    @Test
    public void aProfileWithoutTheCompanyNameIsNotSaved() {
        CompanyInfoActivity screen = start(CompanyInfoActivity.class);
        ActivityCompanyInfoBinding b = binding(screen, ActivityCompanyInfoBinding.class);
        waitUntil(() -> b.etCompTitleCn.getText().length() > 0);
        // A name of only a space counts as missing: the save is refused with a toast, the screen
        // stays open and the stored name is unchanged.
        b.etCompTitleCn.setText(" ");
        titleAction(screen, "保存").performClick();
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("示例便利店有限公司", website().info(1).compTitleCn);
    }

    // ---- news ----

    @Test
    public void newsIsAddedFromTheListAndTheListReloads() {
        NewsMessageActivity list = start(NewsMessageActivity.class);
        RecyclerView rows = binding(list, ActivityNewsMessageBinding.class).recyclerView;
        waitForRows(rows, 3);
        // The add icon opens the news form.
        list.findViewById(R.id.iv_add).performClick();

        NewNewsMessageActivity form = next(list, NewNewsMessageActivity.class);
        ActivityNewNewsMessageBinding f = binding(form, ActivityNewNewsMessageBinding.class);
        f.etTitle.setText("周年庆");
        f.etContext.setText("全场满100减20");
        titleAction(form, "保存").performClick();
        // Saving finishes the form once the item is stored, taking shop 1's news from 3 to 4.
        waitUntil(form::isFinishing);
        assertEquals(4, website().news(1).size());
        // the refresh event brings the new item into the list
        waitForRows(rows, 4);
        withText(rows, "周年庆");
    }

    @Test
    public void aNewsItemMovedToTheTopComesFirst() {
        NewsMessageActivity list = start(NewsMessageActivity.class);
        RecyclerView rows = binding(list, ActivityNewsMessageBinding.class).recyclerView;
        waitForRows(rows, 3);
        // The row that takes the tap is three parents above its title text; tapping it opens that
        // row's edit bar.
        View last = withText(rows, "夜间配送延长至22点");
        // a tap on the row opens its edit bar
        ((View) last.getParent().getParent().getParent()).performClick();
        // Laying the list out again lets the bar the tap revealed be shown, and find below only
        // accepts a tvTop for which isShown is true.
        waitForRows(rows, 3);
        View topButton = find(rows, v -> v.getId() == R.id.tvTop && v.isShown());
        topButton.performClick();
        // The move is checked in the backend: the item is first in shop 1's news.
        waitUntil(() -> "夜间配送延长至22点".equals(website().news(1).get(0).title));
    }

    // ---- products ----

    @Test
    public void aProductIsAddedLinkedToGoods() {
        ProductDisplayActivity list = start(ProductDisplayActivity.class);
        RecyclerView rows = binding(list, ActivityProductBinding.class).recyclerView;
        waitForRows(rows, 2);
        withText(rows, "可口可乐 330ml");
        list.findViewById(R.id.iv_add).performClick();

        AddProductActivity form = next(list, AddProductActivity.class);
        ActivityAddProductBinding f = binding(form, ActivityAddProductBinding.class);
        f.etTitle.setText("冰糖心苹果");
        f.etDetail.setText("新疆阿克苏");
        // The goods field opens the goods picker for a result. The picker is built from that
        // intent, a goods row is tapped and done is pressed. The result is then handed back to the
        // form with receiveResult, as the system would.
        f.tvGoods.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        ActivityController<GoodsManageActivity> picker = Robolectric.buildActivity(GoodsManageActivity.class, pick).setup();
        RecyclerView goods = picker.get().findViewById(R.id.recycler_product);
        waitForRows(goods, 2);
        // findContainingItemView climbs from the name text to the whole row, which is what takes
        // the tap.
        goods.findContainingItemView(withText(goods, "阿克苏冰糖心")).performClick();
        withText(picker.get().getWindow().getDecorView(), "完成").performClick();
        shadowOf(form).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // The picker is taken down once its result has been delivered.
        picker.pause().stop().destroy();
        assertEquals("阿克苏冰糖心", f.tvGoods.getText().toString());

        titleAction(form, "保存").performClick();
        waitUntil(form::isFinishing);
        List<WebsiteApi.Product> products = website().products(1);
        assertEquals(3, products.size());
        // no sort index given: 0, so it comes first
        WebsiteApi.Product added = products.get(0);
        assertEquals("冰糖心苹果", added.title);
        // The product stores the picked goods by id: the row named 阿克苏冰糖心 maps to goods 102.
        assertEquals(102, added.goodsId);
        // The list reloads to three rows and shows the new product under its goods name.
        waitForRows(rows, 3);
        withText(rows, "阿克苏冰糖心");
    }

    @Test
    public void aProductWithoutALinkedGoodsIsNotSaved() {
        // Built on its own, since only the refused save is checked: with only a title, the toast
        // asks for a goods link and the backend keeps its two products.
        AddProductActivity form = start(AddProductActivity.class);
        binding(form, ActivityAddProductBinding.class).etTitle.setText("冰糖心苹果");
        titleAction(form, "保存").performClick();
        assertEquals("请选择链接商品", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
        assertEquals(2, website().products(1).size());
    }

    @Test
    public void aDeletedProductLeavesTheList() {
        ProductDisplayActivity list = start(ProductDisplayActivity.class);
        RecyclerView rows = binding(list, ActivityProductBinding.class).recyclerView;
        waitForRows(rows, 2);
        ((View) withText(rows, "冰爽饮料").getParent().getParent().getParent()).performClick();
        waitForRows(rows, 2);
        // Only the tapped row's delete button is shown; the dialog's confirm removes that product
        // and the list reloads to one row.
        find(rows, v -> v.getId() == R.id.tvDelete && v.isShown()).performClick();
        confirm("确认");
        waitForRows(rows, 1);
        assertEquals(1, website().products(1).size());
        assertEquals("精选苹果礼盒", website().products(1).get(0).title);
    }

    // ---- jobs ----

    @Test
    public void aJobIsAddedFromTheJobList() {
        JobActivity list = start(JobActivity.class);
        RecyclerView rows = binding(list, JobBinding.class).recyclerView;
        waitForRows(rows, 2);
        list.findViewById(R.id.iv_add).performClick();

        AddJobActivity form = next(list, AddJobActivity.class);
        ActivityAddJobBinding f = binding(form, ActivityAddJobBinding.class);
        f.jobNameEdit.setText("理货员");
        // With sort index 3, the new job ends up third in the backend's list, after the two seeded
        // jobs.
        f.sortIndexEdit.setText("3");
        f.jobPayEdit.setText("4500");
        f.jobTypeEdit.setText("兼职");
        f.jobLifeEdit.setText("不限");
        f.addressEdit.setText("南山区");
        f.dutyEdit.setText("上架与盘点");
        // The duty counter shows the typed length: 上架与盘点 has 5 characters.
        assertEquals("5", f.dutyCountText.getText().toString());
        View save = titleAction(form, "保存");
        assertTrue(save.isEnabled());
        save.performClick();
        waitUntil(form::isFinishing);
        // The success toast is read once the form has finished.
        assertEquals("新增职位成功", ShadowToast.getTextOfLatestToast());
        List<WebsiteApi.Job> jobs = website().jobs(1);
        assertEquals(3, jobs.size());
        assertEquals("理货员", jobs.get(2).jobName);
        assertEquals("上架与盘点", jobs.get(2).duty);
        waitForRows(rows, 3);
    }

    @Test
    public void aJobWithoutATitleCannotBeSaved() {
        // Built with type 1 as an extra. The save text is enabled only while the job name is
        // non-empty, and it follows each change of the name without an idle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddJobActivity.class).putExtra("type", 1);
        AddJobActivity form = Robolectric.buildActivity(AddJobActivity.class, intent).setup().get();
        ActivityAddJobBinding f = binding(form, ActivityAddJobBinding.class);
        f.sortIndexEdit.setText("3");
        f.jobPayEdit.setText("4500");
        f.jobTypeEdit.setText("兼职");
        f.jobLifeEdit.setText("不限");
        f.addressEdit.setText("南山区");
        assertFalse(titleAction(form, "保存").isEnabled());
        f.jobNameEdit.setText("理货员");
        assertTrue(titleAction(form, "保存").isEnabled());
        f.jobNameEdit.setText("");
        assertFalse(titleAction(form, "保存").isEnabled());
        assertEquals(2, website().jobs(1).size());
    }

    // ---- visitors' messages ----

    @Test
    public void aMessageIsTakenInHandWithRemarks() {
        MessageManagementActivity list = start(MessageManagementActivity.class);
        RecyclerView rows = binding(list, ActivityMessageManagementBinding.class).recyclerView;
        // Three seeded messages; the row of the one in hand is opened by tapping the view two
        // parents above a text in it.
        waitForRows(rows, 3);
        withText(rows, "【建议】");
        ((View) withText(rows, "李四").getParent().getParent()).performClick();

        MessageDetailsActivity details = next(list, MessageDetailsActivity.class);
        MessageDetailsBinding d = binding(details, MessageDetailsBinding.class);
        // Idling runs the details load before the status text and the two-item list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("处理", d.tvStatus.getText().toString());
        assertEquals(2, d.recyclerView.getAdapter().getItemCount());
        View save = titleAction(details, "保存");
        // Save stays off until remarks are typed.
        assertFalse(save.isEnabled());

        d.etRemarks.setText("已电话回访");
        // The counter is typed length over the 200-character limit: 已电话回访 has 5 characters, giving
        // 5/200.
        assertEquals("5/200", d.tvCount.getText().toString());
        assertTrue(save.isEnabled());
        save.performClick();
        waitUntil(details::isFinishing);
        assertEquals("已电话回访", website().message(1).remarks);
        // The remarks reach the backend, and the message's status reads 0 after the save.
        assertEquals(0, website().message(1).status);
    }

    // ---- search ----

    @Test
    public void theJobSearchListsMatchingJobsOnly() {
        // Created with 2, the search screen shows the job empty view and hides the news container
        // until a keyword is typed.
        Intent intent = SearchWebActivity.createIntent(RuntimeEnvironment.getApplication(), 2);
        SearchWebActivity search = Robolectric.buildActivity(SearchWebActivity.class, intent).setup().get();
        ActivitySearchWebBinding b = binding(search, ActivitySearchWebBinding.class);
        shadowOf(Looper.getMainLooper()).idle();
        // no keyword, no request: the empty state
        assertEquals(View.VISIBLE, b.jobEmptyView.getVisibility());
        assertEquals(View.GONE, b.newsContainer.getVisibility());

        b.etSearch.setText("配送");
        // Typing the keyword alone starts the search; one seeded job matches it.
        waitForRows(b.jobRecycler, 1);
        withText(b.jobRecycler, "配送员");
        assertEquals(View.GONE, b.jobEmptyView.getVisibility());
    }

    @Test
    public void theJobSearchShowsASecondPage() {
        // Ten extra matching jobs are added through the app's own API client, each blocking until
        // it is saved; with the one seeded match that makes 11 results.
        for (int i = 1; i <= 10; i++) {
            com.pritera.socialelectronicbusiness.data.ApiManager.getInstance().getApi()
                    .addJob("配送助理" + i, "4000", "全职", "1年", "", "0", "", "本市").blockingFirst();
        }
        Intent intent = SearchWebActivity.createIntent(RuntimeEnvironment.getApplication(), 2);
        SearchWebActivity search = Robolectric.buildActivity(SearchWebActivity.class, intent).setup().get();
        ActivitySearchWebBinding b = binding(search, ActivitySearchWebBinding.class);
        b.etSearch.setText("配送");
        // The first page holds 10 rows.
        waitForRows(b.jobRecycler, 10);
        // A 600-pixel height leaves most of the ten rows off screen, so the large scroll reaches
        // the end of the list; that loads the next page and adds the eleventh row.
        b.jobRecycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        b.jobRecycler.layout(0, 0, 1080, 600);
        b.jobRecycler.scrollBy(0, 100000);
        waitForRows(b.jobRecycler, 11);
        assertEquals(View.GONE, b.jobEmptyView.getVisibility());
    }
}
