/*
 * Gives typed access to the views of the pupuplayout layout: a LinearLayout root holding a
 * FrameLayout, a Miui10Calendar and a TextView. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds the binding only when all three are found.
 * Otherwise it throws, naming the first id that was missing.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;
import com.necer.calendar.Miui10Calendar;

public final class PupuplayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Miui10Calendar monthCalendar;

  @NonNull
  public final TextView tvDate;

  private PupuplayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull Miui10Calendar monthCalendar, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.monthCalendar = monthCalendar;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PupuplayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PupuplayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies layout params, then adds the
    // view explicitly below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pupuplayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PupuplayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept in "id" for the error message.
    int id;
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.monthCalendar;
      Miui10Calendar monthCalendar = rootView.findViewById(id);
      if (monthCalendar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the given root itself to be a LinearLayout; any other view type throws
      // ClassCastException here.
      return new PupuplayoutBinding((LinearLayout) rootView, frameLayout, monthCalendar, tvDate);
    }
    // Reached only through a break, so id holds the first lookup that returned null; if
    // frameLayout is absent, the calendar and the text view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
