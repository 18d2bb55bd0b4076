/*
 * Binds the language list layout by inflating it into a caller-supplied parent and then binding
 * that parent. The result exposes a single VerticalListView found among the parent's descendants.
 * If that view cannot be found, bind throws naming its id.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.vertical_list_view.VerticalListView;

import java.util.Objects;

public final class ViewListLanguagesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final VerticalListView viewListLanguagesVerticalListView;

  private ViewListLanguagesBinding(@NonNull View rootView,
      @NonNull VerticalListView viewListLanguagesVerticalListView) {
    this.rootView = rootView;
    this.viewListLanguagesVerticalListView = viewListLanguagesVerticalListView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListLanguagesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into or to bind, so it fails here with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_list_languages, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListLanguagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_list_languages_vertical_list_view;
      // The search covers the parent's descendants, so the list view is found even if it is nested
      // below other views.
      VerticalListView viewListLanguagesVerticalListView = ViewBindings.findChildViewById(rootView, id);
      if (viewListLanguagesVerticalListView == null) {
        break missingId;
      }

      return new ViewListLanguagesBinding(rootView, viewListLanguagesVerticalListView);
    }
    // The only id that can be reported here is view_list_languages_vertical_list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
