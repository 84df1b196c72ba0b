/*
 * Builds a typed handle over a screen layout whose root is a scroll view, exposing forty-one child
 * views as public final fields. Both inflate overloads end in bind. bind performs forty-seven
 * lookups one after another in a fixed order and throws on the first absent view. Once every view
 * is found, bind passes them positionally to the private constructor, which copies the kept ones
 * into fields. Most ids come from the imported R class, and a few are referenced through a second
 * R class by its fully qualified name.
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
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.meet_tim.tuikit.live.R;

/**
 * Binding for a layout rooted at a NestedScrollView. Most looked-up views are kept as public
 * fields, but the visitors row (cl_visitors_me), the three info groups, the distance text and the distance VIP
 * text are only checked for presence and then dropped.
 */
public final class FragmentSheMissMeBinding implements ViewBinding {
  /**
   * Holds the same object that was handed to bind; that call requires the layout root to be a
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each of the thirteen ConstraintLayout fields from here holds the view found under the id that
   * matches its name in snake_case, for example clMeHelpCenter from cl_me_help_center.
   */
  @NonNull
  public final ConstraintLayout clActCenter;

  @NonNull
  public final ConstraintLayout clMePoint;

  @NonNull
  public final ConstraintLayout clFriends;

  @NonNull
  public final ConstraintLayout clMeInvitation;

  @NonNull
  public final ConstraintLayout clMePrivilege;

  @NonNull
  public final ConstraintLayout clMeService;

  @NonNull
  public final ConstraintLayout clMeHelpCenter;

  @NonNull
  public final ConstraintLayout clMeTaskCenter;

  @NonNull
  public final ConstraintLayout clMeVip;

  @NonNull
  public final ConstraintLayout clMeVipFor;

  @NonNull
  public final ConstraintLayout clMyVisitor;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clVerifyCenter;

  @NonNull
  public final ImageFilterView avatarImage;

  /**
   * vipImage is bound from the id iv, not from an id containing vip.
   */
  @NonNull
  public final ImageFilterView vipImage;

  /**
   * ivVip holds a TextView, not an image view; its id comes from the second R class, as do the ids
   * for ivVipBr and layerUserInfo.
   */
  @NonNull
  public final TextView ivVip;

  @NonNull
  public final ImageView ivVipBr;

  @NonNull
  public final Layer layerUserInfo;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView tvVip1;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView tvWalletAction;

  /**
   * hobbyText holds the view found under tv_user_name from the second R class.
   */
  @NonNull
  public final TextView hobbyText;

  @NonNull
  public final TextView tvVip3;

  @NonNull
  public final TextView tvVerifyMan;

  @NonNull
  public final TextView occupationText;

  @NonNull
  public final TextView incomeText;

  /**
   * tvVip2 holds the view under tv_membership_expire_me, whereas the ids of tvVip1 and tvVip3
   * match their names.
   */
  @NonNull
  public final TextView tvVip2;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View vRedBag;

  @NonNull
  public final View vRedBag2;

  @NonNull
  public final View vRedBag3;

  @NonNull
  public final View vNewUserBag;

  /**
   * vipImageBac and vipImageFrame hold the views under v_vip and view2, both taken from the second
   * R class.
   */
  @NonNull
  public final View vipImageBac;

  @NonNull
  public final View vipImageFrame;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final View statusDotView;

  @NonNull
  public final View topDivider;

