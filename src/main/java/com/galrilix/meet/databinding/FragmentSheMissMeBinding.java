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
 * fields, but the badge container, the three info groups, the distance text and the distance VIP
 * text are only checked for presence and then dropped.
 */
public final class FragmentSheMissMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ConstraintLayout actionContainer;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final ConstraintLayout detailContainer;

  @NonNull
  public final ConstraintLayout distanceVipTipContainer;

  @NonNull
  public final ConstraintLayout extraContainer;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ConstraintLayout moreContainer;

  @NonNull
  public final ConstraintLayout priceContainer;

  @NonNull
  public final ConstraintLayout remarkInfoContainer;

  @NonNull
  public final ImageFilterView avatarImage;

  @NonNull
  public final ImageFilterView vipImage;

  @NonNull
  public final TextView verifyText;

  @NonNull
  public final ImageView vipBadgeImage;

  @NonNull
  public final Layer userInfoLayer;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView distanceVipTip;

  @NonNull
  public final TextView educationText;

  @NonNull
  public final TextView distanceTimeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView userNameText;

  @NonNull
  public final TextView marriageText;

  @NonNull
  public final TextView verifyManText;

  @NonNull
  public final TextView occupationText;

  @NonNull
  public final TextView incomeText;

  @NonNull
  public final TextView onlineStatusText;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final TextView heightText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View distanceTagView;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View onlineViewDot;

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
   * The constructor takes more views than it stores; the unstored ones are listed in the type
   * comment, so removing a field here does not drop the presence check in bind().
   */
  private FragmentSheMissMeBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout avatarContainer, @NonNull ConstraintLayout actionContainer,
      @NonNull ConstraintLayout badgeContainer, @NonNull ConstraintLayout bottomContainer,
      @NonNull ConstraintLayout cardContainer, @NonNull ConstraintLayout detailContainer,
      @NonNull ConstraintLayout distanceVipTipContainer, @NonNull ConstraintLayout extraContainer,
      @NonNull ConstraintLayout footerContainer, @NonNull ConstraintLayout headerContainer,
      @NonNull ConstraintLayout infoContainer, @NonNull ConstraintLayout moreContainer,
      @NonNull ConstraintLayout priceContainer, @NonNull ConstraintLayout remarkInfoContainer,
      @NonNull ImageFilterView avatarImage, @NonNull ImageFilterView vipImage,
      @NonNull TextView verifyText, @NonNull ImageView vipBadgeImage,
      @NonNull Layer userInfoLayer, @NonNull LinearLayout leftInfoGroup,
      @NonNull LinearLayout centerInfoGroup, @NonNull LinearLayout rightInfoGroup,
      @NonNull TextView ageText, @NonNull TextView distanceText,
      @NonNull TextView distanceVipText, @NonNull TextView distanceVipTip,
      @NonNull TextView educationText, @NonNull TextView distanceTimeText,
      @NonNull TextView locationText, @NonNull TextView userNameText,
      @NonNull TextView marriageText, @NonNull TextView verifyManText,
      @NonNull TextView occupationText, @NonNull TextView incomeText,
      @NonNull TextView onlineStatusText, @NonNull TextView onlineText,
      @NonNull TextView heightText, @NonNull TextView scoreText, @NonNull View bottomDivider,
      @NonNull View distanceTagView, @NonNull View leftDivider, @NonNull View onlineViewDot,
      @NonNull View vipImageBac, @NonNull View vipImageFrame, @NonNull View rightDivider,
      @NonNull View statusDotView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.avatarContainer = avatarContainer;
    this.actionContainer = actionContainer;
    this.bottomContainer = bottomContainer;
    this.cardContainer = cardContainer;
    this.detailContainer = detailContainer;
    this.distanceVipTipContainer = distanceVipTipContainer;
    this.extraContainer = extraContainer;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.infoContainer = infoContainer;
    this.moreContainer = moreContainer;
    this.priceContainer = priceContainer;
    this.remarkInfoContainer = remarkInfoContainer;
    this.avatarImage = avatarImage;
    this.vipImage = vipImage;
    this.verifyText = verifyText;
    this.vipBadgeImage = vipBadgeImage;
    this.userInfoLayer = userInfoLayer;
    this.ageText = ageText;
    this.distanceVipTip = distanceVipTip;
    this.educationText = educationText;
    this.distanceTimeText = distanceTimeText;
    this.locationText = locationText;
    this.userNameText = userNameText;
    this.marriageText = marriageText;
    this.verifyManText = verifyManText;
    this.occupationText = occupationText;
    this.incomeText = incomeText;
    this.onlineStatusText = onlineStatusText;
    this.onlineText = onlineText;
    this.heightText = heightText;
    this.scoreText = scoreText;
    this.bottomDivider = bottomDivider;
    this.distanceTagView = distanceTagView;
    this.leftDivider = leftDivider;
    this.onlineViewDot = onlineViewDot;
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
    // Inflates without a parent, so the root keeps no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheMissMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent separately so that bind() receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(2131493142, parent, false);
    // A true flag with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheMissMeBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in a fixed order and stop at the first missing view; id is set before each
    // lookup, so after a break it names that view. Reordering changes which id is reported when
    // several are missing, not whether bind fails.
    missingId: {
      id = 2131296504;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = 2131296521;
      ConstraintLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = 2131296529;
      ConstraintLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = 2131296536;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = 2131296537;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = 2131296538;
      ConstraintLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = 2131296539;
      ConstraintLayout distanceVipTipContainer = ViewBindings.findChildViewById(rootView, id);
      if (distanceVipTipContainer == null) {
        break missingId;
      }

      id = 2131296540;
      ConstraintLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = 2131296543;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = 2131296545;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = 2131296546;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = 2131296553;
      ConstraintLayout moreContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreContainer == null) {
        break missingId;
      }

      id = 2131296569;
      ConstraintLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = 2131296578;
      ConstraintLayout remarkInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (remarkInfoContainer == null) {
        break missingId;
      }

      id = 2131296850;
      ImageFilterView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // This id comes from the live module's R class imported at the top, not from this app's
      // resources; a rename there breaks this lookup.
      id = R.id.iv;
      ImageFilterView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // This id and the other fully qualified ids below come from the com.tencent.qcloud.meet_tim
      // R class. The field type is checked only by the cast inside findChildViewById, so a view of
      // another type throws ClassCastException when assigned.
      id = com.tencent.qcloud.meet_tim.R.id.iv_vip;
      TextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.iv_vip_br;
      ImageView vipBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (vipBadgeImage == null) {
        break missingId;
      }

      // A Layer is a ConstraintLayout helper, so it must sit inside a ConstraintLayout in the
      // layout for this lookup to succeed.
      id = com.tencent.qcloud.meet_tim.R.id.layer_user_info;
      Layer userInfoLayer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayer == null) {
        break missingId;
      }

      // These three groups are required for binding but are not kept as fields.
      id = 2131297176;
      LinearLayout leftInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftInfoGroup == null) {
        break missingId;
      }

      id = 2131297177;
      LinearLayout centerInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerInfoGroup == null) {
        break missingId;
      }

      id = 2131297179;
      LinearLayout rightInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightInfoGroup == null) {
        break missingId;
      }

      id = 2131297629;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      // The distance text and distance VIP text are required here but are not stored on the
      // binding.
      id = 2131297643;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = 2131297644;
      TextView distanceVipText = ViewBindings.findChildViewById(rootView, id);
      if (distanceVipText == null) {
        break missingId;
      }

      id = 2131297782;
      TextView distanceVipTip = ViewBindings.findChildViewById(rootView, id);
      if (distanceVipTip == null) {
        break missingId;
      }

      id = 2131297968;
      TextView educationText = ViewBindings.findChildViewById(rootView, id);
      if (educationText == null) {
        break missingId;
      }

      id = 2131298035;
      TextView distanceTimeText = ViewBindings.findChildViewById(rootView, id);
      if (distanceTimeText == null) {
        break missingId;
      }

      id = 2131298181;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.tv_user_name;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      id = 2131298184;
      TextView marriageText = ViewBindings.findChildViewById(rootView, id);
      if (marriageText == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.tv_verify_man;
      TextView verifyManText = ViewBindings.findChildViewById(rootView, id);
      if (verifyManText == null) {
        break missingId;
      }

      id = 2131298195;
      TextView occupationText = ViewBindings.findChildViewById(rootView, id);
      if (occupationText == null) {
        break missingId;
      }

      id = 2131298196;
      TextView incomeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeText == null) {
        break missingId;
      }

      id = 2131298197;
      TextView onlineStatusText = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusText == null) {
        break missingId;
      }

      id = 2131298199;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      id = 2131298200;
      TextView heightText = ViewBindings.findChildViewById(rootView, id);
      if (heightText == null) {
        break missingId;
      }

      id = 2131298210;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = 2131298354;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131298360;
      View distanceTagView = ViewBindings.findChildViewById(rootView, id);
      if (distanceTagView == null) {
        break missingId;
      }

      id = 2131298361;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = 2131298362;
      View onlineViewDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineViewDot == null) {
        break missingId;
      }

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

      id = 2131298408;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = 2131298409;
      View statusDotView = ViewBindings.findChildViewById(rootView, id);
      if (statusDotView == null) {
        break missingId;
      }

      id = 2131298410;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Cast to NestedScrollView only after every lookup succeeds; a different root type throws
      // ClassCastException here rather than a missing-view error.
      return new FragmentSheMissMeBinding((NestedScrollView) rootView, avatarContainer,
          actionContainer, badgeContainer, bottomContainer, cardContainer, detailContainer,
          distanceVipTipContainer, extraContainer, footerContainer, headerContainer,
          infoContainer, moreContainer, priceContainer, remarkInfoContainer, avatarImage,
          vipImage, verifyText, vipBadgeImage, userInfoLayer, leftInfoGroup, centerInfoGroup,
          rightInfoGroup, ageText, distanceText, distanceVipText, distanceVipTip, educationText,
          distanceTimeText, locationText, userNameText, marriageText, verifyManText,
          occupationText, incomeText, onlineStatusText, onlineText, heightText, scoreText,
          bottomDivider, distanceTagView, leftDivider, onlineViewDot, vipImageBac, vipImageFrame,
          rightDivider, statusDotView, topDivider);
    }
    // The resource name, not the int id, goes into the exception so the missing view can be found
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
