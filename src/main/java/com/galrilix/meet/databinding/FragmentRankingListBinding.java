/*
 * Inflates or wraps the ranking-list layout and exposes its root plus three child views as typed
 * fields. Both inflate overloads end in bind. bind looks up seven child ids in a fixed order and
 * fails on the first one that is absent. It also takes the root itself as the main layout. The
 * constructor receives all of these views but keeps only the background, the head title and the
 * pager.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.evtevex.utils.R;

public final class FragmentRankingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final View headTitleView;

  @NonNull
  public final ViewPager pager;

  /**
   * Parameter order must match the call in bind. The group, image, title row, main layout and both
   * text views are accepted but never assigned, so callers cannot reach them through this binding.
   */
  private FragmentRankingListBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull View backgroundView, @NonNull View headTitleView,
      @NonNull ImageFilterView ifvHeadTitleView, @NonNull LinearLayout linearLayout,
      @NonNull ConstraintLayout main, @NonNull TextView tvText, @NonNull TextView tvTextTwo,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headTitleView = headTitleView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRankingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with the parent used only for layout parameters;
    // attaching happens in the next step, only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ranking_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRankingListBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup sets id before searching, so when a break leaves the labeled block, id still
    // holds the id that failed for the message built after it.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.head_title_view;
      View headTitleView = ViewBindings.findChildViewById(rootView, id);
      if (headTitleView == null) {
        break missingId;
      }

      id = R.id.ifv_head_title_view;
      ImageFilterView ifvHeadTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ifvHeadTitleView == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root itself serves as the main layout instead of being searched for; this cast, like
      // the one in the return, throws ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text_two;
      TextView tvTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTwo == null) {
        break missingId;
      }

      // The pager is found under the id vp and stored in the pager field.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new FragmentRankingListBinding((ConstraintLayout) rootView, group, backgroundView,
          headTitleView, ifvHeadTitleView, llTitle, main, tvText, tvTextTwo, vp);
    }
    // getResourceName gives the full package:type/entry name, so a missing head_title_view yields
    // a message ending in id/head_title_view. Only the first absent view in lookup order is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
