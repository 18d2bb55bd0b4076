/*
 * Gives typed, non-null access to the fifteen child views of the audio description screen:
 * playback and navigation buttons, their container layouts, a page viewer, a progress bar and a
 * title. inflate puts the layout's views straight into a caller-supplied parent and then passes
 * that parent to bind, so the parent becomes the root. bind looks up each child by resource ID in
 * a fixed order. It builds the binding only when every child is found; otherwise the first missing
 * child aborts it with a NullPointerException that names its ID. All fields are final, so a
 * binding never changes after it is built.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.page_viewer.PageViewer;

import java.util.Objects;

/**
 * Instances exist only through bind, so holding one means every listed view was found under the
 * root.
 */
public final class ViewAudioDescriptionBinding implements ViewBinding {
  /**
   * The view bind was called with; after inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton viewAudioDescriptionBackBtn;

  @NonNull
  public final RelativeLayout viewAudioDescriptionControlPanelLayout;

  @NonNull
  public final ImageButton viewAudioDescriptionFavoriteBtn;

  @NonNull
  public final ImageButton viewAudioDescriptionNextBtn;

  /**
   * Declared with the page viewer library's own view type, so the view with this ID in the layout
   * must be that class for bind to succeed.
   */
  @NonNull
  public final PageViewer viewAudioDescriptionPageViewer;

  @NonNull
  public final ImageButton viewAudioDescriptionPlayPauseBtn;

  @NonNull
  public final ImageButton viewAudioDescriptionPreviousBtn;

  @NonNull
  public final LinearLayout viewAudioDescriptionPreviousNextBtnLayout;

  @NonNull
  public final ProgressBar viewAudioDescriptionProgressBar;

  @NonNull
  public final ImageButton viewAudioDescriptionShareBtn;

  @NonNull
  public final ImageButton viewAudioDescriptionSkipBackBtn;

  @NonNull
  public final LinearLayout viewAudioDescriptionSkipBackSkipForwardBtnLayout;

  @NonNull
  public final ImageButton viewAudioDescriptionSkipForwardBtn;

  @NonNull
  public final ImageButton viewAudioDescriptionTextualDescriptionBtn;

  @NonNull
  public final TextView viewAudioDescriptionTitle;

  /**
   * Private so that only bind can create instances, after it has checked that every argument is
   * non-null; the constructor itself only stores references.
   */
  private ViewAudioDescriptionBinding(@NonNull View rootView,
      @NonNull ImageButton viewAudioDescriptionBackBtn,
      @NonNull RelativeLayout viewAudioDescriptionControlPanelLayout,
      @NonNull ImageButton viewAudioDescriptionFavoriteBtn,
      @NonNull ImageButton viewAudioDescriptionNextBtn,
      @NonNull PageViewer viewAudioDescriptionPageViewer,
      @NonNull ImageButton viewAudioDescriptionPlayPauseBtn,
      @NonNull ImageButton viewAudioDescriptionPreviousBtn,
      @NonNull LinearLayout viewAudioDescriptionPreviousNextBtnLayout,
      @NonNull ProgressBar viewAudioDescriptionProgressBar,
      @NonNull ImageButton viewAudioDescriptionShareBtn,
      @NonNull ImageButton viewAudioDescriptionSkipBackBtn,
      @NonNull LinearLayout viewAudioDescriptionSkipBackSkipForwardBtnLayout,
      @NonNull ImageButton viewAudioDescriptionSkipForwardBtn,
      @NonNull ImageButton viewAudioDescriptionTextualDescriptionBtn,
      @NonNull TextView viewAudioDescriptionTitle) {
    this.rootView = rootView;
    this.viewAudioDescriptionBackBtn = viewAudioDescriptionBackBtn;
    this.viewAudioDescriptionControlPanelLayout = viewAudioDescriptionControlPanelLayout;
    this.viewAudioDescriptionFavoriteBtn = viewAudioDescriptionFavoriteBtn;
    this.viewAudioDescriptionNextBtn = viewAudioDescriptionNextBtn;
    this.viewAudioDescriptionPageViewer = viewAudioDescriptionPageViewer;
    this.viewAudioDescriptionPlayPauseBtn = viewAudioDescriptionPlayPauseBtn;
    this.viewAudioDescriptionPreviousBtn = viewAudioDescriptionPreviousBtn;
    this.viewAudioDescriptionPreviousNextBtnLayout = viewAudioDescriptionPreviousNextBtnLayout;
    this.viewAudioDescriptionProgressBar = viewAudioDescriptionProgressBar;
    this.viewAudioDescriptionShareBtn = viewAudioDescriptionShareBtn;
    this.viewAudioDescriptionSkipBackBtn = viewAudioDescriptionSkipBackBtn;
    this.viewAudioDescriptionSkipBackSkipForwardBtnLayout = viewAudioDescriptionSkipBackSkipForwardBtnLayout;
    this.viewAudioDescriptionSkipForwardBtn = viewAudioDescriptionSkipForwardBtn;
    this.viewAudioDescriptionTextualDescriptionBtn = viewAudioDescriptionTextualDescriptionBtn;
    this.viewAudioDescriptionTitle = viewAudioDescriptionTitle;
  }