  /**
   * Many parameters share a type, so swapping two TextView or ConstraintLayout arguments here or
   * in the call in bind still compiles but binds the wrong views. The order must match that call
   * exactly.
   */
  private FragmentSheMissMeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clActCenter, @NonNull ConstraintLayout clMePoint,
      @NonNull ConstraintLayout clVisitorsMe, @NonNull ConstraintLayout clFriends,
      @NonNull ConstraintLayout clMeInvitation, @NonNull ConstraintLayout clMePrivilege,
      @NonNull ConstraintLayout clMeService, @NonNull ConstraintLayout clMeHelpCenter,
      @NonNull ConstraintLayout clMeTaskCenter, @NonNull ConstraintLayout clMeVip,
      @NonNull ConstraintLayout clMeVipFor, @NonNull ConstraintLayout clMyVisitor,
      @NonNull ConstraintLayout clSetting, @NonNull ConstraintLayout clVerifyCenter,
      @NonNull ImageFilterView avatarImage, @NonNull ImageFilterView vipImage,
      @NonNull TextView ivVip, @NonNull ImageView ivVipBr,
      @NonNull Layer layerUserInfo, @NonNull LinearLayout leftInfoGroup,
      @NonNull LinearLayout centerInfoGroup, @NonNull LinearLayout rightInfoGroup,
      @NonNull TextView ageText, @NonNull TextView distanceText,
      @NonNull TextView distanceVipText, @NonNull TextView tvVip1,
      @NonNull TextView educationText, @NonNull TextView weightText,
      @NonNull TextView tvWalletAction, @NonNull TextView hobbyText,
      @NonNull TextView tvVip3, @NonNull TextView tvVerifyMan,
      @NonNull TextView occupationText, @NonNull TextView incomeText,
      @NonNull TextView tvVip2, @NonNull TextView onlineText,
      @NonNull TextView heightText, @NonNull TextView scoreText, @NonNull View vRedBag,
      @NonNull View vRedBag2, @NonNull View vRedBag3, @NonNull View vNewUserBag,
      @NonNull View vipImageBac, @NonNull View vipImageFrame, @NonNull View rightDivider,
      @NonNull View statusDotView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.clActCenter = clActCenter;
    this.clMePoint = clMePoint;
    this.clFriends = clFriends;
    this.clMeInvitation = clMeInvitation;
    this.clMePrivilege = clMePrivilege;
    this.clMeService = clMeService;
    this.clMeHelpCenter = clMeHelpCenter;
    this.clMeTaskCenter = clMeTaskCenter;
    this.clMeVip = clMeVip;
    this.clMeVipFor = clMeVipFor;
    this.clMyVisitor = clMyVisitor;
    this.clSetting = clSetting;
    this.clVerifyCenter = clVerifyCenter;
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.ivVip = ivVip;
    this.ivVipBr = ivVipBr;
    this.layerUserInfo = layerUserInfo;
    this.ageText = ageText;
    this.tvVip1 = tvVip1;
    this.educationText = educationText;
    this.weightText = weightText;
    this.tvWalletAction = tvWalletAction;
    this.hobbyText = hobbyText;
    this.tvVip3 = tvVip3;
    this.tvVerifyMan = tvVerifyMan;
    this.occupationText = occupationText;
    this.incomeText = incomeText;
    this.tvVip2 = tvVip2;
    this.onlineText = onlineText;
    this.heightText = heightText;
    this.scoreText = scoreText;
    this.vRedBag = vRedBag;
    this.vRedBag2 = vRedBag2;
    this.vRedBag3 = vRedBag3;
    this.vNewUserBag = vNewUserBag;
    this.vipImageBac = vipImageBac;
    this.vipImageFrame = vipImageFrame;
    this.rightDivider = rightDivider;
    this.statusDotView = statusDotView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheMissMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheMissMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a given parent only supplies layout parameters; it is
    // attached in the next step only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_she_miss_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheMissMeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Each lookup sets id before searching. A break therefore leaves the labeled block with id
    // still naming the view that failed, and the code after the block turns it into the exception
    // message.
    missingId: {
      id = R.id.cl_act_center;
      ConstraintLayout clActCenter = ViewBindings.findChildViewById(rootView, id);
      if (clActCenter == null) {
        break missingId;
      }

      id = R.id.cl_me_point;
      ConstraintLayout clMePoint = ViewBindings.findChildViewById(rootView, id);
      if (clMePoint == null) {
        break missingId;
      }

      // cl_visitors_me must be present even though no field keeps it; a layout without it makes
      // bind throw here.
      id = R.id.cl_visitors_me;
      ConstraintLayout clVisitorsMe = ViewBindings.findChildViewById(rootView, id);
      if (clVisitorsMe == null) {
        break missingId;
      }

      id = R.id.cl_friends;
      ConstraintLayout clFriends = ViewBindings.findChildViewById(rootView, id);
      if (clFriends == null) {
        break missingId;
      }

      id = R.id.cl_me_invitation;
      ConstraintLayout clMeInvitation = ViewBindings.findChildViewById(rootView, id);
      if (clMeInvitation == null) {
        break missingId;
      }

      id = R.id.cl_me_privilege;
      ConstraintLayout clMePrivilege = ViewBindings.findChildViewById(rootView, id);
      if (clMePrivilege == null) {
        break missingId;
      }

      id = R.id.cl_me_service;
      ConstraintLayout clMeService = ViewBindings.findChildViewById(rootView, id);
      if (clMeService == null) {
        break missingId;
      }

      id = R.id.cl_me_help_center;
      ConstraintLayout clMeHelpCenter = ViewBindings.findChildViewById(rootView, id);
      if (clMeHelpCenter == null) {
        break missingId;
      }

      id = R.id.cl_me_task_center;
      ConstraintLayout clMeTaskCenter = ViewBindings.findChildViewById(rootView, id);
      if (clMeTaskCenter == null) {
        break missingId;
      }

      id = R.id.cl_me_vip;
      ConstraintLayout clMeVip = ViewBindings.findChildViewById(rootView, id);
      if (clMeVip == null) {
        break missingId;
      }

      id = R.id.cl_me_vip_for;
      ConstraintLayout clMeVipFor = ViewBindings.findChildViewById(rootView, id);
      if (clMeVipFor == null) {
        break missingId;
      }

      id = R.id.cl_my_visitor;
      ConstraintLayout clMyVisitor = ViewBindings.findChildViewById(rootView, id);
      if (clMyVisitor == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      ConstraintLayout clSetting = ViewBindings.findChildViewById(rootView, id);
      if (clSetting == null) {
        break missingId;
      }

      id = R.id.cl_verify_center;
      ConstraintLayout clVerifyCenter = ViewBindings.findChildViewById(rootView, id);
      if (clVerifyCenter == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageFilterView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // From here, ids written with the fully qualified R class are resolved through that class
      // rather than the imported one. A view that moves to an id of the other class needs its
      // reference changed to match.
      id = com.tencent.qcloud.meet_tim.R.id.iv_vip;
      TextView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.iv_vip_br;
      ImageView ivVipBr = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBr == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.layer_user_info;
      Layer layerUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (layerUserInfo == null) {
        break missingId;
      }

      // Each of the three info groups is required like every other view, so a layout missing any
      // of them fails here, even though the binding never exposes them.
      id = R.id.left_info_group;
      LinearLayout leftInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftInfoGroup == null) {
        break missingId;
      }

      id = R.id.center_info_group;
      LinearLayout centerInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoGroup == null) {
        break missingId;
      }

      id = R.id.right_info_group;
      LinearLayout rightInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightInfoGroup == null) {
        break missingId;
      }

