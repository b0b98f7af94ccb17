/*
 * Drives the manage tab of MainActivity and each screen its tiles open through Robolectric, then
 * checks both the UI and the backend's stored data that StandInBackend exposes. Every test starts
 * from reset seed data and a logged-in user, and opens the dashboard, which waits for the shop to
 * load. Tiles are tapped by their visible label. The intent a tile fires is taken from the shadow
 * and built into a real activity. Waiting goes through waitUntil, which idles the main looper
 * while backend answers arrive on other threads. Holding the store's lock keeps the backend from
 * answering, so the tests can exercise screens before their data loads.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.pritera.socialelectronicbusiness.databinding.ActivityBusinessAnalysisBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityBusinessStatusBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityDistributionBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityFunctionSetBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityMyQrBinding;
import com.pritera.socialelectronicbusiness.databinding.ContentBillBinding;
import com.pritera.socialelectronicbusiness.databinding.ContentNoticeBinding;
import com.pritera.socialelectronicbusiness.databinding.FragmentManageBinding;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.EnterActivity;
import com.pritera.socialelectronicbusiness.ui.manage.BillActivity;
import com.pritera.socialelectronicbusiness.ui.manage.BusinessAnalysisActivity;
import com.pritera.socialelectronicbusiness.ui.manage.BusinessStatusActivity;
import com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity;
import com.pritera.socialelectronicbusiness.ui.manage.FunctionSetActivity;
import com.pritera.socialelectronicbusiness.ui.manage.ManageFragment;
import com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity;
import com.pritera.socialelectronicbusiness.ui.manage.NoticeActivity;
import com.pritera.socialelectronicbusiness.ui.manage.OperationAnalysisActivity;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stub.server.Order;
import stub.server.Shop;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The manage tab and the shop tools its tiles open, plus the business-status screen, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopToolsTest {

    /**
     * The main screen of the current test; dashboard() or a test sets it, and manageFragment(),
     * tile() and open() all read it, so it must be set before any of them runs.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        // The reset comes first because it drops all sessions; a token issued before it would no
        // longer be known to the backend.
        StandInBackend.reset();
        StandInBackend.logIn();
        // Granted to the application before any screen starts, so the screens' permission checks
        // find these permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.CAMERA);
    }

    /**
     * Shop 1 is the shop the logged-in user's screens load. Tests change its fields before
     * dashboard() so that the first load already carries the changed values.
     */
    private Shop shop() {
        return server().store().shop(1);
    }

    // ---- the dashboard and its tiles ----

    /** The main screen on its default tab, the dashboard, with the shop loaded. */
    private FragmentManageBinding dashboard() {
        // setup() takes the activity through create, start and resume. Its first tab holds the
        // ManageFragment that the binding below comes from.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The fragment's root view carries the FragmentManageBinding, so the binding can be
        // fetched from that view without touching the fragment's fields.
        FragmentManageBinding b = DataBindingUtil.getBinding(manageFragment().getView());
        // The state label reads "营业状态" until the shop's answer has been handled.
        waitUntil(() -> b.businessStateText.getText().toString().startsWith("店铺"));
        return b;
    }

    /**
     * Failing with an AssertionError, rather than returning null, ends the test with a clear
     * message when the tab is not among the support fragments.
     */
    private ManageFragment manageFragment() {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManageFragment) return (ManageFragment) f;
        }
        throw new AssertionError("no ManageFragment");
    }

    /**
     * A depth-first search that checks the root before its children and returns the first view the
     * predicate accepts, or null. A predicate that records what it sees and always returns false
     * visits the whole tree, and the bill test uses this to collect every wheel.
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

    private static View withText(View root, String text) {
        // contentEquals compares the characters of any CharSequence, so styled or spanned text
        // still matches a plain String.
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        assertNotNull("no view with text " + text, v);
        return v;
    }

    /** Taps the dashboard tile with this label. */
    private void tile(String label) {
        withText(manageFragment().getView(), label).performClick();
        // Idling runs the work the click posted to the main looper, such as showing a dialog or
        // starting an activity, before the test checks its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the tile and starts the screen it asked for, as the system would. */
    @SuppressWarnings("unchecked")
    private <A extends Activity> A open(String label, Class<A> screen) {
        tile(label);
        // getNextStartedActivity removes the intent from the queue, so a second call returns the
        // next one or null. The tests rely on this when they assert null.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(label + " started nothing", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric records the start but does not run it, so the screen is built from the
        // recorded intent and receives its extras.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static <T> T binding(Activity a, Class<T> type) {
        // Searches the whole window, because included layouts carry their own bindings; the first
        // view whose binding is of the requested type is the one returned.
        View v = find(a.getWindow().getDecorView(), x -> type.isInstance(DataBindingUtil.getBinding(x)));
        assertNotNull("no " + type.getSimpleName(), v);
        return type.cast(DataBindingUtil.getBinding(v));
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must exist and still be showing. After a dismiss, a tap therefore has to show
        // a new dialog for the message to be read again.
        assertNotNull(d);
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(R.id.tv_details)).getText().toString();
    }

    private static void waitToast(String text) {
        // Polls the latest toast until it matches exactly, and fails once waitUntil's ten seconds
        // run out.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void dashboardShowsTodaysSalesFromTheStoredOrders() {
        // The expected figures come from the stored orders, so the test follows whatever the seed
        // data holds for today.
        long cents = 0;
        int count = 0;
        for (Order o : server().store().ordersOfShop(1)) {
            if (o.countsAsSale() && o.day().equals(LocalDate.now().toString())) {
                // Rounding to whole cents avoids binary fractions: 12.3 * 100 is
                // 1230.0000000000002, and Math.round turns it into 1230.
                cents += Math.round(o.totalMoney * 100);
                count++;
            }
        }
        // Splits the cents into yuan and two-digit cents: 1850 becomes "¥18.50", and 5 becomes
        // "¥0.05".
        String money = String.format("¥%d.%02d", cents / 100, cents % 100);
        FragmentManageBinding b = dashboard();
        // The sales figures can arrive after the shop state that dashboard() waited for, so the
        // test waits for the money text separately.
        waitUntil(() -> find(b.getRoot(), v -> v instanceof TextView && money.contentEquals(((TextView) v).getText())) != null);
        withText(b.getRoot(), String.valueOf(count));
        assertEquals("示例便利店", b.shopName.getText().toString());
        assertEquals("店铺营业中", b.businessStateText.getText().toString());
        assertTrue(b.businessStatus.isSelected());
    }

    @Test
    public void aShopNotOpenedIsAskedToOpenAndItsTilesRefuse() {
        shop().hasOpen = false;
        dashboard();
        assertEquals("您尚未拥有店铺，是否立即开通店铺？", dialogText());
        // The dialog is dismissed so that the check after the tile tap proves the tile showed the
        // prompt again.
        ShadowDialog.getLatestDialog().dismiss();
        tile("配送设置");
        assertEquals("您尚未拥有店铺，是否立即开通店铺？", dialogText());
        // Null means the refused tile started no screen at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tilesWaitForTheShop() {
        // The backend answers nothing while the test holds its lock: the shop is not loaded yet.
        synchronized (server().store()) {
            // Built directly rather than through dashboard(), because dashboard() waits for a shop
            // answer that cannot come while the lock is held, and it would time out.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            tile("店铺公告");
            assertEquals("数据为空，请下拉刷新后或者重新登录再尝试", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void tilesOfAShopUnderReviewShowTheReview() {
        // hasVerify 0 with shopStatus 4 selects the under-review message. The next test uses
        // shopStatus 3 with the same hasVerify to reach the verification prompt.
        shop().hasVerify = 0;
        shop().shopStatus = 4;
        dashboard();
        tile("交易账单");
        assertEquals("店铺资质申请正在审核中...", dialogText());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tilesOfAnUnverifiedShopAskForVerification() {
        shop().hasVerify = 0;
        shop().shopStatus = 3;
        dashboard();
        tile("交易账单");
        assertTrue(dialogText().startsWith("由于店铺未通过认证"));
        // The dialog's confirm button sends the user to EnterActivity, the only screen asserted
        // here.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(EnterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shopIconFromTheAlbumIsUploadedAndSet() throws Exception {
        FragmentManageBinding b = dashboard();
        b.userPic.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        withText(sheet.getWindow().getDecorView(), "从相册选择").performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        File picture = File.createTempFile("icon", ".png");
        // The first four bytes match the start of the PNG signature. The rest are arbitrary, so
        // the upload can be compared byte for byte.
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        // The picker's result is delivered by hand, carrying the file's absolute path in the
        // "path" extra.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", picture.getAbsolutePath()));
        waitToast("更新图片成功");
        String icon = shop().shopIcon;
        // The stored icon is a URL served by the local backend, and the backend returns the bytes
        // it received under that URL.
        assertTrue(icon, icon.startsWith("http://127.0.0.1"));
        assertArrayEquals(bytes, server().entrance().uploaded(icon));
    }

    @Test
    public void switchingTheShopToRest() {
        FragmentManageBinding b = dashboard();
        b.business.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ((WheelView) pop.getContentView().findViewById(R.id.wheelView)).setCurrentItem(1);
        pop.getContentView().findViewById(R.id.finish).performClick();
        waitToast("设置成功");
        // The label and selection update after the success answer, so the looper is idled past the
        // toast before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shop().isRest);
        assertEquals("店铺休息中", b.businessStateText.getText().toString());
        assertFalse(b.businessStatus.isSelected());
    }

    // ---- delivery settings ----

    private ActivityDistributionBinding distribution() {
        // Each call opens a new MainActivity and a new settings screen. Waiting for the loaded
        // order time marks the end of the settings load.
        dashboard();
        DistributionActivity a = open("配送设置", DistributionActivity.class);
        ActivityDistributionBinding d = binding(a, ActivityDistributionBinding.class);
        waitUntil(() -> "08:00-22:00".contentEquals(d.orderTime.getText()));
        return d;
    }

    @Test
    public void deliverySettingsAreSavedAndReadBack() {
        ActivityDistributionBinding d = distribution();
        View save = withText(d.getRoot(), "保存");
        // The save button stays disabled until some field differs from the loaded values.
        assertFalse(save.isEnabled());
        assertEquals("09:00-21:30", d.distributionTime.getText().toString());

        d.distributionTime.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The start-hour wheel is waited on until it reflects the loaded start time. Only then is
        // the end hour changed, with the loaded minutes kept.
        waitUntil(() -> ((WheelView) pop.getContentView().findViewById(R.id.hour1)).getCurrentItem() == 9);
        ((WheelView) pop.getContentView().findViewById(R.id.hour2)).setCurrentItem(20);
        pop.getContentView().findViewById(R.id.finish).performClick();
        assertEquals("09:00-20:30", d.distributionTime.getText().toString());
        d.deliverFeeEdt.setText("6.5");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());
        save.performClick();
        waitToast("保存成功");

        // A second, fresh screen reads the values back from the backend, not from the first
        // screen's fields.
        ActivityDistributionBinding again = distribution();
        assertEquals("09:00-20:30", again.distributionTime.getText().toString());
        // The fee is shown with two decimals, so the typed "6.5" comes back as "6.50". The minimum
        // spend below was never touched and keeps its loaded value.
        assertEquals("6.50", again.deliverFeeEdt.getText().toString());
        assertEquals("20.00", again.etMinMoney.getText().toString());
    }

    @Test
    public void deliverySaveButtonFollowsTheLastFieldAndTheServerRefusesBadMoney() {
        ActivityDistributionBinding d = distribution();
        View save = withText(d.getRoot(), "保存");
        d.etMinMoney.setText("20");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(save.isEnabled());     // numerically the loaded 20.00
        d.etMinMoney.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // An empty minimum spend keeps saving disabled as well.
        assertFalse(save.isEnabled());
        d.etMinMoney.setText("5.555");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());
        d.deliverFeeEdt.setText("5");      // the loaded fee: the minimum spend still differs
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(save.isEnabled());
        d.deliverFeeEdt.setText("6");
        shadowOf(Looper.getMainLooper()).idle();
        save.performClick();
        // The backend rejects the three-decimal amount and the toast echoes the value. The screen
        // stays open, and a fresh load still shows the old minimum.
        waitToast("起送价格式不正确: 5.555");
        assertFalse(((Activity) d.getRoot().getContext()).isFinishing());
        assertEquals("20.00", distribution().etMinMoney.getText().toString());
    }

    // ---- function switches ----

    @Test
    public void switchingOnExpressDeliveryIsSaved() {
        dashboard();
        FunctionSetActivity a = open("功能设置", FunctionSetActivity.class);
        ActivityFunctionSetBinding f = binding(a, ActivityFunctionSetBinding.class);
        waitUntil(() -> f.ISLTakeTheir.isCheck() && f.ISLWxPay.isCheck());
        assertFalse(f.ISLExpress.isCheck());
        // The switch row is a custom view whose isCheck reflects its inner CompoundButton, so the
        // click is sent to that inner button.
        find(f.ISLExpress, v -> v instanceof CompoundButton).performClick();
        withText(f.getRoot(), "保存").performClick();
        waitToast("保存成功");
        // A successful save closes the screen. A reopened screen then has to load the express
        // switch as on from the backend.
        assertTrue(a.isFinishing());
        FunctionSetActivity again = open("功能设置", FunctionSetActivity.class);
        ActivityFunctionSetBinding g = binding(again, ActivityFunctionSetBinding.class);
        waitUntil(g.ISLExpress::isCheck);
    }

    @Test
    public void oneWayOfGettingTheGoodsStaysOnAndNothingIsSavedBeforeTheLoad() {
        dashboard();
        FunctionSetActivity a = open("功能设置", FunctionSetActivity.class);
        ActivityFunctionSetBinding f = binding(a, ActivityFunctionSetBinding.class);
        waitUntil(f.ISLDelivery::isCheck);
        // Delivery is switched off first, and then self-take, which would leave every way of
        // getting the goods off.
        find(f.ISLDelivery, v -> v instanceof CompoundButton).performClick();
        find(f.ISLTakeTheir, v -> v instanceof CompoundButton).performClick();
        assertTrue(f.ISLDelivery.isCheck());   // turned back on: self-take, delivery and express were all off
        assertFalse(f.ISLTakeTheir.isCheck());

        // With the lock held, the settings never load, so the save below runs with nothing to
        // save.
        synchronized (server().store()) {
            FunctionSetActivity early = open("功能设置", FunctionSetActivity.class);
            withText(binding(early, ActivityFunctionSetBinding.class).getRoot(), "保存").performClick();
            assertEquals("网络错误，没有获取功能设置的信息", ShadowToast.getTextOfLatestToast());
        }
    }

    // ---- bill ----

    @Test
    public void billListsTheSalesOfTheChosenMonth() {
        // The first day of last year's January. Order 1006 is moved fourteen days later, to a
        // month that no other count below includes.
        LocalDate lastJanuary = LocalDate.now().minusYears(1).withDayOfYear(1);
        server().store().order(1006).createDt = lastJanuary.plusDays(14) + " 12:10:00";
        // The "yyyy-MM" prefix of today, which the stored order days are matched against.
        String thisMonth = LocalDate.now().toString().substring(0, 7);
        int sales = 0;
        for (Order o : server().store().ordersOfShop(1)) {
            if (o.countsAsSale() && o.day().startsWith(thisMonth)) sales++;
        }
        // An effectively final copy, so the lambda can capture the count.
        int expected = sales;
        dashboard();
        BillActivity a = open("交易账单", BillActivity.class);
        ContentBillBinding bill = binding(a, ContentBillBinding.class);
        // The list only counts as loaded once its adapter is set, its item count matches, and the
        // month label is filled.
        waitUntil(() -> bill.recyclerView.getAdapter() != null && bill.recyclerView.getAdapter().getItemCount() == expected
                && bill.month.getText().length() > 0);
        assertEquals(LocalDate.now().getYear() + "年" + LocalDate.now().getMonthValue() + "月", bill.month.getText().toString());

        ((View) bill.month.getParent()).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = new ArrayList<>();
        // Collects every WheelView in the picker in tree order; the predicate returns false so
        // that the whole tree is visited.
        find(picker.getWindow().getDecorView(), v -> {
            if (v instanceof WheelView) wheels.add((WheelView) v);
            return false;
        });
        // The year wheel's index is the number of years after 2017. Index 0 of the month wheel is
        // January, as the label awaited below shows.
        wheels.get(0).setCurrentItem(lastJanuary.getYear() - 2017);   // the picker starts at 2017
        wheels.get(1).setCurrentItem(0);
        picker.findViewById(R.id.determine).performClick();
        waitUntil(() -> (lastJanuary.getYear() + "年1月").contentEquals(bill.month.getText()));
        assertEquals("收入¥18.00", bill.totalMoney.getText().toString());
        String moved = server().store().order(1006).createDt;
        // The list shows one row, and the moved order's creation time appears as its text.
        waitUntil(() -> bill.recyclerView.getAdapter().getItemCount() == 1
                && find(bill.recyclerView, v -> v instanceof TextView && moved.contentEquals(((TextView) v).getText())) != null);
    }

    // ---- notice ----

    @Test
    public void aNewNoticeIsSaved() {
        dashboard();
        NoticeActivity a = open("店铺公告", NoticeActivity.class);
        ContentNoticeBinding n = binding(a, ContentNoticeBinding.class);
        // The loaded notice must be in the field before editing, or the load could overwrite the
        // new text.
        waitUntil(() -> n.description.getText().toString().startsWith("欢迎光临"));
        assertFalse(n.btnCommit.isEnabled());
        n.description.setText("今日全场九折");
        shadowOf(Looper.getMainLooper()).idle();
        // The counter shows the characters typed against a limit of 100; the new text has six
        // characters.
        assertEquals("6/100", n.textSum.getText().toString());
        assertTrue(n.btnCommit.isEnabled());
        n.btnCommit.performClick();
        waitToast("公告保存成功");
        assertTrue(a.isFinishing());
        NoticeActivity again = open("店铺公告", NoticeActivity.class);
        ContentNoticeBinding m = binding(again, ContentNoticeBinding.class);
        waitUntil(() -> "今日全场九折".contentEquals(m.description.getText()));
    }

    @Test
    public void anEmptyOrUnchangedNoticeCannotBeSaved() {
        dashboard();
        NoticeActivity a = open("店铺公告", NoticeActivity.class);
        ContentNoticeBinding n = binding(a, ContentNoticeBinding.class);
        // The notice that loaded from the backend is kept so it can be typed back below.
        waitUntil(() -> n.description.getText().length() > 0);
        String loaded = n.description.getText().toString();
        n.description.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(n.btnCommit.isEnabled());
        n.description.setText(loaded);
        shadowOf(Looper.getMainLooper()).idle();
        // Typing back the loaded text leaves nothing changed, so the button is disabled again.
        assertFalse(n.btnCommit.isEnabled());
    }

    // ---- analysis page ----

    @Test
    public void analysisPageComesFromTheBackendAndTalksThroughTheBridge() throws Exception {
        // The token of the logged-in user, which the bridge answer must carry.
        String token = com.pritera.socialelectronicbusiness.data.local.UserHelper.getInstance().get().token;
        dashboard();
        BusinessAnalysisActivity a = open("经营分析", BusinessAnalysisActivity.class);
        BridgeWebView web = binding(a, ActivityBusinessAnalysisBinding.class).webView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(server().baseUrl() + "app/report/index.html#/index", url);

        // The shadow only reports the loaded URL, so the page is fetched over HTTP to check that
        // the backend serves it and that it calls both handlers.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        assertTrue(c.getContentType().startsWith("text/html"));
        String page = read(c.getInputStream());
        assertTrue(page.contains("callHandler('sbGetUserData'"));
        assertTrue(page.contains("callHandler('closeWebView'"));

        // What the page's script does once the bridge is in: ask for the user, then close.
        Object nativeSide = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        // The bridge's native object is reached by reflection, and setAccessible lets the test
        // call the method even if the object's class is not public.
        Method call = nativeSide.getClass().getMethod("callHandler", String.class, String.class, String.class);
        call.setAccessible(true);
        // Arguments are the handler name, no data, and a callback id; the answer must name that
        // same id.
        call.invoke(nativeSide, "sbGetUserData", null, "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
        // The reply to the page is delivered as evaluated JavaScript, so the test reads the last
        // script the WebView evaluated.
        String answer = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(answer, answer.contains("cb_1") && answer.contains(token) && answer.contains("1.4.1"));
        // closeWebView is called with an empty callback id and must finish the screen.
        call.invoke(nativeSide, "closeWebView", null, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    // ---- college placeholder ----

    @Test
    public void collegeTileOpensThePlaceholderWithItsTitle() {
        dashboard();
        OperationAnalysisActivity a = open("运营学院", OperationAnalysisActivity.class);
        // Finding the title is the whole check; withText fails if it is absent.
        withText(a.getWindow().getDecorView(), "精彩学院");
    }

    // ---- mini-program code ----

    @Test
    public void shopCodeIsShownRefreshedAndSaved() throws Exception {
        dashboard();
        MyQRActivity a = open("店铺二维码", MyQRActivity.class);
        ActivityMyQrBinding q = binding(a, ActivityMyQrBinding.class);
        assertEquals("示例便利店", q.shopName.getText().toString());
        // The screen shows the code: the image loader fetches the PNG the backend drew.
        waitUntil(() -> server().requests().contains("GET shop/wxacode?shopId=1&v=1"));
        withText(q.getRoot(), "刷新二维码").performClick();
        // Refreshing asks for the code again with v=2. The backend then serves a page for v=1
        // saying that code is no longer valid.
        waitUntil(() -> server().requests().contains("GET shop/wxacode?shopId=1&v=2"));
        HttpURLConnection old = (HttpURLConnection) new URL(server().baseUrl() + "shop/wxacode?shopId=1&v=1").openConnection();
        assertTrue(read(old.getInputStream()).contains("二维码已失效"));

        withText(q.getRoot(), "保存到相册").performClick();
        // The screen finishes as soon as save is tapped. The success toast arrives afterwards, so
        // the test waits for it next.
        assertTrue(a.isFinishing());
        waitToast("二维码已保存到相册");
    }

    @Test
    public void savingBeforeTheCodeArrivesSavesNothing() {
        dashboard();
        // With the lock held, the code image never arrives, so saving refuses with a toast and the
        // screen stays open.
        synchronized (server().store()) {
            MyQRActivity a = open("店铺二维码", MyQRActivity.class);
            withText(binding(a, ActivityMyQrBinding.class).getRoot(), "保存到相册").performClick();
            assertEquals("没有获取到你商铺二维码", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
    }

    // ---- business status ----

    @Test
    public void businessStatusScreenSwitchesTheShopToRest() {
        // Opened directly with ISREST 0, so the screen starts in the open state without going
        // through the dashboard.
        BusinessStatusActivity a = Robolectric.buildActivity(BusinessStatusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BusinessStatusActivity.class).putExtra("ISREST", 0)).setup().get();
        ActivityBusinessStatusBinding s = binding(a, ActivityBusinessStatusBinding.class);
        assertEquals("营业中", s.tvStatus.getText().toString());
        ((View) withText(s.getRoot(), "营业状态").getParent()).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((WheelView) pop.getContentView().findViewById(R.id.wheelView)).setCurrentItem(1);
        pop.getContentView().findViewById(R.id.finish).performClick();
        // The label changes as soon as the choice is made, before the backend's success toast. The
        // stored isRest confirms the save afterwards.
        assertEquals("休息中", s.tvStatus.getText().toString());
        waitToast("设置成功");
        assertEquals(1, shop().isRest);
    }
}
