/*
 * Collects picker options through chained setters; listener then builds an ACTION_GET_CONTENT
 * intent, registers a one-shot result callback and launches it. When the result arrives, the
 * callback unregisters itself and copyChosen gathers the returned URIs. copyChosen caps them at
 * maxCount and copies each into files/pictures. Options must be set before listener, which reads
 * mode and maxCount at launch and maxCount and minCount inside the callback.
 */
package com.zaltabex.lib_pictureselect;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.zaltabex.lib_pictureselect.config.PhotoConfig;
import com.zaltabex.lib_pictureselect.entity.SelectMediaEntity;
import com.zaltabex.lib_pictureselect.interfaces.OnSelectResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the phone's picture picker and hands the chosen pictures, copied into the app's files so
 * that their paths stay readable, to the listener. A choice of fewer than minCount is dropped.
 */
public class PhotoSelectorBuilder {
    /**
     * Must be a ComponentActivity, because listener casts it to reach its ActivityResultRegistry.
     */
    private final Activity activity;
    private PhotoConfig.Mode mode = PhotoConfig.Mode.PHOTO;
    private int maxCount = 1;
    private int minCount = 1;

    private PhotoSelectorBuilder(Activity activity) {
        this.activity = activity;
    }

    public static PhotoSelectorBuilder builder(Activity activity) {
        return new PhotoSelectorBuilder(activity);
    }

    public PhotoSelectorBuilder mode(PhotoConfig.Mode mode) {
        this.mode = mode;
        return this;
    }

    public PhotoSelectorBuilder maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public PhotoSelectorBuilder minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public void listener(OnSelectResultListener<List<SelectMediaEntity>> listener) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mode == PhotoConfig.Mode.PHOTO ? "image/*" : "*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when maxCount is above 1.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        // A one-element array lets the callback reach the launcher, which is only assigned once
        // register returns.
        final ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        // Registers directly on the registry rather than through registerForActivityResult, so
        // registration is not tied to a lifecycle. The nanoTime suffix gives each call its own
        // key.
        launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register(
                "photo_selector_" + System.nanoTime(), new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // Unregisters first, because a registry entry made without a lifecycle
                        // owner stays until it is removed.
                        launcher[0].unregister();
                        List<SelectMediaEntity> medias = copyChosen(result);
                        // The list goes to the listener only when it holds at least minCount and
                        // at least one entry. With minCount 0, an empty result is still dropped,
                        // and cancelling never calls the listener.
                        if (medias.size() >= minCount && !medias.isEmpty()) {
                            listener.onResult(medias);
                        }
                    }
                });
        launcher[0].launch(intent);
    }

    private List<SelectMediaEntity> copyChosen(ActivityResult result) {
        List<Uri> uris = new ArrayList<>();
        Intent data = result.getData();
        // A cancelled pick or a missing result intent leaves the URI list empty.
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            // Several picked items arrive as ClipData; a single one may arrive only as the
            // intent's data URI.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        List<SelectMediaEntity> medias = new ArrayList<>();
        File dir = new File(activity.getFilesDir(), "pictures");
        dir.mkdirs();
        // Keeps at most maxCount URIs: if 5 are picked with maxCount 3, only the first 3 are
        // copied.
        for (Uri uri : uris.subList(0, Math.min(maxCount, uris.size()))) {
            // The suffix is the number of successful copies so far, so a run at time T names files
            // T_0.jpg, T_1.jpg and so on. The .jpg extension is used whatever the source type.
            File target = new File(dir, System.currentTimeMillis() + "_" + medias.size() + ".jpg");
            // If openInputStream returns null, the read below throws, and the catch handles it
            // like any other failed copy.
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                // Added only after the whole stream has been written.
                medias.add(new SelectMediaEntity(target.getAbsolutePath()));
            } catch (Exception ignored) {
                // A picture that can't be read is left out of the result.
            }
        }
        return medias;
    }
}
