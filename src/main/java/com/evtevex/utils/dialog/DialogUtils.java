package com.evtevex.utils.dialog;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.NumberUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.previewlibrary.wight.BezierBannerView;
import com.galrilix.meet.common.CommonReflect;
import com.galrilix.meet.mvvm.view.main.per.mission.MissionActivity;
import com.galrilix.meet.mvvm.view.main.per.setting.SettingBindPhoneActivity;
import com.evtevex.utils.R;
import com.evtevex.utils.bean.CoinDialogBean;
import com.evtevex.utils.bean.CommonResourceBean;
import com.evtevex.utils.bean.DialogResultBean;
import com.evtevex.utils.bean.Get1v1PriceModel;
import com.evtevex.utils.bean.IDNameBean;
import com.evtevex.utils.bean.InitBean;
import com.evtevex.utils.bean.MonthCardInfo;
import com.evtevex.utils.bean.PayProductListBean;
import com.evtevex.utils.bean.RechargeBean;
import com.evtevex.utils.bean.SignInBean;
import com.evtevex.utils.bean.SocketBeanTv;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.bean.UserInfoBean;
import com.evtevex.utils.common.ComAppAFManager;
import com.evtevex.utils.constant.AppConstants;
import com.evtevex.utils.constant.RxBusTags;
import com.evtevex.utils.constant.SpKeyConfig;
import com.evtevex.utils.databinding.DialogChatSelectSingleRvBinding;
import com.evtevex.utils.databinding.DialogCommonOkOrCancelHastitleBinding;
import com.evtevex.utils.databinding.DialogSetChatPriceBinding;
import com.evtevex.utils.databinding.DialogSetChatPriceMaxBinding;
import com.evtevex.utils.databinding.ViewChargeChatCardBinding;
import com.evtevex.utils.databinding.ViewSendGiftWithChatBinding;
import com.evtevex.utils.dialog.adapter.IntimacyAdapter;
import com.evtevex.utils.gift.bean.GiftCategoryEntity;
import com.evtevex.utils.image.ImageLoaderUtils;
import com.evtevex.utils.inter.AnyListener;
import com.evtevex.utils.inter.AnyListener2;
import com.evtevex.utils.manager.BuryingPointManager;
import com.evtevex.utils.manager.IMManager;
import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.manager.UserManager;
import com.evtevex.utils.model.PayModel;
import com.evtevex.utils.model.ReChargeUtils;
import com.evtevex.utils.net.ApiURL;
import com.evtevex.utils.net.NetCommon;
import com.evtevex.utils.util.DensityUtil;
import com.evtevex.utils.util.FProcessUtil;
import com.evtevex.utils.util.FToastUtils;
import com.evtevex.utils.util.H5PosterUtil;
import com.evtevex.utils.util.LMediaPlayerManger;
import com.evtevex.utils.util.UIUtils;
import com.evtevex.utils.util.floating_window.FloatingWindowManager;
import com.evtevex.utils.widget.CodeCount;
import com.evtevex.utils.widget.bitmaptransformation.CircleImageView;
import com.evtevex.utils.widget.bitmaptransformation.GlideGifUtil;
import com.evtevex.utils.widget.bitmaptransformation.GlideUtil;
import com.evtevex.utils.widget.bitmaptransformation.MyDividerItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DialogUtils {
    /**
     * Upper bound checked by refreshEditTextCoin_Up_Down after an up step; once the new value
     * reaches it, the up label becomes "0" and turns grey, and a later up press returns early
     * because its step parses as 0.
     */
    private static final int CONST_PRIVATE_PHOTO_MAX = Integer.MAX_VALUE;
    /**
     * Lower bound for the down step. Example: the text holds 6 and tvDown reads "-1", so the
     * result is 6 + (-1) = 5, which is <= 5; tvDown becomes "0" in the disabled style, and the
     * next down press parses step 0 and returns without changing anything.
     */
    private static final int CONST_PRIVATE_PHOTO_MIN = 5;
    /**
     * Pending queued dialogs in arrival order; index 0 is shown next. The list is static, so
     * entries outlive the activity that queued them, and entries are taken off only inside the
     * runnable that showNextDialog posts to the UI thread.
     */
    private static List<CoinDialogBean> coinLocalCache = new ArrayList<>();
    /**
     * Appends first and then tries to drain. If a dialog is already attached, or the queue is held
     * by isShowRegister or a floating-window activity, the entry just waits for a later
     * showNextDialog call from some dismiss path.
     */
    public static void addCoinBean(CoinDialogBean coinBean){
        coinLocalCache.add(coinBean);
        showNextDialog();
    }
    /**
     * Set to true by queue case 8 just before the registration screen opens; while it stays true,
     * showNextDialog returns at once and every entry behind it waits, even after other dialogs
     * close.
     */
    public static boolean isShowRegister = false;

    /**
     * Compares the top activity's class name with the floating-window manager's activity list. In
     * the shown code it is reached only from showNextDialog after the null check on the top
     * activity, because that condition short-circuits.
     */
    private static boolean isFloatActivity(){
        Activity activity= FProcessUtil.INSTANCE.getTopActivity();
        String activityName = activity.getComponentName().getClassName();
        // An empty class name counts as not floating, so the queue is allowed to proceed.
        if (!StringUtils.isEmpty(activityName)) {
            return FloatingWindowManager.Companion.getInstance().getActivityList().contains(activityName);
        }
        return false;
    }
    /**
     * At most one entry is shown per call; draining continues only because the opened dialog's
     * dismiss path, or one of its buttons, calls this method again.
     */
    public static void showNextDialog(){
        // While isShowRegister is true, no activity is on top, or the top activity is in the
        // floating-window list, nothing is taken off the queue, so entries wait instead of being lost.
        if(isShowRegister || FProcessUtil.INSTANCE.getTopActivity() == null || isFloatActivity()){
            return;
        }
        // The check and the pop run on the UI thread because isShowing reads the view tree and
        // every builder inflates and attaches views.
        ThreadUtils.runOnUiThread(()->{
            // isShowing is rechecked inside the runnable, so two calls posted back to back pop a
            // second entry only if the first one did not leave a container attached.
            if(!isShowing() && coinLocalCache.size() >0) {
                CoinDialogBean cache = coinLocalCache.get(0);
                // The head is removed before the switch, so an entry whose dialogType matches no
                // case, or whose builder throws or returns early, is dropped rather than retried.
                coinLocalCache.remove(0);
                // A null entry is consumed without showing anything, and nothing else is popped in
                // this pass; the next entry waits for another call.
                if (cache != null) {
                    // dialogType chooses the builder. Values with no case here, such as 3 or 11,
                    // still consume the entry and show nothing.
                    switch (cache.dialogType) {
                        case 1: {
                            // Type 1 passes money as the coin amount and feco as the description;
                            // showCoinDialog advances the queue again from its dismiss listener.
                            showCoinDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cache.money, cache.feco);
                            break;
                        }
                        case 2:
                            showMonthCardDialog(cache);
                            break;
                        case 4:
                            showSignDay(cache);
                            break;
                        case 5:
                            // Type 5 shows no dialog and only posts the oneKeySayBean through
                            // RxBusTags, so the queue does not advance in this pass; the next
                            // entry waits for another showNextDialog call.
                            RxBusTags.INSTANCE.msgCoinClose(cache.oneKeySayBean);
                            break;
                        case 6: {
                            // Type 6 shows the registration reward dialog and hides the soft
                            // keyboard of the activity that ComAppAFManager reports as current.
                            ThreadUtils.runOnUiThread(() -> {
                                showRegisterSuccessfulDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cache);
                            });
                            KeyboardUtils.hideSoftInput(ComAppAFManager.getInstance().currentActivity());
                            break;
                        }
                        case 8: {
                            // The flag is set before the screen starts, so any showNextDialog call
                            // made while that screen is coming up already returns without popping.
                            isShowRegister = true;
                            RegisterPerfectInformationActivityDialog.Companion.skipTo(FProcessUtil.INSTANCE.getTopActivity(), cache.registerPerfectBean);
                            break;
                        }
                        // Types 7 and 16 share the proclamation dialog with a null listener, so
                        // its OK button calls showNextDialog itself in addition to the dismiss
                        // listener.
                        case 7:
                        case 16: {
                            ThreadUtils.runOnUiThread(() -> {
                                DialogUtils.showProclamationDialog(FProcessUtil.INSTANCE.getTopActivity(), false, cache.title, cache.describe, null);
                            });
                            break;
                        }
                        case 9: {
                            // Types 9 and 10 forward slideType unchanged; slideType 2 makes the
                            // guide non-cancelable whatever is passed here.
                            showCardGuideDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cache.slideType);
                            break;
                        }
                        case 10: {
                            showSlideCardDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cache.slideType);
                            break;
                        }
                        case 12:
                            // intimacyNum is used as the intimacy title; when it is null the gift
                            // dialog shows its generic title.
                            sendGiftWithChat(FProcessUtil.INSTANCE.getTopActivity(), cache.socketBean, true, cache.intimacyNum);
                            break;
                        case 13: {
                            Activity topActivity = FProcessUtil.INSTANCE.getTopActivity();
                            // The top activity becomes the listener only if it implements
                            // AnyListener; with a listener, confirming the pay-failed dialog
                            // reports "13" to it instead of advancing the queue.
                            showPayFailedDialog(topActivity, topActivity instanceof AnyListener ? (AnyListener) topActivity : null);
                            break;
                        }
                        case 14:
                            showUserFirstLoginOkCancel();
                            break;
                        case 15:
                            // Type 15 with a null rechargeGuide consumes the entry and shows
                            // nothing.
                            if (cache.rechargeGuide != null) {
                                DialogCommon.INSTANCE.rechargeGuideDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cache.rechargeGuide);
                            }
                            break;
                        case 101:
                            // The caller's listener is reported to at most once: 2 for cancel, 1
                            // for sure, 3 for dismiss. resultListener is set to null after each
                            // report, so a button press followed by the dismiss callback does not
                            // report a second time.
                            showChoseDialog(FProcessUtil.INSTANCE.getTopActivity(), cache.titleBold, cache.title, cache.btnCancel, cache.btnOk, cache.cancelAble, new OnClickListener() {
                                @Override
                                public void onClick(DialogPlus dialog, @Nullable View v) {
                                    // A click delivered with a null view is ignored, so neither
                                    // the listener nor the dialog is touched.
                                    if (v != null) {
                                        if (v.getId() == R.id.dia_tv_cancel) {
                                            AnyListener2<DialogResultBean> resultListener = cache.resultListener;
                                            if (resultListener != null) {
                                                resultListener.result(new DialogResultBean(2, cache.title));
                                                cache.resultListener = null;
                                            }
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        } else if (v.getId() == R.id.dia_tv_sure) {
                                            AnyListener2<DialogResultBean> resultListener = cache.resultListener;
                                            if (resultListener != null) {
                                                resultListener.result(new DialogResultBean(1, cache.title));
                                                cache.resultListener = null;
                                            }
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    }
                                }
                            }, new OnDismissListener() {
                                @Override
                                public void onDismiss(DialogPlus dialog) {

                                    // Reached for every dismissal, including a back press or
                                    // outside tap when cancelAble allows them; after a button
                                    // press the listener has already been cleared, so only an
                                    // otherwise unreported close produces 3.
                                    AnyListener2<DialogResultBean> resultListener = cache.resultListener;
                                    if (resultListener != null) {
                                        resultListener.result(new DialogResultBean(3, cache.title));
                                        cache.resultListener = null;
                                    }

                                }
                            });
                            break;
                        case 102: {
                            // The image dialog reports "1", "0" or "2"; only "2", an image tap,
                            // opens cache.imgJumpLink, with a null link turned into an empty
                            // string by null2Length0.
                            imgCancelOkDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cache.imgUrl, new AnyListener() {
                                @Override
                                public void result(@Nullable Object result) {
                                    if("2".equals(result)){
                                        RouterManager.Companion.openUrlActivity(StringUtils.null2Length0(cache.imgJumpLink));
                                    }
                                }
                            });
                            break;
                        }
                    }
                }
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public static void sendGiftWithChat(Context context, SocketBeanTv socketBeanTv, boolean outDismiss, String intimacyTitle) {
        // showCustomDialog already calls showNextDialog before this dismiss listener, so a
        // dismissal asks the queue to advance twice; the second pass pops another entry only if
        // isShowing finds no container at that moment.
        View v=showCustomDialog(context, R.layout.view_send_gift_with_chat, outDismiss, (dialog, view) -> {
            if(view.getId()==R.id.ll_gift){
                LiveEventBus.get("event_send_gift_submit").post(socketBeanTv);
                dialog.dismiss();
            }else if(view.getId()==R.id.iv_close){
                dialog.dismiss();
            }else if(view.getId()==R.id.ll_hangup){
                dialog.dismiss();
            }
        },
                dialog -> showNextDialog(), Gravity.CENTER);
        ViewSendGiftWithChatBinding binding = ViewSendGiftWithChatBinding.bind(v);
        // liwu_path is a path that InitBean.imgAddPrefix turns into a loadable URL before Glide
        // puts it into giftImg.
        String url= InitBean.imgAddPrefix(socketBeanTv.liwu_path);
        Glide.with(context).load(url).into(binding.giftImg);
        // Colour overrides apply only to the named app variants from AppConstants; every other
        // variant keeps the layout colours.
        if(AppConstants.Companion.pName()== AppConstants.MAJIA.COMEMEET){
            binding.llGift.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
        // Run by CodeCount when it reports back. It closes whatever DialogPlus container the
        // context's activity holds, but only while this dialog's view is still attached, so a
        // dialog the user already closed does not lead to closing a later one.
        AnyListener anyListener=new AnyListener() {
            @Override
            public void result(@Nullable Object result) {
                if (v.isAttachedToWindow()) DialogUtils.dismissDialog(context);
            }
        };
        // Type "8" builds its message with liwu_name, keeps ll_hangup visible and starts no timer,
        // so the dialog stays until a button or an outside tap closes it.
        if(socketBeanTv.types.equals("8")){
            binding.containerTitle.setText("温馨提示");
            binding.containerContent.setText("亲密度不足无法完成操作哦~ \n"+"送她个"+socketBeanTv.liwu_name+"解锁全部功能");
            if(AppConstants.Companion.pName() == AppConstants.MAJIA.SEARCHLOVE){
                binding.containerContent.setTextColor(ContextCompat.getColor(context,R.color.c_yf_unread_error));
            }
            binding.llHangup.setVisibility(View.VISIBLE);
        }else if(socketBeanTv.types.equals("4")||
                socketBeanTv.types.equals("5")||
                socketBeanTv.types.equals("6")){
            binding.containerTitle.setText("温馨提示");
            binding.containerContent.setText("送个礼物纪念下？");
            binding.llHangup.setVisibility(View.GONE);
            // Types "4", "5" and "6" share one text and a CodeCount started with 5000 and 1000 on
            // the gift row; when it reports through anyListener the dialog closes by itself.
            CodeCount codeCount=new CodeCount(5000,1000,binding.llGift,context);
            codeCount.setListener(anyListener);
            codeCount.start();
        }else if(socketBeanTv.types.equals("7")){
            binding.containerTitle.setText("通话结束");
            binding.containerContent.setText("喜欢她送她个小礼物");
            binding.llHangup.setVisibility(View.GONE);
            CodeCount codeCount=new CodeCount(5000,1000,binding.llGift,context);
            codeCount.setListener(anyListener);
            codeCount.start();
        }else if(socketBeanTv.types.equals("1")||
                socketBeanTv.types.equals("2")||
                socketBeanTv.types.equals("3")||
                socketBeanTv.types.equals("9")
        ){//亲密度
            // Types "1", "2", "3" and "9" use the intimacy title when one is given, otherwise the
            // generic title; any type not matched above keeps the layout's own texts and starts no
            // timer.
            if(intimacyTitle==null){
                binding.containerTitle.setText("温馨提示");
            }else{
                binding.containerTitle.setText("亲密度到达"+intimacyTitle);
                if(AppConstants.Companion.pName() == AppConstants.MAJIA.SEARCHLOVE) {
                    binding.containerTitle.setTextColor(ContextCompat.getColor(context, R.color.c_ffb413));
                }
            }
            binding.containerContent.setText("送个礼物纪念下？");
            CodeCount codeCount=new CodeCount(5000,1000,binding.llGift,context);
            codeCount.setListener(anyListener);
            codeCount.start();
            binding.llHangup.setVisibility(View.GONE);
        }
    }
    @SuppressLint("SetTextI18n")
    public static void chargeChatCard(Context context, String title, String price,AnyListener anyListener) {
        View v=showCustomDialog(context, R.layout.view_charge_chat_card, true, (dialog, view) -> {
                    if(view.getId()== R.id.ll_gift){
                       anyListener.result("");
                        dialog.dismiss();
                    }else if(view.getId()==R.id.iv_close){
                       dialog.dismiss();
                    }else if(view.getId()==R.id.ll_hangup){
                        dialog.dismiss();
                    }
                },
                dialog -> showNextDialog(), Gravity.CENTER);
        ViewChargeChatCardBinding binding = ViewChargeChatCardBinding.bind(v);
        binding.containerContent.setText(title);
        binding.llGift.setText(price+" 金币");
    }

    /**
     * Detects an open DialogPlus overlay by looking up dialogplus_outmost_container in the top
     * activity. With no top activity, no container, or any exception along the way the result is
     * false.
     */
    public static boolean isShowing() {
        boolean isShow = false;
        try {
            Activity activity = FProcessUtil.INSTANCE.getTopActivity();
            if (activity == null) {
                return false;
            }
            View dialogView = activity.findViewById(R.id.dialogplus_outmost_container);
            if (dialogView != null) {
                ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                // findViewById also finds nested views; indexOfChild >= 0 makes sure the container
                // is a direct child of the content view, which is where the overlays sit.
                int index = content.indexOfChild(dialogView);
                if (index >= 0) {
                    isShow = true;
                }
            }
        } catch (Exception ignored) {

        }
        return isShow;
    }


    /**
     * Closes by removing the container view from the content view rather than through
     * DialogPlus.dismiss, so it advances the queue itself. Every exception, including a missing
     * top activity, is swallowed, and then showNextDialog is skipped.
     */
    public static void dismissDialog(Context context) {
        try {
            Activity activity = null;
            // A null or non-Activity context falls back to the top activity; an Activity context
            // is used as given even if it is no longer on top.
            if (context == null) {
                activity = FProcessUtil.INSTANCE.getTopActivity();
            } else {
                if (context instanceof Activity) {
                    activity = (Activity) context;
                } else {
                    activity = FProcessUtil.INSTANCE.getTopActivity();
                }
            }
            // findViewById returns the first match, so with two overlays stacked in one activity
            // only one is removed per call.
            View dialogView = activity.findViewById(R.id.dialogplus_outmost_container);
            if (dialogView != null) {
                ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
                content.removeView(dialogView);
            }
            showNextDialog();
        } catch (Exception ignored) {
        }
    }

    @SuppressLint("SetTextI18n")
    private static void updateCoinTotal(View view) {
        float coinBase = 0;
        try {
            coinBase = Float.parseFloat(view.findViewById(R.id.tv_coin_1).getTag().toString());
        } catch (Exception ignored) {
        }
        float coinBeanGive = 0;
        try {
            coinBeanGive = Float.parseFloat(view.findViewById(R.id.tv_coin_2).getTag().toString());
        } catch (Exception ignored) {
        }
        float payCoin = 0;
        try {
            payCoin = Float.parseFloat(view.findViewById(R.id.tv_10).getTag().toString());
        } catch (Exception ignored) {
        }
        // Example: base tag 100 and bonus tag 20 give 120 coins; with iv_23 selected and tags 30
        // on tv_24 and 25 on tv_22, and a pay tag of 10, the totals become 150 coins and 35 to
        // pay, each formatted with two fraction digits.
        float coinTotal = coinBase + coinBeanGive;
        // The first call from showCoinPayDialog2 runs before the month-card tags are set, so if
        // iv_23 were already selected at that point its tags would count as 0 until the next
        // toggle.
        if (view.findViewById(R.id.iv_23).isSelected()) {
            float payCoinCard = 0;
            try {
                payCoinCard = Float.parseFloat(view.findViewById(R.id.tv_24).getTag().toString());
            } catch (Exception ignored) {
            }
            float cardPrice = 0;
            try {
                cardPrice = Float.parseFloat(view.findViewById(R.id.tv_22).getTag().toString());
            } catch (Exception ignored) {

            }
            coinTotal += payCoinCard;
            payCoin += cardPrice;
        }
        ((TextView) view.findViewById(R.id.tv_31)).setText("合计：" + NumberUtils.format(coinTotal,2) + "金币");
        ((TextView) view.findViewById(R.id.tv_32)).setText(NumberUtils.format(payCoin,2));
    }
    /**
     * 金币充值弹框
     */
    public static View showCoinPayDialog2(String totalPay, PayProductListBean.ProductListBean data, PayProductListBean.ProductListBean.MonthCard monthCard, Context mContext, OnClickListener clickListener) {
        // Inflated without a parent so the view can be passed into a DialogPlus ViewHolder.
        final View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_coin_pay2, null);
        // Each of the two stored ints controls one pay row: a value below 1 shows it. The keys are
        // read the same way in the other payment dialogs here.
        boolean hasAli = SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1;
        boolean hasWechat = SPUtils.getInstance().getInt("C60e6bcabbd136") < 1;
        // With both rows off, the header image v_4 is hidden as well; with one off, v_4 is
        // switched to the image of the row that remains.
        if(!hasAli&&!hasWechat){
            dialogContentView.findViewById(R.id.v_4).setVisibility(View.GONE);
            dialogContentView.findViewById(R.id.v_alipy).setVisibility(View.GONE);
            dialogContentView.findViewById(R.id.v_wechat).setVisibility(View.GONE);
        }else {
            dialogContentView.findViewById(R.id.v_4).setVisibility(View.VISIBLE);
            dialogContentView.findViewById(R.id.v_alipy).setVisibility(hasAli?View.VISIBLE:View.GONE);
            dialogContentView.findViewById(R.id.v_wechat).setVisibility(hasWechat?View.VISIBLE:View.GONE);
            if(!hasAli){
                ((ImageView)dialogContentView.findViewById(R.id.v_4)).setImageResource(R.drawable.pay_wechat_216);
            }
            if(!hasWechat){
                ((ImageView)dialogContentView.findViewById(R.id.v_4)).setImageResource(R.drawable.pay_ali_216);
            }
        }
        ((TextView) dialogContentView.findViewById(R.id.tv_10)).setText("充值金额 " + totalPay + "元");
        // The amount is stored as the raw string tag that updateCoinTotal parses as a float.
        dialogContentView.findViewById(R.id.tv_10).setTag(totalPay);
        ((TextView) dialogContentView.findViewById(R.id.tv_coin_1)).setText(data.goldcoin + "金币");
        dialogContentView.findViewById(R.id.tv_coin_1).setTag(data.goldcoin);
        // An empty icon_sign_type hides the bonus group and leaves the tv_coin_2 tag unset, so the
        // bonus adds 0 to the total.
        if (StringUtils.isEmpty(data.icon_sign_type)) {
            dialogContentView.findViewById(R.id.g11).setVisibility(View.GONE);
        } else {
            dialogContentView.findViewById(R.id.g11).setVisibility(View.VISIBLE);
            ((TextView) dialogContentView.findViewById(R.id.tv_12)).setText(data.icon_sign_type);
            ((TextView) dialogContentView.findViewById(R.id.tv_coin_2)).setText(data.addcoin + "金币");
            dialogContentView.findViewById(R.id.tv_coin_2).setTag(data.addcoin);
        }
        updateCoinTotal(dialogContentView);
        dialogContentView.findViewById(R.id.tv_agreement_select).setSelected(true);
        ViewHolder holder = new ViewHolder(dialogContentView);
        // No dismiss listener is set, so closing this dialog does not advance the queue; the
        // caller's clickListener gets every tap by view id.
        DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(clickListener).create().show();
        // The dialog is already showing when the month-card section is filled in; this works
        // because the same inflated view is shown. With monthCard null the g2 group is hidden and
        // iv_23 keeps its layout state.
        if (monthCard == null) {
            dialogContentView.findViewById(R.id.g2).setVisibility(View.GONE);
        } else {
            dialogContentView.findViewById(R.id.g2).setVisibility(View.VISIBLE);
            ((TextView) dialogContentView.findViewById(R.id.tv_21)).setText("开通月卡每天免费领" + monthCard.day_give_coin + "金币");
            ((TextView) dialogContentView.findViewById(R.id.tv_22)).setText(monthCard.price + "元/月");
            dialogContentView.findViewById(R.id.tv_22).setTag(monthCard.price);
            dialogContentView.findViewById(R.id.iv_23).setSelected(false);
            ((TextView) dialogContentView.findViewById(R.id.tv_24)).setText(monthCard.pay_give_coin + "金币");
            dialogContentView.findViewById(R.id.tv_24).setTag(monthCard.pay_give_coin);
            // Each tap flips iv_23's selected state and recomputes both totals, which is how the
            // card's coins and price join or leave the sums.
            dialogContentView.findViewById(R.id.iv_23).setOnClickListener(v -> {
                v.setSelected(!v.isSelected());
                updateCoinTotal(dialogContentView);
            });
        }
        // The inflated content view is returned rather than the DialogPlus, so the caller can read
        // views such as iv_23 or the agreement tick but closes the dialog through the DialogPlus
        // passed to its clickListener.
        return dialogContentView;
    }
    /**
     * button == 1 gives the "up" colours and button == 2 the "down" colours. With enabled false, both are
     * shown in the disabled grey style.
     */
    private static void updateTv(boolean enabled, int button, TextView textView) {
        if (enabled) {
            if (button == 1) {
                textView.setTextColor(Color.parseColor("#FA8445"));
                textView.setBackgroundResource(R.drawable.shape_ring_100_fa8445);
            } else if (button == 2) {
                textView.setTextColor(Color.parseColor("#7488FA"));
                textView.setBackgroundResource(R.drawable.shape_ring_100_7488fa);
            }
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            textView.setBackgroundResource(R.drawable.shape_ring_100_e0e0e0);
        }
    }

    /**
     * Steps the integer in editText by the number shown on tvUp or tvDown, which hold labels such
     * as "+1", "-1" or "0", then rewrites both labels. Integer.valueOf accepts a leading plus
     * sign, so "+1" parses to 1; an empty or non-numeric field makes the whole call do nothing.
     */
    private static void refreshEditTextCoin_Up_Down(boolean up, EditText editText, TextView tvUp, TextView tvDown) {
        try {
            int current = Integer.valueOf(editText.getText().toString());
            int result;
            if (up) {
                Integer step = Integer.valueOf(tvUp.getText().toString());
                // A step of 0 means that direction was disabled by an earlier call, so nothing
                // changes.
                if (step == 0) {
                    return;
                }
                result = current + step;
                // Going up can only move away from the lower bound, so the down label is always
                // re-enabled afterwards.
                if (result >= CONST_PRIVATE_PHOTO_MAX) {
                    tvUp.setText("0");
                    updateTv(false, 1, tvUp);
                } else {
                    tvUp.setText("+1");
                    updateTv(true, 1, tvUp);
                }
                tvDown.setText("-1");
                updateTv(true, 2, tvDown);
            } else {
                Integer step = Integer.valueOf(tvDown.getText().toString());
                if (step == 0) {
                    return;
                }
                result = current + step;
                // Going down re-enables the up label in the same way, since the value has moved
                // away from the upper bound.
                if (result <= CONST_PRIVATE_PHOTO_MIN) {
                    tvDown.setText("0");
                    updateTv(false, 2, tvDown);
                } else {
                    tvDown.setText("-1");
                    updateTv(true, 2, tvDown);
                }
                tvUp.setText("+1");
                updateTv(true, 1, tvUp);
            }
            // The field is written last, after both labels have been updated.
            editText.setText("" + result);
        } catch (Exception ignored) {
        }
    }


    /**
     * The list dialogs pass the chosen text and its index, or an empty string with -1 when the
     * sheet closes without a pick; the chat variant and the price dialogs use fixed texts with
     * their own codes.
     */
    public interface DialogSelectListener {
        void select(String content, int position);
    }

    /**
     * payWay is "1" or "2" from a pay row together with the selected RechargeBean, or "3" with
     * null when the lack-money dialog is dismissed.
     */
    public interface LackMoneyCallback {
        void money(String payWay, RechargeBean bean);
    }

    /**
     * Receives the item under the wheel when a picker's submit button is pressed.
     */
    public interface SingleSelectListener<T> {
        void selected(T item);
    }

    /**
     * Bottom sheet with three text rows whose taps go to clickListener by view id. Each colour
     * string goes through Color.parseColor; a blank or unparsable one keeps the layout colour. A
     * blank bottom text hides the third row and its divider v_3. The DialogPlus is returned so the
     * caller can dismiss it.
     */
    public static DialogPlus showSelectSingle(Context mContext,
                                     String top,
                                     String center,
                                     String bottom, String colorTop, String colorCenter, String colorBottom,
                                     OnClickListener clickListener) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_select_single);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog -> showNextDialog())
                .setOnClickListener(clickListener)
                .setMargin(0, 0, 0, 0).setOnBackPressListener(DialogPlus::dismiss)
                .create();
        dialogPlus.show();
        TextView tvTop = holder.getInflatedView().findViewById(R.id.tv_1);
        tvTop.setText(top);
        if (!StringUtils.isTrimEmpty(colorTop)) {
            try {
                tvTop.setTextColor(Color.parseColor(colorTop));
            } catch (Exception ignored) {
            }
        }
        TextView tvCenter = holder.getInflatedView().findViewById(R.id.tv_2);
        tvCenter.setText(center);
        if (!StringUtils.isTrimEmpty(colorCenter)) {
            try {
                tvCenter.setTextColor(Color.parseColor(colorCenter));
            } catch (Exception ignored) {
            }
        }
        TextView tvBottom = holder.getInflatedView().findViewById(R.id.tv_3);
        if(StringUtils.isTrimEmpty(bottom)){
            tvBottom.setVisibility(View.GONE);
            holder.getInflatedView().findViewById(R.id.v_3).setVisibility(View.GONE);
        }else{
            tvBottom.setText(bottom);
            if (!StringUtils.isTrimEmpty(colorBottom)) {
                try {
                    tvBottom.setTextColor(Color.parseColor(colorBottom));
                } catch (Exception ignored) {
                }
            }

    }
        return dialogPlus;
    }
