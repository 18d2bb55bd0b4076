/*
 * Holds typed references to the controls of the sign-language description view: a video viewer, a
 * title, a progress bar, nine image buttons and three layout containers. inflate adds the layout's
 * views into a container the caller supplies and hands that container to bind. bind looks up all
 * fifteen children by ID and either builds the binding or throws, naming the first ID it could not
 * find. The constructor is private, so bind is the only way to get an instance, and every public
 * field then refers to a view found under the root.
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
import com.zalnobex.video_viewer.VideoViewer;

import java.util.Objects;

public final class ViewSignLanguageDescriptionBinding implements ViewBinding {
  /**
   * The view that bind was given. When the binding comes from inflate, this is the caller's
   * container, not a view from the layout, so getRoot returns that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionBackBtn;

  @NonNull
  public final RelativeLayout viewSignLanguageDescriptionControlPanelLayout;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionFavoriteBtn;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionNextBtn;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionPlayPauseBtn;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionPreviousBtn;

  @NonNull
  public final LinearLayout viewSignLanguageDescriptionPreviousNextBtnLayout;

  @NonNull
  public final ProgressBar viewSignLanguageDescriptionProgressBar;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionShareBtn;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionSkipBackBtn;

  @NonNull
  public final LinearLayout viewSignLanguageDescriptionSkipBackSkipForwardBtnLayout;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionSkipForwardBtn;

  @NonNull
  public final ImageButton viewSignLanguageDescriptionTextualDescriptionBtn;

  @NonNull
  public final TextView viewSignLanguageDescriptionTitle;

  /**
   * Player view type from the video_viewer package; unlike every other field it is not an Android
   * framework widget.
   */
  @NonNull
  public final VideoViewer viewSignLanguageDescriptionVideoViewer;

  /**
   * Only bind calls this, and only after all fifteen lookups return non-null, so no field is ever
   * null. The argument order must match the call at the end of bind.
   */
  private ViewSignLanguageDescriptionBinding(@NonNull View rootView,
      @NonNull ImageButton viewSignLanguageDescriptionBackBtn,
      @NonNull RelativeLayout viewSignLanguageDescriptionControlPanelLayout,
      @NonNull ImageButton viewSignLanguageDescriptionFavoriteBtn,
      @NonNull ImageButton viewSignLanguageDescriptionNextBtn,
      @NonNull ImageButton viewSignLanguageDescriptionPlayPauseBtn,
      @NonNull ImageButton viewSignLanguageDescriptionPreviousBtn,
      @NonNull LinearLayout viewSignLanguageDescriptionPreviousNextBtnLayout,
      @NonNull ProgressBar viewSignLanguageDescriptionProgressBar,
      @NonNull ImageButton viewSignLanguageDescriptionShareBtn,
      @NonNull ImageButton viewSignLanguageDescriptionSkipBackBtn,
      @NonNull LinearLayout viewSignLanguageDescriptionSkipBackSkipForwardBtnLayout,
      @NonNull ImageButton viewSignLanguageDescriptionSkipForwardBtn,
      @NonNull ImageButton viewSignLanguageDescriptionTextualDescriptionBtn,
      @NonNull TextView viewSignLanguageDescriptionTitle,
      @NonNull VideoViewer viewSignLanguageDescriptionVideoViewer) {
    this.rootView = rootView;
    this.viewSignLanguageDescriptionBackBtn = viewSignLanguageDescriptionBackBtn;
    this.viewSignLanguageDescriptionControlPanelLayout = viewSignLanguageDescriptionControlPanelLayout;
    this.viewSignLanguageDescriptionFavoriteBtn = viewSignLanguageDescriptionFavoriteBtn;
    this.viewSignLanguageDescriptionNextBtn = viewSignLanguageDescriptionNextBtn;
    this.viewSignLanguageDescriptionPlayPauseBtn = viewSignLanguageDescriptionPlayPauseBtn;
    this.viewSignLanguageDescriptionPreviousBtn = viewSignLanguageDescriptionPreviousBtn;
    this.viewSignLanguageDescriptionPreviousNextBtnLayout = viewSignLanguageDescriptionPreviousNextBtnLayout;
    this.viewSignLanguageDescriptionProgressBar = viewSignLanguageDescriptionProgressBar;
    this.viewSignLanguageDescriptionShareBtn = viewSignLanguageDescriptionShareBtn;
    this.viewSignLanguageDescriptionSkipBackBtn = viewSignLanguageDescriptionSkipBackBtn;
    this.viewSignLanguageDescriptionSkipBackSkipForwardBtnLayout = viewSignLanguageDescriptionSkipBackSkipForwardBtnLayout;
    this.viewSignLanguageDescriptionSkipForwardBtn = viewSignLanguageDescriptionSkipForwardBtn;
    this.viewSignLanguageDescriptionTextualDescriptionBtn = viewSignLanguageDescriptionTextualDescriptionBtn;
    this.viewSignLanguageDescriptionTitle = viewSignLanguageDescriptionTitle;
    this.viewSignLanguageDescriptionVideoViewer = viewSignLanguageDescriptionVideoViewer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignLanguageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is checked first because the layout is inflated straight into it and it then becomes
    // the binding's root. A null parent fails here with a NullPointerException whose message is
    // "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. The returned view is ignored because bind searches parent instead.
    inflater.inflate(R.layout.view_sign_language_description, parent);
    return bind(parent);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the views below rootView.
   * They run in alphabetical order of ID name, so when several views are absent the one reported
   * is the alphabetically first. For example, if the favorite and share buttons are both missing,
   * the block breaks at the favorite lookup and the exception names the favorite button's ID.
   */
  @NonNull
  public static ViewSignLanguageDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Labelled block: any break jumps past the return to the error path below, with id still
    // holding the ID that was just tried.
    missingId: {
      // Each local's declared type acts as a cast on the found view. A view with the right ID but
      // a different class therefore throws ClassCastException rather than being reported as
      // missing.
      id = R.id.view_sign_language_description_back_btn;
      ImageButton viewSignLanguageDescriptionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionBackBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_control_panel_layout;
      RelativeLayout viewSignLanguageDescriptionControlPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionControlPanelLayout == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_favorite_btn;
      ImageButton viewSignLanguageDescriptionFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_next_btn;
      ImageButton viewSignLanguageDescriptionNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionNextBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_play_pause_btn;
      ImageButton viewSignLanguageDescriptionPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_previous_btn;
      ImageButton viewSignLanguageDescriptionPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionPreviousBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_previous_next_btn_layout;
      // The two LinearLayout lookups are for containers, not buttons, and they are required like
      // every other view. Removing a container from the layout makes bind throw even if its
      // buttons remain.
      LinearLayout viewSignLanguageDescriptionPreviousNextBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionPreviousNextBtnLayout == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_progress_bar;
      ProgressBar viewSignLanguageDescriptionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionProgressBar == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_share_btn;
      ImageButton viewSignLanguageDescriptionShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionShareBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_skip_back_btn;
      ImageButton viewSignLanguageDescriptionSkipBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionSkipBackBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_skip_back_skip_forward_btn_layout;
      LinearLayout viewSignLanguageDescriptionSkipBackSkipForwardBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionSkipBackSkipForwardBtnLayout == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_skip_forward_btn;
      ImageButton viewSignLanguageDescriptionSkipForwardBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionSkipForwardBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_textual_description_btn;
      ImageButton viewSignLanguageDescriptionTextualDescriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionTextualDescriptionBtn == null) {
        break missingId;
      }

      id = R.id.view_sign_language_description_title;
      TextView viewSignLanguageDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionTitle == null) {
        break missingId;
      }

      // VideoViewer comes from com.zalnobex.video_viewer. The found view must be that class or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.view_sign_language_description_video_viewer;
      VideoViewer viewSignLanguageDescriptionVideoViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewSignLanguageDescriptionVideoViewer == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is passed through unchanged as
      // the binding's root.
      return new ViewSignLanguageDescriptionBinding(rootView, viewSignLanguageDescriptionBackBtn,
          viewSignLanguageDescriptionControlPanelLayout, viewSignLanguageDescriptionFavoriteBtn,
          viewSignLanguageDescriptionNextBtn, viewSignLanguageDescriptionPlayPauseBtn,
          viewSignLanguageDescriptionPreviousBtn, viewSignLanguageDescriptionPreviousNextBtnLayout,
          viewSignLanguageDescriptionProgressBar, viewSignLanguageDescriptionShareBtn,
          viewSignLanguageDescriptionSkipBackBtn, viewSignLanguageDescriptionSkipBackSkipForwardBtnLayout,
          viewSignLanguageDescriptionSkipForwardBtn, viewSignLanguageDescriptionTextualDescriptionBtn,
          viewSignLanguageDescriptionTitle, viewSignLanguageDescriptionVideoViewer);
    }
    // Reached only after a break. getResourceName turns the numeric ID into its package:type/entry
    // name; for example, a missing title gives a message ending in
    // id/view_sign_language_description_title. getResourceName throws Resources.NotFoundException
    // if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a caller that wants to catch a missing
    // view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
