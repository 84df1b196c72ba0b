/*
 * Gathers the child views of a NestedScrollView-rooted screen into typed final fields so callers
 * can reach them without repeated id lookups. The static bind(View) looks up each required child
 * in a fixed order and notes the id it is searching for in one shared local. The first child it
 * cannot find ends the search, and it throws a NullPointerException naming that resource. If every
 * child is found, it casts the root and passes all views to the private constructor, which keeps
 * only some of them. getRoot and the public fields are reachable only through an instance returned
 * by a successful bind.
 */
package com.galrilix.meet.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cosmos.camera.R;
import com.galrilix.meet.mvvm.view.main.fragment.me.MeItemView;

/**
 * View binding for a NestedScrollView root. Only some looked-up views are kept as fields; the rest
 * are checked for presence in bind(View) and then dropped by the constructor.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Returned by getRoot; its type is NestedScrollView because bind casts the passed root to that
   * class after every child lookup has succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MeItemView clBai;

  @NonNull
  public final MeItemView llFollow;

  /**
   * Bound to the cl_friends id, not to one whose name matches this field.
   */
  @NonNull
  public final MeItemView llFriends;

  @NonNull
  public final MeItemView clMeInvitation;

  @NonNull
  public final MeItemView llChargeMe;

  @NonNull
  public final MeItemView llRechargeMe;

  @NonNull
  public final ConstraintLayout llUserInfoMe;

  @NonNull
  public final MeItemView clSalableCard;

  @NonNull
  public final ConstraintLayout clRecharge;

  @NonNull
  public final ConstraintLayout clMeTask;

  /**
   * Bound to the cl_setting id and typed as a TextView, so a layout that puts a non-TextView under
   * that id fails in bind with a ClassCastException.
   */
  @NonNull
  public final TextView ivSettingMe;

  /**
   * Bound to the id named iv, taken from another module's R class rather than this app's R, and
   * typed as ImageFilterView.
   */
  @NonNull
  public final ImageFilterView ivHeadMe;

  @NonNull
  public final ImageView ivVipBr;

  @NonNull
  public final LinearLayout llTv;

  /**
   * Declared as a plain View, so any view class under this id is accepted; the id comes from
   * another module's R class.
   */
  @NonNull
  public final View llWallet;

  @NonNull
  public final TextView tvFriendCount;

  @NonNull
  public final TextView tvFollowCount;

  @NonNull
  public final TextView tvFansCount;

  @NonNull
  public final TextView tvBuddyCount;

  /**
   * Bound to tv_id from another module's R class.
   */
  @NonNull
  public final TextView tvIdMe;

  @NonNull
  public final TextView tvIntegralToMoney;

  @NonNull
  public final TextView tvCurrencyDataMe;

  @NonNull
  public final TextView llJoinVipMe;

  /**
   * Bound to tv_name from another module's R class, not to an id containing the word nickname.
   */
  @NonNull
  public final TextView tvNicknameMe;

  @NonNull
  public final TextView tvMembershipTypeMe;

  @NonNull
  public final TextView tvRechargeMe;

  /**
   * Bound to the occupation_text id.
   */
  @NonNull
  public final TextView tvTestMe;

  /**
   * Bound to the income_text id.
   */
  @NonNull
  public final TextView tvCurrencyUnitMe;

  @NonNull
  public final TextView tvMembershipExpireMe;

  /**
   * Declared as a TextView, so the view under iv_service must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivService;

  @NonNull
  public final TextView ibInventoryMe;

  @NonNull
  public final TextView viewBuddyIcon;

  /**
   * Bound to v_top from another module's R class and kept as a plain View.
   */
  @NonNull
  public final View viewMeHead;

  /**
   * Takes every view found by bind(View), including ones it never stores, so the argument order
   * must match the call in bind(View) exactly. Several neighbours share a type, so a swap would still
   * compile and bind the wrong view.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull MeItemView clBai, @NonNull ConstraintLayout clVisitorsMe, @NonNull MeItemView usciHomeMeVisitors,
      @NonNull MeItemView llFollow, @NonNull MeItemView llFriends, @NonNull MeItemView clMeInvitation,
      @NonNull MeItemView clMeHelpCenter, @NonNull MeItemView llChargeMe, @NonNull MeItemView llRechargeMe,
      @NonNull ConstraintLayout llUserInfoMe, @NonNull ConstraintLayout clMeVip,
      @NonNull MeItemView clSalableCard, @NonNull ConstraintLayout clRecharge,
      @NonNull ConstraintLayout clMeTask, @NonNull TextView ivSettingMe,
      @NonNull ConstraintLayout llVipBadgeMe, @NonNull ImageFilterView ivHeadMe,
      @NonNull TextView llOrder, @NonNull TextView ivVip, @NonNull ImageView ivVipBr,
      @NonNull ImageView ivMeVip, @NonNull LinearLayout llMeMaleView, @NonNull LinearLayout llTv,
      @NonNull View llWallet, @NonNull RecyclerView recycler,
      @NonNull TextView llMeFemaleView, @NonNull TextView tvFriendCount,
      @NonNull TextView llShareMe, @NonNull TextView tvFollowCount,
      @NonNull TextView usuiHomeMeRate1, @NonNull TextView tvFansCount,
      @NonNull TextView usuiHomeMeRate2, @NonNull TextView tvBuddyCount,
      @NonNull TextView tvIdMe, @NonNull TextView tvIntegralDataMe,
      @NonNull TextView tvFollowMe, @NonNull TextView tvIntegralToMoney,
      @NonNull TextView tvFriendLabel, @NonNull TextView tvCurrencyDataMe,
      @NonNull TextView llJoinVipMe, @NonNull TextView tvNicknameMe, @NonNull TextView tvFollowLabel,
      @NonNull TextView tvIntegralLabel, @NonNull TextView tvMembershipTypeMe, @NonNull TextView tvCurrencyLabel,
      @NonNull TextView tvRechargeMe, @NonNull TextView tvTestMe,
      @NonNull TextView tvCurrencyUnitMe, @NonNull TextView tvMembershipExpireMe,
      @NonNull TextView tvVisitorLabel, @NonNull TextView ivService,
      @NonNull TextView ibInventoryMe, @NonNull TextView viewBuddyIcon, @NonNull View viewMeHead) {
    // Only a subset of the arguments is assigned; the barrier, clVisitorsMe, usciHomeMeVisitors, clMeHelpCenter, clMeVip
    // and the other unassigned views are not reachable from this object.
    this.rootView = rootView;
    // Each assignment stores the argument with the same name, so reordering parameters would not
    // move a reference into a differently named field.
    this.clBai = clBai;
    this.llFollow = llFollow;
    this.llFriends = llFriends;
    this.clMeInvitation = clMeInvitation;
    this.llChargeMe = llChargeMe;
    this.llRechargeMe = llRechargeMe;
    this.llUserInfoMe = llUserInfoMe;
    this.clSalableCard = clSalableCard;
    this.clRecharge = clRecharge;
    this.clMeTask = clMeTask;
    this.ivSettingMe = ivSettingMe;
    this.ivHeadMe = ivHeadMe;
    this.ivVipBr = ivVipBr;
    this.llTv = llTv;
    this.llWallet = llWallet;
    this.tvFriendCount = tvFriendCount;
    this.tvFollowCount = tvFollowCount;
    this.tvFansCount = tvFansCount;
    this.tvBuddyCount = tvBuddyCount;
    this.tvIdMe = tvIdMe;
    this.tvIntegralToMoney = tvIntegralToMoney;
    this.tvCurrencyDataMe = tvCurrencyDataMe;
    this.llJoinVipMe = llJoinVipMe;
    this.tvNicknameMe = tvNicknameMe;
    this.tvMembershipTypeMe = tvMembershipTypeMe;
    this.tvRechargeMe = tvRechargeMe;
    this.tvTestMe = tvTestMe;
    this.tvCurrencyUnitMe = tvCurrencyUnitMe;
    this.tvMembershipExpireMe = tvMembershipExpireMe;
    this.ivService = ivService;
    this.ibInventoryMe = ibInventoryMe;
    this.viewBuddyIcon = viewBuddyIcon;
    this.viewMeHead = viewMeHead;
  }

  /**
   * Satisfies ViewBinding with the narrower NestedScrollView return type, so callers need no cast
   * to use scroll-view methods on the root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same root instance that was passed to bind, not a copy.
    return rootView;
  }

  // Looks up every required child view; a missing one raises an exception naming its resource.
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; it is set before each search so that, when a break
    // leaves the block, it still names the view that was absent.
    int id;
    // A labeled block rather than early returns: every failed check does break missingId, which
    // skips the return statement and lands on the exception code after the block, the only way to
    // get there.
    missingId: {
      // The barrier is only checked for presence; the constructor drops it, yet a layout without
      // it still makes bind throw.
      id = R.id.barrier;
      // findChildViewById returns null when the root is not a ViewGroup or no child holds the id,
      // and the root itself is never matched. Its generic return type means a found view of the
      // wrong class fails with ClassCastException on assignment, not with the missing-view
      // message.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // Worked example: if cl_bai is absent, id becomes R.id.cl_bai here, the lookup returns null,
      // the break runs, and the thrown message names cl_bai even though barrier was found earlier.
      id = R.id.cl_bai;
      MeItemView clBai = ViewBindings.findChildViewById(rootView, R.id.cl_bai);
      if (clBai == null) {
        break missingId;
      }

      // Checked only for presence, like the other lookups whose results the constructor does not
      // store.
      id = R.id.cl_visitors_me;
      ConstraintLayout clVisitorsMe = ViewBindings.findChildViewById(rootView, R.id.cl_visitors_me);
      if (clVisitorsMe == null) {
        break missingId;
      }

      id = R.id.usci_home_me_visitors;
      MeItemView usciHomeMeVisitors = ViewBindings.findChildViewById(rootView, R.id.usci_home_me_visitors);
      if (usciHomeMeVisitors == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      MeItemView llFollow = ViewBindings.findChildViewById(rootView, R.id.ll_follow);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.cl_friends;
      MeItemView llFriends = ViewBindings.findChildViewById(rootView, R.id.cl_friends);
      if (llFriends == null) {
        break missingId;
      }

      id = R.id.cl_me_invitation;
      MeItemView clMeInvitation = ViewBindings.findChildViewById(rootView, R.id.cl_me_invitation);
      if (clMeInvitation == null) {
        break missingId;
      }

      // Another presence-only check: the constructor receives this view but keeps no field for it.
      id = R.id.cl_me_help_center;
      MeItemView clMeHelpCenter = ViewBindings.findChildViewById(rootView, R.id.cl_me_help_center);
      if (clMeHelpCenter == null) {
        break missingId;
      }

      id = R.id.ll_charge_me;
      MeItemView llChargeMe = ViewBindings.findChildViewById(rootView, R.id.ll_charge_me);
      if (llChargeMe == null) {
        break missingId;
      }

      id = R.id.ll_recharge_me;
      MeItemView llRechargeMe = ViewBindings.findChildViewById(rootView, R.id.ll_recharge_me);
      if (llRechargeMe == null) {
        break missingId;
      }

      id = R.id.ll_user_info_me;
      ConstraintLayout llUserInfoMe = ViewBindings.findChildViewById(rootView, R.id.ll_user_info_me);
      if (llUserInfoMe == null) {
        break missingId;
      }

      id = R.id.cl_me_vip;
      ConstraintLayout clMeVip = ViewBindings.findChildViewById(rootView, R.id.cl_me_vip);
      if (clMeVip == null) {
        break missingId;
      }

      id = R.id.cl_salable_card;
      MeItemView clSalableCard = ViewBindings.findChildViewById(rootView, R.id.cl_salable_card);
      if (clSalableCard == null) {
        break missingId;
      }

      id = R.id.cl_recharge;
      ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, R.id.cl_recharge);
      if (clRecharge == null) {
        break missingId;
      }

      id = R.id.cl_me_task;
      ConstraintLayout clMeTask = ViewBindings.findChildViewById(rootView, R.id.cl_me_task);
      if (clMeTask == null) {
        break missingId;
      }

      id = R.id.cl_setting;
      TextView ivSettingMe = ViewBindings.findChildViewById(rootView, R.id.cl_setting);
      if (ivSettingMe == null) {
        break missingId;
      }

      id = R.id.ll_vip_badge_me;
      ConstraintLayout llVipBadgeMe = ViewBindings.findChildViewById(rootView, R.id.ll_vip_badge_me);
      if (llVipBadgeMe == null) {
        break missingId;
      }

      // The constant comes from another module's R class; both lines use that same constant, so
      // the recorded id and the id searched always agree.
      id = com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv;
      ImageFilterView ivHeadMe = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv);
      if (ivHeadMe == null) {
        break missingId;
      }

      id = R.id.ll_order;
      // The order of these lookups decides which view is reported when several are absent: only
      // the first missing one in this sequence is named.
      TextView llOrder = ViewBindings.findChildViewById(rootView, R.id.ll_order);
      if (llOrder == null) {
        break missingId;
      }

      // Looked up with another module's id and typed as TextView, despite the iv prefix on its
      // name.
      id = com.tencent.qcloud.meet_tim.R.id.iv_vip;
      TextView ivVip = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.iv_vip);
      if (ivVip == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.iv_vip_br;
      ImageView ivVipBr = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.iv_vip_br);
      if (ivVipBr == null) {
        break missingId;
      }

      id = R.id.iv_me_vip;
      ImageView ivMeVip = ViewBindings.findChildViewById(rootView, R.id.iv_me_vip);
      if (ivMeVip == null) {
        break missingId;
      }

      id = R.id.ll_me_male_view;
      LinearLayout llMeMaleView = ViewBindings.findChildViewById(rootView, R.id.ll_me_male_view);
      if (llMeMaleView == null) {
        break missingId;
      }

      id = R.id.ll_tv;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, R.id.ll_tv);
      if (llTv == null) {
        break missingId;
      }

      // Declared as View, so this check only requires that some view with this id exists under the
      // root.
      id = com.evtevex.utils.R.id.ll_wallet;
      View llWallet = ViewBindings.findChildViewById(rootView,
          com.evtevex.utils.R.id.ll_wallet);
      if (llWallet == null) {
        break missingId;
      }

      // The RecyclerView is required here but not stored, so nothing in this object can attach an
      // adapter to it.
      id = com.tencent.qcloud.meet_tim.R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.recycler);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.ll_me_female_view;
      TextView llMeFemaleView = ViewBindings.findChildViewById(rootView, R.id.ll_me_female_view);
      if (llMeFemaleView == null) {
        break missingId;
      }

      id = R.id.tv_friend_count;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, R.id.tv_friend_count);
      if (tvFriendCount == null) {
        break missingId;
      }

      id = R.id.ll_share_me;
      TextView llShareMe = ViewBindings.findChildViewById(rootView, R.id.ll_share_me);
      if (llShareMe == null) {
        break missingId;
      }

      id = R.id.tv_follow_count;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, R.id.tv_follow_count);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.usui_home_me_rate1;
      TextView usuiHomeMeRate1 = ViewBindings.findChildViewById(rootView, R.id.usui_home_me_rate1);
      if (usuiHomeMeRate1 == null) {
        break missingId;
      }

      id = R.id.tv_fans_count;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, R.id.tv_fans_count);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.usui_home_me_rate2;
      TextView usuiHomeMeRate2 = ViewBindings.findChildViewById(rootView, R.id.usui_home_me_rate2);
      if (usuiHomeMeRate2 == null) {
        break missingId;
      }

      id = R.id.tv_buddy_count;
      TextView tvBuddyCount = ViewBindings.findChildViewById(rootView, R.id.tv_buddy_count);
      if (tvBuddyCount == null) {
        break missingId;
      }

      // From another module's R class; if two resource packages defined an id with the same value,
      // the name in an error message would come from whichever entry the resources resolve.
      id = com.tencent.qcloud.meet_tim.R.id.tv_id;
      TextView tvIdMe = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.tv_id);
      if (tvIdMe == null) {
        break missingId;
      }

      id = R.id.tv_integral_data_me;
      TextView tvIntegralDataMe = ViewBindings.findChildViewById(rootView, R.id.tv_integral_data_me);
      if (tvIntegralDataMe == null) {
        break missingId;
      }

      id = R.id.tv_follow_me;
      TextView tvFollowMe = ViewBindings.findChildViewById(rootView, R.id.tv_follow_me);
      if (tvFollowMe == null) {
        break missingId;
      }

      id = R.id.tv_integral_to_money;
      TextView tvIntegralToMoney = ViewBindings.findChildViewById(rootView, R.id.tv_integral_to_money);
      if (tvIntegralToMoney == null) {
        break missingId;
      }

      id = R.id.tv_friend_label;
      TextView tvFriendLabel = ViewBindings.findChildViewById(rootView, R.id.tv_friend_label);
      if (tvFriendLabel == null) {
        break missingId;
      }

      id = R.id.tv_currency_data_me;
      TextView tvCurrencyDataMe = ViewBindings.findChildViewById(rootView, R.id.tv_currency_data_me);
      if (tvCurrencyDataMe == null) {
        break missingId;
      }

      id = R.id.ll_join_vip_me;
      TextView llJoinVipMe = ViewBindings.findChildViewById(rootView, R.id.ll_join_vip_me);
      if (llJoinVipMe == null) {
        break missingId;
      }

      // The field receives the view found under tv_name; renaming the id in the layout without
      // updating this line leads to the missing-view exception.
      id = com.tencent.qcloud.meet_tim.R.id.tv_name;
      TextView tvNicknameMe = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.tv_name);
      if (tvNicknameMe == null) {
        break missingId;
      }

      id = R.id.tv_follow_label;
      TextView tvFollowLabel = ViewBindings.findChildViewById(rootView, R.id.tv_follow_label);
      if (tvFollowLabel == null) {
        break missingId;
      }

      id = R.id.tv_integral_label;
      TextView tvIntegralLabel = ViewBindings.findChildViewById(rootView, R.id.tv_integral_label);
      if (tvIntegralLabel == null) {
        break missingId;
      }

      id = R.id.tv_membership_type_me;
      TextView tvMembershipTypeMe = ViewBindings.findChildViewById(rootView, R.id.tv_membership_type_me);
      if (tvMembershipTypeMe == null) {
        break missingId;
      }

      id = R.id.tv_currency_label;
      TextView tvCurrencyLabel = ViewBindings.findChildViewById(rootView, R.id.tv_currency_label);
      if (tvCurrencyLabel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_me;
      TextView tvRechargeMe = ViewBindings.findChildViewById(rootView, R.id.tv_recharge_me);
      if (tvRechargeMe == null) {
        break missingId;
      }

      // Bound to occupation_text, so the field name tvTestMe does not describe the id it reads.
      id = R.id.occupation_text;
      TextView tvTestMe = ViewBindings.findChildViewById(rootView, R.id.occupation_text);
      if (tvTestMe == null) {
        break missingId;
      }

      // Bound to income_text and stored as tvCurrencyUnitMe.
      id = R.id.income_text;
      TextView tvCurrencyUnitMe = ViewBindings.findChildViewById(rootView, R.id.income_text);
      if (tvCurrencyUnitMe == null) {
        break missingId;
      }

      id = R.id.tv_membership_expire_me;
      TextView tvMembershipExpireMe = ViewBindings.findChildViewById(rootView, R.id.tv_membership_expire_me);
      if (tvMembershipExpireMe == null) {
        break missingId;
      }

      id = R.id.tv_visitor_label;
      TextView tvVisitorLabel = ViewBindings.findChildViewById(rootView, R.id.tv_visitor_label);
      if (tvVisitorLabel == null) {
        break missingId;
      }

      id = R.id.iv_service;
      TextView ivService = ViewBindings.findChildViewById(rootView, R.id.iv_service);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ib_inventory_me;
      TextView ibInventoryMe = ViewBindings.findChildViewById(rootView, R.id.ib_inventory_me);
      if (ibInventoryMe == null) {
        break missingId;
      }

      id = R.id.view_buddy_icon;
      TextView viewBuddyIcon = ViewBindings.findChildViewById(rootView, R.id.view_buddy_icon);
      if (viewBuddyIcon == null) {
        break missingId;
      }

      // The last check; once it passes, all required views are non-null, which backs the NonNull
      // annotations on every field.
      id = com.tencent.qcloud.meet_tim.R.id.v_top;
      View viewMeHead = ViewBindings.findChildViewById(rootView, com.tencent.qcloud.meet_tim.R.id.v_top);
      if (viewMeHead == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a NestedScrollView
      // passes every child check and then fails here with ClassCastException. The arguments must
      // follow the constructor's parameter order exactly.
      return new FragmentMeBinding((NestedScrollView) rootView, barrier, clBai, clVisitorsMe, usciHomeMeVisitors,
          llFollow, llFriends, clMeInvitation, clMeHelpCenter, llChargeMe, llRechargeMe, llUserInfoMe, clMeVip,
          clSalableCard, clRecharge, clMeTask, ivSettingMe, llVipBadgeMe, ivHeadMe, llOrder,
          ivVip, ivVipBr, ivMeVip, llMeMaleView, llTv, llWallet, recycler,
          llMeFemaleView, tvFriendCount, llShareMe, tvFollowCount, usuiHomeMeRate1,
          tvFansCount, usuiHomeMeRate2, tvBuddyCount, tvIdMe,
          tvIntegralDataMe, tvFollowMe, tvIntegralToMoney, tvFriendLabel, tvCurrencyDataMe,
          llJoinVipMe, tvNicknameMe, tvFollowLabel, tvIntegralLabel, tvMembershipTypeMe, tvCurrencyLabel, tvRechargeMe,
          tvTestMe, tvCurrencyUnitMe, tvMembershipExpireMe, tvVisitorLabel, ivService, ibInventoryMe,
          viewBuddyIcon, viewMeHead);
    }
    // Reached only through a break, with id set to the first absent view; getResourceName gives a
    // package:type/entry string and itself throws Resources.NotFoundException if the id is unknown
    // to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException to report a missing required view; the message combines a fixed
    // prefix with the resource name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