/**
 * List bottom sheet built on a BaseQuickAdapter. Item taps and the cancel button close it with
 * dismissDialog, which removes the view directly; the dismiss listener covers outside taps and
 * back presses and reports ("", -1) for them.
 */
public static DialogPlus showSelectSingleMultiple(Context mContext, List<String> list, DialogSelectListener listener) {
    ViewHolder holder = new ViewHolder(R.layout.dialog_select_single_rv);
    // A one-element array so the lambdas can set the flag; once set, a later dismissal does not
    // also report a cancel on top of the pick.
    final boolean[] clickItem = {false};
    final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
            .setContentBackgroundResource(R.color.transparent)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setOnDismissListener(dialog -> {
                if(!clickItem[0]) {
                    if (listener != null) {
                        listener.select("", -1);
                    }
                }
                showNextDialog();
            })
            .setMargin(0, 0, 0, 0).setOnBackPressListener(DialogPlus::dismiss)
            .create();
    dialogPlus.show();
    RecyclerView rv=holder.getInflatedView().findViewById(R.id.rv);
    rv.setLayoutManager(new LinearLayoutManager(mContext));
    rv.addItemDecoration(new MyDividerItemDecoration(DensityUtil.INSTANCE.dip2px(0.8f), ContextCompat.getColor(mContext,R.color.c_f5f5f5),true));
    BaseQuickAdapter adapter=new BaseQuickAdapter<String,BaseViewHolder>(R.layout.dialog_select_single_rv_item,list){

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv,item);
        }
    };
    // The flag is set before the sheet is removed, and the pick is reported afterwards; this path
    // calls listener without a null check, unlike the dismiss path.
    adapter.setOnItemClickListener((adapter1, view, position) -> {
        clickItem[0] = true;
        try {
            dismissDialog(mContext);
        } catch (Exception ignored) {

        }
        listener.select(list.get(position),position);
    });
    rv.setAdapter(adapter);
    holder.getInflatedView().findViewById(R.id.tv_cancel).setOnClickListener(view -> {
        try {
            dismissDialog(mContext);
        } catch (Exception ignored) {

        }
        // Cancel reports explicitly because dismissDialog removes the view without going through
        // the DialogPlus dismiss listener.
        listener.select("",-1);
    });
    return dialogPlus;
}
/**
 * Same flow as showSelectSingleMultiple with a different layout, plus three price rows that report
 * the fixed text with codes 1, 2 and 3 for the message, voice and audio rows and then close.
 */
