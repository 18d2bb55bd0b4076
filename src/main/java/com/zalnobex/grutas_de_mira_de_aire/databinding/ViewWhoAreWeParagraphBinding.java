/*
 * Binds a layout whose root is a single TextView. The binding has no child fields, so that
 * TextView, returned by getRoot, is the only view it exposes.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewWhoAreWeParagraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewWhoAreWeParagraphBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhoAreWeParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhoAreWeParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies layout parameters. The view is added
    // separately when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_who_are_we_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhoAreWeParagraphBinding bind(@NonNull View rootView) {
    // Guards callers that ignore the @NonNull annotation; a null root fails with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root view is not a TextView.
    return new ViewWhoAreWeParagraphBinding((TextView) rootView);
  }
}
