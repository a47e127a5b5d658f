package com.zaltabex.module_host.fragment;

import androidx.fragment.app.Fragment;

/**
 * The "mine" page, which MainActivity creates but shows in no tab.
 */
public class NotUserModuleMineFragment extends Fragment {

    public static NotUserModuleMineFragment newInstance() {
        return new NotUserModuleMineFragment();
    }
}
