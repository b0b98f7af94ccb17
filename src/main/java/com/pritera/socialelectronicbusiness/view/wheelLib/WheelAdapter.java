package com.pritera.socialelectronicbusiness.view.wheelLib;

/**
 * Items of a WheelView. The wheel shows getItem(i).toString() for row i.
 */
public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
