/*
 * Checks, under Robolectric against StandInBackend, where the splash screen sends the user and how
 * the login form validates and stores a session. It also checks what the main screen shows and
 * when it offers an update. Each test begins from a reset backend with no stored user;
 * StandInBackend.logIn puts a session in place for tests that need one. UserHelper and SPUtil are
 * read back afterwards to see what the app kept. Screens are followed through recorded started
 * intents rather than by building them, and waitUntil polls while asynchronous requests complete.
 */
package com.pritera.socialelectronicbusiness;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.ui.MainActivity;
import com.pritera.socialelectronicbusiness.ui.SplashActivity;
import com.pritera.socialelectronicbusiness.ui.entrance.LoginActivity;
import com.pritera.socialelectronicbusiness.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** start-up, log in, the main screen's tabs and the update check, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class StartLineTest {

    @Before
    public void setUp() {
        // Both steps are needed: reset clears the backend's state and sessions, and logout clears
        // the user the app stored itself, which would otherwise send the splash straight to the
        // main screen.
        StandInBackend.reset();
        UserHelper.getInstance().logout();
    }

    /**
     * The splash finishes itself once it has chosen the next screen, so waiting for isFinishing
     * and then reading the intent it started gives that choice.
     */
    private Intent splashUntilItLeaves() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void splashWithoutStoredUserOpensLogin() {
        assertEquals(LoginActivity.class.getName(), splashUntilItLeaves().getComponent().getClassName());
    }

    @Test
    public void splashWithStoredUserOpensMainAndKeepsTheToken() {
        // logIn leaves a stored user behind, so the splash goes to the main screen; the checks
        // after it show the token is kept unchanged and the shop name is filled in.
        String token = StandInBackend.logIn().token;
        assertEquals(MainActivity.class.getName(), splashUntilItLeaves().getComponent().getClassName());
        assertEquals(token, UserHelper.getInstance().get().token);
        assertNotNull(UserHelper.getInstance().get().shopName);
    }

    @Test
    public void splashWithRejectedTokenOpensLogin() {
        StandInBackend.logIn();
        StandInBackend.reset();   // sessions dropped: the stored token is no longer known
        // No reference to the splash is kept here, so the started intent is read from the
        // application-wide queue instead; the last check shows a rejected token also clears the
        // stored user.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNull(UserHelper.getInstance().get());
    }

    /**
     * Builds a login screen and fills it without pressing login. The looper is idled after the
     * text is set, so those changes are handled before the agreement box is set.
     */
    private LoginActivity login(String phone, String password, boolean agreed) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        StandInBackend.loginBinding(activity).phoneEdt.setText(phone);
        StandInBackend.loginBinding(activity).passwordEdt.setText(password);
        shadowOf(Looper.getMainLooper()).idle();
        StandInBackend.loginBinding(activity).radioButton.setChecked(agreed);
        return activity;
    }

    @Test
    public void loginButtonIsOnlyOnWithPhoneAndPassword() {
        // The button starts disabled, stays disabled with only the phone, and turns on once both
        // fields hold text; each idle lets the form's posted checks run before the assertion.
        LoginActivity activity = login("", "", true);
        View button = StandInBackend.loginBinding(activity).login;
        assertFalse(button.isEnabled());
        StandInBackend.loginBinding(activity).phoneEdt.setText(StandInBackend.PHONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        StandInBackend.loginBinding(activity).passwordEdt.setText(StandInBackend.PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
    }

    @Test
    public void rightPasswordSavesUserAndOpensMain() {
        LoginActivity activity = login(StandInBackend.PHONE, StandInBackend.PASSWORD, true);
        StandInBackend.loginBinding(activity).login.performClick();
        Application app = RuntimeEnvironment.getApplication();
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(UserHelper.getInstance().get().token);
        // Besides the session, the phone number is kept in preferences under PHONE, read back
        // through SPUtil.
        assertEquals(StandInBackend.PHONE, SPUtil.getString(activity, "PHONE"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        // Any password other than the seeded one is refused: the test waits for the server's
        // message as a toast, then checks that no user was stored and no screen was started.
        LoginActivity activity = login(StandInBackend.PHONE, "654321", true);
        StandInBackend.loginBinding(activity).login.performClick();
        waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserHelper.getInstance().get());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void loginNeedsTheAgreementTicked() {
        // With the box unticked the toast is already there right after the click, without waiting,
        // and no user is stored.
        LoginActivity activity = login(StandInBackend.PHONE, StandInBackend.PASSWORD, false);
        StandInBackend.loginBinding(activity).login.performClick();
        assertEquals("请勾选用户服务协议", ShadowToast.getTextOfLatestToast());
        assertNull(UserHelper.getInstance().get());
    }

    private MainActivity main() {
        StandInBackend.logIn();
        // The permissions are granted before the screen is built, so its setup runs with them
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void mainShowsFourTabsWithTheDashboardSelected() {
        MainActivity activity = main();
        android.support.v4.view.ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The index is zero-based: item 2 is the third of the four pages.
        assertEquals(2, pager.getCurrentItem());
        for (int id : new int[]{R.id.tab0, R.id.tab1, R.id.tab2, R.id.tab3}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
    }

    @Test
    public void newerVersionOnTheUpdateServerIsOffered() {
        // Makes the update endpoint report the given version record; building the main screen then
        // triggers the check, and the dialog appears only once the response is handled, hence the
        // wait.
        StandInBackend.server().setVersion(2018030617L, "1.4.2", 0, 0L, "新版本");
        main();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void sameVersionOffersNothing() {
        main();
        // Waiting for the request alone is not enough: ten idles of 100 ms give the response a
        // second to be handled, so a null dialog means none was offered rather than none yet.
        waitUntil(() -> StandInBackend.server().requests().stream().anyMatch(r -> r.contains("seller_version.json")));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(ShadowDialog.getLatestDialog());
    }
}
