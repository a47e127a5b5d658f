/*
 * Gives typed access to a text input and two text views under a LinearLayout root for one dialog
 * layout. inflate creates the tree detached, adds it to a parent only when asked, and passes it to
 * bind. bind finds the three views by id in a fixed order and throws NullPointerException naming
 * the first one it cannot find, so a returned holder always has all three.
 */
package com.galtalio.module_travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galtalio.module_travel.R;

public final class DialogFragmentCustomAddGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private DialogFragmentCustomAddGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etContent, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCustomAddGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCustomAddGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below; with attachToParent true and a null parent,
    // that call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_custom_add_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCustomAddGoodsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      // Order of lookup is etContent, tvCancel, tvConfirm; if the input and a text view are both
      // missing, the error names etContent.
      id = R.id.etContent;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout top element; another type throws ClassCastException
      // instead of the missing-view error.
      return new DialogFragmentCustomAddGoodsBinding((LinearLayout) rootView, etContent, tvCancel,
          tvConfirm);
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
