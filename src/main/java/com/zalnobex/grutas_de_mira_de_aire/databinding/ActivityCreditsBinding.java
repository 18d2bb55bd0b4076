/*
 * Wraps the credits screen's layout in a holder with typed, non-null references to its sixteen
 * named views. The inflate overloads build R.layout.activity_credits and pass its root to bind.
 * bind walks a chain of sixteen lookups in declaration order, covering the app bar, the collapsing
 * toolbar and its titles, the description area, the loading and mascot views, six text views whose
 * ids begin activity_credits_open_source_licenses, and the toolbar with its title. Only when every
 * lookup succeeds is the holder built around the CoordinatorLayout root. Otherwise a
 * NullPointerException names the first id that was not found.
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

public final class ActivityCreditsBinding implements ViewBinding {
   /**
    * Top of the inflated tree, returned by getRoot; it is the view searched by bind, and all the
    * public fields below are views found under it.
    */
   @NonNull
   private final CoordinatorLayout rootView;
   /**
    * App bar container found under the root; bind requires it first, so a layout missing it fails
    * before any other lookup is tried.
    */
   @NonNull
   public final AppBarLayout activityCreditsAppBarLayout;
   @NonNull
   public final RelativeLayout activityCreditsCollapsingToolbarContent;
   /**
    * Collapsing toolbar container; its content layout and the two title text views are separate
    * required fields, each looked up independently from the root rather than from this view.
    */
   @NonNull
   public final CollapsingToolbarLayout activityCreditsCollapsingToolbarLayout;
   @NonNull
   public final TextView activityCreditsCollapsingToolbarMainTitle;
   @NonNull
   public final TextView activityCreditsCollapsingToolbarTitle;
   @NonNull
   public final LinearLayout activityCreditsDescriptionLayout;
   /**
    * Loading view of this screen, bound like the others by id only; nothing here configures it.
    */
   @NonNull
   public final LoadingView activityCreditsLoadingView;
   @NonNull
   public final ImageView activityCreditsMascot;
   /**
    * First of six text views whose ids begin activity_credits_open_source_licenses; bind requires
    * all six, in the order Glide, Gson, Jsoup, Okhttp, Retrofit, Title, and a missing one stops
    * the chain there.
    */
   @NonNull
   public final TextView activityCreditsOpenSourceLicensesGlide;
   @NonNull
   public final TextView activityCreditsOpenSourceLicensesGson;
   @NonNull
   public final TextView activityCreditsOpenSourceLicensesJsoup;
   @NonNull
   public final TextView activityCreditsOpenSourceLicensesOkhttp;
   @NonNull
   public final TextView activityCreditsOpenSourceLicensesRetrofit;
   @NonNull
   public final TextView activityCreditsOpenSourceLicensesTitle;
   /**
    * Toolbar from androidx.appcompat, which is a different class from the framework Toolbar; the
    * cast in bind expects this one.
    */
   @NonNull
   public final Toolbar activityCreditsToolbar;
   @NonNull
   public final TextView activityCreditsToolbarTitle;

   /**
    * Private, so bind is the only caller and every argument has already passed a null check; the
    * parameter order matches the field order and the order of the lookups in bind.
    */
   private ActivityCreditsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout activityCreditsAppBarLayout, @NonNull RelativeLayout activityCreditsCollapsingToolbarContent, @NonNull CollapsingToolbarLayout activityCreditsCollapsingToolbarLayout, @NonNull TextView activityCreditsCollapsingToolbarMainTitle, @NonNull TextView activityCreditsCollapsingToolbarTitle, @NonNull LinearLayout activityCreditsDescriptionLayout, @NonNull LoadingView activityCreditsLoadingView, @NonNull ImageView activityCreditsMascot, @NonNull TextView activityCreditsOpenSourceLicensesGlide, @NonNull TextView activityCreditsOpenSourceLicensesGson, @NonNull TextView activityCreditsOpenSourceLicensesJsoup, @NonNull TextView activityCreditsOpenSourceLicensesOkhttp, @NonNull TextView activityCreditsOpenSourceLicensesRetrofit, @NonNull TextView activityCreditsOpenSourceLicensesTitle, @NonNull Toolbar activityCreditsToolbar, @NonNull TextView activityCreditsToolbarTitle) {
      this.rootView = rootView;
      this.activityCreditsAppBarLayout = activityCreditsAppBarLayout;
      this.activityCreditsCollapsingToolbarContent = activityCreditsCollapsingToolbarContent;
      this.activityCreditsCollapsingToolbarLayout = activityCreditsCollapsingToolbarLayout;
      this.activityCreditsCollapsingToolbarMainTitle = activityCreditsCollapsingToolbarMainTitle;
      this.activityCreditsCollapsingToolbarTitle = activityCreditsCollapsingToolbarTitle;
      this.activityCreditsDescriptionLayout = activityCreditsDescriptionLayout;
      this.activityCreditsLoadingView = activityCreditsLoadingView;
      this.activityCreditsMascot = activityCreditsMascot;
      this.activityCreditsOpenSourceLicensesGlide = activityCreditsOpenSourceLicensesGlide;
      this.activityCreditsOpenSourceLicensesGson = activityCreditsOpenSourceLicensesGson;
      this.activityCreditsOpenSourceLicensesJsoup = activityCreditsOpenSourceLicensesJsoup;
      this.activityCreditsOpenSourceLicensesOkhttp = activityCreditsOpenSourceLicensesOkhttp;
      this.activityCreditsOpenSourceLicensesRetrofit = activityCreditsOpenSourceLicensesRetrofit;
      this.activityCreditsOpenSourceLicensesTitle = activityCreditsOpenSourceLicensesTitle;
      this.activityCreditsToolbar = activityCreditsToolbar;
      this.activityCreditsToolbarTitle = activityCreditsToolbarTitle;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent and false, so the root is neither attached nor given parent-derived
      // LayoutParams; the caller places it, for example with setContentView on getRoot.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is handed to the inflater with attachment turned off, so the root's layout_
      // attributes become LayoutParams for that parent type while the add is done separately.
      View root = inflater.inflate(R.layout.activity_credits, parent, false);
      // With attachToParent true the parent must be non-null, since addView is called on it
      // without a check.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityCreditsBinding bind(@NonNull View rootView) {
      // Lookups run in a fixed order, and id is overwritten before each one, so on failure it
      // holds exactly the id that came back null; views after it are never searched.
      int id = R.id.activity_credits_app_bar_layout;
      AppBarLayout activityCreditsAppBarLayout = (AppBarLayout)ViewBindings.findChildViewById(rootView, id);
      if (activityCreditsAppBarLayout != null) {
         id = R.id.activity_credits_collapsing_toolbar_content;
         RelativeLayout activityCreditsCollapsingToolbarContent = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
         if (activityCreditsCollapsingToolbarContent != null) {
            id = R.id.activity_credits_collapsing_toolbar_layout;
            CollapsingToolbarLayout activityCreditsCollapsingToolbarLayout = (CollapsingToolbarLayout)ViewBindings.findChildViewById(rootView, id);
            if (activityCreditsCollapsingToolbarLayout != null) {
               id = R.id.activity_credits_collapsing_toolbar_main_title;
               TextView activityCreditsCollapsingToolbarMainTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (activityCreditsCollapsingToolbarMainTitle != null) {
                  id = R.id.activity_credits_collapsing_toolbar_title;
                  TextView activityCreditsCollapsingToolbarTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (activityCreditsCollapsingToolbarTitle != null) {
                     id = R.id.activity_credits_description_layout;
                     LinearLayout activityCreditsDescriptionLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (activityCreditsDescriptionLayout != null) {
                        id = R.id.activity_credits_loading_view;
                        LoadingView activityCreditsLoadingView = (LoadingView)ViewBindings.findChildViewById(rootView, id);
                        if (activityCreditsLoadingView != null) {
                           id = R.id.activity_credits_mascot;
                           ImageView activityCreditsMascot = (ImageView)ViewBindings.findChildViewById(rootView, id);
                           if (activityCreditsMascot != null) {
                              // The six licence text views are checked back to back; if, say, the
                              // Jsoup view is missing, id stays at
                              // activity_credits_open_source_licenses_jsoup and the Okhttp,
                              // Retrofit and Title lookups are skipped.
                              id = R.id.activity_credits_open_source_licenses_glide;
                              TextView activityCreditsOpenSourceLicensesGlide = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (activityCreditsOpenSourceLicensesGlide != null) {
                                 id = R.id.activity_credits_open_source_licenses_gson;
                                 TextView activityCreditsOpenSourceLicensesGson = (TextView)ViewBindings.findChildViewById(rootView, id);
                                 if (activityCreditsOpenSourceLicensesGson != null) {
                                    id = R.id.activity_credits_open_source_licenses_jsoup;
                                    TextView activityCreditsOpenSourceLicensesJsoup = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (activityCreditsOpenSourceLicensesJsoup != null) {
                                       id = R.id.activity_credits_open_source_licenses_okhttp;
                                       TextView activityCreditsOpenSourceLicensesOkhttp = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (activityCreditsOpenSourceLicensesOkhttp != null) {
                                          id = R.id.activity_credits_open_source_licenses_retrofit;
                                          TextView activityCreditsOpenSourceLicensesRetrofit = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (activityCreditsOpenSourceLicensesRetrofit != null) {
                                             id = R.id.activity_credits_open_source_licenses_title;
                                             TextView activityCreditsOpenSourceLicensesTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (activityCreditsOpenSourceLicensesTitle != null) {
                                                // Cast to the appcompat Toolbar; a layout holding
                                                // another toolbar class under this id would throw
                                                // ClassCastException here instead of reaching the
                                                // missing-view message.
                                                id = R.id.activity_credits_toolbar;
                                                Toolbar activityCreditsToolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                                                if (activityCreditsToolbar != null) {
                                                   id = R.id.activity_credits_toolbar_title;
                                                   TextView activityCreditsToolbarTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (activityCreditsToolbarTitle != null) {
                                                      // Reached only when all sixteen lookups are
                                                      // non-null; rootView is cast to CoordinatorLayout,
                                                      // so a tree with another top type fails with
                                                      // ClassCastException.
                                                      return new ActivityCreditsBinding((CoordinatorLayout)rootView, activityCreditsAppBarLayout, activityCreditsCollapsingToolbarContent, activityCreditsCollapsingToolbarLayout, activityCreditsCollapsingToolbarMainTitle, activityCreditsCollapsingToolbarTitle, activityCreditsDescriptionLayout, activityCreditsLoadingView, activityCreditsMascot, activityCreditsOpenSourceLicensesGlide, activityCreditsOpenSourceLicensesGson, activityCreditsOpenSourceLicensesJsoup, activityCreditsOpenSourceLicensesOkhttp, activityCreditsOpenSourceLicensesRetrofit, activityCreditsOpenSourceLicensesTitle, activityCreditsToolbar, activityCreditsToolbarTitle);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the failed id into its package:type/entry name, which is appended to
      // the exception text so the missing view can be found in the layout.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
