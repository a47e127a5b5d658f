/*
 * View binding for the launcher layout. inflate creates the layout and passes its root to bind,
 * which wraps the root LinearLayout without looking up any child views.
 */
package com.zaltabex.module_host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaltabex.module_host.R;

/**
 * Typed handle to R.layout.activity_launcher, whose views have no ids; only the root is bound.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  /**
   * The layout's root, which getRoot also returns.
   */
  @NonNull
  private final LinearLayout rootView;

  private ActivityLauncherBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added with addView afterward if requested, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException named "rootView" even though the parameter is annotated
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the root is not a LinearLayout.
    return new ActivityLauncherBinding((LinearLayout) rootView);
  }
}
