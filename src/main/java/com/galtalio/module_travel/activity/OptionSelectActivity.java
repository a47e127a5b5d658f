/*
 * Shows every category in a four-column grid, with the entry passed as "position" marked, and
 * returns the tapped position as "position" with RESULT_OK. EditTravelListActivity starts it with
 * REQUEST_OPTION and reads that extra in onActivityResult.
 */
package com.galtalio.module_travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.galtalio.module_travel.adapter.OptionListAdapter;
import com.galtalio.module_travel.bean.OptionListBean;
import com.galtalio.module_travel.databinding.ActivityOptionSelectBinding;

import java.util.List;

/**
 * Every category; a tap returns its position to the editor as "position".
 */
public class OptionSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        ActivityOptionSelectBinding binding = ActivityOptionSelectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        List<OptionListBean> optionList = OptionListBean.getOptionListData();
        // Defaults to 0 when no extra is given, so the first category is marked.
        int current = getIntent().getIntExtra("position", 0);
        for (int i = 0; i < optionList.size(); i++) {
            optionList.get(i).isSelect = i == current;
        }
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        OptionListAdapter adapter = new OptionListAdapter(optionList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OptionListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The back button closes the page without this result, which the editor treats as
                // no change.
                setResult(RESULT_OK, new Intent().putExtra("position", position));
                finish();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
