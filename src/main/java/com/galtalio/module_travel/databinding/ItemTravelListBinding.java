/*
 * Wraps the item_travel_list layout, whose LinearLayout root holds eight required children,
 * including two RelativeLayouts and a LinearLayout as well as the image and text views. Inflate
 * turns the layout into views and passes the root to bind. Bind can also wrap an existing tree. It
 * resolves each child by id in a fixed order and calls the private constructor only after all
 * succeed. A missing child aborts with an exception naming its id. Unlike the root, container here
 * is a child found by id, so it can be reported as missing.
 */
package com.galtalio.module_travel.databinding;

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

import com.galtalio.module_travel.R;

public final class ItemTravelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout containerNoData;

  @NonNull
  public final LinearLayout containerOption;

  @NonNull
  public final ImageView ivRes;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOptionName;

  @NonNull
  public final TextView tvStartTime;

  private ItemTravelListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout container, @NonNull RelativeLayout containerNoData,
      @NonNull LinearLayout containerOption, @NonNull ImageView ivRes, @NonNull TextView tvBudget,
      @NonNull TextView tvEndTime, @NonNull TextView tvOptionName, @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.container = container;
    this.containerNoData = containerNoData;
    this.containerOption = containerOption;
    this.ivRes = ivRes;
    this.tvBudget = tvBudget;
    this.tvEndTime = tvEndTime;
    this.tvOptionName = tvOptionName;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params. Attaching is deferred to the addView below, so bind
    // sees the layout root and never the parent.
    View root = inflater.inflate(R.layout.item_travel_list, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTravelListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if both containerNoData and tvBudget were absent, containerNoData is reported.
    missingId: {
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // containerNoData is required like every other child. The layout must declare it even when
      // it is not shown.
      id = R.id.containerNoData;
      RelativeLayout containerNoData = rootView.findViewById(id);
      if (containerNoData == null) {
        break missingId;
      }

      id = R.id.containerOption;
      LinearLayout containerOption = rootView.findViewById(id);
      if (containerOption == null) {
        break missingId;
      }

      id = R.id.ivRes;
      ImageView ivRes = rootView.findViewById(id);
      if (ivRes == null) {
        break missingId;
      }

      id = R.id.tvBudget;
      TextView tvBudget = rootView.findViewById(id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvOptionName;
      TextView tvOptionName = rootView.findViewById(id);
      if (tvOptionName == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      // Only reached when all eight lookups returned views. The cast needs the root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ItemTravelListBinding((LinearLayout) rootView, container, containerNoData,
          containerOption, ivRes, tvBudget, tvEndTime, tvOptionName, tvStartTime);
    }
    // Reached only via a break. The stored id is converted to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
