/*
 * Binds an item_home_me_service row by finding its four child views by ID and holding them in
 * final fields beside the LinearLayout root. inflate always inflates unattached and adds the root
 * to the parent only when asked, then hands it to bind. bind either returns a complete binding or
 * throws, naming the first view it could not find.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrilix.meet.R;

/** View binding for item_home_me_service: one entry of the Me tab's service grid. */
public final class ItemHomeMeServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ifvPoint;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  private ItemHomeMeServiceBinding(@NonNull LinearLayout rootView, @NonNull View ifvPoint,
      @NonNull ImageView ivIcon, @NonNull TextView tvNum, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ifvPoint = ifvPoint;
    this.ivIcon = ivIcon;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeMeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still gives the root the parent's layout params, and leaves attaching to
    // the next line.
    View root = inflater.inflate(R.layout.item_home_me_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMeServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so breaking out of this block leaves id on the
    // missing view. The checks run in field order, so ifv_point is reported before iv_icon.
    missingId: {
      id = R.id.ifv_point;
      View ifvPoint = ViewBindings.findChildViewById(rootView, id);
      if (ifvPoint == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast, so a root that isn't a LinearLayout throws here.
      return new ItemHomeMeServiceBinding((LinearLayout) rootView, ifvPoint, ivIcon, tvNum, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
