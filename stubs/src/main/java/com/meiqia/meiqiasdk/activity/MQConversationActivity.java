// Stand-in for the Meiqia customer-service SDK's chat screen (com.meiqia:meiqiasdk, not served by
// any registry): a plain screen titled "在线客服" listing the client id it was started with and the
// client info given to MQManager.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meiqia.core.MQManager;

import java.util.Map;

public class MQConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("在线客服");
        StringBuilder text = new StringBuilder("在线客服");
        String clientId = getIntent().getStringExtra("clientId");
        if (clientId != null) {
            text.append("\n\nclientId: ").append(clientId);
        }
        for (Map.Entry<String, String> entry : MQManager.getInstance(this).getClientInfo().entrySet()) {
            text.append('\n').append(entry.getKey()).append(": ").append(entry.getValue());
        }
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        TextView textView = new TextView(this);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
