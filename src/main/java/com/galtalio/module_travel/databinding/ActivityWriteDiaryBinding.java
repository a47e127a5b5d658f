/*
 * Gives typed access to six views of one layout (two text inputs, two images and two text views)
 * under a LinearLayout root. inflate creates the tree without attaching, adds it to a parent only
 * when asked, and calls bind. bind looks up each view by id in a fixed order and throws
 * NullPointerException at the first one not found, so a holder is returned only when all six are
 * present.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;

public final class ActivityWriteDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMsg;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  private ActivityWriteDiaryBinding(@NonNull LinearLayout rootView, @NonNull EditText etMsg,
      @NonNull EditText etTitle, @NonNull ImageView ivBack, @NonNull ImageView pic,
      @NonNull TextView tvSave, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMsg = etMsg;
    this.etTitle = etTitle;
    this.ivBack = ivBack;
    this.pic = pic;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; when attachToParent is true the separate
    // addView call below requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_write_diary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteDiaryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // The field etMsg is backed by the id et_msg, so code that refers to this view through R.id
      // must use the underscored name, while the title input uses etTitle.
      id = R.id.et_msg;
      EditText etMsg = rootView.findViewById(id);
      if (etMsg == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a prior check, so a layout with another top
      // element throws ClassCastException here.
      return new ActivityWriteDiaryBinding((LinearLayout) rootView, etMsg, etTitle, ivBack, pic,
          tvSave, tvTitle);
    }
    // id holds whichever lookup failed, for example R.id.pic if the picture view is missing, and
    // the message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
