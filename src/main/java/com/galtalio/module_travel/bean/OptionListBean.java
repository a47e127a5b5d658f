/*
 * Holds one choice for an icon picker: a text label, two image resource ids (one for the normal
 * state, one for the selected state) and a flag saying whether the choice is currently picked. The
 * static factory builds the fixed set of fourteen choices as new objects on every call, so changes
 * a caller makes to isSelect on one returned list never show up in a later call's list.
 */
package com.galtalio.module_travel.bean;

import com.galtalio.module_travel.R;

import java.util.ArrayList;
import java.util.List;

public class OptionListBean {

    public String optionName;
    public int resNor;
    public int resSel;
    /**
     * Public and mutable, and nothing in this class keeps picks exclusive; a caller that allows
     * only one pick must clear the other entries itself.
     */
    public boolean isSelect;
    public OptionListBean(String optionName, int resNor, int resSel, boolean isSelect) {
        this.optionName = optionName;
        this.resNor = resNor;
        this.resSel = resSel;
        this.isSelect = isSelect;
    }

    /**
     * Returns a new ArrayList each time, always in this order, with only the first entry starting
     * as selected, so index 0 is the default pick.
     */
    public static List<OptionListBean> getOptionListData (){
        List<OptionListBean> mList =new ArrayList<>();
        mList.add(new OptionListBean("旅游", R.mipmap.icon_nor_lvyou, R.mipmap.icon_sel_lvyou, true));
        mList.add(new OptionListBean("出差", R.mipmap.icon_nor_chuchai, R.mipmap.icon_sel_chucai, false));
        mList.add(new OptionListBean("运动", R.mipmap.icon_nor_yundong, R.mipmap.icon_sel_yundong, false));
        mList.add(new OptionListBean("养生", R.mipmap.icon_nor_yangsheng, R.mipmap.icon_sel_yangsheng, false));
        mList.add(new OptionListBean("聚会", R.mipmap.icon_nor_juhui, R.mipmap.icon_sel_juhui, false));
        mList.add(new OptionListBean("美食", R.mipmap.icon_nor_meishi, R.mipmap.icon_sel_meishi, false));
        mList.add(new OptionListBean("约会", R.mipmap.icon_nor_yuehui, R.mipmap.icon_sel_yuehui, false));
        mList.add(new OptionListBean("野餐", R.mipmap.icon_nor_yecan, R.mipmap.icon_sel_yecan, false));
        mList.add(new OptionListBean("学习", R.mipmap.icon_nor_xuexi, R.mipmap.icon_sel_xuexi, false));
        mList.add(new OptionListBean("剧院", R.mipmap.icon_nor_juyuan, R.mipmap.icon_sel_juyuan, false));
        mList.add(new OptionListBean("上网", R.mipmap.icon_nor_shangwang, R.mipmap.icon_sel_shangwang, false));
        mList.add(new OptionListBean("带小孩", R.mipmap.icon_nor_daixiaohai, R.mipmap.icon_sel_daihaizi, false));
        mList.add(new OptionListBean("休息一天", R.mipmap.icon_nor_xiuxiyitian, R.mipmap.icon_sel_xziuxiyitian, false));
        mList.add(new OptionListBean("生活", R.mipmap.icon_nor_shenghuo, R.mipmap.icon_sel_shenghuo, false));

        return mList;
    }

}
