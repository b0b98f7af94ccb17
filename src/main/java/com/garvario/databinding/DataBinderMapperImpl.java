/*
 * Answers the data binding library's lookups for a module that declares no bound layouts. It gives
 * no binding for any layout, no layout id for any tag and no name for any id, and it lists the
 * base adapters mapper as its one dependency.
 */
package com.garvario.databinding;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty, and nothing in this class adds to it, so get returns 0 for every layout id
     * and the tag checks below are skipped.
     */
    private static final SparseIntArray VIEW_TYPES = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (VIEW_TYPES.get(layoutId) > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only the first view's tag would be checked; a null or empty array returns null at once.
        if (views != null && views.length != 0) {
            if (VIEW_TYPES.get(layoutId) > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The library's base adapters mapper is listed so that its bindings are searched as well.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // This module has no bound layouts, so no tag is known here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // This module lists no binding variable names; null lets the other mappers answer.
        return null;
    }
}
