package com.zaltabex.libbasecoreui.constants;

public class ConfigConstants {

    /**
     * Keys of the values kept by MmkvUtils.
     */
    public enum MMKVKEY {
        privacyDialogIsShow,
        adStatus,
        newVersionCode
    }
}
