/*
 * Mirrors ListHelper with a factory that makes RecyclerListController instances: create, with and
 * builder all return a new Builder holding the loader, the row binder, that factory and the flag
 * true.
 */
package com.garvario.databinding;

import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

/**
 * A paged list, as ListController, set up through setRecyclerView or setGridRecyclerView.
 * Built and used like ListController:
 * RecyclerListController.create(loader, rowBinder).attachTo(recyclerView).build().
 */
public class RecyclerListController<T> extends ListController<T> {

    private static final Factory FACTORY = new Factory() {
        @Override
        public ListController create(Builder builder) {
            return new RecyclerListController(builder);
        }
    };

    protected RecyclerListController(Builder builder) {
        super(builder);
    }

    public static Builder create(OnEmptyListener loader, OnLoadListener binder) {
        // The true flag is the only point where this setup differs from ListHelper.create, which
        // passes false; with and builder just forward here.
        return new Builder(loader, binder, FACTORY, true);
    }

    public static Builder with(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }

    public static Builder builder(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }
}
