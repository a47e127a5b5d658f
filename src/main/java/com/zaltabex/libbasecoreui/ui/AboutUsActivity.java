/*
 * Shows a text page under the title 关于我们 (about us) with the app's name, the installed version
 * name and the company.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

/**
 * The app's name, version and company.
 */
public class AboutUsActivity extends TextPageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            // Reads the version name of this app's installed package; flag 0 asks for no extra
            // package details.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the package lookup fails, the configured numeric version code is shown instead.
            version = String.valueOf(AppConfigInfo.VERSION_CODE);
        }
        show("关于我们", AppConfigInfo.APP_NAME + "\n\n版本 " + version + "\n\n" + AppConfigInfo.APP_COMPANY);
    }
}
