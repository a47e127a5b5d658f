/*
 * View binding for the main layout. bind finds the bottom bar and the ViewPager by id under the
 * root and returns a binding holding all three views. inflate creates the layout first and then
 * binds it. Both child views are required, and a missing one ends in a NullPointerException that
 * names its resource.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.zaltabex.module_host.R;

/**
 * Typed handles to the views of R.layout.activity_main: the pages and the bottom bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the root by id and never null once bind has returned.
   */
  @NonNull
  public final BottomBarLayout bbl;

  /**
   * Found under the root by id and never null once bind has returned.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull BottomBarLayout bbl,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bbl = bbl;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind receives the layout's own root; attaching happens
    // afterward if requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the successful return and falls through to the error
    // path, while id keeps the id of the lookup that failed.
    missingId: {
      // bbl is checked first, so if both views are missing the message names bbl.
      id = R.id.bbl;
      BottomBarLayout bbl = rootView.findViewById(id);
      if (bbl == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, bbl, viewPager);
    }
    // getResourceName returns the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
