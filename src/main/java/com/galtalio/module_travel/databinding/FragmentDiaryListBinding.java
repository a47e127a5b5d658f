/*
 * Gives typed access to two list views under a LinearLayout root for one layout resource. inflate
 * creates the tree detached, attaches it to a parent only when asked, and hands it to bind. bind
 * finds both lists by id and throws NullPointerException naming the first one it cannot find.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;

public final class FragmentDiaryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView detailRecyclerview;

  @NonNull
  public final RecyclerView recyclerview;

  private FragmentDiaryListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView detailRecyclerview, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.detailRecyclerview = detailRecyclerview;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No attaching happens during inflation; with attachToParent true, parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.fragment_diary_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // detailRecyclerview and recyclerview are two separate ids; the first is checked first, so
      // if both are missing the error names detailRecyclerview.
      id = R.id.detailRecyclerview;
      RecyclerView detailRecyclerview = rootView.findViewById(id);
      if (detailRecyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; another type throws
      // ClassCastException here.
      return new FragmentDiaryListBinding((LinearLayout) rootView, detailRecyclerview, recyclerview);
    }
    // id is left at the failed lookup, and getResourceName turns it into the full name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