  /**
   * Returns the view passed to bind, which after inflate is the parent the layout was merged into.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Merges the layout into parent instead of building a standalone root, so there is no
   * attachToParent option and parent is required.
   */
  @NonNull
  public static ViewAudioDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message "parent" before any inflation when given null.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to the non-null parent; its return value is
    // not needed because the lookups start from parent.
    inflater.inflate(R.layout.view_audio_description, parent);
    // Binding the parent works because the layout's views are now among its descendants.
    return bind(parent);
  }

  /**
   * Accepts any root whose descendants include all fifteen IDs; each local below is checked before
   * the next lookup runs.
   */
  @NonNull
  public static ViewAudioDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The block always ends in a return, so control reaches the code after it only through a
    // break, with id holding the ID of the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so if both the back button and the title were absent,
      // only the back button's ID would be reported.
      id = R.id.view_audio_description_back_btn;
      // findChildViewById is generic, so assigning its result to a typed local throws
      // ClassCastException when the layout's view with this ID is of another class.
      ImageButton viewAudioDescriptionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionBackBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_control_panel_layout;
      RelativeLayout viewAudioDescriptionControlPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionControlPanelLayout == null) {
        break missingId;
      }

      id = R.id.view_audio_description_favorite_btn;
      ImageButton viewAudioDescriptionFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_next_btn;
      ImageButton viewAudioDescriptionNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionNextBtn == null) {
        break missingId;
      }

      // The custom page viewer is looked up like the standard widgets; the same type rule applies
      // to it.
      id = R.id.view_audio_description_page_viewer;
      PageViewer viewAudioDescriptionPageViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionPageViewer == null) {
        break missingId;
      }

      id = R.id.view_audio_description_play_pause_btn;
      ImageButton viewAudioDescriptionPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_previous_btn;
      ImageButton viewAudioDescriptionPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionPreviousBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_previous_next_btn_layout;
      LinearLayout viewAudioDescriptionPreviousNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionPreviousNextBtnLayout == null) {
        break missingId;
      }

      id = R.id.view_audio_description_progress_bar;
      ProgressBar viewAudioDescriptionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionProgressBar == null) {
        break missingId;
      }

      id = R.id.view_audio_description_share_btn;
      ImageButton viewAudioDescriptionShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionShareBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_skip_back_btn;
      ImageButton viewAudioDescriptionSkipBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionSkipBackBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_skip_back_skip_forward_btn_layout;
      LinearLayout viewAudioDescriptionSkipBackSkipForwardBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionSkipBackSkipForwardBtnLayout == null) {
        break missingId;
      }

      id = R.id.view_audio_description_skip_forward_btn;
      ImageButton viewAudioDescriptionSkipForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionSkipForwardBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_textual_description_btn;
      ImageButton viewAudioDescriptionTextualDescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionTextualDescriptionBtn == null) {
        break missingId;
      }

      id = R.id.view_audio_description_title;
      TextView viewAudioDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAudioDescriptionTitle == null) {
        break missingId;
      }

      // Every local is known to be non-null here, which is what lets the constructor's @NonNull
      // parameters hold.
      return new ViewAudioDescriptionBinding(rootView, viewAudioDescriptionBackBtn,
          viewAudioDescriptionControlPanelLayout, viewAudioDescriptionFavoriteBtn,
          viewAudioDescriptionNextBtn, viewAudioDescriptionPageViewer,
          viewAudioDescriptionPlayPauseBtn, viewAudioDescriptionPreviousBtn,
          viewAudioDescriptionPreviousNextBtnLayout, viewAudioDescriptionProgressBar,
          viewAudioDescriptionShareBtn, viewAudioDescriptionSkipBackBtn,
          viewAudioDescriptionSkipBackSkipForwardBtnLayout, viewAudioDescriptionSkipForwardBtn,
          viewAudioDescriptionTextualDescriptionBtn, viewAudioDescriptionTitle);
    }
    // The resource name is resolved only on failure, so a bind that succeeds never looks up
    // resource names.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required view therefore surfaces as a NullPointerException that
    // carries the resolved name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
