package com.pritera.socialelectronicbusiness.view.dialog;

import android.content.Context;

/**
 * Picks a month: year and month wheels. Preset with "yyyy-MM"; 确定 reports "yyyy年MM月", the way
 * the month is shown.
 */
public class MonthPickerDialog extends WheelPickerDialog {

    private final DateWheels date;
    private OnMonthSelectListener listener;

    public interface OnMonthSelectListener {
        void onMonthSelected(String date);
    }

    public MonthPickerDialog(Context context) {
        super(context);
        date = new DateWheels(false);
    }

    /** Moves the wheels to the month in "yyyy-MM" (null or empty: this month). */
    public void setCurrentMonth(String month) {
        int[] t = parseDateTime(month == null || month.trim().isEmpty() ? null : month.trim() + "-01");
        date.set(t[0], t[1], 1);
    }

    public void setOnMonthSelectListener(OnMonthSelectListener listener) {
        this.listener = listener;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onMonthSelected(date.year() + "年" + pad(date.month()) + "月");
        } else {
            dismiss();
        }
    }
}
