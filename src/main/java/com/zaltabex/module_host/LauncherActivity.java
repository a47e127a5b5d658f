/*
 * Startup screen that puts a privacy consent step in front of the app and then hands off to the
 * main screen. onCreate finishes at once if the activity is not its task's root; otherwise it
 * shows the consent dialog unless a stored MMKV flag says it was already shown. Agreeing starts
 * the third-party SDKs and runs applyPermission one second later, while declining closes the
 * activity. applyPermission fetches the switch key, and each callback outcome navigates to the
 * MainActivity route and finishes. Two helpers store and check a last permission-request time.
 */
package com.zaltabex.module_host;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.zaltabex.libbasecoreui.BaseApplication;
import com.zaltabex.libbasecoreui.baseswitch.SwitchKeyUtils;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.listener.BaseCallBackListener;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogConfig;
import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;
import com.zaltabex.module_host.databinding.ActivityLauncherBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

public class LauncherActivity extends AppCompatActivity {

    public static final String KEY_LAST_APPLY_PERMISSION_TIME = "permission_last_time";

    private ActivityLauncherBinding binding;
    private RxPermissions rxPermissions;
    private Disposable dispose;
    /**
     * Created on the main thread during construction, so the runnables posted to it run on the UI
     * thread.
     */
    private Handler delayHandler = new Handler();
    private Runnable initDelayRunnable = new Runnable() {
        @Override
        public void run() {
            applyPermission();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launcher is started into a task that already holds activities, for example from
        // the home icon while the app is running, closing here keeps the existing screens instead
        // of restarting this flow.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivityLauncherBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        rxPermissions = new RxPermissions(this);
        showDialog();
    }


    private void showDialog() {
        // Defaults to false, so the dialog appears when the flag has never been stored.
        boolean privacyDialogIsShow = MmkvUtils.get(ConfigConstants.MMKVKEY.privacyDialogIsShow.name(), false);
        if (!privacyDialogIsShow) {
            PrivacyAgreementDialog privacyDialog = PrivacyDialogBuilder.create(LauncherActivity.this)
                    .setCancelName("取消")
                    .setConfirmName("同意")
                    .setDialogTitle("用户隐私协议")
                    .setReplayCompanyName(AppConfigInfo.APP_COMPANY)
                    .setReplayAppName(AppConfigInfo.APP_NAME)
                    .setCustomJump(false)
                    .setPrivacyDialogListener(new PrivacyDialogConfig.PrivacyDialogListener() {
                        @Override
                        public void cancel() {
                            LauncherActivity.this.finish();
                        }

                        @Override
                        public void confirm() {
                            BaseApplication.getApplication().initThirdSdk();
                            // applyPermission runs 1000 ms after consent, once initThirdSdk has
                            // returned; if the activity is destroyed first, onDestroy removes the
                            // pending runnable.
                            delayHandler.postDelayed(initDelayRunnable, 1000);
                        }

                        @Override
                        public void clickAgreementText() {
                        }

                        @Override
                        public void clickPrivacyText() {
                        }
                    })
                    .build();
            // Not cancelable, so back or an outside tap cannot dismiss it; only the cancel or
            // confirm callbacks end it.
            privacyDialog.setCancelable(false);
            privacyDialog.show();
        } else {
            applyPermission();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        delayHandler.removeCallbacks(initDelayRunnable);
    }


    /**
     * The empty body swallows the back key, so the launcher is not closed partway through the
     * flow.
     */
    @Override
    public void onBackPressed() {

    }

    private void applyPermission() {
        getSwitchKey();
    }


    private void goMain() {
        ARouter.getInstance().build("/route/common/MainActivity").navigation();
        this.finish();

    }

    private void getSwitchKey() {
        SwitchKeyUtils.getSwitchKey(new BaseCallBackListener<String>() {
            @Override
            public void onHandlerStart() {

            }

            @Override
            public void onSuccess(String s) {
                if (SwitchKeyUtils.getAdStatus()) {
                    goMain();
                } else {
                    goMain();
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                // A failed switch-key fetch still leads to the main screen, so startup does not
                // stop on a fetch error.
                goMain();
            }
        });
    }


    //记录当前申请的时间
    public void savePermissionApplyTime() {
        MmkvUtils.save(KEY_LAST_APPLY_PERMISSION_TIME, System.currentTimeMillis());
    }

    //检查距上次申请权限是否已超过最小间隔（一天）
    public boolean checkIsShowApplyPermission() {
        // With nothing stored the value is 0, so the difference is the full current time and the
        // first check returns true.
        long lastPermissionTime = MmkvUtils.get(KEY_LAST_APPLY_PERMISSION_TIME, 0L);
        long currentTime = System.currentTimeMillis();
        LogUtils.d("当前权限间隔多少毫秒：" + (currentTime - lastPermissionTime) + " 当前毫秒数：" + currentTime + " 上次时间：" + lastPermissionTime + "最小间隔：" + 86400000L + " 是否申请权限：" + ((currentTime - lastPermissionTime) > 86400000L));

        // Strictly greater: exactly 86,400,000 ms since the last save returns false and 86,400,001
        // returns true; a clock set back makes the difference negative, which returns false.
        if (currentTime - lastPermissionTime > 86400000L) {
            return true;
        } else {
            return false;
        }
    }

}
