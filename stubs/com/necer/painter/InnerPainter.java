// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.necer.calendar.BaseCalendar;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.joda.time.LocalDate;

/**
 * The default painter: the day's number, a filled circle behind the selected day, today in
 * colour, and a dot under each day of the point list.
 */
public class InnerPainter implements CalendarPainter {
    private final BaseCalendar calendar;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Set<String> points = new HashSet<>();

    public InnerPainter(BaseCalendar calendar) {
        this.calendar = calendar;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Marks the days whose yyyy-MM-dd is listed.
     */
    public void setPointList(List<String> pointList) {
        points.clear();
        points.addAll(pointList);
        calendar.invalidate();
    }

    public boolean isPoint(LocalDate date) {
        return points.contains(date.toString());
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean checked) {
        float density = calendar.getResources().getDisplayMetrics().density;
        float radius = Math.min(rect.width(), rect.height()) * 0.38f;
        if (checked) {
            paint.setColor(Color.parseColor("#FF8A3D"));
            canvas.drawCircle(rect.centerX(), rect.centerY(), radius, paint);
        }
        boolean today = date.equals(new LocalDate());
        paint.setColor(checked ? Color.WHITE : today ? Color.parseColor("#FF8A3D")
                : inPage ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        paint.setTextSize(15 * density);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(),
                rect.centerY() - (paint.ascent() + paint.descent()) / 2, paint);
        if (isPoint(date)) {
            paint.setColor(checked ? Color.WHITE : Color.parseColor("#FF8A3D"));
            canvas.drawCircle(rect.centerX(), rect.centerY() + radius * 0.7f, 2.5f * density, paint);
        }
    }
}