public static DialogPlus showChatSelectSingleMultiple(Context mContext, List<String> list, DialogSelectListener listener) {
    ViewHolder holder = new ViewHolder(R.layout.dialog_chat_select_single_rv);
    final boolean[] clickItem = {false};
    final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
            .setContentBackgroundResource(R.color.transparent)
            .setCancelable(true)
            .setGravity(Gravity.BOTTOM)
            .setOnDismissListener(dialog -> {
                if(!clickItem[0]) {
                    if (listener != null) {
                        listener.select("", -1);
                    }
                }
                showNextDialog();
            })
            .setMargin(0, 0, 0, 0).setOnBackPressListener(DialogPlus::dismiss)
            .create();
    dialogPlus.show();
    DialogChatSelectSingleRvBinding  binding = DialogChatSelectSingleRvBinding.bind(holder.getInflatedView());

    // The price section is shown only when the current user's sex field equals "2"; otherwise it
    // is gone and the three price rows cannot be tapped.
    if(UserManager.INSTANCE.getUser().sex.equals("2")){
        binding.contentPrice.setVisibility(View.VISIBLE);
    }else {
        binding.contentPrice.setVisibility(View.GONE);
    }
    binding.rlMsgPrice.setOnClickListener(v -> {
        // Price rows report before closing and do not set clickItem; since dismissDialog removes
        // the view directly, the dismiss listener is not the path that closes them.
        listener.select("价格",1);
        dismissDialog(mContext);
    });
    binding.rlVoicePrice.setOnClickListener(v -> {
        listener.select("价格",2);
        dismissDialog(mContext);
    });
    binding.rlAudioPrice.setOnClickListener(v -> {
        listener.select("价格",3);
        dismissDialog(mContext);
    });
    RecyclerView rv=binding.rv;
    rv.setLayoutManager(new LinearLayoutManager(mContext));
    BaseQuickAdapter adapter=new BaseQuickAdapter<String,BaseViewHolder>(R.layout.dialog_select_single_chat_rv_item,list){

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv,item);
        }
    };
    adapter.setOnItemClickListener((adapter1, view, position) -> {
        clickItem[0] = true;
        try {
            dismissDialog(mContext);
        } catch (Exception ignored) {

        }
        listener.select(list.get(position),position);
    });
    rv.setAdapter(adapter);
    holder.getInflatedView().findViewById(R.id.tv_cancel).setOnClickListener(view -> {
        try {
            dismissDialog(mContext);
        } catch (Exception ignored) {

        }
        listener.select("",-1);
    });
    return dialogPlus;
}
    /**
     * Keeps the horizontal layout by passing vertical as false.
     */
    public static View showChoseDialog(Context mContext, String title, String content, String left, String right, boolean cancelable, OnClickListener clickListener, OnDismissListener dismissListener) {
        return showChoseDialog(mContext,title,content,left,right,cancelable,clickListener,dismissListener,false);
    }
    /**
     * Two-button confirm dialog. title goes to tv_title and is hidden when empty; content goes to
     * dia_tv_title; an empty left text hides the cancel button; an empty right text keeps the
     * layout's label. The content view is returned, so callers close the dialog from
     * clickListener's DialogPlus argument.
     */
    public static View showChoseDialog(Context mContext, String title, String content, String left, String right, boolean cancelable, OnClickListener clickListener, OnDismissListener dismissListener,boolean vertical) {
        View dialogContentView = LayoutInflater.from(mContext).inflate(vertical? R.layout.dialog_canel_ok_vertical_with_content:R.layout.dialog_chose, null);
        TextView tvTitle = dialogContentView.findViewById(R.id.tv_title);
        TextView diaTvTitle = dialogContentView.findViewById(R.id.dia_tv_title);
        TextView diaTvSure = dialogContentView.findViewById(R.id.dia_tv_sure);
        TextView diaTvCancel = dialogContentView.findViewById(R.id.dia_tv_cancel);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        diaTvTitle.setText(content);
        if (!TextUtils.isEmpty(left)) {
            diaTvCancel.setText(left);
        } else {
            diaTvCancel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(right)) {
            diaTvSure.setText(right);
        }
        ViewHolder holder = new ViewHolder(dialogContentView);
        DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(cancelable)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(clickListener)
                .setOnDismissListener(dialog -> {
                    showNextDialog();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                })
                .setOutAnimation(R.anim.out_10)
                .create()
                .show();
        return dialogContentView;
    }

    /**
     * Single-button dialog: an empty title is hidden, while an empty content or button text keeps
     * what the layout shows. The DialogPlus is returned, unlike showChoseDialog, so callers can
     * dismiss it directly.
     */
    public static DialogPlus showCloseDialogWithContent(Context mContext, String title, String content, String sure, boolean cancelable, OnClickListener clickListener, OnDismissListener dismissListener) {
        View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_close_with_content, null);
        TextView diaTvTitle = dialogContentView.findViewById(R.id.dia_tv_title);
        TextView diaTvContent = dialogContentView.findViewById(R.id.dia_tv_content);
        TextView diaTvSure = dialogContentView.findViewById(R.id.dia_tv_sure);
        if (!TextUtils.isEmpty(title)) {
            diaTvTitle.setText(title);
            diaTvTitle.setVisibility(View.VISIBLE);
        } else {
            diaTvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            diaTvContent.setText(content);
        }
        if (!TextUtils.isEmpty(sure)) {
            diaTvSure.setText(sure);
        }
        ViewHolder holder = new ViewHolder(dialogContentView);
        DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(cancelable)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(clickListener)
                .setOnDismissListener(dialog -> {
                    showNextDialog();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                })
                .create();
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * Shared builder for most layout-based dialogs here. A null context returns null, which is why
     * callers check the returned view before binding it. outDismiss feeds setCancelable, and the
     * caller's dismiss listener runs after the queue has been asked to advance.
     */
    public static View showCustomDialog(Context mContext, int layoutId, boolean outDismiss, OnClickListener clickListener, OnDismissListener dismissListener, int gravity) {
        if (mContext == null) {
            return null;
        }
        View dialogContentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        ViewHolder holder = new ViewHolder(dialogContentView);
        // Any gravity <= 0 becomes Gravity.CENTER (17). Example: 0 gives a centred dialog, while
        // Gravity.BOTTOM (80) is kept as is.
        int realGravity = gravity <= 0 ? Gravity.CENTER : gravity;
        DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setOverlayBackgroundResource(R.color.dialog_custom_bg_color)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(outDismiss)
                .setGravity(realGravity)
                .setOnDismissListener(dialog -> {
                    showNextDialog();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(dialog);
                    }
                })
                .setOnClickListener(clickListener)
                .create()
                .show();
        return dialogContentView;
    }

    /**
     * Not cancelable, so only clickListener can close it; the title is set even when null or
     * empty, and the outer margins are zero.
     */
    public static void showSimpleTrueDialog(Context mContext,String title, OnClickListener clickListener){
        View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_simpled_confirm_layout, null);
        TextView tvTitle = dialogContentView.findViewById(R.id.tv_title);

            tvTitle.setText(title);
        ViewHolder holder = new ViewHolder(dialogContentView);
        DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(clickListener)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        showNextDialog();
                    }
                })
                .setOutMostMargin(0, 0, 0, 0)
                .create()
                .show();
    }
    /**
     * Here dismissListener runs before the queue is advanced, which is the opposite order to the
     * other builders. The outer margins are 35 on the left and right, passed through SizeUtils.dp2px.
     */
    public static void showSimpleTrueDialog2(Context mContext,String title,String message,String btn,boolean outDismiss,OnClickListener clickListener,OnDismissListener dismissListener){
        View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.logout_must_view, null);
        TextView tvTitle = dialogContentView.findViewById(R.id.tv_login_out_title);
        // A blank title hides the title view instead of leaving the layout's default text.
        if(!StringUtils.isTrimEmpty(title)) {
            tvTitle.setText(title);
        }else {
            tvTitle.setVisibility(View.GONE);
        }
        ((TextView)dialogContentView.findViewById(R.id.tv_login_out_message)).setText(message);
        TextView tvOk = dialogContentView.findViewById(R.id.tv_true);
        // A blank button text keeps the layout's own label.
        if(!StringUtils.isTrimEmpty(btn)) {
            tvOk.setText(btn);
        }
        ViewHolder holder = new ViewHolder(dialogContentView);
        DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(outDismiss)
                .setOutMostMargin(SizeUtils.dp2px(35f),0,SizeUtils.dp2px(35f),0)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(clickListener)
                .setOnDismissListener(dialog -> {

                        if (dismissListener != null) {
                            dismissListener.onDismiss(dialog);
                        }
                    showNextDialog();
                })
                .create()
                .show();
    }

    /**
     * Sends the type through NetCommon.cupidToggle; the queue advances from here only when the
     * callback reports false.
     */
    private static void requestCupid(String type){
        NetCommon.INSTANCE.cupidToggle(type, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                if(!aBoolean) {
                    showNextDialog();
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Asks the server for the day's sign-in; on a non-null result it stores chat_card_num and
     * shows a toast for the coin or card reward, and a null result is ignored.
     */
    private static void signIn() {
        NetCommon.INSTANCE.signDay(new Function1<SignInBean, Unit>() {
            @Override
            public Unit invoke(SignInBean signInBean) {
                if (signInBean != null) {
                    SpKeyConfig.INSTANCE.putSignInCardNum(signInBean.chat_card_num);
                    FToastUtils.INSTANCE.toastCoinOrCard(signInBean.typer, signInBean.countnr);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * The range runs from nine years before now up to now, and the wheel starts at now; the picker
     * shows year, month, day, hour and minute but no seconds, and sure picks which of two titles
     * appears.
     */
    public static void showTimePicker(boolean sure, Activity activity, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        startDate.add(Calendar.YEAR, -9);
        endDate.add(Calendar.YEAR, 0);
        // Using the activity's content view as the decor view places the picker inside this
        // activity's window.
        new TimePickerBuilder(activity, listener)
                .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, true, true, false})// 是否显示年月日时分秒
                .setCancelColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setSubmitColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setTitleBgColor(ContextCompat.getColor(Utils.getApp(), R.color.c_F4F4F4))
                .setTitleText(sure?"开始时间":"结束时间")
                .setRangDate( startDate, endDate)
                .setDate(endDate)
                .build()
                .show();
    }

    /**
     * The range runs from 100 years before today to 18 years before today, and the wheel starts at
     * the latest allowed date, which is the youngest accepted age.
     */
    public static void showBirthdayPicker(Activity activity, OnTimeSelectListener listener) {
        Calendar startDate = Calendar.getInstance();//起始时间
        Calendar endDate = Calendar.getInstance();//终止时间
        startDate.add(Calendar.YEAR, -100);
        endDate.add(Calendar.YEAR, -18);
        new TimePickerBuilder(activity, listener)
                .setDecorView(activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .setType(new boolean[]{true, true, true, false, false, false})// 是否显示年月日时分秒
                .setCancelColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setSubmitColor(ContextCompat.getColor(Utils.getApp(), R.color.c_151515))
                .setTitleBgColor(ContextCompat.getColor(Utils.getApp(), R.color.c_F4F4F4))
                .setRangDate(startDate, endDate)
                .setDate(endDate)
                .build()
                .show();
    }

    /**
     * The DialogPlus click listener is left empty because both buttons get their own listeners:
     * reset reports ("default", 0) and OK reports ("", 1), each followed by dismissDialog.
     */
    public static void showSetPriceMax(Context mContext,DialogSelectListener listener) {
        View dialogContentView = showCustomDialog(mContext, R.layout.dialog_set_chat_price_max, true, (dialog, view) -> {

        }, dialog -> showNextDialog(), Gravity.CENTER);
        DialogSetChatPriceMaxBinding binding = DialogSetChatPriceMaxBinding.bind(dialogContentView);
        binding.tvResetDefault.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select("default",0);
                dismissDialog(mContext);
            }
        }));


        binding.tvOk.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select("",1);
                dismissDialog(mContext);
            }
        }));

    }

    /**
     * type 1, 2 or 3 chooses which field of priceModel fills the alert, hint and title texts; any
     * other value leaves them as the layout has them, while header_text is always applied.
     */
    public static void showSetPrice(Context mContext,Get1v1PriceModel priceModel,int type,DialogSelectListener listener) {
        View dialogContentView = showCustomDialog(mContext, R.layout.dialog_set_chat_price, true, (dialog, view) -> {

        }, dialog -> showNextDialog(), Gravity.CENTER);
        DialogSetChatPriceBinding binding = DialogSetChatPriceBinding.bind(dialogContentView);
        dialogContentView.findFocus();
        if(type==1){
            binding.tvAlert.setText(priceModel.chat_footer_text);
            binding.editText.setHint(priceModel.chat_input_text);
            binding.tvTitleContent.setText(priceModel.header_title_text1);
        }else if(type==2){
            binding.tvAlert.setText(priceModel.vioce_footer_text);
            binding.editText.setHint(priceModel.vioce_input_text);
            binding.tvTitleContent.setText(priceModel.header_title_text2);
        }else if(type==3){
            binding.tvAlert.setText(priceModel.video_footer_text);
            binding.editText.setHint(priceModel.video_input_text);
            binding.tvTitleContent.setText(priceModel.header_title_text3);
        }
        binding.tvLabelContent.setText(priceModel.header_text);
        binding.tvResetDefault.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.select("default",0);
                dismissDialog(mContext);
            }
        }));


        binding.tvOk.setOnClickListener((new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field's raw text is reported with code 1, so an empty field reaches the
                // listener as an empty string.
                listener.select(binding.editText.getText().toString(),1);
                dismissDialog(mContext);
            }
        }));

    }

    /**
     * Bottom sheet that outside taps do not close, since cancelable is false; taps reach
     * clickListener, and a dismissal advances the queue.
     */
    public static DialogPlus showSelectSexDialogWithoutSave(Context mContext,OnClickListener clickListener) {
            ViewHolder holder = new ViewHolder(R.layout.dialog_select_sex_without_save);
            final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
                    .setContentBackgroundResource(R.color.transparent)
                    .setCancelable(false)
                    .setGravity(Gravity.BOTTOM)
                    .setOnClickListener(clickListener)
                    .setOnDismissListener(dialog -> showNextDialog())
                    .setMargin(0, 0, 0, 0).setOnBackPressListener(DialogPlus::dismiss)
                    .create();
            dialogPlus.show();

        return dialogPlus;
    }

    /**
     * isMine equal to 0 hides the delete row and its divider; hasFollow false hides the follow row
     * and its divider.
     */
    public static DialogPlus showSelectMoments(Context mContext,boolean hasFollow,int isMine,OnClickListener clickListener) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_select_moments);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(clickListener)
                .setOnDismissListener(dialog -> showNextDialog())
                .setMargin(0, 0, 0, 0).setOnBackPressListener(DialogPlus::dismiss)
                .create();
        dialogPlus.show();
        if(isMine==0){
            holder.getInflatedView().findViewById(R.id.tv_del).setVisibility(View.GONE);
            holder.getInflatedView().findViewById(R.id.v_del).setVisibility(View.GONE);
        }
        if(!hasFollow){
            holder.getInflatedView().findViewById(R.id.tv_follow).setVisibility(View.GONE);
            holder.getInflatedView().findViewById(R.id.v_follow).setVisibility(View.GONE);
        }
        return dialogPlus;
    }

    /**
     * Same layout as showSelectMoments, centred over a transparent overlay and with no rows
     * hidden.
     */
    public static DialogPlus showTest(Context mContext, OnClickListener clickListener) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_select_moments);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOverlayBackgroundResource(R.color.transparent)
                .setGravity(Gravity.CENTER)
                .setOnClickListener(clickListener)
                .setOnDismissListener(dialog -> showNextDialog())
                .setMargin(0, 0, 0, 0).setOnBackPressListener(DialogPlus::dismiss)
                .create();
        dialogPlus.show();
        return dialogPlus;
    }

    /**
     * Bottom share sheet; clickListener handles every tap and its dismissal advances the queue.
     */
    public static void showShareDialog(Context mContext, OnClickListener clickListener) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_share_layout);
        DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOnDismissListener(dialog -> showNextDialog())
                .setGravity(Gravity.BOTTOM)
                .setOnClickListener(clickListener)
                .create()
                .show();
    }

    /**
     * Image dialog that reports "1" for OK, "0" for cancel and "2" for an image tap; listener must
     * not be null for any of them. OK and cancel also call showNextDialog directly, besides the
     * call from the dismiss listener.
     */
    public static void imgCancelOkDialog(Context context,boolean outDismiss,String imgUrl,AnyListener listener){
        View v= showCustomDialog(context, R.layout.dialog_img, outDismiss, (dialog, view) -> {
            if(view.getId()==R.id.dia_tv_ok){
                listener.result("1");
                dialog.dismiss();
                showNextDialog();
            }else if(view.getId()==R.id.dia_tv_cancel){
                listener.result("0");
                dialog.dismiss();
                showNextDialog();
            }else if(view.getId()==R.id.iv){
                dialog.dismiss();
                listener.result("2");
            }
        }, dialog -> {
            showNextDialog();
        }, Gravity.CENTER);
        if(v==null)
            return;
        // A blank imgUrl leaves the layout's own image in place.
        if(!StringUtils.isTrimEmpty(imgUrl)) {
            ImageLoaderUtils.INSTANCE.displayImageBySquareCheckViewWhOnPost(imgUrl,
                    v.findViewById(R.id.iv),
                    0, 0, 0, 0, true);
        }
    }

    /**
     * Non-cancelable consent prompt on the top activity, with all texts set after binding.
     * Accepting only closes it; declining sends requestCupid("1") and closes, and the queue moves
     * on from the dismiss path either way.
     */
    public static void showUserFirstLoginOkCancel(){
        DialogCommonOkOrCancelHastitleBinding binding=DialogCommonOkOrCancelHastitleBinding.bind(showCustomDialog(FProcessUtil.INSTANCE.getTopActivity(), R.layout.dialog_common_ok_or_cancel_hastitle, false, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, @Nullable View v) {
                if(v.getId()==R.id.tv_ok){
                    dialog.dismiss();
                    showNextDialog();
                }else if(v.getId()==R.id.tv_cancel){
                    requestCupid("1");
                    dialog.dismiss();
                }
            }
        }, dialog -> showNextDialog(), Gravity.CENTER));
        binding.tvTitle.setText("免打扰模式");
        binding.tvContent1.setText("接受缘分用户推送和金币充值提醒");
        binding.tvContent2.setText("您可以在我的-设置-免打扰设置开启或关闭");
        binding.tvCancel.setText("不接受");
        binding.tvOk.setText("接受");
    }

    public static void showVipDialog(Context context,String title,String from) {
        // Posted to the UI thread, so it can be called from a background thread; a blank title
        // falls back to the built-in one.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showChoseDialog(context, StringUtils.isTrimEmpty(title)?"会员专享，快去开通吧！"
                        :title, "", "否", "开通", true, new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, @Nullable View v) {
                        if (v.getId() == R.id.dia_tv_sure) {
                            // Opens the VIP page with code 99 and the caller's from value before
                            // closing the prompt.
                            RouterManager.Companion.openVipActivity(null,99,from);
                            dialog.dismiss();
                        } else if (v.getId() == R.id.dia_tv_cancel) {
                            dialog.dismiss();
                        }
                    }
                }, null);
            }
        });

    }

    public static void showAuthDialog(Context context, String title) {
        // A blank title shows the default text; on confirm, a title exactly equal to the
        // real-person text opens the guidance page and any other title opens name verification.
        showChoseDialog(context, !StringUtils.isTrimEmpty(title) ? title : "未实名认证", "", "否", "认证", true, (dialog, view) -> {
            int id = view.getId();
            if (id == R.id.dia_tv_sure) {
                if ("未真人认证".equals(title)) {
                    RouterManager.Companion.openAuthGuidance();
                } else {
                    RouterManager.Companion.openAuthName();
                }
                dialog.dismiss();
            } else if (id == R.id.dia_tv_cancel) {
                dialog.dismiss();
            }
        }, null);
    }

    /**
     * Confirm opens the voice-signature page with userInfoBean; cancel only closes.
     */
    public static void showSignatureDialog(Context context, UserInfoBean userInfoBean) {
        showChoseDialog(context, "未语音签名", "", "否", "认证", true, (dialog, view) -> {
            int id = view.getId();
            if (id == R.id.dia_tv_sure) {
                RouterManager.Companion.openVoiceSignActivity(userInfoBean);
                dialog.dismiss();
            } else if (id == R.id.dia_tv_cancel) {
                dialog.dismiss();
            }
        }, null);
    }

    public static void showAgreementDialog(Context context, AnyListener listener) {
        // No extra dismiss listener is given, so an outside tap closes the dialog without telling
        // listener; only the two buttons report "1" or "0".
        View v = showCustomDialog(context, R.layout.fragment_agree_login, true, (dialog, view) -> {
            int id = view.getId();
            if (id == R.id.tvAgree) {
                if (listener != null) {
                    listener.result("1");
                }
                dialog.dismiss();
            } else if (id == R.id.tvDissent) {
                if (listener != null) {
                    listener.result("0");
                }
                dialog.dismiss();
            }
        }, null, Gravity.CENTER);
        if (v == null)
            return;
        TextView tvContent = v.findViewById(R.id.tvLoginAgreementContent);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The span offsets below are character positions in this appended text, so any change to
        // it must come with new start and end values for both titles.
        builder.append("    \u672c\u5e94\u7528\u5c0a\u91cd\u5e76\u4fdd\u62a4\u6240\u6709\u7528\u6237\u7684\u4e2a\u4eba\u9690\u79c1\u6743\u3002\u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u66f4\u51c6\u786e\u3001\u66f4\u6709\u4e2a\u6027\u5316\u7684\u670d\u52a1\uff0c\u672c\u5e94\u7528\u4f1a\u6309\u7167\u9690\u79c1\u534f\u8bae\u7684\u89c4\u5b9a\u4f7f\u7528\u548c\u62ab\u9732\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u3002\u53ef\u9605\u8bfb\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b");
        // 《用户服务协议》
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterManager.Companion.h5Activity(null, "app/protocol/index.html", "用户服务协议", "", 0, "", "2", false, 0,
                        R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            }
        }, 70, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(Utils.getApp().getString(R.color.login_privacy_text_click))), 70, 78, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 《隐私政策》
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterManager.Companion.h5Activity(null, "app/protocol/index.html", "隐私政策", "", 0, "", "1", false, 0,
                        R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            }
        }, 79, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor(Utils.getApp().getString(R.color.login_privacy_text_click))), 79, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the two
        // titles would only be coloured.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(builder);
        tvContent.setGravity(Gravity.LEFT);
    }

    /**
     * Posted to the UI thread. An empty list shows a toast and returns; otherwise the first gift
     * is marked selected in the caller's list, confirm reports the selected gift's id and close
     * reports null.
     */
    public static void askGift(Context context, List<GiftCategoryEntity.GiftEntity> list, AnyListener listener) {
        ThreadUtils.runOnUiThread(() -> {
            if (list.size() < 1) {
                ToastUtils.showShort("礼物列表初始化失败");
                return;
            }
            list.get(0).select = true;
            ViewHolder holder = new ViewHolder(R.layout.dialog_ask_gift);
            DialogPlus.newDialog(context).setContentHolder(holder)
                    .setContentBackgroundResource(R.color.transparent)
                    .setCancelable(true)
                    .setGravity(Gravity.CENTER)
                    .setOnDismissListener(dialog -> showNextDialog())
                    .setOnClickListener((dialog, view) -> {
                        int id = view.getId();
                        if (id == R.id.dia_tv_sure) {
                            if (listener != null) {
                                GiftCategoryEntity.GiftEntity selected = null;
                                for (GiftCategoryEntity.GiftEntity entity : list) {
                                    if (entity.select) {
                                        selected = entity;
                                        break;
                                    }
                                }
                                // Normally unreachable because the first gift is preselected and
                                // every tap selects one, but an outside change to the list could
                                // leave none selected.
                                if (selected == null) {
                                    ToastUtils.showShort("请选择礼物");
                                    return;
                                }
                                listener.result(selected.getId());
                            }
                            dialog.dismiss();
                        } else if (id == R.id.iv_close) {
                            if (listener != null) {
                                listener.result(null);
                            }
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            RecyclerView rv = holder.getInflatedView().findViewById(R.id.rv);
            // Gifts are laid out in a three-column grid.
            rv.setLayoutManager(new GridLayoutManager(context, 3));
            BaseQuickAdapter adapter = new BaseQuickAdapter<GiftCategoryEntity.GiftEntity, BaseViewHolder>(R.layout.item_ask_gift, list) {

                @Override
                protected void convert(BaseViewHolder helper, GiftCategoryEntity.GiftEntity item) {
                    helper.setText(R.id.tv_name, item.getTitle());
                    helper.setText(R.id.tv_coin, item.getPrice());
                    ImageLoaderUtils.INSTANCE.setImAvatarBorder(helper.itemView.getContext(), InitBean.imgAddPrefix(item.getIcon()),
                            helper.getView(R.id.iv), 0, 0, R.drawable.default_avatar, true, "");
                    helper.setBackgroundResource(R.id.iv_bg, item.select ? R.drawable.shape_10_f8844d : 0);
                }

                @Override
                protected void convert(@NonNull BaseViewHolder helper, GiftCategoryEntity.GiftEntity item, @NonNull List<?> payloads) {
                    super.convert(helper, item, payloads);
                    helper.setBackgroundResource(R.id.iv_bg, item.select ? R.drawable.shape_10_f8844d : 0);
                }
            };
            // Exactly the tapped gift ends up selected; payload 1 sends every row through the
            // payload form of convert instead of a full rebind.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).select = i == position;
                }
                adapter.notifyItemRangeChanged(0, list.size(), 1);
            });
            rv.setAdapter(adapter);
        });
    }

    @SuppressLint("SetTextI18n")
    public static void showCoinDialog(Context context, boolean outDismiss, String money, String describe) {
        // OK closes and opens MissionActivity, with any failure to start it ignored; the close
        // icon only dismisses.
        View v = showCustomDialog(context, R.layout.dialog_icon_taskl, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.tv_ok) {
                dialog.dismiss();
                try {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(MissionActivity.class);
                } catch (Exception ignored) {
                }
            } else if (view.getId() == R.id.img_close) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (v == null)
            return;
        TextView tvDescribe = v.findViewById(R.id.tv_describe);
        ((TextView) v.findViewById(R.id.tv_coin)).setText("+" + money + "金币");
        tvDescribe.setText(describe);
    }

    public static void showFaceFailedDialog(Context context) {
        // Not cancelable, so the sure button is the only way to close it.
        showCustomDialog(context, R.layout.dialog_face_failed, false, (dialog, view) -> {
            if (view.getId() == R.id.dia_tv_sure) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
    }

    /**
     * confirmed records a sure tap; on dismissal a confirmed dialog with a listener reports "13"
     * instead of advancing the queue, and every other dismissal advances it.
     */
    public static void showPayFailedDialog(Context context, AnyListener listener) {
        ViewHolder holder = new ViewHolder(R.layout.dialog_pay_failed_tips);
        final boolean[] confirmed = {false};
        DialogPlus.newDialog(context).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOnDismissListener(dialog -> {
                    if (listener != null && confirmed != null && confirmed.length == 1 && confirmed[0]) {
                        listener.result("13");
                    } else {
                        showNextDialog();
                    }
                })
                .setGravity(Gravity.CENTER)
                .setOnClickListener((dialog, view) -> {
                    int id = view.getId();
                    if (id == R.id.dia_tv_sure) {
                        confirmed[0] = true;
                        dialog.dismiss();
                    } else if (id == R.id.dia_tv_cancel) {
                        // The cancel path opens the in-app chat with the service account id from
                        // ApiURL and clears that account's new-message marker before closing.
                        String url = "yffs://meet.com/YFFS/ChatActivity?uid=" + ApiURL.Companion.getTenImServiceIM();
                        RouterManager.Companion.openUrlActivity(url);
                        RxBusTags.INSTANCE.imNewServiceMsgClear();
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * First-recharge offer whose dismissal reports "3". The recharge button needs the agreement
     * tick, removes the dialog with dismissDialog and then reports "1" if the rb_wei option is
     * checked, otherwise "2".
     */
    public static void showFirstRechargeDialog(Context context, boolean outDismiss, boolean moveToBack, AnyListener listener) {
        View v = showCustomDialog(context, R.layout.dialog_first_recharge, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.tv_agreement) {
                RouterManager.Companion.h5Activity((Activity) context, "app/protocol/index.html", "用户充值协议", "", 0, "", "3", false, 0,
                        R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            } else if (view.getId() == R.id.img_close) {
                dialog.dismiss();
            }
        }, dialog -> {
            if (listener != null) {
                listener.result("3");
            }
        }, Gravity.CENTER);
        if (v == null)
            return;
        TextView tvAgreementSelect = v.findViewById(R.id.tv_agreement_select);
        TextView tvRecharge = v.findViewById(R.id.tv_recharge);
        tvAgreementSelect.setSelected(true);
        RadioButton rbWei = v.findViewById(R.id.rb_wei);
        RadioButton rbApy = v.findViewById(R.id.rb_apy);
        // Both options follow the same stored-int rule written two ways: a value below 1 shows the
        // option.
        rbApy.setVisibility(SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1 ? View.VISIBLE : View.GONE);
        rbWei.setVisibility(SPUtils.getInstance().getInt("C60e6bcabbd136") >= 1 ? View.GONE : View.VISIBLE);
        // The first visible option is clicked so one is preselected; with both hidden nothing is
        // checked and a recharge reports "2".
        if (rbWei.getVisibility() == View.VISIBLE) {
            rbWei.performClick();
        } else if (rbApy.getVisibility() == View.VISIBLE) {
            rbApy.performClick();
        }
        tvAgreementSelect.setOnClickListener(view -> tvAgreementSelect.setSelected(!tvAgreementSelect.isSelected()));
        tvRecharge.setOnClickListener(view -> {
            if (!tvAgreementSelect.isSelected()) {
                ToastUtils.showShort("请阅读并勾选《充值协议》");
                return;
            }
            try {
                dismissDialog(context);
            } catch (Exception ignored) {
            }
            if (listener != null) {
                listener.result(rbWei.isChecked() ? "1" : "2");
                // moveToBack only takes effect when a listener is present.
                if (moveToBack) {
                    IMManager.INSTANCE.callActivityAndSpeedMoveToBack();
                }
            }
        });
    }

    /**
     * Records the chosen pay way ("1" becomes "1", anything else "0"), removes the dialog, then
     * hands the way and bean to callback; moveToBack only applies when callback is not null.
     */
    private static void clickWay(Context context, String payWay, RechargeBean bean, boolean moveToBack, LackMoneyCallback callback) {
        try {
            BuryingPointManager.INSTANCE.basePoint("u_Recharge_pop_up_Type01", 0, payWay.equals("1") ? "1" : "0");
            dismissDialog(context);
        } catch (Exception ignored) {
        }
        if (callback != null) {
            callback.money(payWay, bean);
            if (moveToBack) {
                IMManager.INSTANCE.callActivityAndSpeedMoveToBack();
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public static void showLackMoneyDialog(Context context, boolean outDismiss, ArrayList<RechargeBean> list, boolean moveToBack, LackMoneyCallback callback) {
        UserManager userManager = UserManager.INSTANCE;
        String noCoin = userManager.getUser() != null && !StringUtils.isEmpty(userManager.getUser().goldcoin)
                && Integer.parseInt(userManager.getUser().goldcoin) > 0 ? "0" : "1";
        BuryingPointManager.INSTANCE.basePoint("u_Recharge_pop_up_Source", 1, noCoin);
        View v = showCustomDialog(context, R.layout.dialog_lack_money, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.tv_agreement) {
                RouterManager.Companion.h5Activity((Activity) context, "app/protocol/index.html", "用户充值协议", "", 0, "", "3", false, 0,
                        R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            } else if (view.getId() == R.id.img_close) {
                dialog.dismiss();
            }
        }, dialog -> {
            if (callback != null) {
                callback.money("3", null);
            }
        }, Gravity.CENTER);
        if (v == null)
            return;
        // Enlarges the close icon's touch area by 50 through GlideUtil.
        GlideUtil.INSTANCE.setTouchDelegate(v.findViewById(R.id.img_close), 50);
        // AtomicInteger serves as a mutable holder the lambdas can update; it always holds the
        // index of the selected bean, starting at 0.
        AtomicInteger selectedIndex = new AtomicInteger();
        selectedIndex.set(0);
        list.get(0).isSelected = true;
        TextView tvAgreementSelect = v.findViewById(R.id.tv_agreement_select);
        tvAgreementSelect.setSelected(true);
        tvAgreementSelect.setOnClickListener(view -> tvAgreementSelect.setSelected(!tvAgreementSelect.isSelected()));
        boolean hasAli = SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1;
        boolean hasWechat = SPUtils.getInstance().getInt("C60e6bcabbd136") < 1;
        // With both stored flags off the whole pay group is hidden, so no row remains that could
        // call clickWay and the user can only close.
        if (!hasAli && !hasWechat) {
            v.findViewById(R.id.rg).setVisibility(View.GONE);
            v.findViewById(R.id.rb_apy).setVisibility(View.GONE);
            v.findViewById(R.id.rb_wei).setVisibility(View.GONE);
        } else {
            v.findViewById(R.id.rg).setVisibility(View.VISIBLE);
            v.findViewById(R.id.rb_apy).setVisibility(hasAli ? View.VISIBLE : View.GONE);
            v.findViewById(R.id.rb_wei).setVisibility(hasWechat ? View.VISIBLE : View.GONE);
            if (!hasAli) {
                ((ImageView) v.findViewById(R.id.rg)).setImageResource(R.mipmap.icon_rechare_guide_way_weixin);
            }
            if (!hasWechat) {
                ((ImageView) v.findViewById(R.id.rg)).setImageResource(R.mipmap.icon_rechare_guide_way_alipay);
            }
            // Each pay row pays straight away with the currently selected bean; rb_apy sends "2"
            // and rb_wei sends "1".
            v.findViewById(R.id.rb_apy).setOnClickListener(view ->
                    clickWay(context, "2", list.get(selectedIndex.get()), moveToBack, callback));
            v.findViewById(R.id.rb_wei).setOnClickListener(view ->
                    clickWay(context, "1", list.get(selectedIndex.get()), moveToBack, callback));
        }
        RecyclerView rv = v.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context));
        BaseQuickAdapter adapter = new BaseQuickAdapter<RechargeBean, BaseViewHolder>(R.layout.dialog_lack_money_item, list) {

            @Override
            protected void convert(BaseViewHolder helper, RechargeBean item) {
                // img_icon shows only for type 1; the tag is hidden for typer 0, and for other
                // values its text depends on whether typer is 1.
                helper.setGone(R.id.img_icon, item.type != 1);
                helper.setGone(R.id.tv_sign, item.typer == 0);
                helper.setText(R.id.tv_sign, item.typer == 1 ? "新人专享" : "推荐");
                helper.setGone(R.id.tv_signboard, TextUtils.isEmpty(item.describe));
                helper.setText(R.id.tv_signboard, TextUtils.isEmpty(item.describe) ? "" : item.describe);
                helper.setText(R.id.tv_money, TextUtils.isEmpty(item.title) ? "" : item.title);
                helper.setVisible(R.id.tv_money_present, !TextUtils.isEmpty(item.title2));
                helper.setText(R.id.tv_money_present, !TextUtils.isEmpty(item.title2) ? item.title2 : "");
                helper.setText(R.id.tv_real_money, String.valueOf(item.price));
                helper.setBackgroundResource(R.id.item_bg, item.isSelected
                        ? R.drawable.shape_bg_lack_money_select : R.drawable.shape_bg_lack_money_normal);
                helper.setBackgroundResource(R.id.v_bg_real_money, item.isSelected
                        ? R.mipmap.icon_rechare_guide_right_item_selected : R.mipmap.icon_rechare_guide_right_item_normal);
                helper.setBackgroundResource(R.id.tv_sign, item.isSelected
                        ? R.drawable.shape_3_fffb6616 : R.drawable.shape_3_fff);
                helper.setTextColor(R.id.tv_real_money_1, ContextCompat.getColor(context,
                        item.isSelected ? R.color.white : R.color.c_fb6616));
                helper.setTextColor(R.id.tv_real_money, ContextCompat.getColor(context,
                        item.isSelected ? R.color.white : R.color.c_fb6616));
            }
        };
        // Selection is tracked both in selectedIndex and in each bean's isSelected flag;
        // notifyDataSetChanged redraws every row so the old highlight clears.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            selectedIndex.set(position);
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelected = i == position;
            }
            adapter.notifyDataSetChanged();
        });
        rv.setAdapter(adapter);
    }

    /**
     * month_type "2" shows the daily-gift dialog, with a default amount when coin is empty, and
     * "1" claims the coins; "3" shows the expiry dialog. A null cardInfo or any other type shows
     * nothing and does not advance the queue.
     */
    public static void showMonthCardDialog(CoinDialogBean bean) {
        ThreadUtils.runOnUiThread(() -> {
            MonthCardInfo cardInfo = bean.cardInfo;
            if (cardInfo != null) {
                if (cardInfo.month_type.equals("2")) {
                    showMonthDayPresentDialog(FProcessUtil.INSTANCE.getTopActivity(), true,
                            !StringUtils.isEmpty(cardInfo.coin) ? cardInfo.coin : "+10金币", result -> {
                                if (result.equals("1")) {
                                    ReChargeUtils.INSTANCE.getMonthDayCoin();
                                }
                            });
                } else if (cardInfo.month_type.equals("3")) {
                    showMonthExpireDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cardInfo.content, result -> {
                        if (result.equals("1")) {
                            BuryingPointManager.INSTANCE.basePoint("u_Monthly_card_Source", 1, "1");
                            // The pay dialog is posted 200 ms after the renew tap closes the
                            // expiry dialog; the price defaults to "30" when coin is empty.
                            ThreadUtils.runOnUiThreadDelayed(() -> showMonthCardPayDialog(FProcessUtil.INSTANCE.getTopActivity(), true, cardInfo.id,
                                    !StringUtils.isEmpty(cardInfo.coin) ? cardInfo.coin : "30", (payType, orderId, order, payInfo) -> {
                                        // Only pay types "1" and "2" go on to payOrder.
                                        if (payType.equals("1") || payType.equals("2")) {
                                            ReChargeUtils.INSTANCE.payOrder(orderId, order, payInfo);
                                        }
                                    }), 200L);
                        }
                    });
                }
            }
        });
    }

    /**
     * Shares its layout with showMonthDayPresentDialog but has no extra dismiss listener; a v_bg
     * tap reports "1" and closes.
     */
    public static void showMonthDayDialog(Context context, boolean outDismiss, String money, AnyListener listener) {
        View v = showCustomDialog(context, R.layout.dialog_month_card_day_present, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.v_bg) {
                listener.result("1");
                dialog.dismiss();
            }
        }, null, Gravity.CENTER);
        if (v == null)
            return;
        TextView tvMoney = v.findViewById(R.id.tv_money);
        if (!StringUtils.isTrimEmpty(money)) {
            tvMoney.setText(money);
        }
    }

    public static void showMonthCardPayDialog(Context context, boolean outDismiss, String cardId, String price, PayModel.PayMonthCard payMonthCard) {
        View v = showCustomDialog(context, R.layout.dialog_month_card_pay_coin, outDismiss, (dialog, view) -> {
            // The agreement link opens the recharge agreement page; closing is left to the pay
            // rows or an outside tap when outDismiss allows it.
            if (view.getId() == R.id.tv_agreement) {
                RouterManager.Companion.h5Activity((Activity) context, "app/protocol/index.html", "用户充值协议", "", 0, "", "3", false, 0,
                        R.color.white, false, R.color.white, false, R.color.white, true, true, false);
            }
        }, null, Gravity.CENTER);
        if (v == null)
            return;
        TextView tvPayContent = v.findViewById(R.id.tv_pay_content);
        TextView tvAli = v.findViewById(R.id.tv_ali);
        TextView tvWx = v.findViewById(R.id.tv_wx);
        tvAli.setVisibility(SPUtils.getInstance().getInt("C60b1b7d79e1da") < 1 ? View.VISIBLE : View.GONE);
        tvWx.setVisibility(SPUtils.getInstance().getInt("C60e6bcabbd136") >= 1 ? View.GONE : View.VISIBLE);
        TextView tvAgreementSelect = v.findViewById(R.id.tv_agreement_select);
        tvAgreementSelect.setSelected(true);
        tvAgreementSelect.setOnClickListener(view -> tvAgreementSelect.setSelected(!tvAgreementSelect.isSelected()));
        // Each pay row needs the agreement tick, records its choice ("0" for this row), starts the
        // payment with the row's boolean, and only then removes the dialog.
        tvAli.setOnClickListener(view -> {
            if (!tvAgreementSelect.isSelected()) {
                ToastUtils.showShort("请阅读并勾选《充值协议》");
                return;
            }
            BuryingPointManager.INSTANCE.basePoint("u_Monthly_card_type01", 1, "0");
            new PayModel().payPramMonth(cardId, true, payMonthCard);
            try {
                dismissDialog(context);
            } catch (Exception ignored) {
            }
        });
        tvWx.setOnClickListener(view -> {
            if (!tvAgreementSelect.isSelected()) {
                ToastUtils.showShort("请阅读并勾选《充值协议》");
                return;
            }
            BuryingPointManager.INSTANCE.basePoint("u_Monthly_card_type01", 1, "1");
            new PayModel().payPramMonth(cardId, false, payMonthCard);
            try {
                dismissDialog(context);
            } catch (Exception ignored) {
            }
        });
        SpannableString payText = new SpannableString("支付金额 " + price + "元");
        // The fixed prefix plus its space is five characters, so the span from index 5 colours the
        // price and its unit. Example: price "30" gives a text of length 8, coloured from 5 to 8.
        payText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF1D1D")), 5, payText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvPayContent.setText(payText);
    }

    /**
     * A v_bg tap reports "1", closes, and also calls showNextDialog itself, besides the call from
     * the dismiss listener.
     */
    public static void showMonthDayPresentDialog(Context context, boolean outDismiss, String money, AnyListener listener) {
        View v = showCustomDialog(context, R.layout.dialog_month_card_day_present, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.v_bg) {
                listener.result("1");
                dialog.dismiss();
                showNextDialog();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (v == null)
            return;
        TextView tvMoney = v.findViewById(R.id.tv_money);
        if (!StringUtils.isTrimEmpty(money)) {
            tvMoney.setText(money);
        }
    }

    /**
     * Renew reports "1" and closes, while cancel only closes; each "###" in describe becomes a
     * line break, and a blank describe keeps the layout text.
     */
    public static void showMonthExpireDialog(Context context, boolean outDismiss, String describe, AnyListener listener) {
        View v = showCustomDialog(context, R.layout.dialog_month_card_expire, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            } else if (view.getId() == R.id.tv_renew) {
                listener.result("1");
                dialog.dismiss();
            }
        }, null, Gravity.CENTER);
        if (v == null)
            return;
        TextView tvDescribe = v.findViewById(R.id.tv_describe);
        if (!StringUtils.isTrimEmpty(describe)) {
            tvDescribe.setText(describe.contains("###") ? describe.replace("###", "\n") : describe);
        }
    }

    public static void showMonthSuccessfulDialog(Context context, String money, boolean outDismiss, AnyListener listener) {
        // A v_bg tap reports "1" without a null check, and the dismiss listener reports "1" again
        // when listener is set, so both paths end in the same result.
        View v = showCustomDialog(context, R.layout.dialog_month_card_successful, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.v_bg) {
                listener.result("1");
                dialog.dismiss();
            }
        }, dialog -> {
            if (listener != null) {
                listener.result("1");
            }
        }, Gravity.CENTER);
        if (v == null)
            return;
        ((TextView) v.findViewById(R.id.tv_money)).setText(money);
    }

    public static void showSignDay(CoinDialogBean bean) {
        // Not cancelable; a result of "1", from the sign-in image, runs the sign-in request.
        ThreadUtils.runOnUiThread(() -> showSignInDayDialog(FProcessUtil.INSTANCE.getTopActivity(), false, bean.signInBeanList, result -> {
            if (result.equals("1")) {
                signIn();
            }
        }));
    }

    public static void showSignInDayDialog(Context context, boolean outDismiss, List<SignInBean> list, AnyListener listener) {
        // showNextDialog runs for every click this listener receives, after the sign-in or cancel
        // handling.
        View v = showCustomDialog(context, R.layout.dialog_sign_in_form, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.img_sign_in) {
                dialog.dismiss();
                listener.result("1");
            } else if (view.getId() == R.id.img_cancel) {
                dialog.dismiss();
            }
            showNextDialog();
        }, null, Gravity.CENTER);
        if (v == null)
            return;
        RecyclerView recycler = v.findViewById(R.id.recycler);
        // Four columns, with the last day taking half a row. Example: 7 days give a first row of 4
        // cells, then days 5 and 6 with one cell each and day 7 with 4 / 2 = 2 cells, which fills
        // the second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        // 最后一天占半行
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position == list.size() - 1) {
                    return gridLayoutManager.getSpanCount() / 2;
                }
                return 1;
            }
        });
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(new BaseQuickAdapter<SignInBean, BaseViewHolder>(R.layout.dialog_sign_in_day_item, list) {

            @Override
            protected void convert(BaseViewHolder helper, SignInBean item) {
                helper.setText(R.id.tv_day_num, String.valueOf(item.dayNumber));
                helper.setText(R.id.tv_card_num, "x" + item.cardNumber);
                int position = helper.getAdapterPosition();
                int photoRes;
                // typer "1" picks the coin images, anything else the plain ones; the last position
                // uses the gift variant of either.
                if ("1".equals(item.typer)) {
                    photoRes = R.mipmap.icon_sign_in_photo_coin;
                    if (position == list.size() - 1) {
                        photoRes = R.mipmap.icon_sign_in_gift_coin;
                    }
                } else {
                    photoRes = R.mipmap.icon_sign_in_photo;
                    if (position == list.size() - 1) {
                        photoRes = R.mipmap.icon_sign_in_gift;
                    }
                }
                helper.setText(R.id.tv_describe, item.describe);
                helper.setImageResource(R.id.img_photo, photoRes);
                // isSign 0 hides both already-signed overlays.
                helper.setGone(R.id.v_sign_in_already, item.isSign == 0);
                helper.setGone(R.id.img_sign_in_already, item.isSign == 0);
            }
        });
    }

    public static void showCommonOkCancelDialog(Context context, boolean outDismiss, int type) {
        // Type 1 opens the bind-phone screen after OK; other types only close.
        showCustomDialog(context, R.layout.dialog_common_simple_ok_cancel, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.tv_ok) {
                dialog.dismiss();
                if (type == 1) {
                    com.blankj.utilcode.util.ActivityUtils.startActivity(SettingBindPhoneActivity.class);
                }
            } else if (view.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
    }

    /**
     * With a listener, OK reports "1" and leaves the queue to the dismiss listener; without one it
     * also calls showNextDialog directly. Cancel reports nothing, and empty title or content hide
     * their views.
     */
    public static void showCommonOkOrCancel(Context context, boolean outDismiss, String title, String content, AnyListener listener) {
        View v = showCustomDialog(context, R.layout.dialog_common_ok_or_cancel, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.tv_ok) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result("1");
                } else {
                    showNextDialog();
                }
            } else if (view.getId() == R.id.tv_cancel) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (v == null)
            return;
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content.contains("###") ? content.replace("###", "\n") : content);
        } else {
            tvContent.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetTextI18n")
    public static void showProclamationDialog(Context context, boolean outDismiss, String title, String content, AnyListener listener) {
        View v = showCustomDialog(context, R.layout.dialog_proclamation, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.tv_ok) {
                dialog.dismiss();
                if (listener != null) {
                    listener.result("1");
                } else {
                    showNextDialog();
                }
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (v == null)
            return;
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvContent = v.findViewById(R.id.tv_content);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            // Each "###" becomes a line break first, then every space is removed. Example: "a
            // b###c" becomes "a b" plus a line break plus "c", then "ab" plus a line break plus
            // "c".
            if (content.contains("###")) {
                content = content.replace("###", "\n");
            }
            tvContent.setText(content.contains(" ") ? content.replace(" ", "") : content);
        }
    }

    @SuppressLint("SetTextI18n")
    public static void showRegisterSuccessfulDialog(Context context, boolean outDismiss, CoinDialogBean bean) {
        View v = showCustomDialog(context, R.layout.dialog_register_successful_present_card, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.cl_bg || view.getId() == R.id.v_bg
                    || view.getId() == R.id.v_bg_2 || view.getId() == R.id.v_bg_1
                    || view.getId() == R.id.tv_title || view.getId() == R.id.tv_describe) {
                dialog.dismiss();
                showNextDialog();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (v == null)
            return;
        ConstraintLayout clBg = v.findViewById(R.id.cl_bg);
        ImageView vBg = v.findViewById(R.id.v_bg);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        TextView tvDescribe = v.findViewById(R.id.tv_describe);
        TextView tvCardNum = v.findViewById(R.id.tv_card_num);
        TextView tvOtherDescribe = v.findViewById(R.id.tv_other_describe);
        if (!TextUtils.isEmpty(bean.title)) {
            tvTitle.setText(bean.title);
        }
        if (!TextUtils.isEmpty(bean.describe)) {
            tvDescribe.setText(bean.describe);
        }
        if (bean.cardNumber > 0) {
            tvCardNum.setText("x" + bean.cardNumber);
        }
        if (!TextUtils.isEmpty(bean.otherDescribe)) {
            tvOtherDescribe.setText(bean.otherDescribe);
        }
        // The scale animator from R.animator.scale_x_y runs once on cl_bg.
        Animator animator = AnimatorInflater.loadAnimator(context, R.animator.scale_x_y);
        animator.setTarget(clBg);
        animator.start();
        // 2000 turns over 6,000,000 ms means one turn every 3,000 ms, at a steady speed because of
        // the linear interpolator, and the infinite repeat restarts it after that.
        RotateAnimation animation = new RotateAnimation(0f, 2000 * 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(6000000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        vBg.setAnimation(animation);
        // The raw present_card sound is played through LMediaPlayerManger when its descriptor
        // opens.
        AssetFileDescriptor descriptor = context.getResources().openRawResourceFd(R.raw.present_card);
        if (descriptor != null) {
            LMediaPlayerManger.getInstance().playLocalSource(descriptor);
        }
    }

    @SuppressLint("SetTextI18n")
    public static void showIntimacyDialog(Context context, boolean outDismiss, int intimacy, String boyAvatar, String girlAvatar) {
        // Closes on the close icon or a tap on cl. Avatars load only when their URL is not blank,
        // and those paths cast context to Activity.
        View v = showCustomDialog(context, R.layout.dialog_intimacy_explain, outDismiss, (dialog, view) -> {
            if (view.getId() == R.id.img_close || view.getId() == R.id.cl) {
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (v == null)
            return;
        TextView tvIntimacy = v.findViewById(R.id.tv_intimacy);
        CircleImageView imgBoy = v.findViewById(R.id.img_boy);
        CircleImageView imgGirl = v.findViewById(R.id.img_girl);
        RecyclerView rv = v.findViewById(R.id.rv);
        tvIntimacy.setText("亲密度：" + intimacy + "℃");
        if (!StringUtils.isTrimEmpty(boyAvatar)) {
            GlideUtil.INSTANCE.loadCornersIms((Activity) context, boyAvatar, imgBoy, 0);
        }
        if (!StringUtils.isTrimEmpty(girlAvatar)) {
            GlideUtil.INSTANCE.loadCornersIms((Activity) context, girlAvatar, imgGirl, 0);
        }
        rv.setLayoutManager(new LinearLayoutManager(context));
        // IntimacyAdapter receives the intimacy value to build the explanation rows.
        rv.setAdapter(new IntimacyAdapter(context, intimacy));
    }

    public static void showTurntableDialog(Context context) {
        // Text and image both come from SPUtils: the text from one key with an empty default, and
        // the image from a file path stored under another key.
        String content = SPUtils.getInstance().getString("sp_key_turntable_content", "");
        final boolean[] closed = {false};
        // Every tap closes the dialog; only the v_close tap sets closed, so any other close,
        // outside taps included, opens the turntable page.
        View v = showCustomDialog(context, R.layout.dialog_turntable_content, true, (dialog, view) -> {
            if (view.getId() == R.id.v_close) {
                closed[0] = true;
            }
            dialog.dismiss();
        }, dialog -> {
            if (!closed[0]) {
                RouterManager.Companion.openTurntable();
            }
            showNextDialog();
        }, Gravity.CENTER);
        if (v == null)
            return;
        Glide.with(context).load(new File(SPUtils.getInstance().getString("sp_key_turntable_file_name")))
                .into((ImageView) v.findViewById(R.id.iv));
        ((TextView) v.findViewById(R.id.tv)).setText(content);
    }

    public static void showCardGuideDialog(Context context, boolean outDismiss, int slideType) {
        // slideType 2 forces the dialog to be non-cancelable whatever outDismiss says; it closes
        // itself after the animation.
        boolean cancelable = slideType == 2 ? false : outDismiss;
        View v = showCustomDialog(context, R.layout.dialog_slide_card_guide, cancelable, (dialog, view) -> {
            // For slideType 1, tapping the image stores false under the first-enter guide key and
            // closes; for other types the image tap does nothing.
            if (view.getId() == R.id.img && slideType == 1) {
                SPUtils.getInstance().put("sp_key_first_enter_slide_guide", false);
                dialog.dismiss();
            }
        }, dialog -> showNextDialog(), Gravity.CENTER);
        if (v == null)
            return;
        if (slideType == 2) {
            ImageView img = v.findViewById(R.id.img);
            Glide.with(context).asGif()
                    .load(R.mipmap.slide_card_love_each_other)
                    .skipMemoryCache(true)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            // 动图只播放一遍，播放完后关闭弹框
                            new Thread(() -> {
                                try {
                                    // A loop count of 1 plays the GIF once, matching the single
                                    // summed duration.
                                    resource.setLoopCount(1);
                                    Drawable.ConstantState constantState = resource.getConstantState();
                                    if (constantState != null) {
                                        Object frameLoader = GlideGifUtil.INSTANCE.getValue(constantState, "frameLoader");
                                        if (frameLoader != null) {
                                            Object gifDecoder = GlideGifUtil.INSTANCE.getValue(frameLoader, "gifDecoder");
                                            if (gifDecoder instanceof GifDecoder) {
                                                int duration = 0;
                                                for (int i = 0; i < resource.getFrameCount(); i++) {
                                                    duration += ((GifDecoder) gifDecoder).getDelay(i);
                                                }
                                                // postDelayed moves the dismissal back onto the UI
                                                // thread.
                                                img.postDelayed(() -> {
                                                    try {
                                                        DialogUtils.dismissDialog(context);
                                                    } catch (Exception ignored) {
                                                    }
                                                }, duration);
                                            }
                                        }
                                    }
                                } catch (Throwable ignored) {
                                }
                            }).start();
                            // Returning false lets Glide go on and set the drawable into img.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                                    boolean isFirstResource) {
                            return false;
                        }
                    })
                    .into(img);
        }
    }

    /**
     * Bottom wheel picker over any list. IDNameBean items show their name and other items their
     * toString. Cancel dismisses through DialogPlus; submit reports the item under the wheel only
     * when its index is in range, then removes the dialog with dismissDialog.
     */
    public static <T> DialogPlus showChooseDialogWithContent(Context mContext, String title, String selectedId, ArrayList<T> list, boolean cancelable, SingleSelectListener<T> listener) {
        View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pickerview, null);
        WheelView wheelView = dialogContentView.findViewById(R.id.wv);
        wheelView.setCyclic(false);
        WheelAdapter<String> wheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public String getItem(int index) {
                Object item = list.get(index);
                if (item instanceof IDNameBean) {
                    return ((IDNameBean) item).name;
                }
                return item.toString();
            }

            @Override
            public int indexOf(String id) {
                // A null id gives -1, which is then passed to setCurrentItem as is.
                if (id == null) {
                    return -1;
                }
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    if (!(item instanceof IDNameBean)) {
                        // The id search stops at the first item that is not an IDNameBean, so a
                        // mixed list falls through to the plain lookup.
                        break;
                    }
                    if (id.equals(((IDNameBean) item).id)) {
                        return i;
                    }
                }
                // For a list of plain strings this finds the matching string itself; for
                // IDNameBean lists it runs only after no id matched.
                return list.indexOf(id);
            }
        };
        wheelView.setAdapter(wheelAdapter);
        wheelView.setCurrentItem(wheelAdapter.indexOf(selectedId));
        TextView tvTitle = dialogContentView.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        ViewHolder holder = new ViewHolder(dialogContentView);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(cancelable)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog -> showNextDialog())
                .setMargin(0, 0, 0, 0)
                .create();
        dialogPlus.show();
        dialogContentView.findViewById(R.id.btnCancel).setOnClickListener(view -> dialogPlus.dismiss());
        dialogContentView.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            int currentItem = wheelView.getCurrentItem();
            if (listener != null && currentItem >= 0 && currentItem < list.size()) {
                listener.selected(list.get(currentItem));
            }
            dismissDialog(mContext);
        });
        return dialogPlus;
    }

    /**
     * Same wheel picker for User items: nicknames are shown and selectedUid is matched against
     * each uid.
     */
    public static <T> DialogPlus showChooseDialogWithContentForPeople(Context mContext, String title, String selectedUid, ArrayList<T> list, boolean cancelable, SingleSelectListener<T> listener) {
        View dialogContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pickerview, null);
        WheelView wheelView = dialogContentView.findViewById(R.id.wv);
        wheelView.setCyclic(false);
        WheelAdapter<String> wheelAdapter = new WheelAdapter<String>() {
            @Override
            public int getItemsCount() {
                return list.size();
            }

            @Override
            public String getItem(int index) {
                Object item = list.get(index);
                if (item instanceof User) {
                    return ((User) item).nickname;
                }
                return item.toString();
            }

            @Override
            public int indexOf(String uid) {
                if (uid == null) {
                    return -1;
                }
                for (int i = 0; i < list.size(); i++) {
                    Object item = list.get(i);
                    // The uid search stops at the first item that is not a User and falls back to
                    // list.indexOf.
                    if (!(item instanceof User)) {
                        break;
                    }
                    if (uid.equals(((User) item).uid)) {
                        return i;
                    }
                }
                return list.indexOf(uid);
            }
        };
        wheelView.setAdapter(wheelAdapter);
        wheelView.setCurrentItem(wheelAdapter.indexOf(selectedUid));
        TextView tvTitle = dialogContentView.findViewById(R.id.tvTitle);
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        ViewHolder holder = new ViewHolder(dialogContentView);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mContext).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(cancelable)
                .setGravity(Gravity.BOTTOM)
                .setOnDismissListener(dialog -> showNextDialog())
                .setMargin(0, 0, 0, 0)
                .create();
        dialogPlus.show();
        dialogContentView.findViewById(R.id.btnCancel).setOnClickListener(view -> dialogPlus.dismiss());
        dialogContentView.findViewById(R.id.btnSubmit).setOnClickListener(view -> {
            int currentItem = wheelView.getCurrentItem();
            if (listener != null && currentItem >= 0 && currentItem < list.size()) {
                listener.selected(list.get(currentItem));
            }
            dismissDialog(mContext);
        });
        return dialogPlus;
    }

