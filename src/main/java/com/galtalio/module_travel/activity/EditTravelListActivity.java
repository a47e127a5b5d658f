/*
 * Builds the add-or-edit form for one travel. onCreate loads the stored travel when the intent
 * carries a nonzero create time, fills the name, budget, times, category strip and goods list from
 * it, and wires every control. The category strip and OptionSelectActivity exchange a position
 * through REQUEST_OPTION and onActivityResult. The goods list grows through the custom-goods
 * dialog, and both times come from showTimePicker through setTime. save checks the fields, writes
 * the travel on an io thread, then on the main thread posts UPDATE_TRAVEL_LIST so list pages
 * reload, and closes the page.
 */
package com.galtalio.module_travel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.db.TravelBean;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.manager.TravelDaoManager;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.galtalio.module_travel.adapter.OptionListAdapter;
import com.galtalio.module_travel.adapter.TravelGoodsAdapter;
import com.galtalio.module_travel.bean.OptionListBean;
import com.galtalio.module_travel.bean.TravelGoodsBean;
import com.galtalio.module_travel.databinding.ActivityEditTravelListBinding;
import com.galtalio.module_travel.databinding.PickerviewCustomLunarBinding;
import com.galtalio.module_travel.dialogfragment.CustomAddGoodsDialogFragment;
import com.galtalio.module_travel.util.TimeUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a travel, or edits the one whose "create_time" extra is given (0 or none: a new one).
 */
public class EditTravelListActivity extends BaseActivity {

    /**
     * Request code that ties the tap on tvMore to the result handled in onActivityResult; both
     * sides must use the same value.
     */
    public static final int REQUEST_OPTION = 100;

    private ActivityEditTravelListBinding binding;
    /**
     * The stored travel being edited; null for a new one.
     */
    private TravelBean travelBean;
    /**
     * Category choices; the one in use is whichever isSelect entry selectedOption finds first.
     */
    private List<OptionListBean> optionList;
    private OptionListAdapter optionListAdapter;
    /**
     * Goods shown and saved as JSON. It starts as the default list, or as the stored list when
     * editing, and custom goods are appended to it.
     */
    private List<TravelGoodsBean> goodsList;
    private TravelGoodsAdapter goodsAdapter;
    /**
     * Chosen start and end in milliseconds; 0 means not chosen yet, and save refuses to save in
     * that state.
     */
    private long startTime;
    private long endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivityEditTravelListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A missing extra yields 0 and opens the form for a new travel. A nonzero create time with
        // no stored match also gives a new travel, because travelBean stays null.
        long createTime = getIntent().getLongExtra("create_time", 0);
        if (createTime != 0) {
            // Only the first match is used if several travels share the create time.
            List<TravelBean> list = TravelDaoManager.getInstance().getTravelData(createTime);
            if (!list.isEmpty()) {
                travelBean = list.get(0);
            }
        }
        binding.tvTitle.setText(travelBean == null ? "添加旅行" : "编辑旅行");

        optionList = OptionListBean.getOptionListData();
        goodsList = TravelGoodsBean.getTravelGoodsNorData();
        if (travelBean != null) {
            binding.etTravelName.setText(travelBean.getTravel_name());
            binding.etBudget.setText(travelBean.getBudget());
            setTime(true, travelBean.getStart_time());
            setTime(false, travelBean.getEnd_time());
            // Marks each category whose name equals the stored option name. With no match none is
            // marked, and selectedOption then falls back to index 0.
            for (int i = 0; i < optionList.size(); i++) {
                optionList.get(i).isSelect = optionList.get(i).optionName.equals(travelBean.getOption_name());
            }
            // An empty or missing goods string keeps the default goods list. The TypeToken passes
            // the element type to Gson, so the items decode as TravelGoodsBean rather than generic
            // maps.
            if (!TextUtils.isEmpty(travelBean.getGoods())) {
                goodsList = new Gson().fromJson(travelBean.getGoods(), new TypeToken<List<TravelGoodsBean>>() {
                }.getType());
            }
        }

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        optionListAdapter = new OptionListAdapter(optionList);
        binding.recyclerView.setAdapter(optionListAdapter);
        if (travelBean != null) {
            // Scrolls the horizontal strip so the stored category is in view even when it lies
            // past the first screen of items.
            binding.recyclerView.scrollToPosition(selectedOption());
        }

        binding.goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new TravelGoodsAdapter(goodsList);
        binding.goodsRecyclerView.setAdapter(goodsAdapter);

