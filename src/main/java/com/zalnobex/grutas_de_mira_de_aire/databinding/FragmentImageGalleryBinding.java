/*
 * Inflates the fragment_image_gallery layout, or wraps an existing root view, and exposes the root
 * RelativeLayout plus its loading view and image gallery view as typed fields. Both inflate
 * overloads end in bind, which finds each child by id and only then calls the private constructor,
 * so no instance ever holds a missing view.
 */
package com.zalnobex.grutas_de_mira_de_aire.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnobex.grutas_de_mira_de_aire.R;
import com.zalnobex.grutas_de_mira_de_aire.ui.custom_view.LoadingView;
import com.zalnobex.grutas_de_mira_de_aire.ui.image_gallery.ImageGalleryView;

// viewBinding
public final class FragmentImageGalleryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the interface's return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView fragmentImageGalleryLoadingView;

  @NonNull
  public final ImageGalleryView fragmentImageGalleryView;

  private FragmentImageGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView fragmentImageGalleryLoadingView,
      @NonNull ImageGalleryView fragmentImageGalleryView) {
    this.rootView = rootView;
    this.fragmentImageGalleryLoadingView = fragmentImageGalleryLoadingView;
    this.fragmentImageGalleryView = fragmentImageGalleryView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while not attaching lets the inflater give the root layout params from parent;
   * attachToParent true needs a non-null parent because addView is then called on it.
   */
  @NonNull
  public static FragmentImageGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageGalleryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before checking, so leaving the labeled block on the first null
    // carries that id to the error below; the loading view is checked before the gallery view.
    missingId: {
      id = R.id.fragment_image_gallery_loading_view;
      LoadingView fragmentImageGalleryLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageGalleryLoadingView == null) {
        break missingId;
      }

      id = R.id.fragment_image_gallery_view;
      ImageGalleryView fragmentImageGalleryView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentImageGalleryView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentImageGalleryBinding((RelativeLayout) rootView,
          fragmentImageGalleryLoadingView, fragmentImageGalleryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
