/*
 * Describes one item on a packing list by name, a selected flag and a quantity, and supplies a new
 * default list of ten items, each unselected with a count of one.
 */
package com.galtalio.module_travel.bean;

import java.util.ArrayList;
import java.util.List;

public class TravelGoodsBean {

    public String name;
    public boolean isSelect;
    public int count;

    /**
     * The no-argument form leaves name null, isSelect false and count 0, so a caller that fills
     * the fields one by one must set count itself.
     */
    public TravelGoodsBean() {
    }

    public TravelGoodsBean(String name, boolean isSelect, int count) {
        this.name = name;
        this.isSelect = isSelect;
        this.count = count;
    }

    public static List<TravelGoodsBean> getTravelGoodsNorData() {
        List<TravelGoodsBean> mList = new ArrayList<>();
        mList.add(new TravelGoodsBean("书", false, 1));
        mList.add(new TravelGoodsBean("充电宝", false, 1));
        mList.add(new TravelGoodsBean("墨镜", false, 1));
        mList.add(new TravelGoodsBean("钥匙", false, 1));
        mList.add(new TravelGoodsBean("手机", false, 1));
        mList.add(new TravelGoodsBean("身份证", false, 1));
        mList.add(new TravelGoodsBean("照相机", false, 1));
        mList.add(new TravelGoodsBean("耳机", false, 1));
        mList.add(new TravelGoodsBean("背包", false, 1));
        mList.add(new TravelGoodsBean("充电器", false, 1));
        return mList;

    }
}
