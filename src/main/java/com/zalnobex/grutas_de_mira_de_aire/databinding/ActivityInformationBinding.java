/*
 * Gives typed, non-null references to the views of the information screen layout: a
 * CoordinatorLayout root with an app bar, a collapsing toolbar with two titles, a description
 * LinearLayout, a LoadingView, a mascot ImageView and a plain toolbar with its own title. Both
 * inflate methods feed their result into bind, and bind can also be called on a root that was
 * inflated elsewhere. bind resolves the ten child views one at a time by id and gives up at the
 * first one that is absent, reporting that id by its resource name in a NullPointerException. A
 * successful call returns a binding whose public final fields point at the found views for as long
 * as the caller keeps it, with no later lookups.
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
 * The private constructor leaves bind as the only way to obtain an instance, so each field has
 * passed a null check by the time anyone can read it.
 */
public final class ActivityInformationBinding implements ViewBinding {
  /**
   * Layout root, reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityInformationAppBarLayout;

  @NonNull
  public final RelativeLayout activityInformationCollapsingToolbarContent;

  @NonNull
  public final CollapsingToolbarLayout activityInformationCollapsingToolbarLayout;

  @NonNull
  public final TextView activityInformationCollapsingToolbarMainTitle;

  @NonNull
  public final TextView activityInformationCollapsingToolbarTitle;

  @NonNull
  public final LinearLayout activityInformationDescriptionLayout;

  @NonNull
  public final LoadingView activityInformationLoadingView;

  @NonNull
  public final ImageView activityInformationMascot;

  @NonNull
  public final Toolbar activityInformationToolbar;

  @NonNull
  public final TextView activityInformationToolbarTitle;

  /**
   * Copies the ten views and the root into final fields in one step; validation belongs to bind,
   * which calls this only when every lookup succeeded.
   */
  private ActivityInformationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityInformationAppBarLayout,
      @NonNull RelativeLayout activityInformationCollapsingToolbarContent,
      @NonNull CollapsingToolbarLayout activityInformationCollapsingToolbarLayout,
      @NonNull TextView activityInformationCollapsingToolbarMainTitle,
      @NonNull TextView activityInformationCollapsingToolbarTitle,
      @NonNull LinearLayout activityInformationDescriptionLayout,
      @NonNull LoadingView activityInformationLoadingView,
      @NonNull ImageView activityInformationMascot, @NonNull Toolbar activityInformationToolbar,
      @NonNull TextView activityInformationToolbarTitle) {
    this.rootView = rootView;
    this.activityInformationAppBarLayout = activityInformationAppBarLayout;
    this.activityInformationCollapsingToolbarContent = activityInformationCollapsingToolbarContent;
    this.activityInformationCollapsingToolbarLayout = activityInformationCollapsingToolbarLayout;
    this.activityInformationCollapsingToolbarMainTitle = activityInformationCollapsingToolbarMainTitle;
    this.activityInformationCollapsingToolbarTitle = activityInformationCollapsingToolbarTitle;
    this.activityInformationDescriptionLayout = activityInformationDescriptionLayout;
    this.activityInformationLoadingView = activityInformationLoadingView;
    this.activityInformationMascot = activityInformationMascot;
    this.activityInformationToolbar = activityInformationToolbar;
    this.activityInformationToolbarTitle = activityInformationToolbarTitle;
  }

  /**
   * Hands back the view given to bind, typed as CoordinatorLayout because bind cast it when
   * building the binding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and no attachment, so the result
   * is a detached tree whose root carries no parent-derived layout parameters.
   */
  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so that the root's layout attributes are turned into
    // matching layout parameters; attaching is left to the next step, because inflating with
    // attachment would return parent rather than the layout root.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The lookups run in this order and stop at the first failure, so if the description layout
      // and the mascot were both absent the exception would name only the description layout id.
      id = R.id.activity_information_app_bar_layout;
      // findChildViewById looks among the views under rootView and yields null when no view there
      // has the id; a null result is the only condition that stops binding.
      AppBarLayout activityInformationAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_information_collapsing_toolbar_content;
      RelativeLayout activityInformationCollapsingToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationCollapsingToolbarContent == null) {
        break missingId;
      }

      id = R.id.activity_information_collapsing_toolbar_layout;
      CollapsingToolbarLayout activityInformationCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.activity_information_collapsing_toolbar_main_title;
      TextView activityInformationCollapsingToolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationCollapsingToolbarMainTitle == null) {
        break missingId;
      }

      id = R.id.activity_information_collapsing_toolbar_title;
      TextView activityInformationCollapsingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationCollapsingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.activity_information_description_layout;
      LinearLayout activityInformationDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.activity_information_loading_view;
      LoadingView activityInformationLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationLoadingView == null) {
        break missingId;
      }

      id = R.id.activity_information_mascot;
      ImageView activityInformationMascot = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationMascot == null) {
        break missingId;
      }

      id = R.id.activity_information_toolbar;
      Toolbar activityInformationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationToolbar == null) {
        break missingId;
      }

      id = R.id.activity_information_toolbar_title;
      TextView activityInformationToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityInformationToolbarTitle == null) {
        break missingId;
      }

      // Needs rootView to be a CoordinatorLayout, as the layout root is; another view type throws
      // ClassCastException at this cast.
      return new ActivityInformationBinding((CoordinatorLayout) rootView,
          activityInformationAppBarLayout, activityInformationCollapsingToolbarContent,
          activityInformationCollapsingToolbarLayout, activityInformationCollapsingToolbarMainTitle,
          activityInformationCollapsingToolbarTitle, activityInformationDescriptionLayout,
          activityInformationLoadingView, activityInformationMascot, activityInformationToolbar,
          activityInformationToolbarTitle);
    }
    // Only reachable by breaking out of the block above, with id still holding the value that
    // failed; getResourceName gives it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing any single view makes the whole bind fail, so no binding with a null field is ever
    // handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
