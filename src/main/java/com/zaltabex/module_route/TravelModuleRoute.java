/*
 * Route path constants, each the shared /travel/route/ prefix followed by a page key.
 */
package com.zaltabex.module_route;

public class TravelModuleRoute {
    private static final String PREFIX = "/travel/route/";

    public static final String TRAVEL_PAGE = PREFIX + "TRAVEL_PAGE";
    public static final String DIARY_PAGE = PREFIX + "DIARY_PAGE";

}
