/*
 * Wraps the slideshow image layout, whose root is a single ImageView, so callers get that view
 * back already typed. inflate creates the view detached, adds it to a parent only on request, and
 * passes it to bind, which only rejects null and casts.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalnobex.grutas_de_mira_de_aire.R;

public final class ViewAudioDescriptionSlideshowImageBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ViewAudioDescriptionSlideshowImageBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioDescriptionSlideshowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioDescriptionSlideshowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout parameters while
    // attachment stays under attachToParent; true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_audio_description_slideshow_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioDescriptionSlideshowImageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView throws ClassCastException here.
    return new ViewAudioDescriptionSlideshowImageBinding((ImageView) rootView);
  }
}
