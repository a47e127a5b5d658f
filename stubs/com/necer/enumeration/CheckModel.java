// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.enumeration;

/**
 * How a tap selects: single mode keeps one date, today at first; multiple mode toggles dates.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    MULTIPLE
}
