package com.pritera.socialelectronicbusiness;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.view.ViewGroup;

import com.pritera.socialelectronicbusiness.data.local.UserHelper;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.databinding.ContentLoginBinding;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stub.server.StoreServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the stand-in backend once and points the app's store and update base URLs at it, as the
 * README's start command does; waits on the main looper for answers from it.
 */
public final class StandInBackend {
    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";
    private static StoreServer server;

    private StandInBackend() {
    }

    public static synchronized StoreServer server() {
        if (server == null) {
            // Retrofit hands Call callbacks to the main thread only on Android's VM; the host says it is one.
            System.setProperty("java.vm.name", "Dalvik");
            try {
                server = StoreServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("store.baseUrl", server.baseUrl());
            System.setProperty("update.baseUrl", server.updateBaseUrl());
            System.setProperty("web.baseUrl", server.baseUrl());
        }
        return server;
    }

    /** Back to the seed data, with no sessions. */
    public static void reset() {
        server().reset();
    }

    /** Stores a user whose token the backend knows, as a finished login does. */
    public static User logIn() {
        User user = new User();
        user.token = server().issueToken(PHONE);
        user.userId = 1;
        UserHelper.getInstance().save(user);
        return user;
    }

    /** The login screen's binding, for typing into its fields. */
    public static ContentLoginBinding loginBinding(Activity activity) {
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** Lets a short, fixed time pass on the main looper, for answers already on their way to land. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lets time pass on the main looper until the condition holds; answers come from the backend's threads. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out; served " + server().requests() + ", last toast " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
