// Stand-in for ARouter (com.alibaba.android.arouter): the served one finds its routes only in dex
// files or through its Gradle plugin, neither of which exists on the JVM host.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * A trip to one path.
 */
public class Postcard {
    private final Context context;
    private final String path;
    private final Class<?> destination;

    public Postcard(Context context, String path, Class<?> destination) {
        this.context = context;
        this.path = path;
        this.destination = destination;
    }

    /**
     * Starts an Activity route in a new task and returns null; returns a new instance of any
     * other route (a Fragment); returns null for a path with no route.
     */
    public Object navigation() {
        if (destination == null) {
            Log.w("ARouter", "There is no route match the path [" + path + "]");
            return null;
        }
        if (Activity.class.isAssignableFrom(destination)) {
            Intent intent = new Intent(context, destination);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return null;
        }
        try {
            return destination.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create the route " + path, e);
        }
    }
}
