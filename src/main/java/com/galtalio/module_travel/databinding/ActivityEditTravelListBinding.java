/*
 * Gives typed access to the eleven views of one layout (two text inputs, two lists, two images,
 * four text views and a container) under a LinearLayout root. inflate builds the layout without
 * attaching it, adds it to a parent only when asked, and then hands the root to bind. bind looks
 * up each view by id in a fixed order and throws at the first one it cannot find, so an instance
 * only exists once every view has been found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;

public final class ActivityEditTravelListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerCustom;

  @NonNull
  public final EditText etBudget;

  @NonNull
  public final EditText etTravelName;

  @NonNull
  public final RecyclerView goodsRecyclerView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCompleted;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ActivityEditTravelListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerCustom, @NonNull EditText etBudget,
      @NonNull EditText etTravelName, @NonNull RecyclerView goodsRecyclerView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCompleted, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEndTime, @NonNull TextView tvMore, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerCustom = containerCustom;
    this.etBudget = etBudget;
    this.etTravelName = etTravelName;
    this.goodsRecyclerView = goodsRecyclerView;
    this.ivBack = ivBack;
    this.ivCompleted = ivCompleted;
    this.recyclerView = recyclerView;
    this.tvEndTime = tvEndTime;
    this.tvMore = tvMore;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditTravelListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditTravelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent is still used to build layout parameters, and
    // attaching is done separately below. With attachToParent true, parent must not be null, or
    // addView is called on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_travel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditTravelListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Lookups stop at the first null, so a layout missing several of these views reports only
      // the earliest one in this sequence, starting with containerCustom; fixing that one can
      // reveal the next.
      id = R.id.containerCustom;
      LinearLayout containerCustom = rootView.findViewById(id);
      if (containerCustom == null) {
        break missingId;
      }

      id = R.id.etBudget;
      EditText etBudget = rootView.findViewById(id);
      if (etBudget == null) {
        break missingId;
      }

      id = R.id.etTravelName;
      EditText etTravelName = rootView.findViewById(id);
      if (etTravelName == null) {
        break missingId;
      }

      id = R.id.goodsRecyclerView;
      RecyclerView goodsRecyclerView = rootView.findViewById(id);
      if (goodsRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivCompleted;
      ImageView ivCompleted = rootView.findViewById(id);
      if (ivCompleted == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The lookups above do not check the root's type; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new ActivityEditTravelListBinding((LinearLayout) rootView, containerCustom, etBudget,
          etTravelName, goodsRecyclerView, ivBack, ivCompleted, recyclerView, tvEndTime, tvMore,
          tvStartTime, tvTitle);
    }
    // id still holds the lookup that failed. The message therefore names that view, in a form like
    // com.galtalio.module_travel:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
