/*
 * Binds the fragment_vip_charge layout, rooted at a ConstraintLayout, to typed references for a
 * Bezier banner, a Layer helper, a RecyclerView, two ViewPagers, three text views and four views
 * typed only as View. inflate builds the tree and hands its root to bind, which performs thirteen
 * id lookups in a fixed order and constructs the binding only when every one returns a view. The
 * first null result ends binding with an exception naming that id. All fields are final and set
 * once by the private constructor, which only bind calls.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.wight.BezierBannerView;
import com.evtevex.utils.R;

public final class FragmentVipChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BezierBannerView bannerView;

  /**
   * Found under the id constraintLayout10; whatever view carries that id is assigned to this type
   * in bind, so a view of any other type throws ClassCastException there.
   */
  @NonNull
  public final Layer layer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * These four are typed only as View, so bind checks that each exists but imposes no widget type
   * on it.
   */
  @NonNull
  public final View vClose;

  @NonNull
  public final View vOne;

  @NonNull
  public final View vTwo;

  @NonNull
  public final View vUserPhoto;

  @NonNull
  public final ViewPager viewPagerVipMore;

  private FragmentVipChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BezierBannerView bannerView, @NonNull Layer layer,
      @NonNull ConstraintLayout rootLayout, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager viewPager, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull View vClose,
      @NonNull View vOne, @NonNull View vTwo, @NonNull View vUserPhoto,
      @NonNull ViewPager viewPagerVipMore) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layer = layer;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.vClose = vClose;
    this.vOne = vOne;
    this.vTwo = vTwo;
    this.vUserPhoto = vUserPhoto;
    this.viewPagerVipMore = viewPagerVipMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is this layout's root for bind; a true attachToParent
    // then adds it by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vip_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipChargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bezierBannerView;
      BezierBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      Layer layer = ViewBindings.findChildViewById(rootView, id);
      if (layer == null) {
        break missingId;
      }

      // A ConstraintLayout found under its own id below the root, separate from the root itself;
      // binding fails if it is absent, like every other lookup.
      id = R.id.cu_rl_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      // The only id here taken from the meet_tim R class; the layout and all other ids come from
      // the utils R class imported above.
      id = com.tencent.qcloud.meet_tim.R.id.v_close;
      View vClose = ViewBindings.findChildViewById(rootView, id);
      if (vClose == null) {
        break missingId;
      }

      id = R.id.v_one;
      View vOne = ViewBindings.findChildViewById(rootView, id);
      if (vOne == null) {
        break missingId;
      }

      id = R.id.v_two;
      View vTwo = ViewBindings.findChildViewById(rootView, id);
      if (vTwo == null) {
        break missingId;
      }

      id = R.id.v_user_photo;
      View vUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (vUserPhoto == null) {
        break missingId;
      }

      id = R.id.viewPager_vip_more;
      ViewPager viewPagerVipMore = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerVipMore == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root is cast here, so a root
      // that is not a ConstraintLayout fails with ClassCastException after every lookup has
      // passed.
      return new FragmentVipChargeBinding((ConstraintLayout) rootView, bannerView, layer, rootLayout,
          recyclerView, viewPager, firstTextView, secondTextView, thirdTextView, vClose, vOne,
          vTwo, vUserPhoto, viewPagerVipMore);
    }
    // Example: if only v_two is absent, the ten lookups before it pass, id holds v_two at the
    // break, and the message ends with its resource name in package:id/v_two form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
