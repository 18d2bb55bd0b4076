/*
 * Holds typed references to the seven views of the textual description panel: a title, a title
 * layout, the description text, a LinearLayout of buttons, close and font-size image buttons, and
 * a plain Button. inflate adds the layout into a container the caller supplies and passes that
 * container to bind. bind finds each child by ID under the container, or throws naming the first
 * one missing. Instances come only from bind, since the constructor is private.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

import java.util.Objects;

public final class ViewTextualDescriptionBinding implements ViewBinding {
  /**
   * The root given to bind; when the binding comes from inflate, it is the caller's container
   * rather than a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout viewTextualDescriptionBtnsLayout;

  @NonNull
  public final ImageButton viewTextualDescriptionCloseBtn;

  @NonNull
  public final TextView viewTextualDescriptionDescription;

  @NonNull
  public final ImageButton viewTextualDescriptionFontSizeBtn;

  /**
   * Declared as Button, unlike the two ImageButton fields. The view at this ID must be a Button or
   * a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final Button viewTextualDescriptionOpenBtn;

  @NonNull
  public final TextView viewTextualDescriptionTitle;

  @NonNull
  public final RelativeLayout viewTextualDescriptionTitleLayout;

  /**
   * Private; bind calls it only after all seven lookups succeed, so none of the fields can be
   * null.
   */
  private ViewTextualDescriptionBinding(@NonNull View rootView,
      @NonNull LinearLayout viewTextualDescriptionBtnsLayout,
      @NonNull ImageButton viewTextualDescriptionCloseBtn,
      @NonNull TextView viewTextualDescriptionDescription,
      @NonNull ImageButton viewTextualDescriptionFontSizeBtn,
      @NonNull Button viewTextualDescriptionOpenBtn, @NonNull TextView viewTextualDescriptionTitle,
      @NonNull RelativeLayout viewTextualDescriptionTitleLayout) {
    this.rootView = rootView;
    this.viewTextualDescriptionBtnsLayout = viewTextualDescriptionBtnsLayout;
    this.viewTextualDescriptionCloseBtn = viewTextualDescriptionCloseBtn;
    this.viewTextualDescriptionDescription = viewTextualDescriptionDescription;
    this.viewTextualDescriptionFontSizeBtn = viewTextualDescriptionFontSizeBtn;
    this.viewTextualDescriptionOpenBtn = viewTextualDescriptionOpenBtn;
    this.viewTextualDescriptionTitle = viewTextualDescriptionTitle;
    this.viewTextualDescriptionTitleLayout = viewTextualDescriptionTitleLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextualDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because the views are inflated straight into it and it becomes the
    // binding's root. A null parent fails here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent because the root is non-null. The returned view is
    // discarded, since bind searches parent.
    inflater.inflate(R.layout.view_textual_description, parent);
    return bind(parent);
  }

  /**
   * Lookups run in alphabetical order of ID name. If both the close button and the title are
   * missing, the block breaks at the close button, and the exception names
   * view_textual_description_close_btn.
   */
  @NonNull
  public static ViewTextualDescriptionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.view_textual_description_btns_layout;
      LinearLayout viewTextualDescriptionBtnsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTextualDescriptionBtnsLayout == null) {
        break missingId;
      }

      id = R.id.view_textual_description_close_btn;
      ImageButton viewTextualDescriptionCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewTextualDescriptionCloseBtn == null) {
        break missingId;
      }

      id = R.id.view_textual_description_description;
      TextView viewTextualDescriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewTextualDescriptionDescription == null) {
        break missingId;
      }

      id = R.id.view_textual_description_font_size_btn;
      ImageButton viewTextualDescriptionFontSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewTextualDescriptionFontSizeBtn == null) {
        break missingId;
      }

      id = R.id.view_textual_description_open_btn;
      Button viewTextualDescriptionOpenBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewTextualDescriptionOpenBtn == null) {
        break missingId;
      }

      id = R.id.view_textual_description_title;
      TextView viewTextualDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTextualDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.view_textual_description_title_layout;
      RelativeLayout viewTextualDescriptionTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTextualDescriptionTitleLayout == null) {
        break missingId;
      }

      // Only reached when all seven views were found under rootView.
      return new ViewTextualDescriptionBinding(rootView, viewTextualDescriptionBtnsLayout,
          viewTextualDescriptionCloseBtn, viewTextualDescriptionDescription,
          viewTextualDescriptionFontSizeBtn, viewTextualDescriptionOpenBtn,
          viewTextualDescriptionTitle, viewTextualDescriptionTitleLayout);
    }
    // Reached only through a break. id still holds the failing lookup's ID, which is turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
