/*
 * A centered yes/no dialog. Cancel only dismisses it. Confirm calls the registered delete listener
 * and then dismisses. The fragment performs no deletion itself; the action is passed in through
 * setOnDeleteListener and may be absent, in which case confirm just closes the dialog.
 */
package com.galtalio.module_travel.dialogfragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.ijianji.lsx_ui_lib.BaseDialogFragment;
import com.galtalio.module_travel.R;

public class MessageDialogFragment extends BaseDialogFragment {

    OnDeleteListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_message;
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Context context, View view, AttributeSet attrs) {
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // The callback runs before dismiss is called.
                    listener.onDelete();
                }
                dismiss();
            }
        });
    }

    @Override
    public void initEvent(Context context) {

    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public interface OnDeleteListener {
        void onDelete();
    }


    public void setOnDeleteListener(OnDeleteListener listener) {
        this.listener = listener;
    }
}
