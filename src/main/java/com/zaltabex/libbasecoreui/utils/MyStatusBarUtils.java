/*
 * Sets the status bar colour of an activity's window from a colour string.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.WindowManager;

public class MyStatusBarUtils {

    /**
     * Colours the status bar, e.g. "#00000000" for a transparent one.
     */
    public static void setStatusBar(Activity activity, String color) {
        // setStatusBarColor only takes effect when the window draws the system bar backgrounds.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // parseColor accepts #RRGGBB or #AARRGGBB and throws IllegalArgumentException for anything
        // it does not recognise.
        activity.getWindow().setStatusBarColor(Color.parseColor(color));
    }
}
