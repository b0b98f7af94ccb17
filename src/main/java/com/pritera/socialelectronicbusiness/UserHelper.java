/*
 * Keeps the logged-in User as one process-wide instance, cached in memory and mirrored as JSON in
 * a file under the app's files directory. save writes the file first, and only then updates the
 * cache and registers a push alias. get fills the cache lazily from that file. logout reads the
 * current user, clears the cache and the file, then unregisters the alias. Push registration
 * retries on result code 6002 through a main-thread Handler for as long as the same user object
 * stays cached.
 */
package com.pritera.socialelectronicbusiness;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.pritera.socialelectronicbusiness.model.User;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.utils.MD5;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class UserHelper {
    private static UserHelper instance;
    /**
     * In-memory copy of the saved user: null until save succeeds or get reads the file, and set
     * back to null by delete.
     */
    private User user;
    private final String filePath;

    /**
     * The path is fixed, so each save overwrites the one loginUser.dat file.
     */
    private UserHelper() {
        File dir = App.getContext().getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        filePath = dir + "/loginUser.dat";
    }

    /**
     * The first call runs the constructor, which reads App.getContext(), so it must come after the
     * application context is available.
     */
    public static UserHelper getInstance() {
        if (instance == null) {
            synchronized (UserHelper.class) {
                if (instance == null) {
                    instance = new UserHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns false for null input, or when serialising or writing throws. On failure the cached
     * user is left unchanged and no push registration happens, because the cache is assigned only
     * after the write succeeds.
     */
    public boolean save(User user) {
        boolean succ = false;
        if (user != null) {
            try {
                File file = new File(filePath);
                String json = HttpModule.GSON.toJson(user);
                FileUtils.writeStringToFile(file, json);
                this.user = user;
            } catch (Exception e) {
                Log.e("UserHelper", "save", e);
                return false;
            }
            registerJPush(user);
            succ = true;
        }
        return succ;
    }

    /**
     * Reads the file only while nothing is cached. If the file is absent, or reading or parsing
     * throws, it logs and returns null, and the next call tries the file again.
     */
    public User get() {
        if (user == null) {
            File file;
            try {
                file = new File(filePath);
                if (file.exists()) {
                    String json = FileUtils.readFileToString(file);
                    user = HttpModule.GSON.fromJson(json, User.class);
                }
            } catch (Exception e) {
                Log.e("UserHelper", "get", e);
            }
        }
        return user;
    }

    /**
     * The cache is cleared before the file is touched, so if forceDelete throws, the file survives
     * and the next get reloads that user. Returns true when the file was absent or was removed.
     */
    private boolean delete() {
        user = null;
        boolean succ = false;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                FileUtils.forceDelete(file);
            }
            succ = true;
        } catch (Exception e) {
            Log.e("UserHelper", "delete", e);
        }
        return succ;
    }

    public void logout() {
        // delete() clears the cached user, so keep it for unregistering
        User current = get();
        delete();
        // unRegisterJPush ignores null, so logging out with no saved user only clears the cache
        // and the file.
        unRegisterJPush(current);
    }

    /**
     * Sets the push alias to the MD5 of the user id, with no tags. The Handler is bound to the
     * main looper, so a delayed retry runs on the main thread whatever thread delivered the
     * callback.
     */
    private void registerJPush(final User user) {
        if (user != null) {
            Handler handler = new Handler(Looper.getMainLooper());
            TagAliasCallback callback = new TagAliasCallback() {
                @Override
                public void gotResult(int code, String s, Set<String> set) {
                    String logs;
                    switch (code) {
                        case 0:
                            logs = "Set JPush tag and alias success";
                            Log.i("UserHelper", logs);
                            break;
                        // Code 6002 schedules another registration 10000 ms later, unless the user
                        // has logged out meanwhile. Each further 6002 schedules one more.
                        case 6002:
                            logs = "Failed to set JPush alias and tags due to timeout. Try again after 60s.";
                            Log.i("UserHelper", logs);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // This is a reference comparison, so the retry also stops if a
                                    // different User object has since been saved, even one with
                                    // the same id.
                                    if (UserHelper.this.user == user) {
                                        registerJPush(user);
                                    }
                                }
                            }, 10000);
                            break;
                        default:
                            logs = "JPush Failed with errorCode = " + code;
                            Log.e("UserHelper", logs);
                            break;
                    }

                }
            };
            //userId加密
            String userId = MD5.encode(user.userId + "");
            Set<String> tags = null;
            JPushInterface.setAliasAndTags(App.getContext(), userId, tags, callback);
        }
    }

    /**
     * Clears local notifications, then sets the alias to an empty string and the tags to an empty
     * set. Unlike registration, a 6002 result here is only logged and not retried.
     */
    private void unRegisterJPush(final User user) {
        if (user != null) {
            JPushInterface.clearLocalNotifications(App.getContext());
            TagAliasCallback callback = new TagAliasCallback() {
                @Override
                public void gotResult(int code, String s, Set<String> set) {
                    String logs;
                    switch (code) {
                        case 0:
                            logs = "Log out Set JPush tag and alias success";
                            Log.i("UserHelper", logs);
                            break;
                        case 6002:
                            logs = "Log out and Failed to  set JPush alias and tags due to timeout. Try again after 60s.";
                            Log.i("UserHelper", logs);
                            break;
                        default:
                            logs = "Log out and JPush Failed with errorCode = " + code;
                            Log.e("UserHelper", logs);
                            break;
                    }
                }
            };
            Set<String> tags = new HashSet<>();
            JPushInterface.setAliasAndTags(App.getContext(), "", tags, callback);
        }
    }

}
