/*
 * Abstract factory that supplies the BaseNodeViewBinder for a row view and its view type.
 */
package com.pritera.socialelectronicbusiness.view;

import android.view.View;

public abstract class BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int viewType);

}
