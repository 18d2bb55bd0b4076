/*
 * Wraps the audio description screen's layout so callers get typed references to its views instead
 * of looking them up by id. The inflate overloads build R.layout.activity_audio_description and
 * pass its root to bind. bind looks up five required descendants in a fixed order and builds the
 * holder only if all of them are found. Otherwise it throws with the resource name of the first id
 * that could not be found. getRoot hands back the top RelativeLayout, whose descendants are the
 * five public fields.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.grutas_de_mira_de_aire.ui.audio_description.AudioDescriptionView;
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;

public final class ActivityAudioDescriptionBinding implements ViewBinding {
   /**
    * Top of the inflated tree, exposed only through getRoot; the five public fields below are
    * descendants found under it, and each was checked non-null in bind before the private
    * constructor ran.
    */
   @NonNull
   private final RelativeLayout rootView;
   @NonNull
   public final RelativeLayout activityAudioDescriptionImageGalleryBottomSheetLayout;
   @NonNull
   public final LoadingView activityAudioDescriptionLoadingView;
   @NonNull
   public final FrameLayout activityAudioDescriptionNextItemFragmentLayout;
   @NonNull
   public final RelativeLayout activityAudioDescriptionTextualDescriptionBottomSheetLayout;
   @NonNull
   public final AudioDescriptionView activityAudioDescriptionView;

   /**
    * Private, so bind is the only way to obtain an instance; the constructor stores
    * already-checked views without any checks of its own.
    */
   private ActivityAudioDescriptionBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout activityAudioDescriptionImageGalleryBottomSheetLayout, @NonNull LoadingView activityAudioDescriptionLoadingView, @NonNull FrameLayout activityAudioDescriptionNextItemFragmentLayout, @NonNull RelativeLayout activityAudioDescriptionTextualDescriptionBottomSheetLayout, @NonNull AudioDescriptionView activityAudioDescriptionView) {
      this.rootView = rootView;
      this.activityAudioDescriptionImageGalleryBottomSheetLayout = activityAudioDescriptionImageGalleryBottomSheetLayout;
      this.activityAudioDescriptionLoadingView = activityAudioDescriptionLoadingView;
      this.activityAudioDescriptionNextItemFragmentLayout = activityAudioDescriptionNextItemFragmentLayout;
      this.activityAudioDescriptionTextualDescriptionBottomSheetLayout = activityAudioDescriptionTextualDescriptionBottomSheetLayout;
      this.activityAudioDescriptionView = activityAudioDescriptionView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ActivityAudioDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
      // Passes a null parent and false, so the root gets no parent-derived LayoutParams and is
      // attached nowhere; the caller must place it itself.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAudioDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent is handed to the inflater but attachment is refused, so the root's layout_
      // attributes still become LayoutParams suited to that parent while the actual add happens
      // separately below.
      View root = inflater.inflate(R.layout.activity_audio_description, parent, false);
      // When attachToParent is true the parent must be non-null, because addView is called on it
      // directly.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static ActivityAudioDescriptionBinding bind(@NonNull View rootView) {
      // id is reassigned before every lookup, so a failed check leaves it holding the missing id;
      // for example a layout without the loading view exits the chain with id at
      // activity_audio_description_loading_view, and the message names that entry.
      int id = R.id.activity_audio_description_image_gallery_bottom_sheet_layout;
      RelativeLayout activityAudioDescriptionImageGalleryBottomSheetLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
      if (activityAudioDescriptionImageGalleryBottomSheetLayout != null) {
         id = R.id.activity_audio_description_loading_view;
         LoadingView activityAudioDescriptionLoadingView = (LoadingView)ViewBindings.findChildViewById(rootView, id);
         if (activityAudioDescriptionLoadingView != null) {
            id = R.id.activity_audio_description_next_item_fragment_layout;
            FrameLayout activityAudioDescriptionNextItemFragmentLayout = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
            if (activityAudioDescriptionNextItemFragmentLayout != null) {
               id = R.id.activity_audio_description_textual_description_bottom_sheet_layout;
               RelativeLayout activityAudioDescriptionTextualDescriptionBottomSheetLayout = (RelativeLayout)ViewBindings.findChildViewById(rootView, id);
               if (activityAudioDescriptionTextualDescriptionBottomSheetLayout != null) {
                  id = R.id.activity_audio_description_view;
                  AudioDescriptionView activityAudioDescriptionView = (AudioDescriptionView)ViewBindings.findChildViewById(rootView, id);
                  if (activityAudioDescriptionView != null) {
                     // rootView is cast to RelativeLayout here, so binding a tree whose top is
                     // another view type fails with ClassCastException rather than the message
                     // below.
                     return new ActivityAudioDescriptionBinding((RelativeLayout)rootView, activityAudioDescriptionImageGalleryBottomSheetLayout, activityAudioDescriptionLoadingView, activityAudioDescriptionNextItemFragmentLayout, activityAudioDescriptionTextualDescriptionBottomSheetLayout, activityAudioDescriptionView);
                  }
               }
            }
         }
      }

      // getResourceName yields the package:type/entry form of the failed id, which is appended to
      // the exception text so the missing view can be identified.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
