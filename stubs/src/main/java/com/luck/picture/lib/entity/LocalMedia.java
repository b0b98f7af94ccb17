// Stand-in for the PictureSelector library (LuckSiege, support-library era, not served by any
// registry): one picked media file with its original and compressed paths.
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LocalMedia implements Parcelable, Serializable {

    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia(String path) {
        this.path = path;
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        compressed = in.readByte() != 0;
    }

    public String getPath() {
        return path;
    }

    /** The compressed copy's path, or null when the file was not compressed. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeByte((byte) (compressed ? 1 : 0));
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel source) {
            return new LocalMedia(source);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
