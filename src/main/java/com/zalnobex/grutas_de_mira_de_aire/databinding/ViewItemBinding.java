/*
 * Binds a list item card layout: a CardView root containing a button, a content layout, a shaped
 * image, position and title texts, and an icon. inflate creates the card detached and can add it
 * to a parent, then passes it to bind. bind finds the six children by id in declaration order. It
 * returns a binding holding the card and all six views, or throws naming the first id that is
 * absent.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewItemBinding implements ViewBinding {
  /**
   * Kept as the card itself, so getRoot gives the CardView without a cast at the call site.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button viewItemBtn;

  @NonNull
  public final RelativeLayout viewItemContentLayout;

  @NonNull
  public final ShapeableImageView viewItemImage;

  @NonNull
  public final TextView viewItemPosition;

  @NonNull
  public final TextView viewItemTitle;

  @NonNull
  public final ImageView viewListItemMultimediaDescriptionTypeIcon;

  private ViewItemBinding(@NonNull CardView rootView, @NonNull Button viewItemBtn,
      @NonNull RelativeLayout viewItemContentLayout, @NonNull ShapeableImageView viewItemImage,
      @NonNull TextView viewItemPosition, @NonNull TextView viewItemTitle,
      @NonNull ImageView viewListItemMultimediaDescriptionTypeIcon) {
    this.rootView = rootView;
    this.viewItemBtn = viewItemBtn;
    this.viewItemContentLayout = viewItemContentLayout;
    this.viewItemImage = viewItemImage;
    this.viewItemPosition = viewItemPosition;
    this.viewItemTitle = viewItemTitle;
    this.viewListItemMultimediaDescriptionTypeIcon = viewListItemMultimediaDescriptionTypeIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated with attachToRoot false so that parent only provides layout params.
    // This makes the method usable with a null parent, provided attachToParent is false.
    View root = inflater.inflate(R.layout.view_item, parent, false);
    if (attachToParent) {
      // Adds the card as the parent's last child; this runs only when the caller asks, and it
      // needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies the view that was not found.
    int id;
    // Each null result breaks to the throw below; reaching the constructor proves every required
    // child was present.
    missingId: {
      id = R.id.view_item_btn;
      Button viewItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewItemBtn == null) {
        break missingId;
      }

      id = R.id.view_item_content_layout;
      RelativeLayout viewItemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewItemContentLayout == null) {
        break missingId;
      }

      id = R.id.view_item_image;
      ShapeableImageView viewItemImage = ViewBindings.findChildViewById(rootView, id);
      if (viewItemImage == null) {
        break missingId;
      }

      id = R.id.view_item_position;
      TextView viewItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPosition == null) {
        break missingId;
      }

      id = R.id.view_item_title;
      TextView viewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewItemTitle == null) {
        break missingId;
      }

      id = R.id.view_list_item_multimedia_description_type_icon;
      ImageView viewListItemMultimediaDescriptionTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewListItemMultimediaDescriptionTypeIcon == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView, otherwise it throws
      // ClassCastException.
      return new ViewItemBinding((CardView) rootView, viewItemBtn, viewItemContentLayout,
          viewItemImage, viewItemPosition, viewItemTitle, viewListItemMultimediaDescriptionTypeIcon);
    }
    // Example: if the button, content layout and image are found but the position text is not, the
    // message names the view_item_position resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
