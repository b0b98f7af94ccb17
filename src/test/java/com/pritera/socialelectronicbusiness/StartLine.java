/*
 * Drives the app end to end under Robolectric from a plain main method. main runs the nested Walk
 * test through JUnitCore, prints each failure's trace and exits with 0 on success and 1 otherwise.
 * Walk starts the splash screen and follows each screen the app starts through next. It fills the
 * login form with StandInBackend's seeded phone and password, and prints every screen's visible
 * texts through show and print. All waiting goes through StandInBackend.waitUntil while the main
 * looper is advanced by hand, so work the app posts runs only when the walk idles it.
 */
package com.pritera.socialelectronicbusiness;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.pritera.socialelectronicbusiness.StandInBackend.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: the stand-in backend, then the app from its launcher under
 * Robolectric, doing the host's part (start what the app starts, type the seeded account) and
 * printing what each screen shows.
 */
public class StartLine {

    public static void main(String[] args) {
        // Walk carries its RobolectricTestRunner annotation, so JUnitCore alone sets up the
        // Android environment for it; the exit status is 0 only when every test passed.
        Result result = new JUnitCore().run(Walk.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Walk {
        @Test
        public void run() {
            System.out.println("stand-in backend at " + StandInBackend.server().baseUrl());
            Activity splash = show(Robolectric.buildActivity(com.pritera.socialelectronicbusiness.ui.SplashActivity.class).setup().get());
            Activity login = show(next(splash));
            StandInBackend.loginBinding(login).phoneEdt.setText(StandInBackend.PHONE);
            StandInBackend.loginBinding(login).passwordEdt.setText(StandInBackend.PASSWORD);
            StandInBackend.loginBinding(login).radioButton.setChecked(true);
            // Runs the main-looper work posted by the text and checkbox changes, so the form's
            // state has settled before the login button is clicked.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("> log in as " + StandInBackend.PHONE);
            StandInBackend.loginBinding(login).login.performClick();
            Activity main = next(login);
            // The main screen asks for the day's sales after it is built; waiting for that
            // request, then idling a further second, lets the response reach the views before show
            // prints them.
            waitUntil(() -> StandInBackend.server().requests().stream().anyMatch(r -> r.contains("getUserDaySellData")));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(main);
        }

        /**
         * Returns the activity the app asked to start. Each poll idles the main looper for half a
         * second until the application records a started intent. That intent is then consumed, and
         * its activity is built through create, start and resume with the intent attached.
         */
        private static Activity next(Activity from) {
            Application app = RuntimeEnvironment.getApplication();
            waitUntil(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return shadowOf(app).peekNextStartedActivity() != null;
            });
            Intent intent = shadowOf(app).getNextStartedActivity();
            try {
                // The class is resolved by name from the intent's component, so any activity the
                // app starts can be followed; a name not on the classpath ends the walk with an
                // IllegalStateException.
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }

        private static Activity show(Activity activity) {
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "  ");
            return activity;
        }

        /**
         * Prints the tree depth first. A view that is not VISIBLE is skipped together with all its
         * children. A TextView with text prints that text, and an empty one prints its hint in
         * brackets. The indent stays the same at every depth. EditText and Button are TextViews,
         * so typed values and button labels are printed too.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                CharSequence hint = ((TextView) view).getHint();
                if (text.length() > 0) {
                    System.out.println(indent + text);
                } else if (hint != null && hint.length() > 0) {
                    System.out.println(indent + "[" + hint + "]");
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent);
                }
            }
        }
    }
}
