/*
 * Binds the item list layout: a LinearLayout and a RecyclerView that inflate places directly into
 * a caller's parent. The parent, not a new view, becomes the root, so the binding and the caller
 * share the same container. bind requires both children and throws naming whichever is missing
 * first.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

import java.util.Objects;

public final class ViewListItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout viewListItemsItemsLayout;

  @NonNull
  public final RecyclerView viewListItemsRecyclerView;

  private ViewListItemsBinding(@NonNull View rootView,
      @NonNull LinearLayout viewListItemsItemsLayout,
      @NonNull RecyclerView viewListItemsRecyclerView) {
    this.rootView = rootView;
    this.viewListItemsItemsLayout = viewListItemsItemsLayout;
    this.viewListItemsRecyclerView = viewListItemsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the parent receives the inflated views and is then
    // the root that gets bound.
    Objects.requireNonNull(parent, "parent");
    // A non-null root passed without a flag makes LayoutInflater attach the content to parent.
    inflater.inflate(R.layout.view_list_items, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListItemsBinding bind(@NonNull View rootView) {
    int id;
    // If the items layout lookup returns null, the recycler view is never searched for, and its id
    // is not the one reported.
    missingId: {
      id = R.id.view_list_items_items_layout;
      LinearLayout viewListItemsItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemsItemsLayout == null) {
        break missingId;
      }

      id = R.id.view_list_items_recycler_view;
      RecyclerView viewListItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemsRecyclerView == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type can act as the root.
      return new ViewListItemsBinding(rootView, viewListItemsItemsLayout, viewListItemsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
