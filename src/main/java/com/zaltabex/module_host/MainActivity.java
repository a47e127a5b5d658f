/*
 * Main screen opened through the route that the launcher navigates to. onCreate builds page
 * fragments from other modules via ARouter routes, puts three of them into a view pager, links the
 * bbl bar to that pager and selects position 1, then calls checkAppUpdate. onDestroy dismisses
 * commonTipsDialog if one is held.
 */
package com.zaltabex.module_host;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.libbasecoreui.adapter.DefaultViewPagerAdapter;
import com.zaltabex.libbasecoreui.dialog.CommonTipsDialog;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.zaltabex.module_host.databinding.ActivityMainBinding;
import com.zaltabex.module_host.fragment.NotUserModuleMineFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/route/common/MainActivity")
public class MainActivity extends BaseActivity {

    private Fragment homeFragment;
    private Fragment booksFragment;
    private Fragment diaryFragment;
    private Fragment travelFragment;
    private Fragment mineFragment;
    private BaseTabAdapter baseTabAdapter;
    private DefaultViewPagerAdapter defaultViewPagerAdapter;
    private List<Fragment> fragmentList;
    ActivityMainBinding binding;

    CommonTipsDialog commonTipsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        diaryFragment = (Fragment) ARouter.getInstance().build("/travel/route/DIARY_PAGE").navigation();
        travelFragment = (Fragment) ARouter.getInstance().build("/travel/route/TRAVEL_PAGE").navigation();
        booksFragment = (Fragment) ARouter.getInstance().build("/cunqianjizhang/route/JI_ZHANG").navigation();
        mineFragment = NotUserModuleMineFragment.newInstance();
        fragmentList = new ArrayList<>();
        // The order of these adds fixes the pager positions: 0 diaryFragment, 1 travelFragment, 2
        // booksFragment.
        fragmentList.add(diaryFragment);
        fragmentList.add(travelFragment);
        fragmentList.add(booksFragment);

        DefaultViewPagerAdapter adapter = new DefaultViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        binding.viewPager.setAdapter(adapter);

        binding.bbl.setViewPager(binding.viewPager);
        // Position 1 is travelFragment in the list above, so the screen opens on that page.
        binding.bbl.setCurrentItem(1);
        checkAppUpdate();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check skips dismissal when no dialog was created, and clearing the field drops
        // the reference to it.
        if (null != commonTipsDialog) {
            commonTipsDialog.dismiss();
            commonTipsDialog = null;
        }
    }
}
