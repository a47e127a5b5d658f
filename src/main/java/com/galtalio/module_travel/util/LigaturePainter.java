package com.galtalio.module_travel.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.Miui10Calendar;
import com.necer.painter.CalendarPainter;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * Marks the given days with a band, joined across marked days that follow one another in a week
 * row, so a travel's start and end read as one stretch where they touch.
 */
public class LigaturePainter implements CalendarPainter {
    private final Miui10Calendar calendar;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<LocalDate> selectedDates = new HashSet<>();

    public LigaturePainter(Context context, Miui10Calendar calendar) {
        this.calendar = calendar;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15 * density);
    }

    public void setSelectedDateList(List<LocalDate> selectedDateList) {
        selectedDates.clear();
        selectedDates.addAll(selectedDateList);
        calendar.invalidate();
    }

    public boolean isSelected(LocalDate date) {
        return selectedDates.contains(date);
    }

    /** Whether the band of this day runs on into the day after, in the same week row. */
    public boolean joinsNext(LocalDate date) {
        return isSelected(date) && isSelected(date.plusDays(1))
                && date.getDayOfWeek() != DateTimeConstants.SUNDAY;
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean checked) {
        boolean selected = isSelected(date);
        if (selected) {
            float inset = 6 * density;
            RectF band = new RectF(rect.left + inset, rect.top + inset, rect.right - inset, rect.bottom - inset);
            if (joinsNext(date.minusDays(1))) {
                band.left = rect.left;
            }
            if (joinsNext(date)) {
                band.right = rect.right;
            }
            paint.setColor(Color.parseColor("#FF8A3D"));
            canvas.drawRoundRect(band, band.height() / 2, band.height() / 2, paint);
        }
        paint.setColor(selected ? Color.WHITE : inPage ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(),
                rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
