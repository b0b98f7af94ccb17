package com.pritera.socialelectronicbusiness.view.dialog;

import android.content.Context;
import android.view.View;

import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

/**
 * Picks a date and time of day: year, month, day, hour and minute wheels. 确定 reports
 * "yyyy-MM-dd HH:mm:00"; the value given to preset it may be "yyyy-MM-dd HH:mm[:ss]" (empty: now).
 * The listener is set under any of the names the screens use.
 */
public class TimePickerDialog2 extends WheelPickerDialog {

    private final DateWheels date;
    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private PickHandler handler;

    private interface PickHandler {
        void onPick(String dateTime);
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String dateTime);
    }

    public interface OnTimeSelectedListener {
        void onTimeSelected(String dateTime);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String dateTime);
    }

    public TimePickerDialog2(Context context) {
        super(context);
        date = new DateWheels(true);
        hourWheel = addWheel(rows(24, "时"));
        minuteWheel = addWheel(rows(60, "分"));
        setSelectedTime(null);
    }

    /** Moves the wheels to the date and time in the text; null or empty text gives now. */
    public void setSelectedTime(String dateTime) {
        int[] t = parseDateTime(dateTime);
        date.set(t[0], t[1], t[2]);
        hourWheel.setCurrentItem(t[3]);
        minuteWheel.setCurrentItem(t[4]);
    }

    public void setSelectedValue(String dateTime) {
        setSelectedTime(dateTime);
    }

    public void setCurrentDate(String dateTime) {
        setSelectedTime(dateTime);
    }

    /** Same as {@link #showAt}. */
    public void show(View anchor) {
        showAt(anchor);
    }

    @Override
    void onConfirm() {
        if (handler == null) {
            dismiss();
            return;
        }
        handler.onPick(date.format("-") + " " + pad(hourWheel.getCurrentItem()) + ":" + pad(minuteWheel.getCurrentItem()) + ":00");
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        handler = listener::onTimeSelected;
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener listener) {
        handler = listener::onTimeSelected;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        handler = listener::onDateSelected;
    }
}
