package com.pritera.poster;

import android.content.Context;

import com.pritera.socialelectronicbusiness.App;

/**
 * The application, for poster code that has no Context of its own (broadcasts to the media
 * scanner).
 */
public class AppContext {

    private AppContext() {
    }

    public static Context getInstance() {
        return App.getContext();
    }
}
