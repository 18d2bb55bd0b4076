/*
 * Binds a language row whose root is a RelativeLayout holding a button, an icon and a title text.
 * inflate builds the row detached and can add it to a parent before calling bind. bind looks up
 * the three children in order and stops at the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewLanguageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button viewLanguageBtn;

  @NonNull
  public final ImageView viewLanguageIcon;

  @NonNull
  public final TextView viewLanguageTitle;

  private ViewLanguageBinding(@NonNull RelativeLayout rootView, @NonNull Button viewLanguageBtn,
      @NonNull ImageView viewLanguageIcon, @NonNull TextView viewLanguageTitle) {
    this.rootView = rootView;
    this.viewLanguageBtn = viewLanguageBtn;
    this.viewLanguageIcon = viewLanguageIcon;
    this.viewLanguageTitle = viewLanguageTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only shapes layout params. Attaching happens below only on
    // request, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.view_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, icon, title, so when several views are absent, the one
    // reported is the earliest in that order.
    missingId: {
      id = R.id.view_language_btn;
      Button viewLanguageBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguageBtn == null) {
        break missingId;
      }

      id = R.id.view_language_icon;
      ImageView viewLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguageIcon == null) {
        break missingId;
      }

      id = R.id.view_language_title;
      TextView viewLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLanguageTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new ViewLanguageBinding((RelativeLayout) rootView, viewLanguageBtn, viewLanguageIcon,
          viewLanguageTitle);
    }
    // The id left from the failed step is turned into its full resource name, such as one ending
    // in "id/view_language_icon" when only the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
