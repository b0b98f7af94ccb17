/*
 * Builds a horizontal settings row in code: a TextView title that takes the remaining width, then
 * a SwitchCompat at its natural size. The switch's own change listener forwards each new state to
 * the single OnCheckedChangeListener stored here, if one is set; setChecked and isCheck only write
 * and read the switch. A listener set after a change does not hear that earlier change.
 */
package com.pritera.socialelectronicbusiness.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Settings row: a title on the left (taken from android:text) and a switch on the right. The
 * listener hears every change of the switch, whether the user flipped it or setChecked did.
 */
public class ItemSwitchLayout extends LinearLayout {

    /**
     * Only android:text is read from the XML attributes, so it sits at index 0.
     */
    private static final int[] ATTRS = {android.R.attr.text};

    private TextView mTitle;
    private SwitchCompat mSwitch;
    private OnCheckedChangeListener mListener;

    public ItemSwitchLayout(Context context) {
        this(context, null);
    }

    public ItemSwitchLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 15dp in pixels, e.g. 30 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        // Default padding applies only when neither side padding is set: 15dp at the sides and
        // half of that at the top and bottom (at density 2, 30 px and 15 px).
        if (getPaddingLeft() == 0 && getPaddingRight() == 0) {
            setPadding(padding, padding / 2, padding, padding / 2);
        }

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#333333"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        TypedArray ta = context.obtainStyledAttributes(attrs, ATTRS);
        // Without android:text this is null, which leaves the title empty.
        mTitle.setText(ta.getText(0));
        ta.recycle();
        // Width 0 with weight 1 gives the title all the space the switch leaves.
        addView(mTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mSwitch = new SwitchCompat(context);
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // mListener is read at change time, so it can be set or replaced after
                // construction.
                if (mListener != null) {
                    mListener.onCheckedChanged(isChecked);
                }
            }
        });
        addView(mSwitch, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fires the listener only when the state actually changes.
     */
    public void setChecked(boolean checked) {
        mSwitch.setChecked(checked);
    }

    public boolean isCheck() {
        return mSwitch.isChecked();
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.mListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean isCheck);
    }
}
