// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.painter;

import android.content.Context;
import android.view.View;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Day cells made of views rather than drawn by a CalendarPainter.
 */
public abstract class CalendarAdapter {

    public abstract View getCalendarItemView(Context context);

    public abstract void onBindToadyView(View view, LocalDate toady, List<LocalDate> currentMonthList);

    public abstract void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> currentPagerDateList);

    public abstract void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> currentPagerDateList);
}
