package com.zaltabex.libbasecoreui.utils;

/**
 * Names that the privacy texts fill in, set by the Application.
 */
public class PrivacyConstantsUtils {
    public static String appName;
    public static String companyName;
    public static String vipContent;
    public static String vipDesc;

    public enum ProtocolType {
        AGREEMENT,
        PRIVACY
    }
}
