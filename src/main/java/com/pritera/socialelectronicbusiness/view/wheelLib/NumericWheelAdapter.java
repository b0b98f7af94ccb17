/*
 * Maps row i to the value min + i, so every conversion between rows and values is a shift by min.
 */
package com.pritera.socialelectronicbusiness.view.wheelLib;

/**
 * WheelAdapter over the whole numbers from min to max, both included.
 */
class NumericWheelAdapter implements WheelAdapter<Integer> {

    private final int min;
    private final int max;

    NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    int getMin() {
        return min;
    }

    @Override
    public int getItemsCount() {
        // Zero rows when max is below min, e.g. min 5 and max 3.
        return Math.max(0, max - min + 1);
    }

    @Override
    public Integer getItem(int index) {
        return min + index;
    }

    @Override
    public int indexOf(Integer o) {
        // Inverse of getItem: with min 1, the value 12 gives row 11, and values outside the range
        // give -1.
        int index = o - min;
        return index >= 0 && index < getItemsCount() ? index : -1;
    }
}
