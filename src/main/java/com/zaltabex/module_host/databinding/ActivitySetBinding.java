/*
 * Holds typed references to the views of the activity_set layout so callers can reach them without
 * repeated lookups. Instances come only from bind, either on an existing view or through inflate,
 * which builds the view tree and then binds it. bind looks up six view IDs in a fixed order and
 * fails on the first one absent. The root must be a LinearLayout.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_host.R;

public final class ActivitySetBinding implements ViewBinding {
  /**
   * The view passed to bind, which getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout gywm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout qlhc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout yjfk;

  @NonNull
  public final RelativeLayout yszc;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout gywm,
      @NonNull ImageView ivBack, @NonNull RelativeLayout qlhc,
      @NonNull TextView tvTitle, @NonNull RelativeLayout yjfk,
      @NonNull RelativeLayout yszc) {
    this.rootView = rootView;
    this.gywm = gywm;
    this.ivBack = ivBack;
    this.qlhc = qlhc;
    this.tvTitle = tvTitle;
    this.yjfk = yjfk;
    this.yszc = yszc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params are generated, and attaching is done by
    // hand below. An attachToParent of true therefore needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // id holds the ID of the view being looked up, so after a break it names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.gywm;
      RelativeLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.qlhc;
      RelativeLayout clearCacheLayout = rootView.findViewById(id);
      if (clearCacheLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yjfk;
      RelativeLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = R.id.yszc;
      RelativeLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new ActivitySetBinding((LinearLayout) rootView, aboutLayout, ivBack,
          clearCacheLayout, tvTitle, feedbackLayout, privacyLayout);
    }
    // getResourceName yields the full package:type/entry name, which goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
