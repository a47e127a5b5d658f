package com.zaltabex.lib_pictureselect.entity;

/**
 * One chosen picture; the target path is the app's own copy of it.
 */
public class SelectMediaEntity {
    private final String targetPath;

    public SelectMediaEntity(String targetPath) {
        this.targetPath = targetPath;
    }

    public String getTargetPath() {
        return targetPath;
    }
}
