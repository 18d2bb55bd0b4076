/*
 * Binds the view tree of the activity_who_are_we layout to ten typed final fields, one per named
 * child view, plus a private root. The inflate overloads build the tree and pass it to bind. bind
 * looks each child up by id in declaration order and, once all are found, casts the root to
 * CoordinatorLayout and calls the private constructor. The first lookup that returns null stops
 * binding with a NullPointerException naming that id, so every instance has all fields non-null.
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

public final class ActivityWhoAreWeBinding implements ViewBinding {
  /**
   * Private and read through getRoot; its static type matches the CoordinatorLayout cast made in
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activityWhoAreWeAppBarLayout;

  @NonNull
  public final RelativeLayout activityWhoAreWeCollapsingToolbarContent;

  @NonNull
  public final CollapsingToolbarLayout activityWhoAreWeCollapsingToolbarLayout;

  @NonNull
  public final TextView activityWhoAreWeCollapsingToolbarMainTitle;

  @NonNull
  public final TextView activityWhoAreWeCollapsingToolbarTitle;

  @NonNull
  public final LinearLayout activityWhoAreWeDescriptionLayout;

  @NonNull
  public final LoadingView activityWhoAreWeLoadingView;

  @NonNull
  public final ImageView activityWhoAreWeMascot;

  @NonNull
  public final Toolbar activityWhoAreWeToolbar;

  @NonNull
  public final TextView activityWhoAreWeToolbarTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments are stored without
   * further checks.
   */
  private ActivityWhoAreWeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activityWhoAreWeAppBarLayout,
      @NonNull RelativeLayout activityWhoAreWeCollapsingToolbarContent,
      @NonNull CollapsingToolbarLayout activityWhoAreWeCollapsingToolbarLayout,
      @NonNull TextView activityWhoAreWeCollapsingToolbarMainTitle,
      @NonNull TextView activityWhoAreWeCollapsingToolbarTitle,
      @NonNull LinearLayout activityWhoAreWeDescriptionLayout,
      @NonNull LoadingView activityWhoAreWeLoadingView, @NonNull ImageView activityWhoAreWeMascot,
      @NonNull Toolbar activityWhoAreWeToolbar, @NonNull TextView activityWhoAreWeToolbarTitle) {
    this.rootView = rootView;
    this.activityWhoAreWeAppBarLayout = activityWhoAreWeAppBarLayout;
    this.activityWhoAreWeCollapsingToolbarContent = activityWhoAreWeCollapsingToolbarContent;
    this.activityWhoAreWeCollapsingToolbarLayout = activityWhoAreWeCollapsingToolbarLayout;
    this.activityWhoAreWeCollapsingToolbarMainTitle = activityWhoAreWeCollapsingToolbarMainTitle;
    this.activityWhoAreWeCollapsingToolbarTitle = activityWhoAreWeCollapsingToolbarTitle;
    this.activityWhoAreWeDescriptionLayout = activityWhoAreWeDescriptionLayout;
    this.activityWhoAreWeLoadingView = activityWhoAreWeLoadingView;
    this.activityWhoAreWeMascot = activityWhoAreWeMascot;
    this.activityWhoAreWeToolbar = activityWhoAreWeToolbar;
    this.activityWhoAreWeToolbarTitle = activityWhoAreWeToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Gives back the root passed to bind; if inflate was called with attachToParent false, placing
    // it in a window or parent is up to the caller.
    return rootView;
  }

  @NonNull
  public static ActivityWhoAreWeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false yields a detached root with no layout params taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhoAreWeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; attaching happens below, so the inflater never
    // adds the root itself.
    View root = inflater.inflate(R.layout.activity_who_are_we, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, and bind is then
    // never reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing required view throws while the root already sits
    // in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityWhoAreWeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labelled block to the error path, skipping the constructor
    // call, with id still holding the failing lookup's id.
    missingId: {
      // The first missing id in this order is the one reported: if the description layout and the
      // loading view are both absent, the description layout's id is named.
      id = R.id.activity_who_are_we_app_bar_layout;
      // Null means no view below rootView carries this id; the typed assignment casts the result,
      // so a view of a different class under this id throws ClassCastException.
      AppBarLayout activityWhoAreWeAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_collapsing_toolbar_content;
      RelativeLayout activityWhoAreWeCollapsingToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeCollapsingToolbarContent == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_collapsing_toolbar_layout;
      CollapsingToolbarLayout activityWhoAreWeCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_collapsing_toolbar_main_title;
      TextView activityWhoAreWeCollapsingToolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeCollapsingToolbarMainTitle == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_collapsing_toolbar_title;
      TextView activityWhoAreWeCollapsingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeCollapsingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_description_layout;
      LinearLayout activityWhoAreWeDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_loading_view;
      LoadingView activityWhoAreWeLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeLoadingView == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_mascot;
      ImageView activityWhoAreWeMascot = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeMascot == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_toolbar;
      Toolbar activityWhoAreWeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeToolbar == null) {
        break missingId;
      }

      id = R.id.activity_who_are_we_toolbar_title;
      TextView activityWhoAreWeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityWhoAreWeToolbarTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a CoordinatorLayout; otherwise ClassCastException is thrown
      // here, and only after all ten lookups have succeeded.
      return new ActivityWhoAreWeBinding((CoordinatorLayout) rootView,
          activityWhoAreWeAppBarLayout, activityWhoAreWeCollapsingToolbarContent,
          activityWhoAreWeCollapsingToolbarLayout, activityWhoAreWeCollapsingToolbarMainTitle,
          activityWhoAreWeCollapsingToolbarTitle, activityWhoAreWeDescriptionLayout,
          activityWhoAreWeLoadingView, activityWhoAreWeMascot, activityWhoAreWeToolbar,
          activityWhoAreWeToolbarTitle);
    }
    // Gives the full name, e.g.
    // "com.zalnobex.grutas_de_mira_de_aire:id/activity_who_are_we_toolbar" when that toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from ever getting a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
