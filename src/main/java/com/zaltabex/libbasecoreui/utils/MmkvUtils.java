/*
 * Stores booleans and longs in the application's private preferences file named "mmkv", looking
 * the file up on every call.
 */
package com.zaltabex.libbasecoreui.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltabex.libbasecoreui.BaseApplication;

/**
 * Key-value store kept across restarts, on the platform's SharedPreferences.
 */
public class MmkvUtils {

    /**
     * The platform caches one SharedPreferences instance per name, so repeated lookups return the
     * same object.
     */
    private static SharedPreferences preferences() {
        return BaseApplication.getApplication().getSharedPreferences("mmkv", Context.MODE_PRIVATE);
    }

    public static void save(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a get right after
        // already sees the value.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void save(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    public static boolean get(String key, boolean defaultValue) {
        // Reading a key that was stored under a different type throws ClassCastException.
        return preferences().getBoolean(key, defaultValue);
    }

    public static long get(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }
}
