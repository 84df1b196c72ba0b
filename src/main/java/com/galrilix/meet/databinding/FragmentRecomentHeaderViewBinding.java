/*
 * Wraps a layout whose root is itself the recommend-header custom view, so there are no child
 * lookups. inflate creates the view detached, adds it to the parent only when asked, and hands it
 * to bind, which exposes the same object as both root and field.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galrilix.meet.mvvm.view.main.fragment.View_HomeFragmengRecommendHeader;

public final class FragmentRecomentHeaderViewBinding implements ViewBinding {
  @NonNull
  private final View_HomeFragmengRecommendHeader rootView;

  @NonNull
  public final View_HomeFragmengRecommendHeader viewHomeRecommendHeader;

  private FragmentRecomentHeaderViewBinding(@NonNull View_HomeFragmengRecommendHeader rootView,
      @NonNull View_HomeFragmengRecommendHeader viewHomeRecommendHeader) {
    this.rootView = rootView;
    this.viewHomeRecommendHeader = viewHomeRecommendHeader;
  }

  @Override
  @NonNull
  public View_HomeFragmengRecommendHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecomentHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecomentHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only supplies layout parameters; attaching happens
    // in the next step when attachToParent is true.
    View root = inflater.inflate(2131493141, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecomentHeaderViewBinding bind(@NonNull View rootView) {
    // A null view fails here with a message naming the argument, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and field hold the same instance; the cast throws ClassCastException for any other view
    // type.
    View_HomeFragmengRecommendHeader viewHomeRecommendHeader = (View_HomeFragmengRecommendHeader) rootView;
    return new FragmentRecomentHeaderViewBinding((View_HomeFragmengRecommendHeader) rootView,
        viewHomeRecommendHeader);
  }
}
