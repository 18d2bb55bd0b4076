/*
 * Gives typed, non-null references to the views of the restaurant screen layout, which has the
 * same shape as the information screen: a CoordinatorLayout root, an app bar with a collapsing
 * toolbar and two titles, a description LinearLayout, a LoadingView, a mascot ImageView and a
 * toolbar with a title. Either inflate method produces the view tree and passes its root to bind,
 * and bind also accepts a root inflated elsewhere. bind looks up ten child views by id in a fixed
 * order and stops at the first one it cannot find, throwing a NullPointerException that names that
 * id. When every lookup succeeds it returns a binding whose final fields keep those views with no
 * later searching.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Only bind can build an instance, through the private constructor, so every public field holds a
 * view that was found.
 */
public final class ActivityRestaurantBinding implements ViewBinding {
  /**
   * The root of the layout, not itself looked up by id, and readable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityRestaurantAppBarLayout;

  @NonNull
  public final RelativeLayout activityRestaurantCollapsingToolbarContent;

  @NonNull
  public final CollapsingToolbarLayout activityRestaurantCollapsingToolbarLayout;

  @NonNull
  public final TextView activityRestaurantCollapsingToolbarMainTitle;

  @NonNull
  public final TextView activityRestaurantCollapsingToolbarTitle;

  @NonNull
  public final LinearLayout activityRestaurantDescriptionLayout;

  @NonNull
  public final LoadingView activityRestaurantLoadingView;

  @NonNull
  public final ImageView activityRestaurantMascot;

  @NonNull
  public final Toolbar activityRestaurantToolbar;

  @NonNull
  public final TextView activityRestaurantToolbarTitle;

  /**
   * Stores each argument in its matching field without checking it, relying on bind to call it
   * only after all ten lookups have succeeded.
   */
  private ActivityRestaurantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityRestaurantAppBarLayout,
      @NonNull RelativeLayout activityRestaurantCollapsingToolbarContent,
      @NonNull CollapsingToolbarLayout activityRestaurantCollapsingToolbarLayout,
      @NonNull TextView activityRestaurantCollapsingToolbarMainTitle,
      @NonNull TextView activityRestaurantCollapsingToolbarTitle,
      @NonNull LinearLayout activityRestaurantDescriptionLayout,
      @NonNull LoadingView activityRestaurantLoadingView,
      @NonNull ImageView activityRestaurantMascot, @NonNull Toolbar activityRestaurantToolbar,
      @NonNull TextView activityRestaurantToolbarTitle) {
    this.rootView = rootView;
    this.activityRestaurantAppBarLayout = activityRestaurantAppBarLayout;
    this.activityRestaurantCollapsingToolbarContent = activityRestaurantCollapsingToolbarContent;
    this.activityRestaurantCollapsingToolbarLayout = activityRestaurantCollapsingToolbarLayout;
    this.activityRestaurantCollapsingToolbarMainTitle = activityRestaurantCollapsingToolbarMainTitle;
    this.activityRestaurantCollapsingToolbarTitle = activityRestaurantCollapsingToolbarTitle;
    this.activityRestaurantDescriptionLayout = activityRestaurantDescriptionLayout;
    this.activityRestaurantLoadingView = activityRestaurantLoadingView;
    this.activityRestaurantMascot = activityRestaurantMascot;
    this.activityRestaurantToolbar = activityRestaurantToolbar;
    this.activityRestaurantToolbarTitle = activityRestaurantToolbarTitle;
  }

  /**
   * Returns the view originally given to bind, already narrowed to CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, giving a standalone tree that the caller must
   * place itself.
   */
  @NonNull
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestaurantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false gives the root layout parameters that fit parent, and
    // keeps the inflater returning the layout root; with true it would return parent, which bind
    // cannot use.
    View root = inflater.inflate(R.layout.activity_restaurant, parent, false);
    // This branch calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestaurantBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The order of these checks decides which id is reported: with both the loading view and the
      // toolbar title missing, the message names the loading view id and the toolbar title is
      // never looked up.
      id = R.id.activity_restaurant_app_bar_layout;
      // findChildViewById searches the views below rootView and returns null when nothing carries
      // the id; only that null result stops binding.
      AppBarLayout activityRestaurantAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_collapsing_toolbar_content;
      RelativeLayout activityRestaurantCollapsingToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantCollapsingToolbarContent == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_collapsing_toolbar_layout;
      CollapsingToolbarLayout activityRestaurantCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_collapsing_toolbar_main_title;
      TextView activityRestaurantCollapsingToolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantCollapsingToolbarMainTitle == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_collapsing_toolbar_title;
      TextView activityRestaurantCollapsingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantCollapsingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_description_layout;
      LinearLayout activityRestaurantDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_loading_view;
      LoadingView activityRestaurantLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantLoadingView == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_mascot;
      ImageView activityRestaurantMascot = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantMascot == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_toolbar;
      Toolbar activityRestaurantToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantToolbar == null) {
        break missingId;
      }

      id = R.id.activity_restaurant_toolbar_title;
      TextView activityRestaurantToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityRestaurantToolbarTitle == null) {
        break missingId;
      }

      // The cast holds only when rootView is a CoordinatorLayout, as the layout root is; any other
      // view type fails here with a ClassCastException.
      return new ActivityRestaurantBinding((CoordinatorLayout) rootView,
          activityRestaurantAppBarLayout, activityRestaurantCollapsingToolbarContent,
          activityRestaurantCollapsingToolbarLayout, activityRestaurantCollapsingToolbarMainTitle,
          activityRestaurantCollapsingToolbarTitle, activityRestaurantDescriptionLayout,
          activityRestaurantLoadingView, activityRestaurantMascot, activityRestaurantToolbar,
          activityRestaurantToolbarTitle);
    }
    // Control gets here only through a break, with id left at the value that failed;
    // getResourceName converts it to package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A single absent view aborts the whole bind, so callers never receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