@SuppressLint("SetTextI18n")
public static void showSlideCardDialog(Context context, boolean outDismiss, int slideType) {
    View v= showCustomDialog(context, R.layout.dialog_slide_card_ok_cancel, outDismiss, (dialog, view) -> {
        if(view.getId()==R.id.tv_ok){
            dialog.dismiss();
                // Only types 4 and 8 act after closing: 4 opens the verification flow and 8 opens
                // profile editing with the current user info; every other type only closes.
                switch (slideType) {
                    case 1:
                    case 2:
                    case 5:
                    case 6:
                    case 7:
                        break;
                    case 4:
                        //调用认证
                        RouterManager.Companion.openAuth(true);
                        break;
                    case 8:
                        //调用完善信息
                        RouterManager.Companion.openPerInfoEditActivity((Activity) context, UserManager.INSTANCE.getUserInfoBean());
                        break;
                }
        }else if(view.getId()==R.id.tv_cancel){
            dialog.dismiss();
        }
    },  dialog -> {
        showNextDialog();
    }, Gravity.CENTER);
    if(v==null)
        return;
    TextView tv_title=v.findViewById(R.id.tv_title);
    TextView tv_ok =v.findViewById(R.id.tv_ok);
    View v_bg=v.findViewById(R.id.v_bg);
    // Types 1 and any unlisted values keep the layout's texts; types 3, 4 and 8 switch to the dark
    // title with a white OK button on the gradient background.
    switch (slideType) {
        case 2:
            tv_title.setText("开通Vip找回不小心左滑的Ta~");
            break;
        case 3:
            v_bg.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(ContextCompat.getColor(context,R.color.c_111));
            tv_title.setText("可找回不小心左滑的卡片哦~");
            tv_ok.setTextColor(ContextCompat.getColor(context,R.color.white));
            tv_ok.setText("我知道了");
            tv_ok.setBackgroundResource(R.drawable.card_ok_000_gradient_bg);
            // This flag is written when the type 3 hint is shown, not when it is confirmed.
            SPUtils.getInstance().put("SP_KEY_FIRST__SLIDE_REVOCATION_HINT",false);
            break;
        case 4:
            v_bg.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(ContextCompat.getColor(context,R.color.c_111));
            tv_title.setText("请先进行认证哦");
            tv_ok.setTextColor(ContextCompat.getColor(context,R.color.white));
            tv_ok.setText("去认证");
            tv_ok.setBackgroundResource(R.drawable.card_ok_000_gradient_bg);
            break;
        case 5:
            tv_title.setText("开通Vip查看谁喜欢了我");
            break;
        case 6:
            tv_title.setText("开通VIP体验颜值专区～");
            break;
        case 7:
            tv_title.setText("今日喜欢次数已用完，开通SVIP可\n喜欢Ta哦~");
            tv_ok.setText("去开SVIP");
            break;
        case 8:
            v_bg.setVisibility(View.INVISIBLE);
            tv_title.setTextColor(ContextCompat.getColor(context,R.color.c_111));
            tv_title.setText("上传头像真实交友，或开通\nVIP继续划卡哦~");
            tv_ok.setTextColor(ContextCompat.getColor(context,R.color.white));
            tv_ok.setText("去上传");
            tv_ok.setBackgroundResource(R.drawable.card_ok_000_gradient_bg);
            break;
    }

}
/**
 * Page transformer that shrinks pages by their distance from centre and tilts them around the Y
 * axis.
 */
