package com.zaltabex.libbasecoreui;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.zaltabex.lib_data.entity.db.DaoMaster;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * Base of the app's Application. initNormalSdk sets up what runs before consent; initThirdSdk runs
 * once the user has agreed, now or on an earlier start.
 */
public abstract class BaseApplication extends Application {

    private static BaseApplication application;
    private static DaoMaster diaryDaoMaster;
    private static DaoMaster travelDaoMaster;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        initNormalSdk();
        if (MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false)) {
            initThirdSdk();
        }
    }

    public static BaseApplication getApplication() {
        return application;
    }

    public static DaoMaster getDiaryDaoMaster() {
        return diaryDaoMaster;
    }

    public static DaoMaster getTravelDaoMaster() {
        return travelDaoMaster;
    }

    /**
     * Needs no consent: utilcode, the router and the two databases, each in its own file.
     */
    public void initNormalSdk() {
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(appIsDebug());
        ARouter.init(this);
        diaryDaoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(this, "diary.db").getWritableDb());
        travelDaoMaster = new DaoMaster(new DaoMaster.DevOpenHelper(this, "travel.db").getWritableDb());
    }

    /**
     * Runs after consent. Storing the consent here makes later starts skip the dialog.
     */
    public void initThirdSdk() {
        MmkvUtils.save(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), true);
    }

    public abstract boolean appIsDebug();

    public abstract String getChannel();
}
