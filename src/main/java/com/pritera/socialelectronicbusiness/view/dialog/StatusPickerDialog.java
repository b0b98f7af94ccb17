/*
 * The constructor turns each StatusCode's text into one row of a single wheel, in list order, and
 * keeps the list for the empty check. Each set…Listener method wraps its listener as the private
 * PickHandler, so only the most recently set one is called. onConfirm hands it the current
 * position; without one, 确定 just dismisses.
 */
package com.pritera.socialelectronicbusiness.view.dialog;

import android.content.Context;
import android.view.View;

import com.pritera.socialelectronicbusiness.data.model.StatusCode;
import com.pritera.socialelectronicbusiness.view.wheelLib.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one of a list of StatusCodes (shown by their text). 确定 reports the picked position, or
 * -1 when the list is empty; the listener is set under any of the names the screens use.
 */
public class StatusPickerDialog extends WheelPickerDialog {

    /**
     * Kept so getCurrentItem can report -1 when there is nothing to pick.
     */
    private final List<StatusCode> items;
    private final WheelView wheel;
    private PickHandler handler;

    /** The one thing every listener below is turned into. */
    private interface PickHandler {
        void onPick(int position);
    }

    public interface OnPickListener {
        void onPick(int selectedIndex);
    }

    public interface OnStatusSelectedListener {
        void onStatusSelected(int index);
    }

    public interface OnStatusSelectListener {
        void onStatusSelected(int index);
    }

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    public StatusPickerDialog(Context context, List<StatusCode> items) {
        super(context);
        this.items = items;
        List<String> rows = new ArrayList<>();
        for (StatusCode item : items) {
            rows.add(item.text);
        }
        // Row i shows items.get(i), so a wheel position is also an index into items.
        wheel = addWheel(rows);
    }

    public void setCurrentItem(int position) {
        wheel.setCurrentItem(position);
    }

    public int getCurrentItem() {
        // An empty list gives -1, whatever position the wheel reports.
        return items.isEmpty() ? -1 : wheel.getCurrentItem();
    }

    /** Same as {@link #showAt}. */
    public void show(View anchor) {
        showAt(anchor);
    }

    @Override
    void onConfirm() {
        // With a handler, the dialog stays open after the call; without one, 确定 closes it.
        if (handler != null) {
            handler.onPick(getCurrentItem());
        } else {
            dismiss();
        }
    }

    public void setOnPickListener(final OnPickListener listener) {
        // Each setter replaces the previous handler. A null listener throws NullPointerException
        // here, when the method reference is made.
        handler = listener::onPick;
    }

    public void setOnStatusSelectedListener(final OnStatusSelectedListener listener) {
        handler = listener::onStatusSelected;
    }

    public void setOnStatusSelectListener(final OnStatusSelectListener listener) {
        handler = listener::onStatusSelected;
    }

    public void setOnItemSelectListener(final OnItemSelectListener listener) {
        handler = listener::onItemSelected;
    }

    public void setOnItemSelectedListener(final OnItemSelectedListener listener) {
        handler = listener::onItemSelected;
    }
}
