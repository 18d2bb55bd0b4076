/*
 * Gives typed access to the four views of the delete-content prompt: a message, an edit text, and
 * cancel and confirmation buttons. inflate merges the layout into a caller-supplied parent and
 * binds that parent, so the parent is the root. bind resolves each child by ID in a fixed order
 * and builds the binding only when all four are present. The first absent ID aborts it with a
 * NullPointerException that names that ID.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

import java.util.Objects;

public final class ViewDeleteApplicationContentBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which is the caller's parent when created through inflate.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button viewDeleteApplicationContentCancelBtn;

  @NonNull
  public final Button viewDeleteApplicationContentConfirmationBtn;

  /**
   * Typed as EditText, so the view with this ID in the layout must be an EditText or a subclass,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final EditText viewDeleteApplicationContentEditText;

  @NonNull
  public final TextView viewDeleteApplicationContentMessage;

  /**
   * Reachable only from bind, after it has confirmed each argument is non-null.
   */
  private ViewDeleteApplicationContentBinding(@NonNull View rootView,
      @NonNull Button viewDeleteApplicationContentCancelBtn,
      @NonNull Button viewDeleteApplicationContentConfirmationBtn,
      @NonNull EditText viewDeleteApplicationContentEditText,
      @NonNull TextView viewDeleteApplicationContentMessage) {
    this.rootView = rootView;
    this.viewDeleteApplicationContentCancelBtn = viewDeleteApplicationContentCancelBtn;
    this.viewDeleteApplicationContentConfirmationBtn = viewDeleteApplicationContentConfirmationBtn;
    this.viewDeleteApplicationContentEditText = viewDeleteApplicationContentEditText;
    this.viewDeleteApplicationContentMessage = viewDeleteApplicationContentMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No attach flag is offered because the layout's views always go directly into parent.
   */
  @NonNull
  public static ViewDeleteApplicationContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before the inflater runs.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated views to parent; the return value is not needed because binding starts
    // from parent.
    inflater.inflate(R.layout.view_delete_application_content, parent);
    return bind(parent);
  }

  /**
   * Works on any root whose descendants carry all four IDs, for example a parent previously filled
   * by inflate.
   */
  @NonNull
  public static ViewDeleteApplicationContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Reaching the code after this block means a break fired, and id still names the lookup that
    // returned null.
    missingId: {
      // With this order, if both buttons were absent, the cancel button's ID is the one reported.
      id = R.id.view_delete_application_content_cancel_btn;
      Button viewDeleteApplicationContentCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteApplicationContentCancelBtn == null) {
        break missingId;
      }

      id = R.id.view_delete_application_content_confirmation_btn;
      Button viewDeleteApplicationContentConfirmationBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteApplicationContentConfirmationBtn == null) {
        break missingId;
      }

      id = R.id.view_delete_application_content_edit_text;
      EditText viewDeleteApplicationContentEditText = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteApplicationContentEditText == null) {
        break missingId;
      }

      id = R.id.view_delete_application_content_message;
      TextView viewDeleteApplicationContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewDeleteApplicationContentMessage == null) {
        break missingId;
      }

      // All four locals are non-null here, so the binding's @NonNull fields hold.
      return new ViewDeleteApplicationContentBinding(rootView,
          viewDeleteApplicationContentCancelBtn, viewDeleteApplicationContentConfirmationBtn,
          viewDeleteApplicationContentEditText, viewDeleteApplicationContentMessage);
    }
    // The resource name is resolved only on the failure path and forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
