/*
 * Shows a message with cancel and confirm buttons. The listeners are attached once, in onCreate,
 * which runs when the dialog is first shown, so they must be set before show is called.
 */
package com.zaltabex.libbasecoreui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.R;

/**
 * A message with cancel and confirm; each button only calls its listener, which closes it.
 */
public class CommonTipsDialog extends Dialog {
    private final String message;
    private View.OnClickListener cancelListener;
    private View.OnClickListener confirmListener;

    public CommonTipsDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tvContent)).setText(message);
        // With a null listener, the button does nothing and the dialog stays open.
        findViewById(R.id.tvCancel).setOnClickListener(cancelListener);
        findViewById(R.id.tvConfirm).setOnClickListener(confirmListener);
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
