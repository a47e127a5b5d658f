/*
 * Adds to every screen a reusable, non-cancelable loading dialog and an update prompt that is
 * driven by the version code stored by SwitchKeyUtils. Both dialogs are dismissed in onDestroy.
 */
package com.zaltabex.libbasecoreui.mvp;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.zaltabex.libbasecoreui.constants.AppConfigInfo;
import com.zaltabex.libbasecoreui.constants.ConfigConstants;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.utils.MmkvUtils;

/**
 * Base of the app's screens: a loading dialog and the update check.
 */
public class BaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;
    private CommonTipsDialog updateDialog;

    /**
     * Created on first use and reused afterwards; back presses do not close it, so
     * hideLoadingDialog must be called.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCancelable(false);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the loading dialog was never shown.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Offers the update when the switch-key answer stored a newer version code than this build's;
     * confirm opens the app's store page.
     */
    public void checkAppUpdate() {
        // Defaults to 0 when nothing is stored, which never exceeds a build's version code.
        long newVersionCode = MmkvUtils.get(ConfigConstants.MMKVKEY.newVersionCode.name(), 0L);
        // If the stored code is 12 and this build's code is 11, the prompt is shown; if the stored
        // code is 11, the method returns here.
        if (newVersionCode <= AppConfigInfo.VERSION_CODE) {
            return;
        }
        // Each call makes a new dialog, and the field keeps the newest one for onDestroy.
        updateDialog = new CommonTipsDialog(this, "发现新版本，是否立即更新？");
        updateDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
            }
        });
        updateDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + AppConfigInfo.APPLICATION_ID));
                // Opens the store page in its own task, apart from this activity's task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        updateDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses both dialogs so that none stays attached to the window of the destroyed
        // activity.
        hideLoadingDialog();
        if (updateDialog != null) {
            updateDialog.dismiss();
        }
    }
}
