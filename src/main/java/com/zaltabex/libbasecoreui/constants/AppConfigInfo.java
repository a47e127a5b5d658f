package com.zaltabex.libbasecoreui.constants;

/**
 * The app's build values, copied in by the Application's initNormalSdk.
 */
public class AppConfigInfo {
    public static String APPLICATION_ID;
    public static String APP_COMPANY;
    public static boolean APP_DEBUG;
    public static String APP_NAME;
    public static String CHANNEL;
    public static int VERSION_CODE;
}
