package com.garvario.databinding;

import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

/**
 * A non-paged list (often a grid, see grid(recyclerView, spanCount)): every setData replaces the items.
 * Built and used like ListController:
 * ListAdapter.create(loader, rowBinder).attachTo(recyclerView).build().
 */
public class ListAdapter<T> extends ListController<T> {

    private static final Factory FACTORY = new Factory() {
        @Override
        public ListController create(Builder builder) {
            return new ListAdapter(builder);
        }
    };

    protected ListAdapter(Builder builder) {
        super(builder);
    }

    public static Builder create(OnEmptyListener loader, OnLoadListener binder) {
        return new Builder(loader, binder, FACTORY, false);
    }

    public static Builder with(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }

    public static Builder builder(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }
}
