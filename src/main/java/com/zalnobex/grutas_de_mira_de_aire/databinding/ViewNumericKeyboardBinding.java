/*
 * Gives typed access to a numeric keyboard layout: ten digit Buttons, confirm and delete
 * ImageButtons, a mascot ImageView, and a TextView for the selected number inside its own
 * LinearLayout. The layout is inflated directly into a required parent container, which then
 * serves as the binding's root. bind checks each of the fifteen children in a fixed order before
 * constructing the binding. Code that reads a digit or updates the displayed number works through
 * these final fields.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewNumericKeyboardBinding implements ViewBinding {
  /**
   * Holds the view given to bind; when created through inflate this is the caller's parent, not a
   * view from view_numeric_keyboard.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton viewNumericKeyboardConfirmBtn;

  @NonNull
  public final ImageButton viewNumericKeyboardDeleteBtn;

  /**
   * The digits are ten separate fields with no array or lookup by value, so code that treats all
   * ten alike must name each one.
   */
  @NonNull
  public final Button viewNumericKeyboardDigitEightBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitFiveBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitFourBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitNineBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitOneBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitSevenBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitSixBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitThreeBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitTwoBtn;

  @NonNull
  public final Button viewNumericKeyboardDigitZeroBtn;

  @NonNull
  public final ImageView viewNumericKeyboardMascot;

  /**
   * The text view and the LinearLayout that contains it are separate fields, so the number and its
   * surrounding area can be changed independently.
   */
  @NonNull
  public final TextView viewNumericKeyboardSelectedNumber;

  @NonNull
  public final LinearLayout viewNumericKeyboardSelectedNumberLayout;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null;
   * nothing is validated here.
   */
  private ViewNumericKeyboardBinding(@NonNull View rootView,
      @NonNull ImageButton viewNumericKeyboardConfirmBtn,
      @NonNull ImageButton viewNumericKeyboardDeleteBtn,
      @NonNull Button viewNumericKeyboardDigitEightBtn,
      @NonNull Button viewNumericKeyboardDigitFiveBtn, @NonNull Button viewNumericKeyboardDigitFourBtn,
      @NonNull Button viewNumericKeyboardDigitNineBtn, @NonNull Button viewNumericKeyboardDigitOneBtn,
      @NonNull Button viewNumericKeyboardDigitSevenBtn, @NonNull Button viewNumericKeyboardDigitSixBtn,
      @NonNull Button viewNumericKeyboardDigitThreeBtn, @NonNull Button viewNumericKeyboardDigitTwoBtn,
      @NonNull Button viewNumericKeyboardDigitZeroBtn, @NonNull ImageView viewNumericKeyboardMascot,
      @NonNull TextView viewNumericKeyboardSelectedNumber,
      @NonNull LinearLayout viewNumericKeyboardSelectedNumberLayout) {
    this.rootView = rootView;
    this.viewNumericKeyboardConfirmBtn = viewNumericKeyboardConfirmBtn;
    this.viewNumericKeyboardDeleteBtn = viewNumericKeyboardDeleteBtn;
    this.viewNumericKeyboardDigitEightBtn = viewNumericKeyboardDigitEightBtn;
    this.viewNumericKeyboardDigitFiveBtn = viewNumericKeyboardDigitFiveBtn;
    this.viewNumericKeyboardDigitFourBtn = viewNumericKeyboardDigitFourBtn;
    this.viewNumericKeyboardDigitNineBtn = viewNumericKeyboardDigitNineBtn;
    this.viewNumericKeyboardDigitOneBtn = viewNumericKeyboardDigitOneBtn;
    this.viewNumericKeyboardDigitSevenBtn = viewNumericKeyboardDigitSevenBtn;
    this.viewNumericKeyboardDigitSixBtn = viewNumericKeyboardDigitSixBtn;
    this.viewNumericKeyboardDigitThreeBtn = viewNumericKeyboardDigitThreeBtn;
    this.viewNumericKeyboardDigitTwoBtn = viewNumericKeyboardDigitTwoBtn;
    this.viewNumericKeyboardDigitZeroBtn = viewNumericKeyboardDigitZeroBtn;
    this.viewNumericKeyboardMascot = viewNumericKeyboardMascot;
    this.viewNumericKeyboardSelectedNumber = viewNumericKeyboardSelectedNumber;
    this.viewNumericKeyboardSelectedNumberLayout = viewNumericKeyboardSelectedNumberLayout;
  }

  /**
   * Returns the parent container when the binding came from inflate.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent as part of inflation, so the caller gets back a binding whose
   * views are already in the hierarchy.
   */
  @NonNull
  public static ViewNumericKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException naming parent when a Java caller passes null despite the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate with a non-null root adds the layout's content to parent.
    inflater.inflate(R.layout.view_numeric_keyboard, parent);
    // bind then searches under parent, so if parent already held a child with one of these IDs,
    // the lookup could return that view.
    return bind(parent);
  }

  /**
   * Resolves all fifteen children under rootView and throws on the first one that is missing; a
   * found view of the wrong class fails with ClassCastException at its typed local.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static ViewNumericKeyboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each break leaves id holding the ID that was just tried, and the code after the block turns
    // it into the error message.
    missingId: {
      id = R.id.view_numeric_keyboard_confirm_btn;
      ImageButton viewNumericKeyboardConfirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardConfirmBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_delete_btn;
      ImageButton viewNumericKeyboardDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDeleteBtn == null) {
        break missingId;
      }

      // Digits are checked in name order (eight, five, four, nine, one, seven, six, three, two,
      // zero), not numeric order. For example, if both the one and zero buttons are absent, the
      // exception names view_numeric_keyboard_digit_one_btn.
      id = R.id.view_numeric_keyboard_digit_eight_btn;
      Button viewNumericKeyboardDigitEightBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitEightBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_five_btn;
      Button viewNumericKeyboardDigitFiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitFiveBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_four_btn;
      Button viewNumericKeyboardDigitFourBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitFourBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_nine_btn;
      Button viewNumericKeyboardDigitNineBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitNineBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_one_btn;
      Button viewNumericKeyboardDigitOneBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitOneBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_seven_btn;
      Button viewNumericKeyboardDigitSevenBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitSevenBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_six_btn;
      Button viewNumericKeyboardDigitSixBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitSixBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_three_btn;
      Button viewNumericKeyboardDigitThreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitThreeBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_two_btn;
      Button viewNumericKeyboardDigitTwoBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitTwoBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_digit_zero_btn;
      Button viewNumericKeyboardDigitZeroBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardDigitZeroBtn == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_mascot;
      ImageView viewNumericKeyboardMascot = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardMascot == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_selected_number;
      TextView viewNumericKeyboardSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardSelectedNumber == null) {
        break missingId;
      }

      id = R.id.view_numeric_keyboard_selected_number_layout;
      LinearLayout viewNumericKeyboardSelectedNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewNumericKeyboardSelectedNumberLayout == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new ViewNumericKeyboardBinding(rootView, viewNumericKeyboardConfirmBtn,
          viewNumericKeyboardDeleteBtn, viewNumericKeyboardDigitEightBtn,
          viewNumericKeyboardDigitFiveBtn, viewNumericKeyboardDigitFourBtn,
          viewNumericKeyboardDigitNineBtn, viewNumericKeyboardDigitOneBtn,
          viewNumericKeyboardDigitSevenBtn, viewNumericKeyboardDigitSixBtn,
          viewNumericKeyboardDigitThreeBtn, viewNumericKeyboardDigitTwoBtn,
          viewNumericKeyboardDigitZeroBtn, viewNumericKeyboardMascot,
          viewNumericKeyboardSelectedNumber, viewNumericKeyboardSelectedNumberLayout);
    }
    // getResourceName yields the package:id/name form for the message and throws
    // Resources.NotFoundException for an ID that rootView's resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first missing view by name, so only one is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
