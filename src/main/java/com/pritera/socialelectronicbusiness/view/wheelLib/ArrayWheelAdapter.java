/*
 * Wraps a list for a wheel: count, item and position all come straight from the list.
 */
package com.pritera.socialelectronicbusiness.view.wheelLib;

import java.util.List;

/**
 * WheelAdapter over a list; the wheel shows each element's toString().
 */
class ArrayWheelAdapter implements WheelAdapter<Object> {

    private final List<?> items;

    ArrayWheelAdapter(List<?> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int index) {
        // Not null-guarded, but a null list reports a count of 0.
        return items.get(index);
    }

    @Override
    public int indexOf(Object o) {
        return items == null ? -1 : items.indexOf(o);
    }
}
