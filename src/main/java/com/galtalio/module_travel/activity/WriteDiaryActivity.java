/*
 * Screen for writing a new diary entry, or editing one passed in as the "diary" extra, for the day
 * passed as the "date" extra. onCreate fills the title, text and image from an existing entry.
 * Tapping the image asks for storage permission, then opens a one-photo picker whose result path
 * is kept in path and shown. Saving checks the title and text, then copies them with the date
 * parts and path into a fresh DiaryEntity. It writes that entity on an io thread through
 * DiaryDaoManager, then on the main thread posts an UPDATE_DIARY event with the date and closes. A
 * UCrop result handled in onActivityResult can also replace path.
 */
package com.galtalio.module_travel.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.zaltabex.lib_data.constants.EventBusConstants;
import com.zaltabex.lib_data.entity.db.DiaryEntity;
import com.zaltabex.lib_data.entity.eventbus.EventEntity;
import com.zaltabex.lib_pictureselect.PhotoSelectorBuilder;
import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;
import com.zaltabex.lib_pictureselect.utils.GlideLoadUtils;
import com.zaltabex.libbasecoreui.manager.DiaryDaoManager;
import com.zaltabex.libbasecoreui.mvp.BaseActivity;
import com.zaltabex.libbasecoreui.utils.MyStatusBarUtils;
import com.galtalio.module_travel.R;
import com.galtalio.module_travel.databinding.ActivityWriteDiaryBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

public class WriteDiaryActivity extends BaseActivity {

