// Stand-in for the JPush Android SDK (not served by any registry; the real one needs native code
// and the JPush servers). The alias and tags are kept in SharedPreferences, and local
// notifications are cleared through the NotificationManager.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_TAGS = "tags";

    /**
     * Stores alias (when not null) and tags (when not null; an empty set clears them), then calls
     * back on the main thread with code 0 and the values now stored.
     */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags,
                                       final TagAliasCallback callback) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        if (alias != null) {
            editor.putString(KEY_ALIAS, alias);
        }
        if (tags != null) {
            editor.putStringSet(KEY_TAGS, new HashSet<>(tags));
        }
        editor.apply();
        final String storedAlias = alias != null ? alias : prefs.getString(KEY_ALIAS, null);
        final Set<String> storedTags = tags != null ? new LinkedHashSet<>(tags)
                : new LinkedHashSet<>(prefs.getStringSet(KEY_TAGS, new HashSet<String>()));
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, storedAlias, storedTags);
                }
            });
        }
    }

    /** Removes every notification this app is showing. */
    public static void clearLocalNotifications(Context context) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
