// Stand-in for the PictureSelector library (LuckSiege, support-library era, not served by any
// registry): selection modes and the default request code.
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    public static final int CHOOSE_REQUEST = 188;

    /** Intent extra holding an ArrayList of LocalMedia, as the selection screen returns it. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";

    private PictureConfig() {
    }
}