    /**
     * Created once in onCreate and bound to this activity; applyPermission uses it to check and
     * request storage permission.
     */
    private RxPermissions rxPermissions;
    private ActivityWriteDiaryBinding binding;
    /**
     * Subscription of the pending permission request, disposed in onDestroy.
     */
    private Disposable dispose;
    /**
     * Original file handed to openCrop, kept so that a failed crop can fall back to it.
     */
    private String selPath;
    /**
     * Entry being edited, or null when writing a new one; save uses this to choose between update
     * and insert and whether to keep the old creation time.
     */
    private DiaryEntity diary;
    /**
     * Image path of the entry. It starts from the edited entry, is replaced by a picker or crop
     * result, and is stored by save as is, even when null or empty.
     */
    private String path;
    /**
     * Object that is actually written; save fills it from the screen instead of changing diary
     * itself.
     */
    private DiaryEntity diaryEntity;
    /**
     * Day the entry belongs to, from the "date" extra; save derives the date string, day, month
     * and year from it and sends it with the update event.
     */
    private LocalDate localDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setStatusBar(this, "#00000000");
        binding = ActivityWriteDiaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        rxPermissions = new RxPermissions(this);
        binding.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyPermission();
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // A missing "diary" extra means a new entry; the "date" extra is read either way.
        diary = getIntent().getParcelableExtra("diary");
        diaryEntity = new DiaryEntity();
        localDate = (LocalDate) getIntent().getSerializableExtra("date");
        if (diary != null) {
            binding.etTitle.setText(diary.getTitle());
            binding.etMsg.setText(diary.getContent());
            path = diary.getPath();
            // Glide runs only when a stored path exists, so an entry without an image leaves the
            // view as laid out.
            if(!TextUtils.isEmpty(path)) {
                GlideLoadUtils.load(this,path,binding.pic);
            }
        }
    }

    /**
     * Checks the input, builds diaryEntity and writes it off the main thread; the screen closes
     * only after the write has emitted.
     */
    private void save(){
        String title = binding.etTitle.getText().toString().trim();
        String content = binding.etMsg.getText().toString().trim();
        // trim runs first, so a title or text of only spaces also shows a short toast and returns
        // before anything is written.
        if (TextUtils.isEmpty(title)){
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort("请输入内容");
            return;
        }
        // An edit keeps the original creation time in milliseconds, so the list's hour and weekday
        // labels do not change; a new entry is stamped with the current time.
        if (diary != null){
            diaryEntity.setCreate_time(diary.getCreate_time());
        }else{
            diaryEntity.setCreate_time(System.currentTimeMillis());
        }

        // Joda's toString gives the ISO year-month-day form, and its month is 1-based, so the
        // separate day, month and year fields match that string.
        diaryEntity.setDate(localDate.toString());
        diaryEntity.setDay(localDate.getDayOfMonth());
        diaryEntity.setMonth(localDate.getMonthOfYear());
        diaryEntity.setYear(localDate.getYear());
        diaryEntity.setContent(content);
        diaryEntity.setTitle(title);
        diaryEntity.setPath(path);
        // subscribeOn moves the DAO call to an io thread, and observeOn brings the result back to
        // the main thread, where the event is posted and finish runs.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                // Uses the same null check as above, so an edit goes through setDiaryDbEntity and
                // a new entry through saveDiaryDbEntity.
                if (diary != null){
                    DiaryDaoManager.getInstance().setDiaryDbEntity(diaryEntity);
                }else{
                    DiaryDaoManager.getInstance().saveDiaryDbEntity(diaryEntity);
                }
                // Only onNext is emitted. If the DAO throws, RxJava routes the exception to
                // onError, and neither the event nor finish happens.
                emitter.onNext(true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        // The event carries localDate, so receivers know which day was written.
                        EventBus.getDefault().post(new EventEntity(EventBusConstants.UPDATE_DIARY,localDate));
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Opens the picker at once when write permission is held, or when the platform is below M and
     * has no runtime permissions. Otherwise it requests the permission and opens the picker only
     * if it is granted.
     */
    private void applyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                selectPic();
            } else {
                dispose = rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean aBoolean) throws Exception {
                                // A refusal ends here without any message.
                                if (aBoolean) {
                                    selectPic();
                                }
                            }
                        });
            }
        } else {
            selectPic();
        }

    }

    /**
     * Builds a photo-only picker with both minimum and maximum count set to 1; the listener gets
     * the selection.
     */
    private void selectPic() {
        PhotoSelectorBuilder.builder(this)
                .mode(PhotoConfig.Mode.PHOTO)
                .maxCount(1)
                .minCount(1)
                .listener(new OnSelectResultListener<List<SelectMediaEntity>>() {
                    @Override
                    public void onResult(List<SelectMediaEntity> medias) {
                        // With one photo allowed, only the first item is read; its target path
                        // replaces the previous image path.
                        path = medias.get(0).getTargetPath();
                        GlideLoadUtils.load(WriteDiaryActivity.this, path, binding.pic);
                    }
                });
    }


    /**
     * Starts UCrop on the given file with a fixed 1:1 frame and the options below, writing a JPEG
     * to the external DCIM/travel folder; the result comes back through onActivityResult.
     */
    public void openCrop(String localFilePath) {
        selPath = localFilePath;
        // The name is "Crop" plus yyyyMMdd_HHmmss plus ".jpg", so two crops in the same second get
        // the same name. Locale.ENGLISH keeps the digits ASCII on any device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH);
        String date = dateFormat.format(new Date());
        String uCropPhotoPath = "Crop" + date + ".jpg";
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setHideBottomControls(true); //底部控制两个按钮将被隐藏
        options.setFreeStyleCropEnabled(false);//是否能调整裁剪框
        options.setCompressionQuality(100);//压缩质量
        options.setToolbarColor(ContextCompat.getColor(this, R.color.host_tab_un_select_color));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.host_tab_un_select_color));

        String edit_postCropImage_dir = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DCIM + "/" + "travel";
        UCrop.of(Uri.fromFile(new File(localFilePath)),
                Uri.fromFile(new File(edit_postCropImage_dir, uCropPhotoPath)))
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }

    /**
     * Handles only the UCrop request; any other request code, and any result without data, is
     * ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            // On success the cropped file's path replaces path and is shown.
            if (resultCode == RESULT_OK) {
                Uri output = UCrop.getOutput(data);
                path = output.getPath();
                GlideLoadUtils.load(this, path, binding.pic);
            } else if (resultCode == UCrop.RESULT_ERROR) {
                // On a crop error the uncropped file kept by openCrop is used instead, so an image
                // is still shown.
                path = selPath;
                GlideLoadUtils.load(this, path, binding.pic);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the binding so this activity no longer holds the destroyed view tree.
        binding = null;
        // The permission request ends with the activity, so its answer reaches no destroyed screen.
        if (dispose != null) {
            dispose.dispose();
        }
    }
}
