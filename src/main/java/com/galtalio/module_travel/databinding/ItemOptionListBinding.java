/*
 * Wraps the item_option_list layout, whose LinearLayout root also serves as the container field,
 * plus an image and a text child. Inflate builds the tree and passes its root to bind. Bind
 * resolves the two children by id and throws, naming the id, if either is absent.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;

public final class ItemOptionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivRes;

  @NonNull
  public final TextView tvName;

  private ItemOptionListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView ivRes, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivRes = ivRes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOptionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no parent-derived layout params at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below instead of by the inflater, so bind always
    // gets the layout root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_option_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOptionListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Only the two child lookups set id. A break therefore names either ivRes or tvName, whichever
    // was checked first and not found.
    missingId: {
      // container is the root itself, not a child looked up by id. If the root is not a
      // LinearLayout, this throws ClassCastException before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.ivRes;
      ImageView ivRes = rootView.findViewById(id);
      if (ivRes == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // rootView and container are the same LinearLayout, cast twice.
      return new ItemOptionListBinding((LinearLayout) rootView, container, ivRes, tvName);
    }
    // Reached only through a break, so id always holds a real layout id whose name can be
    // resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
