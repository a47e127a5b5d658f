/*
 * Shows a text page titled 客服中心 (customer service center) that asks users to contact the
 * configured company, followed by the customer_service_contact string resource.
 */
package com.zaltabex.libbasecoreui.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.constants.AppConfigInfo;

/**
 * How to reach the company: its name and the contact of the setting customer_service_contact.
 */
public class CustomerServiceActivity extends TextPageActivity {

    public static void start(Context context) {
        // Uses a plain explicit intent with no flags, started from the caller's context.
        context.startActivity(new Intent(context, CustomerServiceActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        show("客服中心", "如您在使用中遇到问题或有意见建议，请联系" + AppConfigInfo.APP_COMPANY
                + "：\n\n" + getString(R.string.customer_service_contact));
    }
}
