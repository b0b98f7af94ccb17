package com.pritera.common.ui;

/**
 * The BaseActivity2 screen (title bar over the screen's content) under the name the booking
 * order screens use.
 */
public abstract class BaseToolbarActivity extends BaseActivity2 {
}
