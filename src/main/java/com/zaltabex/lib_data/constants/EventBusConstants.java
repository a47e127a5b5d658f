package com.zaltabex.lib_data.constants;

/**
 * Codes of the EventEntity posts that tell pages to reload. They are case labels, so each is a
 * distinct compile-time int.
 */
public class EventBusConstants {
    public static final int UPDATE_DIARY = 1001;
    public static final int UPDATE_TRAVEL_LIST = 1002;
    public static final int DELETE_TRAVEL = 1003;
}
