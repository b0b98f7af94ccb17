package com.pritera.socialelectronicbusiness.view.wheelLib;

/**
 * Told the index a WheelView settles on after the user scrolled it.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
