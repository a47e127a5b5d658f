// Stand-in for the calendar library (com.necer), which no registry serves.
package com.necer.enumeration;

/**
 * What made the calendar report: its first layout, a page change or a tap.
 */
public enum DateChangeBehavior {
    INITIALIZE,
    PAGE,
    CLICK
}
