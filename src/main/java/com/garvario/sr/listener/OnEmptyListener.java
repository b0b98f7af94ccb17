package com.garvario.sr.listener;

/**
 * Fetches data for a list: a list controller calls loadData when it needs the first page (refresh)
 * or the next one, and the screen answers by handing the page back to the controller.
 */
public interface OnEmptyListener {
    void loadData();
}
