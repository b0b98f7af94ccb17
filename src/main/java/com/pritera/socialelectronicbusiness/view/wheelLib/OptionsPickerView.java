/*
 * The Builder only collects colours, text size and the outside-touch flag, and the private
 * constructor applies them once to three identical non-cyclic wheels. setPicker stores the three
 * lists; setSelectOptions, the two wheel listeners and onSubmit then read those stored lists
 * together with the wheels' current rows. The lower wheels are rebuilt through fillSecond and
 * fillThird, which do nothing while their level's list is null.
 */
package com.pritera.socialelectronicbusiness.view.wheelLib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Up to three linked wheels in a bottom dialog, e.g. province / city / area. The second wheel
 * shows options2Items.get(first index) and the third options3Items.get(first).get(second); when
 * an upper wheel moves, the wheels below it switch lists and go back to their first row. "确定"
 * hands the three indexes to the OnOptionsSelectListener (0 for a wheel that is not used).
 */
public class OptionsPickerView extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private int submitColor = Color.parseColor("#057dff");
        private int cancelColor = Color.parseColor("#057dff");
        private int dividerColor = Color.parseColor("#d5d5d5");
        private int textColorCenter = Color.parseColor("#2a2a2a");
        private int contentTextSize = 18;
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            this.textColorCenter = color;
            return this;
        }

        /**
         * @param size text size of the rows in sp
         */
        public Builder setContentTextSize(int size) {
            this.contentTextSize = size;
            return this;
        }

        /**
         * Whether a touch outside the dialog closes it.
         */
        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /**
         * Setter calls on this Builder after build do not reach the built picker, because the
         * constructor reads the fields only once.
         */
        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final OnOptionsSelectListener listener;
    private final WheelView wv1;
    private final WheelView wv2;
    private final WheelView wv3;
    private List<?> items1;
    private List<? extends List<?>> items2;
    private List<? extends List<? extends List<?>>> items3;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        setOutSideCancelable(builder.outSideCancelable);
        // The title bar goes into rootView before the wheel row is added.
        rootView.addView(createTitleBar(builder.cancelColor, builder.submitColor));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setPadding(0, dp(10), 0, dp(10));
        wv1 = createWheel(builder);
        wv2 = createWheel(builder);
        wv3 = createWheel(builder);
        // Width 0 with weight 1 splits the row evenly among the visible wheels; a GONE wheel takes
        // no share, so with two lists each wheel gets half the width.
        for (WheelView wheel : new WheelView[]{wv1, wv2, wv3}) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        rootView.addView(wheels);

        // The wheel calls this only after the user settles on a different row, so the lower wheels
        // restart at row 0 for the new first row.
        wv1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecond(index, 0);
                fillThird(index, 0, 0);
            }
        });
        // Only the third wheel depends on the second. The third wheel gets no listener because no
        // wheel sits below it.
        wv2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillThird(wv1.getCurrentItem(), index, 0);
            }
        });
    }

    /**
     * Non-cyclic, so setCurrentItem clamps out-of-range rows, which setSelectOptions relies on.
     */
    private WheelView createWheel(Builder builder) {
        WheelView wheel = new WheelView(context);
        wheel.setCyclic(false);
        wheel.setTextSize(builder.contentTextSize);
        wheel.setTextColorCenter(builder.textColorCenter);
        wheel.setDividerColor(builder.dividerColor);
        return wheel;
    }

    /**
     * Sets the lists; options2Items and options3Items may be null for fewer wheels.
     */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items,
                          List<? extends List<? extends List<?>>> options3Items) {
        this.items1 = options1Items;
        this.items2 = options2Items;
        this.items3 = options3Items;
        wv1.setAdapter(new ArrayWheelAdapter(options1Items));
        wv2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(options3Items == null ? View.GONE : View.VISIBLE);
        // setAdapter has already put the first wheel at row 0; this call builds the lower wheels
        // for that row.
        setSelectOptions(0, 0, 0);
    }

    /**
     * Moves the wheels to the given rows (each clamped to its list).
     */
    public void setSelectOptions(int option1, int option2, int option3) {
        wv1.setCurrentItem(option1);
        // Read back after clamping: option1 9 with five rows selects row 4, and row 4's sublists
        // then fill the lower wheels.
        int first = wv1.getCurrentItem();
        // setCurrentItem does not call the wheel listeners, so the lower wheels are filled here
        // directly.
        fillSecond(first, option2);
        fillThird(first, wv2.getCurrentItem(), option3);
    }

    private void fillSecond(int first, int selected) {
        if (items2 == null) {
            return;
        }
        // When items2 has no entry for first, the adapter gets null instead of an index error.
        wv2.setAdapter(new ArrayWheelAdapter(first < items2.size() ? items2.get(first) : null));
        wv2.setCurrentItem(selected);
    }

    private void fillThird(int first, int second, int selected) {
        if (items3 == null) {
            return;
        }
        List<?> list = null;
        // Both indexes are range-checked before the nested list is read.
        if (first < items3.size() && second < items3.get(first).size()) {
            list = items3.get(first).get(second);
        }
        wv3.setAdapter(new ArrayWheelAdapter(list));
        wv3.setCurrentItem(selected);
    }

    @Override
    protected void onSubmit(View v) {
        // Nothing is reported when setPicker was never called or the first list is empty.
        if (listener != null && items1 != null && !items1.isEmpty()) {
            listener.onOptionsSelect(wv1.getCurrentItem(),
                    items2 == null ? 0 : wv2.getCurrentItem(),
                    items3 == null ? 0 : wv3.getCurrentItem(), v);
        }
    }
}
