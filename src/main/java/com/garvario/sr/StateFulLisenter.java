/*
 * Interface for switching a display between an empty view and a content view.
 */
package com.garvario.sr;

public interface StateFulLisenter {
    public void showEmptyView();
    public void showContentView();
}
