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
 * are checked for presence in a(View) and then dropped by the constructor.
 */
public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MeItemView meItem1;

  @NonNull
  public final MeItemView meItem4;

  @NonNull
  public final MeItemView meItem5;

  @NonNull
  public final MeItemView meItem6;

  @NonNull
  public final MeItemView meItem8;

  @NonNull
  public final MeItemView meItem9;

  @NonNull
  public final ConstraintLayout mineGoldFeeContribute;

  @NonNull
  public final MeItemView recharge;

  @NonNull
  public final ConstraintLayout refresUserInfo;

  @NonNull
  public final ConstraintLayout refreshVip;

  @NonNull
  public final TextView takeName;

  @NonNull
  public final ImageFilterView tvMyRight;

  @NonNull
  public final ImageView tvOpenVip;

  @NonNull
  public final LinearLayout userVip;

  @NonNull
  public final View vRechargeFragmentWallet;

  @NonNull
  public final TextView vipTipClickDay;

  @NonNull
  public final TextView vipTipClickRightOne;

  @NonNull
  public final TextView vipTipShowAddress;

  @NonNull
  public final TextView vipTipShowAddressUpdate;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView vipTipShowUserId;

  @NonNull
  public final TextView vipTipShowVip;

  @NonNull
  public final TextView vipTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView vipUserPrice;

  @NonNull
  public final TextView vipUserShow;

  @NonNull
  public final TextView vipUserUnit;

  @NonNull
  public final TextView vipUserUnit2;

  @NonNull
  public final TextView vipUserTip;

  @NonNull
  public final TextView vipUserDesc;

  @NonNull
  public final TextView vipUserDesc2;

  @NonNull
  public final TextView vipUserDesc3;

  @NonNull
  public final View vTop;

  /**
   * Takes every view found by a(View), including ones it never stores, so the argument order must
   * match the call in a(View) exactly. Several neighbours share a type, so a swap would still
   * compile and bind the wrong view.
   */
  private FragmentMeBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull MeItemView meItem1, @NonNull ConstraintLayout meItem2, @NonNull MeItemView meItem3,
      @NonNull MeItemView meItem4, @NonNull MeItemView meItem5, @NonNull MeItemView meItem6,
      @NonNull MeItemView meItem7, @NonNull MeItemView meItem8, @NonNull MeItemView meItem9,
      @NonNull ConstraintLayout mineGoldFeeContribute, @NonNull ConstraintLayout mineVip,
      @NonNull MeItemView recharge, @NonNull ConstraintLayout refresUserInfo,
      @NonNull ConstraintLayout refreshVip, @NonNull TextView takeName,
      @NonNull ConstraintLayout tipClickLabel, @NonNull ImageFilterView tvMyRight,
      @NonNull TextView tvNoBindPhone, @NonNull TextView tvNoPhone, @NonNull ImageView tvOpenVip,
      @NonNull ImageView unbindPhone, @NonNull LinearLayout userGold, @NonNull LinearLayout userVip,
      @NonNull View vRechargeFragmentWallet, @NonNull RecyclerView vipRecycle,
      @NonNull TextView vipTakeTip, @NonNull TextView vipTipClickDay,
      @NonNull TextView vipTipClickName, @NonNull TextView vipTipClickRightOne,
      @NonNull TextView vipTipClickTextTake, @NonNull TextView vipTipShowAddress,
      @NonNull TextView vipTipShowAddressDetail, @NonNull TextView vipTipShowAddressUpdate,
      @NonNull TextView tvId, @NonNull TextView vipTipShowBottom,
      @NonNull TextView vipTipShowTake, @NonNull TextView vipTipShowUserId,
      @NonNull TextView vipTipShowUserLabel, @NonNull TextView vipTipShowVip,
      @NonNull TextView vipTitle, @NonNull TextView tvName, @NonNull TextView vipUnit,
      @NonNull TextView vipUser, @NonNull TextView vipUserPrice, @NonNull TextView vipUserPrice2,
      @NonNull TextView vipUserShow, @NonNull TextView vipUserUnit,
      @NonNull TextView vipUserUnit2, @NonNull TextView vipUserTip,
      @NonNull TextView vipUserTip2, @NonNull TextView vipUserDesc,
      @NonNull TextView vipUserDesc2, @NonNull TextView vipUserDesc3, @NonNull View vTop) {
    // Only a subset of the arguments is assigned; the barrier, meItem2, meItem3, meItem7, mineVip
    // and the other unassigned views are not reachable from this object.
    this.rootView = rootView;
    this.meItem1 = meItem1;
    this.meItem4 = meItem4;
    this.meItem5 = meItem5;
    this.meItem6 = meItem6;
    this.meItem8 = meItem8;
    this.meItem9 = meItem9;
    this.mineGoldFeeContribute = mineGoldFeeContribute;
    this.recharge = recharge;
    this.refresUserInfo = refresUserInfo;
    this.refreshVip = refreshVip;
    this.takeName = takeName;
    this.tvMyRight = tvMyRight;
    this.tvOpenVip = tvOpenVip;
    this.userVip = userVip;
    this.vRechargeFragmentWallet = vRechargeFragmentWallet;
    this.vipTipClickDay = vipTipClickDay;
    this.vipTipClickRightOne = vipTipClickRightOne;
    this.vipTipShowAddress = vipTipShowAddress;
    this.vipTipShowAddressUpdate = vipTipShowAddressUpdate;
    this.tvId = tvId;
    this.vipTipShowUserId = vipTipShowUserId;
    this.vipTipShowVip = vipTipShowVip;
    this.vipTitle = vipTitle;
    this.tvName = tvName;
    this.vipUserPrice = vipUserPrice;
    this.vipUserShow = vipUserShow;
    this.vipUserUnit = vipUserUnit;
    this.vipUserUnit2 = vipUserUnit2;
    this.vipUserTip = vipUserTip;
    this.vipUserDesc = vipUserDesc;
    this.vipUserDesc2 = vipUserDesc2;
    this.vipUserDesc3 = vipUserDesc3;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  // Looks up every required child view; a missing one raises an exception naming its resource.
  @NonNull
  public static FragmentMeBinding a(@NonNull View rootView) {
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
      MeItemView meItem1 = ViewBindings.findChildViewById(rootView, 2131296507);
      if (meItem1 == null) {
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
      MeItemView meItem4 = ViewBindings.findChildViewById(rootView, 2131296535);
      if (meItem4 == null) {
        break missingId;
      }

      id = 2131296536;
      MeItemView meItem5 = ViewBindings.findChildViewById(rootView, 2131296536);
      if (meItem5 == null) {
        break missingId;
      }

      id = 2131296537;
      MeItemView meItem6 = ViewBindings.findChildViewById(rootView, 2131296537);
      if (meItem6 == null) {
        break missingId;
      }

      id = 2131296540;
      MeItemView meItem7 = ViewBindings.findChildViewById(rootView, 2131296540);
      if (meItem7 == null) {
        break missingId;
      }

      id = 2131296541;
      MeItemView meItem8 = ViewBindings.findChildViewById(rootView, 2131296541);
      if (meItem8 == null) {
        break missingId;
      }

      id = 2131296542;
      MeItemView meItem9 = ViewBindings.findChildViewById(rootView, 2131296542);
      if (meItem9 == null) {
        break missingId;
      }

      id = 2131296544;
      ConstraintLayout mineGoldFeeContribute = ViewBindings.findChildViewById(rootView, 2131296544);
      if (mineGoldFeeContribute == null) {
        break missingId;
      }

      id = 2131296545;
      ConstraintLayout mineVip = ViewBindings.findChildViewById(rootView, 2131296545);
      if (mineVip == null) {
        break missingId;
      }

      id = 2131296547;
      MeItemView recharge = ViewBindings.findChildViewById(rootView, 2131296547);
      if (recharge == null) {
        break missingId;
      }

      id = 2131296564;
      ConstraintLayout refresUserInfo = ViewBindings.findChildViewById(rootView, 2131296564);
      if (refresUserInfo == null) {
        break missingId;
      }

      id = 2131296566;
      ConstraintLayout refreshVip = ViewBindings.findChildViewById(rootView, 2131296566);
      if (refreshVip == null) {
        break missingId;
      }

      id = 2131296569;
      TextView takeName = ViewBindings.findChildViewById(rootView, 2131296569);
      if (takeName == null) {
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
      ImageFilterView tvMyRight = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv);
      if (tvMyRight == null) {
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
      ImageView tvOpenVip = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.iv_vip_br);
      if (tvOpenVip == null) {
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
      LinearLayout userVip = ViewBindings.findChildViewById(rootView, 2131297202);
      if (userVip == null) {
        break missingId;
      }

      id = com.evtevex.utils.R.id.ll_wallet;
      // Typed as plain View, so any widget under this ID is accepted.
      View vRechargeFragmentWallet = ViewBindings.findChildViewById(rootView,
          com.evtevex.utils.R.id.ll_wallet);
      if (vRechargeFragmentWallet == null) {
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
      TextView vipTipClickDay = ViewBindings.findChildViewById(rootView, 2131297826);
      if (vipTipClickDay == null) {
        break missingId;
      }

      id = 2131297913;
      TextView vipTipClickName = ViewBindings.findChildViewById(rootView, 2131297913);
      if (vipTipClickName == null) {
        break missingId;
      }

      id = 2131297914;
      TextView vipTipClickRightOne = ViewBindings.findChildViewById(rootView, 2131297914);
      if (vipTipClickRightOne == null) {
        break missingId;
      }

      id = 2131297918;
      TextView vipTipClickTextTake = ViewBindings.findChildViewById(rootView, 2131297918);
      if (vipTipClickTextTake == null) {
        break missingId;
      }

      id = 2131297920;
      TextView vipTipShowAddress = ViewBindings.findChildViewById(rootView, 2131297920);
      if (vipTipShowAddress == null) {
        break missingId;
      }

      id = 2131297926;
      TextView vipTipShowAddressDetail = ViewBindings.findChildViewById(rootView, 2131297926);
      if (vipTipShowAddressDetail == null) {
        break missingId;
      }

      id = 2131297927;
      TextView vipTipShowAddressUpdate = ViewBindings.findChildViewById(rootView, 2131297927);
      if (vipTipShowAddressUpdate == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.tv_id);
      if (tvId == null) {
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
      TextView vipTipShowUserId = ViewBindings.findChildViewById(rootView, 2131297971);
      if (vipTipShowUserId == null) {
        break missingId;
      }

      id = 2131298004;
      TextView vipTipShowUserLabel = ViewBindings.findChildViewById(rootView, 2131298004);
      if (vipTipShowUserLabel == null) {
        break missingId;
      }

      id = 2131298005;
      TextView vipTipShowVip = ViewBindings.findChildViewById(rootView, 2131298005);
      if (vipTipShowVip == null) {
        break missingId;
      }

      id = 2131298007;
      TextView vipTitle = ViewBindings.findChildViewById(rootView, 2131298007);
      if (vipTitle == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView,
          com.tencent.qcloud.meet_tim.R.id.tv_name);
      if (tvName == null) {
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
      TextView vipUserPrice = ViewBindings.findChildViewById(rootView, 2131298115);
      if (vipUserPrice == null) {
        break missingId;
      }

      id = 2131298116;
      TextView vipUserPrice2 = ViewBindings.findChildViewById(rootView, 2131298116);
      if (vipUserPrice2 == null) {
        break missingId;
      }

      id = 2131298130;
      TextView vipUserShow = ViewBindings.findChildViewById(rootView, 2131298130);
      if (vipUserShow == null) {
        break missingId;
      }

      id = 2131298195;
      TextView vipUserUnit = ViewBindings.findChildViewById(rootView, 2131298195);
      if (vipUserUnit == null) {
        break missingId;
      }

      id = 2131298196;
      TextView vipUserUnit2 = ViewBindings.findChildViewById(rootView, 2131298196);
      if (vipUserUnit2 == null) {
        break missingId;
      }

      id = 2131298197;
      TextView vipUserTip = ViewBindings.findChildViewById(rootView, 2131298197);
      if (vipUserTip == null) {
        break missingId;
      }

      id = 2131298206;
      TextView vipUserTip2 = ViewBindings.findChildViewById(rootView, 2131298206);
      if (vipUserTip2 == null) {
        break missingId;
      }

      id = 2131298207;
      TextView vipUserDesc = ViewBindings.findChildViewById(rootView, 2131298207);
      if (vipUserDesc == null) {
        break missingId;
      }

      id = 2131298208;
      TextView vipUserDesc2 = ViewBindings.findChildViewById(rootView, 2131298208);
      if (vipUserDesc2 == null) {
        break missingId;
      }

      id = 2131298209;
      TextView vipUserDesc3 = ViewBindings.findChildViewById(rootView, 2131298209);
      if (vipUserDesc3 == null) {
        break missingId;
      }

      id = com.tencent.qcloud.meet_tim.R.id.v_top;
      View vTop = ViewBindings.findChildViewById(rootView, com.tencent.qcloud.meet_tim.R.id.v_top);
      if (vTop == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every child is found; a root of another
      // type throws ClassCastException at this point, not the missing-view error.
      return new FragmentMeBinding((NestedScrollView) rootView, barrier, meItem1, meItem2, meItem3,
          meItem4, meItem5, meItem6, meItem7, meItem8, meItem9, mineGoldFeeContribute, mineVip,
          recharge, refresUserInfo, refreshVip, takeName, tipClickLabel, tvMyRight, tvNoBindPhone,
          tvNoPhone, tvOpenVip, unbindPhone, userGold, userVip, vRechargeFragmentWallet, vipRecycle,
          vipTakeTip, vipTipClickDay, vipTipClickName, vipTipClickRightOne, vipTipClickTextTake,
          vipTipShowAddress, vipTipShowAddressDetail, vipTipShowAddressUpdate, tvId,
          vipTipShowBottom, vipTipShowTake, vipTipShowUserId, vipTipShowUserLabel, vipTipShowVip,
          vipTitle, tvName, vipUnit, vipUser, vipUserPrice, vipUserPrice2, vipUserShow,
          vipUserUnit, vipUserUnit2, vipUserTip, vipUserTip2, vipUserDesc, vipUserDesc2,
          vipUserDesc3, vTop);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if the ID
    // is not a known resource, in which case that exception replaces the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers cannot tell it apart from
    // other null failures by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
