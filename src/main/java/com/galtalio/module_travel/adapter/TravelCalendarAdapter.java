/*
 * Calendar cell painter that highlights a set of chosen days. setSelectedDateList fills a map that
 * serves only as a lookup set. onBindCurrentMonthOrWeekView gives marked days the selected
 * background with white text, and all other days a white background with dark text. Today's cell
 * and days of neighbouring months get no styling here.
 */
package com.galtalio.module_travel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtalio.module_travel.R;
import com.necer.painter.CalendarAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDate;

public class TravelCalendarAdapter extends CalendarAdapter {

    /**
     * Only the keys matter, and every value stored is 0. LocalDate compares by date, so any
     * instance of the same day finds its entry.
     */
    private Map<LocalDate, Integer> map = new HashMap<>();

    /**
     * Replaces the highlighted days with the given dates. The calendar shows them once it is
     * redrawn.
     */
    public void setSelectedDateList(List<LocalDate> selectedDateList) {
        map.clear();
        // Duplicate dates in the list collapse into one key.
        for (LocalDate localDate : selectedDateList) {
            map.put(localDate, 0);
        }
    }

    @Override
    public View getCalendarItemView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.item_travel_calendar,null);
    }

    @Override
    public void onBindToadyView(View view, LocalDate toady, List<LocalDate> currentMonthList) {

    }

    @Override
    public void onBindCurrentMonthOrWeekView(View view, LocalDate localDate, List<LocalDate> currentPagerDateList) {
        RelativeLayout rl_content = view.findViewById(R.id.rl_content);
        TextView tvDate = view.findViewById(R.id.tvDate);
        // Both branches set the background and text colour, so a reused cell does not keep an
        // earlier highlight.
        if (map.containsKey(localDate)){
            rl_content.setBackgroundResource(R.drawable.shape_calendar_sel_bg);
            tvDate.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            rl_content.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tvDate.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void onBindLastOrNextMonthView(View view, LocalDate localDate, List<LocalDate> currentPagerDateList) {

    }
}
