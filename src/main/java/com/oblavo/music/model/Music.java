package com.oblavo.music.model;

import java.io.Serializable;

/**
 * One track to play: the media (a local file path or a URL), its titles and cover, and, for a
 * course lesson, the lesson's id, type and course. type 0 is a local song (its cover comes from
 * the album art of albumId), 1 a track with a cover path or URL.
 */
public class Music implements Serializable {
    private int id;
    private int courseId;
    private int type;
    private String title;
    private String album;
    private long albumId;
    private String path;
    private String coverPath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
