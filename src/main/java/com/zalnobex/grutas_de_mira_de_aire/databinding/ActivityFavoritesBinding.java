/*
 * Gives typed, non-null references to the views of the favorites screen layout, whose root is a
 * CoordinatorLayout holding an app bar with a collapsing toolbar and titles, a LoadingView and a
 * FavoritesView. Callers either inflate the layout through one of the two inflate methods, both of
 * which end in bind, or pass an already inflated root straight to bind. bind looks up the nine
 * child views by id in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first id it could not find. After that the binding does no
 * further lookups, and its fields stay fixed to the views found at bind time.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;
import com.zalnobex.grutas_de_mira_de_aire.ui.favorites.FavoritesView;

/**
 * Instances come only from bind, since the constructor is private, so every field of an instance a
 * caller holds was checked for null.
 */
public final class ActivityFavoritesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityFavoritesAppBarLayout;

  @NonNull
  public final RelativeLayout activityFavoritesCollapsingToolbarContent;

  @NonNull
  public final CollapsingToolbarLayout activityFavoritesCollapsingToolbarLayout;

  @NonNull
  public final TextView activityFavoritesCollapsingToolbarMainTitle;

  @NonNull
  public final TextView activityFavoritesCollapsingToolbarTitle;

  @NonNull
  public final LoadingView activityFavoritesLoadingView;

  @NonNull
  public final Toolbar activityFavoritesToolbar;

  @NonNull
  public final TextView activityFavoritesToolbarTitle;

  @NonNull
  public final FavoritesView activityFavoritesView;

  /**
   * Only stores the references and does no checks of its own, because bind has already rejected
   * any missing view before calling it.
   */
  private ActivityFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityFavoritesAppBarLayout,
      @NonNull RelativeLayout activityFavoritesCollapsingToolbarContent,
      @NonNull CollapsingToolbarLayout activityFavoritesCollapsingToolbarLayout,
      @NonNull TextView activityFavoritesCollapsingToolbarMainTitle,
      @NonNull TextView activityFavoritesCollapsingToolbarTitle,
      @NonNull LoadingView activityFavoritesLoadingView, @NonNull Toolbar activityFavoritesToolbar,
      @NonNull TextView activityFavoritesToolbarTitle,
      @NonNull FavoritesView activityFavoritesView) {
    this.rootView = rootView;
    this.activityFavoritesAppBarLayout = activityFavoritesAppBarLayout;
    this.activityFavoritesCollapsingToolbarContent = activityFavoritesCollapsingToolbarContent;
    this.activityFavoritesCollapsingToolbarLayout = activityFavoritesCollapsingToolbarLayout;
    this.activityFavoritesCollapsingToolbarMainTitle = activityFavoritesCollapsingToolbarMainTitle;
    this.activityFavoritesCollapsingToolbarTitle = activityFavoritesCollapsingToolbarTitle;
    this.activityFavoritesLoadingView = activityFavoritesLoadingView;
    this.activityFavoritesToolbar = activityFavoritesToolbar;
    this.activityFavoritesToolbarTitle = activityFavoritesToolbarTitle;
    this.activityFavoritesView = activityFavoritesView;
  }

  /**
   * Returns the same view that bind received, already narrowed to CoordinatorLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's own layout parameters from the
   * layout file are not applied; the caller places getRoot() itself.
   */
  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters for the root from parent
    // without attaching it; inflating with true would return parent instead of the layout root,
    // which bind needs.
    View root = inflater.inflate(R.layout.activity_favorites, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoritesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so when several views are missing only the first is
      // reported: with both the loading view and the toolbar absent, the message names the loading
      // view id.
      id = R.id.activity_favorites_app_bar_layout;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which is the only failure each step tests.
      AppBarLayout activityFavoritesAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_favorites_collapsing_toolbar_content;
      RelativeLayout activityFavoritesCollapsingToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesCollapsingToolbarContent == null) {
        break missingId;
      }

      id = R.id.activity_favorites_collapsing_toolbar_layout;
      CollapsingToolbarLayout activityFavoritesCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.activity_favorites_collapsing_toolbar_main_title;
      TextView activityFavoritesCollapsingToolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesCollapsingToolbarMainTitle == null) {
        break missingId;
      }

      id = R.id.activity_favorites_collapsing_toolbar_title;
      TextView activityFavoritesCollapsingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesCollapsingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.activity_favorites_loading_view;
      LoadingView activityFavoritesLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesLoadingView == null) {
        break missingId;
      }

      id = R.id.activity_favorites_toolbar;
      Toolbar activityFavoritesToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesToolbar == null) {
        break missingId;
      }

      id = R.id.activity_favorites_toolbar_title;
      TextView activityFavoritesToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesToolbarTitle == null) {
        break missingId;
      }

      id = R.id.activity_favorites_view;
      FavoritesView activityFavoritesView = ViewBindings.findChildViewById(rootView, id);
      if (activityFavoritesView == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout, as the root of this layout is; a
      // view of another type fails here with a ClassCastException.
      return new ActivityFavoritesBinding((CoordinatorLayout) rootView,
          activityFavoritesAppBarLayout, activityFavoritesCollapsingToolbarContent,
          activityFavoritesCollapsingToolbarLayout, activityFavoritesCollapsingToolbarMainTitle,
          activityFavoritesCollapsingToolbarTitle, activityFavoritesLoadingView,
          activityFavoritesToolbar, activityFavoritesToolbarTitle, activityFavoritesView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so a caller never sees a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
