/*
 * Robolectric tests for the merchant's way in: registering, applying without a code, opening a
 * shop, personal and company qualification, shop info edits, package upgrade, the older
 * multi-screen application chain, password reset, and drafts of the paper forms. Views are found
 * by the text or hint they show, through a recursive search that prefers clickable views. A
 * started screen is found either in the application's started-activity queue (waitForStart) or in
 * the caller's for-result queue (startedForResult), and then built with the same Intent. Results
 * are handed back by hand. newMerchant and openedMerchant put a shop and an account into the
 * backend store and save a logged-in user locally. afterAnswer waits for a named request and then
 * lets the looper run.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.databinding.ActivityCompanyAuthBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityPersonalAuthBinding;
import com.pritera.socialelectronicbusiness.databinding.ContentCompanyShopBaseInfoBinding;
import com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopBaseInfoBinding;
import com.pritera.socialelectronicbusiness.databinding.ContentPersonalShopDataBinding;
import com.pritera.socialelectronicbusiness.databinding.FragmentManageBinding;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.BusinessTypeActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.CompanyAuthActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.CompanyShopBaseInfoActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.EnterActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.EnterApplyActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.ForgetPasswordActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.LoginActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.MapLocationActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.PersonalAuthActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.PersonalShopBaseInfoActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.PersonalShopDataActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.RegisterActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.SavePackageActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.SubmittedSuccessfullyActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.BusinessCategoryActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.OpeningShopActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.openingshop.UploadShopPicActivity;
import com.pritera.socialelectronicbusiness.ui.manage.DialogActivity;
import com.pritera.socialelectronicbusiness.ui.manage.ManageFragment;
import com.pritera.socialelectronicbusiness.ui.manage.ShopInfoActivity;
import com.pritera.socialelectronicbusiness.ui.manage.UpgradeActivity;
import com.pritera.socialelectronicbusiness.utils.MD5;
import com.tencent.mapsdk.raster.model.LatLng;
import com.tencent.tencentmap.mapsdk.map.MapView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.server.Account;
import stub.server.EntranceApi;
import stub.server.GoodsApi;
import stub.server.Shop;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register, entry application, password reset, opening a shop, qualification,
 * shop info, upgrade and the older application chain, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class EntranceTest {
    /**
     * The phone of the account the tests register or create. It differs from StandInBackend.PHONE,
     * which the backend already treats as registered.
     */
    private static final String NEW_PHONE = "13912345678";

    /**
     * Resetting the backend and logging out means each test starts with no saved user. The granted
     * permissions cover the camera, the gallery, the map's location and the phone state that the
     * entry screens use.
     */
    @Before
    public void setUp() {
        StandInBackend.reset();
        UserHelper.getInstance().logout();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** A merchant who registered but has not opened the shop yet, logged in. */
    private static Shop newMerchant() {
        // Adds an empty shop and an account tied to it by shopId. The password is stored
        // MD5-encoded, the form the reset test compares against. The token the backend issues for
        // the phone is saved with the user, so the app starts logged in as this merchant.
        Shop shop = server().store().addShop(new Shop());
        Account account = new Account();
        account.phone = NEW_PHONE;
        account.password = MD5.encode("abc123");
        account.shopId = shop.id;
        server().store().addAccount(account);
        User user = new User();
        user.token = server().issueToken(NEW_PHONE);
        user.userId = account.userId;
        UserHelper.getInstance().save(user);
        return shop;
    }

    /** A merchant whose shop is open but has no qualification yet, logged in. */
    private static Shop openedMerchant() {
        // The fields are set on the Shop object that the store holds. The tests read the same
        // object back after the app acts on it, as in the later shop.hasOpen check.
        Shop shop = newMerchant();
        shop.hasOpen = true;
        shop.name = "东直门小超市";
        shop.province = "北京市";
        shop.city = "北京市";
        shop.area = "东城区";
        shop.address = "东直门南大街1号";
        shop.latitude = 39.9288f;
        shop.longitude = 116.4160f;
        return shop;
    }

    /** The main screen on its manage tab, once the shop is loaded. */
    private static FragmentManageBinding manageTab(MainActivity main) {
        // get() fails the test when no ManageFragment is attached.
        Fragment manage = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ManageFragment).findFirst().get();
        FragmentManageBinding binding = DataBindingUtil.getBinding(manage.getView());
        // The state text starts as the placeholder 营业状态. Once it changes, the shop has been loaded
        // into the tab.
        waitUntil(() -> !"营业状态".equals(binding.businessStateText.getText().toString()));
        return binding;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen the activity (or one of its fragments) started for a result. */
    private static <T extends Activity> T startedForResult(Activity from, Class<T> screen) {
        // Takes the request off the caller's for-result queue and checks which screen it starts,
        // then builds that screen with the same Intent.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        assertTrue(finished.isFinishing());
        // The request is named by the Intent the finished screen was started with, the one
        // startedForResult passed to buildActivity.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    /**
     * find returns null when the text is missing, so this fails with a message naming the text.
     */
    private static View inDialog(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", v);
        return v;
    }

    /**
     * The bytes written as every picked picture. Uploads are later compared with them byte for
     * byte.
     */
    private static final byte[] JPEG = {(byte) 0xff, (byte) 0xd8, (byte) 0xff, (byte) 0xe0, 0, 16, 'J', 'F', 'I', 'F', 0, 1};

    /**
     * Taps a picture slot, picks "从相册选择" and hands a picture file back from the gallery, as
     * PictureSelector does; waits until the screen has uploaded it (its delete mark shows).
     */
    private static void pickPicture(Activity screen, View slot, String name) throws IOException {
        // The slot first opens a choice dialog. Choosing the gallery starts an ACTION_GET_CONTENT
        // request for a result.
        slot.performClick();
        inDialog("从相册选择").performClick();
        idle();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        // The file is written to the screen's cache directory and returned as a file Uri, as a
        // gallery pick would return it.
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), JPEG);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Expects the slot to be the first child of its parent and the delete mark the second.
        View deleteMark = ((ViewGroup) slot.getParent()).getChildAt(1);
        waitUntil(() -> deleteMark.getVisibility() == View.VISIBLE);
    }

    // ---- helpers: find views by what they show ----

    /** The first view showing the text or hint, a clickable one (a button) before a plain label. */
    private static View find(View root, String textOrHint) {
        // Two passes. With a button and a label showing the same text, the button wins even when
        // the label comes first in the tree.
        View clickable = find(root, textOrHint, true);
        return clickable != null ? clickable : find(root, textOrHint, false);
    }

    /**
     * A depth-first search that checks a view before its children. It matches text or hint
     * exactly, unlike findViewsWithText, and ignores visibility. A view that is not a TextView is
     * only searched through.
     */
    private static View find(View root, String textOrHint, boolean clickable) {
        if (root instanceof TextView && (!clickable || root.isClickable())) {
            TextView t = (TextView) root;
            if (textOrHint.equals(String.valueOf(t.getText())) || textOrHint.equals(String.valueOf(t.getHint()))) return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), textOrHint, clickable);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * The cast holds because find returns only TextViews.
     */
    private static TextView view(Activity activity, String textOrHint) {
        View v = find(activity.getWindow().getDecorView(), textOrHint);
        assertNotNull("no view showing " + textOrHint, v);
        return (TextView) v;
    }

    /** Clicks the view showing the text, or the nearest clickable view around it (a row, a slot). */
    private static void tap(Activity activity, String textOrHint) {
        // Climbs from the matching view to the first clickable ancestor, so a label inside a
        // clickable row clicks the row.
        View v = view(activity, textOrHint);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    /**
     * idle() afterwards lets text watchers' posted work, such as enabling a button, take effect.
     */
    private static void type(Activity activity, String hint, String text) {
        view(activity, hint).setText(text);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen a click on another screen started. */
    private static <T extends Activity> T startedFrom(Activity from, Class<T> screen) {
        // The from argument is not used. The screen is looked up through waitForStart, whatever
        // started it.
        return waitForScreen(screen);
    }

    /** Waits until the app starts the screen (from any screen or the application) and gives its Intent. */
    private static Intent waitForStart(Class<?> screen) {
        // Each poll drains the application's started queue and throws away the Intents for other
        // screens. A later call therefore cannot find a screen started before this call.
        Application app = RuntimeEnvironment.getApplication();
        // A one-slot array, because the lambda can only capture an effectively final variable.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
                // Intents with no component, such as the gallery request, are skipped.
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Checks only what is queued right now and does not wait. It drains the queue as it goes.
     */
    private static void assertNotStarted(Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent i = shadowOf(app).getNextStartedActivity(); i != null; i = shadowOf(app).getNextStartedActivity()) {
            assertFalse(i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()));
        }
    }

    private static <T extends Activity> T waitForScreen(Class<T> screen) {
        return Robolectric.buildActivity(screen, waitForStart(screen)).setup().get();
    }

    /** Waits until the backend has served the request and the screen has had time to take the answer. */
    private static void afterAnswer(String request) {
        // After the request shows up, 15 rounds each run 100 ms of main-looper time and sleep 20
        // ms of real time. That gives 1.5 s of looper time and about 0.3 s for background threads
        // to post their results.
        waitUntil(() -> server().requests().contains(request));
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Waits until a dialog showing the text is up. */
    private static View waitForDialog(String text) {
        // Waits until the latest dialog is showing and contains the text.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return inDialog(text);
    }

    private static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- register ----

    private LoginActivity login;

    /**
     * login is kept in a field so a test can check that registering also finishes it.
     */
    private RegisterActivity register(String authCode, String phone, String password) {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandInBackend.loginBinding(login).register.performClick();
        RegisterActivity activity = startedFrom(login, RegisterActivity.class);
        type(activity, "请输入6位授权码", authCode);
        type(activity, "请输入手机号", phone);
        type(activity, "请设置6-20位登录密码", password);
        return activity;
    }

    @Test
    public void registerWithAnAuthorizationCodeLogsTheNewAccountIn() {
        // A code the backend accepts. Registering with it sets the new shop's package to 1 and
        // marks the code used.
        RegisterActivity activity = register("SC5T8W", NEW_PHONE, "abc123");
        view(activity, "获取验证码").performClick();
        // The SMS code is read from the backend once it has recorded one for the phone, and typed
        // in as the user would.
        waitUntil(() -> server().smsCode(NEW_PHONE) != null);
        type(activity, "请输入验证码", server().smsCode(NEW_PHONE));
        view(activity, "注册").performClick();   // the agreement is ticked from the start
        waitUntil(activity::isFinishing);
        // Both the register screen and the login screen finish, and MainActivity is started.
        assertTrue(login.isFinishing());
        assertNotNull(waitForStart(MainActivity.class));
        assertNotNull(UserHelper.getInstance().get().token);
        assertEquals(MD5.encode("abc123"), server().store().accountByPhone(NEW_PHONE).password);
        assertEquals(1, server().store().shop(server().store().accountByPhone(NEW_PHONE).shopId).selectedPkg);
        assertTrue(server().entrance().authCodeUsed("SC5T8W"));
    }

    @Test
    public void registerChecksTheFormInOrderAndTheServerChecksTheCodes() {
        // Each fix below clears one check, so the toasts show the order: code length (5 characters
        // refused), phone length (10 digits refused), password length (5 characters refused), the
        // agreement, and then the server.
        RegisterActivity activity = register("SC5T8", NEW_PHONE, "abc123");
        type(activity, "请输入验证码", "000000");
        View button = view(activity, "注册");
        button.performClick();
        assertEquals("请输入6位授权码", ShadowToast.getTextOfLatestToast());
        type(activity, "请输入6位授权码", "SC5T8W");
        type(activity, "请输入手机号", "1391234567");
        button.performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, "请输入手机号", NEW_PHONE);
        type(activity, "请设置6-20位登录密码", "abc12");
        button.performClick();
        assertEquals("密码不在6-20位", ShadowToast.getTextOfLatestToast());
        type(activity, "请设置6-20位登录密码", "abc123");
        // Unticks the agreement, which starts ticked. It is ticked again before the last click.
        view(activity, "我已阅读并同意").performClick();
        button.performClick();
        assertEquals("请勾选用户协议", ShadowToast.getTextOfLatestToast());
        view(activity, "我已阅读并同意").performClick();
        // All local checks pass, so the request is sent and the backend rejects the code.
        button.performClick();   // no code was sent to this phone
        waitForToast("验证码错误或已失效");
        // A rejected code leaves no account for the phone.
        assertEquals(null, server().store().accountByPhone(NEW_PHONE));
    }

    @Test
    public void smsCodeNeedsAValidPhoneNotRegisteredYet() {
        // A 6-digit phone is refused on the device, before any request is made.
        RegisterActivity activity = register("VA7K2M", "139123", "abc123");
        view(activity, "获取验证码").performClick();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(activity, "请输入手机号", StandInBackend.PHONE);
        view(activity, "获取验证码").performClick();
        waitForToast("该手机号已注册");
        // For an already registered phone the backend answers with an error and records no SMS
        // code.
        assertNull(server().smsCode(StandInBackend.PHONE));
    }

    // ---- entry application ----

    private static View row(View v) {
        while (v.getTag(R.id.tag_item_1) == null) v = (View) v.getParent();
        return v;
    }

    @Test
    public void entryApplicationWithoutCodeIsSubmittedForReview() {
        // Empty fields are enough to reach the apply link on the register screen.
        RegisterActivity register = register("", "", "");
        view(register, "没有授权码？申请入驻").performClick();
        EnterApplyActivity activity = startedFrom(register, EnterApplyActivity.class);
        View submit = view(activity, "提交申请");
        type(activity, "请输入联系人姓名", "王小二");
        type(activity, "请输入联系电话", NEW_PHONE);
        // The submit button stays disabled until a category is chosen.
        assertFalse(submit.isEnabled());

        view(activity, "请选择经营品类").performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        BusinessCategoryActivity categories = Robolectric.buildActivity(BusinessCategoryActivity.class, pick).setup().get();
        waitUntil(() -> find(categories.getWindow().getDecorView(), "生鲜水果") != null);
        view(categories, "完成").performClick();
        // Finishing with only a first-level category is refused.
        assertEquals("您还没有选择二级分类.", ShadowToast.getTextOfLatestToast());
        row(view(categories, "生鲜水果")).performClick();
        waitUntil(() -> find(categories.getWindow().getDecorView(), "水果") != null);
        row(view(categories, "水果")).performClick();
        view(categories, "完成").performClick();
        assertTrue(categories.isFinishing());
        // The category screen was started for a result and is answered here with the result it
        // set.
        shadowOf(activity).receiveResult(pick, shadowOf(categories).getResultCode(), shadowOf(categories).getResultIntent());
        // The field shows the two levels joined by " - ". The backend later stores them as type 5
        // and subtype 51.
        assertEquals("生鲜水果 - 水果", view(activity, "请选择经营品类").getText().toString());
        assertTrue(submit.isEnabled());

        submit.performClick();
        SubmittedSuccessfullyActivity done = waitForScreen(SubmittedSuccessfullyActivity.class);
        assertTrue(activity.isFinishing());
        assertNotNull(find(done.getWindow().getDecorView(), "入驻申请已提交后台审核"));
        EntranceApi.Application application = server().entrance().applications().get(0);
        assertEquals(NEW_PHONE, application.phone);
        assertEquals(5, application.businessType);
        assertEquals(51, application.businessSubType);
        // Six seconds of looper time let the done screen finish itself and start the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(done.isFinishing());
        assertNotNull(waitForStart(LoginActivity.class));
    }

    // ---- open a shop ----

    /** Waits for the region list, which the screen reads from its assets on a thread of its own. */
    private static void waitForRegions(Activity activity) {
        // Polls the screen's private options3Items list by reflection until it has 5 entries. If
        // the field is missing, the test fails with an AssertionError instead of timing out.
        waitUntil(() -> {
            try {
                java.lang.reflect.Field f = activity.getClass().getDeclaredField("options3Items");
                f.setAccessible(true);
                return ((List<?>) f.get(activity)).size() == 5;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Picks the picker's first region, 北京市北京市东城区, and types the street address. */
    private static void chooseRegion(Activity activity, String address) {
        waitForRegions(activity);
        view(activity, "请选择所在地区").performClick();
        // Confirms the picker's selection without turning any wheel.
        inDialog("确定").performClick();
        type(activity, "请输入详细地址", address);
    }

    /** Sets the map pin: opens the map screen, lets it find the address, moves the pin if asked, confirms. */
    private static MapLocationActivity map(Activity activity, LatLng moveTo) {
        view(activity, "添加地图标记").performClick();
        MapLocationActivity map = startedForResult(activity, MapLocationActivity.class);
        TextView location = map.findViewById(R.id.location);
        // The location text reaches the form "number,number" once the map has placed the address.
        waitUntil(() -> location.getText().toString().matches("[0-9.]+,[0-9.]+"));
        if (moveTo != null) {
            String before = location.getText().toString();
            ((MapView) map.findViewById(R.id.mapview)).getMap().setCenter(moveTo);
            waitUntil(() -> !before.equals(location.getText().toString()));
        }
        // Returns the map screen so the caller can hand its result back or check that it stayed
        // open.
        view(map, "确定").performClick();
        return map;
    }

    @Test
    public void openingAShopFromTheManageTabSavesItAndShowsTheWelcome() throws IOException {
        Shop shop = newMerchant();
        MainActivity main = main();
        // For a shop that is not open, this button starts the shop-opening screen. For an opened
        // shop the same button leads to EnterActivity.
        manageTab(main).userApprove.performClick();
        OpeningShopActivity activity = startedForResult(main, OpeningShopActivity.class);
        type(activity, "请输入店铺名称", "东直门小超市");
        chooseRegion(activity, "东直门南大街1号");
        returnResult(activity, map(activity, null));
        assertEquals("已添加地图标记", view(activity, "已添加地图标记").getText().toString());

        view(activity, "请选择经营品类").performClick();
        // A warning dialog comes before the category picker. Dismissing it still starts the
        // picker, as the queue shows next.
        assertNotNull(inDialog("一旦选择经营行业后，如有修改会对店铺资质资料重新审核，请谨慎选择！"));
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BusinessCategoryActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer is given directly. Its ids 2 and 22 and its name are what the shop
        // saves; only the part after " - " is kept as the subtype name.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("parentId", 2)
                .putExtra("childId", 22).putExtra("categoryName", "便利店 - 24小时便利店"));

        tap(activity, "请上传1张门脸照");
        UploadShopPicActivity front = startedForResult(activity, UploadShopPicActivity.class);
        // The upload slot is the first child of its frame layout.
        pickPicture(front, ((ViewGroup) front.findViewById(R.id.uploadShopPic_frameLayout_Pic1)).getChildAt(0), "front.jpg");
        view(front, "保存").performClick();
        returnResult(activity, front);
        assertEquals("已上传", ((TextView) activity.findViewById(R.id.openingShop_tv_shopFront)).getText().toString());

        view(activity, "开通店铺").performClick();
        waitUntil(activity::isFinishing);
        // The screen finishes with result code 1 once the backend has saved the shop.
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(shop.hasOpen);
        assertEquals("东直门小超市", shop.name);
        assertEquals("北京市北京市东城区", shop.province + shop.city + shop.area);
        assertEquals("24小时便利店", shop.businessSubTypeName);
        // The latitude comes from the unmoved map pin.
        assertEquals(39.9288, shop.latitude, 0.001);
        assertTrue(Arrays.equals(JPEG, server().entrance().uploaded(shop.shopFace)));

        // Handing the result to MainActivity brings up the welcome DialogActivity and reloads the
        // shop name.
        returnResult(main, activity);
        DialogActivity welcome = waitForScreen(DialogActivity.class);
        view(welcome, "我知道了").performClick();
        assertTrue(welcome.isFinishing());
        waitUntil(() -> "东直门小超市".equals(((TextView) main.findViewById(R.id.shopName)).getText().toString()));
    }

    @Test
    public void openingShopChecksTheFormInOrder() {
        newMerchant();
        OpeningShopActivity activity = Robolectric.buildActivity(OpeningShopActivity.class,
                OpeningShopActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Each click shows the first missing field, giving this order: name, region, address, map
        // pin, category.
        View open = view(activity, "开通店铺");
        open.performClick();
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(activity, "请输入店铺名称", "东直门小超市");
        // The map button refuses to open before a region is chosen.
        view(activity, "添加地图标记").performClick();
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        open.performClick();
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
        // An empty address, so the next click stops at the address check.
        chooseRegion(activity, "");
        open.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        type(activity, "请输入详细地址", "东直门南大街1号");
        open.performClick();
        assertEquals("请添加地图标记", ShadowToast.getTextOfLatestToast());
        returnResult(activity, map(activity, null));
        open.performClick();
        assertEquals("请选择经营品类", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMapPinOutsideTheChosenCountyIsRefused() {
        newMerchant();
        OpeningShopActivity activity = Robolectric.buildActivity(OpeningShopActivity.class,
                OpeningShopActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        chooseRegion(activity, "东直门南大街1号");
        // A pin moved outside the chosen county is refused, and the map screen stays open.
        MapLocationActivity map = map(activity, new LatLng(39.9123, 116.3660));   // 西城区
        assertEquals("你定位的位置不在你指定的县级行政区内", ShadowToast.getTextOfLatestToast());
        assertFalse(map.isFinishing());
    }

    // ---- qualification ----

    private static final String ID_NUMBER = "11010519491231002X";

    /**
     * For an opened shop, the same manage-tab button starts EnterActivity.
     */
    private static EnterActivity enterFromManageTab() {
        MainActivity main = main();
        manageTab(main).userApprove.performClick();
        return startedFrom(main, EnterActivity.class);
    }

    @Test
    public void personalQualificationIsSubmittedForReview() throws IOException {
        Shop shop = openedMerchant();
        EnterActivity enter = enterFromManageTab();
        tap(enter, "个人认证");
        PersonalAuthActivity activity = startedFrom(enter, PersonalAuthActivity.class);
        afterAnswer("GET shop/queryShopData");   // the form is filled from the papers sent before
        ActivityPersonalAuthBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.lltIdCardImg));
        type(activity, "请输入身份证上的姓名", "王小二");
        type(activity, "请输入18位身份证号", ID_NUMBER);
        View submit = view(activity, "提交");
        pickPicture(activity, form.idcardPic1, "front.jpg");
        pickPicture(activity, form.idcardPic2, "back.jpg");
        // Submit stays disabled until all three photos are uploaded.
        assertFalse(submit.isEnabled());
        pickPicture(activity, form.idcardPic3, "hand.jpg");
        assertTrue(submit.isEnabled());
        submit.performClick();
        SubmittedSuccessfullyActivity done = waitForScreen(SubmittedSuccessfullyActivity.class);
        assertNotNull(find(done.getWindow().getDecorView(), "个人申请已提交后台审核"));
        Map<String, Object> papers = server().entrance().qualification(shop.id);
        assertEquals(ID_NUMBER, papers.get("idcard"));
        // The three photos are sent as one comma-joined string.
        assertEquals(3, ((String) papers.get("idcardPic")).split(",").length);
        // Submitting personal papers sets shopType 2 and shopStatus 4. Those are the values the
        // under-review test seeds.
        assertEquals(2, shop.shopType);
        assertEquals(4, shop.shopStatus);
        // After six seconds of looper time the done screen starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNotNull(waitForStart(MainActivity.class));
    }

    @Test
    public void personalQualificationNeedsAValidIdNumberAndEveryPhoto() throws IOException {
        Shop shop = openedMerchant();
        EnterActivity enter = enterFromManageTab();
        tap(enter, "个人认证");
        PersonalAuthActivity activity = startedFrom(enter, PersonalAuthActivity.class);
        afterAnswer("GET shop/queryShopData");
        type(activity, "请输入身份证上的姓名", "王小二");
        type(activity, "请输入18位身份证号", "110105194912310021");
        View submit = view(activity, "提交");
        submit.performClick();
        // The ID number check runs on the device, before the photo checks.
        assertEquals("你输入的身份证号码不合法", ShadowToast.getTextOfLatestToast());
        type(activity, "请输入18位身份证号", ID_NUMBER);
        submit.performClick();
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        // No papers reach the backend.
        assertTrue(server().entrance().qualification(shop.id).isEmpty());
    }

    @Test
    public void companyQualificationNeedsBothValidityDates() throws IOException {
        Shop shop = openedMerchant();
        EnterActivity enter = enterFromManageTab();
        tap(enter, "企业认证");
        CompanyAuthActivity activity = startedFrom(enter, CompanyAuthActivity.class);
        afterAnswer("GET shop/queryShopData");
        ActivityCompanyAuthBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.lltIdCardImg));
        type(activity, "请输入法人姓名", "王小二");
        type(activity, "请输入法人身份证号", ID_NUMBER);
        pickPicture(activity, form.idcardPic1, "front.jpg");
        pickPicture(activity, form.idcardPic2, "back.jpg");
        pickPicture(activity, form.businessPic, "business.jpg");
        View submit = view(activity, "提交");
        submit.performClick();
        // The checks go in this order: licence date, permit date, permit photo. Submit stays
        // disabled until the permit photo is uploaded.
        assertEquals("请选择营业执照期限", ShadowToast.getTextOfLatestToast());
        form.businessLicense.performClick();
        // Confirming the picker unchanged sets today's date, which the backend later stores as
        // businessLicenseDate.
        inDialog("确定").performClick();   // the picker starts at today
        submit.performClick();
        assertEquals("请选择经营许可证期限", ShadowToast.getTextOfLatestToast());
        form.license.performClick();
        inDialog("确定").performClick();
        submit.performClick();
        assertEquals("请上传行业经营许可证", ShadowToast.getTextOfLatestToast());
        assertFalse(submit.isEnabled());
        pickPicture(activity, form.licensePic, "license.jpg");
        assertTrue(submit.isEnabled());
        // The other-licence slot is optional. Its picture is still uploaded and stored as
        // additionLicense.
        pickPicture(activity, form.recyclerView.getChildAt(0).findViewById(R.id.itemPic), "other.jpg");   // 其他证照
        submit.performClick();
        assertNotNull(find(waitForScreen(SubmittedSuccessfullyActivity.class).getWindow().getDecorView(), "企业申请已提交后台审核"));
        assertEquals(1, shop.shopType);
        assertEquals(LocalDate.now().toString(), server().entrance().qualification(shop.id).get("businessLicenseDate"));
        assertTrue(Arrays.equals(JPEG, server().entrance().uploaded((String) server().entrance().qualification(shop.id).get("additionLicense"))));
    }

    @Test
    public void qualificationUnderReviewCannotBeOpenedAgain() {
        Shop shop = openedMerchant();
        // Seeds the values that personal papers under review leave on the shop.
        shop.shopType = 2;
        shop.shopStatus = 4;
        EnterActivity enter = enterFromManageTab();
        assertEquals("审核中", view(enter, "审核中").getText().toString());
        tap(enter, "个人认证");
        // A notice dialog appears instead of the form, and no screen is started.
        assertNotNull(inDialog("店铺资质申请正在审核中..."));
        assertNotStarted(PersonalAuthActivity.class);
    }

    // ---- shop info, editing it ----

    private static ShopInfoActivity shopInfoFromManageTab() {
        MainActivity main = main();
        manageTab(main);
        tap(main, "店铺信息");
        ShopInfoActivity activity = startedFrom(main, ShopInfoActivity.class);
        TextView name = activity.findViewById(R.id.shopName);
        // Waits for the shop name, which loads asynchronously.
        waitUntil(() -> name.getText().length() > 0);
        return activity;
    }

    @Test
    public void shopInfoShowsTheShopAndItsPapersAndEditsTheBaseInfo() {
        // Logs in as the seeded merchant, whose shop is shop 1.
        StandInBackend.logIn();
        ShopInfoActivity activity = shopInfoFromManageTab();
        assertEquals("示例便利店", ((TextView) activity.findViewById(R.id.shopName)).getText().toString());
        assertEquals("广东省深圳市南山区科技园南路1号", ((TextView) activity.findViewById(R.id.shopAddress)).getText().toString());
        assertEquals("便利店 - 社区便利店", ((TextView) activity.findViewById(R.id.businessCategory)).getText().toString());
        // The papers load after the base info, so the ID number shows later.
        waitUntil(() -> find(activity.getWindow().getDecorView(), ID_NUMBER) != null);
        assertNotNull(find(activity.getWindow().getDecorView(), "营业执照有效期限  2030-12-31"));

        tap(activity, "编辑");
        OpeningShopActivity edit = startedFrom(activity, OpeningShopActivity.class);
        EditText name = edit.findViewById(R.id.openingShop_et_shopName);
        // The edit screen fills in the current name asynchronously. The new name is typed only
        // after that.
        waitUntil(() -> "示例便利店".equals(name.getText().toString()));
        name.setText("示例便利店(南山店)");
        view(edit, "保存").performClick();
        waitUntil(edit::isFinishing);
        assertEquals("示例便利店(南山店)", server().store().shop(1).name);
        TextView shown = activity.findViewById(R.id.shopName);
        // The info screen shows the saved name once it reloads.
        waitUntil(() -> "示例便利店(南山店)".equals(shown.getText().toString()));
    }

    @Test
    public void changingTheCategoryNeedsTheGoodsOffShelfAndNewPapers() {
        StandInBackend.logIn();
        ShopInfoActivity info = shopInfoFromManageTab();
        tap(info, "编辑");
        OpeningShopActivity edit = startedFrom(info, OpeningShopActivity.class);
        waitUntil(() -> find(edit.getWindow().getDecorView(), "便利店 - 社区便利店") != null);
        tap(edit, "便利店 - 社区便利店");
        // The category cannot change while goods are on the shelf. The toast gives the count of
        // 17.
        waitForToast("店内还有17件在售商品，请先全部下架后再修改经营品类");   // the seeded goods on the shelf

        GoodsApi goods = GoodsApi.of(server().store());
        // Ids 101 to 120 are set to status 0. The null check skips ids the store does not hold.
        for (int id = 101; id <= 120; id++) if (goods.goods(id) != null) goods.goods(id).status = 0;   // all off the shelf
        tap(edit, "便利店 - 社区便利店");
        // With the shelf empty, a confirmation dialog comes first. Confirming starts the category
        // picker.
        waitForDialog("确定").performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(BusinessCategoryActivity.class.getName(), pick.getComponent().getClassName());
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("parentId", 1)
                .putExtra("childId", 11).putExtra("categoryName", "餐饮美食 - 快餐简餐"));
        view(edit, "保存").performClick();
        waitUntil(edit::isFinishing);
        Shop shop = server().store().shop(1);
        assertEquals("快餐简餐", shop.businessSubTypeName);
        // A new category clears the verification (hasVerify 0) and sets shopStatus 5.
        assertEquals(0, shop.hasVerify);
        assertEquals(5, shop.shopStatus);
    }

    @Test
    public void papersUnderReviewCannotBeEditedAndAShopWithoutPapersIsSentToCertification() {
        StandInBackend.logIn();
        server().store().shop(1).shopStatus = 4;
        ShopInfoActivity activity = shopInfoFromManageTab();
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(1).select();
        tap(activity, "编辑");
        assertEquals("认证审核中,不能修改店铺资质资料!", ShadowToast.getTextOfLatestToast());
        assertNotStarted(CompanyAuthActivity.class);

        // openedMerchant saves a new logged-in user, so the next info screen shows a shop with no
        // papers.
        openedMerchant();
        ShopInfoActivity unverified = shopInfoFromManageTab();
        tap(unverified, "去认证");
        assertNotNull(waitForStart(EnterActivity.class));
    }

    // ---- upgrade ----

    @Test
    public void upgradeWithAnAuthorizationCodeRaisesThePackage() {
        StandInBackend.logIn();
        MainActivity main = main();
        // The upgrade screen is started for a result, so its result can be handed back to main
        // later.
        manageTab(main).upgride.performClick();
        UpgradeActivity activity = startedForResult(main, UpgradeActivity.class);
        View submit = view(activity, "立即升级");
        submit.performClick();
        assertEquals("请输入授权码", ShadowToast.getTextOfLatestToast());
        type(activity, "请输入授权码", "VA7K2M");   // a VIP code, and the shop already has VIP
        submit.performClick();
        // The backend refuses a code whose package is not above the shop's current one.
        waitForToast("当前套餐已不低于该授权码的套餐");
        type(activity, "请输入授权码", "SC5T8W");
        submit.performClick();
        waitUntil(activity::isFinishing);
        assertEquals("升级成功", ShadowToast.getTextOfLatestToast());
        // A code that is accepted finishes the screen with RESULT_OK and sets package 1.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, server().store().shop(1).selectedPkg);
        assertTrue(server().entrance().authCodeUsed("SC5T8W"));
        // The count lets the check below look only at requests made after the result is handed
        // back.
        int served = server().requests().size();
        returnResult(main, activity);
        // Handing back the result makes main reload all the shop info.
        waitUntil(() -> server().requests().subList(served, server().requests().size()).contains("GET shop/getShopAllInfo"));
    }

    // ---- the older application chain ----

    @Test
    public void olderChainSavesThePackageTheShopAndThePapers() throws IOException {
        Shop shop = newMerchant();
        // Shop type 2 starts the chain on the personal branch, so the chain ends with the personal
        // papers and shopType 2.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SavePackageActivity.class).putExtra("EXTRA_KEY_SHOP_TYPE", 2);
        SavePackageActivity pkg = Robolectric.buildActivity(SavePackageActivity.class, start).setup().get();
        afterAnswer("GET shop/queryPackage");
        View next = view(pkg, "下一步");
        next.performClick();
        // The distributor choice is checked before the package.
        assertEquals("请选择是否经销商", ShadowToast.getTextOfLatestToast());
        tap(pkg, "否");
        next.performClick();
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        tap(pkg, "SVIP套餐");
        type(pkg, "请输入运营人姓名", "王小二");
        type(pkg, "请输入正确的运营人手机号", NEW_PHONE);
        type(pkg, "请输入微信号", "wxe2");
        type(pkg, "请输入QQ号", "20000002");
        type(pkg, "请输入正确的邮箱", "wxe@example.com");
        type(pkg, "请输入正确的推荐人手机号", StandInBackend.PHONE);
        type(pkg, "请输入推荐人姓名", "张三");
        ((EditText) pkg.findViewById(R.id.orderCode)).setText("WS20240002");
        next.performClick();

        PersonalShopBaseInfoActivity base = waitForScreen(PersonalShopBaseInfoActivity.class);
        // Leaving the package screen saves package 1 and shop type 2 before the base-info screen
        // opens.
        assertEquals(1, shop.selectedPkg);
        assertEquals(2, shop.shopType);
        afterAnswer("GET shop/queryShopBaseInfo");
        type(base, "请输入店铺名称", "东直门小超市");
        chooseRegion(base, "东直门南大街1号");
        returnResult(base, map(base, null));
        ContentPersonalShopBaseInfoBinding baseForm = DataBindingUtil.findBinding(base.findViewById(R.id.shopIconTip));
        pickPicture(base, baseForm.shopIcon, "icon.jpg");
        view(base, "下一步").performClick();

        PersonalShopDataActivity papers = waitForScreen(PersonalShopDataActivity.class);
        assertTrue(shop.hasOpen);
        // The base-info step marks the shop as open and saves the chosen county.
        assertEquals("东城区", shop.area);
        afterAnswer("GET shop/queryShopData");
        tap(papers, "请选择证件类型");
        // The ID-type picker is a popup. Its finish button confirms the first type, shown as 居民身份证
        // and sent as cardTypeName.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.finish).performClick();
        assertEquals("居民身份证", view(papers, "居民身份证").getText().toString());
        type(papers, "请输入证件上的姓名", "王小二");
        type(papers, "请输入证件号码", ID_NUMBER);
        ContentPersonalShopDataBinding paperForm = DataBindingUtil.findBinding(papers.findViewById(R.id.idcardPic1Tip));
        pickPicture(papers, paperForm.idcardPic1, "front.jpg");
        pickPicture(papers, paperForm.idcardPic2, "back.jpg");
        pickPicture(papers, paperForm.idcardPic3, "hand.jpg");
        view(papers, "提交").performClick();
        assertNotNull(find(waitForScreen(SubmittedSuccessfullyActivity.class).getWindow().getDecorView(), "个人申请已提交后台审核"));
        // Submitting the papers sets shopStatus 4.
        assertEquals(4, shop.shopStatus);
        assertEquals("居民身份证", server().entrance().qualification(shop.id).get("cardTypeName"));
    }

    @Test
    public void olderCompanyChainNeedsABusinessType() {
        Shop shop = newMerchant();
        BusinessTypeActivity activity = Robolectric.buildActivity(BusinessTypeActivity.class).setup().get();
        // The business types come from the backend, so the screen is used only once they have
        // arrived.
        afterAnswer("GET shop/queryBusinessType");
        View next = view(activity, "下一步");
        next.performClick();
        assertEquals("请选择企业类型", ShadowToast.getTextOfLatestToast());
        tap(activity, "医药健康");
        next.performClick();
        waitForScreen(CompanyShopBaseInfoActivity.class);
        // The chosen type's name is saved on the shop before the next screen opens.
        assertEquals("医药健康", shop.businessTypeName);
    }

    // ---- reset password ----

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandInBackend.loginBinding(login).forgetPassword.performClick();
        ForgetPasswordActivity activity = startedFrom(login, ForgetPasswordActivity.class);
        type(activity, "请输入手机号", StandInBackend.PHONE);
        view(activity, "获取验证码").performClick();
        // The SMS code is read from the backend once recorded and typed in with the new password.
        waitUntil(() -> server().smsCode(StandInBackend.PHONE) != null);
        type(activity, "请输入6-20位新密码", "654321");
        type(activity, "请再次输入新密码", "654321");
        type(activity, "请输入验证码", server().smsCode(StandInBackend.PHONE));
        view(activity, "重置密码").performClick();
        waitUntil(activity::isFinishing);
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        // The stored password becomes the MD5 of the new one.
        assertEquals(MD5.encode("654321"), server().store().accountByPhone(StandInBackend.PHONE).password);
    }

    @Test
    public void resetNeedsEveryFieldAndTwoEqualPasswords() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        View reset = view(activity, "重置密码");
        type(activity, "请输入手机号", StandInBackend.PHONE);
        type(activity, "请输入6-20位新密码", "654321");
        type(activity, "请再次输入新密码", "654320");
        // Reset stays disabled until all four fields have text, even while the passwords differ.
        assertFalse(reset.isEnabled());
        type(activity, "请输入验证码", "123456");
        assertTrue(reset.isEnabled());
        reset.performClick();
        // The mismatch is caught on the device, so no reset request is sent.
        assertEquals("密码必须一致", ShadowToast.getTextOfLatestToast());
        assertFalse(server().requests().contains("POST visitor/resetPwd"));
    }

    @Test
    public void papersDraftKeepsItsPhotosWhenTheLastSlotIsEmpty() throws IOException {
        newMerchant();
        ActivityController<PersonalShopDataActivity> first = Robolectric.buildActivity(PersonalShopDataActivity.class).setup();
        afterAnswer("GET shop/queryShopData");
        ContentPersonalShopDataBinding form = DataBindingUtil.findBinding(first.get().findViewById(R.id.idcardPic1Tip));
        pickPicture(first.get(), form.idcardPic1, "front.jpg");
        pickPicture(first.get(), form.idcardPic2, "back.jpg");
        // Only the first two of three slots are filled, so the last slot stays empty.
        first.pause().stop().destroy();   // leaving the screen keeps the draft
        PersonalShopDataActivity again = Robolectric.buildActivity(PersonalShopDataActivity.class).setup().get();
        ContentPersonalShopDataBinding restored = DataBindingUtil.findBinding(again.findViewById(R.id.idcardPic1Tip));
        // A new instance of the screen shows the second photo's delete mark again, restored from
        // the draft.
        View deleteMark = ((ViewGroup) restored.idcardPic2.getParent()).getChildAt(1);
        waitUntil(() -> deleteMark.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anIdPhotoPickedAfterACancelledOtherLicenceGoesToItsSlot() throws IOException {
        openedMerchant();
        EnterActivity enter = enterFromManageTab();
        tap(enter, "企业认证");
        CompanyAuthActivity activity = startedFrom(enter, CompanyAuthActivity.class);
        afterAnswer("GET shop/queryShopData");
        ActivityCompanyAuthBinding form = DataBindingUtil.findBinding(activity.findViewById(R.id.lltIdCardImg));
        // Opens the gallery for the other-licence list and then cancels it.
        form.recyclerView.getChildAt(0).findViewById(R.id.itemPic).performClick();   // 其他证照, then back from the gallery
        inDialog("从相册选择").performClick();
        idle();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        pickPicture(activity, form.idcardPic1, "front.jpg");
        // The ID photo lands in its own slot and the other-licence list keeps its single item.
        assertEquals(1, form.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void shopDraftKeepsItsPhotosWhenTheLastSlotIsEmpty() throws IOException {
        newMerchant();
        ActivityController<CompanyShopBaseInfoActivity> first = Robolectric.buildActivity(CompanyShopBaseInfoActivity.class).setup();
        afterAnswer("GET shop/queryShopBaseInfo");
        ContentCompanyShopBaseInfoBinding form = DataBindingUtil.findBinding(first.get().findViewById(R.id.name));
        // Two face photos are uploaded before the screen is destroyed.
        pickPicture(first.get(), form.shopFace1, "face1.jpg");
        pickPicture(first.get(), form.shopFace2, "face2.jpg");
        first.pause().stop().destroy();   // leaving the screen keeps the draft
        CompanyShopBaseInfoActivity again = Robolectric.buildActivity(CompanyShopBaseInfoActivity.class).setup().get();
        ContentCompanyShopBaseInfoBinding restored = DataBindingUtil.findBinding(again.findViewById(R.id.name));
        // The restored screen must show deleteImg3, meaning the draft's photos came back.
        waitUntil(() -> restored.deleteImg3.getVisibility() == View.VISIBLE);
    }
}
