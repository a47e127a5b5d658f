/*
 * Application subclass that copies build constants into the static AppConfigInfo and
 * PrivacyConstantsUtils fields when initNormalSdk runs. It also reports the debug flag and channel
 * straight from BuildConfig.
 */
package com.zaltabex.moduledev;

import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;

public class MyApplication extends BaseApplication {

    @Override
    public void initNormalSdk() {
        // The base setup runs first, then the app info and privacy values are copied. Code reading
        // those static fields must therefore run after this override finishes.
        super.initNormalSdk();
        initAppInfo();
        initPrivacy();
    }

    @Override
    public void initThirdSdk() {
        super.initThirdSdk();
    }

    private void initAppInfo(){
        // APP_DEBUG and CHANNEL receive the same values that appIsDebug and getChannel return.
        AppConfigInfo.APPLICATION_ID = BuildConfig.APPLICATION_ID;
        AppConfigInfo.APP_COMPANY = BuildConfig.COMPANY_NAME;
        AppConfigInfo.APP_DEBUG = BuildConfig.DEBUG ;
        AppConfigInfo.APP_NAME = BuildConfig.APP_NAME;
        AppConfigInfo.CHANNEL = BuildConfig.FLAVOR;
        AppConfigInfo.VERSION_CODE = BuildConfig.VERSION_CODE;
    }

    private void initPrivacy(){
        PrivacyConstantsUtils.appName = BuildConfig.APP_NAME;
        PrivacyConstantsUtils.companyName = BuildConfig.COMPANY_NAME;
        PrivacyConstantsUtils.vipContent= BuildConfig.VIP_CONTENT;
        PrivacyConstantsUtils.vipDesc= BuildConfig.VIP_BUY_DESC;
    }

    @Override
    public boolean appIsDebug() {
        return BuildConfig.DEBUG;
    }

    @Override
    public String getChannel() {
        return BuildConfig.FLAVOR;
    }


}
