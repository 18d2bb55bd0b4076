/*
 * Binds a layout whose root is itself an ImageButton, so the single viewVersion field and getRoot
 * both refer to that same button object.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewVersionBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton viewVersion;

  private ViewVersionBinding(@NonNull ImageButton rootView, @NonNull ImageButton viewVersion) {
    this.rootView = rootView;
    this.viewVersion = viewVersion;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and never attaches, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and attaching happens
    // explicitly below. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVersionBinding bind(@NonNull View rootView) {
    // Explicit check, since @NonNull is not enforced at runtime; a null root fails with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top view is not an ImageButton.
    ImageButton viewVersion = (ImageButton) rootView;

    return new ViewVersionBinding((ImageButton) rootView, viewVersion);
  }
}
