// Stand-in for the media picker's result: whether a file was picked, and its path.
package com.media.picker.result;

public class PickResult {
    private final String path;

    public PickResult(String path) {
        this.path = path;
    }

    public boolean isPicked() {
        return path != null;
    }

    public String getPath() {
        return path;
    }
}
