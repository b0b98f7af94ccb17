package org.kymjs.chat.bean;

/**
 * One face icon (a picture file of a face category folder), sent as a picture bubble.
 */
public class Faceicon {
    private final String path;

    public Faceicon(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return path;
    }
}
