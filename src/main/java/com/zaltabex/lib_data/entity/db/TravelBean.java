/*
 * Plain data holder for one stored travel. TravelBeanDao maps each field to a column of
 * TRAVEL_BEAN, building objects through the full constructor and writing rows through the getters.
 */
package com.zaltabex.lib_data.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One planned travel. create_time (ms) identifies it in lists and extras; start_time and end_time
 * are in ms; res is the category icon; goods is the packing list as JSON.
 */
@Entity
public class TravelBean {
    /**
     * Boxed so it can be null before the first insert. The DAO leaves a null id unbound so that
     * the database assigns one, then stores the assigned row id back here through setId.
     */
    @Id(autoincrement = true)
    private Long id;
    private long create_time;
    private String travel_name;
    /**
     * Kept as text and stored in a TEXT column, so no number format is enforced on it.
     */
    private String budget;
    private long start_time;
    private long end_time;
    /**
     * Primitive, so it is stored in a NOT NULL column and defaults to 0 when never set.
     */
    private int res;
    private String option_name;
    private String goods;

    /**
     * The parameter order matches the DAO's column order, which readEntity relies on when it
     * builds an object from a row.
     */
    public TravelBean(Long id, long create_time, String travel_name, String budget,
            long start_time, long end_time, int res, String option_name, String goods) {
        this.id = id;
        this.create_time = create_time;
        this.travel_name = travel_name;
        this.budget = budget;
        this.start_time = start_time;
        this.end_time = end_time;
        this.res = res;
        this.option_name = option_name;
        this.goods = goods;
    }

    /**
     * Leaves id and every text field null and every number 0 until the setters fill them.
     */
    public TravelBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getTravel_name() {
        return travel_name;
    }

    public void setTravel_name(String travel_name) {
        this.travel_name = travel_name;
    }

    public String getBudget() {
        return budget;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }
}
