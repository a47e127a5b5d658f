package com.zaltabex.lib_pictureselect.config;

public class PhotoConfig {

    /** What the picker offers. */
    public enum Mode {
        PHOTO
    }
}
