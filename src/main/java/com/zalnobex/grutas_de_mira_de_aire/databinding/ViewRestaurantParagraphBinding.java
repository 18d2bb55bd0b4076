/*
 * Wraps the view_restaurant_paragraph layout, whose root is a single TextView with no children to
 * look up. The binding therefore holds just that root, and bind has only a null check and a cast
 * to perform.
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

public final class ViewRestaurantParagraphBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewRestaurantParagraphBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the TextView is left unattached and its layout_ attributes have no
   * container to be resolved against.
   */
  @NonNull
  public static ViewRestaurantParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRestaurantParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_restaurant_paragraph, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no ID lookups; it rejects null and casts, so a root that is not a TextView throws
   * ClassCastException.
   */
  @NonNull
  public static ViewRestaurantParagraphBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewRestaurantParagraphBinding((TextView) rootView);
  }
}
