/*
 * Shows the stored travels in a two-column grid, with counts of this year's travels and of those
 * already ended, and a drop-down month calendar that marks travel dates. Each load or delete runs
 * the database call on an io thread and delivers on the main thread, where it refills the shared
 * travelBeanList behind the adapter and recomputes the counters. EventBus update and delete events
 * and the long-press delete dialog all lead to a reload. EventBus registration starts in initView
 * and ends in onDestroyView, which also disposes loads still pending.
 */
package com.galtalio.module_travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.db.TravelBean;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.manager.TravelDaoManager;
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment;
import com.zaltabex.module_route.TravelModuleRoute;
import com.galtalio.module_travel.R;
import com.galtalio.module_travel.activity.EditTravelListActivity;
import com.galtalio.module_travel.activity.TravelListActivity;
import com.galtalio.module_travel.adapter.TravelListAdapter;
import com.galtalio.module_travel.databinding.FragmentTravelPageBinding;
import com.galtalio.module_travel.dialogfragment.MessageDialogFragment;
import com.galtalio.module_travel.util.LigaturePainter;
import com.galtalio.module_travel.util.TimeUtils;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

/**
 * Lets ARouter build this fragment from the TRAVEL_PAGE route path.
 */
@Route(path = TravelModuleRoute.TRAVEL_PAGE)
public class TravelPageFragment extends OtherBaseFragment implements View.OnClickListener{

