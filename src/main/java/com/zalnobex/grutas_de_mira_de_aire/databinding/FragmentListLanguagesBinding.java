/*
 * Binds the fragment_list_languages layout to typed references: its RelativeLayout root, a loading
 * view and a language list view. The inflate overloads differ only in how they handle the parent,
 * and both funnel into bind, the sole path to the private constructor.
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
import com.zalnobex.grutas_de_mira_de_aire.ui.list_languages.ListLanguagesView;

// viewBinding
public final class FragmentListLanguagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Non-null for the life of the binding, since bind refuses to construct without it.
   */
  @NonNull
  public final LoadingView fragmentListLanguagesLoadingView;

  @NonNull
  public final ListLanguagesView fragmentListLanguagesView;

  private FragmentListLanguagesBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentListLanguagesLoadingView,
      @NonNull ListLanguagesView fragmentListLanguagesView) {
    this.rootView = rootView;
    this.fragmentListLanguagesLoadingView = fragmentListLanguagesLoadingView;
    this.fragmentListLanguagesView = fragmentListLanguagesView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListLanguagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root rather than parent, which is
    // what bind must receive; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_list_languages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListLanguagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, loading view first; if both views are absent, the error names
    // the loading view id because the first failure ends the block.
    missingId: {
      id = R.id.fragment_list_languages_loading_view;
      LoadingView fragmentListLanguagesLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListLanguagesLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_list_languages_view;
      ListLanguagesView fragmentListLanguagesView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListLanguagesView == null) {
        break missingId;
      }

      // rootView itself is stored as the root, cast to RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentListLanguagesBinding((RelativeLayout) rootView,
          fragmentListLanguagesLoadingView, fragmentListLanguagesView);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
