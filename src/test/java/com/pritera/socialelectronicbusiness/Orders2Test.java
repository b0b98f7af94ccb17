/*
 * Drives the processed-order page, the refund screens and the booking-order screens of the app
 * through Robolectric, and checks both what they show and what the backend stores afterwards. Each
 * test resets the backend, logs in and stores a shop record in preferences. It opens screens
 * through open so that tearDown can destroy them newest first, and it uses waitUntil to wait for
 * asynchronous loads before asserting. Helpers find the processed-order page's child pages by
 * their "page" argument, read the laid-out rows of a RecyclerView through their data bindings,
 * find text in dialogs and build QR pictures for the scan screen. Backend state is read back
 * through Orders2Api over the server's store.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.ActivityReimburseBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityVerifyBeautyOderInputCodeBinding;
import com.pritera.socialelectronicbusiness.databinding.BookingOrderEvaluateBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemNegotiationHistoryBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemOrderBeautyBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemOrderBinding;
import com.pritera.socialelectronicbusiness.databinding.ItemRefundOrderBinding;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.ui.manage.NegotiationHistoryActivity;
import com.pritera.socialelectronicbusiness.ui.manage.ReimburseActivity;
import com.pritera.socialelectronicbusiness.ui.order.BookingOrderEvaluateActivity;
import com.pritera.socialelectronicbusiness.ui.order.OrderFragment;
import com.pritera.socialelectronicbusiness.ui.order.OrderSearchActivity;
import com.pritera.socialelectronicbusiness.ui.order.ProcessedFragment;
import com.pritera.socialelectronicbusiness.ui.order.ProcessedOrderFragment;
import com.pritera.socialelectronicbusiness.ui.order.VerifyBeautyOderInputCodeActivity;
import com.pritera.socialelectronicbusiness.ui.order.VerifyBeautyOrderActivity;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;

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

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import stub.server.Order;
import stub.server.Orders2Api;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Processed orders (search, couriers), refunds with their negotiation history and
 * booking orders with their pick codes and package cards, against the stand-in backend. The
 * processed-order page has no caller in the app; it is shown in a plain host, as a tab would show
 * it. A tall screen keeps every row laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class Orders2Test {

    /**
     * Every controller opened by open, in the order opened; tearDown walks it backwards.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * The Robolectric application, used for preferences, permissions and started intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The backend is reset before logging in, so records changed by an earlier test, such as
        // refund or pick-code statuses, start again from their seeded values.
        StandInBackend.reset();
        StandInBackend.logIn();
        // Granting camera and phone permissions up front keeps the scan and call screens from
        // stopping at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        // Business type 2 is the default shop; the booking tests store type 8 themselves before
        // opening the page.
        storeShop(2);
    }

    /** Closes the screens a test opened, so their fragments stop listening on the RxBus. */
    @After
    public void tearDown() {
        // Reversing the list makes a screen opened later, such as one started from a row of an
        // earlier screen, close before the screen under it.
        Collections.reverse(controllers);
        for (ActivityController<?> c : controllers) {
            try {
                // A screen the test has already finished, such as the scan screen after a
                // verification, may throw here; the exception is swallowed so the remaining
                // controllers still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed
            }
        }
    }

    /** The shop as the manage tab keeps it after loading it; businessType 8 shops take bookings. */
    private void storeShop(int businessType) {
        Shop shop = new Shop();
        shop.name = "示例便利店";
        shop.businessType = businessType;
        shop.contractName = "张三";
        shop.contractPhone = "13800000000";
        shop.province = "广东省";
        shop.city = "深圳市";
        shop.area = "南山区";
        shop.address = "科技园南路1号";
        // The record is stored under the "user" key in preferences; its address parts are what the
        // return dialog joins into one line.
        PrefUtils.putObject(app, "user", shop);
    }

    /**
     * setup creates, starts and resumes the screen, and its controller is recorded for tearDown; a
     * null intent is passed on to Robolectric as is.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(c);
        return c.get();
    }

    /** The processed-order page in a host screen. */
    private ProcessedFragment processed() {
        // A bare FragmentActivity hosts the page, which goes into android.R.id.content; commitNow
        // attaches it before returning, so its binding exists when the caller uses it.
        FragmentActivity host = open(FragmentActivity.class, null);
        ProcessedFragment f = ProcessedFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    /** Page i (0 goods, 1 group buy, 2 booking) of the processed-order page, once it is shown. */
    private static ProcessedOrderFragment page(ProcessedFragment f, int i) {
        // Selecting the tab makes the page create a child fragment that carries page number i + 1
        // in its arguments, so page(f, 2) looks for the child with page 3.
        f.pendingBinding.tabLayout.getTabAt(i).select();
        // Waiting for goodsOrderBinding as well as for the child makes sure the child's view is
        // inflated before callers read its view pager.
        waitUntil(() -> findChild(f, ProcessedOrderFragment.class, i + 1) != null
                && findChild(f, ProcessedOrderFragment.class, i + 1).goodsOrderBinding != null);
        return findChild(f, ProcessedOrderFragment.class, i + 1);
    }

    /**
     * Returns the first child fragment of the given class; a page of 0 matches any child, and any
     * other value must equal the child's "page" argument. The result is null while no such child
     * has been added.
     */
    private static <T extends Fragment> T findChild(Fragment parent, Class<T> type, int page) {
        for (Fragment c : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(c) && (page == 0 || c.getArguments().getInt("page") == page)) {
                return type.cast(c);
            }
        }
        return null;
    }

    /** The list shown on the current status tab of a page. */
    private static RecyclerView currentList(ProcessedOrderFragment p) {
        // pageItems is indexed like the view pager, so the current item picks the fragment of the
        // selected status tab.
        Fragment shown = p.pageItems.get(p.goodsOrderBinding.viewPager.getCurrentItem()).getFragment();
        // Right after the pager switches, the fragment of the status tab may not have created its
        // view yet.
        waitUntil(() -> shown.getView() != null);
        return shown.getView().findViewById(R.id.recyclerView);
    }

    /**
     * Only children that are laid out are collected, which is why the screen is configured tall; a
     * row scrolled out of view would be missing. The binding type comes from the caller, so a
     * wrong B fails with a ClassCastException where a row is used.
     */
    private static <B extends ViewDataBinding> List<B> rows(RecyclerView list) {
        List<B> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }

    private static List<String> orderCodes(RecyclerView list) {
        List<String> codes = new ArrayList<>();
        for (ItemOrderBinding row : Orders2Test.<ItemOrderBinding>rows(list)) {
            // The label before the code is dropped, so "订单号码: SO202401004" gives "SO202401004".
            codes.add(row.item1Tv4OrderCode.getText().toString().replace("订单号码: ", ""));
        }
        return codes;
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given text;
     * the first match in child order wins, and null means there is none.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view of the dialog on top. */
    private static View dialogView() {
        // The latest dialog is the one shown most recently; asserting that it is showing keeps a
        // dismissed dialog from being searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static void tapInDialog(String button) {
        // Throws a NullPointerException when no view in the dialog has exactly this text.
        withText(dialogView(), button).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** A PNG file holding text as a QR code, as the camera would see it. */
    private static Uri codeImage(String text) throws Exception {
        // The text is encoded into a 300 by 300 matrix, and the picture adds a 20 pixel white
        // border on each side, so a 300 by 300 matrix gives a 340 by 340 image.
        BitMatrix m = new MultiFormatWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(m.getWidth() + 40, m.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // A pixel is dark only inside the border and where the matrix bit at (x - 20, y -
                // 20) is set; for example, pixel (20, 20) shows matrix bit (0, 0).
                boolean dark = x >= 20 && y >= 20 && x - 20 < m.getWidth() && y - 20 < m.getHeight() && m.get(x - 20, y - 20);
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("code", ".png");
        // The temporary file is removed when the JVM exits, not when the test ends.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    private static Orders2Api orders2() {
        // Reads the backend's records straight from the server's store, so assertions see what was
        // saved whatever the screens show.
        return Orders2Api.of(server().store());
    }

    // ---- processed orders ----

    @Test
    public void findsAnOrderByKeyword() {
        ProcessedFragment f = processed();
        // The goods page opens on its first status tab; seeing SO202401004 means the list has
        // loaded.
        RecyclerView all = currentList(page(f, 0));
        waitUntil(() -> orderCodes(all).contains("SO202401004"));
        f.pendingBinding.ivSearch.performClick();
        // The search icon only records an intent in Robolectric; the test opens the search screen
        // itself from that intent.
        Intent search = nextStarted();
        assertEquals("2", search.getStringExtra("fromPage"));

        OrderSearchActivity screen = open(OrderSearchActivity.class, search);
        EditText keyword = screen.findViewById(R.id.et_search);
        // Searching with an empty field only shows a toast and loads nothing.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("搜索内容为空", toast());
        keyword.setText("牛奶");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results are in the first fragment the search screen adds; the keyword must match
        // exactly these two orders, in this order.
        RecyclerView found = ((OrderFragment) screen.getSupportFragmentManager().getFragments().get(0)).orderBinding.recyclerView;
        waitUntil(() -> orderCodes(found).equals(Arrays.asList("SO202401002", "SO202401007")));
    }

    @Test
    public void deliveringOrderShowsItsCourierRecords() {
        RecyclerView all = currentList(page(processed(), 0));
        waitUntil(() -> orderCodes(all).contains("SO202401004"));
        ItemOrderBinding row = null;
        // The last row whose code ends with SO202401004 is kept; if none matches, row stays null
        // and the assertions below fail with a NullPointerException.
        for (ItemOrderBinding r : Orders2Test.<ItemOrderBinding>rows(all)) {
            if (r.item1Tv4OrderCode.getText().toString().endsWith("SO202401004")) {
                row = r;
            }
        }
        assertEquals(View.VISIBLE, row.layoutLogistics.getVisibility());
        assertEquals("达达单号：DD240100041", row.tvLogisticsCode.getText().toString());
        assertTrue(row.tvLogisticsStatus.getText().toString().endsWith("骑手已取货，正在配送>>"));

        // Tapping the courier status opens a dialog that loads the courier records; the wait ends
        // when the courier line appears, and then the other records are checked.
        row.tvLogisticsStatus.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && withText(dialogView(), "骑手：刘师傅") != null);
        assertNotNull(withText(dialogView(), "建议09:00送达"));
        assertNotNull(withText(dialogView(), "等待骑手接单"));
        assertNotNull(withText(dialogView(), "骑手已接单"));
    }

    // ---- refunds and after-sales ----

    /** The row of a refund on the goods orders' 退款售后 tab, once it is shown. */
    private ItemRefundOrderBinding refundRow(String refundCode) {
        ProcessedOrderFragment goods = page(processed(), 0);
        // tabButton5 switches the goods page to its refund and after-sales tab.
        goods.goodsOrderBinding.tabButton5.performClick();
        RecyclerView list = currentList(goods);
        // A one-element array lets the lambda hand back the row it found, because a local variable
        // captured by a lambda must be effectively final.
        ItemRefundOrderBinding[] row = new ItemRefundOrderBinding[1];
        waitUntil(() -> {
            for (ItemRefundOrderBinding r : Orders2Test.<ItemRefundOrderBinding>rows(list)) {
                if (r.refundCode.getText().toString().endsWith(refundCode)) {
                    row[0] = r;
                }
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** The refund screen of a refund, opened from its row as a tap does. */
    private ActivityReimburseBinding refundScreen(String refundCode) {
        refundRow(refundCode).getRoot().performClick();
        // The tap on the row only records an intent, and the refund screen is opened from it here.
        ReimburseActivity screen = open(ReimburseActivity.class, nextStarted());
        // The binding is looked up from a view inside the screen, since the activity does not
        // expose it.
        ActivityReimburseBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.refund_status));
        // Waiting for the pending status text means the refund has loaded before any button is
        // tapped.
        waitUntil(() -> "待商家处理".equals(b.refundStatus.getText().toString()));
        return b;
    }

    @Test
    public void agreedRefundShowsInItsHistory() {
        ActivityReimburseBinding refund = refundScreen("TK2024010061");
        assertEquals("同意退款", refund.agreeButton.getText().toString());
        refund.agreeButton.performClick();
        waitUntil(() -> "退款成功".equals(refund.refundStatus.getText().toString()));
        assertEquals("操作成功", toast());
        assertEquals(View.GONE, refund.actionLayout.getVisibility());
        // After agreeing, the backend holds refund 1 with status 2, and the action buttons are
        // hidden.
        assertEquals(2, orders2().refund(1).status);

        refund.negotiationHistory.performClick();
        NegotiationHistoryActivity history = open(NegotiationHistoryActivity.class, nextStarted());
        RecyclerView steps = history.findViewById(R.id.recyclerView);
        // Two steps are expected: the shop's agreement at the top and the buyer's request with its
        // method and amount below it.
        waitUntil(() -> steps.getChildCount() == 2);
        List<ItemNegotiationHistoryBinding> rows = rows(steps);
        assertEquals("商家", rows.get(0).tvOperator.getText().toString());
        assertNotNull(withText(rows.get(0).llContent, "商家同意了退款申请"));
        assertEquals("买家 王五", rows.get(1).tvOperator.getText().toString());
        assertNotNull(withText(rows.get(1).llContent, "退款方式：仅退款"));
        assertNotNull(withText(rows.get(1).llContent, "退款金额：9.00元"));
    }

    @Test
    public void refundRowShowsTheGoodsAmountInYuan() {
        assertNotNull(withText(refundRow("TK2024010081").goodsLayout, "¥38.40"));   // 3 x 12.80
    }

    @Test
    public void refusalNeedsAReason() {
        ActivityReimburseBinding refund = refundScreen("TK2024010071");
        // The refuse dialog checks its reason field before sending anything, so the backend status
        // stays 1.
        refund.refuseButton.performClick();
        View dialog = dialogView();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("请填写拒绝原因", toast());
        assertEquals(1, orders2().refund(2).status);

        ((EditText) dialog.findViewById(R.id.et_remark)).setText("包装完好，不影响饮用");
        dialog.findViewById(R.id.btn_ok).performClick();
        waitUntil(() -> "商家已拒绝".equals(refund.refundStatus.getText().toString()));
        // With a reason given, refund 2 moves to status 6 and keeps the reason, and its order 1007
        // is marked finished.
        assertEquals(6, orders2().refund(2).status);
        assertEquals("包装完好，不影响饮用", orders2().refund(2).refuseReason);
        assertEquals(Integer.valueOf(Order.FINISHED), server().orderStatus(1007));
    }

    @Test
    public void returnNeedsTheWholeAddress() {
        ActivityReimburseBinding refund = refundScreen("TK2024010071");
        // This refund includes a return, so agreeing opens a dialog that asks for the return
        // address first.
        assertEquals("同意退货", refund.agreeButton.getText().toString());
        refund.agreeButton.performClick();
        View dialog = dialogView();
        // The address field is prefilled from the stored shop's province, city, area and street;
        // clearing the contact leaves the form incomplete.
        assertEquals("广东省深圳市南山区科技园南路1号", ((EditText) dialog.findViewById(R.id.address)).getText().toString());
        ((EditText) dialog.findViewById(R.id.contact)).setText("");
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请填写完整！", toast());
        assertEquals(1, orders2().refund(2).status);
    }

    // ---- booking orders ----

    /** The scan screen as the booking page's scan icon opens it, reading a picture of code. */
    private CaptureActivity scanOnBookingPage(String code) throws Exception {
        // The booking page depends on the stored shop's business type, so type 8 is stored before
        // the page is created.
        storeShop(8);
        ProcessedFragment f = processed();
        page(f, 2);
        f.pendingBinding.ivScan.performClick();
        Intent scan = nextStarted();
        // The scan icon of the booking page must pass the booking type; a result of 0 would mean
        // the extra is missing.
        assertEquals(CaptureActivity.TYPE_BOOKING, scan.getIntExtra(CaptureActivity.EXTRA_TYPE, 0));
        // Without a code no picture is attached, so the scan screen opens with nothing to read;
        // the manual-entry test relies on this.
        if (code != null) {
            scan.putExtra(CaptureActivity.EXTRA_IMAGE_URI, codeImage(code));
        }
        return open(CaptureActivity.class, scan);
    }

    @Test
    public void bookingCodeVerifiesOnlyOnce() throws Exception {
        scanOnBookingPage("302145678901");
        // Scanning a pick code of booking 2001 starts the verification screen, which asks for
        // confirmation in a dialog.
        open(VerifyBeautyOrderActivity.class, nextStarted());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tapInDialog("确认");
        waitUntil(() -> "订单核销成功！".equals(toast()));
        // Only the first pick code of booking 2001 is marked used.
        assertEquals(1, orders2().booking(2001).pickCodeVoList.get(0).useStatus);

        // Resetting the latest toast and dialog lets the waits below see only what the second scan
        // produces.
        ShadowToast.reset();
        ShadowDialog.reset();
        scanOnBookingPage("302145678901");
        open(VerifyBeautyOrderActivity.class, nextStarted());
        // The same code scanned again is refused with a toast and no confirm dialog, the second
        // pick code stays unused, and the booking's order status stays 21.
        waitUntil(() -> "该核销码已被核销过了！".equals(toast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(0, orders2().booking(2001).pickCodeVoList.get(1).useStatus);
        assertEquals(21, orders2().booking(2001).orderStatus);
    }

    @Test
    public void packageCardTypedByHandCannotGoBelowZero() throws Exception {
        CaptureActivity scan = scanOnBookingPage(null);
        scan.findViewById(R.id.capture_input).performClick();
        VerifyBeautyOderInputCodeActivity input = open(VerifyBeautyOderInputCodeActivity.class, nextStarted());
        ActivityVerifyBeautyOderInputCodeBinding b = DataBindingUtil.findBinding(input.findViewById(R.id.et_code));
        // The verify button is enabled by hand so that an empty code reaches the rule check.
        b.btnVerify.setEnabled(true);
        b.btnVerify.performClick();
        assertEquals("消费码不符合规则", toast());
        b.etCode.setText(" ");   // a space where no group ends is dropped
        assertEquals("", b.etCode.getText().toString());

        // A ten-digit card number; the backend finds a package card with 7 uses left, as the
        // dialog shows.
        b.etCode.setText("8500000001");
        b.btnVerify.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && withText(dialogView(), "(剩余7次)") != null);
        EditText uses = dialogView().findViewById(R.id.dialog_HD_inputNo_et);
        // 8 is more than the 7 remaining uses, so the dialog refuses it and stays open.
        uses.setText("8");
        dialogView().findViewById(R.id.dialog_HD_ok_btn).performClick();
        assertEquals("超过剩余次数！", toast());
        // Taking 2 of the 7 uses leaves the card's usedTime on the backend at 5 and finishes both
        // the scan and the input screens.
        uses.setText("2");
        dialogView().findViewById(R.id.dialog_HD_ok_btn).performClick();
        waitUntil(() -> "核销成功！".equals(toast()));
        assertEquals(5, orders2().card("8500000001").usedTime);
        assertTrue(scan.isFinishing() && input.isFinishing());
    }

    @Test
    public void replyToAnEvaluationNeedsText() {
        // Opens the evaluation screen for booking 2003 with the intent the screen builds itself.
        BookingOrderEvaluateActivity screen = open(BookingOrderEvaluateActivity.class, BookingOrderEvaluateActivity.createIntent(app, 2003));
        BookingOrderEvaluateBinding b = DataBindingUtil.findBinding(screen.findViewById(R.id.server_reply));
        waitUntil(() -> "Kevin手法很专业".equals(b.serverCommentText.getText().toString()));
        b.serverReply.performClick();
        View dialog = dialogView();
        // An empty reply is rejected with a toast before anything is sent.
        dialog.findViewById(R.id.reply).performClick();
        assertEquals("请输入你的回复!", toast());

        ((EditText) dialog.findViewById(R.id.et_reply)).setText("谢谢光临");
        dialog.findViewById(R.id.reply).performClick();
        // Once a reply is saved, the screen shows it with its label, hides the reply button, and
        // the backend keeps the text on comment 2003.
        waitUntil(() -> "商家回复：谢谢光临".equals(b.serverShopReply.getText().toString()));
        assertEquals("回复成功", toast());
        assertEquals(View.GONE, b.serverReply.getVisibility());
        assertEquals("谢谢光临", orders2().comment(2003).shopReplyServer);
    }

    @Test
    public void distanceStaysInKilometresWhenARowIsBoundAgain() {
        RecyclerView all = currentList(page(processed(), 0));
        waitUntil(() -> orderCodes(all).contains("SO202401004"));
        // Rebinding every row checks that a second bind keeps the distance in kilometres; waiting
        // until no layout is pending makes sure the rows are bound again before they are read.
        all.getAdapter().notifyDataSetChanged();
        waitUntil(() -> !all.isLayoutRequested());
        ItemOrderBinding row = null;
        for (ItemOrderBinding r : Orders2Test.<ItemOrderBinding>rows(all)) {
            if (r.item1Tv4OrderCode.getText().toString().endsWith("SO202401004")) {
                row = r;
            }
        }
        assertTrue(row.tvAddress.getText().toString().endsWith("【0.8km】"));
    }

    @Test
    public void reopenedCodePickerVerifiesOnlyTheCodesTickedInIt() {
        // With type 8 stored, the page offers booking orders at index 2.
        storeShop(8);
        RecyclerView list = currentList(page(processed(), 2));
        ItemOrderBeautyBinding[] row = new ItemOrderBeautyBinding[1];
        waitUntil(() -> {
            for (ItemOrderBeautyBinding r : Orders2Test.<ItemOrderBeautyBinding>rows(list)) {
                if ("BO2024010001".equals(r.getOrder().orderCode)) {
                    row[0] = r;
                }
            }
            return row[0] != null;
        });
        // The pick-code button opens a picker that lists the order's two codes.
        row[0].pickCodeButton.performClick();
        RecyclerView codes = dialogView().findViewById(R.id.dialog_recyclerView);
        waitUntil(() -> codes.getChildCount() == 2);
        // The first code is ticked, and then the picker is cancelled without verifying.
        codes.getChildAt(0).findViewById(R.id.item_hexiaoCode_cb).performClick();
        ShadowDialog.getLatestDialog().cancel();

        row[0].pickCodeButton.performClick();
        RecyclerView again = dialogView().findViewById(R.id.dialog_recyclerView);
        waitUntil(() -> again.getChildCount() == 2);
        // In the reopened picker only the second code is ticked; the assertions below show that
        // the earlier tick did not carry over, so code 0 stays unused.
        again.getChildAt(1).findViewById(R.id.item_hexiaoCode_cb).performClick();
        dialogView().findViewById(R.id.dialog_hexiao_btn).performClick();
        tapInDialog("确认");
        waitUntil(() -> "订单核销成功！".equals(toast()));
        assertEquals(0, orders2().booking(2001).pickCodeVoList.get(0).useStatus);
        assertEquals(1, orders2().booking(2001).pickCodeVoList.get(1).useStatus);
    }
}
