/*
 * Gives typed access to one favorite entry card: its CardView root plus a button, a content
 * layout, an image, a position label, a remove button and a title. inflate creates the card
 * detached, attaches it to a parent only on request, and passes it to bind. bind finds the six
 * children by ID in a fixed order and casts the root to CardView only after all six are found. A
 * missing child aborts it with a NullPointerException that names the first absent ID.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewFavoriteBinding implements ViewBinding {
  /**
   * Typed as CardView, so the layout's root must be a CardView or bind throws ClassCastException
   * when building the binding.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button viewFavoriteBtn;

  @NonNull
  public final RelativeLayout viewFavoriteContentLayout;

  /**
   * Uses the Material ShapeableImageView type, so a plain ImageView with this ID would fail in
   * bind.
   */
  @NonNull
  public final ShapeableImageView viewFavoriteImage;

  @NonNull
  public final TextView viewFavoritePosition;

  @NonNull
  public final ImageButton viewFavoriteRemoveBtn;

  @NonNull
  public final TextView viewFavoriteTitle;

  /**
   * Private: bind is the only creator and passes it the already-cast root and six checked
   * children.
   */
  private ViewFavoriteBinding(@NonNull CardView rootView, @NonNull Button viewFavoriteBtn,
      @NonNull RelativeLayout viewFavoriteContentLayout,
      @NonNull ShapeableImageView viewFavoriteImage, @NonNull TextView viewFavoritePosition,
      @NonNull ImageButton viewFavoriteRemoveBtn, @NonNull TextView viewFavoriteTitle) {
    this.rootView = rootView;
    this.viewFavoriteBtn = viewFavoriteBtn;
    this.viewFavoriteContentLayout = viewFavoriteContentLayout;
    this.viewFavoriteImage = viewFavoriteImage;
    this.viewFavoritePosition = viewFavoritePosition;
    this.viewFavoriteRemoveBtn = viewFavoriteRemoveBtn;
    this.viewFavoriteTitle = viewFavoriteTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent, so the card gets no parent layout parameters and is not attached.
   */
  @NonNull
  public static ViewFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout parameters;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the single-view bindings, null is not tested explicitly here; each child must be found
   * among rootView's descendants.
   */
  @NonNull
  public static ViewFavoriteBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Falling out of this block happens only through a break, leaving id set to the child that was
    // not found.
    missingId: {
      // With this order, if both the image and the title were absent, only the image would be
      // reported.
      id = R.id.view_favorite_btn;
      Button viewFavoriteBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoriteBtn == null) {
        break missingId;
      }

      id = R.id.view_favorite_content_layout;
      RelativeLayout viewFavoriteContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoriteContentLayout == null) {
        break missingId;
      }

      id = R.id.view_favorite_image;
      // Assigning the generic lookup result to this local throws ClassCastException if the view
      // with this ID is another class.
      ShapeableImageView viewFavoriteImage = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoriteImage == null) {
        break missingId;
      }

      id = R.id.view_favorite_position;
      TextView viewFavoritePosition = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoritePosition == null) {
        break missingId;
      }

      id = R.id.view_favorite_remove_btn;
      ImageButton viewFavoriteRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoriteRemoveBtn == null) {
        break missingId;
      }

      id = R.id.view_favorite_title;
      TextView viewFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewFavoriteTitle == null) {
        break missingId;
      }

      // The CardView cast runs after every child lookup, so a missing child is reported before a
      // wrong root type is detected.
      return new ViewFavoriteBinding((CardView) rootView, viewFavoriteBtn,
          viewFavoriteContentLayout, viewFavoriteImage, viewFavoritePosition, viewFavoriteRemoveBtn,
          viewFavoriteTitle);
    }
    // The name is resolved only when a child is missing and becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
