/*
 * Keeps the logged-in User in memory and as JSON in a file under the app's private files
 * directory, and ties the JPush alias to that user. save writes the file, then updates the cache,
 * then registers the alias. get serves the cache and falls back to reading the file. logout
 * captures the current user, clears cache and file, then resets JPush. The cached user field is
 * shared with the delayed JPush retry, which checks it before retrying.
 */
package com.pritera.socialelectronicbusiness.data.local;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.pritera.socialelectronicbusiness.App;
import com.pritera.socialelectronicbusiness.data.model.User;
import com.pritera.socialelectronicbusiness.data.net.apis.HttpModule;
import com.pritera.socialelectronicbusiness.utils.MD5;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;

public class UserHelper {
    private final String filePath;
    private static UserHelper instance;

    public static UserHelper getInstance() {
        if (null == instance) {
            synchronized (UserHelper.class) {
                if (null == instance) {
                    instance = new UserHelper();
                }
            }
        }
        return instance;
    }

    /**
     * App.getContext() must already be usable, because the file path is fixed here on the first
     * getInstance call.
     */
    private UserHelper() {
        File filesDir = App.getContext().getFilesDir();
        if (!filesDir.exists()) {
            filesDir.mkdirs();
        }
        filePath = filesDir + "/loginUser.dat";
    }

    private User user;


    public boolean save(User user) {
        boolean result = false;
        if (null != user) {
            try {
                File file = new File(filePath);
                String json = HttpModule.GSON.toJson(user);
                FileUtils.writeStringToFile(file, json);
                // The cache is set only after the write succeeds. A failed write returns false and
                // leaves the previous cached user and JPush unchanged; a null user returns false
                // without touching anything.
                this.user = user;
            } catch (Exception e) {
                Log.e("UserHelper", "save", e);
                return result;
            }
            registerJPush(user);
            result = true;
        }
        return result;
    }

    public User get() {
        // A missing file or unparsable JSON leaves user null, so the file is checked again on the
        // next call.
        if (null == user) {
            try {
                File file = new File(filePath);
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

    private boolean delete() {
        boolean result = false;
        // The cache is cleared before the file. True is returned both when the file was absent and
        // when it was deleted.
        user = null;
        try {
            File file = new File(filePath);
            if (file.exists()) {
                FileUtils.forceDelete(file);
            }
            result = true;
        } catch (Exception e) {
            Log.e("UserHelper", "delete", e);
        }
        return result;
    }

    public void logout() {
        // The user is read before delete clears it, so unRegisterJPush still receives it; delete's
        // result is ignored.
        User current = get();
        delete();
        unRegisterJPush(current);
    }

    private void registerJPush(final User user) {
        if (null == user) {
            return;
        }

        // A main-looper handler makes the retry run on the UI thread, whatever thread delivers the
        // callback.
        final Handler uiHandler = new Handler(Looper.getMainLooper());//创建主线程的Handler

        // The alias is the MD5 encoding of the user id as text; for example, userId 42 hashes the
        // string "42".
        String alias = MD5.encode(user.userId + "");
        JPushInterface.setAliasAndTags(App.getContext(), alias, null, new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                switch (code) {
                    case 0:
                        String logs = "Set JPush tag and alias success";
                        Log.i("UserHelper", logs);
                        break;
                    case 6002:
                        logs = "Failed to set JPush alias and tags due to timeout. Try again after 60s.";
                        Log.i("UserHelper", logs);
                        // A 6002 timeout is retried after 10 * 1000 ms, that is 10 seconds, with
                        // no cap on the number of attempts.
                        uiHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Reference check: the retry runs only while this exact User
                                // object is still cached, so a logout or a save of another user
                                // stops the loop.
                                if (UserHelper.this.user == user) {
                                    registerJPush(user);
                                }
                            }
                        }, 10 * 1000);
                        break;
                    default:
                        logs = "JPush Failed with errorCode = " + code;
                        Log.e("UserHelper", logs);
                }
            }
        });
    }

    private void unRegisterJPush(final User user) {
        if (null == user) {
            return;
        }

        // Clears pending local notifications, then resets the alias with an empty tag set. Unlike
        // registerJPush, a 6002 timeout here is only logged and never retried.
        JPushInterface.clearLocalNotifications(App.getContext());
        JPushInterface.setAliasAndTags(App.getContext(), "", new HashSet<String>(), new TagAliasCallback() {
            @Override
            public void gotResult(int code, String alias, Set<String> tags) {
                switch (code) {
                    case 0:
                        String logs = "Log out Set JPush tag and alias success";
                        Log.i("UserHelper", logs);
                        break;
                    case 6002:
                        logs = "Log out and Failed to  set JPush alias and tags due to timeout. Try again after 60s.";
                        Log.i("UserHelper", logs);
                        break;
                    default:
                        logs = "Log out and JPush Failed with errorCode = " + code;
                        Log.e("UserHelper", logs);
                }
            }
        });
    }
}
