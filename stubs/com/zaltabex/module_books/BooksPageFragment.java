// Stand-in for the books page of the bookkeeping module, which this project does not hold.
package com.zaltabex.module_books;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * A plain page under the books tab's route.
 */
@Route(path = "/cunqianjizhang/route/JI_ZHANG")
public class BooksPageFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("记账本");
        view.setTextSize(20);
        view.setTextColor(Color.parseColor("#333333"));
        view.setBackgroundColor(Color.parseColor("#F5F5F5"));
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
