package com.pritera.socialelectronicbusiness.list;

/**
 * Asked by a GoodsListController for page getPageIndex() of getPageSize() items; the screen
 * answers with onDataLoaded (or onError).
 */
public interface RefreshCallback {
    void onLoadData();
}
