/*
 * Gives typed, non-null references to the views of the main screen layout, whose root is a
 * ConstraintLayout; a DrawerLayout, an app bar with a toolbar and title, a BottomNavigationView, a
 * LoadingView, a MainMenuView and two RelativeLayouts are found beneath it by id. The inflate
 * methods create the tree and pass its root to bind, which is also usable on a root inflated some
 * other way. bind checks the nine child views in a fixed order, returns a complete binding when
 * all exist, and otherwise throws a NullPointerException carrying the resource name of the first
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;
import com.zalnobex.grutas_de_mira_de_aire.ui.main.MainMenuView;

/**
 * Built only inside bind through the private constructor, so all of its public fields are
 * non-null.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout activityMainAppBarLayout;

  @NonNull
  public final BottomNavigationView activityMainBottomNavigationView;

  /**
   * Found by id under the root like every other view here; it is a descendant of the
   * ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final DrawerLayout activityMainDrawerLayout;

  @NonNull
  public final RelativeLayout activityMainListItemsFragmentLayout;

  @NonNull
  public final LoadingView activityMainLoadingView;

  @NonNull
  public final MainMenuView activityMainMenuView;

  @NonNull
  public final RelativeLayout activityMainNumericKeyboardFragmentLayout;

  @NonNull
  public final Toolbar activityMainToolbar;

  @NonNull
  public final TextView activityMainToolbarTitle;

  /**
   * Assigns fields and nothing else; the null checks were done in bind before this call.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout activityMainAppBarLayout,
      @NonNull BottomNavigationView activityMainBottomNavigationView,
      @NonNull DrawerLayout activityMainDrawerLayout,
      @NonNull RelativeLayout activityMainListItemsFragmentLayout,
      @NonNull LoadingView activityMainLoadingView, @NonNull MainMenuView activityMainMenuView,
      @NonNull RelativeLayout activityMainNumericKeyboardFragmentLayout,
      @NonNull Toolbar activityMainToolbar, @NonNull TextView activityMainToolbarTitle) {
    this.rootView = rootView;
    this.activityMainAppBarLayout = activityMainAppBarLayout;
    this.activityMainBottomNavigationView = activityMainBottomNavigationView;
    this.activityMainDrawerLayout = activityMainDrawerLayout;
    this.activityMainListItemsFragmentLayout = activityMainListItemsFragmentLayout;
    this.activityMainLoadingView = activityMainLoadingView;
    this.activityMainMenuView = activityMainMenuView;
    this.activityMainNumericKeyboardFragmentLayout = activityMainNumericKeyboardFragmentLayout;
    this.activityMainToolbar = activityMainToolbar;
    this.activityMainToolbarTitle = activityMainToolbarTitle;
  }

  /**
   * Returns the view bind was given, cast there to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate with no parent, leaving placement of getRoot() to the caller.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attachment off so the root receives layout parameters suited to
    // parent, while the inflater still returns the layout root that bind requires.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent cannot work, since addView is then called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checks run in this order, so among several missing views the earliest one is reported: if
      // the drawer layout and the menu view were both absent, only the drawer layout id appears.
      id = R.id.activity_main_app_bar_layout;
      // findChildViewById returns the matching view beneath rootView or null when there is none;
      // null is the sole condition that ends the lookup.
      AppBarLayout activityMainAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainAppBarLayout == null) {
        break missingId;
      }

      id = R.id.activity_main_bottom_navigation_view;
      BottomNavigationView activityMainBottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainBottomNavigationView == null) {
        break missingId;
      }

      id = R.id.activity_main_drawer_layout;
      DrawerLayout activityMainDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainDrawerLayout == null) {
        break missingId;
      }

      id = R.id.activity_main_list_items_fragment_layout;
      RelativeLayout activityMainListItemsFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainListItemsFragmentLayout == null) {
        break missingId;
      }

      id = R.id.activity_main_loading_view;
      LoadingView activityMainLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainLoadingView == null) {
        break missingId;
      }

      id = R.id.activity_main_menu_view;
      MainMenuView activityMainMenuView = ViewBindings.findChildViewById(rootView, id);
      if (activityMainMenuView == null) {
        break missingId;
      }

      id = R.id.activity_main_numeric_keyboard_fragment_layout;
      RelativeLayout activityMainNumericKeyboardFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityMainNumericKeyboardFragmentLayout == null) {
        break missingId;
      }

      id = R.id.activity_main_toolbar;
      Toolbar activityMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbar == null) {
        break missingId;
      }

      id = R.id.activity_main_toolbar_title;
      TextView activityMainToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityMainToolbarTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, as this layout's root is; passing another view type
      // throws ClassCastException at this cast.
      return new ActivityMainBinding((ConstraintLayout) rootView, activityMainAppBarLayout,
          activityMainBottomNavigationView, activityMainDrawerLayout,
          activityMainListItemsFragmentLayout, activityMainLoadingView, activityMainMenuView,
          activityMainNumericKeyboardFragmentLayout, activityMainToolbar, activityMainToolbarTitle);
    }
    // Runs only after a break, while id still holds the failing value; getResourceName renders it
    // as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    // One absent view fails the whole bind rather than yielding a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
