/*
 * Exercises the shop wallet screens, the system message list, the set-meal menu and the WeChat
 * entry activity under Robolectric. Each test checks what the screens show and what WalletApi then
 * reads from StandInBackend's store. setUp resets the backend and logs in, so every test starts
 * from the seed of shop 1. Views are found by walking the decor view, and bindings by the class of
 * their data binding. next follows a screen change by consuming the intent the current activity
 * started and building the target with it, as the system would.
 */
package com.pritera.socialelectronicbusiness;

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

import com.pritera.socialelectronicbusiness.databinding.AccountBalanceFragmentBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityBoundBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityMyWalletBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityOpenPushMsgUrlBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivitySetMealManageBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivitySystemMessageBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityUnboundCodeBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityUnboundSuccessBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityWithdrawManageBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemPushMessageBinding;
import com.pritera.socialelectronicbusiness.ui.manage.message.OpenPushMsgUrlActivity;
import com.pritera.socialelectronicbusiness.ui.manage.message.SystemMessageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.setmeal.SetMealManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.BoundCardActivity;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.MyWalletActivity;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.UnboundCodeActivity;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.UnboundSuccessActivity;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.WithdrawActivity;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.WithdrawManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.wallet.WithdrawSubmitActivity;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;
import com.pritera.socialelectronicbusiness.wxapi.WXEntryActivity;
import com.pritera.store.college.ui.view.AlertDialogWrapper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stub.server.WalletApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet, system messages, set meals and the WeChat share callback,
 * against the stand-in backend. Seed wallet of shop 1: income 250.00 (43.50 of it platform
 * income), 50.00 paid out, 20.00 turned down, so 200.00 can be withdrawn; no card bound.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * The phone every seeded card is registered with; server().smsCode returns the code last sent
     * to it, and null while none has been sent.
     */
    private static final String CARD_PHONE = "13900000001";

    @Before
    public void setUp() {
        StandInBackend.reset();
        StandInBackend.logIn();
    }

    /**
     * Reads shop data from server().store() through WalletApi, so assertions check what the
     * backend holds rather than what a screen displays.
     */
    private static WalletApi wallet() {
        return WalletApi.of(server().store());
    }

    /**
     * Pre-order, depth first: the root is tested before its children, children in index order, and
     * the first match wins; null when nothing in the tree matches.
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
     * Matches the whole text by content, so a view whose text only contains the string is not
     * found; a miss fails the test with the text in the message.
     */
    private static View withText(View root, String text) {
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        assertNotNull("no view with text " + text, v);
        return v;
    }

    /**
     * Like find but keeps every match, in the same pre-order, appending each to out.
     */
    private static void collect(View root, Predicate<View> p, List<View> out) {
        if (p.test(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), p, out);
            }
        }
    }

    /**
     * DataBindingUtil.getBinding gives a binding only for the root view of a bound layout, so this
     * finds the root whose binding has the class asked for; the assertion names that class when
     * the screen has none.
     */
    private static <T> T binding(Activity a, Class<T> type) {
        View v = find(a.getWindow().getDecorView(), x -> type.isInstance(DataBindingUtil.getBinding(x)));
        assertNotNull("no " + type.getSimpleName(), v);
        return type.cast(DataBindingUtil.getBinding(v));
    }

    /** Runs what is due on the main looper, a frame later (pending bindings included). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Waits for the screen the activity starts and starts it, as the system would. */
    private static <A extends Activity> A next(Activity from, Class<A> screen) {
        // Reading the activity's own shadow ties the check to the screen that did the starting,
        // and the class-name assertion fails at once when a different screen opened.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the SMS code last sent to the phone into the code screen's boxes. */
    private static void typeCode(UnboundCodeActivity codeScreen, String code) {
        // The code view wraps its own input field; text set there is what the screen reacts to, so
        // a whole code moves on and a partial one does not.
        EditText input = binding(codeScreen, ActivityUnboundCodeBinding.class).verifyCodeView.findViewById(R.id.verify_code_input);
        input.setText(code);
    }

    /**
     * A substring match over every request the server has recorded.
     */
    private static boolean served(String path) {
        return server().requests().stream().anyMatch(r -> r.contains(path));
    }

    // ---- wallet ----

    @Test
    public void walletShowsTheBalanceAndWithdrawsToTheBoundCard() {
        // Seeds a bound card for shop 1, so the withdraw button leads to the withdraw form rather
        // than the bind prompt.
        wallet().bindCard(1, "6222020012345678", "工商银行", CARD_PHONE);
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ActivityMyWalletBinding b = binding(screen, ActivityMyWalletBinding.class);
        // The amounts arrive asynchronously: 250.00 income less the 50.00 paid out leaves 200.00
        // to withdraw, and 43.50 of the income is platform income.
        waitUntil(() -> "￥200.00".contentEquals(b.withdrawAmountText.getText()));
        assertEquals("￥43.50", b.platformIncomeText.getText().toString());
        // the income tab lists this month's two records
        RecyclerView incomes = binding(screen, AccountBalanceFragmentBinding.class).recyclerView;
        waitUntil(() -> incomes.getAdapter() != null && incomes.getAdapter().getItemCount() == 2);

        withText(b.getRoot(), "提现").performClick();
        WithdrawActivity withdraw = next(screen, WithdrawActivity.class);
        ActivityWithdrawBinding w = binding(withdraw, ActivityWithdrawBinding.class);
        // Only the first four and last four digits of the bound card are shown, grouped in fours.
        withText(w.getRoot(), "6222 **** **** 5678");
        w.amountInput.setText("100");
        // The payout updates as the amount is typed: 100 gives 99.40, so 0.60 is kept back on this
        // amount.
        assertEquals("\uffe599.40", w.actualAmountText.getText().toString());
        w.confirmButton.performClick();

        // Confirming does not withdraw yet; it opens the code screen for the card's phone, shown
        // with its first three and last four digits.
        UnboundCodeActivity code = next(withdraw, UnboundCodeActivity.class);
        assertEquals("139****0001", binding(code, ActivityUnboundCodeBinding.class).phoneText.getText().toString());
        // The code the backend issued for the card's phone is typed whole; that submits the
        // withdrawal and opens the submitted screen.
        typeCode(code, server().smsCode(CARD_PHONE));
        next(code, WithdrawSubmitActivity.class);

        // The new withdrawal is the last in the backend's list: 100.00, still PENDING, and the
        // balance has gone from 200.00 to 100.00.
        List<WalletApi.Withdrawal> withdrawals = wallet().withdrawals(1);
        WalletApi.Withdrawal last = withdrawals.get(withdrawals.size() - 1);
        assertEquals("100.00", last.amount);
        assertEquals(WalletApi.PENDING, last.status);
        assertEquals(new BigDecimal("100.00"), wallet().balance(1));
        // the submitted screen's close event sends the wallet back for its amounts
        waitUntil(() -> "￥100.00".contentEquals(b.withdrawAmountText.getText()));
        // The withdraw form finishes itself after the withdrawal is submitted.
        assertTrue(withdraw.isFinishing());
    }

    @Test
    public void pickingAMonthListsThatMonthsIncome() {
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ActivityMyWalletBinding b = binding(screen, ActivityMyWalletBinding.class);
        RecyclerView incomes = binding(screen, AccountBalanceFragmentBinding.class).recyclerView;
        waitUntil(() -> incomes.getAdapter() != null && incomes.getAdapter().getItemCount() == 2);
        // The request count before the month change, so the first request after it can be picked
        // out by this index.
        int requests = server().requests().size();

        // The month label opens a popup picker, which Robolectric records as the application's
        // latest popup window.
        b.monthText.performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        LocalDate last = LocalDate.now().minusMonths(1);
        List<View> wheels = new ArrayList<>();
        // Wheel 0 holds the year and wheel 1 the month, zero-based. The year wheel moves by the
        // year difference from its current item. That is 0 in most months and -1 in January, when
        // last month is December of the year before and the month wheel goes to index 11.
        collect(picker.getContentView(), x -> x instanceof WheelView, wheels);
        ((WheelView) wheels.get(0)).setCurrentItem(((WheelView) wheels.get(0)).getCurrentItem() + last.getYear() - LocalDate.now().getYear());
        ((WheelView) wheels.get(1)).setCurrentItem(last.getMonthValue() - 1);
        withText(picker.getContentView(), "确定").performClick();

        // Confirming closes the picker and writes the month as year, 年, two-digit month, 月.
        assertFalse(picker.isShowing());
        assertEquals(String.format("%d年%02d月", last.getYear(), last.getMonthValue()), b.monthText.getText().toString());
        // last month's records replace this month's: the list starts again from its first page
        waitUntil(() -> server().requests().size() > requests);
        // The first new request covers the whole month, from day 1 to lengthOfMonth (28 to 31
        // depending on the month), and asks for page 1 again.
        assertTrue(server().requests().get(requests).contains("startDt=" + last.withDayOfMonth(1) + "&endDt=" + last.withDayOfMonth(last.lengthOfMonth())
                + "&page.currentPage=1"));
        // +120.50 appears only among last month's records; the count staying at 2 shows they
        // replaced this month's rows instead of being added to them.
        waitUntil(() -> find(incomes, x -> x instanceof TextView && "+120.50".contentEquals(((TextView) x).getText())) != null);
        assertEquals(2, incomes.getAdapter().getItemCount());
    }

    @Test
    public void withdrawingWithoutABoundCardAsksToBindOne() {
        // The seed has no bound card, so this time the withdraw button brings up a prompt instead
        // of the form.
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ActivityMyWalletBinding b = binding(screen, ActivityMyWalletBinding.class);
        waitUntil(() -> "￥200.00".contentEquals(b.withdrawAmountText.getText()));
        withText(b.getRoot(), "提现").performClick();
        // Waiting for the AlertDialogWrapper type, not just any dialog, ties the wait to this
        // prompt.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogWrapper);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        withText(prompt.getWindow().getDecorView(), "请先绑定提现银行卡");
        // Its bind button closes the prompt and starts the withdrawal-account screen.
        withText(prompt.getWindow().getDecorView(), "立即绑定").performClick();
        assertFalse(prompt.isShowing());
        assertEquals(WithdrawManageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theAmountIsCappedAtTheBalance() {
        wallet().bindCard(1, "6222020012345678", "工商银行", CARD_PHONE);
        MyWalletActivity screen = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        ActivityMyWalletBinding b = binding(screen, ActivityMyWalletBinding.class);
        waitUntil(() -> "￥200.00".contentEquals(b.withdrawAmountText.getText()));
        withText(b.getRoot(), "提现").performClick();
        ActivityWithdrawBinding w = binding(next(screen, WithdrawActivity.class), ActivityWithdrawBinding.class);
        // With no amount typed yet, confirm is off.
        assertFalse(w.confirmButton.isEnabled());

        // An amount above the 200.00 balance toasts a warning and leaves 200 in the field, which
        // turns confirm on.
        w.amountInput.setText("2001");
        assertEquals("提现不能超出账户可提现金额", ShadowToast.getTextOfLatestToast());
        assertEquals("200", w.amountInput.getText().toString());
        assertTrue(w.confirmButton.isEnabled());

        w.amountInput.setText("20010");   // pasted: one digit dropped still leaves 2001
        assertEquals("200", w.amountInput.getText().toString());
        // The cursor ends after the 3 characters of 200, so further typing appends to it.
        assertEquals(3, w.amountInput.getSelectionStart());
    }

    @Test
    public void bindingACardNeedsSixteenDigitsAndTheWholeSmsCode() {
        WithdrawManageActivity manage = Robolectric.buildActivity(WithdrawManageActivity.class).setup().get();
        ActivityWithdrawManageBinding m = binding(manage, ActivityWithdrawManageBinding.class);
        // The account screen's state comes from the shopBankDetail request; idling after it lets
        // the result reach the status text.
        waitUntil(() -> served("wallet/shopBankDetail"));
        idle();
        assertEquals("未绑定", m.bindStatusText.getText().toString());
        m.bindCardButton.performClick();

        BoundCardActivity form = next(manage, BoundCardActivity.class);
        ActivityBoundBinding f = binding(form, ActivityBoundBinding.class);
        // The bind button becomes visible only after the form has loaded, so typing waits for it.
        waitUntil(() -> f.bindButton.getVisibility() == View.VISIBLE);
        // A 15-digit number keeps bind disabled even with bank and phone filled in; the 16-digit
        // number typed below turns it on.
        f.accountNoEdit.setText("622202001234567");
        f.bankNameEdit.setText("建设银行");
        f.mobileEdit.setText(CARD_PHONE);
        idle();
        assertFalse(f.bindButton.isEnabled());
        f.accountNoEdit.setText("6217000012345678");
        idle();
        assertTrue(f.bindButton.isEnabled());
        f.bindButton.performClick();

        UnboundCodeActivity code = next(form, UnboundCodeActivity.class);
        String sent = server().smsCode(CARD_PHONE);
        // The first five characters of the sent code do not submit: no saveShopBank request is
        // made until the whole code is in.
        typeCode(code, sent.substring(0, 5));
        idle();
        assertFalse(served("wallet/saveShopBank"));
        typeCode(code, sent);
        UnboundSuccessActivity done = next(code, UnboundSuccessActivity.class);
        assertEquals("绑定成功", binding(done, ActivityUnboundSuccessBinding.class).resultText.getText().toString());
        // Once bound, the form has finished and the backend holds the new number for shop 1.
        assertTrue(form.isFinishing());
        assertEquals("6217000012345678", wallet().bankAccount(1).accountNo);
        // the result screen's event reloads the account screen
        waitUntil(() -> "已绑定".contentEquals(m.bindStatusText.getText()));
        // The account screen masks the number the same way as the withdraw form: first four and
        // last four digits.
        assertEquals("6217 **** **** 5678", m.accountNoText.getText().toString());
    }

    @Test
    public void unbindingIsConfirmedFirstAndNeedsTheSmsCode() {
        wallet().bindCard(1, "6222020012345678", "工商银行", CARD_PHONE);
        BoundCardActivity form = Robolectric.buildActivity(BoundCardActivity.class).setup().get();
        ActivityBoundBinding f = binding(form, ActivityBoundBinding.class);
        // With a card bound, the form shows unbind instead, fills in the stored number and locks
        // that field.
        waitUntil(() -> f.unbindButton.getVisibility() == View.VISIBLE);
        assertEquals("6222020012345678", f.accountNoEdit.getText().toString());
        assertFalse(f.accountNoEdit.isEnabled());

        f.unbindButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "确定解绑此提现账户吗？");
        // Opening the confirm dialog sends no code; only its unbind button starts the SMS step.
        assertNull(server().smsCode(CARD_PHONE));
        withText(confirm.getWindow().getDecorView(), "立即解绑").performClick();

        UnboundCodeActivity code = next(form, UnboundCodeActivity.class);
        typeCode(code, server().smsCode(CARD_PHONE));
        UnboundSuccessActivity done = next(code, UnboundSuccessActivity.class);
        assertEquals("解绑成功", binding(done, ActivityUnboundSuccessBinding.class).resultText.getText().toString());
        // After unbinding, the backend holds no account for shop 1.
        assertNull(wallet().bankAccount(1));
    }

    // ---- system messages ----

    /** The unread dot of the message row at the position. */
    private static int unreadDot(RecyclerView list, int position) {
        // The dot is the first view in contentLayout, in pre-order, whose class is exactly View
        // and not a subclass; every row checked here must have one.
        ItemPushMessageBinding row = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
        return find(row.contentLayout, x -> x.getClass() == View.class).getVisibility();
    }

    @Test
    public void systemMessagesAreListedAndMarkedReadWhenOpened() {
        SystemMessageActivity screen = Robolectric.buildActivity(SystemMessageActivity.class).setup().get();
        RecyclerView list = binding(screen, ActivitySystemMessageBinding.class).recyclerView;
        // Four seeded messages; the idle lets the rows bind before their view holders are read.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        idle();
        // newest first: 活动链接 (read, no link), 新功能上线 (a link), 经营数据周报, 系统维护通知
        ItemPushMessageBinding link = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(1).itemView);
        withText(link.getRoot(), "新功能上线");
        assertEquals(View.GONE, unreadDot(list, 0));
        assertEquals(View.VISIBLE, unreadDot(list, 1));

        // Tapping a linked message starts the page screen with its URL and marks the message read
        // in the backend; its dot is hidden once that round trip is done.
        link.contentLayout.performClick();
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(OpenPushMsgUrlActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/notice/feature.html", page.getStringExtra("url"));
        waitUntil(() -> wallet().isRead(1, 3) && unreadDot(list, 1) == View.GONE);

        ItemPushMessageBinding noLink = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(0).itemView);
        // A message without a link only toasts, and no activity is started.
        noLink.contentLayout.performClick();
        assertEquals("链接错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void aLinkMessageOpensOnlyWebAddresses() {
        Intent link = OpenPushMsgUrlActivity.createIntent(RuntimeEnvironment.getApplication(), "新功能上线", "http://127.0.0.1/notice/feature.html");
        // createIntent carries title and URL: the title bar shows the title and the WebView loads
        // the http URL.
        OpenPushMsgUrlActivity page = Robolectric.buildActivity(OpenPushMsgUrlActivity.class, link).setup().get();
        assertEquals("新功能上线", page.titleBinding.titleText.getText().toString());
        assertEquals("http://127.0.0.1/notice/feature.html",
                shadowOf(binding(page, ActivityOpenPushMsgUrlBinding.class).webView).getLastLoadedUrl());

        Intent file = OpenPushMsgUrlActivity.createIntent(RuntimeEnvironment.getApplication(), "文件", "file:///data/data/secret");
        // A file URL is not loaded at all, so the WebView has no last loaded URL.
        OpenPushMsgUrlActivity blank = Robolectric.buildActivity(OpenPushMsgUrlActivity.class, file).setup().get();
        assertNull(shadowOf(binding(blank, ActivityOpenPushMsgUrlBinding.class).webView).getLastLoadedUrl());
    }

    // ---- set meals ----

    @Test
    public void setMealEntriesAnswerWithTheirNames() {
        SetMealManageActivity screen = Robolectric.buildActivity(SetMealManageActivity.class).setup().get();
        // One idle so the menu entries are bound before they are searched for.
        idle();
        ActivitySetMealManageBinding b = binding(screen, ActivitySetMealManageBinding.class);
        // Each entry answers a tap with a toast of its own title.
        withText(b.getRoot(), "套餐管理").performClick();
        assertEquals("套餐管理", ShadowToast.getTextOfLatestToast());
        withText(b.getRoot(), "技师管理").performClick();
        assertEquals("技师管理", ShadowToast.getTextOfLatestToast());
    }

    // ---- WeChat callback ----

    @Test
    public void theWechatCallbackReportsACancelledShareAndCloses() {
        // An empty Intent is enough to build the activity; the response and request are then
        // handed straight to onResp and onReq.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A share the user cancelled toasts and finishes the activity.
        entry.onResp(resp);
        assertEquals("你取消了分享", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        // a message the messaging app opens here closes the screen too
        WXEntryActivity shown = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        shown.onReq(new ShowMessageFromWX.Req());
        assertTrue(shown.isFinishing());
    }
}
