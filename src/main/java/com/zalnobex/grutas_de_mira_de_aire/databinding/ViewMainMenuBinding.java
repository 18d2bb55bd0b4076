/*
 * Gives typed access to the main menu screen's views: a RelativeLayout root holding an
 * AppBarLayout, a title TextView, two ImageViews, a footer LinearLayout, six Button views and five
 * ImageButtons. Callers either inflate the view_main_menu layout through one of the inflate
 * overloads, which both end in bind, or call bind directly on a root they already hold. bind
 * resolves every required child by ID before the private constructor runs. As a result, any
 * instance that exists has all sixteen child references set, and the final fields are never
 * reassigned afterwards.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewMainMenuBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts whatever view it is given to RelativeLayout, so a root
   * of another type fails with ClassCastException once the child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout viewMainMenuAppBarLayout;

  @NonNull
  public final ImageButton viewMainMenuCloseBtn;

  @NonNull
  public final Button viewMainMenuCreditsBtn;

  @NonNull
  public final ImageButton viewMainMenuFacebookBtn;

  @NonNull
  public final Button viewMainMenuFavoritesBtn;

  @NonNull
  public final LinearLayout viewMainMenuFooterLayout;

  @NonNull
  public final ImageButton viewMainMenuInStoreAppRatingBtn;

  @NonNull
  public final Button viewMainMenuInformationBtn;

  @NonNull
  public final ImageButton viewMainMenuInstagramBtn;

  @NonNull
  public final ImageView viewMainMenuLogo;

  @NonNull
  public final ImageView viewMainMenuMascot;

  @NonNull
  public final Button viewMainMenuRestaurantBtn;

  @NonNull
  public final Button viewMainMenuSettingsBtn;

  @NonNull
  public final TextView viewMainMenuTitle;

  @NonNull
  public final ImageButton viewMainMenuWebsiteBtn;

  @NonNull
  public final Button viewMainMenuWhoAreWeBtn;

  /**
   * Private so that instances come only from bind, which has already proved each argument
   * non-null; the constructor itself stores the references and checks nothing.
   */
  private ViewMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout viewMainMenuAppBarLayout, @NonNull ImageButton viewMainMenuCloseBtn,
      @NonNull Button viewMainMenuCreditsBtn, @NonNull ImageButton viewMainMenuFacebookBtn,
      @NonNull Button viewMainMenuFavoritesBtn, @NonNull LinearLayout viewMainMenuFooterLayout,
      @NonNull ImageButton viewMainMenuInStoreAppRatingBtn,
      @NonNull Button viewMainMenuInformationBtn, @NonNull ImageButton viewMainMenuInstagramBtn,
      @NonNull ImageView viewMainMenuLogo, @NonNull ImageView viewMainMenuMascot,
      @NonNull Button viewMainMenuRestaurantBtn, @NonNull Button viewMainMenuSettingsBtn,
      @NonNull TextView viewMainMenuTitle, @NonNull ImageButton viewMainMenuWebsiteBtn,
      @NonNull Button viewMainMenuWhoAreWeBtn) {
    this.rootView = rootView;
    this.viewMainMenuAppBarLayout = viewMainMenuAppBarLayout;
    this.viewMainMenuCloseBtn = viewMainMenuCloseBtn;
    this.viewMainMenuCreditsBtn = viewMainMenuCreditsBtn;
    this.viewMainMenuFacebookBtn = viewMainMenuFacebookBtn;
    this.viewMainMenuFavoritesBtn = viewMainMenuFavoritesBtn;
    this.viewMainMenuFooterLayout = viewMainMenuFooterLayout;
    this.viewMainMenuInStoreAppRatingBtn = viewMainMenuInStoreAppRatingBtn;
    this.viewMainMenuInformationBtn = viewMainMenuInformationBtn;
    this.viewMainMenuInstagramBtn = viewMainMenuInstagramBtn;
    this.viewMainMenuLogo = viewMainMenuLogo;
    this.viewMainMenuMascot = viewMainMenuMascot;
    this.viewMainMenuRestaurantBtn = viewMainMenuRestaurantBtn;
    this.viewMainMenuSettingsBtn = viewMainMenuSettingsBtn;
    this.viewMainMenuTitle = viewMainMenuTitle;
    this.viewMainMenuWebsiteBtn = viewMainMenuWebsiteBtn;
    this.viewMainMenuWhoAreWeBtn = viewMainMenuWhoAreWeBtn;
  }

  /**
   * Returns the same RelativeLayout passed to bind; the narrowed return type spares callers a cast
   * from View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no container to be resolved
   * against and the view is not attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater and adding the view afterwards lets parent supply the root's
   * LayoutParams while attachment is decided here; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ViewMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used here only to build matching LayoutParams for the root; the view is
    // not attached at this step.
    View root = inflater.inflate(R.layout.view_main_menu, parent, false);
    if (attachToParent) {
      // Attachment happens before bind, but bind searches only under root, so the parent's other
      // children never affect the lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all sixteen children in a fixed order and stops at the first one that is absent; a
   * found view whose class does not match its typed local fails with ClassCastException at that
   * assignment instead.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static ViewMainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The labelled block lets each failed lookup jump straight to the shared error path below,
    // with id still holding the ID just tried; reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      id = R.id.view_main_menu_app_bar_layout;
      AppBarLayout viewMainMenuAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuAppBarLayout == null) {
        break missingId;
      }

      // Example: if the app bar is found but this lookup returns null, the break leaves id equal
      // to view_main_menu_close_btn and the exception names that view, while the fourteen views
      // after it are never looked up.
      id = R.id.view_main_menu_close_btn;
      ImageButton viewMainMenuCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuCloseBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_credits_btn;
      Button viewMainMenuCreditsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuCreditsBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_facebook_btn;
      ImageButton viewMainMenuFacebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuFacebookBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_favorites_btn;
      Button viewMainMenuFavoritesBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuFavoritesBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_footer_layout;
      LinearLayout viewMainMenuFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuFooterLayout == null) {
        break missingId;
      }

      id = R.id.view_main_menu_in_store_app_rating_btn;
      ImageButton viewMainMenuInStoreAppRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuInStoreAppRatingBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_information_btn;
      Button viewMainMenuInformationBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuInformationBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_instagram_btn;
      ImageButton viewMainMenuInstagramBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuInstagramBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_logo;
      ImageView viewMainMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuLogo == null) {
        break missingId;
      }

      id = R.id.view_main_menu_mascot;
      ImageView viewMainMenuMascot = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuMascot == null) {
        break missingId;
      }

      id = R.id.view_main_menu_restaurant_btn;
      Button viewMainMenuRestaurantBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuRestaurantBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_settings_btn;
      Button viewMainMenuSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuSettingsBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_title;
      TextView viewMainMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuTitle == null) {
        break missingId;
      }

      id = R.id.view_main_menu_website_btn;
      ImageButton viewMainMenuWebsiteBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuWebsiteBtn == null) {
        break missingId;
      }

      id = R.id.view_main_menu_who_are_we_btn;
      Button viewMainMenuWhoAreWeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewMainMenuWhoAreWeBtn == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all children are found, so a missing child is
      // reported before a wrong root type would be.
      return new ViewMainMenuBinding((RelativeLayout) rootView, viewMainMenuAppBarLayout,
          viewMainMenuCloseBtn, viewMainMenuCreditsBtn, viewMainMenuFacebookBtn,
          viewMainMenuFavoritesBtn, viewMainMenuFooterLayout, viewMainMenuInStoreAppRatingBtn,
          viewMainMenuInformationBtn, viewMainMenuInstagramBtn, viewMainMenuLogo, viewMainMenuMascot,
          viewMainMenuRestaurantBtn, viewMainMenuSettingsBtn, viewMainMenuTitle,
          viewMainMenuWebsiteBtn, viewMainMenuWhoAreWeBtn);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by throwing rather than by returning null, which keeps the
    // @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
