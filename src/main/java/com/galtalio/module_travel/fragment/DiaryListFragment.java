/*
 * Shows one month of diaries, newest day first, and lets the user open or delete an entry. It
 * loads nothing on its own. Each UPDATE_DIARY event carrying a LocalDate makes getDbData query
 * that month on an io thread and hand the sorted list to the adapter on the main thread. A tap
 * opens WriteDiaryActivity with the diary and its own date. A long press shows
 * MessageDialogFragment, whose confirm runs delete; delete removes the entry and displays the list
 * the DAO returns.
 */
package com.galtalio.module_travel.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.db.DiaryEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.manager.DiaryDaoManager;
import com.zaltabex.libbasecoreui.mvp.OtherBaseFragment;
import com.galtalio.module_travel.R;
import com.galtalio.module_travel.activity.WriteDiaryActivity;
import com.galtalio.module_travel.adapter.DiaryListAdapter;
import com.galtalio.module_travel.databinding.FragmentDiaryListBinding;
import com.galtalio.module_travel.dialogfragment.MessageDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class DiaryListFragment extends OtherBaseFragment {


    /**
     * Created in initView and replaced wholesale by every load or delete result.
     */
    private DiaryListAdapter adapter;

    public DiaryListFragment(){

    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_diary_list;
    }

    /**
     * Holds only the subscription of the latest month load, for disposal in onDestroyView; delete
     * streams are not stored here.
     */
    Disposable disposable;

    @Override
    public void initView(Bundle savedInstanceState) {
        // Paired with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers again without unregistering.
        EventBus.getDefault().register(this);
        FragmentDiaryListBinding binding = FragmentDiaryListBinding.bind(getContentView());
        binding.detailRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new DiaryListAdapter(getContext());
        binding.detailRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new DiaryListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DiaryEntity diaryEntity) {
                Intent intent = new Intent(getContext(), WriteDiaryActivity.class);
                // The entity itself travels as an extra, so DiaryEntity must be a Serializable or
                // Parcelable type for this putExtra to compile.
                intent.putExtra("diary",diaryEntity);
                // An edit keeps the diary's own date, not the day selected in the calendar.
                intent.putExtra("date",LocalDate.parse(diaryEntity.getDate()));
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(DiaryEntity diaryEntity) {
                MessageDialogFragment fragment = new MessageDialogFragment();
                fragment.setOnDeleteListener(new MessageDialogFragment.OnDeleteListener() {
                    @Override
                    public void onDelete() {
                        delete(diaryEntity);
                    }
                });
                // Shown through the child manager, so the dialog belongs to this fragment.
                fragment.show(getChildFragmentManager());
            }
        });

    }

    /**
     * Deletes on an io thread through the DAO and shows whatever list deleteDiary returns, sorted
     * the same way as getDbData.
     */
    private void delete(DiaryEntity diaryEntity){
        Observable.create(new ObservableOnSubscribe<List<DiaryEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DiaryEntity>> emitter) throws Exception {
                // The list displayed next is the one deleteDiary returns, not a fresh month query.
                List<DiaryEntity> diaryEntities = DiaryDaoManager.getInstance().deleteDiary(diaryEntity);
                emitter.onNext(diaryEntities);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DiaryEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<DiaryEntity> noteEntityList) {
                        Collections.sort(noteEntityList, new Comparator<DiaryEntity>() {
                            @Override
                            public int compare(DiaryEntity c1, DiaryEntity c2) {
                                // Descending by getDay: days 3, 17 and 9 sort to 17, 9, 3.
                                return c2.getDay() - c1.getDay();
                            }
                        });
                        adapter.setData(noteEntityList);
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
     * Passes month before year, matching the DAO's parameter order; the sorted result replaces the
     * adapter's data.
     */
    private void getDbData(int month, int year) {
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
                        // A newer load overwrites this field, so only the latest subscription is
                        // disposed when the view is destroyed.
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<DiaryEntity> noteEntityList) {
                        Collections.sort(noteEntityList, new Comparator<DiaryEntity>() {
                            @Override
                            public int compare(DiaryEntity c1, DiaryEntity c2) {
                                // Same descending order as delete uses, so the list looks the same
                                // after a reload and after a delete.
                                return c2.getDay() - c1.getDay();
                            }
                        });
                        adapter.setData(noteEntityList);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventEntity eventEntity) {
        switch (eventEntity.getCode()) {
            case EventBusConstants.UPDATE_DIARY:
                // The event data must be a LocalDate.
                LocalDate localDate = (LocalDate) eventEntity.getData();
                int year = localDate.getYear();
                // Joda's getMonthOfYear is 1-based, so January gives 1.
                int month = localDate.getMonthOfYear();
                getDbData(month, year);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Skips an already disposed stream, then drops the reference along with the view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
