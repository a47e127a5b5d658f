/*
 * Hosts the diary screen: a week-mode calendar with month arrows, an add button, a settings button
 * and a DiaryListFragment below. Every calendar change updates the title and stores the chosen
 * date for new diaries. It also posts UPDATE_DIARY so the child list reloads that month, and loads
 * the month's diaries itself to mark their dates as points on the calendar painter. Month loads
 * run on an io thread, are collected in disposables, and are cleared along with binding in
 * onDestroyView.
 */
package com.galtalio.module_travel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.db.DiaryEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.manager.DiaryDaoManager;
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment;
import com.zaltabex.module_route.TravelModuleRoute;
import com.galtalio.module_travel.R;
import com.galtalio.module_travel.activity.WriteDiaryActivity;
import com.galtalio.module_travel.databinding.FragmentDiaryPageBinding;
import com.necer.calendar.BaseCalendar;
import com.necer.enumeration.CalendarState;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

@Route(path = TravelModuleRoute.DIARY_PAGE)
public class DiaryPageFragment extends OtherBaseFragment  {

    /**
     * Valid only between initView and onDestroyView.
     */
    private FragmentDiaryPageBinding binding;
    /**
     * Written only by the calendar change callback and sent as the date for a new diary.
     */
    LocalDate mLocalDate;
    /**
     * Reused for every month: cleared, refilled with date strings and handed to the painter.
     */
    List<String> pointList = new ArrayList<>();
    // Month loads still running, disposed with the view so none reaches a cleared binding.
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public int getContentViewId() {
        return R.layout.fragment_diary_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding = FragmentDiaryPageBinding.bind(getContentView());

        //点击进入撰稿
        binding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WriteDiaryActivity.class);
                // Sends the calendar's current date so the new diary is written for that day.
                intent.putExtra("date",mLocalDate);
                startActivity(intent);
            }
        });

        binding.ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route is a literal path string, so it must match the path under which the
                // settings screen is registered.
                ARouter.getInstance().build("/route/common/SettingActivity").navigation();
            }
        });

        binding.ivPreMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only moves the calendar; the title and data change through the listener set in
                // initCalendar.
                binding.monthCalendar.toLastPager();
            }
        });

        binding.ivNextMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.monthCalendar.toNextPager();
            }
        });

        // Must run after binding is assigned, since the listener reads binding on every change.
        initCalendar();

        // The child registers for EventBus in its own initView. It receives only UPDATE_DIARY
        // posts made after that point. A rebuilt page view keeps the list it already has.
        if (getChildFragmentManager().findFragmentById(R.id.frameLayout) == null) {
            DiaryListFragment diaryListFragment = new DiaryListFragment();
            getChildFragmentManager().beginTransaction().add(R.id.frameLayout,diaryListFragment).commit();
        }
    }



    private void initCalendar() {
        //初始化监听事件，并且设置单选，默认选择
        binding.monthCalendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        //设置默认周视图
        binding.monthCalendar.setCalendarState(CalendarState.WEEK);
        //设置日历切换监听
        binding.monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
                // Built from the callback's year and month numbers joined with the 年 and 月
                // characters.
                binding.tvDate.setText(year + "年" + month + "月");
                mLocalDate = localDate;
                // This post is what makes the child list reload; the local load below only feeds
                // the calendar points.
                EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_DIARY,localDate));
                // Takes year then month, while the DAO call inside takes month then year.
                initCalendarData(year,month);
            }
        });

    }

    private void initCalendarData(int year, int month){
        Observable.create(new ObservableOnSubscribe<List<DiaryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DiaryEntity>> emitter) throws Exception {
                List<DiaryEntity> noteEntityList = DiaryDaoManager.getInstance().getMonthDiaryData(month, year);
                emitter.onNext(noteEntityList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DiaryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every month load is kept, so several quick page changes can all be
                        // disposed together.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(List<DiaryEntity> diaryEntities) {
                        // Cleared on each result so that points from the previously shown month
                        // don't remain.
                        pointList.clear();
                        for (DiaryEntity diaryEntity : diaryEntities) {
                            pointList.add(diaryEntity.getDate());
                        }
                        // Requires the calendar's painter to be an InnerPainter; any other painter
                        // type throws ClassCastException.
                        InnerPainter painter = (InnerPainter) binding.monthCalendar.getCalendarPainter();
                        // The same list instance is handed over every time.
                        painter.setPointList(pointList);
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
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        // Both steps run together on the main thread, so no queued result is delivered between
        // them. clear disposes every stored load and leaves the container usable for a rebuilt
        // view.
        disposables.clear();
    }
}
