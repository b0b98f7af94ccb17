package com.pritera.common.ui;

/**
 * The BaseActivity2 screen (title bar over the screen's content) under the name the message
 * and course screens use.
 */
public abstract class BaseTitleActivity extends BaseActivity2 {
}