        binding.tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditTravelListActivity.this, OptionSelectActivity.class);
                // Sends the current index so the full grid opens with the same category marked.
                intent.putExtra("position", selectedOption());
                startActivityForResult(intent, REQUEST_OPTION);
            }
        });
        binding.containerCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomAddGoodsDialogFragment fragment = new CustomAddGoodsDialogFragment();
                fragment.setOnCustomAddGoodsListener(new CustomAddGoodsDialogFragment.OnCustomAddGoodsListener() {
                    @Override
                    public void onGoodsName(String goodsName) {
                        // A custom good starts unchecked with count 1. Only the new last row is
                        // notified, so the rest of the list is not rebound.
                        goodsList.add(new TravelGoodsBean(goodsName, false, 1));
                        goodsAdapter.notifyItemInserted(goodsList.size() - 1);
                    }
                });
                fragment.show(getSupportFragmentManager());
            }
        });
        binding.tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(true);
            }
        });
        binding.tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(false);
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.ivCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Returns the index of the first selected category, or 0 when none is selected. For a
     * non-empty list, save and the option page therefore get a usable index.
     */
    private int selectedOption() {
        for (int i = 0; i < optionList.size(); i++) {
            if (optionList.get(i).isSelect) {
                return i;
            }
        }
        return 0;
    }

    private void setTime(boolean start, long time) {
        TextView view = start ? binding.tvStartTime : binding.tvEndTime;
        // Converts milliseconds to the seconds TimeUtils expects, e.g. 1700000000000 ms becomes
        // 1700000000 s, and shows the date followed by the time of day.
        view.setText(TimeUtils.parseDayTimeLong(time / 1000) + " " + TimeUtils.parseHourLong(time / 1000));
        // Stores the value as well as showing it, so save and the next picker opening use what the
        // label shows.
        if (start) {
            startTime = time;
        } else {
            endTime = time;
        }
    }

    /**
     * A picker of year, month, day, hour, minute and second, opening on the time already chosen
     * or on now.
     */
    private void showTimePicker(boolean start) {
        // A stored time of 0 means nothing is chosen yet, so the calendar keeps the current
        // moment.
        Calendar calendar = Calendar.getInstance();
        long current = start ? startTime : endTime;
        if (current != 0) {
            calendar.setTimeInMillis(current);
        }
        PickerviewCustomLunarBinding picker = PickerviewCustomLunarBinding.inflate(getLayoutInflater());
        setRange(picker.year, 1970, 2100, calendar.get(Calendar.YEAR));
        // Calendar months run 0 to 11, so the picker shows month+1. For example, March is 2 and
        // shows as 3; the confirm handler subtracts 1 again.
        setRange(picker.month, 1, 12, calendar.get(Calendar.MONTH) + 1);
        // The day range ends at the length of the starting month, e.g. 28 for February 2023.
        setRange(picker.day, 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setRange(picker.hour, 0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        setRange(picker.min, 0, 59, calendar.get(Calendar.MINUTE));
        setRange(picker.second, 0, 59, calendar.get(Calendar.SECOND));
        // Recomputes the last day whenever year or month changes. For example, choosing February
        // 2024 sets it to 29, and switching the year to 2023 sets it to 28. The calendar is built
        // on day 1, so the month itself is always valid.
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker view, int oldVal, int newVal) {
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(picker.year.getValue(), picker.month.getValue() - 1, 1);
                picker.day.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        picker.year.setOnValueChangedListener(monthLength);
        picker.month.setOnValueChangedListener(monthLength);

        Dialog dialog = new Dialog(this);
        dialog.setContentView(picker.getRoot());
        picker.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        picker.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar chosen = Calendar.getInstance();
                // Clearing first zeroes the millisecond field. A pick of 2024-03-05 14:25:00 then
                // maps to a whole-second time instead of carrying the current milliseconds.
                chosen.clear();
                chosen.set(picker.year.getValue(), picker.month.getValue() - 1, picker.day.getValue(),
                        picker.hour.getValue(), picker.min.getValue(), picker.second.getValue());
                // Updates the label and the matching field before the dialog closes; cancel leaves
                // both unchanged.
                setTime(start, chosen.getTimeInMillis());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Minimum and maximum are set before the value. NumberPicker clamps a value to its current
     * range, so setting the value first could clamp it against the previous range.
     */
    private static void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
    }

    /**
     * Checks name, budget, start and end in that order, and stops with a toast at the first one
     * that is missing.
     */
    private void save() {
        String name = binding.etTravelName.getText().toString().trim();
        String budget = binding.etBudget.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入旅行名称");
            return;
        }
        if (TextUtils.isEmpty(budget)) {
            ToastUtils.showShort("请输入预算");
            return;
        }
        if (startTime == 0) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (endTime == 0) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        // An edit keeps its id and create_time, so saving replaces the stored row.
        TravelBean bean = travelBean != null ? travelBean : new TravelBean();
        // Only a new travel gets a create time here; later edits and deletes look the travel up by
        // this value.
        if (travelBean == null) {
            bean.setCreate_time(System.currentTimeMillis());
        }
        // Falls back to the first category when none is selected.
        OptionListBean option = optionList.get(selectedOption());
        bean.setTravel_name(name);
        bean.setBudget(budget);
        bean.setStart_time(startTime);
        bean.setEnd_time(endTime);
        bean.setRes(option.resSel);
        bean.setOption_name(option.optionName);
        // Goods are stored as one JSON string, which onCreate decodes back with Gson.
        bean.setGoods(new Gson().toJson(goodsList));
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // Runs on an io thread. The emit happens only after the write returns, so the
                // event and finish come after the data is stored.
                TravelDaoManager.getInstance().saveTravelDbEntity(bean);
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Sends the saved bean with the code; TravelListActivity reloads when it
                        // receives this code.
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_TRAVEL_LIST, bean));
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving OptionSelectActivity by its back button gives no OK result, so the current
        // selection stays.
        if (requestCode == REQUEST_OPTION && resultCode == RESULT_OK && data != null) {
            int position = data.getIntExtra("position", 0);
            for (int i = 0; i < optionList.size(); i++) {
                // Makes the returned position the only selected category, so save uses it.
                optionList.get(i).isSelect = i == position;
            }
            optionListAdapter.notifyDataSetChanged();
            binding.recyclerView.scrollToPosition(position);
        }
    }
}
