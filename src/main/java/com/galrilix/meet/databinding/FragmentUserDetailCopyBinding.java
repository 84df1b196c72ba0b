/*
 * Binds the fragment_user_detail_copy layout, rooted at a FrameLayout, to typed view references.
 * inflate builds the tree and passes its root to bind, which resolves eleven ids in a fixed order,
 * from appBarLayout through viewPager, and constructs the binding only after every lookup has
 * returned a view. Any null result stops binding at once with an exception naming that id, so the
 * views after it are never searched. The fields are final and set once by the private constructor,
 * which only bind calls.
 */
package com.galrilix.meet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.galrilix.meet.mvvm.view.main.user_detail.info.UserInfoDetailBottomBtnView;
import com.evtevex.utils.R;
import com.evtevex.utils.widget.tabpager.MyTabLayout;

public final class FragmentUserDetailCopyBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts it to FrameLayout partway through its lookups.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final Toolbar headerTitle;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final MyTabLayout tabLayout;

  /**
   * Custom view type from this app; a view of another type at the userInfoBtnT id fails with
   * ClassCastException at the assignment in bind, not with the missing-view message.
   */
  @NonNull
  public final UserInfoDetailBottomBtnView userInfoBtnT;

  @NonNull
  public final RelativeLayout userNameLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentUserDetailCopyBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout bottomSheet,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull TextView firstTextView,
      @NonNull Toolbar headerTitle, @NonNull TextView secondTextView,
      @NonNull FrameLayout rootLayout, @NonNull MyTabLayout tabLayout,
      @NonNull UserInfoDetailBottomBtnView userInfoBtnT,
      @NonNull RelativeLayout userNameLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.firstTextView = firstTextView;
    this.headerTitle = headerTitle;
    this.secondTextView = secondTextView;
    this.tabLayout = tabLayout;
    this.userInfoBtnT = userInfoBtnT;
    this.userNameLayout = userNameLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserDetailCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserDetailCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root that bind expects; attaching
    // afterwards with addView keeps that, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_detail_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserDetailCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id the exception names: with both bottom_sheet and tabLayout
      // absent, id still holds bottom_sheet when the break fires, so only that one is reported.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.header_title;
      Toolbar headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a FrameLayout throws
      // ClassCastException only after the first seven views have been found, and never reaches the
      // missing-view message.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.tabLayout;
      MyTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.userInfoBtnT;
      UserInfoDetailBottomBtnView userInfoBtnT = ViewBindings.findChildViewById(rootView, id);
      if (userInfoBtnT == null) {
        break missingId;
      }

      id = R.id.userNameLayout;
      RelativeLayout userNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNameLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentUserDetailCopyBinding((FrameLayout) rootView, appBarLayout, bottomSheet,
          collapsingToolbar, coordinatorLayout, firstTextView, headerTitle, secondTextView,
          rootLayout, tabLayout, userInfoBtnT, userNameLayout, viewPager);
    }
    // Runs only after a break; getResourceName maps the id held at that moment to a name such as
    // package:id/viewPager, and throws Resources.NotFoundException itself if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
