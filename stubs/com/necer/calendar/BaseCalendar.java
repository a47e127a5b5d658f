// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;
import com.necer.painter.InnerPainter;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * A page of days, one week or one month (weeks start on Monday), drawn by a CalendarPainter. It
 * reports the shown year, month and selected date once it is first laid out, and on every page
 * change (a swipe or a call) or tap.
 */
public class BaseCalendar extends View {
    private CheckModel checkModel = CheckModel.SINGLE_DEFAULT_CHECKED;
    private CalendarState calendarState = CalendarState.MONTH;
    private LocalDate pageDate = new LocalDate();
    private final List<LocalDate> checkedDates = new ArrayList<>();
    private LocalDate lastClicked;
    private OnCalendarChangedListener listener;
    private CalendarPainter painter = new InnerPainter(this);
    private boolean initialized;
    private float downX;
    private float downY;

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        checkedDates.add(pageDate);
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        checkedDates.clear();
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.add(new LocalDate());
        }
        invalidate();
    }

    public void setCalendarState(CalendarState calendarState) {
        this.calendarState = calendarState;
        requestLayout();
        invalidate();
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    public CalendarPainter getCalendarPainter() {
        return painter;
    }

    public void setCalendarPainter(CalendarPainter painter) {
        this.painter = painter;
        invalidate();
    }

    public void toLastPager() {
        movePage(-1);
    }

    public void toNextPager() {
        movePage(1);
    }

    /**
     * In single mode the selection keeps its weekday (week pages) or its day (month pages).
     */
    private void movePage(int count) {
        // The page changes at once, with no slide, unlike the library, which pages through a
        // ViewPager.
        boolean week = calendarState == CalendarState.WEEK;
        pageDate = week ? pageDate.plusWeeks(count) : pageDate.plusMonths(count);
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && !checkedDates.isEmpty()) {
            LocalDate checked = checkedDates.get(0);
            checkedDates.set(0, week ? checked.plusWeeks(count) : checked.plusMonths(count));
        }
        requestLayout();
        invalidate();
        notifyChanged(DateChangeBehavior.PAGE);
    }

    private LocalDate selectedDate() {
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            return checkedDates.isEmpty() ? null : checkedDates.get(0);
        }
        return lastClicked;
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (listener == null) {
            return;
        }
        LocalDate selected = selectedDate();
        LocalDate shown = calendarState == CalendarState.WEEK && selected != null ? selected : pageDate;
        listener.onCalendarChange(this, shown.getYear(), shown.getMonthOfYear(), selected, behavior);
    }

    /**
     * The days of the page, whole weeks from Monday.
     */
    private List<LocalDate> pageDates() {
        List<LocalDate> dates = new ArrayList<>();
        LocalDate first = calendarState == CalendarState.WEEK ? pageDate : pageDate.withDayOfMonth(1);
        LocalDate last = calendarState == CalendarState.WEEK ? pageDate : pageDate.dayOfMonth().withMaximumValue();
        LocalDate day = first.withDayOfWeek(DateTimeConstants.MONDAY);
        LocalDate end = last.withDayOfWeek(DateTimeConstants.SUNDAY);
        while (!day.isAfter(end)) {
            dates.add(day);
            day = day.plusDays(1);
        }
        return dates;
    }

    private boolean inPage(LocalDate date) {
        return calendarState == CalendarState.WEEK || date.getMonthOfYear() == pageDate.getMonthOfYear();
    }

    private float cellHeight() {
        return 48 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = pageDates().size() / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (rows * cellHeight()));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!initialized) {
            initialized = true;
            // Posted, so that what the page adds while it is being laid out exists by then.
            post(new Runnable() {
                @Override
                public void run() {
                    notifyChanged(DateChangeBehavior.INITIALIZE);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<LocalDate> dates = pageDates();
        float width = getWidth() / 7f;
        for (int i = 0; i < dates.size(); i++) {
            LocalDate date = dates.get(i);
            RectF rect = new RectF((i % 7) * width, (i / 7) * cellHeight(),
                    (i % 7 + 1) * width, (i / 7 + 1) * cellHeight());
            painter.onDrawDay(canvas, rect, date, inPage(date), checkedDates.contains(date));
        }
    }

    /**
     * Pages sideways, as the library's pager does, so an outer pager leaves the swipe to it.
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        return true;
    }

    /**
     * A sideways swipe past the touch slop moves one page (left: the next, right: the last);
     * anything else is a tap on a day.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A vertical drag ends as a tap on a day here, while the library's Miui10Calendar folds
        // between month and week on a vertical drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
                    && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                movePage(dx < 0 ? 1 : -1);
                return true;
            }
            int index = (int) (event.getY() / cellHeight()) * 7 + (int) (event.getX() / (getWidth() / 7f));
            List<LocalDate> dates = pageDates();
            if (index >= 0 && index < dates.size()) {
                onClickDate(dates.get(index));
            }
            performClick();
        }
        return true;
    }

    private void onClickDate(LocalDate date) {
        lastClicked = date;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED) {
            checkedDates.clear();
            checkedDates.add(date);
            if (!inPage(date)) {
                pageDate = date;
                requestLayout();
            }
        } else if (!checkedDates.remove(date)) {
            checkedDates.add(date);
        }
        invalidate();
        notifyChanged(DateChangeBehavior.CLICK);
    }
}
