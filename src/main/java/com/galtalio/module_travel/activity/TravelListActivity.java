/*
 * Lists every stored travel in a two-column grid behind a blank first entry, and keeps the list
 * current through EventBus. load reads or deletes on an io thread, then replaces the list on the
 * main thread. A tap opens the editor with the travel's create time; a long press asks for
 * confirmation through MessageDialogFragment and then deletes by that time. Saving in the editor
 * posts UPDATE_TRAVEL_LIST, which this page answers with a fresh load.
 */
package com.galtalio.module_travel.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.db.TravelBean;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.libbasecoreui.manager.TravelDaoManager;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.galtalio.module_travel.adapter.TravelListAdapter;
import com.galtalio.module_travel.databinding.ActivityTravelListBinding;
import com.galtalio.module_travel.dialogfragment.MessageDialogFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every stored travel, after the add tile as on the travel page.
 */
public class TravelListActivity extends BaseActivity {

    private TravelListAdapter adapter;
    /**
     * The adapter's backing list. Index 0 is always a blank TravelBean, so stored travels start at
     * index 1.
     */
    private final List<TravelBean> travelBeanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        ActivityTravelListBinding binding = ActivityTravelListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Paired with the unregister in onDestroy. Without that pairing, the bus would keep a
        // reference to the finished page and keep delivering events to it.
        EventBus.getDefault().register(this);
        binding.tvTitle.setText("全部旅行");
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TravelListAdapter(travelBeanList);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TravelListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(long create_time) {
                Intent intent = new Intent(TravelListActivity.this, EditTravelListActivity.class);
                intent.putExtra("create_time", create_time);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(long create_time) {
                MessageDialogFragment fragment = new MessageDialogFragment();
                fragment.setOnDeleteListener(new MessageDialogFragment.OnDeleteListener() {
                    @Override
                    public void onDelete() {
                        // Deletes by create time and shows the list that deleteTravel returns,
                        // without a separate read.
                        load(create_time);
                    }
                });
                fragment.show(getSupportFragmentManager());
            }
        });
        // 0 means read all travels without deleting any.
        load(0);
    }

    /**
     * Deletes the travel of deleteCreateTime first when it is not 0, then shows every travel left.
     */
    private void load(long deleteCreateTime) {
        Observable.create(new ObservableOnSubscribe<List<TravelBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<TravelBean>> emitter) throws Exception {
                // Makes one call either way: a nonzero time deletes and uses the returned list,
                // and 0 only reads all travels.
                emitter.onNext(deleteCreateTime != 0
                        ? TravelDaoManager.getInstance().deleteTravel(deleteCreateTime)
                        : TravelDaoManager.getInstance().getAllTravelData());
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<TravelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<TravelBean> travelBeans) {
                        travelBeanList.clear();
                        // Re-adds the blank entry on every load, because clear removed it.
                        travelBeanList.add(new TravelBean());
                        travelBeanList.addAll(travelBeans);
                        adapter.setData(travelBeanList);
                        if (deleteCreateTime != 0) {
                            // Posted only after a delete, and carries the deleted create time for
                            // other pages.
                            EventBus.getDefault().post(new EventEntity(EventBusConstants.DELETE_TRAVEL, deleteCreateTime));
                        }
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
    public void event(EventEntity e) {
        // Other codes are ignored here, including the DELETE_TRAVEL this page posts itself, so a
        // delete does not trigger a second load.
        if (e.getCode() == EventBusConstants.UPDATE_TRAVEL_LIST) {
            load(0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
