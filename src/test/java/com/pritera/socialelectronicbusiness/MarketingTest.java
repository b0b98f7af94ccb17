/*
 * Drives the app's marketing screens end to end under Robolectric, as a user would, and checks
 * both what the screens show and what reaches the server. Each test starts from a reset
 * StandInBackend with a fresh login. It opens screens by clicking, then follows the intent each
 * screen records into the next activity. It fills views directly and reads the outcome from the
 * latest toast, dialog or popup through Robolectric shadows, and from the records MarketingApi
 * reads out of the server's store. Asynchronous work is awaited with waitUntil, and the main
 * looper is idled after each click so that posted UI work runs before the next assertion.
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

import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.Goods;
import com.pritera.socialelectronicbusiness.databinding.ActivityGoodsMarketingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemChildSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemGroupbookingBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemHeadSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemSpellDealsBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemSpellGroupBinding;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsMarketingActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GroupBookingActivity;
import com.pritera.socialelectronicbusiness.ui.manage.MarketingActivity;
import com.pritera.socialelectronicbusiness.ui.manage.OpenGroupActivity;
import com.pritera.socialelectronicbusiness.ui.manage.SpellGroupDetailsActivity;
import com.pritera.socialelectronicbusiness.ui.manage.SpellDealsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import stub.server.MarketingApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.settle;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Full-cut and discount promotions, group-buy campaigns and group-buy orders and
 * shipping, from ManageFragment's marketing tile, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingTest {
    /** The time pickers' texts: GoodsMarketingActivity keeps the seconds, SpellDealsActivity drops them. */
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:00");
    /**
     * Used for the group-buy form's start and end fields; seconds are not part of that text.
     */
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    /**
     * Runs before each test: the backend is reset first, and the UserHelper instance, which
     * outlives a single test, is logged out before logging in again, so no session or record from
     * an earlier test leaks in.
     */
    @Before
    public void setUp() {
        StandInBackend.reset();
        UserHelper.getInstance().logout();
        StandInBackend.logIn();
    }

    /**
     * Reads records straight from the server's store, so assertions see what a save actually sent
     * rather than what the screen claims.
     */
    private static MarketingApi backend() {
        return MarketingApi.of(StandInBackend.server().store());
    }

    /**
     * Runs every task queued on the main looper; clicks and results post work there, so without
     * this the following assertions would see the view before that work runs.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visible views under root showing this text or content description. */
    private static List<View> all(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Drops views that are not currently shown (gone, invisible, or under a hidden parent), so
        // text in recycled or collapsed rows does not match.
        found.removeIf(v -> !v.isShown());
        return found;
    }

    private static View find(View root, String text) {
        List<View> found = all(root, text);
        // Fails with the missing text in the message; when several views match, the first in
        // hierarchy order is used.
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }

    private static View find(Activity activity, String text) {
        // Searches only the activity's own window; dialogs and popups have their own windows,
        // which is why the tests reach their views through the Dialog or PopupWindow object.
        return find(activity.getWindow().getDecorView(), text);
    }

    private static void click(Activity activity, String text) {
        find(activity, text).performClick();
        idle();
    }

    /** Starts the activity the given one started last, as the system would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Discards the controller; use start when the screen must later be closed with close.
        return start(from, type).get();
    }

    /** The same, keeping the controller to close the screen later. */
    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        // Takes the next intent recorded as started by that activity; if none was started it is
        // null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails at once if the click opened a different screen than the test expects.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and makes the activity visible, so its requests go out
        // as on a real launch.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Closes the screen as back does. */
    private static void close(ActivityController<?> screen) {
        // finish comes before the lifecycle calls so the activity is already marked finishing
        // while onPause, onStop and onDestroy run.
        screen.get().finish();
        screen.pause().stop().destroy();
        idle();
    }


    /** Waits until the screen's loading dialog (shown while a request is out) has gone. */
    private static void waitForLoading() {
        // Also counts as done when no dialog has been shown at all.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void waitForToast(String text) {
        // A null latest toast never equals the text, so this keeps waiting until some toast
        // appears with exactly this text.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Goods as the goods picker returns them: id, name, price, ... */
    private static ArrayList<Goods> goods(Object... idNamePrice) {
        ArrayList<Goods> list = new ArrayList<>();
        // Reads the arguments three at a time, so goods(101, "红富士苹果", 12.8, 105, "可口可乐 330ml",
        // 3.0) yields two Goods, from indices 0 to 2 and 3 to 5; a length that is not a multiple
        // of three throws on the last group.
        for (int i = 0; i < idNamePrice.length; i += 3) {
            Goods g = new Goods();
            // The casts require boxed Integer, String and Double in that order; a price written as
            // 3 rather than 3.0 is an Integer and throws ClassCastException.
            g.id = (Integer) idNamePrice[i];
            g.goodsName = (String) idNamePrice[i + 1];
            g.price = (Double) idNamePrice[i + 2];
            list.add(g);
        }
        return list;
    }

    /** MarketingActivity as ManageFragment's 营销活动 tile opens it, once the seeded full-cut card has come in. */
    private static MarketingActivity marketing() {
        // Granted before MainActivity is built so that the storage permissions are already held
        // when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the shop info request has reached the server before tapping the tile.
        waitUntil(() -> StandInBackend.server().requests().stream().anyMatch(r -> r.contains("shop/getShopAllInfo")));
        idle();
        click(main, "营销活动");
        MarketingActivity activity = next(main, MarketingActivity.class);
        // Row 0 must be bound before the activity is returned, so each test starts with the list
        // loaded.
        waitUntil(() -> !all(row(activity, 0), "满50减5").isEmpty());
        return activity;
    }

    /**
     * Every list screen used here (marketing, group bookings, the group-buy form, open groups,
     * group details) uses this same id.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // The adapter may be set or filled only after a response, so waits until it has more than
        // position items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        // Scrolling lays the row out only on a later pass, so the holder is awaited rather than
        // read at once.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the row, drawn afresh from the list's items, shows this text (a closed screen's list no longer lays out). */
    @SuppressWarnings("unchecked")
    private static boolean redrawnRowShows(Activity activity, int position, String text) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        // Creates and binds a new holder from the adapter's current data, because a closed
        // screen's RecyclerView no longer produces holders through layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(activity), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ArrayList<View> found = new ArrayList<>();
        holder.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    // ---- full-cut and discount promotions ----

    @Test
    public void fullCutWithTwoTiersIsSavedAndListed() {
        // an earlier 营销活动 screen, closed again
        ActivityController<MarketingActivity> closed = Robolectric.buildActivity(MarketingActivity.class).setup();
        // Waits for this screen's seeded row so its load has finished before it is closed.
        waitUntil(() -> !all(row(closed.get(), 0), "满50减5").isEmpty());
        close(closed);
        MarketingActivity marketing = marketing();
        row(marketing, 0).performClick();
        GoodsMarketingActivity form = next(marketing, GoodsMarketingActivity.class);
        ViewGroup tiers = form.findViewById(R.id.add_discountsWay);
        // The form loads the promotion's existing tier asynchronously; one child means it has
        // arrived.
        waitUntil(() -> tiers.getChildCount() == 1);
        // The selection count comes from the loaded promotion.
        assertEquals("2件商品", ((TextView) form.findViewById(R.id.tv_selectNum)).getText().toString());

        ((EditText) form.findViewById(R.id.et_proTitle)).setText("周末满减");
        // Adds a second tier view at index 1, which the next two lines fill as 100 and 12.
        click(form, "+ 添加优惠");
        ((EditText) tiers.getChildAt(1).findViewById(R.id.totalMoney)).setText("100");
        ((EditText) tiers.getChildAt(1).findViewById(R.id.subtract)).setText("12");
        click(form, "完成");
        // The form finishes only after a successful save, so this waits for the server's answer.
        waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Index 0 is the seeded full-cut promotion, edited in place rather than added.
        MarketingApi.Promotion saved = backend().promotions().get(0);
        assertEquals("周末满减", saved.name);
        assertEquals(2, saved.rules.size());
        assertEquals(12.0, saved.rules.get(1).cut, 0.001);
        waitUntil(() -> !all(row(marketing, 0), "周末满减").isEmpty());
        // The card joins the tiers in order, first the existing 50/5 one, then the new 100/12 one.
        find(row(marketing, 0), "满50减5，满100减12");
        // the closed screen no longer listens for saves, so it did not reload
        settle(500);
        // A new holder bound from the closed screen's adapter still shows the old name.
        assertFalse("the closed screen reloaded", redrawnRowShows(closed.get(), 0, "周末满减"));
    }

    @Test
    public void discountOnChosenGoodsIsSavedAndListed() {
        MarketingActivity marketing = marketing();
        // Row 1 opens the same form, here for a discount promotion.
        row(marketing, 1).performClick();
        GoodsMarketingActivity form = next(marketing, GoodsMarketingActivity.class);
        waitForLoading();
        // findBinding accepts any view inside a bound layout and returns the binding of its root.
        ActivityGoodsMarketingBinding binding = DataBindingUtil.findBinding(form.findViewById(R.id.et_proTitle));
        binding.lltSelect.performClick();
        // The goods picker is started for a result; the test answers it directly instead of
        // running the picker.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(GoodsManageActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for goods with type -1 in this flow.
        assertEquals(-1, pick.getIntExtra("select_goods_type", 0));
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("EXTRA_KEY_OBJECT", goods(101, "红富士苹果", 12.8, 105, "可口可乐 330ml", 3.0)));
        idle();
        ViewGroup rows = form.findViewById(R.id.add_discountsWay);
        // The form adds one discount row per chosen goods, so two picked goods give two rows.
        assertEquals(2, rows.getChildCount());
        ((EditText) rows.getChildAt(0).findViewById(R.id.discountValue)).setText("8.5");
        ((EditText) rows.getChildAt(0).findViewById(R.id.quotaNum)).setText("2");
        ((EditText) form.findViewById(R.id.et_proTitle)).setText("水果饮料折扣");
        ((TextView) form.findViewById(R.id.tv_startTime)).setText(LocalDateTime.now().minusHours(1).format(TIME));
        ((TextView) form.findViewById(R.id.tv_endTime)).setText(LocalDateTime.now().plusDays(7).format(TIME));
        click(form, "完成");
        waitUntil(form::isFinishing);

        // The seeded promotion stays at index 0, so the new discount promotion is the second
        // record.
        MarketingApi.Promotion saved = backend().promotions().get(1);
        assertEquals(2, saved.type);
        assertEquals(8.5, saved.discounts.get(0).discount, 0.001);
        assertEquals(2, saved.discounts.get(0).limitNum);
        // The second row was left untouched, and the save still carries 9.9 for it.
        assertEquals(9.9, saved.discounts.get(1).discount, 0.001);
        waitUntil(() -> !all(row(marketing, 1), "水果饮料折扣").isEmpty());
        // The card shows the goods count, 2, followed by 8.5 from the first row.
        find(row(marketing, 1), "2件商品8.5折起");
    }

    @Test
    public void fullCutFormChecks() {
        MarketingActivity marketing = marketing();
        row(marketing, 0).performClick();
        GoodsMarketingActivity form = next(marketing, GoodsMarketingActivity.class);
        ViewGroup tiers = form.findViewById(R.id.add_discountsWay);
        waitUntil(() -> tiers.getChildCount() == 1);
        EditText name = form.findViewById(R.id.et_proTitle);
        TextView end = form.findViewById(R.id.tv_endTime);
        // Kept so that each check below can restore the end time, leaving only one invalid field
        // at a time.
        String endText = end.getText().toString();

        name.setText("");
        click(form, "完成");
        // Read right after the click without waiting, so the name check runs in the form before
        // any request.
        assertEquals("请输入活动名称", ShadowToast.getTextOfLatestToast());
        name.setText("满50减5");

        end.setText(LocalDateTime.now().minusDays(10).format(TIME));   // before the start
        click(form, "完成");
        // Awaited rather than read at once, so this toast may arrive later than the click.
        waitForToast("结束时间必须晚于开始时间");
        end.setText(endText);

        ((EditText) tiers.getChildAt(0).findViewById(R.id.totalMoney)).setText("50.123");
        click(form, "完成");
        assertEquals("你输入的总金额有误", ShadowToast.getTextOfLatestToast());

        ((View) find(tiers.getChildAt(0), "删除").getParent()).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        click(form, "完成");
        // The form itself lets a save with no tiers through; the refusal comes back from the
        // server.
        waitForToast("请添加满减规则");   // the backend refuses a promotion without tiers

        // The only tier was deleted above, so five adds give exactly five tiers.
        for (int i = 0; i < 5; i++) {
            click(form, "+ 添加优惠");
        }
        assertEquals(5, tiers.getChildCount());
        // With five tiers the add area is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.rlt_addOption).getVisibility());
        // Clicks the add button directly, since it cannot be reached by text while hidden.
        DataBindingUtil.<ActivityGoodsMarketingBinding>findBinding(tiers).tvAddCategory.performClick();
        assertEquals("最多只能添加5条规格", ShadowToast.getTextOfLatestToast());
        assertEquals(5, tiers.getChildCount());
        assertFalse(form.isFinishing());
        // None of the refused attempts changed the stored promotion: same name, one rule.
        assertEquals("满50减5", backend().promotions().get(0).name);
        assertEquals(1, backend().promotions().get(0).rules.size());
    }

    @Test
    public void discountFormChecks() {
        MarketingActivity marketing = marketing();
        row(marketing, 1).performClick();
        GoodsMarketingActivity form = next(marketing, GoodsMarketingActivity.class);
        waitForLoading();
        click(form, "完成");
        // With no goods chosen, the form refuses before anything else is checked.
        assertEquals("请选择折扣商品", ShadowToast.getTextOfLatestToast());

        ActivityGoodsMarketingBinding binding = DataBindingUtil.findBinding(form.findViewById(R.id.et_proTitle));
        binding.lltSelect.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("EXTRA_KEY_OBJECT", goods(106, "鲜榨橙汁", 12.0)));
        idle();
        binding.etProTitle.setText("橙汁折扣");
        binding.tvStartTime.setText(LocalDateTime.now().format(TIME));
        binding.tvEndTime.setText(LocalDateTime.now().plusDays(1).format(TIME));
        // A single picked goods gives a single row, at index 0.
        View row = binding.addDiscountsWay.getChildAt(0);
        ((EditText) row.findViewById(R.id.discountValue)).setText("10");
        click(form, "完成");
        // 10 lies outside the allowed 1.1 to 9.9 range.
        assertEquals("打折商品限制在1.1-9.9折", ShadowToast.getTextOfLatestToast());
        ((EditText) row.findViewById(R.id.discountValue)).setText("8.0");
        ((EditText) row.findViewById(R.id.quotaNum)).setText("100");
        click(form, "完成");
        // 8.0 passes, so the limit check is reached, and 100 lies outside 1 to 99.
        assertEquals("打折商品限购在1-99件", ShadowToast.getTextOfLatestToast());
        // Only the seeded promotion remains, so neither refused attempt created a record.
        assertEquals(1, backend().promotions().size());
    }

    // ---- group-buy campaigns ----

    /** Taps 完成 on the picker popup once it is open (its wheel stays at the first entry). */
    private static void finishPopup() {
        // The popup opens after the click's posted work, so waits until one exists and is showing.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.finish).performClick();
        idle();
    }

    /** Taps a button of the form's footer (the list's last item, scrolled to). */
    private static void clickFooter(SpellDealsActivity form, String text) {
        // The footer is the adapter's last item; with a header, one option and a footer that is
        // position 2.
        find(row(form, list(form).getAdapter().getItemCount() - 1), text).performClick();
        idle();
    }

    private static ItemHeadSpellDealsBinding head(SpellDealsActivity form) {
        // The header's bound root is found from its goodsIcon view.
        return DataBindingUtil.findBinding(row(form, 0).findViewById(R.id.goodsIcon));
    }

    @Test
    public void groupBuyCampaignIsCreatedAndDeleted() {
        MarketingActivity marketing = marketing();
        // 特惠拼团 opened and closed once before
        row(marketing, 2).performClick();
        ActivityController<GroupBookingActivity> closed = start(marketing, GroupBookingActivity.class);
        // Three items are the seeded campaigns; the load must finish before this first screen is
        // closed.
        waitUntil(() -> list(closed.get()).getAdapter().getItemCount() == 3);
        close(closed);
        row(marketing, 2).performClick();
        GroupBookingActivity booking = next(marketing, GroupBookingActivity.class);
        waitUntil(() -> list(booking).getAdapter().getItemCount() == 3);
        // Opens a new, empty form.
        click(booking, "新建拼团");
        SpellDealsActivity form = next(booking, SpellDealsActivity.class);
        ItemHeadSpellDealsBinding head = head(form);
        head.spellName.setText("红富士三人团");
        head.tvStartTime.setText(LocalDateTime.now().plusDays(1).format(MINUTE));
        head.tvEndTime.setText(LocalDateTime.now().plusDays(4).format(MINUTE));
        head.llGroupTime.performClick();
        // Picks the wheel's first entry for the group time, which reads 12小时.
        finishPopup();
        assertEquals("12小时", head.tvGroupTime.getText().toString());

        click(form, "+ 添加拼团商品");
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        // Runs the real picker with the form's intent so that its result is built by the app
        // itself.
        ActivityController<GoodsManageActivity> picker = Robolectric.buildActivity(GoodsManageActivity.class, pick).setup();
        RecyclerView goods = picker.get().findViewById(R.id.recycler_product);
        waitUntil(() -> !all(goods, "红富士苹果").isEmpty());
        // The picker in this mode lists two goods.
        assertEquals(2, goods.getAdapter().getItemCount());   // group-buy mode offers the goods on the shelf
        // The click goes to the row containing the text, which is what the adapter listens on.
        goods.findContainingItemView(find(goods, "红富士苹果")).performClick();
        click(picker.get(), "完成");
        // Hands the picker's own result code and intent back to the form, as the system would.
        shadowOf(form).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        // The picker is torn down because the test, not the system, launched it.
        picker.pause().stop().destroy();
        // Choosing goods gives the form its single option row.
        waitUntil(() -> list(form).getAdapter().getItemCount() == 3);   // header, the one option, footer
        ItemSpellDealsBinding option = DataBindingUtil.findBinding(row(form, 1));
        option.groupNum.setText("3");
        // Setting the group size makes the option show one price row.
        waitUntil(() -> option.childRecyclerView.getChildCount() == 1);
        ItemChildSpellDealsBinding price = DataBindingUtil.getBinding(option.childRecyclerView.getChildAt(0));
        price.spellDealsPrice.setText("9.9");
        clickFooter(form, "确认");
        // Saving asks for confirmation first, and the save happens only after btn_ok.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitUntil(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Three campaigns are seeded, so the new one is at index 3.
        MarketingApi.Campaign saved = backend().campaigns().get(3);
        assertEquals("红富士三人团", saved.name);
        assertEquals(101, saved.goodsId);
        assertEquals(3, saved.options.get(0).members);
        assertEquals(9.9, saved.options.get(0).prices.get(0).price, 0.001);
        // Status 0 for now, since the campaign starts a day after the test runs.
        assertEquals(0, saved.status(LocalDateTime.now()));

        // not started yet, so the list offers 编辑 and 删除 (group/delete: 删除/结束活动)
        waitUntil(() -> !all(row(booking, 0), "红富士三人团").isEmpty());
        // Gives a reload time to happen; the closed screen must still list only the three seeded
        // campaigns.
        settle(500);
        assertEquals("the closed screen reloaded", 3, list(closed.get()).getAdapter().getItemCount());
        ItemGroupbookingBinding item = DataBindingUtil.getBinding(row(booking, 0));
        // Deleting also asks for confirmation.
        item.rlDelete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitForToast("删除成功");
        // After the delete the server holds the three seeded campaigns again, and the list
        // follows.
        assertEquals(3, backend().campaigns().size());
        waitUntil(() -> list(booking).getAdapter().getItemCount() == 3);
    }

    @Test
    public void groupBuyFormChecks() {
        // Opened directly, with no marketing screen in front.
        GroupBookingActivity booking = Robolectric.buildActivity(GroupBookingActivity.class).setup().get();
        click(booking, "新建拼团");
        SpellDealsActivity fresh = next(booking, SpellDealsActivity.class);
        waitForLoading();
        clickFooter(fresh, "+ 添加拼团价格");
        // Adding a price is refused until goods are chosen.
        assertEquals("请选择拼团商品", ShadowToast.getTextOfLatestToast());
        head(fresh).spellName.setText("新团");
        head(fresh).tvStartTime.setText(LocalDateTime.now().plusDays(1).format(MINUTE));
        head(fresh).tvEndTime.setText(LocalDateTime.now().plusDays(2).format(MINUTE));
        clickFooter(fresh, "确认");
        // Name and times are filled, so the group time is the first missing field.
        assertEquals("请选择成团时间", ShadowToast.getTextOfLatestToast());

        // 砂糖橘三人团 has not started: it can be edited, with its one option
        waitUntil(() -> !all(row(booking, 0), "砂糖橘三人团").isEmpty());
        // rlCompile opens the campaign in the form for editing.
        DataBindingUtil.<ItemGroupbookingBinding>getBinding(row(booking, 0)).rlCompile.performClick();
        SpellDealsActivity form = next(booking, SpellDealsActivity.class);
        // The campaign's data reaches the form asynchronously, so waits for its name.
        waitUntil(() -> "砂糖橘三人团".equals(head(form).spellName.getText().toString()));
        assertEquals("48小时", head(form).tvGroupTime.getText().toString());
        find(row(form, 1), "删除").performClick();
        // The form keeps at least one option.
        assertEquals("拼团选项不能少于一个", ShadowToast.getTextOfLatestToast());
        clickFooter(form, "+ 添加拼团价格");
        clickFooter(form, "+ 添加拼团价格");
        // Two adds give three options, and with the header and footer that makes five items.
        assertEquals(5, list(form).getAdapter().getItemCount());   // header, 3 options, footer
        clickFooter(form, "+ 添加拼团价格");
        // A fourth option is refused.
        assertEquals("拼团选项最多限制3个", ShadowToast.getTextOfLatestToast());

        // another campaign that has not ended already sells 阿克苏冰糖心
        head(form).lltSelectGoods.performClick();
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("EXTRA_KEY_OBJECT", goods(102, "阿克苏冰糖心", 19.9)));
        // Picking other goods brings the form back to one option, so three items again.
        waitUntil(() -> list(form).getAdapter().getItemCount() == 3);
        ItemSpellDealsBinding option = DataBindingUtil.findBinding(row(form, 1));
        // For these goods the option shows two price rows, and both are filled.
        waitUntil(() -> option.childRecyclerView.getChildCount() == 2);
        for (int i = 0; i < 2; i++) {
            DataBindingUtil.<ItemChildSpellDealsBinding>getBinding(option.childRecyclerView.getChildAt(i)).spellDealsPrice.setText("15");
        }
        clickFooter(form, "确认");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // The refusal comes from the server after confirming, naming the campaign that already
        // uses these goods.
        waitForToast("该商品已参加其他拼团活动：冰糖心两人团");
        // The stored campaign at index 1 still has goods id 104, so the refused save changed
        // nothing there.
        assertEquals(104, backend().campaigns().get(1).goodsId);
    }

    // ---- group-buy orders and shipping ----

    /** The details of the nth open group of 冰糖心两人团 (0 待成团, 1 拼团成功, 2 拼团失败), through the lists. */
    private static SpellGroupDetailsActivity groupDetails(int groupRow) {
        GroupBookingActivity booking = Robolectric.buildActivity(GroupBookingActivity.class).setup().get();
        waitUntil(() -> !all(row(booking, 1), "冰糖心两人团").isEmpty());
        // Row 1 is 冰糖心两人团; rlList opens its list of open groups.
        DataBindingUtil.<ItemGroupbookingBinding>getBinding(row(booking, 1)).rlList.performClick();
        OpenGroupActivity groups = next(booking, OpenGroupActivity.class);
        row(groups, groupRow).performClick();
        SpellGroupDetailsActivity details = next(groups, SpellGroupDetailsActivity.class);
        // Returns only once a row at index 1 exists, so order rows are loaded.
        row(details, 1);
        return details;
    }

    private static Dialog shipDialog(SpellGroupDetailsActivity details, int orderRow) {
        // Each tap on the manage-order button shows a new dialog, read back as the latest dialog.
        DataBindingUtil.<ItemSpellGroupBinding>getBinding(row(details, orderRow)).itemBtnManageOrder.performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void paidOrderOfASuccessfulGroupIsShipped() {
        SpellGroupDetailsActivity details = groupDetails(1);
        find(details, "拼团成功");
        // The header counts two orders for this group.
        find(details, "参与拼团订单列表( 2 )");
        // a dialog opened and cancelled before, then the number is scanned into the open one
        Dialog cancelled = shipDialog(details, 1);
        cancelled.findViewById(R.id.cancel).performClick();
        idle();
        Dialog ship = shipDialog(details, 1);
        // Granted before the scan button is tapped so that scanning can start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ship.findViewById(R.id.img_qr).performClick();
        Intent scan = shadowOf(details).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result carries the number under the extra recode.
        shadowOf(details).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("recode", "SF2000000001"));
        idle();
        assertEquals("SF2000000001", ((EditText) ship.findViewById(R.id.expressCode)).getText().toString());
        // The scanned number reaches only the dialog that is now open, not the one cancelled
        // earlier.
        assertEquals("", ((EditText) cancelled.findViewById(R.id.expressCode)).getText().toString());
        ship.findViewById(R.id.expressCorp).performClick();
        idle();
        finishPopup();
        // The wheel's first entry fills in the express company.
        assertEquals("顺丰速运", ((TextView) ship.findViewById(R.id.expressCorp)).getText().toString());
        ship.findViewById(R.id.enter).performClick();
        waitForToast("发货成功");
        // A successful shipment closes the dialog.
        assertFalse(ship.isShowing());
        MarketingApi.GroupOrder order = backend().groupOrder(3002);
        // Order 3002 is stored with status 5 along with the scanned number and the chosen company.
        assertEquals(5, order.status);
        assertEquals("SF2000000001", order.expressCode);
        assertEquals("顺丰速运", order.expressName);
    }

    @Test
    public void shippingChecks() {
        SpellGroupDetailsActivity details = groupDetails(1);
        Dialog ship = shipDialog(details, 1);
        ship.findViewById(R.id.enter).performClick();
        // The number is checked before the company.
        assertEquals("请扫码添加快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.expressCode)).setText("SF2000000001");
        ship.findViewById(R.id.enter).performClick();
        // With a number but no company, the company check fails next.
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        ship.dismiss();
        DataBindingUtil.<ItemSpellGroupBinding>getBinding(row(details, 2)).itemBtnPhone.performClick();
        // The order in row 2 has no customer phone, so calling is refused with a toast.
        assertEquals("客户电话为空", ShadowToast.getTextOfLatestToast());

        // the group still waits for members: nothing is shipped yet
        SpellGroupDetailsActivity waiting = groupDetails(0);
        find(waiting, "待成团");
        Dialog early = shipDialog(waiting, 1);
        ((EditText) early.findViewById(R.id.expressCode)).setText("SF2000000002");
        early.findViewById(R.id.expressCorp).performClick();
        idle();
        finishPopup();
        early.findViewById(R.id.enter).performClick();
        // The form's checks pass, and the server refuses because the group has not yet succeeded.
        waitForToast("拼团尚未成功，不能发货");
        // The refused order keeps status 2.
        assertEquals(2, backend().groupOrder(3001).status);
    }

    @Test
    public void aGroupPriceOfOnlyAPointIsRefused() {
        GroupBookingActivity booking = Robolectric.buildActivity(GroupBookingActivity.class).setup().get();
        waitUntil(() -> !all(row(booking, 0), "砂糖橘三人团").isEmpty());
        DataBindingUtil.<ItemGroupbookingBinding>getBinding(row(booking, 0)).rlCompile.performClick();
        SpellDealsActivity form = next(booking, SpellDealsActivity.class);
        waitUntil(() -> "砂糖橘三人团".equals(head(form).spellName.getText().toString()));
        ItemSpellDealsBinding option = DataBindingUtil.findBinding(row(form, 1));
        // Waits until the option's price rows are bound before writing into the first one.
        waitUntil(() -> option.childRecyclerView.getChildCount() > 0);
        // A lone point is entered as the price.
        DataBindingUtil.<ItemChildSpellDealsBinding>getBinding(option.childRecyclerView.getChildAt(0)).spellDealsPrice.setText(".");
        clickFooter(form, "确认");
        // The form refuses it with a toast and stays open, with nothing sent.
        assertEquals("拼团价格有误", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }
}
