/*
 * Drives the shop-tool screens under Robolectric against a local backend reached through
 * StandInBackend, and checks both what each screen shows and what the backend store holds
 * afterwards. Each test starts from setUp, which resets the backend, logs in, grants storage and
 * camera permissions, zeroes ClickUtils' static lastClickTime, gives every MediaPlayer one second
 * of media and clears Glide. Helpers start activities through Robolectric, find visible views by
 * their text, and drain the main looper after each tap. Work that finishes off the main thread is
 * polled with waitUntil. Activities started for a result are launched from the peeked intent, and
 * their results are handed back by hand with returnResult.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.common.util.ClickUtils;
import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.Shop;
import com.pritera.socialelectronicbusiness.databinding.ActivityNewAndEditLunboTuBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityRepastSetingBinding;
import com.pritera.socialelectronicbusiness.databinding.ActivityUpdateCodeBinding;
import com.pritera.socialelectronicbusiness.databinding.ShopQrBinding;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.manage.DistributionActivity;
import com.pritera.socialelectronicbusiness.ui.manage.FunctionSetActivity;
import com.pritera.socialelectronicbusiness.ui.manage.GoodsManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.MyQRActivity;
import com.pritera.socialelectronicbusiness.ui.manage.NoticeActivity;
import com.pritera.socialelectronicbusiness.ui.manage.RepastSetingActivity;
import com.pritera.socialelectronicbusiness.ui.manage.ShopQRFragment;
import com.pritera.socialelectronicbusiness.ui.manage.YingYeTimeActivity;
import com.pritera.socialelectronicbusiness.ui.manage.shopManage.LunBoTuManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.shopManage.NewAndEditLunBoTuActivity;
import com.pritera.socialelectronicbusiness.ui.manage.shopManage.ShopManageActivity;
import com.pritera.socialelectronicbusiness.ui.manage.updatecode.UpdateCodeActivity;
import com.pritera.socialelectronicbusiness.utils.PrefUtils;
import com.pritera.socialelectronicbusiness.ui.manage.voice.VoicePlayNumberSettingActivity;
import com.pritera.socialelectronicbusiness.ui.manage.voice.VoicePlaySettingActivity;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import stub.server.ShopTools2Api;

import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The second-generation shop tools, registered with no route (nothing in the build starts them):
 * dine-in settings and business hours, order sounds, the shop QR page, the shop
 * management menu and carousel images, the mini-program code, the spoken order
 * announcement, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTools2Test {

    @Before
    public void setUp() throws Exception {
        // The reset runs first, so the login that follows is made against the freshly reset store.
        StandInBackend.reset();
        StandInBackend.logIn();
        // Granted on the application shadow, so screens that check these permissions before
        // opening the gallery or camera, or before saving a picture, go on without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS,
                Manifest.permission.CAMERA);
        // ClickUtils keeps its last tap across tests while the clock starts again for each test.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        // The field is private, so reflection opens it. setLong with a null target works because
        // the field is static. Zero makes the first tap of each test count even though the looper
        // clock starts again.
        last.setAccessible(true);
        last.setLong(null, 0L);
        // the sound previews: every placeholder sound plays for a second
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // images are fetched afresh: no picture cached by an earlier test
        Glide.tearDown();
    }

    /** Leaves no cached picture to the tests that come next (they wait for the fetches). */
    @After
    public void tearDown() {
        // Glide is torn down here and again in setUp, so a test that fails midway still leaves no
        // cache behind.
        Glide.tearDown();
    }

    private static ShopTools2Api backend() {
        // Wraps the server's store in the ShopTools2Api view, so tests can read and change banners
        // and mini-program state directly, without going over HTTP.
        return ShopTools2Api.of(server().store());
    }

    private static stub.server.Shop shop() {
        // Shop id 1 is the shop the logged-in account works on, unless a test rebinds the account,
        // as aShopWithoutAMiniProgramLeavesTheCodePage does with shop 2.
        return server().store().shop(1);
    }

    private static void idle() {
        // Runs every task queued on the main looper now, so what a click, a posted runnable or a
        // delivered result did is visible to the next assertion. It does not wait for background
        // threads, which is why network work is polled with waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> all(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Matches on both the visible text and the content description. findViewsWithText matches
        // case-insensitively on containment, so a short text can also return views whose text only
        // includes it.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Views that are gone, invisible or inside a hidden parent are dropped, so an entry hidden
        // for one shop counts as absent.
        found.removeIf(v -> !v.isShown());
        return found;
    }

    /** The first view showing the text, one showing exactly the text before one showing more. */
    private static View find(View root, String text) {
        List<View> found = all(root, text);
        assertFalse("no view shows " + text, found.isEmpty());
        // Example: searching for "保存" on a page that also holds "保存到相册" can return both. The loop
        // prefers the TextView whose text equals "保存".
        for (View v : found) {
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        }
        // Reached only when no TextView matches exactly, for example a hit on a content
        // description or on text that merely contains the search.
        return found.get(0);
    }

    private static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    private static void click(View root, String text) {
        // performClick runs the listener synchronously. idle then drains whatever the listener
        // posted, such as showing a dialog or a toast.
        find(root, text).performClick();
        idle();
    }

    private static void waitForToast(String text) {
        // Polls the latest toast instead of asserting once, because a toast that follows a network
        // reply appears only after the background call completes and posts back.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends android.databinding.ViewDataBinding> T binding(View inside) {
        // findBinding walks from any view up to the root of its data-bound layout. The type comes
        // from the assignment, so a wrong target type fails at the caller with a
        // ClassCastException.
        return DataBindingUtil.findBinding(inside);
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible, so its
        // window and views exist before the test touches them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Peeking leaves the intent in the shadow's queue, so returnResult can later take the same
        // request when the started activity finishes.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    private static void returnResult(Activity caller, Activity finished) {
        // Only a finished activity has a result to hand back, so this fails fast if the screen
        // stayed open.
        assertTrue(finished.isFinishing());
        // Consumes the request the caller started. receiveResult matches it to recover the
        // original request code before onActivityResult runs.
        Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    private static Dialog dialog() {
        // This is the latest dialog created in the test, or null if none has been created.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull(d);
        assertTrue(d.isShowing());
        return d;
    }

    // ---- dine-in settings and business hours ----

    private static ActivityRepastSetingBinding repast() {
        // The wait on the "GET distribution/query" request, followed by idle, lets the loaded
        // settings reach the views before the binding is returned.
        RepastSetingActivity a = start(RepastSetingActivity.class, RepastSetingActivity.getStartIntent(RuntimeEnvironment.getApplication()));
        waitUntil(() -> server().requests().contains("GET distribution/query"));
        idle();
        // Any view of the layout leads back to its binding. The switch is used here.
        return binding(a.findViewById(R.id.teaFeeSwitch));
    }

    @Test
    public void theTeaFeeIsSavedAndReadBackWithTheOtherSettingsKept() throws IOException {
        ActivityRepastSetingBinding b = repast();
        assertFalse(b.teaFeeSwitch.isChecked());
        assertEquals(View.GONE, b.teaFeeLayout.getVisibility());
        // Turning the switch on shows the fee input with the loaded fee in two-decimal form,
        // "0.00" for this shop.
        b.teaFeeSwitch.setChecked(true);
        assertEquals("0.00", b.teaFeeInput.getText().toString());
        b.teaFeeInput.setText("");
        // Digits go in one at a time, as typing does, so the input's filter judges each new
        // character against the text so far.
        b.teaFeeInput.append("8");
        b.teaFeeInput.append("9");
        b.teaFeeInput.append("9");   // 899 is out of 0-99: the input refuses it
        assertEquals("89", b.teaFeeInput.getText().toString());
        // The screen closes only after the backend confirms the save, so the toast is awaited
        // before isFinishing is checked.
        b.saveButton.performClick();
        waitForToast("保存成功");
        assertTrue(((Activity) b.getRoot().getContext()).isFinishing());

        ActivityRepastSetingBinding again = repast();
        // The server having received the query does not mean its reply has reached the screen, so
        // the switch is polled as well.
        waitUntil(again.teaFeeSwitch::isChecked);
        // The fee saved as 89 comes back shown as "89.00".
        assertEquals("89.00", again.teaFeeInput.getText().toString());
        // what the screen does not edit went back as it was loaded
        String stored = storedDistribution();
        // These are matched as JSON substrings. The money fields serialize as doubles, hence 89.0
        // and 20.0.
        assertTrue(stored, stored.contains("\"teaFee\":89.0"));
        assertTrue(stored, stored.contains("\"busiTimeShow2App\":\"08:00-14:00;17:00-22:00\""));
        assertTrue(stored, stored.contains("\"minimum\":20.0"));
        assertTrue(stored, stored.contains("\"openingTime\":\"08:00\""));
    }

    /** The delivery settings the backend now holds, as JSON. */
    private static String storedDistribution() throws IOException {
        // Reads the settings straight over HTTP, with the logged-in token in the Shop-Token
        // header, so the check sees what the server stored and not what the app kept.
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "distribution/query").openConnection();
        c.setRequestProperty("Shop-Token", UserHelper.getInstance().get().token);
        // try-with-resources closes the stream. A non-2xx status makes getInputStream throw
        // IOException, which fails the test.
        try (InputStream in = c.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test
    public void anEmptyTeaFeeIsRefused() {
        ActivityRepastSetingBinding b = repast();
        b.teaFeeSwitch.setChecked(true);
        b.teaFeeInput.setText("");
        // An empty fee with the switch on is refused by a toast, and the screen stays open.
        b.saveButton.performClick();
        waitForToast("请输入茶位费");
        assertFalse(((Activity) b.getRoot().getContext()).isFinishing());
    }

    private static YingYeTimeActivity hours(String busiTime) {
        // busiTime is the period string the screen starts with: "08:00-14:00" gives one row, and
        // the empty string gives none.
        return start(YingYeTimeActivity.class, YingYeTimeActivity.createIntent(RuntimeEnvironment.getApplication(), busiTime));
    }

    private static ViewGroup rows(YingYeTimeActivity a) {
        return a.findViewById(R.id.timeContainer);
    }

    /** Sets the range picker's four wheels (from hour, from minute, to hour, to minute) and confirms. */
    private static void pickRange(int h1, int m1, int h2, int m2) {
        // The range picker is a PopupWindow, not a Dialog, so it is found through the application
        // shadow's latest popup.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ViewGroup wheels = pop.getContentView().findViewById(R.id.picker_wheels);
        List<WheelView> w = new ArrayList<>();
        // Children that are not WheelViews are skipped, so the collected wheels keep indexes 0 to
        // 3 in layout order.
        for (int i = 0; i < wheels.getChildCount(); i++) {
            if (wheels.getChildAt(i) instanceof WheelView) w.add((WheelView) wheels.getChildAt(i));
        }
        // The values are item indexes, and on these wheels an index equals the hour or minute.
        // pickRange(17, 0, 22, 0) gives "17:00-22:00", and (9, 30, 14, 0) gives "09:30-14:00", as
        // the saved result shows.
        w.get(0).setCurrentItem(h1);
        w.get(1).setCurrentItem(m1);
        w.get(2).setCurrentItem(h2);
        w.get(3).setCurrentItem(m2);
        pop.getContentView().findViewById(R.id.picker_confirm).performClick();
        idle();
    }

    @Test
    public void businessHoursAreAddedEditedAndReturned() {
        YingYeTimeActivity a = hours("08:00-14:00");
        assertEquals(1, rows(a).getChildCount());
        click(root(a), "+ 添加营业时间段");
        // The new range is added as a second row after the existing one.
        pickRange(17, 0, 22, 0);
        assertEquals(2, rows(a).getChildCount());
        // Tapping a row's time reopens the picker for that row, and the new range replaces that
        // row in place instead of adding a row.
        rows(a).getChildAt(0).findViewById(R.id.item_yyt_Tv_time).performClick();
        idle();
        pickRange(9, 30, 14, 0);
        click(root(a), "保存");
        // Saving finishes the screen with RESULT_OK, so the caller's onActivityResult receives the
        // periods.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The periods are joined with ";" in row order under the extra "busiTimeShow2App".
        assertEquals("09:30-14:00;17:00-22:00", shadowOf(a).getResultIntent().getStringExtra("busiTimeShow2App"));
    }

    @Test
    public void businessHoursNeedOneToThreePeriods() {
        YingYeTimeActivity a = hours("");
        // With no rows, saving is refused by a toast and the screen stays open.
        click(root(a), "保存");
        assertEquals("请至少添加一个营业时间段！", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Adds three ranges: i=0 gives 08:00-10:00, i=1 gives 12:00-14:00, and i=2 gives
        // 16:00-18:00.
        for (int i = 0; i < 3; i++) {
            click(root(a), "+ 添加营业时间段");
            pickRange(8 + 4 * i, 0, 10 + 4 * i, 0);
        }
        // A fourth add is refused by a toast.
        click(root(a), "+ 添加营业时间段");
        assertEquals("最多配置3个营业时间段！", ShadowToast.getTextOfLatestToast());

        // Deleting asks for confirmation in a dialog. The find asserts the prompt text is there
        // before confirming.
        rows(a).getChildAt(1).findViewById(R.id.item_yyt_btn_delete).performClick();
        idle();
        find(dialog().getWindow().getDecorView(), "确认删除");
        click(dialog().getWindow().getDecorView(), "确认");
        assertEquals(2, rows(a).getChildCount());
        // Index 1 now holds what was the third range (16:00-18:00), and it is deleted the same
        // way.
        rows(a).getChildAt(1).findViewById(R.id.item_yyt_btn_delete).performClick();
        click(dialog().getWindow().getDecorView(), "确认");
        // With one row left, the delete is refused by a toast. The i=0 range, 08:00-10:00, stays.
        rows(a).getChildAt(0).findViewById(R.id.item_yyt_btn_delete).performClick();
        idle();
        assertEquals("最后一条营业时间不能删除！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows(a).getChildCount());
        assertEquals("08:00-10:00", ((TextView) rows(a).getChildAt(0).findViewById(R.id.item_yyt_Tv_time)).getText().toString());
    }

    // ---- order sounds ----

    /** The dashboard loads the shop and keeps it, as the app does on every start. */
    private static void loadShop() {
        // Starts the dashboard, then polls until the Shop kept under the prefs key "user" carries
        // the same newOrderSound as shop 1 in the store. That is how a screen opened next sees a
        // sound that was just saved.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitUntil(() -> {
            Object kept = PrefUtils.getObject(RuntimeEnvironment.getApplication(), "user");
            // Objects.equals also matches when both values are null, the state of a shop that
            // chose no sound.
            return kept instanceof Shop && Objects.equals(((Shop) kept).newOrderSound, shop().newOrderSound);
        });
    }

    /** The player created for the sound (the dashboard may play other sounds meanwhile). */
    private static ShadowMediaPlayer preview(List<ShadowMediaPlayer> players, int sound) {
        // Matches players by their raw resource id. Throwing instead of returning null makes a
        // missing preview fail with the sound id in the message.
        for (ShadowMediaPlayer p : players) {
            if (p.getSourceResId() == sound) return p;
        }
        throw new AssertionError("the sound " + sound + " was not played");
    }

    private static RadioButton button(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void orderSoundsAreChosenSavedAndReadBack() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Registered before the dashboard starts, so every player created in this test, whether by
        // the dashboard or by a preview, is collected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        loadShop();
        VoicePlaySettingActivity sounds = start(VoicePlaySettingActivity.class, VoicePlaySettingActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertTrue(button(sounds, R.id.voice_rb5).isChecked());            // a shop that chose nothing plays the defaults
        assertTrue(button(sounds, R.id.voice_refund_rb2).isChecked());
        // performClick on a RadioButton checks it and runs its listener, which starts the preview.
        button(sounds, R.id.voice_rb2).performClick();
        ShadowMediaPlayer girl = preview(players, R.raw.ordergirl);             // the choice is played
        assertEquals(ShadowMediaPlayer.State.STARTED, girl.getState());
        button(sounds, R.id.voice_refund_rb1).performClick();
        assertEquals(ShadowMediaPlayer.State.END, girl.getState());             // one preview at a time
        assertEquals(ShadowMediaPlayer.State.STARTED, preview(players, R.raw.orderrefundmen).getState());
        click(root(sounds), "保存");
        waitUntil(sounds::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A saved name is the play count followed by the file name: one play of ordergirl gives
        // "1ordergirl.caf". The name is returned under "data" and written to the store.
        assertEquals("1ordergirl.caf", shadowOf(sounds).getResultIntent().getStringExtra("data"));
        assertEquals("1ordergirl.caf", shop().newOrderSound);
        assertEquals("1orderrefundmen.caf", shop().refundSound);

        // Reloaded before each screen, so the copy kept in prefs holds the sounds saved just
        // before.
        loadShop();
        VoicePlayNumberSettingActivity times = start(VoicePlayNumberSettingActivity.class,
                VoicePlayNumberSettingActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertTrue(button(times, R.id.voice_rb1).isChecked());
        button(times, R.id.voice_rb3).performClick();
        click(root(times), "保存");
        waitUntil(times::isFinishing);
        // Choosing voice_rb3 rewrites the count on all three stored sounds: "1ordergirl.caf"
        // becomes "3ordergirl.caf", and orderSound gets the same prefix.
        assertEquals("3ordergirl.caf", shop().newOrderSound);
        assertEquals("3orderrefundmen.caf", shop().refundSound);
        assertEquals("3neworder.caf", shop().orderSound);

        loadShop();
        VoicePlaySettingActivity again = start(VoicePlaySettingActivity.class, VoicePlaySettingActivity.newIntent(RuntimeEnvironment.getApplication()));
        // The sound screen still recognizes its choices after the prefix changed from 1 to 3.
        assertTrue(button(again, R.id.voice_rb2).isChecked());
        assertTrue(button(again, R.id.voice_refund_rb1).isChecked());
    }

    // ---- the shop QR page ----

    /** The QR page for index (0 the platform's code, 1 the shop's own mini-program), in a screen of the app. */
    private static ShopQrBinding qrPage(int index, Shop shop) {
        // The fragment needs a host with a support FragmentManager. ShopManageActivity serves only
        // as that host.
        ShopManageActivity host = start(ShopManageActivity.class, ShopManageActivity.createIntent(RuntimeEnvironment.getApplication(), shop));
        ShopQRFragment page = new ShopQRFragment();
        Bundle args = new Bundle();
        // The arguments "shop" and "index" are set before the commit, so they are in place when
        // the fragment's lifecycle begins.
        args.putSerializable("shop", shop);
        args.putInt("index", index);
        page.setArguments(args);
        // commitNow runs the transaction synchronously, so page.getView() is non-null right after.
        // android.R.id.content lays the page over the host's own layout.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        return binding(page.getView().findViewById(R.id.qrCodeView));
    }

    private static Shop appShop() {
        // Name and province are what the QR page is checked to show. A different selectedPkg and
        // keywordId later give a menu without two of its entries.
        Shop s = new Shop();
        s.name = "示例便利店";
        s.province = "广东省";
        s.keywordId = "B100001";
        return s;
    }

    @Test
    public void theQrPagesShowThePlatformCodeAndTheShopsOwnCode() {
        ShopQrBinding platform = qrPage(0, appShop());
        find(platform.getRoot(), "示例便利店");
        find(platform.getRoot(), "广东省");
        assertEquals(View.VISIBLE, platform.tipLayout.getVisibility());
        // The first fetch carries v=1. The refresh tap is checked by the request with v=2, which
        // proves a new fetch rather than a cached image.
        waitUntil(() -> server().requests().contains("GET shop/wxacode?shopId=1&v=1"));
        click(platform.getRoot(), "刷新二维码");
        waitUntil(() -> server().requests().contains("GET shop/wxacode?shopId=1&v=2"));
        click(platform.getRoot(), "保存到相册");
        waitForToast("二维码已保存到相册");

        ShopQrBinding own = qrPage(1, appShop());
        assertEquals(View.GONE, own.tipLayout.getVisibility());
        // The shop's own code is requested with kind=release. An empty errorText means it loaded
        // without error.
        waitUntil(() -> server().requests().contains("GET applet/code?shopId=1&kind=release"));
        assertEquals("", own.errorText.getText().toString());
    }

    @Test
    public void aShopWhoseMiniProgramIsNotReleasedHasNoOwnCode() {
        // Clearing releasedVersion in the store makes the shop's mini-program unreleased.
        backend().applet(1).releasedVersion = null;
        ShopQrBinding own = qrPage(1, appShop());
        waitUntil(() -> "独立小程序尚未发布，暂无小程序码".equals(own.errorText.getText().toString()));
        click(own.getRoot(), "保存到相册");
        // With no code loaded, saving is refused by a toast.
        assertEquals("没有获取到独立小程序二维码", ShadowToast.getTextOfLatestToast());
    }

    // ---- shop management menu and carousel images ----

    @Test
    public void theShopMenuOpensEachTool() {
        Shop s = appShop();
        ShopManageActivity menu = start(ShopManageActivity.class, ShopManageActivity.createIntent(RuntimeEnvironment.getApplication(), s));
        // Each pair is a menu label and the activity class its tap must start.
        String[][] entries = {{"功能设置", FunctionSetActivity.class.getName()}, {"店铺二维码", MyQRActivity.class.getName()},
                {"店铺公告", NoticeActivity.class.getName()}, {"轮播图管理", LunBoTuManageActivity.class.getName()},
                {"配送管理", DistributionActivity.class.getName()}};
        for (String[] e : entries) {
            click(root(menu), e[0]);
            // getNextStartedActivity consumes the intent, so each round checks only the activity
            // its own tap started.
            Intent started = shadowOf(menu).getNextStartedActivity();
            assertEquals(e[1], started.getComponent().getClassName());
            // The QR entry also passes the Shop as a Serializable under "EXTRA_KEY_OBJECT".
            if (e[0].equals("店铺二维码")) assertEquals("示例便利店", ((Shop) started.getSerializableExtra("EXTRA_KEY_OBJECT")).name);
        }

        // With selectedPkg 1 and keywordId "A000000", the carousel and delivery entries are not
        // shown, while the notice entry still is.
        s.selectedPkg = 1;
        s.keywordId = "A000000";
        ShopManageActivity basic = start(ShopManageActivity.class, ShopManageActivity.createIntent(RuntimeEnvironment.getApplication(), s));
        assertTrue(all(root(basic), "轮播图管理").isEmpty());
        assertTrue(all(root(basic), "配送管理").isEmpty());
        find(root(basic), "店铺公告");
    }

    private static LunBoTuManageActivity carousel() {
        LunBoTuManageActivity a = start(LunBoTuManageActivity.class, LunBoTuManageActivity.createIntent(RuntimeEnvironment.getApplication()));
        // Waits until the adapter holds as many rows as the store has banners for shop 1 and type
        // 3.
        waitUntil(() -> list(a).getAdapter().getItemCount() == backend().banners(1, 3).size());
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    private static View row(Activity a, int position) {
        RecyclerView list = list(a);
        // A holder exists only once the RecyclerView has laid out that position, so it is polled.
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the gallery the editor opened with one picture, and waits for its upload. */
    private static void pickPicture(NewAndEditLunBoTuActivity editor) throws IOException {
        // createTempFile gives each call a new name, so repeated picks in one test do not
        // overwrite each other.
        File file = File.createTempFile("banner", ".jpg");
        // A few bytes are enough to give the upload a real, non-empty file to send.
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16});
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // The result is shaped as the picture library returns it: a list of LocalMedia under
        // PictureConfig.EXTRA_RESULT_SELECTION.
        picked.add(new LocalMedia(file.getPath()));
        // Consumes the gallery request that the add-image tap started.
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // The tag under R.id.tag_lunbotu appears once the upload has replied, so it marks the
        // upload as done.
        waitUntil(() -> editor.findViewById(R.id.ivLunBoTu).getTag(R.id.tag_lunbotu) != null);
    }

    @Test
    public void aCarouselImageIsAddedAndDeleted() throws IOException {
        LunBoTuManageActivity list = carousel();
        // The store starts with two banners for this shop.
        assertEquals(2, list(list).getAdapter().getItemCount());
        list.findViewById(R.id.ivAdd).performClick();
        NewAndEditLunBoTuActivity editor = next(list, NewAndEditLunBoTuActivity.class);
        ActivityNewAndEditLunboTuBinding e = binding(editor.findViewById(R.id.etTitle));
        e.etTitle.setText("橙汁上新");
        e.etSubTitle.setText("鲜榨每一杯");
        e.etSortIndex.setText("3");
        e.tvSelectGoods.performClick();
        // The goods picker is started from the peeked intent, so the request stays queued for
        // returnResult. It is kept as a controller so it can be torn down afterwards.
        ActivityController<GoodsManageActivity> picker = Robolectric.buildActivity(GoodsManageActivity.class,
                shadowOf(editor).peekNextStartedActivityForResult().intent).setup();
        RecyclerView goods = picker.get().findViewById(R.id.recycler_product);
        // "红富士苹果" appearing shows that the first goods list has loaded.
        waitUntil(() -> !all(goods, "红富士苹果").isEmpty());
        ((View) find(root(picker.get()), "饮料").getParent().getParent()).performClick();
        waitUntil(() -> !all(goods, "鲜榨橙汁").isEmpty());
        // findContainingItemView climbs to the RecyclerView item, so the item's own click listener
        // fires.
        goods.findContainingItemView(find(goods, "鲜榨橙汁")).performClick();
        click(root(picker.get()), "完成");
        // Hands the picker's result to the editor, which then shows the chosen goods by name.
        returnResult(editor, picker.get());
        // Ends the picker's lifecycle, so it does not stay resumed alongside the editor.
        picker.pause().stop().destroy();
        assertEquals("鲜榨橙汁", e.tvSelectGoods.getText().toString());
        e.ivAddImage.performClick();
        idle();
        pickPicture(editor);
        // The delete icon shows once a picture is set.
        assertEquals(View.VISIBLE, e.ivDelete.getVisibility());
        e.btnSave.performClick();
        waitUntil(editor::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<ShopTools2Api.Banner> saved = backend().banners(1, 3);
        assertEquals(3, saved.size());
        // The new banner is third in the store. Its paramId and paramName record the goods that
        // were picked.
        ShopTools2Api.Banner added = saved.get(2);
        assertEquals("橙汁上新", added.title);
        assertEquals(Integer.valueOf(106), added.paramId);
        assertEquals("鲜榨橙汁", added.paramName);
        // imgUrl begins with the server's upload/photo address, so it comes from the upload reply.
        assertTrue(added.imgUrl, added.imgUrl.startsWith(server().baseUrl() + "upload/photo?"));
        assertTrue(added.isShow);

        // Hands the editor's result to the list, which then reloads to three rows.
        returnResult(list, editor);
        waitUntil(() -> list(list).getAdapter().getItemCount() == 3);
        // A long press shows the operation bar for that row. Its delete removes the row at
        // position 0 and hides the bar again.
        row(list, 0).performLongClick();
        assertEquals(View.VISIBLE, list.findViewById(R.id.operationLayout).getVisibility());
        click(list.findViewById(R.id.operationLayout), "删除");
        waitUntil(() -> list(list).getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.operationLayout).getVisibility());
        // With the first banner deleted, "夏日饮品" is now first in the store.
        assertEquals("夏日饮品", backend().banners(1, 3).get(0).title);
    }

    @Test
    public void aCarouselImageNeedsItsTextsAndPictureAndATypeHoldsFive() throws IOException {
        LunBoTuManageActivity list = carousel();
        row(list, 0).performLongClick();
        click(list.findViewById(R.id.operationLayout), "编辑");
        NewAndEditLunBoTuActivity editor = next(list, NewAndEditLunBoTuActivity.class);
        ActivityNewAndEditLunboTuBinding e = binding(editor.findViewById(R.id.etTitle));
        waitUntil(() -> "红富士苹果".contentEquals(e.tvSelectGoods.getText()));   // the linked goods, loaded
        assertEquals("新鲜水果", e.etTitle.getText().toString());
        e.etTitle.setText("");
        e.btnSave.performClick();
        assertEquals("请输入轮播图标题", ShadowToast.getTextOfLatestToast());
        e.etTitle.setText("新鲜水果");
        // A subtitle of one space is refused like an empty one.
        e.etSubTitle.setText(" ");
        e.btnSave.performClick();
        assertEquals("请输入轮播图副标题", ShadowToast.getTextOfLatestToast());
        e.etSubTitle.setText("产地直采");
        // Removing the picture leaves it as the only missing field, which the third refusal names.
        e.ivDelete.performClick();
        e.btnSave.performClick();
        assertEquals("请上传轮播图", ShadowToast.getTextOfLatestToast());
        // None of the three refusals closes the editor.
        assertFalse(editor.isFinishing());

        // Three new banners, each created with createIntent(..., 1, null) and given its own
        // picture, join the two that exist, making five.
        for (int i = 0; i < 3; i++) {
            NewAndEditLunBoTuActivity add = start(NewAndEditLunBoTuActivity.class,
                    NewAndEditLunBoTuActivity.createIntent(RuntimeEnvironment.getApplication(), 1, null));
            ActivityNewAndEditLunboTuBinding b = binding(add.findViewById(R.id.etTitle));
            b.etTitle.setText("图" + i);
            b.etSubTitle.setText("副标题");
            b.ivAddImage.performClick();
            idle();
            pickPicture(add);
            b.btnSave.performClick();
            waitUntil(add::isFinishing);
        }
        assertEquals(5, backend().banners(1, 3).size());
        NewAndEditLunBoTuActivity sixth = start(NewAndEditLunBoTuActivity.class,
                NewAndEditLunBoTuActivity.createIntent(RuntimeEnvironment.getApplication(), 1, null));
        ActivityNewAndEditLunboTuBinding b = binding(sixth.findViewById(R.id.etTitle));
        b.etTitle.setText("第六张");
        b.etSubTitle.setText("副标题");
        b.ivAddImage.performClick();
        idle();
        pickPicture(sixth);
        // The request count is taken before saving, so the wait detects that this save reached the
        // server.
        int served = server().requests().size();
        b.btnSave.performClick();
        waitUntil(() -> server().requests().size() > served);
        // Waits until the latest dialog is gone or hidden, which marks the reply as handled. The
        // editor staying open with five banners stored shows that the sixth was refused.
        waitUntil(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(sixth.isFinishing());
        assertEquals(5, backend().banners(1, 3).size());
    }

    // ---- mini-program code ----

    private static UpdateCodeActivity updateCode() {
        UpdateCodeActivity a = start(UpdateCodeActivity.class, UpdateCodeActivity.newIntent(RuntimeEnvironment.getApplication()));
        // Waits for the authorization details to be bound to the layout, so the status text and
        // buttons are checked only after the load.
        waitUntil(() -> ((ActivityUpdateCodeBinding) binding(a.findViewById(R.id.statusText))).getAuthorizationDetails() != null);
        return a;
    }

    private static ActivityUpdateCodeBinding code(UpdateCodeActivity a) {
        return binding(a.findViewById(R.id.statusText));
    }

    /** Taps a button of the page; the page ignores taps less than a second apart. */
    private static void tap(View button) {
        // Advancing the main looper clock by 1.1 s before each tap moves it past the one-second
        // window, so consecutive taps are not dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        button.performClick();
        idle();
    }

    private static void confirm() {
        click(dialog().getWindow().getDecorView(), "确认");
    }

    @Test
    public void codeIsUploadedAuditedAndReleased() {
        UpdateCodeActivity a = updateCode();
        ActivityUpdateCodeBinding c = code(a);
        // The store's applet starts out released, so btnWhite (upload) is enabled and btnBlue is
        // disabled.
        assertEquals("发布代码成功", c.statusText.getText().toString());
        find(c.getRoot(), "示例便利店小程序");
        find(c.getRoot(), "有新版本：1.2.0 新增优惠券领取和拼团分享");
        assertTrue(c.btnWhite.isEnabled());
        assertFalse(c.btnBlue.isEnabled());

        tap(c.btnWhite);
        // Uploading again over a released program asks for confirmation first.
        find(dialog().getWindow().getDecorView(), "您的小程序已发布，确定要重新上传小程序代码吗？");
        confirm();
        waitUntil(() -> "上传代码".contentEquals(c.statusText.getText()));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // A successful upload enables submitting for audit. Submitting then disables both buttons
        // while the audit is pending.
        assertTrue(c.btnBlue.isEnabled());
        tap(c.btnBlue);
        confirm();
        waitUntil(() -> "提交代码审核中".contentEquals(c.statusText.getText()));
        assertFalse(c.btnWhite.isEnabled());
        assertFalse(c.btnBlue.isEnabled());

        // WeChat passes the audit, but releasing it at once fails: the merchant releases by hand
        backend().finishAudit(1, true, false, null);
        // A new page is opened to read the status that finishAudit left in the store.
        UpdateCodeActivity later = updateCode();
        ActivityUpdateCodeBinding c2 = code(later);
        assertEquals("发布代码失败", c2.statusText.getText().toString());
        assertEquals(View.VISIBLE, c2.aUpdateCodeBtnFaBu.getVisibility());
        // The release button, shown after the failed release, releases the program on request.
        tap(c2.aUpdateCodeBtnFaBu);
        waitUntil(() -> "发布代码成功".contentEquals(c2.statusText.getText()));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The store's releasedVersion now matches the version announced earlier, 1.2.0.
        assertEquals("1.2.0", backend().applet(1).releasedVersion);
        find(c2.getRoot(), "当前已是最新版本");
    }

    @Test
    public void aTesterIsBoundByWeChatIdAndGetsTheExperienceCode() {
        UpdateCodeActivity a = updateCode();
        ActivityUpdateCodeBinding c = code(a);
        tap(c.aUpdateCodeBtnAddTiYan);
        Dialog bind = dialog();
        EditText id = bind.findViewById(R.id.dialog_bwa_editText);
        Button ok = bind.findViewById(R.id.dialog_bwa_btnOk);
        // The confirm button stays disabled while the text is empty or blank.
        assertFalse(ok.isEnabled());
        id.setText("   ");
        assertFalse(ok.isEnabled());
        // "9abc" passes the enable check but is refused on submit, so the format is checked apart
        // from emptiness.
        id.setText("9abc");
        assertTrue(ok.isEnabled());
        ok.performClick();
        waitForToast("微信号格式不正确");
        // Opened again. dialog() now returns this newer dialog.
        tap(c.aUpdateCodeBtnAddTiYan);
        ((EditText) dialog().findViewById(R.id.dialog_bwa_editText)).setText("wx_tester01");
        dialog().findViewById(R.id.dialog_bwa_btnOk).performClick();
        waitForToast("绑定成功");
        waitUntil(() -> !all(c.getRoot(), "wx_tester01").isEmpty());
        // Exactly one tester is bound in the store.
        assertEquals(1, backend().applet(1).testers.size());

        tap(c.aUpdateCodeBtnGetTiYanQrcode);
        // Waits for a showing dialog that holds dialog_aq_ImageView, the one that displays the
        // experience code.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_aq_ImageView) != null
                && ShadowDialog.getLatestDialog().isShowing());
        // The experience code is fetched with kind=trial, and v=1 marks the first fetch.
        waitUntil(() -> server().requests().contains("GET applet/code?shopId=1&kind=trial&v=1"));
    }

    @Test
    public void aShopWithoutAMiniProgramLeavesTheCodePage() {
        // The account is rebound to shop 2 before the page starts. The page finishes without ever
        // binding authorization details.
        server().store().accountByPhone(StandInBackend.PHONE).shopId = 2;   // a shop that authorized none
        UpdateCodeActivity a = start(UpdateCodeActivity.class, UpdateCodeActivity.newIntent(RuntimeEnvironment.getApplication()));
        waitUntil(a::isFinishing);
        assertNull(code(a).getAuthorizationDetails());
    }

    // ---- spoken order announcement ----

    @Test
    public void aNewOrderIsAnnouncedInChinese() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);   // the engine speaks Chinese
        // startCommand(0, 1) passes flags 0 and start id 1, and each start command leads to one
        // announcement.
        org.robolectric.android.controller.ServiceController<TTSService> service =
                Robolectric.buildService(TTSService.class).create().startCommand(0, 1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is invoked by hand. The announcement is spoken once it reports SUCCESS
        // and Chinese is available.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("您有新的订单.请注意查收", shadowOf(tts).getLastSpokenText());
        // QUEUE_ADD appends to the engine's queue instead of flushing it, so an announcement in
        // progress is not cut off.
        assertEquals(TextToSpeech.QUEUE_ADD, shadowOf(tts).getQueueMode());
        service.startCommand(0, 2);   // the next order is queued behind the first
        assertEquals(2, shadowOf(tts).getSpokenTextList().size());
        service.destroy();
        // Destroying the service shuts the engine down.
        assertTrue(shadowOf(tts).isShutdown());
    }

    @Test
    public void anUnsupportedLanguageIsReported() {
        // No language availability is added here, so Chinese counts as unsupported: a toast
        // appears and nothing is spoken.
        Robolectric.buildService(TTSService.class).create().startCommand(0, 1);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("TTS暂不支持该语言的朗读", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void codeThatPassedTheAuditIsReleasedByHand() {
        backend().applet(1).commitStatus = 4;   // audit passed, not yet released
        UpdateCodeActivity a = updateCode();
        ActivityUpdateCodeBinding c = code(a);
        // Status 4 shows its own status text and the release button.
        assertEquals("代码审核成功", c.statusText.getText().toString());
        assertEquals(View.VISIBLE, c.aUpdateCodeBtnFaBu.getVisibility());
        tap(c.aUpdateCodeBtnFaBu);
        waitUntil(() -> "发布代码成功".contentEquals(c.statusText.getText()));
    }

    @Test
    public void aSelectedTeaFeeIsReplacedByTheDigitTyped() {
        ActivityRepastSetingBinding b = repast();
        b.teaFeeSwitch.setChecked(true);
        b.teaFeeInput.setText("");
        b.teaFeeInput.append("99");
        b.teaFeeInput.getText().replace(0, 2, "5");   // the whole fee selected, then 5 typed
        // The filter judges the text that would result, "5" and not "995", so replacing the
        // selection with a value within 0 to 99 is allowed.
        assertEquals("5", b.teaFeeInput.getText().toString());
    }
}
