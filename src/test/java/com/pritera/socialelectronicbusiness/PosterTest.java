/*
 * Drives the poster screens under Robolectric against the backend that StandInBackend resets and
 * logs into before each test, checking both what the screens show and what reaches the server
 * store, read through PosterApi. Each test starts a screen either from the poster home with the
 * merchant's phone or from an intent built the way the calling screen builds it. It then finds
 * views by their text or through their data bindings, clicks them, and polls with waitUntil while
 * loads finish. Each started activity is read back from the starter's shadow and built again, so
 * every hop between screens goes through a real Intent. Saved pictures are checked by reading
 * their PNG headers or by comparing their bytes with the server's images.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.pritera.poster.data.model.ListProductPosterForPage;
import com.pritera.poster.data.model.PosterDetails;
import com.pritera.poster.data.net.ApiClient;
import com.pritera.poster.databinding.ActivityMaterialDownloadBinding;
import com.pritera.poster.databinding.ActivityPosterFeedbackBinding;
import com.pritera.poster.databinding.ActivityPosterListBinding;
import com.pritera.poster.databinding.ActivitySpliceBinding;
import com.pritera.poster.databinding.FragmentPosterBannerBinding;
import com.pritera.poster.databinding.PosterDetailsBinding;
import com.pritera.poster.ui.MaterialDownloadActivity;
import com.pritera.poster.ui.PosterBannerFragment;
import com.pritera.poster.ui.PosterDayDayActivity;
import com.pritera.poster.ui.PosterDetailsActivity;
import com.pritera.poster.ui.PosterFeedbackActivity;
import com.pritera.poster.ui.PosterListActivity;
import com.pritera.poster.ui.PosterShareActivity;
import com.pritera.poster.ui.PosterSpliceActivity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import stub.server.PosterApi;

import static com.pritera.socialelectronicbusiness.StandInBackend.PHONE;
import static com.pritera.socialelectronicbusiness.StandInBackend.server;
import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The poster module against the stand-in backend: the template lists and the template editor,
 * splicing pictures, template feedback, saving material pictures and sharing a poster to WeChat.
 * The module is entered where the app enters it: SystemMessageActivity starts PosterDayDayActivity with
 * the merchant's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class PosterTest {
    /**
     * The two storage permissions that grantStorage grants; savingWithStorageRefusedSavesNothing
     * hands the same array back as refused, with one grant result for each entry in this order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Before
    public void setUp() {
        // Resetting before logging in gives every test the same server data and an empty request
        // log, so checks such as feedbacks().isEmpty() hold.
        StandInBackend.reset();
        StandInBackend.logIn();
    }

    /**
     * Reads the server store's poster data, to check what a screen sent and to fetch the image
     * bytes the server serves.
     */
    private static PosterApi poster() {
        return PosterApi.of(server().store());
    }

    /**
     * The grant is made on the application shadow, so permission checks from any activity pass;
     * tests that skip it see a permission request instead.
     */
    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    // ---- helpers ----

    private static View find(View root, Predicate<View> p) {
        // Depth-first, pre-order search: a view is tested before its children, and children are
        // tried in order, so the first match nearest the start of the tree wins; null when nothing
        // matches.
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
        // contentEquals compares against the CharSequence itself, so spanned or editable text
        // matches as well as a String; the assert makes a missing label fail with its text instead
        // of a later NullPointerException.
        View v = find(root, x -> x instanceof TextView && text.contentEquals(((TextView) x).getText()));
        assertNotNull("no view with text " + text, v);
        return v;
    }

    private static <T extends ViewDataBinding> T binding(Activity a) {
        // The layout a screen inflates through data binding is the only child of the content
        // frame, so that child carries the binding; T is inferred at the call site without a
        // check, so asking for the wrong binding type fails with a ClassCastException on
        // assignment.
        return DataBindingUtil.getBinding(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }

    private static void idle() {
        // Runs every task queued on the main looper, such as posted click handling or layout
        // passes, before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, started as the system would. */
    private static <A extends Activity> A next(Activity from, Class<A> screen) {
        // getNextStartedActivity removes the intent from the shadow's queue, so reading the same
        // start a second time fails with "nothing started".
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // setup() takes the screen through create, start, resume and visible, so its views are
        // laid out and its first loads are under way when it is returned.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** The poster home, started as SystemMessageActivity starts it. */
    private static PosterDayDayActivity posterHome() {
        // The phone goes under the "phone" extra and is the same PHONE that logIn used.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterDayDayActivity.class).putExtra("phone", PHONE);
        return Robolectric.buildActivity(PosterDayDayActivity.class, intent).setup().get();
    }

    /** Taps the home tile or share button with this label (the label's parent). */
    private static void tile(Activity home, String label) {
        ((View) withText(home.getWindow().getDecorView(), label).getParent()).performClick();
        // Idling after the click lets posted work, such as starting the next screen, run before
        // next() reads it.
        idle();
    }

    private static int rows(RecyclerView list) {
        // A list with no adapter yet counts as zero rows, so waitUntil can poll before the screen
        // has set its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A picture on the device's storage, as the gallery would hand it over. */
    private static LocalMedia picture(String name, byte[] png) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // mkdirs is needed because the folder may not exist yet; Files.write then creates the file
        // or overwrites it, so reusing a name replaces its bytes.
        dir.mkdirs();
        File f = new File(dir, name);
        Files.write(f.toPath(), png);
        return new LocalMedia(f.getAbsolutePath());
    }

    /** Width and height of a PNG file, from its header. */
    private static int[] pngSize(String path) throws IOException {
        try (DataInputStream in = new DataInputStream(new FileInputStream(path))) {
            // A PNG opens with an 8-byte signature, then the IHDR chunk's 4-byte length and 4-byte
            // type, so bytes 16 to 23 hold width and height as big-endian ints, which is how
            // readInt reads them. Example: a 720 by 1280 picture gives {720, 1280}.
            in.skipBytes(16);
            return new int[]{in.readInt(), in.readInt()};
        }
    }

    /** WeChat on the phone: the package the SDK hands requests to, signed with the certificate the SDK checks. */
    private static void installWeChat() throws Exception {
        // Reading the signature string from the SDK's own class by reflection makes the installed
        // package match what the SDK compares, without copying the value here.
        Field cert = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        cert.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) cert.get(null))};
        // Installing through the package manager shadow makes the SDK find the package when it
        // checks before sending.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The request the SDK handed to WeChat's entry screen, read back as WeChat reads it. */
    private static SendMessageToWX.Req sentToWeChat(Activity from) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        // A share that started nothing leaves sent null, and this line throws.
        assertEquals("com.tencent.mm.plugin.base.stub.WXEntryActivity", sent.getComponent().getClassName());
        // Rebuilding the request from the intent's extras reads the bundle as it travelled, so
        // scene and message are checked as sent, not as built.
        return new SendMessageToWX.Req(sent.getExtras());
    }

    /** The template editor on a template, opened as the template lists open it. */
    private static PosterDetailsActivity editor(String templateId) {
        // blockingFirst waits for the first emission, so the details are loaded before the intent
        // is built; the 2 is passed the way the template lists pass it.
        PosterDetails details = ApiClient.getService().posterTplDetail(templateId).blockingFirst().result;
        Intent intent = PosterDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), details, 2);
        return Robolectric.buildActivity(PosterDetailsActivity.class, intent).setup().get();
    }

    // ---- template lists and editor ----

    @Test
    public void templatesOfACategoryArePagedAndOneOpensInTheEditor() {
        PosterDayDayActivity home = posterHome();
        tile(home, "海报模板");
        PosterListActivity list = next(home, PosterListActivity.class);
        ActivityPosterListBinding b = binding(list);
        // Three categories must arrive before the first page fragment is read.
        waitUntil(() -> rows(b.categoryRecycler) == 3);

        // Fragment 0 is the first category's page, which the request check below ties to
        // categoryId=11.
        PosterBannerFragment page = (PosterBannerFragment) list.getSupportFragmentManager().getFragments().get(0);
        FragmentPosterBannerBinding pb = DataBindingUtil.getBinding(page.getView());
        // 节日海报 holds 11 published templates (and one unpublished): a first page of 10
        waitUntil(() -> rows(pb.recyclerView) == 10);
        // The request log is the failure message, so a wrong query shows what was actually sent.
        assertTrue(server().requests().toString(), server().requests().stream()
                .anyMatch(r -> r.contains("listPosterTplForPage") && r.contains("categoryId=11") && r.contains("currentPage=1")));
        // scrolling to the end asks for the next page
        pb.recyclerView.scrollBy(0, 10000);
        // Scrolling far past the end reaches the last row and loads page 2: 11 published templates
        // less 10 on page 1 leaves one more row.
        waitUntil(() -> rows(pb.recyclerView) == 11);

        // Read before the click, so the check below is a difference and does not depend on uses
        // already in the data.
        int uses = poster().useCount("tpl001");
        pb.recyclerView.scrollToPosition(0);
        idle();
        // The scroll back and the idle lay out position 0 again, since
        // findViewHolderForAdapterPosition returns null for rows that are off screen.
        pb.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        PosterDetailsActivity editor = next(list, PosterDetailsActivity.class);
        PosterDetailsBinding db = binding(editor);
        waitUntil(() -> db.textLayer.getChildCount() == 2);
        withText(db.textLayer, "春节海报");
        // Polled because the server records the use only when the editor's request arrives.
        waitUntil(() -> poster().useCount("tpl001") == uses + 1);
    }

    @Test
    public void editedTextGoesIntoTheSharedPosterImage() throws Exception {
        // Granted first because the share button writes the poster picture to storage.
        grantStorage();
        PosterDetailsActivity editor = editor("tpl002");
        PosterDetailsBinding b = binding(editor);
        waitUntil(() -> b.textLayer.getChildCount() == 2);
        TextView title = (TextView) withText(b.textLayer, "元宵海报");

        title.performClick();
        EditText edit = (EditText) find(b.posterLayout, v -> v instanceof EditText);
        edit.setText("元宵节全场八折");
        // The title follows the EditText as text is typed; pressing 完成 then removes the EditText
        // from the poster layout.
        assertEquals("元宵节全场八折", title.getText().toString());
        withText(b.posterLayout, "完成").performClick();
        assertTrue(find(b.posterLayout, v -> v instanceof EditText) == null);

        b.shareButton.performClick();
        // Read straight from the shadow rather than through next(), because the share screen is
        // built later, after WeChat is installed.
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(PosterShareActivity.class.getName(), share.getComponent().getClassName());
        String path = share.getStringExtra("EXTRA_KEY_OBJECT");
        // the poster is the container's width wide and keeps the template's 750:1334
        int width = b.posterContainer.getWidth();
        // Example: a 720-pixel container gives 720 * 1334 / 750 = 1280.64, and adding 0.5 before
        // truncating rounds it to 1281, so the file is 720 by 1281.
        assertArrayEquals(new int[]{width, (int) (width * 1334.0 / 750 + 0.5)}, pngSize(path));
        assertEquals(b.posterLayout.getWidth(), width);

        // Installed before the share screen is built, so the SDK finds WeChat when that screen
        // runs its checks.
        installWeChat();
        PosterShareActivity shareScreen = Robolectric.buildActivity(PosterShareActivity.class, share).setup().get();
        tile(shareScreen, "微信好友");
        SendMessageToWX.Req req = sentToWeChat(shareScreen);
        // The first tile sends to the session scene with the saved file's path as the image; the
        // second sends to the timeline scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(path, ((WXImageObject) req.message.mediaObject).imagePath);
        tile(shareScreen, "朋友圈");
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sentToWeChat(shareScreen).scene);
    }

    // ---- splice ----

    @Test
    public void twoPicturesAreSplicedOneUnderTheOther() throws Exception {
        grantStorage();
        PosterDayDayActivity home = posterHome();
        tile(home, "拼图");
        Intent pick = shadowOf(home).getNextStartedActivity();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(picture("a.png", poster().image("product_1_1")));
        picked.add(picture("b.png", poster().image("photo_tpl001")));
        // The picker's result is handed back with receiveResult, under PictureConfig's selection
        // extra, as the picker library returns it.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        PosterSpliceActivity splice = next(home, PosterSpliceActivity.class);
        ActivitySpliceBinding b = binding(splice);

        b.tabBar.borderTab.performClick();
        assertEquals("垂直", b.bottomBar.tabLabel.getText().toString());
        View strip = b.borderView.getNeedShotView();
        // Polled because the shot view fills in only after the pictures load.
        waitUntil(() -> ((ViewGroup) b.borderView.getNeedShotView()).getChildCount() == 3);

        withText(b.tabBar.getRoot(), "完成").performClick();
        waitUntil(() -> shadowOf(splice).peekNextStartedActivity() != null);
        Intent share = shadowOf(splice).getNextStartedActivity();
        assertEquals(PosterShareActivity.class.getName(), share.getComponent().getClassName());
        // both square pictures take the strip's width: the strip is twice as high as it is wide
        int width = b.borderView.getWidth();
        // Example: a 600-wide strip with two square pictures stacked gives a 600 by 1200 PNG.
        assertArrayEquals(new int[]{width, 2 * width}, pngSize(share.getStringExtra("EXTRA_KEY_OBJECT")));
    }

    // ---- feedback ----

    @Test
    public void feedbackIsSentWithAnUploadedPicture() throws Exception {
        PosterDayDayActivity home = posterHome();
        tile(home, "模板反馈");
        PosterFeedbackActivity feedback = next(home, PosterFeedbackActivity.class);
        ActivityPosterFeedbackBinding b = binding(feedback);
        // The picture list starts with a single cell, the add cell.
        waitUntil(() -> rows(b.recyclerView) == 1);

        byte[] png = poster().image("photo_tpl002");
        b.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.pritera.poster.R.id.pictureImage).performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        // The picked picture comes back as a plain file path under "path", not as LocalMedia.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("path", picture("c.png", png).getPath()));
        // the picture takes the add cell, and a new add cell follows
        waitUntil(() -> rows(b.recyclerView) == 2);

        b.contentEdit.setText("想要一个周年庆模板");
        b.submitButton.performClick();
        // Waiting for the screen to finish gives the upload and the feedback request time to
        // complete before the store is read.
        waitUntil(() -> feedback.isFinishing());
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        List<PosterApi.Feedback> sent = poster().feedbacks();
        assertEquals(1, sent.size());
        assertEquals("想要一个周年庆模板", sent.get(0).content);
        assertEquals(PHONE, sent.get(0).userPhone);
        assertEquals(1, sent.get(0).imageUrl.size());
        // The upload is looked up by the URL the feedback carries, so this proves the picture's
        // bytes reached the server unchanged.
        assertArrayEquals(png, poster().uploaded(sent.get(0).imageUrl.get(0)));
    }

    // ---- material download ----

    private static MaterialDownloadActivity material() {
        // Asks for page 1 of category 31 with 10 per page and passes the first product under
        // EXTRA_KEY_OBJECT, as the list screen would.
        ListProductPosterForPage product = ApiClient.getService().listProductPosterForPage(31, 1, 10).blockingFirst().result.data.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialDownloadActivity.class).putExtra("EXTRA_KEY_OBJECT", product);
        return Robolectric.buildActivity(MaterialDownloadActivity.class, intent).setup().get();
    }

    @Test
    public void theMaterialPictureShownIsSavedToThePictures() throws Exception {
        grantStorage();
        MaterialDownloadActivity screen = material();
        ActivityMaterialDownloadBinding b = binding(screen);
        // The index counts from 1 over the product's three pictures.
        assertEquals("1/3", b.pageIndexText.getText().toString());
        b.nextButton.performClick();
        idle();
        assertEquals("2/3", b.pageIndexText.getText().toString());
        assertEquals("红烧牛肉面 2", b.imageNameText.getText().toString());

        withText(b.getRoot(), "保存到相册").performClick();
        waitUntil(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster").listFiles();
        assertEquals(1, saved.length);
        // Only one file may be saved, and its bytes must equal the second image, the one shown
        // after pressing next.
        assertArrayEquals(poster().image("product_1_2"), Files.readAllBytes(saved[0].toPath()));
    }

    // ---- checks ----

    @Test
    public void feedbackWithoutTextIsNotSent() {
        PosterDayDayActivity home = posterHome();
        tile(home, "模板反馈");
        PosterFeedbackActivity feedback = next(home, PosterFeedbackActivity.class);
        ActivityPosterFeedbackBinding b = binding(feedback);
        // Text made only of spaces is rejected like empty text, so nothing reaches the server.
        b.contentEdit.setText("   ");
        b.submitButton.performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
        assertTrue(poster().feedbacks().isEmpty());
    }

    @Test
    public void savingWithStorageRefusedSavesNothing() {
        MaterialDownloadActivity screen = material();
        ActivityMaterialDownloadBinding b = binding(screen);
        withText(b.getRoot(), "保存到相册").performClick();
        // Without grantStorage, saving asks for storage with request code 4; the refusal is then
        // handed to the activity directly, as the system would deliver it.
        assertEquals(4, shadowOf(screen).getLastRequestedPermission().requestCode);
        screen.onRequestPermissionsResult(4, STORAGE, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("您拒绝了「存储」所需要的相关权限!", ShadowToast.getTextOfLatestToast());
        // Refusing storage leaves the poster folder uncreated.
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster").exists());
    }

    @Test
    public void theShareScreenWithoutAFileCloses() {
        // An empty path makes the share screen show its toast and finish during setup.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PosterShareActivity.class).putExtra("EXTRA_KEY_OBJECT", "");
        PosterShareActivity share = Robolectric.buildActivity(PosterShareActivity.class, intent).setup().get();
        assertEquals("地址为空", ShadowToast.getTextOfLatestToast());
        assertTrue(share.isFinishing());
    }

    @Test
    public void savingAProductWithoutPicturesDoesNotCrash() {
        grantStorage();
        ListProductPosterForPage product = ApiClient.getService().listProductPosterForPage(31, 1, 10).blockingFirst().result.data.get(0);
        // The image list is emptied before the intent is built, so the screen opens with no
        // pictures; saving must neither throw nor create the folder.
        product.productImageList = new ArrayList<>();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MaterialDownloadActivity.class).putExtra("EXTRA_KEY_OBJECT", product);
        MaterialDownloadActivity screen = Robolectric.buildActivity(MaterialDownloadActivity.class, intent).setup().get();
        withText(binding(screen).getRoot(), "保存到相册").performClick();
        idle();
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "poster").exists());
    }

    @Test
    public void aTextWithoutAColourIsStillShownInTheEditor() {
        PosterDetails details = ApiClient.getService().posterTplDetail("tpl002").blockingFirst().result;
        // An empty colour value must not keep the editor from showing both texts.
        details.posterTplText.get(0).fontColour.value = "";
        Intent intent = PosterDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), details, 2);
        PosterDetailsBinding b = binding(Robolectric.buildActivity(PosterDetailsActivity.class, intent).setup().get());
        waitUntil(() -> b.textLayer.getChildCount() == 2);
    }
}
