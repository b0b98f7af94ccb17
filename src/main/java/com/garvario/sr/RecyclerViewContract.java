package com.garvario.sr;

import android.databinding.ViewDataBinding;
import android.view.ViewGroup;

/**
 * What a screen hands to RecyclerViewDelegate / SwipeRecyclerViewDelegate: how to build and fill a
 * row, and how to fetch data.
 */
public interface RecyclerViewContract {

    /**
     * Builds and fills the rows of one list. Rows are data binding layouts.
     */
    interface IFAdapter<T> {
        /**
         * Inflates one row. type is the row's view type (always 0 for data rows).
         */
        ViewDataBinding createView(ViewGroup parent, int type);

        /**
         * Fills a row. position is the index of data in the delegate's list, not counting a
         * header.
         */
        void updateView(T data, ViewDataBinding binding, int position);
    }

    /**
     * Fetches data and hands it back through the delegate's render (or onError).
     */
    interface IFLoadData {
        void loadData();
    }
}
