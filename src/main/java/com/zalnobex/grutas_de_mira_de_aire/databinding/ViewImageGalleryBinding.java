/*
 * Binds the image gallery layout's views (a close button, content and toolbar layouts, an open
 * button and a PageViewer) into final fields, so callers reach them without repeated lookups.
 * inflate adds the layout's views straight into a given parent and then binds that parent, so the
 * parent itself becomes the root that getRoot returns. bind looks up each required view by id in a
 * fixed order. It either builds the binding from all five views or throws, naming the first id it
 * could not find.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.page_viewer.PageViewer;

import java.util.Objects;

public final class ViewImageGalleryBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when the binding comes from inflate, this is the caller's
   * parent rather than a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton viewImageGalleryCloseBtn;

  @NonNull
  public final RelativeLayout viewImageGalleryContentLayout;

  @NonNull
  public final Button viewImageGalleryOpenBtn;

  @NonNull
  public final PageViewer viewImageGalleryPageViewer;

  @NonNull
  public final RelativeLayout viewImageGalleryToolbarLayout;

  private ViewImageGalleryBinding(@NonNull View rootView,
      @NonNull ImageButton viewImageGalleryCloseBtn,
      @NonNull RelativeLayout viewImageGalleryContentLayout, @NonNull Button viewImageGalleryOpenBtn,
      @NonNull PageViewer viewImageGalleryPageViewer,
      @NonNull RelativeLayout viewImageGalleryToolbarLayout) {
    this.rootView = rootView;
    this.viewImageGalleryCloseBtn = viewImageGalleryCloseBtn;
    this.viewImageGalleryContentLayout = viewImageGalleryContentLayout;
    this.viewImageGalleryOpenBtn = viewImageGalleryOpenBtn;
    this.viewImageGalleryPageViewer = viewImageGalleryPageViewer;
    this.viewImageGalleryToolbarLayout = viewImageGalleryToolbarLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent must be non-null because the inflated children are added to it and it is then
    // bound as the root; a null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent itself, so no addView call is needed.
    inflater.inflate(R.layout.view_image_gallery, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewImageGalleryBinding bind(@NonNull View rootView) {
    // Holds the id most recently tried, so that after a break the exception can name exactly the
    // view that was absent.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the constructor; the
    // return is reached only when all five views exist.
    missingId: {
      id = R.id.view_image_gallery_close_btn;
      ImageButton viewImageGalleryCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGalleryCloseBtn == null) {
        break missingId;
      }

      id = R.id.view_image_gallery_content_layout;
      RelativeLayout viewImageGalleryContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGalleryContentLayout == null) {
        break missingId;
      }

      id = R.id.view_image_gallery_open_btn;
      Button viewImageGalleryOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGalleryOpenBtn == null) {
        break missingId;
      }

      id = R.id.view_image_gallery_page_viewer;
      PageViewer viewImageGalleryPageViewer = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGalleryPageViewer == null) {
        break missingId;
      }

      id = R.id.view_image_gallery_toolbar_layout;
      RelativeLayout viewImageGalleryToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewImageGalleryToolbarLayout == null) {
        break missingId;
      }

      return new ViewImageGalleryBinding((View) rootView, viewImageGalleryCloseBtn,
          viewImageGalleryContentLayout, viewImageGalleryOpenBtn, viewImageGalleryPageViewer,
          viewImageGalleryToolbarLayout);
    }
    // Example: if the close button is found but no descendant has the content layout id, id still
    // holds that id, and the message ends with its full resource name, ending in
    // "id/view_image_gallery_content_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
