package com.pritera.socialelectronicbusiness.view.wheelLib;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritera.socialelectronicbusiness.R;

import java.util.Calendar;
import java.util.Date;

/**
 * Date/time picker in a bottom dialog: year, month, day, hour, minute and second wheels, of
 * which setType picks the ones shown (default year, month, day). The choice stays inside
 * setRangDate: the months of the first and last year and the days of the first and last month
 * are cut to the range, and the days follow the month's length. returnData hands the chosen
 * moment to the OnTimeSelectListener; a hidden wheel keeps the value of the start date.
 *
 * With setLayoutRes the given layout is shown instead of the default "取消/确定" bar. The wheels
 * go into its view with id timepicker, or below it when it has none; CustomListener gets the
 * inflated layout to wire its own buttons (which call returnData and dismiss).
 */
public class TimePickerView extends BasePickerView {

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private int layoutRes;
        private CustomListener customListener;
        private boolean[] type = {true, true, true, false, false, false};
        private boolean centerLabel = true;
        private float lineSpacingMultiplier = 1.6f;
        private int dividerColor = Color.parseColor("#d5d5d5");

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /**
         * The moment selected when the picker opens; now by default.
         */
        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        /**
         * Which of year, month, day, hour, minute, second are shown (six flags).
         */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final OnTimeSelectListener listener;
    /** year, month, day, hour, minute, second */
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar startDate;
    private final Calendar endDate;

    private TimePickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;

        startDate = builder.startDate != null ? (Calendar) builder.startDate.clone() : yearStart(DEFAULT_START_YEAR);
        endDate = builder.endDate != null ? (Calendar) builder.endDate.clone() : yearEnd(DEFAULT_END_YEAR);
        Calendar date = builder.date != null ? (Calendar) builder.date.clone() : Calendar.getInstance();
        if (date.before(startDate)) {
            date = (Calendar) startDate.clone();
        } else if (date.after(endDate)) {
            date = (Calendar) endDate.clone();
        }

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setPadding(0, dp(10), 0, dp(10));
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(false);
            wheel.setLabel(LABELS[i]);
            wheel.isCenterLabel(builder.centerLabel);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheel.setDividerColor(builder.dividerColor);
            boolean shown = builder.type == null || (i < builder.type.length && builder.type[i]);
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }

        ViewGroup wheelParent = rootView;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, rootView, false);
            rootView.addView(custom);
            View container = custom.findViewById(R.id.timepicker);
            if (container instanceof ViewGroup) {
                wheelParent = (ViewGroup) container;
            }
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            rootView.addView(createTitleBar(Color.parseColor("#057dff"), Color.parseColor("#057dff")));
        }
        wheelParent.addView(wheelRow, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheels[0].setAdapter(new NumericWheelAdapter(startDate.get(Calendar.YEAR), endDate.get(Calendar.YEAR)));
        wheels[3].setAdapter(new NumericWheelAdapter(0, 23));
        wheels[4].setAdapter(new NumericWheelAdapter(0, 59));
        wheels[5].setAdapter(new NumericWheelAdapter(0, 59));
        select(wheels[0], date.get(Calendar.YEAR));
        fillMonths(date.get(Calendar.MONTH) + 1);
        fillDays(date.get(Calendar.DAY_OF_MONTH));
        select(wheels[3], (wheels[3].getVisibility() == View.VISIBLE ? date : startDate).get(Calendar.HOUR_OF_DAY));
        select(wheels[4], (wheels[4].getVisibility() == View.VISIBLE ? date : startDate).get(Calendar.MINUTE));
        select(wheels[5], (wheels[5].getVisibility() == View.VISIBLE ? date : startDate).get(Calendar.SECOND));

        wheels[0].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillMonths(value(wheels[1]));
                fillDays(value(wheels[2]));
            }
        });
        wheels[1].setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillDays(value(wheels[2]));
            }
        });
    }

    private static Calendar yearStart(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.JANUARY, 1, 0, 0, 0);
        return c;
    }

    private static Calendar yearEnd(int year) {
        Calendar c = Calendar.getInstance();
        c.set(year, Calendar.DECEMBER, 31, 23, 59, 59);
        return c;
    }

    private static int value(WheelView wheel) {
        return (Integer) wheel.getAdapter().getItem(wheel.getCurrentItem());
    }

    /** Selects the row holding value, or the nearest end of the wheel's range. */
    private static void select(WheelView wheel, int value) {
        NumericWheelAdapter adapter = (NumericWheelAdapter) wheel.getAdapter();
        wheel.setCurrentItem(value - adapter.getMin());
    }

    /** Months 1..12 of the selected year, cut to the range; keeps month if it is still there. */
    private void fillMonths(int month) {
        int year = value(wheels[0]);
        int min = year == startDate.get(Calendar.YEAR) ? startDate.get(Calendar.MONTH) + 1 : 1;
        int max = year == endDate.get(Calendar.YEAR) ? endDate.get(Calendar.MONTH) + 1 : 12;
        wheels[1].setAdapter(new NumericWheelAdapter(min, max));
        select(wheels[1], month);
    }

    /** Days of the selected month, cut to the range; keeps day if it is still there. */
    private void fillDays(int day) {
        int year = value(wheels[0]);
        int month = value(wheels[1]);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int min = 1;
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (year == startDate.get(Calendar.YEAR) && month == startDate.get(Calendar.MONTH) + 1) {
            min = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (year == endDate.get(Calendar.YEAR) && month == endDate.get(Calendar.MONTH) + 1) {
            max = Math.min(max, endDate.get(Calendar.DAY_OF_MONTH));
        }
        wheels[2].setAdapter(new NumericWheelAdapter(min, max));
        select(wheels[2], day);
    }

    /**
     * Hands the selected moment to the OnTimeSelectListener.
     */
    public void returnData() {
        if (listener == null) {
            return;
        }
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(value(wheels[0]), value(wheels[1]) - 1, value(wheels[2]),
                value(wheels[3]), value(wheels[4]), value(wheels[5]));
        listener.onTimeSelect(c.getTime(), rootView);
    }

    @Override
    protected void onSubmit(View v) {
        returnData();
    }
}
