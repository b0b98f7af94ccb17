// Stand-in for the Meiqia customer-service SDK (com.meiqia:meiqiasdk, not served by any registry).
// There is no chat service behind it: the client info and the (always empty) message store are
// kept in memory, for MQConversationActivity to show.
package com.meiqia.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.meiqia.core.callback.OnClientInfoCallback;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class MQManager {

    private static MQManager instance;

    private final Map<String, String> clientInfo = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private MQManager() {
    }

    public static synchronized MQManager getInstance(Context context) {
        if (instance == null) {
            instance = new MQManager();
        }
        return instance;
    }

    /** Drops the locally stored conversation; nothing is stored by this stand-in. */
    public void deleteAllMessage() {
    }

    /** Stores info (later keys replace earlier values) and reports success on the main thread. */
    public void setClientInfo(Map<String, String> info, final OnClientInfoCallback callback) {
        synchronized (clientInfo) {
            if (info != null) {
                clientInfo.putAll(info);
            }
        }
        if (callback != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    /** A copy of the client info set so far. */
    public Map<String, String> getClientInfo() {
        synchronized (clientInfo) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(clientInfo));
        }
    }
}
