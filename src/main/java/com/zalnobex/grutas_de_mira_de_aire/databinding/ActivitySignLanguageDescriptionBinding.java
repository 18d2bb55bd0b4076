/*
 * Binds the view tree of the activity_sign_language_description layout to five typed final fields:
 * two RelativeLayouts, a FrameLayout, a LoadingView and a SignLanguageDescriptionView. The inflate
 * overloads build the tree and pass it to bind. bind looks each child up by id in a fixed order,
 * casts the root to RelativeLayout and hands everything to the private constructor. A missing id
 * aborts binding with a NullPointerException naming it, so no instance exists with a null field.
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
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;
import com.zalnobex.grutas_de_mira_de_aire.ui.sign_language_description.SignLanguageDescriptionView;

public final class ActivitySignLanguageDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activitySignLanguageDescriptionImageGalleryBottomSheetLayout;

  @NonNull
  public final LoadingView activitySignLanguageDescriptionLoadingView;

  @NonNull
  public final FrameLayout activitySignLanguageDescriptionNextItemFragmentLayout;

  @NonNull
  public final RelativeLayout activitySignLanguageDescriptionTextualDescriptionBottomSheetLayout;

  @NonNull
  public final SignLanguageDescriptionView activitySignLanguageDescriptionView;

  /**
   * Reached only from bind, which has already found each view, so the arguments are stored as
   * given.
   */
  private ActivitySignLanguageDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySignLanguageDescriptionImageGalleryBottomSheetLayout,
      @NonNull LoadingView activitySignLanguageDescriptionLoadingView,
      @NonNull FrameLayout activitySignLanguageDescriptionNextItemFragmentLayout,
      @NonNull RelativeLayout activitySignLanguageDescriptionTextualDescriptionBottomSheetLayout,
      @NonNull SignLanguageDescriptionView activitySignLanguageDescriptionView) {
    this.rootView = rootView;
    this.activitySignLanguageDescriptionImageGalleryBottomSheetLayout = activitySignLanguageDescriptionImageGalleryBottomSheetLayout;
    this.activitySignLanguageDescriptionLoadingView = activitySignLanguageDescriptionLoadingView;
    this.activitySignLanguageDescriptionNextItemFragmentLayout = activitySignLanguageDescriptionNextItemFragmentLayout;
    this.activitySignLanguageDescriptionTextualDescriptionBottomSheetLayout = activitySignLanguageDescriptionTextualDescriptionBottomSheetLayout;
    this.activitySignLanguageDescriptionView = activitySignLanguageDescriptionView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignLanguageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root whose layout params come from no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignLanguageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only and never attaches; attaching is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.activity_sign_language_description, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignLanguageDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of the block to the error path, skipping construction while id
    // keeps the failing id.
    missingId: {
      // Only the first missing id in this order is reported: with both bottom-sheet layouts
      // absent, the image gallery one is named.
      id = R.id.activity_sign_language_description_image_gallery_bottom_sheet_layout;
      // The lookup yields null when no view under rootView has this id; the typed assignment
      // casts, so a view of another class under this id throws ClassCastException.
      RelativeLayout activitySignLanguageDescriptionImageGalleryBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignLanguageDescriptionImageGalleryBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_language_description_loading_view;
      LoadingView activitySignLanguageDescriptionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activitySignLanguageDescriptionLoadingView == null) {
        break missingId;
      }

      id = R.id.activity_sign_language_description_next_item_fragment_layout;
      FrameLayout activitySignLanguageDescriptionNextItemFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignLanguageDescriptionNextItemFragmentLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_language_description_textual_description_bottom_sheet_layout;
      RelativeLayout activitySignLanguageDescriptionTextualDescriptionBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (activitySignLanguageDescriptionTextualDescriptionBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.activity_sign_language_description_view;
      SignLanguageDescriptionView activitySignLanguageDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (activitySignLanguageDescriptionView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or ClassCastException is thrown here once all five
      // lookups succeed.
      return new ActivitySignLanguageDescriptionBinding((RelativeLayout) rootView,
          activitySignLanguageDescriptionImageGalleryBottomSheetLayout,
          activitySignLanguageDescriptionLoadingView,
          activitySignLanguageDescriptionNextItemFragmentLayout,
          activitySignLanguageDescriptionTextualDescriptionBottomSheetLayout,
          activitySignLanguageDescriptionView);
    }
    // Turns the numeric id into a readable name, e.g.
    // "com.zalnobex.grutas_de_mira_de_aire:id/activity_sign_language_description_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
