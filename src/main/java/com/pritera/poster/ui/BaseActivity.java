package com.pritera.poster.ui;

import com.pritera.poster.PostActivity;

/**
 * A poster screen on a dark background: PostActivity gives it a black status bar instead of the
 * light one.
 */
public class BaseActivity extends PostActivity {
}
