// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.enumeration;

/**
 * Whether a page is one week or one month.
 */
public enum CalendarState {
    WEEK,
    MONTH
}
