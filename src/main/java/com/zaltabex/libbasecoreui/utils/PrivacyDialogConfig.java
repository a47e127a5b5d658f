package com.zaltabex.libbasecoreui.utils;

public class PrivacyDialogConfig {

    public interface PrivacyDialogListener {
        void cancel();

        void confirm();

        /** Called for the user agreement link when the dialog jumps by itself no more. */
        void clickAgreementText();

        void clickPrivacyText();
    }
}
