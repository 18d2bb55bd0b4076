/*
 * Wraps the fragment_list_items layout: the root RelativeLayout, a loading view and a list items
 * view become final fields filled once by bind. inflate builds the view tree and hands its root to
 * bind, and callers that already hold an inflated root can call bind directly.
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
import com.zalnobex.grutas_de_mira_de_aire.ui.list_items.ListItemsView;

// viewBinding
public final class FragmentListItemsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView fragmentListItemsLoadingView;

  @NonNull
  public final ListItemsView fragmentListItemsView;

  private FragmentListItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentListItemsLoadingView,
      @NonNull ListItemsView fragmentListItemsView) {
    this.rootView = rootView;
    this.fragmentListItemsLoadingView = fragmentListItemsLoadingView;
    this.fragmentListItemsView = fragmentListItemsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, and the caller must
    // place getRoot() into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here; when attachToParent is true it is added by addView just
    // below, after inflation with parent's layout params.
    View root = inflater.inflate(R.layout.fragment_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListItemsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor and leaves id at the lookup that failed.
    missingId: {
      id = R.id.fragment_list_items_loading_view;
      LoadingView fragmentListItemsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemsLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_list_items_view;
      ListItemsView fragmentListItemsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListItemsView == null) {
        break missingId;
      }

      return new FragmentListItemsBinding((RelativeLayout) rootView, fragmentListItemsLoadingView,
          fragmentListItemsView);
    }
    // getResourceName gives the full package:type/entry name of the missing id, for example the
    // list view's name when only the loading view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
