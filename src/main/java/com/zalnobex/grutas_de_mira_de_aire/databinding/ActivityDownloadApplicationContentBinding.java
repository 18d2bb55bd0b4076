/*
 * Wraps the content download screen's layout in a holder with typed references to six required
 * views. These are two FrameLayout containers, a loading view, two image views and a title text
 * view. The inflate overloads build R.layout.activity_download_application_content and pass the
 * root to bind. bind searches for the six ids in a fixed order and constructs the holder only when
 * all are present. Otherwise it throws with the name of the first missing id.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;

public final class ActivityDownloadApplicationContentBinding implements ViewBinding {
   /**
    * Top RelativeLayout of the inflated tree, returned by getRoot; every public field below was
    * found beneath it by bind.
    */
   @NonNull
   private final RelativeLayout rootView;
   /**
    * Two FrameLayout fields whose names end in FragmentLayout; bind only requires that they exist,
    * and nothing in this file puts content into them.
    */
   @NonNull
   public final FrameLayout activityDownloadApplicationContentListLanguagesFragmentLayout;
   @NonNull
   public final FrameLayout activityDownloadApplicationContentListVersionsFragmentLayout;
   /**
    * Loading view bound by id; it is the third required lookup, after both FrameLayout containers.
    */
   @NonNull
   public final LoadingView activityDownloadApplicationContentLoadingView;
   @NonNull
   public final ImageView activityDownloadApplicationContentLogo;
   @NonNull
   public final ImageView activityDownloadApplicationContentMascot;
   @NonNull
   public final TextView activityDownloadApplicationContentTitle;

   /**
    * Private, so instances come only from bind with six views it has already null-checked, in the
    * same order as the fields.
    */
   private ActivityDownloadApplicationContentBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout activityDownloadApplicationContentListLanguagesFragmentLayout, @NonNull FrameLayout activityDownloadApplicationContentListVersionsFragmentLayout, @NonNull LoadingView activityDownloadApplicationContentLoadingView, @NonNull ImageView activityDownloadApplicationContentLogo, @NonNull ImageView activityDownloadApplicationContentMascot, @NonNull TextView activityDownloadApplicationContentTitle) {
      this.rootView = rootView;
      this.activityDownloadApplicationContentListLanguagesFragmentLayout = activityDownloadApplicationContentListLanguagesFragmentLayout;
      this.activityDownloadApplicationContentListVersionsFragmentLayout = activityDownloadApplicationContentListVersionsFragmentLayout;
      this.activityDownloadApplicationContentLoadingView = activityDownloadApplicationContentLoadingView;
      this.activityDownloadApplicationContentLogo = activityDownloadApplicationContentLogo;
      this.activityDownloadApplicationContentMascot = activityDownloadApplicationContentMascot;
      this.activityDownloadApplicationContentTitle = activityDownloadApplicationContentTitle;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityDownloadApplicationContentBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses a null parent and false, so the root gets no parent-derived LayoutParams and is left
      // unattached for the caller to place.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityDownloadApplicationContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is passed so the root's layout_ attributes are read into matching LayoutParams,
      // but attaching is refused here and done by hand below when asked.
      View root = inflater.inflate(R.layout.activity_download_application_content, parent, false);
      // attachToParent true requires a non-null parent, because addView is invoked on it directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityDownloadApplicationContentBinding bind(@NonNull View rootView) {
      // id is overwritten before each of the six lookups, so on the first null result it names the
      // view that was not found; for instance a layout lacking the logo leaves id at
      // activity_download_application_content_logo and skips the mascot and title lookups.
      int id = R.id.activity_download_application_content_list_languages_fragment_layout;
      FrameLayout activityDownloadApplicationContentListLanguagesFragmentLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (activityDownloadApplicationContentListLanguagesFragmentLayout != null) {
         id = R.id.activity_download_application_content_list_versions_fragment_layout;
         FrameLayout activityDownloadApplicationContentListVersionsFragmentLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
         if (activityDownloadApplicationContentListVersionsFragmentLayout != null) {
            id = R.id.activity_download_application_content_loading_view;
            LoadingView activityDownloadApplicationContentLoadingView = (LoadingView)ViewBindings.findChildViewById(rootView, id);
            if (activityDownloadApplicationContentLoadingView != null) {
               id = R.id.activity_download_application_content_logo;
               ImageView activityDownloadApplicationContentLogo = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (activityDownloadApplicationContentLogo != null) {
                  id = R.id.activity_download_application_content_mascot;
                  ImageView activityDownloadApplicationContentMascot = (ImageView)ViewBindings.findChildViewById(rootView, id);
                  if (activityDownloadApplicationContentMascot != null) {
                     id = R.id.activity_download_application_content_title;
                     TextView activityDownloadApplicationContentTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (activityDownloadApplicationContentTitle != null) {
                        // Reached only after all six checks pass; the cast of rootView to
                        // RelativeLayout throws ClassCastException if the tree's top is another
                        // type.
                        return new ActivityDownloadApplicationContentBinding((RelativeLayout)rootView, activityDownloadApplicationContentListLanguagesFragmentLayout, activityDownloadApplicationContentListVersionsFragmentLayout, activityDownloadApplicationContentLoadingView, activityDownloadApplicationContentLogo, activityDownloadApplicationContentMascot, activityDownloadApplicationContentTitle);
                     }
                  }
               }
            }
         }
      }

      // getResourceName converts the missing id into its package:type/entry name for the exception
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
