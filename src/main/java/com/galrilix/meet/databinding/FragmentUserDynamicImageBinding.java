/*
 * Binds the fragment_user_dynamic_image layout, which is a single ImageFilterView, so bind needs
 * no id lookup: it casts the root and exposes that one object both through getRoot and as
 * imageView.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;

import com.galrilix.meet.R;

public final class FragmentUserDynamicImageBinding implements ViewBinding {
  @NonNull
  private final ImageFilterView rootView;

  @NonNull
  public final ImageFilterView imageView;

  private FragmentUserDynamicImageBinding(@NonNull ImageFilterView rootView,
      @NonNull ImageFilterView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ImageFilterView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDynamicImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDynamicImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_user_dynamic_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDynamicImageBinding bind(@NonNull View rootView) {
    // Explicit check because @NonNull is not enforced at runtime and the cast below lets null
    // through; a null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here; the same object fills both fields.
    ImageFilterView imageView = (ImageFilterView) rootView;

    return new FragmentUserDynamicImageBinding((ImageFilterView) rootView, imageView);
  }
}
