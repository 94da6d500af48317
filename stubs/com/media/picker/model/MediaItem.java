// Stand-in for the media picker's MediaItem: a picked or saved file, by path and name.
package com.media.picker.model;

public class MediaItem {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
