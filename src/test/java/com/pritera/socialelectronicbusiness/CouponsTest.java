/*
 * Robolectric tests that drive the coupon screens: the list, the new-coupon form with its channel
 * and category pickers, the stop dialog, the QR-code dialog and the receipts list. Each test
 * checks what the screens show and, through CouponApi, what the backend holds. A screen is never
 * started by the system here. Each is taken from the caller's started-for-result queue, built with
 * the same Intent, and later handed its result by hand. Work posted to the main looper runs only
 * when idle() is called. Answers from the backend come in asynchronously, so tests poll for them
 * with waitUntil.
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
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pritera.socialelectronicbusiness.databinding.ActivityNewCouponBinding;
import com.pritera.socialelectronicbusiness.databinding.CouponChannelBinding;
import com.pritera.socialelectronicbusiness.ui.manage.ChoiceGoodsClassActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.huoDong.CouponChannelActivity;
import com.pritera.socialelectronicbusiness.ui.manage.huoDong.CouponListActivity;
import com.pritera.socialelectronicbusiness.ui.manage.huoDong.CouponReceiveListActivity;
import com.pritera.socialelectronicbusiness.ui.manage.huoDong.NewCouponActivity;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stub.server.ApiException;
import stub.server.CouponApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons: the coupon list (registered, nothing in the build starts it), a new coupon with its
 * channel and categories, stopping a coupon, its QR code and the coupons buyers received, against
 * the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /** The date pickers' texts as NewCouponActivity keeps them. */
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Runs before every test. The backend is reset before logIn, so each test starts from the same
     * seeded coupons and a fresh login. The storage permissions are granted up front so screens
     * that read or save pictures, such as saving the QR code, do not stop to ask.
     */
    @Before
    public void setUp() {
        StandInBackend.reset();
        StandInBackend.logIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        // images are fetched afresh: no picture cached by an earlier test
        Glide.tearDown();
    }

    /** Leaves no cached picture to the tests that come next (they wait for the fetches). */
    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * Direct access to the backend's coupon data, used to seed receipts and to check what the
     * app's requests changed, without going through any screen.
     */
    private static CouponApi backend() {
        return CouponApi.of(server().store());
    }

    /**
     * Runs everything already queued on the main looper. Without it, work that a click posts has
     * not happened yet when the next assertion runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewsWithText with FIND_VIEWS_WITH_TEXT matches views whose text contains the string,
     * ignoring case, so a label with extra words also counts. Views that are not shown (hidden
     * themselves or under a hidden parent) are dropped. The result is empty when nothing matches.
     */
    private static List<View> all(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(v -> !v.isShown());
        return found;
    }

    /**
     * Returns the first shown match in view-tree order and fails the test with the missing text
     * when there is none.
     */
    private static View find(View root, String text) {
        List<View> found = all(root, text);
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }

    /**
     * The idle() after the click lets a toast or dialog posted by the click appear before the
     * caller asserts on it.
     */
    private static void click(View root, String text) {
        find(root, text).performClick();
        idle();
    }

    /**
     * The activity window's decor view, which holds the whole content. A Dialog has its own
     * window, so its views are searched from its own decor view instead.
     */
    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /**
     * Only the latest toast is compared, so a matching toast that a later one replaced will not
     * end the wait.
     */
    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The activity the given one started last for a result, checked and started as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeks without removing the request. returnResult later takes the same request off the
        // queue, so next and returnResult must be called in pairs, in order.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a real start would, with
        // the caller's Intent and extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // The screen must already have finished, so its result code and Intent are final.
        assertTrue(finished.isFinishing());
        // Removes the oldest started-for-result request. This is the one next peeked at, and
        // receiveResult uses it to route the result back to the caller.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /** Picks the entry at index in the wheel picker the field opens, and confirms it. */
    private static void pick(View field, int index) {
        // The field opens a wheel picker in a PopupWindow. The latest popup of the application is
        // taken to be that picker.
        field.performClick();
        idle();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        // Only the first wheel is turned. The index is 0-based: in the create test, index 1 on
        // limitText is saved as a per-person limit of 2.
        ViewGroup wheels = pop.getContentView().findViewById(R.id.picker_wheels);
        ((WheelView) wheels.getChildAt(0)).setCurrentItem(index);
        // Confirming is what writes the choice back into the field; turning the wheel alone
        // changes nothing on the form.
        pop.getContentView().findViewById(R.id.picker_confirm).performClick();
        idle();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Rows come in asynchronously, so this first waits until the adapter has more than position
     * items. It then scrolls so the row is laid out, because a row off screen has no view holder
     * and findViewHolderForAdapterPosition would return null.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The coupon list, once its first page (newest first) has come in. */
    private static CouponListActivity couponList() {
        // The list is started directly with its own createIntent, as no screen in these tests
        // starts it.
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class,
                CouponListActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Waits until the adapter holds as many rows as the backend's first page, so later row()
        // calls see loaded data.
        waitUntil(() -> list(list).getAdapter().getItemCount() == backend().coupons(1).size());
        return list;
    }

    /** The new coupon form, opened from the list's add icon. */
    private static NewCouponActivity newCoupon(CouponListActivity list) {
        // The add icon starts the form for a result. next then builds the form from that Intent.
        list.findViewById(R.id.ivAdd).performClick();
        return next(list, NewCouponActivity.class);
    }

    private static ActivityNewCouponBinding form(NewCouponActivity activity) {
        // findBinding returns the binding of the layout that itemContainer belongs to, giving
        // typed access to every form field.
        return DataBindingUtil.findBinding(activity.findViewById(R.id.itemContainer));
    }

    /** Fills the first coupon row and the fields every coupon needs, up to (not including) the channel. */
    private static void fillBasics(ActivityNewCouponBinding f, String cut, String full) {
        ((EditText) f.itemContainer.getChildAt(0).findViewById(R.id.itemNc_et1)).setText(cut);
        ((EditText) f.itemContainer.getChildAt(0).findViewById(R.id.itemNc_et2)).setText(full);
        // The times are written straight into the date texts in the MINUTE pattern. Start is an
        // hour ago and end is 30 days ahead, so the start lies before the end.
        f.startDate.setText(LocalDateTime.now().minusHours(1).format(MINUTE));
        f.endDate.setText(LocalDateTime.now().plusDays(30).format(MINUTE));
        // The stock of 100 is what the create test later finds as the remaining and total count on
        // the new row.
        f.stockEdit.setText("100");
        pick(f.limitText, 1);
    }

    /** Picks the channel with the given button in CouponChannelActivity and brings it back to the form. */
    private static void chooseChannel(NewCouponActivity activity, int buttonId) {
        // The channel text opens CouponChannelActivity for a result. The radio button's choice
        // reaches the form only through returnResult.
        form(activity).channelText.performClick();
        CouponChannelActivity channel = next(activity, CouponChannelActivity.class);
        // findBinding gives access to btnConfirm.
        CouponChannelBinding c = DataBindingUtil.findBinding(channel.findViewById(R.id.radioGroup));
        channel.findViewById(buttonId).performClick();
        c.btnConfirm.performClick();
        returnResult(activity, channel);
    }

    // ---- coupons ----

    @Test
    public void aCouponForCategoriesIsCreatedAndListed() {
        // The list starts with the two seeded coupons. Row 1 is the older one, and the first find
        // checks it is on screen.
        CouponListActivity list = couponList();
        find(row(list, 1), "满50减10元现金券");
        NewCouponActivity activity = newCoupon(list);
        ActivityNewCouponBinding f = form(activity);
        fillBasics(f, "10", "100");
        // Adds a second coupon row. That row's threshold of 200 and cut of 20 give its generated
        // name, checked on the next numbered line.
        click(f.itemContainer.getRootView(), "+ 添加优惠券");
        ((EditText) f.itemContainer.getChildAt(1).findViewById(R.id.itemNc_et1)).setText("20");
        ((EditText) f.itemContainer.getChildAt(1).findViewById(R.id.itemNc_et2)).setText("200");
        assertEquals("满200减20元现金券", ((TextView) f.itemContainer.getChildAt(1).findViewById(R.id.itemNc_tv_name)).getText().toString());

        // Scope index 2 switches the form to categories: the category row appears, and the backend
        // later stores scope 3.
        pick(f.scopeText, 2);
        assertEquals("商品分类", f.scopeText.getText().toString());
        assertEquals(View.VISIBLE, f.categoryLayout.getVisibility());
        f.categoryCountText.performClick();
        ChoiceGoodsClassActivity choose = next(activity, ChoiceGoodsClassActivity.class);
        // A select_category of 0 asks the chooser to pick categories only, not goods.
        assertEquals(0, choose.getIntent().getIntExtra("select_category", 0));   // picks categories, adds no goods
        waitUntil(() -> !all(root(choose), "水果").isEmpty());
        View fruit = (View) find(root(choose), "水果").getParent();
        // A parent category has no checkbox. Clicking it only opens its children, which load
        // asynchronously, hence the wait for a child to appear.
        assertNull(fruit.findViewById(R.id.node_checkbox));   // a category with children only opens
        fruit.performClick();
        waitUntil(() -> !all(root(choose), "苹果").isEmpty());
        ((View) find(root(choose), "苹果").getParent()).findViewById(R.id.node_checkbox).performClick();
        ((View) find(root(choose), "饮料").getParent()).findViewById(R.id.node_checkbox).performClick();
        click(root(choose), "确定");
        returnResult(activity, choose);
        // Two ticked categories give the count text. They are saved as category ids 2 and 4.
        assertEquals("2个分类", f.categoryCountText.getText().toString());

        // Radio button acc_rb3 is shown as 商品详情 and stored as type 3.
        chooseChannel(activity, R.id.acc_rb3);
        assertEquals("商品详情", f.channelText.getText().toString());
        click(root(activity), "确认创建");
        // The form finishes only after the backend has accepted it, so the wait covers the network
        // round trip.
        waitUntil(activity::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        List<CouponApi.Coupon> coupons = backend().coupons(1);
        // One coupon is created per form row. Two rows plus the two seeded coupons make 4.
        assertEquals(4, coupons.size());
        CouponApi.Coupon made = coupons.get(3);
        assertEquals("满200减20元现金券", made.name);
        assertEquals(3, made.scope);
        assertEquals(Arrays.asList(2, 4), made.categoryIds);
        assertEquals(3, made.type);
        assertEquals(2, made.limitNum);
        assertEquals(100, made.stock);
        assertEquals(10.0, coupons.get(2).cutMoney, 0.001);

        // Giving the form's result to the list makes the list reload, after which it shows all 4
        // rows.
        returnResult(list, activity);
        waitUntil(() -> list(list).getAdapter().getItemCount() == 4);
        View first = row(list, 0);
        find(first, "剩余100张 / 共100张");
        find(first, "发放中");
    }

    @Test
    public void aCouponsReceiptsAreListedFromWhatWasHandedOut() {
        // A receipt for coupon 1 is added in the backend before the list opens, so the receipts
        // screen must include it.
        backend().receive(1, "13911112222");
        CouponListActivity list = couponList();
        // The row click is an ordinary start, not one for a result, so the Intent comes from
        // getNextStartedActivity.
        row(list, 1).performClick();   // 满50减10元现金券, the older one
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(CouponReceiveListActivity.class.getName(), open.getComponent().getClassName());
        CouponReceiveListActivity receipts = Robolectric.buildActivity(CouponReceiveListActivity.class, open).setup().get();
        // The new receipt plus the receipts already seeded for coupon 1 come to 4 rows.
        waitUntil(() -> list(receipts).getAdapter().getItemCount() == 4);
        assertEquals(View.VISIBLE, receipts.findViewById(R.id.contentLayout).getVisibility());
        View newest = row(receipts, 0);
        find(newest, "13911112222");
        find(newest, "未使用");
        View used = row(receipts, 3);
        find(used, "13900000001");
        find(used, "已使用");
        assertTrue(((TextView) find(used, "订单 SO202401001")).getText().toString().startsWith("订单 SO202401001"));
        // The divider is hidden on the last row only; the first row keeps it.
        assertEquals(View.GONE, used.findViewById(R.id.divider).getVisibility());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.divider).getVisibility());
    }

    @Test
    public void stoppingACouponEndsItsHandingOut() {
        CouponListActivity list = couponList();
        View coupon = row(list, 1);
        find(coupon, "发放中");
        coupon.findViewById(R.id.tvStop).performClick();
        idle();
        // Clicking stop asks for confirmation first. The dialog is the latest one Robolectric saw.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否停止？", ((TextView) find(confirm.getWindow().getDecorView(), "是否停止？")).getText().toString());
        click(confirm.getWindow().getDecorView(), "确认");
        // The success toast comes only after the backend answers, so it is waited for rather than
        // read at once.
        waitForToast("已停止发放");
        assertTrue(backend().coupon(1).stopped);
        // The row redraws asynchronously, showing its stopped state and losing its stop button.
        waitUntil(() -> !all(row(list, 1), "已停止").isEmpty());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tvStop).getVisibility());
        // The backend itself now refuses to hand the coupon out, and ApiException carries the
        // refusal message.
        try {
            backend().receive(1, "13911112222");
            fail("a stopped coupon was handed out");
        } catch (ApiException e) {
            assertEquals("优惠券已停止发放", e.getMessage());
        }
    }

    @Test
    public void aCouponsQrCodeIsShownAndAStoppedCouponHasNone() {
        CouponListActivity list = couponList();
        row(list, 1).findViewById(R.id.tvQrcode).performClick();
        // The QR dialog is shown before its image arrives; the following wait checks that the
        // image was fetched for coupon 1.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, "扫一扫，领‘满50减10元现金券’吧！");
        waitUntil(() -> server().requests().contains("GET coupon/qrcode?id=1"));
        // Saving closes the dialog at once. The confirmation toast follows later.
        click(dialog, "保存到相册");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitForToast("二维码已保存到相册");

        row(list, 0).findViewById(R.id.tvQrcode).performClick();   // 无门槛5元现金券, stopped in the seed
        waitForToast("优惠券已停止发放，无法领取");
        // For a stopped coupon, no new dialog is shown. The latest dialog is still the closed QR
        // one, so it is not showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theFormChecksEachFieldBeforeSending() {
        NewCouponActivity activity = newCoupon(couponList());
        ActivityNewCouponBinding f = form(activity);
        View root = root(activity);
        // The request count before the clicks. Every check below is made on the device, so the
        // count must not change.
        int served = server().requests().size();

        click(root, "确认创建");
        assertEquals("请选择开始至结束时间！", ShadowToast.getTextOfLatestToast());
        // Validity type 1 switches from a date range to day counts. Its two day fields are then
        // checked in turn.
        pick(f.validTypeText, 1);
        assertEquals(View.VISIBLE, f.rangeDateLayout.getVisibility());
        click(root, "确认创建");
        assertEquals("请输入领券之后几天生效", ShadowToast.getTextOfLatestToast());
        f.startAbleDayEdit.setText("0");
        click(root, "确认创建");
        assertEquals("请输入有效天数", ShadowToast.getTextOfLatestToast());
        f.ableDayEdit.setText("7");
        // A stock of 0 is refused; at least 1 is required.
        f.stockEdit.setText("0");
        click(root, "确认创建");
        assertEquals("库存量不能少于1", ShadowToast.getTextOfLatestToast());
        f.stockEdit.setText("20");
        click(root, "确认创建");
        assertEquals("请选择每人限领优惠券数量！", ShadowToast.getTextOfLatestToast());
        pick(f.limitText, 0);
        // Scope 1 needs goods to be chosen. The goods screen is started with select_goods_type -1
        // and never answered here, which leaves the goods list empty for the next scope.
        pick(f.scopeText, 1);
        click(root, "确认创建");
        assertEquals("请选择商品！", ShadowToast.getTextOfLatestToast());
        f.goodsCountText.performClick();
        Intent goods = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GoodsManageActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(-1, goods.getIntExtra("select_goods_type", 0));
        pick(f.scopeText, 2);
        click(root, "确认创建");
        assertEquals("请选择分类！", ShadowToast.getTextOfLatestToast());
        // Scope 0 needs neither goods nor categories, so the checks move on to the time range.
        pick(f.scopeText, 0);
        pick(f.timeRangeText, 1);
        click(root, "确认创建");
        assertEquals("请输入时间段！", ShadowToast.getTextOfLatestToast());
        f.timeRemarkEdit.setText("每天11:00-14:00");
        click(root, "确认创建");
        assertEquals("请选择投放渠道！", ShadowToast.getTextOfLatestToast());
        // With every field set, only the empty coupon row is left to refuse.
        chooseChannel(activity, R.id.acc_rb1);
        click(root, "确认创建");
        assertEquals("请输入优惠券信息！", ShadowToast.getTextOfLatestToast());
        assertEquals(served, server().requests().size());   // nothing was sent
    }

    @Test
    public void theFormHoldsOneToFiveCoupons() {
        NewCouponActivity activity = newCoupon(couponList());
        ActivityNewCouponBinding f = form(activity);
        // Deleting the only row is refused, so the form never has fewer than one row.
        click(f.itemContainer.getChildAt(0), "删除");
        assertEquals("最少需要添加一个优惠券！", ShadowToast.getTextOfLatestToast());
        // Starting from one row, four clicks reach 5 rows and the fifth click is refused, which
        // sets the toast.
        for (int i = 0; i < 5; i++) {
            click(root(activity), "+ 添加优惠券");
        }
        assertEquals("最多只能添加5个", ShadowToast.getTextOfLatestToast());
        assertEquals(5, f.itemContainer.getChildCount());
        // Deleting the third row leaves 4.
        click(f.itemContainer.getChildAt(2), "删除");
        assertEquals(4, f.itemContainer.getChildCount());
    }

    @Test
    public void theBackendRefusesDatesInTheWrongOrderAndACutAboveItsThreshold() {
        NewCouponActivity activity = newCoupon(couponList());
        ActivityNewCouponBinding f = form(activity);
        fillBasics(f, "10", "100");
        chooseChannel(activity, R.id.acc_rb1);
        // The end date is set two days back, before the start an hour ago. The form sends it
        // anyway and the backend refuses it, as the waited-for toast shows.
        f.endDate.setText(LocalDateTime.now().minusDays(2).format(MINUTE));
        click(root(activity), "确认创建");
        waitForToast("结束时间必须晚于开始时间");
        f.endDate.setText(LocalDateTime.now().plusDays(2).format(MINUTE));
        ((EditText) f.itemContainer.getChildAt(0).findViewById(R.id.itemNc_et2)).setText("8");
        click(root(activity), "确认创建");
        waitForToast("优惠金额必须小于使用门槛");
        // After both refusals the form stays open, no coupon is added beyond the 2 seeded, and no
        // result is set.
        assertFalse(activity.isFinishing());
        assertEquals(2, backend().coupons(1).size());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void aLoneDecimalPointInTheThresholdLeavesTheCouponUnnamed() {
        NewCouponActivity activity = newCoupon(couponList());
        View row = form(activity).itemContainer.getChildAt(0);
        ((EditText) row.findViewById(R.id.itemNc_et1)).setText("10");
        ((EditText) row.findViewById(R.id.itemNc_et2)).setText(".");
        // A lone decimal point gives no number for the threshold, so the name stays empty until a
        // real number is typed.
        assertEquals("", ((TextView) row.findViewById(R.id.itemNc_tv_name)).getText().toString());
        ((EditText) row.findViewById(R.id.itemNc_et2)).setText("100");
        assertEquals("满100减10元现金券", ((TextView) row.findViewById(R.id.itemNc_tv_name)).getText().toString());
    }
}
