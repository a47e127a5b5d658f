/*
 * Wraps the item_travel_calendar layout, with a LinearLayout root holding a RelativeLayout and a
 * TextView child. Inflate creates the view tree and passes its root to bind. Bind finds both
 * children by id and throws, naming the id, if either is missing.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;

public final class ItemTravelCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvDate;

  private ItemTravelCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.rlContent = rlContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. A true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_travel_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelCalendarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup stores its id first, so a break leaves id naming the missing view. rl_content is
    // checked before tvDate.
    missingId: {
      // The field rlContent is looked up by the id rl_content. A rename on either side must keep
      // the pair matched.
      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException here.
      return new ItemTravelCalendarBinding((LinearLayout) rootView, rlContent, tvDate);
    }
    // Reached only by a break. getResourceName turns the stored id into its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