      id = R.id.age_text;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      // distanceText and distanceVipText are also required but not kept; if either is absent, bind
      // stops before reaching tvVip1.
      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.distance_vip_text;
      TextView distanceVipText = ViewBindings.findChildViewById(rootView, id);
      if (distanceVipText == null) {
        break missingId;
      }

      id = R.id.tv_vip1;
      TextView tvVip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip1 == null) {
        break missingId;
      }

      id = R.id.education_text;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = R.id.weight_text;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      id = R.id.tv_wallet_action;
      TextView tvWalletAction = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAction == null) {
        break missingId;
      }

      // The view under tv_user_name is stored as hobbyText; its name does not follow the id,
      // unlike most fields.
      id = com.tencent.qcloud.meet_tim.R.id.tv_user_name;
      TextView hobbyText = ViewBindings.findChildViewById(rootView, id);
      if (hobbyText == null) {
        break missingId;
      }

      id = R.id.tv_vip3;
      TextView tvVip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip3 == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.tv_verify_man;
      TextView tvVerifyMan = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyMan == null) {
        break missingId;
      }

      id = R.id.occupation_text;
      TextView occupationText = ViewBindings.findChildViewById(rootView, id);
      if (occupationText == null) {
        break missingId;
      }

      id = R.id.income_text;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      // The view under tv_membership_expire_me becomes tvVip2.
      id = R.id.tv_membership_expire_me;
      TextView tvVip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVip2 == null) {
        break missingId;
      }

      id = R.id.online_text;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      id = R.id.height_text;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = R.id.score_text;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      // The nine lookups from here are typed as plain View, so any widget class under these ids
      // passes. The typed lookups above assign to a concrete class and throw ClassCastException if
      // the layout uses a different one.
      id = R.id.v_red_bag;
      View vRedBag = ViewBindings.findChildViewById(rootView, id);
      if (vRedBag == null) {
        break missingId;
      }

      id = R.id.v_red_bag2;
      View vRedBag2 = ViewBindings.findChildViewById(rootView, id);
      if (vRedBag2 == null) {
        break missingId;
      }

      id = R.id.v_red_bag3;
      View vRedBag3 = ViewBindings.findChildViewById(rootView, id);
      if (vRedBag3 == null) {
        break missingId;
      }

      id = R.id.v_new_user_bag;
      View vNewUserBag = ViewBindings.findChildViewById(rootView, id);
      if (vNewUserBag == null) {
        break missingId;
      }

      // vipImageBac and vipImageFrame come from v_vip and view2 in the second R class.
      id = com.tencent.qcloud.meet_tim.R.id.v_vip;
      View vipImageBac = ViewBindings.findChildViewById(rootView, id);
      if (vipImageBac == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.view2;
      View vipImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (vipImageFrame == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.status_dot_view;
      View statusDotView = ViewBindings.findChildViewById(rootView, id);
      if (statusDotView == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a NestedScrollView. The
      // argument order mirrors the constructor parameters one for one.
      return new FragmentSheMissMeBinding((NestedScrollView) rootView, clActCenter,
          clMePoint, clVisitorsMe, clFriends, clMeInvitation, clMePrivilege,
          clMeService, clMeHelpCenter, clMeTaskCenter, clMeVip,
          clMeVipFor, clMyVisitor, clSetting, clVerifyCenter, avatarImage,
          vipImage, ivVip, ivVipBr, layerUserInfo, leftInfoGroup, centerInfoGroup,
          rightInfoGroup, ageText, distanceText, distanceVipText, tvVip1, educationText,
          weightText, tvWalletAction, hobbyText, tvVip3, tvVerifyMan,
          occupationText, incomeText, tvVip2, onlineText, heightText, scoreText,
          vRedBag, vRedBag2, vRedBag3, vNewUserBag, vipImageBac, vipImageFrame,
          rightDivider, statusDotView, topDivider);
    }
    // getResourceName returns the full package:type/entry name, so the package shows which R class
    // defined the id. For example, if tv_verify_man is absent, the message ends in
    // id/tv_verify_man, and no lookup after it runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
