/*
 * Binds the fragment_list_versions layout: besides a loading view and a versions list view, it
 * exposes a FrameLayout under a permissions id, all beneath a RelativeLayout root. inflate
 * produces the root and passes it to bind, which resolves the three children by id in a fixed
 * order and builds the instance only when all three exist.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;
import com.zalnobex.grutas_de_mira_de_aire.ui.list_versions.ListVersionsView;

// viewBinding
public final class FragmentListVersionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView fragmentListVersionsLoadingView;

  /**
   * Typed as a plain FrameLayout; the binding only holds the reference and adds nothing to it.
   */
  @NonNull
  public final FrameLayout fragmentListVersionsPermissionsFragmentLayout;

  @NonNull
  public final ListVersionsView fragmentListVersionsView;

  private FragmentListVersionsBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentListVersionsLoadingView,
      @NonNull FrameLayout fragmentListVersionsPermissionsFragmentLayout,
      @NonNull ListVersionsView fragmentListVersionsView) {
    this.rootView = rootView;
    this.fragmentListVersionsLoadingView = fragmentListVersionsLoadingView;
    this.fragmentListVersionsPermissionsFragmentLayout = fragmentListVersionsPermissionsFragmentLayout;
    this.fragmentListVersionsView = fragmentListVersionsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the inflated root, which bind needs; with
    // attachToParent true that root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.fragment_list_versions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListVersionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Three lookups run in order: loading view, permissions layout, versions view. If the first
    // two exist and the versions view does not, id ends as fragment_list_versions_view and that
    // name goes into the exception.
    missingId: {
      id = R.id.fragment_list_versions_loading_view;
      LoadingView fragmentListVersionsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListVersionsLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_list_versions_permissions_fragment_layout;
      FrameLayout fragmentListVersionsPermissionsFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListVersionsPermissionsFragmentLayout == null) {
        break missingId;
      }

      id = R.id.fragment_list_versions_view;
      ListVersionsView fragmentListVersionsView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentListVersionsView == null) {
        break missingId;
      }

      return new FragmentListVersionsBinding((RelativeLayout) rootView,
          fragmentListVersionsLoadingView, fragmentListVersionsPermissionsFragmentLayout,
          fragmentListVersionsView);
    }
    // The NullPointerException carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
