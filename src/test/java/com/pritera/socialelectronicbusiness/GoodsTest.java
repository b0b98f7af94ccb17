/*
 * Robolectric tests that drive the goods-management screens through their real views and then
 * check toasts, dialogs, result intents and the backend store. Each test opens an activity through
 * open or next, finds views by their shown text or content description, clicks them and idles the
 * main looper. Answers that arrive later are awaited with waitUntil and a condition. setUp resets
 * StandInBackend and logs in before every test. closeScreens destroys every controller that open
 * put into the static OPEN list, so no screen outlives its test.
 */
package com.pritera.socialelectronicbusiness;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.resou.EditTextDialog;
import com.gturedi.views.StatefulLayout;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.Category;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.databinding.ItemGoodsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemTextImageBinding;
import com.pritera.socialelectronicbusiness.ui.manage.AddAttrsActivity;
import com.pritera.socialelectronicbusiness.ui.manage.BatchManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.CategeryDetailsActivity;
import com.pritera.socialelectronicbusiness.ui.manage.ChoiceGoodsClassActivity;
import com.pritera.socialelectronicbusiness.ui.manage.ChooseGoodsCategoryActivity;
import com.pritera.socialelectronicbusiness.ui.manage.EditCategoryActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsDetailsActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsImageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.ManageCategoryActivity;
import com.pritera.socialelectronicbusiness.ui.manage.SearchGoodsActivity;
import com.pritera.socialelectronicbusiness.ui.manage.WireAddGoodsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stub.server.GoodsApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods list, add/edit goods, categories, platform library, batch, category details. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /** A screen tall enough for the whole goods form (pictures, fields, two SKU rows, footer) or category tree. */
    private static final String TALL = "h1600dp";

    /** Screens opened by the test; their bus subscriptions must not outlive it. */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /**
     * Runs pause, stop and destroy in lifecycle order for each screen the test opened. OPEN is
     * static and shared by every test in the JVM, so it must be cleared here. Otherwise the next
     * test would try to tear down controllers that are already destroyed.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> controller : OPEN) {
            controller.pause().stop().destroy();
        }
        OPEN.clear();
    }

    @Before
    public void setUp() {
        // The order matters: the store is reset first, then any user left by an earlier test is
        // logged out, and only then does a fresh login happen against the reset state.
        StandInBackend.reset();
        UserHelper.getInstance().logout();
        StandInBackend.logIn();
    }

    private static GoodsApi backend() {
        // Builds a new GoodsApi view over the server's store on each call. Assertions therefore
        // read the store as it is after the screen's requests, not a copy taken earlier.
        return GoodsApi.of(StandInBackend.server().store());
    }

    // ---- helpers ----

    /** The shown views under root showing exactly text. */
    private static List<TextView> withText(View root, String text) {
        // Depth-first, pre-order walk, so get(0) on the result is the first match in layout-tree
        // order. EditText and Button extend TextView, so they match too. Text is trimmed before
        // the exact comparison, so padding spaces are ignored but partial text never matches.
        List<TextView> out = new ArrayList<>();
        // isShown is false when this view or any ancestor is not visible, so copies of the text in
        // hidden panels are skipped.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString().trim())) {
            out.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(withText(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return out;
    }

    /** Clicks the view showing text (or the nearest ancestor that listens for clicks). */
    private static void click(View root, String text) {
        List<TextView> views = withText(root, text);
        // Fails at once with the missing text, instead of later with an index error.
        if (views.isEmpty()) throw new AssertionError("no view shows " + text);
        View v = views.get(0);
        // Labels usually have no listener of their own, so the walk climbs to the row or button
        // that handles the click. If no ancestor has a listener, the walk stops at the top view,
        // whose parent is not a View, and clicks that.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the work the click posted to the main looper, so dialogs, toasts and started
        // activities are visible to the caller as soon as click returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shows(View root, String text) {
        return !withText(root, text).isEmpty();
    }

    private static View dialogRoot() {
        // Latest dialog shown anywhere in the app, not only by the current screen. Callers
        // therefore use it right after the click that opened the dialog.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        return d.getWindow().getDecorView();
    }

    private static String toast() {
        // The latest toast stays "latest" until another one appears. Waits such as
        // "下架成功".equals(toast()) only prove something if no earlier step produced the same text.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row views of a list, header and footer included. */
    private static List<View> rows(RecyclerView list) {
        // Only children attached to the RecyclerView are collected, meaning rows currently laid
        // out, not every adapter item. This is why the form tests run on the TALL screen.
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(list.getChildAt(i));
        return out;
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // taken only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        // Compares class names, because the intent names its target only as a component.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The captured intent is passed on so the new screen receives the extras its caller set.
        return open(type, intent);
    }

    /** Starts a screen with intent (null: none, as a plain start does); it is destroyed after the test. */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and makes the window visible, so views are
        // laid out before the test touches them.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // Registering the controller here is what lets closeScreens destroy the screen after the
        // test.
        OPEN.add(controller);
        return controller.get();
    }

    /** Answers the picture picker the screen opened with one picture file. */
    private static void pickPicture(Activity activity) {
        pickPictures(activity, 1);
    }

    /** Answers the picture picker the screen opened with count picture files. */
    private static void pickPictures(Activity activity, int count) {
        try {
            // One temp file is created per picture. Each is marked as compressed, with its
            // compress path equal to its own path, so the screen can use the file as it is.
            ArrayList<LocalMedia> picked = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                File file = File.createTempFile("goods", ".jpg");
                Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16});
                LocalMedia media = new LocalMedia(file.getPath());
                media.setCompressPath(file.getPath());
                media.setCompressed(true);
                picked.add(media);
            }
            // Takes the startActivityForResult request the screen made when its picture button was
            // clicked. The screen must have opened the picker before this call, or there is no
            // request to answer.
            Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Delivers RESULT_OK with the picked list under the extra key the picture library
            // reads its selection from.
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                    new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        } catch (IOException e) {
            // IOException from the temp files is rethrown unchecked, so test methods need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /** Ticks a category in the category screen GoodsActivity opened and confirms it. */
    private static void chooseCategory(Activity goods, String parent, String child) {
        // GoodsActivity must have started the category screen already, which the caller's click on
        // "商品分类" does.
        ChooseGoodsCategoryActivity choose = next(goods, ChooseGoodsCategoryActivity.class);
        View root = choose.getWindow().getDecorView();
        // The tree loads after the screen opens, so the code waits until the parent label shows.
        waitUntil(() -> shows(root, parent));
        // With child null the parent itself is ticked, as a top-level category with no
        // sub-category.
        click(root, child == null ? parent : child);
        click(root, "确定");
        // Confirming must finish the chooser synchronously; the chosen value then reaches
        // GoodsActivity as an activity result.
        assertTrue(choose.isFinishing());
    }

    /** The SKU rows of GoodsActivity's list. */
    private static List<ItemGoodsBinding> skuRows(GoodsActivity goods) {
        List<ItemGoodsBinding> out = new ArrayList<>();
        for (View row : rows(goods.findViewById(R.id.recyclerView))) {
            // getBinding returns a binding only for rows inflated through data binding. Header and
            // footer rows carry other bindings, so the instanceof check keeps just the SKU rows.
            if (DataBindingUtil.getBinding(row) instanceof ItemGoodsBinding) out.add(DataBindingUtil.getBinding(row));
        }
        return out;
    }

    private static EditText edit(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The row (a direct child of a RecyclerView) that shows text. */
    private static View rowOf(View root, String text) {
        // Precondition: the text must be shown inside a RecyclerView row. The walk climbs until
        // the parent is a RecyclerView, so for nested lists it returns the row of the innermost
        // list.
        View v = withText(root, text).get(0);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Clicks the view under root described (contentDescription) as description. */
    private static void clickDescribed(View root, String description) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_CONTENT_DESCRIPTION matches descriptions that contain the text, ignoring
        // case. The first match is clicked, so root should be a single row, as the callers pass.
        root.findViewsWithText(found, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types text into the latest EditTextDialog and confirms it. */
    private static void typeIntoDialog(String text) {
        // Uses the dialog open at the time of the call. attributeNamesAreCheckedThenAdded calls
        // this three times after one open, which relies on the dialog staying up after a refused
        // entry.
        EditTextDialog dialog = (EditTextDialog) ShadowDialog.getLatestDialog();
        dialog.edt.setText(text);
        // The click is limited to the dialog's decor view so a "确定" on the screen behind it is
        // never hit.
        click(dialog.getWindow().getDecorView(), "确定");
    }

    private static GoodsManageActivity goodsList() {
        GoodsManageActivity activity = open(GoodsManageActivity.class, null);
        View root = activity.getWindow().getDecorView();
        // The first goods name appearing marks that the list's first answer has been shown.
        waitUntil(() -> shows(root, "红富士苹果"));
        return activity;
    }

    // ---- goods list ----

    @Test
    public void goodsListShowsTheFirstSubCategoryAndTakesGoodsOffTheShelf() {
        GoodsManageActivity activity = goodsList();
        RecyclerView list = activity.findViewById(R.id.recycler_product);
        // The list opens on the first sub-category, and three goods are in it.
        assertEquals(3, list.getAdapter().getItemCount());
        // The click is limited to the row of "红富士苹果" so the right "下架" button is pressed.
        click(rowOf(list, "红富士苹果"), "下架");
        assertEquals("确定下架红富士苹果商品吗?", ((TextView) dialogRoot().findViewById(R.id.tv_details)).getText().toString());
        dialogRoot().findViewById(R.id.btn_ok).performClick();
        // The toast appears only after the backend answers, so the check waits for it before
        // reading the store.
        waitUntil(() -> "下架成功".equals(toast()));
        // Goods 101 is "红富士苹果"; status 0 is the off-shelf value.
        assertEquals(0, backend().goods(101).status);
    }

    @Test
    public void statusDropDownAndCategoryTreeFilterTheList() {
        GoodsManageActivity activity = goodsList();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_product);
        // Status and category combine. "库存不足" in the first sub-category gives 0, in "饮料" gives 1,
        // and "已下架" there gives 0. "全部" in "饮料" gives 2, and "零食" gives 1.
        chooseStatus(root, "全部", "库存不足");
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        click(root, "饮料");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && shows(list, "鲜榨橙汁"));
        chooseStatus(root, "库存不足", "已下架");
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        chooseStatus(root, "已下架", "全部");
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        click(root, "零食");
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && shows(list, "夏威夷果"));
    }

    /** Picks a status in the title's drop-down. */
    private static void chooseStatus(View root, String current, String status) {
        // The title shows the current status; clicking it opens the drop-down, which is a popup
        // window outside the activity's view tree.
        click(root, current);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), status);
    }

    @Test
    public void batchDeleteRemovesTheTickedGoods() {
        GoodsManageActivity activity = goodsList();
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_product);
        click(root, "批量管理");
        // Pressing "删除" with nothing ticked only shows a toast and sends no request.
        click(root, "删除");
        assertEquals("请选择商品", toast());
        click(list, "红富士苹果");
        click(list, "国光苹果");
        click(root, "删除");
        // Of the three goods only 102 is left, so the list drops to one item.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertNull(backend().goods(101));
        assertNull(backend().goods(103));
        assertNotNull(backend().goods(102));
    }

    @Test
    public void pickerReturnsOneGiftAndRefusesMore() {
        // select_goods_type 0 opens the list as a picker that accepts exactly one gift goods item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class).putExtra("select_goods_type", 0);
        GoodsManageActivity activity = open(GoodsManageActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_product);
        waitUntil(() -> shows(list, "国光苹果"));
        click(list, "红富士苹果");
        click(list, "国光苹果");
        click(root, "完成");
        // Two ticked goods are refused with a toast; clicking "国光苹果" again unticks it, leaving
        // one.
        assertEquals("只能选择一件送礼商品", toast());
        click(list, "国光苹果");
        click(root, "完成");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked goods come back as a serializable list under EXTRA_KEY_OBJECT.
        List<?> picked = (List<?>) shadowOf(activity).getResultIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        assertEquals("红富士苹果", ((Goods) picked.get(0)).goodsName);
    }

    @Test
    public void pickerTakesAtMostTenGoods() throws InterruptedException {
        // select_goods_type -1 opens the picker for up to ten goods.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsManageActivity.class).putExtra("select_goods_type", -1);
        GoodsManageActivity activity = open(GoodsManageActivity.class, intent);
        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(R.id.recycler_product);
        waitUntil(() -> shows(list, "国光苹果"));
        click(root, "零食");
        waitUntil(() -> shows(list, "夏威夷果"));
        tap(root, "饮料");                   // a header, then a child before the header's goods show:
        Thread.sleep(300);                 // (the header's answer is in, the screen has not taken it)
        // The test expects the later child's goods, not the header's, to be what the list ends up
        // showing.
        click(root, "饼干");                 // only the child's goods show
        // The first load shows ten goods. Scrolling far down asks for the next page, which brings
        // the count to 11.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollBy(0, -100000);
        // Each position is scrolled into view and the looper idled first, so that its view holder
        // exists before its row is clicked. With 11 ticked, "完成" is refused and the picker stays
        // open.
        for (int i = 0; i < 11; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        click(root, "完成");
        assertEquals("最多选择10件商品", toast());
        assertFalse(activity.isFinishing());
    }

    /** Taps the view showing text as click does, but lets the screen handle nothing after it. */
    private static void tap(View root, String text) {
        // Unlike click, the main looper is not idled afterwards, so work posted by the click stays
        // queued until a later step runs it. The walk assumes some ancestor has a listener.
        View v = withText(root, text).get(0);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    // ---- add / edit goods ----

    @Test
    @Config(qualifiers = TALL)
    public void addGoodsWithTwoSkusAndFindItInTheList() {
        GoodsManageActivity manage = goodsList();
        manage.findViewById(R.id.addGoods).performClick();
        // The add button opens a popup that offers either manual entry or the goods library.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "手动添加商品");
        GoodsActivity goods = next(manage, GoodsActivity.class);
        View root = goods.getWindow().getDecorView();
        click(root, "添加商品图片（最多八张）");
        pickPicture(goods);
        // The pager indicator "1/1" shows the picked picture was taken in.
        waitUntil(() -> shows(root, "1/1"));
        edit(goods, R.id.goodsName).setText("冬枣");

        click(root, "添加规格");
        AddAttrsActivity attrs = next(goods, AddAttrsActivity.class);
        View attrsRoot = attrs.getWindow().getDecorView();
        waitUntil(() -> shows(attrsRoot, "颜色"));
        click(attrsRoot, "规格");
        // Ticking two values of "规格" makes two SKU rows, in the order ticked.
        click(attrsRoot, "500g");
        click(attrsRoot, "1kg");
        click(attrsRoot, "完成");
        waitUntil(() -> skuRows(goods).size() == 2);
        // Per row: price and stock. The stocks sum to 20 + 5 = 25, which is the saved goodsStock
        // checked below.
        String[][] typed = {{"9.9", "20"}, {"18", "5"}};
        for (int i = 0; i < 2; i++) {
            skuRows(goods).get(i).itemPrice.setText(typed[i][0]);
            skuRows(goods).get(i).itemSkuStock.setText(typed[i][1]);
        }

        click(root, "商品分类");
        chooseCategory(goods, "水果", "苹果");
        click(root, "商品详情");
        GoodsDetailsActivity details = next(goods, GoodsDetailsActivity.class);
        // The empty state's image opens a popup; its text item adds a text block to the details
        // list.
        details.<StatefulLayout>findViewById(R.id.stateful).getImageView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView blocks = details.findViewById(R.id.recyclerView);
        waitUntil(() -> blocks.getChildCount() > 0);
        DataBindingUtil.<ItemTextImageBinding>getBinding(blocks.getChildAt(0)).contentEdt.setText("新鲜冬枣");
        click(details.getWindow().getDecorView(), "保存");

        click(root, "保存");
        waitUntil(goods::isFinishing);
        GoodsApi.Item saved = backend().goodsNamed("冬枣");
        assertEquals(2, saved.skus.size());
        assertEquals(25, saved.goodsStock);
        // The saved price 9.9 is both the first row's price and the lower of 9.9 and 18.
        assertEquals(9.9, saved.price, 0.001);
        // Sub-category 2 is "苹果", the same id batchScreenTakesTickedGoodsOffTheShelf uses.
        assertEquals(2, saved.categoryId2);
        // The first SKU keeps its attribute value "500g", matching the order in which the values
        // were ticked.
        assertEquals("500g", saved.skus.get(0).attrValues.get(0).attrValue);
        // After saving, the list screen shows the new goods in the sub-category it opened on.
        waitUntil(() -> shows(manage.findViewById(R.id.recycler_product), "冬枣"));
    }

    /** Opens the edit screen of a listed goods item the way its 编辑 button does. */
    private static GoodsActivity editFromList(GoodsManageActivity manage, String name) {
        click(rowOf(manage.findViewById(R.id.recycler_product), name), "编辑");
        // The edit screen starts only after something the button set off has run, so the code
        // waits for the intent with peek, which leaves it queued for next.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GoodsActivity goods = next(manage, GoodsActivity.class);
        // The category name is filled once the goods' data has loaded into the form, so an empty
        // name means the load has not arrived yet.
        waitUntil(() -> !"".contentEquals(goods.<TextView>findViewById(R.id.categoryName).getText()));
        return goods;
    }

    @Test
    @Config(qualifiers = TALL)
    public void editingThePriceSavesIt() {
        GoodsManageActivity manage = goodsList();
        GoodsActivity goods = editFromList(manage, "红富士苹果");
        // Prices load with two decimals; the saved 13.5 later shows in the list as "¥13.50".
        assertEquals("12.80", edit(goods, R.id.price).getText().toString());
        assertEquals("水果 苹果", goods.<TextView>findViewById(R.id.categoryName).getText().toString());
        edit(goods, R.id.price).setText("13.5");
        click(goods.getWindow().getDecorView(), "保存");
        waitUntil(goods::isFinishing);
        assertEquals(13.5, backend().goods(101).price, 0.001);
        waitUntil(() -> shows(manage.findViewById(R.id.recycler_product), "¥13.50"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void editingASkuKeepsTheSkusAndSumsTheirStock() {
        GoodsManageActivity manage = goodsList();
        GoodsActivity goods = editFromList(manage, "阿克苏冰糖心");
        waitUntil(() -> skuRows(goods).size() == 2);
        // Row one keeps its loaded price. After row two's stock is set to 30, the saved total of
        // 55 means row one holds 25.
        assertEquals("19.90", skuRows(goods).get(0).itemPrice.getText().toString());
        skuRows(goods).get(1).itemSkuStock.setText("30");
        click(goods.getWindow().getDecorView(), "保存");
        waitUntil(goods::isFinishing);
        assertEquals(55, backend().goods(102).goodsStock);
        assertEquals(2, backend().goods(102).skus.size());
        // Saving keeps the existing SKU ids instead of creating new SKUs.
        assertEquals(1, (int) backend().goods(102).skus.get(0).id);
    }

    @Test
    @Config(qualifiers = TALL)
    public void choosingAnotherCategoryMovesTheGoods() {
        GoodsManageActivity manage = goodsList();
        GoodsActivity goods = editFromList(manage, "红富士苹果");
        click(goods.getWindow().getDecorView(), "商品分类");
        // "饮料" has no sub-category, so it is ticked itself, and the label shows just "饮料".
        chooseCategory(goods, "饮料", null);
        assertEquals("饮料", goods.<TextView>findViewById(R.id.categoryName).getText().toString());
        click(goods.getWindow().getDecorView(), "保存");
        waitUntil(goods::isFinishing);
        assertEquals(4, backend().goods(101).categoryId1);
        // Category 4 is "饮料"; categoryId2 -1 records that there is no sub-category.
        assertEquals(-1, backend().goods(101).categoryId2);
        RecyclerView list = manage.findViewById(R.id.recycler_product);
        // The moved goods leaves the first sub-category, so its list goes from 3 to 2.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    @Config(qualifiers = TALL)
    public void savingNeedsPicturesNameBothNumbersCategoryAndDetails() {
        // Each refused save must leave the store's goods count unchanged.
        int before = backend().goodsCount();
        GoodsActivity goods = open(GoodsActivity.class, null);
        View root = goods.getWindow().getDecorView();
        // Checks run in a fixed order: picture, name, price, stock, category, details. Each save
        // reports only the first missing item.
        click(root, "保存");
        assertEquals("请添加商品图片", toast());
        click(root, "添加商品图片（最多八张）");
        pickPicture(goods);
        waitUntil(() -> shows(root, "1/1"));
        click(root, "保存");
        assertEquals("请输入商品名称", toast());
        edit(goods, R.id.goodsName).setText("冬枣");
        click(root, "保存");
        assertEquals("请输入商品价格", toast());
        edit(goods, R.id.price).setText("10");
        click(root, "保存");
        assertEquals("请输入商品库存", toast());
        edit(goods, R.id.goodsStock).setText("5");
        click(root, "保存");
        assertEquals("请选择一个商品分类", toast());
        click(root, "商品分类");
        chooseCategory(goods, "饮料", null);
        click(root, "保存");
        assertEquals("请输入商品详情", toast());
        assertEquals(before, backend().goodsCount());
    }

    @Test
    @Config(qualifiers = TALL)
    public void atMostEightPictures() {
        GoodsActivity goods = open(GoodsActivity.class, null);
        View root = goods.getWindow().getDecorView();
        click(root, "添加商品图片（最多八张）");
        pickPictures(goods, 8);
        // With eight pictures the indicator reads "8/8".
        waitUntil(() -> shows(root, "8/8"));
        goods.findViewById(R.id.camera).performClick();
        assertEquals("最多只能添加八张图片", toast());
        // No picker request is made once the limit is reached.
        assertNull(shadowOf(goods).getNextStartedActivityForResult());
    }

    @Test
    @Config(qualifiers = TALL)
    public void picturesScreenDeletesTheChosenPicture() {
        GoodsActivity goods = open(GoodsActivity.class, null);
        View root = goods.getWindow().getDecorView();
        click(root, "添加商品图片（最多八张）");
        pickPictures(goods, 2);
        waitUntil(() -> shows(root, "2/2"));
        // The first page of the pager opens the full-screen picture screen.
        goods.<ViewPager>findViewById(R.id.viewPager).getChildAt(0).performClick();
        GoodsImageActivity images = next(goods, GoodsImageActivity.class);
        // The cancel view removes the shown picture; "保存" returns the rest, so the indicator drops
        // from "2/2" to "1/1".
        images.findViewById(R.id.cancel).performClick();
        click(images.getWindow().getDecorView(), "保存");
        assertTrue(images.isFinishing());
        waitUntil(() -> shows(root, "1/1"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void skuRowsNeedAStockAndHeaderNumbersAreCapped() {
        GoodsActivity goods = open(GoodsActivity.class, null);
        View root = goods.getWindow().getDecorView();
        click(root, "添加规格");
        AddAttrsActivity attrs = next(goods, AddAttrsActivity.class);
        View attrsRoot = attrs.getWindow().getDecorView();
        waitUntil(() -> shows(attrsRoot, "颜色"));
        click(attrsRoot, "颜色");
        click(attrsRoot, "红色");
        click(attrsRoot, "完成");
        waitUntil(() -> skuRows(goods).size() == 1);
        click(root, "保存");
        // A SKU row with no stock blocks saving.
        assertEquals("你输入的型号库存类型有误！", toast());
        // The limit is checked as the text changes, because no click follows. The field is then
        // reset to "0".
        edit(goods, R.id.goodsStock).setText("1234567890");
        assertEquals("已超过最大限制", toast());
        assertEquals("0", edit(goods, R.id.goodsStock).getText().toString());
    }

    @Test
    public void attributeNamesAreCheckedThenAdded() {
        AddAttrsActivity attrs = open(AddAttrsActivity.class, null);
        View root = attrs.getWindow().getDecorView();
        waitUntil(() -> shows(root, "颜色"));
        click(root, "+ 添加规格");
        // Each entry goes into the same open dialog: empty is refused, seven characters exceed the
        // five allowed, and "产地" is added.
        typeIntoDialog("");
        assertEquals("不能为空", toast());
        typeIntoDialog("产地和等级区分");
        assertEquals("最多只能输入五位", toast());
        typeIntoDialog("产地");
        waitUntil(() -> shows(root, "产地"));
        click(root, "产地");
        // The add-value label uses the chosen attribute's name, so it only appears after "产地" is
        // selected.
        click(root, "添加产地值");
        typeIntoDialog("山东");
        waitUntil(() -> shows(root, "山东"));
    }

    @Test
    public void detailsNeedTextInEveryTextBlock() {
        GoodsDetailsActivity details = open(GoodsDetailsActivity.class, null);
        // Adds one text block and leaves it empty, so saving must be refused.
        details.<StatefulLayout>findViewById(R.id.stateful).getImageView().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(details.getWindow().getDecorView(), "保存");
        assertEquals("请填写内容", toast());
        assertFalse(details.isFinishing());
    }

    // ---- categories ----

    private static ManageCategoryActivity manageCategories(GoodsManageActivity manage) {
        click(manage.getWindow().getDecorView(), "分类管理");
        ManageCategoryActivity categories = next(manage, ManageCategoryActivity.class);
        // "新品" showing marks that the category tree has loaded.
        waitUntil(() -> shows(categories.getWindow().getDecorView(), "新品"));
        return categories;
    }

    @Test
    @Config(qualifiers = TALL)
    public void categoriesAreAddedAndEmptyOnesDeleted() {
        ManageCategoryActivity categories = manageCategories(goodsList());
        View root = categories.getWindow().getDecorView();
        click(root, "新建分类");
        typeIntoDialog("海鲜");
        waitUntil(() -> shows(root, "海鲜"));
        // The row is found by its label, and its delete button by content description.
        clickDescribed(rowOf(root, "新品"), "删除分类");
        assertEquals("确定删除新品分类吗?", ((TextView) dialogRoot().findViewById(R.id.tv_details)).getText().toString());
        dialogRoot().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> !shows(root, "新品"));
        // Category 8 is "新品", which has no goods, so it is removed from the store.
        assertNull(backend().category(8));
        // Finishing and idling while the test still runs lets the screen's finishing work run
        // before closeScreens.
        categories.finish();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @Config(qualifiers = TALL)
    public void subCategoryMovesUp() {
        ManageCategoryActivity categories = manageCategories(goodsList());
        View root = categories.getWindow().getDecorView();
        // Moving "柑橘" up swaps its sortIndex with "苹果": 3 gets 1 and 2 gets 2, as checked below.
        clickDescribed(rowOf(root, "柑橘"), "上移");
        waitUntil(() -> "排序成功".equals(toast()));
        assertEquals(1, backend().category(3).sortIndex);
        assertEquals(2, backend().category(2).sortIndex);
        // Both rows sit in the same nested list, so their child indexes give their shown order.
        RecyclerView children = (RecyclerView) rowOf(root, "柑橘").getParent();
        assertTrue(children.indexOfChild(rowOf(root, "柑橘")) < children.indexOfChild(rowOf(root, "苹果")));
    }

    @Test
    @Config(qualifiers = TALL)
    public void categoryNeedsANameAndOneWithGoodsStays() {
        ManageCategoryActivity categories = manageCategories(goodsList());
        View root = categories.getWindow().getDecorView();
        click(root, "新建分类");
        // A name of only a space counts as empty.
        typeIntoDialog(" ");
        assertEquals("请输入分类名称", toast());
        clickDescribed(rowOf(root, "饮料"), "删除分类");
        // A category holding goods gets a message dialog, not a confirm dialog, and stays in the
        // store.
        assertEquals("该分类下已有商品,不能进行删除!", ((TextView) dialogRoot().findViewById(R.id.cententText)).getText().toString());
        assertNotNull(backend().category(4));
    }

    // ---- platform goods library ----

    @Test
    public void libraryGoodsAreCopiedIntoTheChosenCategory() {
        GoodsManageActivity manage = goodsList();
        manage.findViewById(R.id.addGoods).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "从商品库添加");
        WireAddGoodsActivity library = next(manage, WireAddGoodsActivity.class);
        View root = library.getWindow().getDecorView();
        waitUntil(() -> shows(root, "泰国芒果"));
        click(root, "添加到商品分类");
        // Pressing add with nothing ticked only shows a toast.
        assertEquals("请选择添加商品", toast());
        click(root, "海南香蕉");
        click(root, "添加到商品分类");
        ChoiceGoodsClassActivity choice = next(library, ChoiceGoodsClassActivity.class);
        View choiceRoot = choice.getWindow().getDecorView();
        waitUntil(() -> shows(choiceRoot, "饮料"));
        click(choiceRoot, "确定");
        // The chooser wants exactly one ticked category.
        assertEquals("请选择1个分类", toast());
        assertNull(rowOf(choiceRoot, "水果").findViewById(R.id.node_checkbox));   // a category with children only opens
        // Clicking the row of a parent opens it to show its children.
        rowOf(choiceRoot, "水果").performClick();
        waitUntil(() -> shows(choiceRoot, "苹果"));
        // Only leaf rows have a checkbox; "苹果" is ticked through it.
        rowOf(choiceRoot, "苹果").findViewById(R.id.node_checkbox).performClick();
        click(choiceRoot, "确定");
        waitUntil(choice::isFinishing);
        GoodsApi.Item copied = backend().goodsNamed("海南香蕉");
        // The copy goes into sub-category 2 with the library goods' stock of 10 and keeps its
        // library id 9001.
        assertEquals(2, copied.categoryId2);
        assertEquals(10, copied.goodsStock);
        assertEquals(9001, copied.libId);
        // Confirming the chooser also finishes the library screen.
        assertTrue(library.isFinishing());
    }

    @Test
    public void librarySearchNeedsAWordAndFindsByName() {
        SearchGoodsActivity search = open(SearchGoodsActivity.class, null);
        View root = search.getWindow().getDecorView();
        click(root, "搜索");
        // An empty search word only shows a toast.
        assertEquals("请输入要搜索商品名", toast());
        search.<EditText>findViewById(R.id.et_searchContent).setText("芒果");
        click(root, "搜索");
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && shows(list, "泰国芒果"));
        rowOf(list, "泰国芒果").findViewById(R.id.image_select).performClick();
        click(root, "添加到商品分类");
        Intent intent = shadowOf(search).getNextStartedActivity();
        // The default of 0 makes sure select_category was actually set to 1 by the screen.
        assertEquals(1, intent.getIntExtra("select_category", 0));
        assertEquals(1, ((List<?>) intent.getSerializableExtra("EXTRA_KEY_OBJECT")).size());
    }

    // ---- category list with goods detail ----

    @Test
    public void categoryDetailsGroupGoodsByShelfAndStock() {
        EditCategoryActivity edit = open(EditCategoryActivity.class, null);
        View root = edit.getWindow().getDecorView();
        waitUntil(() -> shows(root, "饮料"));
        click(root, "饮料");
        CategeryDetailsActivity details = next(edit, CategeryDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.recyclerView);
        // The adapter is set only once the data arrives, so the wait checks for null first.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        // The four items mix group labels and goods; "可口可乐 330ml" is the goods on sale.
        assertTrue(shows(list, "已上架") && shows(list, "库存不足") && shows(list, "可口可乐 330ml"));
        click(rowOf(list, "可口可乐 330ml"), "下架");
        dialogRoot().findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> "下架成功".equals(toast()));
        assertEquals(0, backend().goods(105).status);
        shadowOf(Looper.getMainLooper()).idle();   // the last goods on sale moves under 已下架
        // The count stays at 4: the "已上架" group goes away and an "已下架" group with the goods takes
        // its place.
        assertEquals(4, list.getAdapter().getItemCount());
        assertTrue(shows(list, "已下架") && shows(list, "可口可乐 330ml") && shows(list, "库存不足"));
        assertFalse(shows(list, "已上架"));
    }

    @Test
    @Config(qualifiers = TALL)
    public void categoryListShowsANewCategory() {
        EditCategoryActivity edit = open(EditCategoryActivity.class, null);
        View root = edit.getWindow().getDecorView();
        waitUntil(() -> shows(root, "饮料"));
        click(root, "新建分类");
        typeIntoDialog("海鲜");
        waitUntil(() -> shows(root, "海鲜"));
    }

    // ---- batch operations ----

    @Test
    public void batchScreenTakesTickedGoodsOffTheShelf() {
        // Only id, parentId and name are set; the ids match the store's "水果" and "苹果".
        Category fruit = new Category();
        fruit.id = 1;
        fruit.categoryName = "水果";
        Category apples = new Category();
        apples.id = 2;
        apples.parentId = 1;
        apples.categoryName = "苹果";
        Intent intent = BatchManageActivity.createIntent(RuntimeEnvironment.getApplication(), fruit, apples);
        BatchManageActivity batch = open(BatchManageActivity.class, intent);
        View root = batch.getWindow().getDecorView();
        waitUntil(() -> shows(root, "阿克苏冰糖心"));
        assertTrue(shows(root, "苹果"));
        click(root, "红富士苹果");
        click(root, "阿克苏冰糖心");
        click(root, "下架");
        waitUntil(() -> "下架成功".equals(toast()));
        assertEquals(0, backend().goods(101).status);
        assertEquals(0, backend().goods(102).status);
        // Goods 104 was not ticked, so it stays on the shelf with status 1.
        assertEquals(1, backend().goods(104).status);
    }

    @Test
    @Config(qualifiers = TALL)
    public void aStockBeyondTheLimitIsRefusedWithoutSkus() {
        GoodsActivity goods = open(GoodsActivity.class, null);
        View root = goods.getWindow().getDecorView();
        click(root, "添加商品图片（最多八张）");
        pickPicture(goods);
        waitUntil(() -> shows(root, "1/1"));
        edit(goods, R.id.goodsName).setText("冬枣");
        edit(goods, R.id.price).setText("10");
        // Without SKU rows the header stock is checked on save, and eleven digits are over the
        // limit.
        edit(goods, R.id.goodsStock).setText("99999999999");
        click(root, "保存");
        assertEquals("已超过最大限制", toast());
        assertFalse(goods.isFinishing());
    }

    @Test
    @Config(qualifiers = TALL)
    public void newCategoryDialogClosesOnceSaved() {
        ManageCategoryActivity categories = manageCategories(goodsList());
        View root = categories.getWindow().getDecorView();
        click(root, "新建分类");
        // The dialog is captured before saving so its state can be checked after the list shows
        // the new category.
        Dialog dialog = ShadowDialog.getLatestDialog();
        typeIntoDialog("海鲜");
        waitUntil(() -> shows(root, "海鲜"));
        assertFalse(dialog.isShowing());
    }
}
