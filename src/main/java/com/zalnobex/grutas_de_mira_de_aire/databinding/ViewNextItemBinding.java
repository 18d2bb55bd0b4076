/*
 * Binds the five views of the view_next_item layout (a close and a start ImageButton, a
 * ShapeableImageView, and title and info TextViews) to typed fields. The layout content is
 * inflated straight into a caller-supplied parent, and that parent becomes the binding's root.
 * getRoot therefore returns the container, not a view declared in the layout.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewNextItemBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the parent container, typed only as
   * View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton viewNextItemCloseBtn;

  @NonNull
  public final ShapeableImageView viewNextItemImage;

  @NonNull
  public final TextView viewNextItemInfo;

  @NonNull
  public final ImageButton viewNextItemStartBtn;

  @NonNull
  public final TextView viewNextItemTitle;

  private ViewNextItemBinding(@NonNull View rootView,
      @NonNull ImageButton viewNextItemCloseBtn, @NonNull ShapeableImageView viewNextItemImage,
      @NonNull TextView viewNextItemInfo, @NonNull ImageButton viewNextItemStartBtn,
      @NonNull TextView viewNextItemTitle) {
    this.rootView = rootView;
    this.viewNextItemCloseBtn = viewNextItemCloseBtn;
    this.viewNextItemImage = viewNextItemImage;
    this.viewNextItemInfo = viewNextItemInfo;
    this.viewNextItemStartBtn = viewNextItemStartBtn;
    this.viewNextItemTitle = viewNextItemTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required because the layout is attached to it at once and bind then searches it, so
   * any other children already in parent fall within the lookups too.
   */
  @NonNull
  public static ViewNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Gives a named NullPointerException when a Java caller ignores the @NonNull annotation,
    // before the inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // With a non-null root, this two-argument inflate attaches the inflated content to parent
    // immediately.
    inflater.inflate(R.layout.view_next_item, parent);
    // Binding on parent rather than on the inflated view is what makes getRoot return the
    // container.
    return bind(parent);
  }

  @SuppressLint("ResourceType")
  @NonNull
  public static ViewNextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each null lookup breaks out with id left at the failing ID; for example, if the first four
    // views are found but the title is not, the exception names view_next_item_title.
    missingId: {
      id = R.id.view_next_item_close_btn;
      ImageButton viewNextItemCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNextItemCloseBtn == null) {
        break missingId;
      }

      id = R.id.view_next_item_image;
      ShapeableImageView viewNextItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewNextItemImage == null) {
        break missingId;
      }

      id = R.id.view_next_item_info;
      TextView viewNextItemInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewNextItemInfo == null) {
        break missingId;
      }

      id = R.id.view_next_item_start_btn;
      ImageButton viewNextItemStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNextItemStartBtn == null) {
        break missingId;
      }

      id = R.id.view_next_item_title;
      TextView viewNextItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewNextItemTitle == null) {
        break missingId;
      }

      return new ViewNextItemBinding(rootView, viewNextItemCloseBtn, viewNextItemImage,
          viewNextItemInfo, viewNextItemStartBtn, viewNextItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
