/*
 * Maps a tree node's depth to the binder that draws it: levels 0, 1 and 2 get their matching
 * binders, and level 3 gets FirstLevelNodeViewBinders.
 */
package com.pritera.socialelectronicbusiness.ui.manage;

import android.view.View;

import com.pritera.socialelectronicbusiness.view.BaseNodeViewBinder;
import com.pritera.socialelectronicbusiness.view.BaseNodeViewFactory;

public class MyNodeViewFactory extends BaseNodeViewFactory {
    @Override
    public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
        BaseNodeViewBinder nodeViewBinder;
        switch (level) {
            case 0:
                nodeViewBinder = new FirstLevelNodeViewBinder(view);
                break;
            case 1:
                nodeViewBinder = new SecondLevelNodeViewBinder(view);
                break;
            case 2:
                nodeViewBinder = new ThirdLevelNodeViewBinder(view);
                break;
            case 3:
                nodeViewBinder = new FirstLevelNodeViewBinders(view);
                break;
            // Any level outside 0 to 3 yields null, so callers must handle a missing binder.
            default:
                nodeViewBinder = null;
                break;
        }
        return nodeViewBinder;
    }
}
