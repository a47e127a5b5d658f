/*
 * A centered dialog that asks for an item name. initView wires a cancel button that only closes
 * the dialog and a confirm button that hands the trimmed text to the registered listener and then
 * closes. Empty input keeps the dialog open and shows a short toast. The listener is optional and
 * must be set before confirm is tapped if the name is to be received.
 */
package com.galtalio.module_travel.dialogfragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.ijianji.lsx_ui_lib.BaseDialogFragment;
import com.galtalio.module_travel.R;

public class CustomAddGoodsDialogFragment extends BaseDialogFragment {

    /**
     * Set only through setOnCustomAddGoodsListener; may stay null.
     */
    OnCustomAddGoodsListener listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_fragment_custom_add_goods;
    }

    @Override
    public void initData(Context context) {

    }

    @Override
    public void initView(Context context, View view, AttributeSet attrs) {
        // Captured by the confirm handler and read at click time, so the latest text is used.
        EditText etContent = view.findViewById(R.id.etContent);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed, so input made only of spaces counts as empty and is refused
                // below.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showShort("请输入物品名称");
                    return;
                }
                // With no listener, confirm still closes the dialog and the typed name is
                // discarded.
                if (listener != null){
                    listener.onGoodsName(content);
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

    public interface OnCustomAddGoodsListener {
        void onGoodsName(String goodsName);
    }


    public void setOnCustomAddGoodsListener(OnCustomAddGoodsListener listener) {
        this.listener = listener;
    }
}
