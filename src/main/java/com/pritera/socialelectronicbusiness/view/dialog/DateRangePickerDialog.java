package com.pritera.socialelectronicbusiness.view.dialog;

import android.content.Context;

/**
 * Picks a range of days: a from-date and a to-date, each with year, month and day wheels. Preset
 * with two "yyyy-MM-dd" dates; 确定 reports the two dates in the same form.
 */
public class DateRangePickerDialog extends WheelPickerDialog {

    private final DateWheels start;
    private final DateWheels end;
    private OnTimeRangeSelectedListener listener;

    public interface OnTimeRangeSelectedListener {
        void onTimeRangeSelected(String start, String end);
    }

    public DateRangePickerDialog(Context context) {
        super(context);
        start = new DateWheels(true);
        addLabel("至");
        end = new DateWheels(true);
    }

    public void setRange(String startDate, String endDate) {
        int[] s = parseDateTime(startDate);
        start.set(s[0], s[1], s[2]);
        int[] e = parseDateTime(endDate);
        end.set(e[0], e[1], e[2]);
    }

    public void setOnTimeRangeSelectedListener(OnTimeRangeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onTimeRangeSelected(start.format("-"), end.format("-"));
        } else {
            dismiss();
        }
    }
}
