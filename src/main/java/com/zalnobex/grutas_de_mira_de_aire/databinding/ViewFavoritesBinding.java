/*
 * Gives typed access to the five views of the favorites screen: a recycler view inside an items
 * layout, and an empty-list layout with a title and subtitle. inflate merges the layout into a
 * caller-supplied parent and binds that parent, so the parent is the root. bind finds each child
 * by ID in a fixed order and builds the binding only when all five exist. The first missing ID
 * aborts it with a NullPointerException that carries that ID's name.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

import java.util.Objects;

public final class ViewFavoritesBinding implements ViewBinding {
  /**
   * The view given to bind; after inflate it is the caller's parent rather than a view the layout
   * created.
   */
  @NonNull
  private final View rootView;

  /**
   * Both the empty-list layout and the items layout are bound together, so the layout must contain
   * both groups at once.
   */
  @NonNull
  public final LinearLayout viewFavoritesEmptyListLayout;

  @NonNull
  public final TextView viewFavoritesEmptyListSubtitle;

  @NonNull
  public final TextView viewFavoritesEmptyListTitle;

  /**
   * Paired here with the recycler view field; both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout viewFavoritesItemsLayout;

  @NonNull
  public final RecyclerView viewFavoritesRecyclerView;

  /**
   * Called only by bind with non-null, already-resolved views.
   */
  private ViewFavoritesBinding(@NonNull View rootView,
      @NonNull LinearLayout viewFavoritesEmptyListLayout,
      @NonNull TextView viewFavoritesEmptyListSubtitle,
      @NonNull TextView viewFavoritesEmptyListTitle,
      @NonNull LinearLayout viewFavoritesItemsLayout,
      @NonNull RecyclerView viewFavoritesRecyclerView) {
    this.rootView = rootView;
    this.viewFavoritesEmptyListLayout = viewFavoritesEmptyListLayout;
    this.viewFavoritesEmptyListSubtitle = viewFavoritesEmptyListSubtitle;
    this.viewFavoritesEmptyListTitle = viewFavoritesEmptyListTitle;
    this.viewFavoritesItemsLayout = viewFavoritesItemsLayout;
    this.viewFavoritesRecyclerView = viewFavoritesRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Always attaches into parent, so no attachToParent flag is offered and parent is mandatory.
   */
  @NonNull
  public static ViewFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null with the message "parent" before inflating anything.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views to parent; the return value is not needed because bind starts
    // from parent.
    inflater.inflate(R.layout.view_favorites, parent);
    return bind(parent);
  }

  /**
   * Any root works as long as all five IDs appear among its descendants.
   */
  @NonNull
  public static ViewFavoritesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Code after this block runs only after a break, with id naming the lookup that returned null.
    missingId: {
      // Because of this order, a layout missing both the empty-list layout and the recycler view
      // reports the empty-list layout.
      id = R.id.view_favorites_empty_list_layout;
      LinearLayout viewFavoritesEmptyListLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoritesEmptyListLayout == null) {
        break missingId;
      }

      id = R.id.view_favorites_empty_list_subtitle;
      TextView viewFavoritesEmptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoritesEmptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.view_favorites_empty_list_title;
      TextView viewFavoritesEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoritesEmptyListTitle == null) {
        break missingId;
      }

      id = R.id.view_favorites_items_layout;
      LinearLayout viewFavoritesItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoritesItemsLayout == null) {
        break missingId;
      }

      // Typed as RecyclerView, so a view of another class with this ID makes the assignment throw
      // ClassCastException.
      id = R.id.view_favorites_recycler_view;
      RecyclerView viewFavoritesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoritesRecyclerView == null) {
        break missingId;
      }

      // All five locals are non-null here, which backs the @NonNull fields.
      return new ViewFavoritesBinding(rootView, viewFavoritesEmptyListLayout,
          viewFavoritesEmptyListSubtitle, viewFavoritesEmptyListTitle, viewFavoritesItemsLayout,
          viewFavoritesRecyclerView);
    }
    // The ID is resolved to its resource name only on failure, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