    /**
     * Valid only between initView and onDestroyView, where it is set back to null.
     */
    private FragmentTravelPageBinding binding;
    private TravelListAdapter adapter;
    /**
     * One list instance is shared by the adapter, both database callbacks and the calendar popup,
     * and all of them touch it on the main thread.
     */
    List<TravelBean> travelBeanList = new ArrayList<>();
    // Loads and deletes still running, disposed with the view so none reaches a cleared binding.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initView(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so a rebuilt view relies on
        // onDestroyView having unregistered first.
        EventBus.getDefault().register(this);
        binding = FragmentTravelPageBinding.bind(getContentView());
        binding.ivSetting.setOnClickListener(this);
        binding.tvMore.setOnClickListener(this);
        binding.ivRili.setOnClickListener(this);
        // Takes the place of the fragment-level listener set for ivSetting above; a tap navigates
        // to the settings activity by its ARouter path.
        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/route/common/SettingActivity")
                        .navigation();
            }
        });

        // Index 0 always holds an empty TravelBean ahead of the stored travels. Every reload
        // clears the list and re-adds this entry before the database rows, so keep that order
        // wherever the list is rebuilt, a rebuilt view included.
        travelBeanList.clear();
        travelBeanList.add(new TravelBean());
        // Two columns, so the placeholder at index 0 takes the first cell of the first row.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new TravelListAdapter(travelBeanList);
        binding.recyclerView.setAdapter(adapter);
        // Items are identified by create_time, which is passed on both as the edit screen's
        // "create_time" extra and as the delete key.
        adapter.setOnItemClickListener(new TravelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long create_time) {
                Intent intent = new Intent(getContext(),EditTravelListActivity.class);
                intent.putExtra("create_time",create_time);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(long create_time) {
                // Nothing is deleted on long press itself; the row is removed only when the dialog
                // reports onDelete.
                MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
                messageDialogFragment.setOnDeleteListener(new MessageDialogFragment.OnDeleteListener() {
                    @Override
                    public void onDelete() {
                        deleteDbData(create_time);
                    }
                });
                messageDialogFragment.show(getChildFragmentManager());
            }
        });
        getDbData();
    }

    /**
     * deleteTravel's returned list is taken as the complete remaining set of travels, so the grid
     * and counters are rebuilt from it alone rather than by removing one item.
     */
    private void deleteDbData(long create_time) {
        Observable.create(new ObservableOnSubscribe<List<TravelBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<TravelBean>> emitter) throws Exception {
                        List<TravelBean> travelBeans = TravelDaoManager.getInstance().deleteTravel(create_time);
                        // Any exception thrown by the DAO call is routed by Observable.create to
                        // onError, which does nothing, so the list stays as it was.
                        emitter.onNext(travelBeans);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TravelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets onDestroyView dispose it, so onNext never
                        // reaches the nulled binding.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<TravelBean> travelBeans) {
                        travelBeanList.clear();
                        travelBeanList.add(new TravelBean());
                        travelBeanList.addAll(travelBeans);
                        adapter.setData(travelBeanList);
                        // Receives the DAO list, not travelBeanList, so the placeholder entry is
                        // never counted.
                        setTravelListData(travelBeans);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Counts only travels whose start falls in the current calendar year; of those, each whose end
     * is not after now counts as completed. Three such travels, one already ended, give "3", "1"
     * and a bar at 1 of 3.
     */
    private void setTravelListData(List<TravelBean> beans) {
        int travel_count = 0;
        int completed_count = 0;
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        for (TravelBean bean:beans) {
            // start_time is in milliseconds (it feeds LocalDate and sits beside
            // currentTimeMillis), so dividing by 1000 hands seconds to parseYearTime; its text is
            // parsed as an int and would throw NumberFormatException if not numeric.
            int year = Integer.parseInt(TimeUtils.parseYearTime(bean.getStart_time()/1000));
            if(year == currentYear)
                travel_count++;
            else
                continue;
            // An end time equal to the current instant already counts as completed.
            if (bean.getEnd_time() <= System.currentTimeMillis()) {
                completed_count++;
            }
        }
        binding.tvTravelCount.setText(String.valueOf(travel_count));
        binding.tvCompletedTravel.setText(String.valueOf(completed_count));
        // With no travels this year the max is kept at 1, so the bar shows 0 of 1 instead of
        // having a zero max.
        if(travel_count == 0) {
            binding.progressBar.setMax(1);
        }else{
            binding.progressBar.setMax(travel_count);
        }
        binding.progressBar.setProgress(completed_count);
    }



    /**
     * Only appends to travelBeanList and never clears it, so every caller must first clear it and
     * add the placeholder, as initView and event do; otherwise rows would be duplicated.
     */
    private void getDbData() {
        Observable.create(new ObservableOnSubscribe<List<TravelBean>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<TravelBean>> emitter) throws Exception {
                        List<TravelBean> travelBeans = TravelDaoManager.getInstance().getAllTravelData();
                        emitter.onNext(travelBeans);
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TravelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<TravelBean> travelBeans) {
                        travelBeanList.addAll(travelBeans);
                        adapter.setData(travelBeanList);
                        setTravelListData(travelBeans);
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
    public int getContentViewId() {
        return R.layout.fragment_travel_page;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.ivSetting) {
            startActivity(new Intent(getContext(), EditTravelListActivity.class));
        } else if (v.getId() == R.id.tv_more) {
            // tv_more opens the full travel list screen; ivRili opens the calendar popup.
            startActivity(new Intent(getContext(), TravelListActivity.class));
        }else if(v.getId() == R.id.ivRili){
            showPopupWindow();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register call in initView; the list field outlives the
        // view and is cleared again when the view is rebuilt.
        binding = null;
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the list changes on the same thread as the adapter and the load
     * callbacks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity e) {
        if(e.getCode() == EventBusConstants.UPDATE_TRAVEL_LIST ||
                e.getCode() == EventBusConstants.DELETE_TRAVEL) {
            // Reset first because getDbData appends its results to whatever the list already
            // holds.
            travelBeanList.clear();
            travelBeanList.add(new TravelBean());
            getDbData();
        }
    }
    /**
     * Runs for each new popup; the listener recomputes the marked dates whenever the shown month
     * changes.
     */
    private void initCalendar(View view) {
        Miui10Calendar monthCalendar = view.findViewById(R.id.monthCalendar);
        TextView tv_date = view.findViewById(R.id.tv_date);
        monthCalendar.setCheckMode(CheckModel.MULTIPLE);
        LigaturePainter ligaturePainter = new LigaturePainter(getContext(), monthCalendar);
        monthCalendar.setCalendarPainter(ligaturePainter);
        // One list instance is reused for every month change and handed to the painter each time,
        // so it is cleared rather than replaced.
        List<LocalDate> selectedDateList = new ArrayList<>();
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior behavior) {
                tv_date.setText(year + "年" + month + "月");
                selectedDateList.clear();
                // Mark start and end dates of travels starting in the shown month
                for (TravelBean bean: travelBeanList) {
                    String travel_year = TimeUtils.parseYearTime(bean.getStart_time()/1000);
                    String travel_month = TimeUtils.parseMonthTime(bean.getStart_time()/1000);
                    // A travel is matched by the month of its start only; its end date is marked
                    // too even when it falls in a later month, and a travel starting in an earlier
                    // month is not marked at all.
                    if(year == Integer.parseInt(travel_year) && month == Integer.parseInt(travel_month)) {
                        // Joda's LocalDate(long) reads milliseconds in the default time zone, so
                        // start_time is not divided here.
                        selectedDateList.add(new LocalDate(bean.getStart_time()));
                        selectedDateList.add(new LocalDate(bean.getEnd_time()));
                    }
                }
                ligaturePainter.setSelectedDateList(selectedDateList);
            }
        });
    }
    /**
     * Builds a fresh view, calendar and PopupWindow on every tap; focusable plus outside-touchable
     * lets a tap outside close it.
     */
    private void showPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.pupuplayout, null, false);
        initCalendar(view);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        View parent = popupWindow.getContentView();
        int widthSpec = makeDropDownMeasureSpec(popupWindow.getWidth());
        // The height is WRAP_CONTENT, so the content is measured UNSPECIFIED and takes its natural
        // height before the popup is shown.
        int heightSpec = makeDropDownMeasureSpec(popupWindow.getHeight());
        parent.measure(widthSpec, heightSpec);
        // Anchored below the calendar icon with zero offsets, aligned to its start edge.
        popupWindow.showAsDropDown(binding.ivRili,0,0, Gravity.START);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }
    // Builds a measure spec from a popup dimension: wrap_content is unspecified, anything else exact
    private static int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        // getSize strips the mode bits; for WRAP_CONTENT the remaining size is large, but
        // UNSPECIFIED lets the view ignore it.
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
