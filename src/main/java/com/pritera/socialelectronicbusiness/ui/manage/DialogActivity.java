/*
 * Shows the activity_dialog layout without a title bar; finish(View) lets the layout close the
 * activity from a click.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.pritera.socialelectronicbusiness.R;

public class DialogActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_dialog);
    }

    public void finish(View view) {
        finish();
    }
}
