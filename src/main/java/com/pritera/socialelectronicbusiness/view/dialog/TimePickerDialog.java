package com.pritera.socialelectronicbusiness.view.dialog;

import android.content.Context;
import android.view.View;

import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import java.util.Arrays;
import java.util.List;

/**
 * Picks either a day and a part of it, or a range of hours.
 * <ul>
 * <li>By default: year, month, day and 上午/中午/下午 wheels; 确定 reports "yyyy/MM/dd 上午" to the
 * OnTimeSelectListener (preset with {@link #setSelectedTime}).</li>
 * <li>Once {@link #setTimeRange} or {@link #setTimeRangeListener} is called: from-hour, from-minute,
 * to-hour and to-minute wheels; 确定 reports the four two-digit parts to the TimeRangeListener and
 * closes the picker.</li>
 * </ul>
 */
public class TimePickerDialog extends WheelPickerDialog {

    private static final List<String> PERIODS = Arrays.asList("上午", "中午", "下午");

    private DateWheels date;
    private WheelView periodWheel;
    private WheelView[] rangeWheels;
    private OnTimeSelectListener timeListener;
    private TimeRangeListener rangeListener;

    public interface OnTimeSelectListener {
        void onTimeSelected(String datetime);
    }

    public interface TimeRangeListener {
        void onTimeRangeSelected(String h1, String m1, String h2, String m2);
    }

    public TimePickerDialog(Context context) {
        super(context);
        date = new DateWheels(true);
        periodWheel = addWheel(PERIODS);
    }

    /** Shows the picker for the view whose value it edits. */
    public void setTargetView(View target) {
        showAt(target);
    }

    /** Presets the day and part of day from "yyyy/MM/dd 下午"; null or empty text gives today, 上午. */
    public void setSelectedTime(String datetime) {
        int[] t = parseDateTime(datetime);
        date.set(t[0], t[1], t[2]);
        int period = datetime == null ? -1 : PERIODS.indexOf(datetime.trim().length() < 2 ? "" :
                datetime.trim().substring(datetime.trim().length() - 2));
        periodWheel.setCurrentItem(Math.max(period, 0));
    }

    /** Presets the range, e.g. ("08", "30", "17", "00"); switches the picker to hour ranges. */
    public void setTimeRange(String h1, String m1, String h2, String m2) {
        useRanges();
        String[] parts = {h1, m1, h2, m2};
        for (int i = 0; i < 4; i++) {
            try {
                rangeWheels[i].setCurrentItem(Integer.parseInt(parts[i].trim()));
            } catch (NumberFormatException | NullPointerException e) {
                rangeWheels[i].setCurrentItem(0);
            }
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeListener = listener;
    }

    /** Switches the picker to hour ranges. */
    public void setTimeRangeListener(TimeRangeListener listener) {
        useRanges();
        this.rangeListener = listener;
    }

    private void useRanges() {
        if (rangeWheels != null) return;
        clearWheels();
        date = null;
        periodWheel = null;
        rangeWheels = new WheelView[4];
        rangeWheels[0] = addWheel(rows(24, ""));
        addLabel(":");
        rangeWheels[1] = addWheel(rows(60, ""));
        addLabel("至");
        rangeWheels[2] = addWheel(rows(24, ""));
        addLabel(":");
        rangeWheels[3] = addWheel(rows(60, ""));
    }

    @Override
    void onConfirm() {
        if (rangeWheels != null) {
            if (rangeListener != null) {
                rangeListener.onTimeRangeSelected(pad(rangeWheels[0].getCurrentItem()), pad(rangeWheels[1].getCurrentItem()),
                        pad(rangeWheels[2].getCurrentItem()), pad(rangeWheels[3].getCurrentItem()));
            }
            dismiss();
        } else if (timeListener != null) {
            timeListener.onTimeSelected(date.format("/") + " " + PERIODS.get(periodWheel.getCurrentItem()));
        } else {
            dismiss();
        }
    }
}
