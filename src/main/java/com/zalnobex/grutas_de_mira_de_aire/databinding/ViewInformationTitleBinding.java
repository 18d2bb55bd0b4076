/*
 * Wraps the information title layout, whose single root view is a TextView, and exposes that view
 * through getRoot. inflate creates it, optionally adds it to a parent, and hands it to bind, which
 * only checks for null and casts.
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

public final class ViewInformationTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewInformationTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInformationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInformationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params; the later addView does the attaching,
    // so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.view_information_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInformationTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails this cast with ClassCastException.
    return new ViewInformationTitleBinding((TextView) rootView);
  }
}
