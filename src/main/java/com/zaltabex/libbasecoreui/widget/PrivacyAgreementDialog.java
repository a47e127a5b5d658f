/*
 * Consent dialog built from a PrivacyDialogBuilder. onCreate fills the title and button labels,
 * composes the message with two clickable spans appended by appendLink, and wires both buttons. A
 * link either opens PrivacyWebActivity for its ProtocolType or, in custom-jump mode, forwards the
 * tap to the listener, and it leaves the dialog open. Each button dismisses the dialog first and
 * then notifies the listener if one is set.
 */
package com.zaltabex.libbasecoreui.widget;

import android.app.Dialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.ui.PrivacyWebActivity;
import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;
import com.zaltabex.libbasecoreui.utils.PrivacyDialogBuilder;

/**
 * The consent dialog: title, the consent text with links to the user agreement and the privacy
 * policy, and the cancel and confirm buttons, each of which closes it.
 */
public class PrivacyAgreementDialog extends Dialog {
    /**
     * Read in onCreate and again on every click, so changes made to the builder before then take
     * effect.
     */
    private final PrivacyDialogBuilder builder;

    public PrivacyAgreementDialog(@NonNull android.app.Activity activity, PrivacyDialogBuilder builder) {
        // The activity serves as the dialog's context.
        super(activity);
        this.builder = builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_common_tips);
        ((TextView) findViewById(R.id.tvTitle)).setText(builder.dialogTitle);
        TextView tvCancel = findViewById(R.id.tvCancel);
        TextView tvConfirm = findViewById(R.id.tvConfirm);
        tvCancel.setText(builder.cancelName);
        tvConfirm.setText(builder.confirmName);

        SpannableStringBuilder text = new SpannableStringBuilder();
        // The app name appears twice: once in the greeting and once as the subject of the
        // "provided by" sentence.
        text.append("欢迎使用").append(builder.appName).append("！").append(builder.appName)
                .append("由").append(builder.companyName)
                .append("为您提供。我们非常重视您的个人信息和隐私保护，在您使用本产品前，请仔细阅读");
        // Links are appended in place so each span's range is known: the agreement comes first,
        // then the policy.
        appendLink(text, "《用户协议》", PrivacyConstantsUtils.ProtocolType.AGREEMENT);
        text.append("和");
        appendLink(text, "《隐私政策》", PrivacyConstantsUtils.ProtocolType.PRIVACY);
        // Repeats the confirm label inside the quotes so the text names the button the user
        // actually sees.
        text.append("。如您同意，请点击“").append(builder.confirmName).append("”开始使用我们的服务。");
        TextView tvContent = findViewById(R.id.tvContent);
        tvContent.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so a listener that finishes the
                // activity or opens another dialog runs with this one already gone.
                dismiss();
                if (builder.listener != null) {
                    builder.listener.cancel();
                }
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A missing listener leaves confirm as a plain dismiss.
                if (builder.listener != null) {
                    builder.listener.confirm();
                }
            }
        });
    }

    private void appendLink(SpannableStringBuilder text, String label, PrivacyConstantsUtils.ProtocolType type) {
        // The start is recorded before the label is appended. For example, 60 characters of text
        // followed by the 6-character label give a span from 60 to 66.
        int start = text.length();
        text.append(label);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later from extending the link.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Default mode opens the text page for this type. In custom mode, a missing
                // listener makes the tap do nothing.
                if (!builder.customJump) {
                    PrivacyWebActivity.start(getContext(), type);
                } else if (builder.listener != null) {
                    // AGREEMENT maps to clickAgreementText; any other type maps to
                    // clickPrivacyText.
                    if (type == PrivacyConstantsUtils.ProtocolType.AGREEMENT) {
                        builder.listener.clickAgreementText();
                    } else {
                        builder.listener.clickPrivacyText();
                    }
                }
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
