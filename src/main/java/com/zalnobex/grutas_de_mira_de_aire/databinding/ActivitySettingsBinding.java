/*
 * Binds the view tree of the activity_settings layout to typed final fields, so callers reach its
 * ten named child views without their own lookups. Either inflate overload builds the tree and
 * passes it to bind. bind finds each child by id in a fixed order and hands them, with the root
 * cast to CoordinatorLayout, to the private constructor. The first id that matches no view ends
 * binding with a NullPointerException naming it, so any instance that exists has every field set.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, as the ViewBinding interface requires; it is typed
   * CoordinatorLayout because bind casts the root to that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout activitySettingsAppBarLayout;

  @NonNull
  public final RelativeLayout activitySettingsCollapsingToolbarContent;

  @NonNull
  public final CollapsingToolbarLayout activitySettingsCollapsingToolbarLayout;

  @NonNull
  public final TextView activitySettingsCollapsingToolbarMainTitle;

  @NonNull
  public final TextView activitySettingsCollapsingToolbarTitle;

  @NonNull
  public final LinearLayout activitySettingsDescriptionLayout;

  @NonNull
  public final LoadingView activitySettingsLoadingView;

  @NonNull
  public final ImageView activitySettingsMascot;

  @NonNull
  public final Toolbar activitySettingsToolbar;

  @NonNull
  public final TextView activitySettingsToolbarTitle;

  /**
   * Private so that instances come only from bind, which has already found every argument; the
   * constructor stores them without checking them again.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout activitySettingsAppBarLayout,
      @NonNull RelativeLayout activitySettingsCollapsingToolbarContent,
      @NonNull CollapsingToolbarLayout activitySettingsCollapsingToolbarLayout,
      @NonNull TextView activitySettingsCollapsingToolbarMainTitle,
      @NonNull TextView activitySettingsCollapsingToolbarTitle,
      @NonNull LinearLayout activitySettingsDescriptionLayout,
      @NonNull LoadingView activitySettingsLoadingView, @NonNull ImageView activitySettingsMascot,
      @NonNull Toolbar activitySettingsToolbar, @NonNull TextView activitySettingsToolbarTitle) {
    this.rootView = rootView;
    this.activitySettingsAppBarLayout = activitySettingsAppBarLayout;
    this.activitySettingsCollapsingToolbarContent = activitySettingsCollapsingToolbarContent;
    this.activitySettingsCollapsingToolbarLayout = activitySettingsCollapsingToolbarLayout;
    this.activitySettingsCollapsingToolbarMainTitle = activitySettingsCollapsingToolbarMainTitle;
    this.activitySettingsCollapsingToolbarTitle = activitySettingsCollapsingToolbarTitle;
    this.activitySettingsDescriptionLayout = activitySettingsDescriptionLayout;
    this.activitySettingsLoadingView = activitySettingsLoadingView;
    this.activitySettingsMascot = activitySettingsMascot;
    this.activitySettingsToolbar = activitySettingsToolbar;
    this.activitySettingsToolbarTitle = activitySettingsToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root given to bind or built by inflate; when inflate ran with attachToParent
    // false, attaching it is left to the caller.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent, while attaching
    // stays under the check below.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout that lacks a required view throws while its root
    // already sits in parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks to the error path after this block, skipping the constructor call;
    // the found views stay local to the block.
    missingId: {
      // Lookups run in this fixed order, so if several ids are missing only the first is reported:
      // with both the mascot and the toolbar absent, the mascot's id is named.
      id = R.id.activity_settings_app_bar_layout;
      // findChildViewById returns null when no view under rootView carries this id; assigning to
      // the typed local casts the result, so a view of another class with this id throws
      // ClassCastException.
      AppBarLayout activitySettingsAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_settings_collapsing_toolbar_content;
      RelativeLayout activitySettingsCollapsingToolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsCollapsingToolbarContent == null) {
        break missingId;
      }

      id = R.id.activity_settings_collapsing_toolbar_layout;
      CollapsingToolbarLayout activitySettingsCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.activity_settings_collapsing_toolbar_main_title;
      TextView activitySettingsCollapsingToolbarMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsCollapsingToolbarMainTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_collapsing_toolbar_title;
      TextView activitySettingsCollapsingToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsCollapsingToolbarTitle == null) {
        break missingId;
      }

      id = R.id.activity_settings_description_layout;
      LinearLayout activitySettingsDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.activity_settings_loading_view;
      LoadingView activitySettingsLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsLoadingView == null) {
        break missingId;
      }

      id = R.id.activity_settings_mascot;
      ImageView activitySettingsMascot = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsMascot == null) {
        break missingId;
      }

      id = R.id.activity_settings_toolbar;
      Toolbar activitySettingsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsToolbar == null) {
        break missingId;
      }

      id = R.id.activity_settings_toolbar_title;
      TextView activitySettingsToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySettingsToolbarTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; any other root throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView,
          activitySettingsAppBarLayout, activitySettingsCollapsingToolbarContent,
          activitySettingsCollapsingToolbarLayout, activitySettingsCollapsingToolbarMainTitle,
          activitySettingsCollapsingToolbarTitle, activitySettingsDescriptionLayout,
          activitySettingsLoadingView, activitySettingsMascot, activitySettingsToolbar,
          activitySettingsToolbarTitle);
    }
    // Yields the full resource name, e.g.
    // "com.zalnobex.grutas_de_mira_de_aire:id/activity_settings_toolbar" when the toolbar is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws rather than returning null, no caller ever holds a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
