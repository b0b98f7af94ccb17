/*
 * Receives push-service broadcasts and branches on the intent action. Registration and connection
 * changes are only logged, and for a received notification the id, title, alert and extra are
 * logged. Custom messages go to processCustomMessage. An opened notification is routed by the
 * "type" field of its JSON extra.
 */
package com.pritera.socialelectronicbusiness;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pritera.socialelectronicbusiness.ui.MainActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

// 自定义接收器

public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag="8";
        Bundle bundle = intent.getExtras();
        // printBundle runs before the action is checked, so it runs for every broadcast, including
        // unhandled ones.
        Log.d(tag, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(tag, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(tag, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(tag, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(tag, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
            receivingNotification(context,bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.e(tag, "[MyReceiver] 用户点击打开了通知");
            if (bundle!=null&&context!=null){
                //打开自定义的Activity
                openNotification(context,bundle);
                bundle.getString("cn.jpush.android.EXTRA");
            }

        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(tag, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // This defaults to false when the extra is absent, so a missing flag is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(tag, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
            Log.d(tag, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }

    }

    /**
     * Reads the title, alert text and raw extra JSON of a delivered notification for logging only;
     * nothing is shown or stored.
     */
    private void receivingNotification(Context context, Bundle bundle){
        String tag="8";
        String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
        Log.e(tag, " title : " + title);
        String message = bundle.getString("cn.jpush.android.ALERT");
        Log.e(tag, "message : " + message);
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        Log.e(tag, "extras : " + extras);
    }

    private void openNotification(Context context, Bundle bundle){
        String tag="8";
        String extras = bundle.getString("cn.jpush.android.EXTRA");
        String type = "";
        try {
            JSONObject extrasJson = new JSONObject(extras);
            // optString returns "" when the key is absent, so for extras {"foo":1} type is "" and
            // no case below matches.
            type = extrasJson.optString("type");

            Log.e(tag,"extrasJson="+extrasJson+",type="+type);
        } catch (Exception e) {
            Log.e(tag,"Unexpected: extras is not a valid json", e);
            return;
        }
        //自定义处理各种跳转方式(根据type)——根据type,去跳转应用内不同的页面
        switch (type){
            case "2001":
                Log.e(tag, "跳转到主界面");
                context.startActivity(MainActivity.newIntent(context,type));
                break;
            case "1001":

                break;
            case "1002":

                break;
            case "1003":

                break;
            case "1004":

                break;
        }
    }

    // 打印所有的 intent extra 数据

    private static String printBundle(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification id is an int and the connection flag is a boolean, so they are read
            // with getInt/getBoolean; getString would return null for them.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            }else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")){
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or absent EXTRA adds nothing, and the loop moves to the next key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i("8", "This message has no Extra data");
                    continue;
                }
                try {
                    // Expands the EXTRA JSON into one line per field, so {"type":"2001"} gives
                    // "key:cn.jpush.android.EXTRA, value: [type - 2001]". On a parse error only
                    // the error is logged and no lines are added.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e("8", "Get message extra JSON error!");
                }

            } else {
                // Every remaining key is read as a string, so a value of another type appears as
                // null.
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {

    }

}
