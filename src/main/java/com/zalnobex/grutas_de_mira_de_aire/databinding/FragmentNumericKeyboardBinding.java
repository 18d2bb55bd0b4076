/*
 * Wraps the fragment_numeric_keyboard layout, holding its RelativeLayout root, a loading view and
 * a numeric keyboard view. Inflating goes through inflate to bind, and bind checks that both ids
 * exist beneath the root, constructing the binding only if neither is missing and throwing
 * otherwise.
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
import com.zalnobex.grutas_de_mira_de_aire.ui.numeric_keyboard.NumericKeyboardView;

// viewBinding
public final class FragmentNumericKeyboardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the layout root itself, not one of its children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView fragmentNumericKeyboardLoadingView;

  @NonNull
  public final NumericKeyboardView fragmentNumericKeyboardView;

  private FragmentNumericKeyboardBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentNumericKeyboardLoadingView,
      @NonNull NumericKeyboardView fragmentNumericKeyboardView) {
    this.rootView = rootView;
    this.fragmentNumericKeyboardLoadingView = fragmentNumericKeyboardLoadingView;
    this.fragmentNumericKeyboardView = fragmentNumericKeyboardView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params for the root, but attachToRoot stays
    // false so the call returns the root instead of parent.
    View root = inflater.inflate(R.layout.fragment_numeric_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNumericKeyboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup and never reset, so after a break it names the failed
    // view; when both views exist the block returns and the code below is not reached.
    missingId: {
      id = R.id.fragment_numeric_keyboard_loading_view;
      LoadingView fragmentNumericKeyboardLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNumericKeyboardLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_numeric_keyboard_view;
      NumericKeyboardView fragmentNumericKeyboardView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNumericKeyboardView == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new FragmentNumericKeyboardBinding((RelativeLayout) rootView,
          fragmentNumericKeyboardLoadingView, fragmentNumericKeyboardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
