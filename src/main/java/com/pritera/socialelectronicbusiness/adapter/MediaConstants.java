package com.pritera.socialelectronicbusiness.adapter;

/**
 * Values shared by the image grids (ImageAdapter) and the screens that fill them.
 */
public class MediaConstants {

    /**
     * The entry drawn as the "add picture" tile. Screens leave it out when they send the list.
     */
    public static final String ADD_ITEM = "native";

    private MediaConstants() {
    }
}
