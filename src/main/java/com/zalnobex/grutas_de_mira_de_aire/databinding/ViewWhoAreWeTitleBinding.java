/*
 * Binds a layout whose root is one TextView with no child fields, so getRoot is the binding's only
 * way to reach a view.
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

public final class ViewWhoAreWeTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewWhoAreWeTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWhoAreWeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller adds the returned TextView to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWhoAreWeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, with parent used only for layout parameters, then adds the root by hand
    // if asked. Passing true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.view_who_are_we_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWhoAreWeTitleBinding bind(@NonNull View rootView) {
    // Runtime null check, since the annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the root view is a TextView or a subclass.
    return new ViewWhoAreWeTitleBinding((TextView) rootView);
  }
}
