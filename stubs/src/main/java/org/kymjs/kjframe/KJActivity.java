// Stand-in for the KJFrameForAndroid library (org.kymjs.kjframe, not served by any registry): the
// activity base the chat screen is built on.
package org.kymjs.kjframe;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * An activity that asks its subclass for its layout (setLayout, which calls setContentView) and
 * then to fill it (initData), both in onCreate. {@link #activity} is the activity itself, for code
 * that needs an Activity where "this" is some listener.
 */
public abstract class KJActivity extends FragmentActivity {

    public Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setLayout();
        initData();
    }

    /**
     * Sets the content view.
     */
    public abstract void setLayout();

    /**
     * Fills the views once the layout is set.
     */
    public void initData() {
    }
}
