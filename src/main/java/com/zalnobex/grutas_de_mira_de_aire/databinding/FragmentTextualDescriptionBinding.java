/*
 * Binds the fragment_textual_description layout, keeping its RelativeLayout root, a loading view
 * and a textual description view as final fields. The call path runs from inflate to bind to the
 * private constructor. bind can also be used on a root inflated elsewhere, and it rejects a tree
 * that lacks either child.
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
import com.zalnobex.grutas_de_mira_de_aire.ui.textual_description.TextualDescriptionView;

// viewBinding
public final class FragmentTextualDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView fragmentTextualDescriptionLoadingView;

  @NonNull
  public final TextualDescriptionView fragmentTextualDescriptionView;

  private FragmentTextualDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentTextualDescriptionLoadingView,
      @NonNull TextualDescriptionView fragmentTextualDescriptionView) {
    this.rootView = rootView;
    this.fragmentTextualDescriptionLoadingView = fragmentTextualDescriptionLoadingView;
    this.fragmentTextualDescriptionView = fragmentTextualDescriptionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextualDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextualDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; with attachToParent true the root is
    // added afterward, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_textual_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextualDescriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run loading view first, then description view; a layout that has the loading view but
    // lacks fragment_textual_description_view breaks out with id set to the latter.
    missingId: {
      id = R.id.fragment_textual_description_loading_view;
      LoadingView fragmentTextualDescriptionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTextualDescriptionLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_textual_description_view;
      TextualDescriptionView fragmentTextualDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTextualDescriptionView == null) {
        break missingId;
      }

      // Stores the root cast to RelativeLayout; any other root type throws ClassCastException
      // here.
      return new FragmentTextualDescriptionBinding((RelativeLayout) rootView,
          fragmentTextualDescriptionLoadingView, fragmentTextualDescriptionView);
    }
    // Resolves the failing id to its resource name so the message shows a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
