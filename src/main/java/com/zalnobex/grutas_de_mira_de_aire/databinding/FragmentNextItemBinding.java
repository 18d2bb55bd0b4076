/*
 * Gives typed access to the fragment_next_item layout: the root RelativeLayout, a loading view and
 * a next item view. Every instance comes from bind, which inflate calls after inflating, so the
 * two public view fields are set once and are never null.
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
import com.zalnobex.grutas_de_mira_de_aire.ui.next_item.NextItemView;

// viewBinding
public final class FragmentNextItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView fragmentNextItemLoadingView;

  @NonNull
  public final NextItemView fragmentNextItemView;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private FragmentNextItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentNextItemLoadingView, @NonNull NextItemView fragmentNextItemView) {
    this.rootView = rootView;
    this.fragmentNextItemLoadingView = fragmentNextItemLoadingView;
    this.fragmentNextItemView = fragmentNextItemView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the caller places getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_next_item, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNextItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to a single error path, with id
    // still naming the view that was not found.
    missingId: {
      id = R.id.fragment_next_item_loading_view;
      LoadingView fragmentNextItemLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNextItemLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_next_item_view;
      NextItemView fragmentNextItemView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNextItemView == null) {
        break missingId;
      }

      return new FragmentNextItemBinding((RelativeLayout) rootView, fragmentNextItemLoadingView,
          fragmentNextItemView);
    }
    // Example: if fragment_next_item_loading_view is absent, the second lookup never runs and the
    // message names that loading view id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
