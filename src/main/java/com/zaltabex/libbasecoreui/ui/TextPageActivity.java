package com.zaltabex.libbasecoreui.ui;

import android.view.View;
import android.widget.TextView;

import com.zaltabex.libbasecoreui.R;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;

/**
 * A page of text under a title bar with back: the base of the about-us, customer-service and
 * policy screens.
 */
public abstract class TextPageActivity extends BaseActivity {

    protected void show(String title, CharSequence content) {
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        ((TextView) findViewById(R.id.tvContent)).setText(content);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
