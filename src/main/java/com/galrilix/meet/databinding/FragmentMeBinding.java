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
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MeItemView clBai;

  @NonNull
  public final MeItemView llFollow;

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

  @NonNull
  public final TextView ivSettingMe;

  @NonNull
  public final ImageFilterView ivHeadMe;

  @NonNull
  public final ImageView ivVipBr;

  @NonNull
  public final LinearLayout llTv;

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

  @NonNull
  public final TextView tvIdMe;

  @NonNull
  public final TextView tvIntegralToMoney;

  @NonNull
  public final TextView tvCurrencyDataMe;

  @NonNull
  public final TextView llJoinVipMe;

  @NonNull
  public final TextView tvNicknameMe;

  @NonNull
  public final TextView tvMembershipTypeMe;

  @NonNull
  public final TextView tvRechargeMe;

  @NonNull
  public final TextView tvTestMe;

  @NonNull
  public final TextView tvCurrencyUnitMe;

  @NonNull
  public final TextView tvMembershipExpireMe;

  @NonNull
  public final TextView ivService;

  @NonNull
  public final TextView ibInventoryMe;

  @NonNull
  public final TextView viewBuddyIcon;

  @NonNull
  public final View viewMeHead;

  /**
   * Takes every view found by bind(View), including ones it never stores, so the argument order
   * must match the call in bind(View) exactly. Several neighbours share a type, so a swap would still
   * compile and bind the wrong view.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull MeItemView clBai, @NonNull ConstraintLayout meItem2, @NonNull MeItemView meItem3,
      @NonNull MeItemView llFollow, @NonNull MeItemView llFriends, @NonNull MeItemView clMeInvitation,
      @NonNull MeItemView meItem7, @NonNull MeItemView llChargeMe, @NonNull MeItemView llRechargeMe,
      @NonNull ConstraintLayout llUserInfoMe, @NonNull ConstraintLayout mineVip,
      @NonNull MeItemView clSalableCard, @NonNull ConstraintLayout clRecharge,
      @NonNull ConstraintLayout clMeTask, @NonNull TextView ivSettingMe,
      @NonNull ConstraintLayout tipClickLabel, @NonNull ImageFilterView ivHeadMe,
      @NonNull TextView tvNoBindPhone, @NonNull TextView tvNoPhone, @NonNull ImageView ivVipBr,
      @NonNull ImageView unbindPhone, @NonNull LinearLayout userGold, @NonNull LinearLayout llTv,
      @NonNull View llWallet, @NonNull RecyclerView vipRecycle,
      @NonNull TextView vipTakeTip, @NonNull TextView tvFriendCount,
      @NonNull TextView vipTipClickName, @NonNull TextView tvFollowCount,
      @NonNull TextView vipTipClickTextTake, @NonNull TextView tvFansCount,
      @NonNull TextView vipTipShowAddressDetail, @NonNull TextView tvBuddyCount,
      @NonNull TextView tvIdMe, @NonNull TextView vipTipShowBottom,
      @NonNull TextView vipTipShowTake, @NonNull TextView tvIntegralToMoney,
      @NonNull TextView vipTipShowUserLabel, @NonNull TextView tvCurrencyDataMe,
      @NonNull TextView llJoinVipMe, @NonNull TextView tvNicknameMe, @NonNull TextView vipUnit,
      @NonNull TextView vipUser, @NonNull TextView tvMembershipTypeMe, @NonNull TextView vipUserPrice2,
      @NonNull TextView tvRechargeMe, @NonNull TextView tvTestMe,
      @NonNull TextView tvCurrencyUnitMe, @NonNull TextView tvMembershipExpireMe,
      @NonNull TextView vipUserTip2, @NonNull TextView ivService,
      @NonNull TextView ibInventoryMe, @NonNull TextView viewBuddyIcon, @NonNull View viewMeHead) {
    // Only a subset of the arguments is assigned; the barrier, meItem2, meItem3, meItem7, mineVip
    // and the other unassigned views are not reachable from this object.
    this.rootView = rootView;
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

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  // Looks up every required child view; a missing one raises an exception naming its resource.
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that, after a break, the error message names the view that
    // was not found rather than the last one that was.
    int id;
    // Each lookup breaks out of this block on the first null; reaching the end means every
    // required view exists and a binding is returned.
    missingId: {
      // The id assignment must come before each lookup; if it were moved after the null check, the
      // message would name the previous view.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = 2131296507;
      MeItemView clBai = ViewBindings.findChildViewById(rootView, 2131296507);
      if (clBai == null) {
        break missingId;
      }

      id = 2131296529;
      ConstraintLayout meItem2 = ViewBindings.findChildViewById(rootView, 2131296529);
      if (meItem2 == null) {
        break missingId;
      }

      id = 2131296534;
      MeItemView meItem3 = ViewBindings.findChildViewById(rootView, 2131296534);
      if (meItem3 == null) {
        break missingId;
      }

      id = 2131296535;
      MeItemView llFollow = ViewBindings.findChildViewById(rootView, 2131296535);
      if (llFollow == null) {
        break missingId;
      }

      id = 2131296536;
      MeItemView llFriends = ViewBindings.findChildViewById(rootView, 2131296536);
      if (llFriends == null) {
        break missingId;
      }

      id = 2131296537;
      MeItemView clMeInvitation = ViewBindings.findChildViewById(rootView, 2131296537);
      if (clMeInvitation == null) {
        break missingId;
      }

      id = 2131296540;
      MeItemView meItem7 = ViewBindings.findChildViewById(rootView, 2131296540);
      if (meItem7 == null) {
        break missingId;
      }

      id = 2131296541;
      MeItemView llChargeMe = ViewBindings.findChildViewById(rootView, 2131296541);
      if (llChargeMe == null) {
        break missingId;
      }

      id = 2131296542;
      MeItemView llRechargeMe = ViewBindings.findChildViewById(rootView, 2131296542);
      if (llRechargeMe == null) {
        break missingId;
      }

      id = 2131296544;
      ConstraintLayout llUserInfoMe = ViewBindings.findChildViewById(rootView, 2131296544);
      if (llUserInfoMe == null) {
        break missingId;
      }

      id = 2131296545;
      ConstraintLayout mineVip = ViewBindings.findChildViewById(rootView, 2131296545);
      if (mineVip == null) {
        break missingId;
      }

      id = 2131296547;
      MeItemView clSalableCard = ViewBindings.findChildViewById(rootView, 2131296547);
      if (clSalableCard == null) {
        break missingId;
      }

      id = 2131296564;
      ConstraintLayout clRecharge = ViewBindings.findChildViewById(rootView, 2131296564);
      if (clRecharge == null) {
        break missingId;
      }

      id = 2131296566;
      ConstraintLayout clMeTask = ViewBindings.findChildViewById(rootView, 2131296566);
      if (clMeTask == null) {
        break missingId;
      }

      id = 2131296569;
      TextView ivSettingMe = ViewBindings.findChildViewById(rootView, 2131296569);
      if (ivSettingMe == null) {
        break missingId;
      }

      id = 2131296586;
      ConstraintLayout tipClickLabel = ViewBindings.findChildViewById(rootView, 2131296586);
      if (tipClickLabel == null) {
        break missingId;
      }

      // This lookup and several below use IDs from other modules' R classes, so the layout must
      // contain views with those shared IDs for binding to succeed.
      id = com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv;
      // findChildViewById casts to the declared type; a view under this ID that is not an
      // ImageFilterView causes a ClassCastException instead of the missing-view error.
      ImageFilterView ivHeadMe = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv);
      if (ivHeadMe == null) {
        break missingId;
      }

      id = 2131297102;
      TextView tvNoBindPhone = ViewBindings.findChildViewById(rootView, 2131297102);
      if (tvNoBindPhone == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.iv_vip;
      // Bound as a TextView although the ID is iv_vip; the layout's view under this ID must
      // therefore be a TextView or the cast fails.
      TextView tvNoPhone = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.iv_vip);
      if (tvNoPhone == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.iv_vip_br;
      ImageView ivVipBr = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.iv_vip_br);
      if (ivVipBr == null) {
        break missingId;
      }

      id = 2131297124;
      ImageView unbindPhone = ViewBindings.findChildViewById(rootView, 2131297124);
      if (unbindPhone == null) {
        break missingId;
      }

      id = 2131297198;
      LinearLayout userGold = ViewBindings.findChildViewById(rootView, 2131297198);
      if (userGold == null) {
        break missingId;
      }

      id = 2131297202;
      LinearLayout llTv = ViewBindings.findChildViewById(rootView, 2131297202);
      if (llTv == null) {
        break missingId;
      }

      id = com.evtevex.utils.R.id.ll_wallet;
      // Typed as plain View, so any widget under this ID is accepted.
      View llWallet = ViewBindings.findChildViewById(rootView,
          com.evtevex.utils.R.id.ll_wallet);
      if (llWallet == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.recycler;
      RecyclerView vipRecycle = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.recycler);
      if (vipRecycle == null) {
        break missingId;
      }

      id = 2131297825;
      TextView vipTakeTip = ViewBindings.findChildViewById(rootView, 2131297825);
      if (vipTakeTip == null) {
        break missingId;
      }

      id = 2131297826;
      TextView tvFriendCount = ViewBindings.findChildViewById(rootView, 2131297826);
      if (tvFriendCount == null) {
        break missingId;
      }

      id = 2131297913;
      TextView vipTipClickName = ViewBindings.findChildViewById(rootView, 2131297913);
      if (vipTipClickName == null) {
        break missingId;
      }

      id = 2131297914;
      TextView tvFollowCount = ViewBindings.findChildViewById(rootView, 2131297914);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = 2131297918;
      TextView vipTipClickTextTake = ViewBindings.findChildViewById(rootView, 2131297918);
      if (vipTipClickTextTake == null) {
        break missingId;
      }

      id = 2131297920;
      TextView tvFansCount = ViewBindings.findChildViewById(rootView, 2131297920);
      if (tvFansCount == null) {
        break missingId;
      }

      id = 2131297926;
      TextView vipTipShowAddressDetail = ViewBindings.findChildViewById(rootView, 2131297926);
      if (vipTipShowAddressDetail == null) {
        break missingId;
      }

      id = 2131297927;
      TextView tvBuddyCount = ViewBindings.findChildViewById(rootView, 2131297927);
      if (tvBuddyCount == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.tv_id;
      TextView tvIdMe = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.tv_id);
      if (tvIdMe == null) {
        break missingId;
      }

      id = 2131297969;
      TextView vipTipShowBottom = ViewBindings.findChildViewById(rootView, 2131297969);
      if (vipTipShowBottom == null) {
        break missingId;
      }

      id = 2131297970;
      TextView vipTipShowTake = ViewBindings.findChildViewById(rootView, 2131297970);
      if (vipTipShowTake == null) {
        break missingId;
      }

      id = 2131297971;
      TextView tvIntegralToMoney = ViewBindings.findChildViewById(rootView, 2131297971);
      if (tvIntegralToMoney == null) {
        break missingId;
      }

      id = 2131298004;
      TextView vipTipShowUserLabel = ViewBindings.findChildViewById(rootView, 2131298004);
      if (vipTipShowUserLabel == null) {
        break missingId;
      }

      id = 2131298005;
      TextView tvCurrencyDataMe = ViewBindings.findChildViewById(rootView, 2131298005);
      if (tvCurrencyDataMe == null) {
        break missingId;
      }

      id = 2131298007;
      TextView llJoinVipMe = ViewBindings.findChildViewById(rootView, 2131298007);
      if (llJoinVipMe == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.tv_name;
      TextView tvNicknameMe = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.tv_name);
      if (tvNicknameMe == null) {
        break missingId;
      }

      id = 2131298091;
      TextView vipUnit = ViewBindings.findChildViewById(rootView, 2131298091);
      if (vipUnit == null) {
        break missingId;
      }

      id = 2131298092;
      TextView vipUser = ViewBindings.findChildViewById(rootView, 2131298092);
      if (vipUser == null) {
        break missingId;
      }

      id = 2131298115;
      TextView tvMembershipTypeMe = ViewBindings.findChildViewById(rootView, 2131298115);
      if (tvMembershipTypeMe == null) {
        break missingId;
      }

      id = 2131298116;
      TextView vipUserPrice2 = ViewBindings.findChildViewById(rootView, 2131298116);
      if (vipUserPrice2 == null) {
        break missingId;
      }

      id = 2131298130;
      TextView tvRechargeMe = ViewBindings.findChildViewById(rootView, 2131298130);
      if (tvRechargeMe == null) {
        break missingId;
      }

      id = 2131298195;
      TextView tvTestMe = ViewBindings.findChildViewById(rootView, 2131298195);
      if (tvTestMe == null) {
        break missingId;
      }

      id = 2131298196;
      TextView tvCurrencyUnitMe = ViewBindings.findChildViewById(rootView, 2131298196);
      if (tvCurrencyUnitMe == null) {
        break missingId;
      }

      id = 2131298197;
      TextView tvMembershipExpireMe = ViewBindings.findChildViewById(rootView, 2131298197);
      if (tvMembershipExpireMe == null) {
        break missingId;
      }

      id = 2131298206;
      TextView vipUserTip2 = ViewBindings.findChildViewById(rootView, 2131298206);
      if (vipUserTip2 == null) {
        break missingId;
      }

      id = 2131298207;
      TextView ivService = ViewBindings.findChildViewById(rootView, 2131298207);
      if (ivService == null) {
        break missingId;
      }

      id = 2131298208;
      TextView ibInventoryMe = ViewBindings.findChildViewById(rootView, 2131298208);
      if (ibInventoryMe == null) {
        break missingId;
      }

      id = 2131298209;
      TextView viewBuddyIcon = ViewBindings.findChildViewById(rootView, 2131298209);
      if (viewBuddyIcon == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.v_top;
      View viewMeHead = ViewBindings.findChildViewById(rootView, com.tencent.qcloud.meet_tim.R.id.v_top);
      if (viewMeHead == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found; a root of another
      // type throws ClassCastException at this point, not the missing-view error.
      return new FragmentMeBinding((NestedScrollView) rootView, barrier, clBai, meItem2, meItem3,
          llFollow, llFriends, clMeInvitation, meItem7, llChargeMe, llRechargeMe, llUserInfoMe, mineVip,
          clSalableCard, clRecharge, clMeTask, ivSettingMe, tipClickLabel, ivHeadMe, tvNoBindPhone,
          tvNoPhone, ivVipBr, unbindPhone, userGold, llTv, llWallet, vipRecycle,
          vipTakeTip, tvFriendCount, vipTipClickName, tvFollowCount, vipTipClickTextTake,
          tvFansCount, vipTipShowAddressDetail, tvBuddyCount, tvIdMe,
          vipTipShowBottom, vipTipShowTake, tvIntegralToMoney, vipTipShowUserLabel, tvCurrencyDataMe,
          llJoinVipMe, tvNicknameMe, vipUnit, vipUser, tvMembershipTypeMe, vipUserPrice2, tvRechargeMe,
          tvTestMe, tvCurrencyUnitMe, tvMembershipExpireMe, vipUserTip2, ivService, ibInventoryMe,
          viewBuddyIcon, viewMeHead);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the ID
    // is not a known resource, in which case that exception replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot tell it apart from
    // other null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
