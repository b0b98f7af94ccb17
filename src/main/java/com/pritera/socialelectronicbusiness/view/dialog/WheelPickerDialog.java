package com.pritera.socialelectronicbusiness.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.socialelectronicbusiness.R;
import com.pritera.socialelectronicbusiness.view.popwindow.AppPopWindow;
import com.pritera.socialelectronicbusiness.view.wheelLib.OnItemSelectedListener;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelAdapter;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What the view.dialog pickers share: a pop-up at the bottom of the screen with 取消, a title, 确定
 * and a row of wheels. 确定 hands the picked value to the picker's listener and leaves the pop-up
 * open, so a caller can refuse a value; the callers dismiss it once they take the value.
 */
abstract class WheelPickerDialog extends AppPopWindow {
    /** Date wheels run from five years back to five years ahead. */
    static final int YEARS_AROUND = 5;
    private static final Pattern DATE_TIME = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})(?:\\D+(\\d{1,2}):(\\d{1,2}))?.*");

    // Set in findViewById, which the AppPopWindow constructor calls: no initializers here.
    private TextView titleText;
    private LinearLayout wheelLayout;

    WheelPickerDialog(Context context) {
        super(context);
    }

    @Override
    public int setContentViewId() {
        return R.layout.dialog_wheel_picker;
    }

    @Override
    public void findViewById(View view) {
        titleText = view.findViewById(R.id.picker_title);
        wheelLayout = view.findViewById(R.id.picker_wheels);
        view.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
    }

    /** Runs when 确定 is tapped. */
    abstract void onConfirm();

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /** Shows the picker at the bottom of the screen the view is on. */
    public void showAt(View anchor) {
        showAtScreenBottom(anchor);
    }

    /** Removes every wheel (a picker that changes what it picks). */
    void clearWheels() {
        wheelLayout.removeAllViews();
    }

    /** Adds a wheel of the given rows after the ones already there. */
    WheelView addWheel(List<String> rows) {
        WheelView wheel = new WheelView(context);
        wheel.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        wheel.setCyclic(false);
        wheel.setTextSize(16);
        setRows(wheel, rows);
        wheelLayout.addView(wheel);
        return wheel;
    }

    /** Adds a fixed label between wheels, e.g. "至". */
    void addLabel(String text) {
        TextView label = new TextView(context);
        label.setText(text);
        label.setTextColor(0xFF333333);
        label.setTextSize(15);
        wheelLayout.addView(label);
    }

    static void setRows(WheelView wheel, final List<String> rows) {
        wheel.setAdapter(new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return rows.size();
            }

            @Override
            public String getItem(int index) {
                return rows.get(index);
            }

            @Override
            public int indexOf(String o) {
                return rows.indexOf(o);
            }
        });
    }

    /** Two digits: 5 -> "05". */
    static String pad(int n) {
        return n < 10 ? "0" + n : String.valueOf(n);
    }

    /** "00".."(count-1)" each followed by the unit, e.g. rows(24, "时"). */
    static List<String> rows(int count, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(pad(i) + unit);
        }
        return list;
    }

    /**
     * {year, month, day, hour, minute} read from text such as "2020-05-01 08:30:00",
     * "2020/05/01 上午" or "2020-05-01"; the parts the text lacks come from now. Null, empty or
     * unreadable text gives now.
     */
    static int[] parseDateTime(String text) {
        Calendar now = Calendar.getInstance();
        int[] out = {now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH),
                now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)};
        if (text == null) return out;
        Matcher m = DATE_TIME.matcher(text.trim());
        if (!m.matches()) return out;
        for (int i = 0; i < 5; i++) {
            if (m.group(i + 1) != null) out[i] = Integer.parseInt(m.group(i + 1));
        }
        return out;
    }

    /** Year and month wheels, and a day wheel that follows them, for years around this one. */
    class DateWheels {
        private final int firstYear;
        private final WheelView yearWheel;
        private final WheelView monthWheel;
        private final WheelView dayWheel;

        DateWheels(boolean withDay) {
            int thisYear = Calendar.getInstance().get(Calendar.YEAR);
            firstYear = thisYear - YEARS_AROUND;
            List<String> years = new ArrayList<>();
            for (int y = firstYear; y <= thisYear + YEARS_AROUND; y++) {
                years.add(y + "年");
            }
            yearWheel = addWheel(years);
            List<String> months = new ArrayList<>();
            for (int m = 1; m <= 12; m++) {
                months.add(pad(m) + "月");
            }
            monthWheel = addWheel(months);
            if (withDay) {
                dayWheel = addWheel(new ArrayList<String>());
                OnItemSelectedListener follow = new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        refreshDays();
                    }
                };
                yearWheel.setOnItemSelectedListener(follow);
                monthWheel.setOnItemSelectedListener(follow);
            } else {
                dayWheel = null;
            }
            Calendar now = Calendar.getInstance();
            set(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
        }

        /** Moves the wheels to the date (month 1-12); values outside the wheels go to the nearest row. */
        void set(int year, int month, int day) {
            yearWheel.setCurrentItem(year - firstYear);
            monthWheel.setCurrentItem(month - 1);
            if (dayWheel != null) {
                refreshDays();
                dayWheel.setCurrentItem(day - 1);
            }
        }

        int year() {
            return firstYear + yearWheel.getCurrentItem();
        }

        int month() {
            return monthWheel.getCurrentItem() + 1;
        }

        int day() {
            return dayWheel == null ? 1 : dayWheel.getCurrentItem() + 1;
        }

        /** The picked date with the separator, e.g. "2020-05-01" ("2020-05" without a day wheel). */
        String format(String separator) {
            String text = year() + separator + pad(month());
            return dayWheel == null ? text : text + separator + pad(day());
        }

        /** Gives the day wheel the days of the picked month, keeping the day (or the month's last). */
        private void refreshDays() {
            int keep = dayWheel.getCurrentItem();
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(year(), month() - 1, 1);
            int count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            List<String> days = new ArrayList<>();
            for (int d = 1; d <= count; d++) {
                days.add(pad(d) + "日");
            }
            setRows(dayWheel, days);
            dayWheel.setCurrentItem(keep);
        }
    }
}
