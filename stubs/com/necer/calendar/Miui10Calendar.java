// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The calendar the layouts place; all its work is BaseCalendar's.
 */
public class Miui10Calendar extends BaseCalendar {

    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