public static class GallyPageTransformer implements ViewPager.PageTransformer
{
    private static final float MIN_SCALE = .85f;
    @Override
    public void transformPage(View page, float position)
    {
        // scale is 1 - |position| but never below 0.85 and rotate is 40 degrees per page of
        // offset. Example: position -0.1 gives scale 0.9 and rotation 4; position 0.5 gives scale
        // 0.85 and rotation -20.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
        float rotate = 40 * Math.abs(position);
        // Logs every call, which happens on every scroll frame for each visible page.
        Log.d("ss", "position" + position);
        if (position < 0)
        {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotate);

        } else if (position >= 0 && position < 1)
        {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotate);
        } else if (position >= 1)
        {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotate);
        }
    }
}

    /**
     * The share URL is fetched from H5PosterUtil on the calling thread before the sheet opens. The
     * two share targets are reached by looking up a method on CommonReflect by name and invoking
     * it statically; any failure is ignored and the sheet still closes.
     */
    public static void h5PosterUrlShare(Activity activity, String url) {
        String poster=H5PosterUtil.INSTANCE.requestShareUrl(url);
        showShareDialog(activity, new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, @Nullable View v) {
                int id = v.getId();
                if (id == R.id.we_share || id == R.id.we_img || id == R.id.we_tv) {
                    try {
                        CommonReflect.class.getMethod("shareUrlByWechat", String.class, String.class, String.class).invoke(null, poster, StringUtils.getString(R.string.wechat_share_friend_title), StringUtils.getString(R.string.wechat_share_friend_des, AppConstants.Companion.simpleName()));
                    }catch (Exception ignored){

                    }
                    dialog.dismiss();
                } else if (id == R.id.we_friend_share || id == R.id.friend_group_img || id == R.id.friend_group_tv) {
                    try {
                        CommonReflect.class.getMethod("shareUrlByWechatMoment", String.class, String.class, String.class).invoke(null, poster, StringUtils.getString(R.string.wechat_share_moment_title, AppConstants.Companion.simpleName()), AppUtils.getAppName());
                    }catch (Exception ignored){

                    }
                    dialog.dismiss();
                } else if (id == R.id.cl_copy_url || id == R.id.qq_group_img || id == R.id.qq_group_tv) {
                    // The copy option places the poster URL on the clipboard through UIUtils and
                    // confirms with a toast.
                    UIUtils.setPrimaryClip(activity, poster);
                    ToastUtils.showShort("已复制链接～");
                    dialog.dismiss();
                } else if (id == R.id.close_share) {
                    dialog.dismiss();
                }
            }
        });

    }

    public static void h5PosterImageShare(Activity activity,String h5PosterImgUrl) {
        ArrayList<String>  posterUrls = CommonResourceBean.getCommonResource().invitation_poster_url_list;
        // A null list becomes empty, so both null and empty lists reach the toast and return
        // before any dialog is built.
        if(posterUrls==null||posterUrls.isEmpty()){
            posterUrls=new ArrayList<>();
        }
        if(posterUrls.size()<1){
            ToastUtils.showShort("海报资源未获取到");
            return;
        }
        int[] currentPosition={0};
        ArrayList<String> finalPosterUrls = posterUrls;
        // QR-code creation for h5PosterImgUrl runs on the cached thread pool while the dialog
        // opens.
        ThreadUtils.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                H5PosterUtil.INSTANCE.createH5PosterQrCode(h5PosterImgUrl);
            }
        });
        ViewHolder holder = new ViewHolder(R.layout.dialog_share_poster_img_layout);
        final DialogPlus dialogPlus = DialogPlus.newDialog(activity).setContentHolder(holder)
                .setContentBackgroundResource(R.color.transparent)
                .setCancelable(true)
                .setOnDismissListener(dialog -> showNextDialog())
                .setGravity(Gravity.CENTER)
                .setOnClickListener((dialog, v) -> {
                    // Each action uses the poster at currentPosition, which the page listener
                    // keeps in step with the pager.
                    int id = v.getId();
                    if (id == R.id.we_share || id == R.id.we_img || id == R.id.we_tv) {
                        try {
                            CommonReflect.class.getMethod("shareImageByWechat", String.class, String.class).invoke(null, finalPosterUrls.get(currentPosition[0]), h5PosterImgUrl);
                        }catch (Exception ignored){

                        }

                        dialog.dismiss();
                    } else if (id == R.id.we_friend_share || id == R.id.friend_group_img || id == R.id.friend_group_tv) {
                        try {
                            CommonReflect.class.getMethod("shareImageByWechatMoment", String.class,String.class).invoke(null, finalPosterUrls.get(currentPosition[0]), h5PosterImgUrl);
                        }catch (Exception ignored){

                        }
                        dialog.dismiss();
                    } else if (id == R.id.cl_copy_url || id == R.id.copy_group_img || id == R.id.copy_group_tv) {
                        // The save option builds the poster bitmap on the UI thread and saves it
                        // to the album as JPEG before the toast and dismiss.
                        ImageUtils.save2Album(H5PosterUtil.INSTANCE.createH5PosterImage(finalPosterUrls.get(currentPosition[0]), h5PosterImgUrl), Bitmap.CompressFormat.JPEG);
                            ToastUtils.showShort("已保存至相册中");
                            dialog.dismiss();
                    } else if (id == R.id.close_share) {
                        dialog.dismiss();
                    }
                })
                .create();
        dialogPlus.show();
        ViewPager viewPager= holder.getInflatedView().findViewById(R.id.share_vp);
        View vSlideShareVp=holder.getInflatedView().findViewById(R.id.v_slide_share_vp);
        // The overlay view forwards its touches to the pager, so swipes on it move the posters.
        vSlideShareVp.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });
        // Up to four pages on each side of the current one stay attached, which keeps the
        // neighbouring posters visible while the transformer scales them.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setAdapter(new MyViewPagerAdapter(activity,posterUrls));
        ((BezierBannerView)holder.getInflatedView().findViewById(R.id.v_con)).attachToViewpager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition[0] =position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        // With more than one poster the pager starts on the second page, so pages show on both
        // sides of the current one.
        if(posterUrls.size()>1){
            viewPager.setCurrentItem(1,true);
        }
    }
    /**
     * Shows the invite-code text from the common resource with a fixed title in the proclamation
     * dialog, so "###" there becomes a line break and spaces are removed.
     */
    public static void h5PosterDes(Activity activity) {
        showProclamationDialog(activity, true, "邀请码说明", CommonResourceBean.getCommonResource().invitecon, null);
    }
    /**
     * Scales pages between 0.8 and 1.0 by distance from centre and nudges side pages slightly
     * toward the middle.
     */
    public static class ZoomOutPageTransformer implements ViewPager.PageTransformer {
        private static final float MIN_SCALE = 0.8f;
        private static final float MAX_SCALE = 1.0f;

        @Override
        public void transformPage(View view, float position) {
            if (position <= 1) { // [-Infinity,1]
                // For position in [-1, 1], scale = 0.8 + (1 - |position|) * 0.2: 0 gives 1.0, 0.5
                // gives 0.9, -1 gives 0.8. Positions further left give smaller values, such as -2
                // giving 0.6.
                float scale = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE);
                view.setScaleX(scale);
                if (position>0){
                    // The shift is 2 px times the scale, pointing toward the centre: negative for
                    // pages on the right and positive for pages on the left.
                    view.setTranslationX(- 2F * scale);
                }else if (position<0){
                    view.setTranslationX(+  2F* scale);
                }
                view.setScaleY(scale);
            } else { // (1,+Infinity]
                view.setScaleX(MIN_SCALE);
                view.setScaleY(MIN_SCALE);
            }
        }
    }
    /**
     * Keeps one inflated view per position in a map, so returning to a page reuses its view
     * instead of inflating it again.
     */
    public static class MyViewPagerAdapter extends PagerAdapter {

        private List<String> mlists;
        private HashMap<Integer, View> mViewIntegerHashMap = new HashMap<>();
        private Context mContext;

        public MyViewPagerAdapter(Context mContext, List<String> mlists) {
            this.mContext = mContext;
            this.mlists = mlists;
        }

        @Override
        public int getCount() {
            return mlists.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is removed from the container but stays in the map, so it is free to be
            // added again when the page comes back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            // The map is keyed by position, so at most one view is inflated per poster index.
            if (mViewIntegerHashMap.get(position) == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_poster_img_layout_vp_item, null, false);
                mViewIntegerHashMap.put(position, view);
            } else {
                view = mViewIntegerHashMap.get(position);
            }
            container.addView(view);
            ImageView imageView = view.findViewById(R.id.ifv);
            String url= InitBean.imgAddPrefix(mlists.get(position));
            // The poster is reloaded on every instantiate, with the launcher icon as both
            // placeholder and error image.
            Glide.with(view.getContext()).load(url).error(R.mipmap.yffs_ic_launcher_round).placeholder(R.mipmap.yffs_ic_launcher_round).into(imageView);
            return view;
        }
    }
}
