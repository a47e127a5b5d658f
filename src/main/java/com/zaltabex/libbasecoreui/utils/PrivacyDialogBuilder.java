/*
 * Fluent holder for the consent dialog's labels, names, link mode and listener. Each setter stores
 * one value and returns the same builder. build hands the builder itself to
 * PrivacyAgreementDialog, which reads the fields when the dialog is created. Values set after
 * build but before the dialog is first shown therefore still apply.
 */
package com.zaltabex.libbasecoreui.utils;

import android.app.Activity;

import com.zaltabex.libbasecoreui.widget.PrivacyAgreementDialog;

/**
 * Collects the consent dialog's texts and listener; build() makes the dialog.
 */
public class PrivacyDialogBuilder {
    /**
     * The activity the dialog attaches to, fixed when the builder is created.
     */
    final Activity activity;
    public String cancelName;
    public String confirmName;
    public String dialogTitle;
    public String companyName;
    public String appName;
    /**
     * Defaults to false, so links open PrivacyWebActivity unless this is set.
     */
    public boolean customJump;
    /**
     * May stay null: the buttons then only dismiss, and in custom-jump mode a link tap does
     * nothing.
     */
    public PrivacyDialogConfig.PrivacyDialogListener listener;

    private PrivacyDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /**
     * The only way to get a builder, since the constructor is private.
     */
    public static PrivacyDialogBuilder create(Activity activity) {
        return new PrivacyDialogBuilder(activity);
    }

    public PrivacyDialogBuilder setCancelName(String cancelName) {
        this.cancelName = cancelName;
        return this;
    }

    public PrivacyDialogBuilder setConfirmName(String confirmName) {
        this.confirmName = confirmName;
        return this;
    }

    public PrivacyDialogBuilder setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    /**
     * Fills companyName, which the dialog text inserts after 由 ("by").
     */
    public PrivacyDialogBuilder setReplayCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public PrivacyDialogBuilder setReplayAppName(String appName) {
        this.appName = appName;
        return this;
    }

    /**
     * false: a link opens PrivacyWebActivity; true: a link calls the listener instead.
     */
    public PrivacyDialogBuilder setCustomJump(boolean customJump) {
        this.customJump = customJump;
        return this;
    }

    public PrivacyDialogBuilder setPrivacyDialogListener(PrivacyDialogConfig.PrivacyDialogListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Each call makes a new dialog that shares this builder.
     */
    public PrivacyAgreementDialog build() {
        return new PrivacyAgreementDialog(activity, this);
    }
}
