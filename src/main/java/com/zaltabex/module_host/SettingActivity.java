/*
 * Settings screen whose entries open about-us, customer service and the privacy policy, close the
 * screen, or start a cache-clearing confirmation. All five views share one click listener that
 * dispatches on view id. Confirming the clear dismisses the tip dialog, shows a loading dialog for
 * 1500 ms, then hides it and shows a success toast. commonTipsDialog holds at most one dialog at a
 * time and is released in onDestroy.
 */
package com.zaltabex.module_host;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.ui.CustomerServiceActivity;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.JumpActivityUtils;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.module_host.databinding.ActivitySetBinding;

@Route(path = "/route/common/SettingActivity")
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySetBinding binding;
    private CommonTipsDialog commonTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivitySetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.gywm.setOnClickListener(this);
        binding.qlhc.setOnClickListener(this);
        binding.yjfk.setOnClickListener(this);
        binding.yszc.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.gywm) {
            JumpActivityUtils.goAboutUsActivity(this);
        } else if (v.getId() == R.id.qlhc) {
            showCommTipDialog();
        } else if (v.getId() == R.id.yjfk) {
            CustomerServiceActivity.start(this);
        } else if (v.getId() == R.id.yszc) {
            PrivacyWebActivity.start(this, PrivacyConstantsUtils.ProtocolType.PRIVACY);
        } else if (v.getId() == R.id.ivBack) {
            finish();
        }
    }

    private void showCommTipDialog() {
        // Dismisses any open dialog first, so a repeated tap never leaves an earlier one showing
        // with no reference to it.
        hideCommTipDialog();
        commonTipsDialog = new CommonTipsDialog(this, "你确定要清除缓存吗？");
        commonTipsDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
            }
        });
        commonTipsDialog.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCommTipDialog();
                showLoadingDialog();
                // Posting on a view runs the runnable on the UI thread after 1500 ms, where hiding
                // the loading dialog and showing a toast are allowed.
                binding.qlhc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtils.showShort("清理成功");
                    }
                }, 1500);
            }
        });
        commonTipsDialog.show();
    }

    /**
     * Idempotent: after the first call the field is null, so later calls do nothing.
     */
    private void hideCommTipDialog() {
        if (null != commonTipsDialog) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here avoids a leaked window when the activity is destroyed while the dialog
        // is showing.
        hideCommTipDialog();
        binding = null;
    }
}
