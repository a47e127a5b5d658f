/*
 * Wraps the fragment_travel_page layout, whose root is a NestedScrollView, and exposes ten
 * required children as final fields. Inflate creates the view tree from the layout and hands its
 * root to bind. Bind can also be called alone on a tree that already exists. It resolves every
 * child id in a fixed order and builds the binding only after all of them are found. A missing
 * child stops the sequence and raises one exception naming that id. The instance keeps no other
 * state, so it is valid for as long as the view tree it was bound to.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;
import com.galtalio.module_travel.view.RoundProgressBar;

public final class FragmentTravelPageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivRili;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCompletedTravel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTravelCount;

  private FragmentTravelPageBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivRili, @NonNull ImageView ivSetting,
      @NonNull RoundProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCompletedTravel, @NonNull TextView tvContent, @NonNull TextView tvDesc,
      @NonNull TextView tvHello, @NonNull TextView tvMore, @NonNull TextView tvTravelCount) {
    this.rootView = rootView;
    this.ivRili = ivRili;
    this.ivSetting = ivSetting;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvCompletedTravel = tvCompletedTravel;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvHello = tvHello;
    this.tvMore = tvMore;
    this.tvTravelCount = tvTravelCount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelPageBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent, so the returned root has no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params that suit the parent but
    // leaves it detached. The flag is honoured by the addView below, so the view handed to bind is
    // always the layout's own root.
    View root = inflater.inflate(R.layout.fragment_travel_page, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelPageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Every step sets id first and breaks on a null result, so after a break id names exactly the
    // view that failed. Views later in the order are never searched once one is missing.
    missingId: {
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

      // progressBar is looked up as a RoundProgressBar. If the layout declares a different class
      // under this id, the assignment fails with a cast error rather than the named missing-view
      // exception.
      id = R.id.progressBar;
      RoundProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvCompletedTravel;
      TextView tvCompletedTravel = rootView.findViewById(id);
      if (tvCompletedTravel == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = rootView.findViewById(id);
      if (tvHello == null) {
        break missingId;
      }

      // The field tvMore maps to the id tv_more, not tvMore. Both names must change together if
      // either is renamed.
      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTravelCount;
      TextView tvTravelCount = rootView.findViewById(id);
      if (tvTravelCount == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded, so every field passed to the constructor is
      // non-null.
      return new FragmentTravelPageBinding((NestedScrollView) rootView, ivRili, ivSetting,
          progressBar, recyclerView, tvCompletedTravel, tvContent, tvDesc, tvHello, tvMore,
          tvTravelCount);
    }
    // Reached only through a break. getResourceName converts the stored id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
