/*
 * Binds the activity_splash layout's root to three typed fields, two ImageViews and a TextView.
 * bind looks these up by id in order, then casts the root to RelativeLayout and calls the private
 * constructor. Either inflate overload builds the tree and delegates to bind, and a missing id
 * ends binding with a NullPointerException naming it.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView activitySplashLogo;

  @NonNull
  public final ImageView activitySplashMascot;

  @NonNull
  public final TextView activitySplashTitle;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView activitySplashLogo, @NonNull ImageView activitySplashMascot,
      @NonNull TextView activitySplashTitle) {
    this.rootView = rootView;
    this.activitySplashLogo = activitySplashLogo;
    this.activitySplashMascot = activitySplashMascot;
    this.activitySplashTitle = activitySplashTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks from here to the error path, with id set to the failing lookup's id.
    missingId: {
      id = R.id.activity_splash_logo;
      ImageView activitySplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashLogo == null) {
        break missingId;
      }

      id = R.id.activity_splash_mascot;
      ImageView activitySplashMascot = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashMascot == null) {
        break missingId;
      }

      id = R.id.activity_splash_title;
      TextView activitySplashTitle = ViewBindings.findChildViewById(rootView, id);
      if (activitySplashTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, activitySplashLogo,
          activitySplashMascot, activitySplashTitle);
    }
    // With the logo and mascot found but the title missing, id is R.id.activity_splash_title and
    // the message reads "Missing required view with ID:
    // com.zalnobex.grutas_de_mira_de_aire:id/activity_splash_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
