/*
 * Wraps the item_diary_list layout, whose root is a RelativeLayout, and exposes eight children as
 * final fields. Inflate produces the view tree and passes its root to bind. Bind looks up seven
 * children by id, stopping at the first one missing. The field rlDiary is not looked up at all;
 * bind takes it from the root, so it and getRoot return the same view. A missing child makes bind
 * throw an exception naming that id.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;

public final class ItemDiaryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RelativeLayout rlDiary;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  private ItemDiaryListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivPic,
      @NonNull RelativeLayout rlDiary, @NonNull TextView tvContent, @NonNull TextView tvDay,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvWeek,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.container = container;
    this.ivPic = ivPic;
    this.rlDiary = rlDiary;
    this.tvContent = tvContent;
    this.tvDay = tvDay;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root pick up layout params suited to the
    // parent. Attachment, if requested, happens through addView below, and only when parent is
    // non-null.
    View root = inflater.inflate(R.layout.item_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiaryListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is updated before each lookup, so a break leaves it naming the first missing child. The
    // reported view depends on the order of the lookups.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      // rlDiary is the root itself rather than a child found by id. It sets no id and can never
      // cause the missing-view error. If the root is not a RelativeLayout, this cast throws
      // ClassCastException first.
      RelativeLayout rlDiary = (RelativeLayout) rootView;

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWeek;
      TextView tvWeek = rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout twice, once for rootView and once earlier for rlDiary.
      // Both refer to the same view.
      return new ItemDiaryListBinding((RelativeLayout) rootView, container, ivPic, rlDiary,
          tvContent, tvDay, tvTime, tvTitle, tvWeek, tvYear);
    }
    // Reached only by a break. It converts the last id tried into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
