/*
 * Binds the fragment_delete_application_content layout to two typed fields, a LoadingView and a
 * DeleteApplicationContentView, plus a RelativeLayout root. The inflate overloads build the tree
 * and pass it to bind, which finds both children by id, loading view first, and calls the private
 * constructor. A missing id ends binding with a NullPointerException naming it, so instances never
 * hold a null field.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;
import com.zalnobex.grutas_de_mira_de_aire.ui.delete_application_content.DeleteApplicationContentView;

public final class FragmentDeleteApplicationContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView fragmentDeleteApplicationContentLoadingView;

  @NonNull
  public final DeleteApplicationContentView fragmentDeleteApplicationContentView;

  private FragmentDeleteApplicationContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentDeleteApplicationContentLoadingView,
      @NonNull DeleteApplicationContentView fragmentDeleteApplicationContentView) {
    this.rootView = rootView;
    this.fragmentDeleteApplicationContentLoadingView = fragmentDeleteApplicationContentLoadingView;
    this.fragmentDeleteApplicationContentView = fragmentDeleteApplicationContentView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteApplicationContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteApplicationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only; the inflater never attaches, leaving that to the check
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_delete_application_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteApplicationContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // If both views are absent, only the loading view's id is reported, since it is checked
      // first.
      id = R.id.fragment_delete_application_content_loading_view;
      // The lookup yields null when no view under rootView has this id; the typed assignment
      // casts, so a view of another class under this id throws ClassCastException.
      LoadingView fragmentDeleteApplicationContentLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeleteApplicationContentLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_delete_application_content_view;
      DeleteApplicationContentView fragmentDeleteApplicationContentView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDeleteApplicationContentView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown here.
      return new FragmentDeleteApplicationContentBinding((RelativeLayout) rootView,
          fragmentDeleteApplicationContentLoadingView, fragmentDeleteApplicationContentView);
    }
    // Reports the name rather than the number, e.g.
    // "com.zalnobex.grutas_de_mira_de_aire:id/fragment_delete_application_content_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
