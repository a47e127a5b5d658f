/*
 * Wraps the fragment_diary_page layout by inflating it, or accepting an already inflated root, and
 * then finding each required child by id and holding it in a final field. Both inflate overloads
 * end in bind, and bind is the only caller of the private constructor, so every instance has all
 * eight children present. The root must be a RelativeLayout. If any child id fails to resolve,
 * bind throws before any object is built.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;
import com.necer.calendar.Miui10Calendar;

public final class FragmentDiaryPageBinding implements ViewBinding {
  /**
   * Outermost view of the layout. Callers reach it through getRoot to attach it or to return it as
   * the fragment's view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivNextMonth;

  @NonNull
  public final ImageView ivPreMonth;

  @NonNull
  public final ImageView ivRili;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final Miui10Calendar monthCalendar;

  @NonNull
  public final TextView tvDate;

  private FragmentDiaryPageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivAdd, @NonNull ImageView ivNextMonth,
      @NonNull ImageView ivPreMonth, @NonNull ImageView ivRili, @NonNull ImageView ivSetting,
      @NonNull Miui10Calendar monthCalendar, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivAdd = ivAdd;
    this.ivNextMonth = ivNextMonth;
    this.ivPreMonth = ivPreMonth;
    this.ivRili = ivRili;
    this.ivSetting = ivSetting;
    this.monthCalendar = monthCalendar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root's
    // own layout_ sizing attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root.
    // Attaching is left false here and done by hand below, so bind always receives the layout's
    // root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.fragment_diary_page, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // holding the first view not found. Lookups run in field order, so if both ivAdd and tvDate
    // were missing, ivAdd is the one reported.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivNextMonth;
      ImageView ivNextMonth = rootView.findViewById(id);
      if (ivNextMonth == null) {
        break missingId;
      }

      id = R.id.ivPreMonth;
      ImageView ivPreMonth = rootView.findViewById(id);
      if (ivPreMonth == null) {
        break missingId;
      }

      id = R.id.ivRili;
      ImageView ivRili = rootView.findViewById(id);
      if (ivRili == null) {
        break missingId;
      }

      id = R.id.ivSetting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      Miui10Calendar monthCalendar = rootView.findViewById(id);
      if (monthCalendar == null) {
        break missingId;
      }

      // The field tvDate is looked up by the id tv_date. Renaming either the field or the id in
      // the layout must keep this pair in step.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Another root type fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentDiaryPageBinding((RelativeLayout) rootView, frameLayout, ivAdd,
          ivNextMonth, ivPreMonth, ivRili, ivSetting, monthCalendar, tvDate);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message names the exact layout entry that needs to exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
