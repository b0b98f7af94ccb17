package com.pritera.socialelectronicbusiness.view.wheelLib;

import android.view.View;

/**
 * Handed the inflated custom picker layout (see TimePickerView.Builder.setLayoutRes) so the
 * caller can fill its title and wire its buttons.
 */
public interface CustomListener {

    void customLayout(View v);
}
