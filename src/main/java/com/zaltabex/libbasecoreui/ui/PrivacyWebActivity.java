/*
 * Shows the user agreement or the privacy policy, chosen by a ProtocolType extra, read from
 * assets. The {appName} and {companyName} placeholders are filled from PrivacyConstantsUtils, and
 * the result is displayed through TextPageActivity's layout. start packs the type into the intent
 * and onCreate reads it back.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltabex.libbasecoreui.utils.PrivacyConstantsUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Shows the user agreement or the privacy policy from the app's assets, with the app's and the
 * company's names filled in.
 */
public class PrivacyWebActivity extends TextPageActivity {
    /**
     * start stores the ProtocolType under this key and onCreate reads it from there.
     */
    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, PrivacyConstantsUtils.ProtocolType type) {
        Intent intent = new Intent(context, PrivacyWebActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting an activity from a non-Activity context, such as the Application, requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enum constants keep their identity through serialization, so == works. A missing extra
        // gives null, which shows the user agreement.
        boolean privacy = getIntent().getSerializableExtra(EXTRA_TYPE) == PrivacyConstantsUtils.ProtocolType.PRIVACY;
        // String.valueOf turns an unset name into the text "null" in the page rather than passing
        // null into replace.
        String text = readAsset(privacy ? "privacy_policy.txt" : "user_agreement.txt")
                .replace("{appName}", String.valueOf(PrivacyConstantsUtils.appName))
                .replace("{companyName}", String.valueOf(PrivacyConstantsUtils.companyName));
        show(privacy ? "隐私政策" : "用户协议", text);
    }

    private String readAsset(String name) {
        // Copies the asset into memory in 4096-byte chunks and decodes it as UTF-8.
        // try-with-resources closes the stream, and any IOException, such as a missing asset,
        // yields an empty body.
        try (InputStream in = getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
