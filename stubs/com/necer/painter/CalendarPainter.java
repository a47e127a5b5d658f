// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

/**
 * Draws the calendar's days, one cell at a time.
 */
public interface CalendarPainter {
    /**
     * inPage is false for the days of the months before and after that a month page shows;
     * checked is true for the selected days.
     */
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean checked);
}
