/*
 * Drives the main screen's order tabs, the scan, verify, stock and map screens and the push
 * broadcast through Robolectric, and checks both the screens and the backend records afterwards.
 * Tests that use the main screen log in through main, which saves the user with a shop name before
 * MainActivity starts; scan-only tests log in directly. Order rows are read from PendingFragment
 * lists through their bindings, and dialogs are answered by button text. Started intents are read
 * from the shadow application and opened by hand, and scan screens get a generated code picture.
 * Backend state is checked through the server's store, an HTTP request, or the bytes a shadow
 * Bluetooth socket receives.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.databinding.ItemOrderBinding;
import com.pritera.socialelectronicbusiness.rx.RxBus;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.ZLxing.CaptureActivity;
import com.pritera.socialelectronicbusiness.ui.manage.QrStorageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.VerifyOrderActivity;
import com.pritera.socialelectronicbusiness.ui.order.MapActivity;
import com.pritera.socialelectronicbusiness.ui.order.PendingFragment;
import com.tencent.tencentmap.mapsdk.maps.SupportMapFragment;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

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
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import javax.imageio.ImageIO;

import stub.server.Order;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * New orders and cancel requests, follow-up orders (print, verify receipt), route to the
 * customer, push to the order list, scan to update stock and verify a pick-up, against
 * the stand-in backend. A tall screen keeps every order card of a page laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h6000dp")
public class OrdersTest {

    /**
     * Every controller opened by open, in the order opened; tearDown closes them newest first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The backend is reset and any stored user dropped, so each test chooses how it logs in.
        StandInBackend.reset();
        UserHelper.getInstance().logout();
        // Storage, camera, phone, location and Bluetooth permissions are granted up front so that
        // no screen stops at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** Closes the screens a test opened, so their fragments stop listening on the RxBus. */
    @After
    public void tearDown() {
        // Reversing the list makes a screen started from another one close before the screen under
        // it.
        Collections.reverse(controllers);
        for (ActivityController<?> c : controllers) {
            try {
                // Screens that finished themselves during the test, such as the scan and verify
                // screens, may throw here; the exception is swallowed so the rest still close.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished or destroyed
            }
        }
    }

    /**
     * The controller is returned rather than the activity, so a test can drive the lifecycle
     * itself, as the push test does.
     */
    private <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        controllers.add(c);
        return c;
    }

    private ActivityController<MainActivity> main() {
        // The shop name set here is the one the printed receipt shows in brackets.
        User user = StandInBackend.logIn();
        user.shopName = "示例便利店";   // as the splash stores it
        UserHelper.getInstance().save(user);
        // The user is saved before MainActivity is created.
        return open(MainActivity.class, null);
    }

    /**
     * Finds the order fragment whose "page" argument matches; returns null until the main screen
     * has added it.
     */
    private static PendingFragment fragment(MainActivity main, int page) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PendingFragment && f.getArguments().getInt("page") == page) {
                return (PendingFragment) f;
            }
        }
        return null;
    }

    /** Opens the order tab (page 1 new orders, page 2 follow-up) and waits for its first rows. */
    private static PendingFragment orders(MainActivity main, int page) {
        // Page 1 is on tab0 and any other page is on tab1, so orders(main, 2) taps tab1.
        main.findViewById(page == 1 ? R.id.tab0 : R.id.tab1).performClick();
        PendingFragment f = fragment(main, page);
        // Waiting for at least one row means the first load has finished; for a page with no
        // orders this wait cannot succeed.
        waitUntil(() -> f.mBinding.recyclerView.getChildCount() > 0);
        return f;
    }

    /**
     * Collects the bindings of the laid-out rows only, top down; the tall screen keeps every card
     * of a page among them.
     */
    private static List<ItemOrderBinding> rows(PendingFragment f) {
        RecyclerView list = f.mBinding.recyclerView;
        List<ItemOrderBinding> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(DataBindingUtil.getBinding(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Matches on the end of the code text, so the label before the code does not matter; returns
     * null when no laid-out row has the code.
     */
    private static ItemOrderBinding row(PendingFragment f, String orderCode) {
        for (ItemOrderBinding row : rows(f)) {
            if (row.item1Tv4OrderCode.getText().toString().endsWith(orderCode)) {
                return row;
            }
        }
        return null;
    }

    /** The order codes the list shows, top down. */
    private static List<String> codes(PendingFragment f) {
        List<String> codes = new ArrayList<>();
        if (f.mBinding.recyclerView.getAdapter().getItemCount() == 0) {
            return codes;   // the empty view covers rows left from before
        }
        for (ItemOrderBinding row : rows(f)) {
            // The label is dropped, so "订单号码: SO202401001" becomes "SO202401001".
            codes.add(row.item1Tv4OrderCode.getText().toString().replace("订单号码: ", ""));
        }
        return codes;
    }

    /** The count badge of sub-tab i on page 1. */
    private static TextView badge(PendingFragment f, int i) {
        // The badge lives in the tab's custom view, so a tab without one throws a
        // NullPointerException here.
        return f.mBinding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.tv_unread_No);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Searches the view tree depth first for a TextView whose whole text equals the given text;
     * returns null when none matches.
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

    /** Taps the button of the dialog on top. */
    private static void tapInDialog(String button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Asserting that the dialog is showing keeps a dismissed dialog's button from being
        // tapped; a button text that is not found ends in a NullPointerException.
        assertTrue(dialog.isShowing());
        withText(dialog.getWindow().getDecorView(), button).performClick();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** A PNG file holding text as a QR code or bar code, as the camera would see it. */
    private static Uri codeImage(String text, BarcodeFormat format) throws Exception {
        // QR codes are drawn 300 by 300 and other formats 300 wide by 120 high, so an EAN-13
        // picture is at least 340 by 160 once the border is added.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 300, format == BarcodeFormat.QR_CODE ? 300 : 120);
        BufferedImage image = new BufferedImage(m.getWidth() + 40, m.getHeight() + 40, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // A pixel is dark only inside the 20 pixel border and where the matrix bit at (x -
                // 20, y - 20) is set.
                boolean dark = x >= 20 && y >= 20 && x - 20 < m.getWidth() && y - 20 < m.getHeight() && m.get(x - 20, y - 20);
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("code", ".png");
        // The file stays on disk until the JVM exits.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return Uri.fromFile(file);
    }

    /** The scan screen with the picture of a code, opened by the intent its caller builds. */
    private CaptureActivity scan(Intent intent, String code, BarcodeFormat format) throws Exception {
        // The picture is attached to the caller's intent, so the extras the app sets, such as the
        // scan type, still reach the scan screen.
        intent.putExtra(CaptureActivity.EXTRA_IMAGE_URI, codeImage(code, format));
        return open(CaptureActivity.class, intent).get();
    }

    // ---- new orders and cancel requests ----

    @Test
    public void acceptedOrderLeavesTheNewOrders() {
        PendingFragment f = orders(main().get(), 1);
        // New orders are listed with SO202401002 above SO202401001.
        assertEquals(Arrays.asList("SO202401002", "SO202401001"), codes(f));
        ItemOrderBinding row = row(f, "SO202401001");
        assertEquals("接单", row.btnBlue.getText().toString());
        row.btnBlue.performClick();
        // The accepted order leaves the list after the success toast, once the list has reloaded.
        waitUntil(() -> "接单成功".equals(toast()) && codes(f).equals(Collections.singletonList("SO202401002")));
        assertEquals(Integer.valueOf(Order.WAIT_DELIVER), server().orderStatus(1001));
    }

    @Test
    public void cancelRequestIsCancelledAfterTheConfirmDialog() {
        PendingFragment f = orders(main().get(), 1);
        // Sub-tab 1 holds the cancel requests, of which there is exactly one.
        f.mBinding.tabLayout.getTabAt(1).select();
        waitUntil(() -> codes(f).equals(Collections.singletonList("SO202401003")));
        ItemOrderBinding row = row(f, "SO202401003");
        assertEquals("确定取消", row.btnWhite.getText().toString());
        row.btnWhite.performClick();
        // The tap only opens the confirm dialog; the backend keeps the order waiting for
        // cancellation until 确定 is tapped.
        assertEquals(Integer.valueOf(Order.WAIT_CANCEL), server().orderStatus(1003));
        tapInDialog("确定");
        waitUntil(() -> "取消订单成功".equals(toast()) && codes(f).isEmpty());
        assertEquals(Integer.valueOf(Order.REFUNDED), server().orderStatus(1003));
    }

    @Test
    public void tabCountsFollowTheStoredOrders() {
        MainActivity main = main().get();
        PendingFragment f = orders(main, 1);
        // The badges are filled only after the counts arrive, so the test waits for the first one
        // to show.
        waitUntil(() -> badge(f, 0).getVisibility() == View.VISIBLE);
        assertEquals("2", badge(f, 0).getText().toString());
        assertEquals("1", badge(f, 1).getText().toString());
        // The main screen's unread mark shows while there are counts.
        assertEquals(View.VISIBLE, main.mBinding.unread.getVisibility());

        // elsewhere: the other new order is refused, the cancel request granted, the reminder answered
        server().store().setOrderStatus(1002, Order.REFUSED);
        server().store().setOrderStatus(1003, Order.REFUNDED);
        server().store().order(1004).reminded = false;
        // Refusing 1001 through its row makes the page reload; with the store changes above,
        // nothing is left to count, so both badges and the unread mark hide.
        row(f, "SO202401001").btnWhite.performClick();   // 拒单
        tapInDialog("确定");
        waitUntil(() -> badge(f, 0).getVisibility() == View.GONE);
        assertEquals(View.GONE, badge(f, 1).getVisibility());
        assertEquals(View.GONE, main.mBinding.unread.getVisibility());
        assertEquals(Integer.valueOf(Order.REFUSED), server().orderStatus(1001));
    }

    @Test
    public void orderNoLongerWaitingIsRefusedWithTheServersMessage() {
        PendingFragment f = orders(main().get(), 1);
        server().store().setOrderStatus(1001, Order.REFUSED);   // refused on another device meanwhile
        // The row was bound before the change, so it still offers to accept; the backend answers
        // with a message naming the current status and keeps the order refused.
        row(f, "SO202401001").btnBlue.performClick();
        waitUntil(() -> "订单当前状态为「已拒单」，不能接单".equals(toast()));
        assertEquals(Integer.valueOf(Order.REFUSED), server().orderStatus(1001));
    }

    @Test
    public void callNeedsAPhoneAndRouteNeedsBothPositions() {
        // These are set before the list loads, so the row for 1001 is bound with an empty phone
        // and a zero latitude.
        server().store().order(1001).phone = "";
        server().store().order(1001).addressLat = 0;
        PendingFragment f = orders(main().get(), 1);
        ItemOrderBinding row = row(f, "SO202401001");
        row.item2BtnPhone.performClick();
        assertEquals("客户电话为空", toast());
        row.item2BtnNav.performClick();
        assertEquals("位置信息未上传", toast());
        // Neither tap may start a screen.
        assertNull(nextStarted());

        row(f, "SO202401002").item2BtnPhone.performClick();
        // The dial intent, carrying the phone of order 1002, is started only after 呼叫 is tapped in
        // the confirm dialog.
        tapInDialog("呼叫");
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());
    }

    // ---- follow-up orders ----

    @Test
    public void followUpTabsListOrdersByState() {
        PendingFragment f = orders(main().get(), 2);
        // The first follow-up tab lists all ten of these orders, in this order.
        assertEquals(Arrays.asList("SO202401002", "SO202401001", "SO202401003", "SO202401004", "SO202401005",
                "SO202401006", "SO202401009", "SO202401007", "SO202401008", "SO202401011"), codes(f));
        f.mBinding.tabLayout.getTabAt(2).select();   // 已完成
        // Each tab selection triggers a reload, so the waits poll until the list holds exactly
        // these codes.
        waitUntil(() -> codes(f).equals(Arrays.asList("SO202401006", "SO202401007")));
        f.mBinding.tabLayout.getTabAt(3).select();   // 已取消
        waitUntil(() -> codes(f).equals(Arrays.asList("SO202401009", "SO202401008", "SO202401011")));
    }

    @Test
    public void printNeedsAConnectedPrinterAndSendsTheReceipt() throws Exception {
        PendingFragment f = orders(main().get(), 2);
        ItemOrderBinding row = row(f, "SO202401004");
        assertEquals("打印订单", row.btnWhite.getText().toString());
        // Without a connected printer, printing stops at a toast.
        row.btnWhite.performClick();
        assertEquals("请在管理界面中连接打印机", toast());

        BluetoothDevice printer = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        RxBus.getInstance().post(printer);   // as the printer screens do once connected
        // The test reads the output sink of the shadow socket for this device and service UUID,
        // which is where the receipt bytes arrive.
        InputStream paper = shadowOf(printer.createRfcommSocketToServiceRecord(
                UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))).getOutputStreamSink();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        // A separate daemon thread drains the bytes so the print job's writes are not held up and
        // the JVM is not kept alive; the loop ends when read returns -1 or 0, or when it throws
        // once the stream closes.
        Thread reader = new Thread(() -> {
            byte[] buf = new byte[512];
            try {
                for (int n; (n = paper.read(buf)) > 0; ) {
                    // received is shared with the test thread, so both sides lock it while writing
                    // and reading.
                    synchronized (received) {
                        received.write(buf, 0, n);
                    }
                }
            } catch (IOException ended) {
                // the print job's thread is done
            }
        });
        reader.setDaemon(true);
        reader.start();
        row.btnWhite.performClick();
        assertEquals("正在打印...", toast());
        // The receipt bytes are decoded as GBK before matching.
        Charset gbk = Charset.forName("GBK");
        // The wait keys on the customer phone line; the other lines are checked against the bytes
        // received by then.
        waitUntil(() -> {
            synchronized (received) {
                return new String(received.toByteArray(), gbk).contains("顾客电话：13900000003");
            }
        });
        String receipt = new String(received.toByteArray(), gbk);
        assertTrue(receipt.contains("(示例便利店)"));
        assertTrue(receipt.contains("订单编号：SO202401004"));
        assertTrue(receipt.contains("苹果(500g)"));
        assertTrue(receipt.contains("送货地址：深南大道9988号"));
    }

    @Test
    public void verifyingTheScannedOrderFinishesIt() throws Exception {
        PendingFragment f = orders(main().get(), 2);
        ItemOrderBinding row = row(f, "SO202401004");
        // On a delivering order the follow-up row offers receipt verification, which starts the
        // scan screen.
        assertEquals("验证收货", row.btnBlue.getText().toString());
        row.btnBlue.performClick();
        Intent scanIntent = nextStarted();
        assertEquals(CaptureActivity.class.getName(), scanIntent.getComponent().getClassName());
        CaptureActivity capture = scan(scanIntent, "SO202401004", BarcodeFormat.QR_CODE);
        // After reading the order code, the scan screen starts the verification screen and
        // finishes itself.
        waitUntil(capture::isFinishing);

        Intent verifyIntent = nextStarted();
        assertEquals(VerifyOrderActivity.class.getName(), verifyIntent.getComponent().getClassName());
        VerifyOrderActivity verify = open(VerifyOrderActivity.class, verifyIntent).get();
        assertEquals("订单号码: SO202401004", ((TextView) verify.findViewById(R.id.item1_tv4_order_code)).getText().toString());
        // The distance is shown in kilometres, in brackets.
        assertEquals("【0.8km】", ((TextView) verify.findViewById(R.id.item2_tv3)).getText().toString());
        TextView confirm = verify.findViewById(R.id.btn_blue);
        assertEquals("确认收货", confirm.getText().toString());
        confirm.performClick();
        tapInDialog("确定");
        // Confirming in the dialog finishes the verification screen, and the backend marks order
        // 1004 finished.
        waitUntil(verify::isFinishing);
        assertEquals("确认成功", toast());
        assertEquals(Integer.valueOf(Order.FINISHED), server().orderStatus(1004));
    }

    @Test
    public void pickCodeOfAFinishedOrderIsRefused() throws Exception {
        // Only a login is needed; the scan screen is opened directly through newIntent with type
        // 2.
        StandInBackend.logIn();
        CaptureActivity capture = scan(CaptureActivity.newIntent(app, 2), "SO202401006", BarcodeFormat.QR_CODE);
        waitUntil(() -> "订单当前状态为「已完成」，不能验证".equals(toast()));
        // A refused code keeps the scan screen open and starts nothing.
        assertFalse(capture.isFinishing());
        assertNull(nextStarted());
    }

    // ---- route to the customer ----

    @Test
    public void routeGoesFromTheShopToTheCustomerAndOpensTheMapApp() {
        PendingFragment f = orders(main().get(), 1);
        // The navigation button of the row opens the map screen for that order.
        row(f, "SO202401001").item2BtnNav.performClick();
        Intent mapIntent = nextStarted();
        assertEquals(MapActivity.class.getName(), mapIntent.getComponent().getClassName());
        MapActivity map = open(MapActivity.class, mapIntent).get();
        assertEquals("高新南一道8号", ((TextView) map.findViewById(R.id.tv_address)).getText().toString());
        TencentMap tencentMap = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.frag_map)).getMap();
        // The route line is drawn once it has loaded; by then both markers are placed, the first
        // at the shop and the second at the customer.
        waitUntil(() -> !tencentMap.getPolylines().isEmpty());
        assertEquals(2, tencentMap.getMarkers().size());
        assertEquals(22.5431, tencentMap.getMarkers().get(0).getPosition().getLatitude(), 1e-4);
        assertEquals(113.9511, tencentMap.getMarkers().get(1).getPosition().getLongitude(), 1e-4);

        // Tencent Map is installed: it gets the route to the customer
        ComponentName tencentMapApp = new ComponentName("com.tencent.map", "com.tencent.map.RoutePlan");
        // Registering an activity with a VIEW filter for the qqmap scheme makes the route intent
        // for that scheme resolve.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(tencentMapApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("qqmap");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(tencentMapApp, filter);
        map.findViewById(R.id.iv_navigation).performClick();
        tapInDialog("腾讯地图");
        Uri route = nextStarted().getData();
        assertEquals("qqmap", route.getScheme());
        // The destination is the customer's position, latitude 22.5402 and longitude 113.9511.
        assertEquals("22.5402,113.9511", route.getQueryParameter("tocoord"));

        // Baidu Map is installed too: the package manager knows it, so its row gets the route
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        // The second map app is only installed as a package, with no activity registered; its
        // dialog row still starts a route with the baidumap scheme.
        shadowOf(app.getPackageManager()).installPackage(baiduMap);
        map.findViewById(R.id.iv_navigation).performClick();
        tapInDialog("百度地图");
        Intent baiduRoute = nextStarted();
        assertNotNull(baiduRoute);
        assertEquals("baidumap", baiduRoute.getData().getScheme());
    }

    // ---- push to the order list ----

    @Test
    public void openedPushOfANewOrderBringsUpTheNewOrders() {
        ActivityController<MainActivity> controller = main();
        MainActivity main = controller.get();
        PendingFragment f = orders(main, 1);
        // The test leaves the order tab before going to the background, so it can check that the
        // push brings the order tab back.
        main.findViewById(R.id.tab2).performClick();
        controller.pause().stop();   // the app goes to the background

        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.addCategory(app.getPackageName());
        // The push extra carries its type as JSON; this first type starts no screen.
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"1001\"}");
        app.sendBroadcast(push);
        // Idling the main looper runs the broadcast receiver before the started intent is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(nextStarted());

        server().store().setOrderStatus(1010, Order.WAIT_ACCEPT);   // the buyer paid: a new order
        push.putExtra("cn.jpush.android.EXTRA", "{\"type\":\"2001\"}");
        app.sendBroadcast(push);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With the new order in the store, the second push starts the main screen.
        Intent opened = nextStarted();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        controller.newIntent(opened).restart().start().resume();   // singleTask: the running main screen
        // Order 1010 must appear in the list of page 1, with the order tab, the first pager page
        // and the first sub-tab selected.
        waitUntil(() -> row(f, "SO202401010") != null);
        assertTrue(((CheckedTextView) main.findViewById(R.id.tab0)).isChecked());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(0, f.mBinding.tabLayout.getSelectedTabPosition());
    }

    // ---- scan to update stock ----

    @Test
    public void scannedGoodsGetsItsNewStockButNotZero() throws Exception {
        StandInBackend.logIn();
        Intent scanIntent = new Intent(app, CaptureActivity.class).putExtra("type", 0);   // as GoodsManageActivity
        // After reading the EAN-13 bar code of a goods item, the scan screen finishes and starts
        // the stock screen for it.
        CaptureActivity capture = scan(scanIntent, "6901000001025", BarcodeFormat.EAN_13);
        waitUntil(capture::isFinishing);
        Intent storageIntent = nextStarted();
        assertEquals(QrStorageActivity.class.getName(), storageIntent.getComponent().getClassName());
        QrStorageActivity storage = open(QrStorageActivity.class, storageIntent).get();
        assertEquals("500g", ((TextView) storage.findViewById(R.id.sku)).getText().toString());
        EditText stock = storage.findViewById(R.id.et_stock);
        // The stock screen shows the sku and its current stock of 25.
        assertEquals("25", stock.getText().toString());

        // Zero is refused with a toast, and the screen stays open.
        stock.setText("0");
        storage.findViewById(R.id.btn_submit).performClick();
        assertEquals("库存不能为0", toast());
        assertFalse(storage.isFinishing());

        stock.setText("60");
        storage.findViewById(R.id.btn_submit).performClick();
        waitUntil(storage::isFinishing);
        assertEquals("成功", toast());
        // The backend then holds 60, read back over HTTP.
        assertEquals(60, stockOnServer("6901000001025"));
    }

    /** The stock the backend holds for a bar code (of its sku when it has one). */
    private static int stockOnServer(String code) throws IOException {
        // Queries the backend's goods lookup for the code, sending the stored user's token in the
        // Shop-Token header.
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "goods/getGoodsByCode?goodsCode=" + code).openConnection();
        c.setRequestProperty("Shop-Token", UserHelper.getInstance().get().token);
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject result = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("result");
            // A result with a sku gives the sku's stock, and any other result gives the goods'
            // stock; for example {"result":{"sku":{"skuStock":60}}} gives 60.
            return result.has("sku") ? result.getAsJsonObject("sku").get("skuStock").getAsInt()
                    : result.getAsJsonObject("goods").get("goodsStock").getAsInt();
        }
    }

    @Test
    public void aPickCodeOpensItsOrderWhereDecimalsTakeAComma() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);   // 0.8 km is written "0,8"
        try {
            StandInBackend.logIn();
            // The pick code of order 1004, whose distance is written with a comma under this
            // locale, must still open the verification screen.
            CaptureActivity capture = scan(CaptureActivity.newIntent(app, 2), "SO202401004", BarcodeFormat.QR_CODE);
            waitUntil(capture::isFinishing);
            assertEquals(VerifyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            // The default locale is restored in finally, so later tests keep theirs even when an
            // assertion fails.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aStockBeyondTheIntRangeIsRefusedWithoutACrash() throws Exception {
        StandInBackend.logIn();
        Intent scanIntent = new Intent(app, CaptureActivity.class).putExtra("type", 0);
        CaptureActivity capture = scan(scanIntent, "6901000001025", BarcodeFormat.EAN_13);
        waitUntil(capture::isFinishing);
        QrStorageActivity storage = open(QrStorageActivity.class, nextStarted()).get();
        EditText stock = storage.findViewById(R.id.et_stock);
        // 99999999999 is above Integer.MAX_VALUE (2147483647), so it cannot be read as an int; the
        // screen stays open and the backend keeps its stock of 25.
        stock.setText("99999999999");
        storage.findViewById(R.id.btn_submit).performClick();
        assertFalse(storage.isFinishing());
        assertEquals(25, stockOnServer("6901000001025"));
    }
}
