/*
 * Hands ListController a builder tied to this class with paging off, so build() yields a
 * CategoryListHelper whose every load replaces its items and whose getPage() always returns 1.
 */
package com.garvario.databinding;

import com.garvario.sr.listener.OnEmptyListener;
import com.garvario.sr.listener.OnLoadListener;

/**
 * A non-paged list: every setItems replaces the items.
 * Built and used like ListController:
 * CategoryListHelper.create(loader, rowBinder).attachTo(recyclerView).build().
 */
public class CategoryListHelper<T> extends ListController<T> {

    /**
     * build() calls this to make the controller, which is why the cast there gives this type.
     */
    private static final Factory FACTORY = new Factory() {
        @Override
        public ListController create(Builder builder) {
            return new CategoryListHelper(builder);
        }
    };

    protected CategoryListHelper(Builder builder) {
        super(builder);
    }

    public static Builder create(OnEmptyListener loader, OnLoadListener binder) {
        return new Builder(loader, binder, FACTORY, false);
    }

    public static Builder with(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }

    /**
     * Same builder as create; only the name differs.
     */
    public static Builder builder(OnEmptyListener loader, OnLoadListener binder) {
        return create(loader, binder);
    }
}
