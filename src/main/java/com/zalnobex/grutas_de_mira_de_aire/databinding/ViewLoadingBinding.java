/*
 * Wraps the loading layout, which inflate places straight into a caller's parent. That parent is
 * then stored as the binding root, with no child views looked up.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalnobex.grutas_de_mira_de_aire.R;

import java.util.Objects;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ViewLoadingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected because it is both the inflation target and the root that gets
    // bound.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_loading, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // bind does no id lookups, so this null check is the only way it can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewLoadingBinding(rootView);
  }
}
