// Stand-in for the PictureSelector library (LuckSiege, support-library era, not served by any
// registry): the media kinds a selection can ask for.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    private PictureMimeType() {
    }
}
