/*
 * Binds the version list layout: eight views, including a button, two progress bars, a close
 * button, two texts, a layout and a RecyclerView. inflate places these views directly into a
 * caller's parent, and that parent then serves as the root. bind requires all eight views. It
 * checks them in a fixed order and throws at the first one missing, so a binding never holds a
 * partial set.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

import java.util.Objects;

public final class ViewListVersionsBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind directly; it is
   * returned by getRoot without a cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button viewListVersionsBtn;

  @NonNull
  public final ProgressBar viewListVersionsCancelProgressBar;

  @NonNull
  public final ImageButton viewListVersionsCloseBtn;

  @NonNull
  public final TextView viewListVersionsContentInfo;

  @NonNull
  public final ProgressBar viewListVersionsProgressBar;

  @NonNull
  public final TextView viewListVersionsSelectedVersionTitle;

  @NonNull
  public final RelativeLayout viewListVersionsVersionsLayout;

  @NonNull
  public final RecyclerView viewListVersionsVersionsRecyclerView;

  private ViewListVersionsBinding(@NonNull View rootView, @NonNull Button viewListVersionsBtn,
      @NonNull ProgressBar viewListVersionsCancelProgressBar,
      @NonNull ImageButton viewListVersionsCloseBtn, @NonNull TextView viewListVersionsContentInfo,
      @NonNull ProgressBar viewListVersionsProgressBar,
      @NonNull TextView viewListVersionsSelectedVersionTitle,
      @NonNull RelativeLayout viewListVersionsVersionsLayout,
      @NonNull RecyclerView viewListVersionsVersionsRecyclerView) {
    this.rootView = rootView;
    this.viewListVersionsBtn = viewListVersionsBtn;
    this.viewListVersionsCancelProgressBar = viewListVersionsCancelProgressBar;
    this.viewListVersionsCloseBtn = viewListVersionsCloseBtn;
    this.viewListVersionsContentInfo = viewListVersionsContentInfo;
    this.viewListVersionsProgressBar = viewListVersionsProgressBar;
    this.viewListVersionsSelectedVersionTitle = viewListVersionsSelectedVersionTitle;
    this.viewListVersionsVersionsLayout = viewListVersionsVersionsLayout;
    this.viewListVersionsVersionsRecyclerView = viewListVersionsVersionsRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is the inflation target and the bound root, so null is rejected before either
    // step.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the content to parent, so the views already sit inside it
    // when bind searches.
    inflater.inflate(R.layout.view_list_versions, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewListVersionsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; when a lookup fails, this is the id the exception
    // reports.
    int id;
    // The eight lookups share one exit, and a break from any of them skips construction and
    // reaches the throw.
    missingId: {
      id = R.id.view_list_versions_btn;
      Button viewListVersionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsBtn == null) {
        break missingId;
      }

      // The two ProgressBar fields are found separately by their own ids, so confusing the cancel
      // bar with the main bar would not fail a type check.
      id = R.id.view_list_versions_cancel_progress_bar;
      ProgressBar viewListVersionsCancelProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsCancelProgressBar == null) {
        break missingId;
      }

      id = R.id.view_list_versions_close_btn;
      ImageButton viewListVersionsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsCloseBtn == null) {
        break missingId;
      }

      id = R.id.view_list_versions_content_info;
      TextView viewListVersionsContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsContentInfo == null) {
        break missingId;
      }

      id = R.id.view_list_versions_progress_bar;
      ProgressBar viewListVersionsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsProgressBar == null) {
        break missingId;
      }

      id = R.id.view_list_versions_selected_version_title;
      TextView viewListVersionsSelectedVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsSelectedVersionTitle == null) {
        break missingId;
      }

      id = R.id.view_list_versions_versions_layout;
      RelativeLayout viewListVersionsVersionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsVersionsLayout == null) {
        break missingId;
      }

      id = R.id.view_list_versions_versions_recycler_view;
      RecyclerView viewListVersionsVersionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewListVersionsVersionsRecyclerView == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null views, and the arguments follow the
      // constructor's parameter order.
      return new ViewListVersionsBinding(rootView, viewListVersionsBtn,
          viewListVersionsCancelProgressBar, viewListVersionsCloseBtn, viewListVersionsContentInfo,
          viewListVersionsProgressBar, viewListVersionsSelectedVersionTitle,
          viewListVersionsVersionsLayout, viewListVersionsVersionsRecyclerView);
    }
    // Example: if the first five views exist but the selected version title does not, id is still
    // view_list_versions_selected_version_title, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
