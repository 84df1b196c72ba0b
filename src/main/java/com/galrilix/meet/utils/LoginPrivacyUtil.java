/*
 * Builds the configuration for a one-key login screen and wires its privacy-agreement and login
 * flows. createLoginPrivacyDialog reads the saved agreement flag into an AtomicBoolean that every
 * later callback shares. It inflates the logo, button block and title views and passes them,
 * together with the agreement links, to the s0.b builder. Callbacks registered on m0.a update that
 * flag and can open an agreement dialog. A click on the button block's checkbox view starts the
 * o6.b login only once the flag is set, then trades the openId with the server and routes to home,
 * registration or the login activity.
 */
package com.galrilix.meet.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.meet_tim.TIMHelper;
import com.galrilix.meet.mvvm.view.login.LoginCommon;
import com.evtevex.utils.R;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.bean.UserWechatLogin;
import com.evtevex.utils.constant.AppConstants;
import com.evtevex.utils.constant.SpKeyConfig;
import com.evtevex.utils.dialog.DialogMaker;
import com.evtevex.utils.dialog.DialogUtils;
import com.evtevex.utils.listener.ModelListenerImpl;
import com.evtevex.utils.manager.BuryingPointManager;
import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.manager.UserManager;
import com.evtevex.utils.net.ApiException;
import com.evtevex.utils.net.ApiInterface;
import com.evtevex.utils.net.ApiURL;
import com.evtevex.utils.net.NetCommon;
import com.evtevex.utils.net.NetHelper;
import com.evtevex.utils.net.rx.Rx;
import com.evtevex.utils.net.rx.RxRequestFunction;
import com.evtevex.utils.util.AbScreenUtils;
import com.evtevex.utils.util.FProcessUtil;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoginPrivacyUtil {
    
    /**
     * 创建UI1隐私对话框
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public static s0.b createLoginPrivacyDialog(Context context) {
        // Both links point to the same page under the base URL and differ only in types: 2 is
        // passed as the user agreement and 1 as the privacy terms. Each link carries this app's
        // package name.
        final String protocolUrl = ApiURL.Companion.getBaseFmUrl(false) + "index/views/xieyi.html?types=" + 2 + "&packagename=" + AppUtils.getAppPackageName();
        final String privacyUrl = ApiURL.Companion.getBaseFmUrl(false) + "index/views/xieyi.html?types=" + 1 + "&packagename=" + AppUtils.getAppPackageName();
        // The saved choice seeds both the builder's initial checkbox state (j2) and the
        // AtomicBoolean. Only the AtomicBoolean changes later, and it lives on through the lambdas
        // after this method returns.
        boolean isProtocolPrivacyBoxChecked = SPUtils.getInstance().getBoolean("LOGIN_YSXY_SELECT", false);
        AtomicBoolean isCheck = new AtomicBoolean(isProtocolPrivacyBoxChecked);

        Toast toast = new Toast(context);
        View popupView = new View(context);
        toast.setView(popupView);

        
        // These drawables load through the theme-less getDrawable, which the lint suppression on
        // this method covers.
        final Drawable background = context.getResources().getDrawable(R.drawable.ys_shape_100_gradient);
        final Drawable checkedImgDrawable = context.getResources().getDrawable(R.mipmap.icon_anonymit_select);
        final Drawable uncheckedImgDrawable = context.getResources().getDrawable(R.mipmap.icon_anonymit_unselect);
        
        // 创建标题布局
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout logoLayout = (RelativeLayout) inflater.inflate(R.layout.onekey_login_logo, null);
        new RelativeLayout.LayoutParams(-2, -2).setMargins(0, 0, 0, 0);

        // The logo image is made visible only for the listed package variants, compared with
        // equals. Other variants keep the visibility set in the layout.
        if (AppConstants.Companion.pName().equals(AppConstants.MAJIA.MEET) || AppConstants.Companion.pName().equals(AppConstants.MAJIA.HUXI)||
                AppConstants.Companion.pName().equals(AppConstants.MAJIA.NEARBYAPPOINTMENT)
                ||AppConstants.Companion.pName().equals(AppConstants.MAJIA.NIGHTLOVE)||AppConstants.Companion.pName().equals(AppConstants.MAJIA.SHEMISS)||AppConstants.Companion.pName().equals(AppConstants.MAJIA.COMEMEET)) {
            logoLayout.findViewById(com.tencent.qcloud.meet_tim.R.id.img).setVisibility(View.VISIBLE);
        }

        // 登录按钮偏移
        RelativeLayout loginClickView = (RelativeLayout) inflater.inflate(R.layout.onekey_login_custom, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(-2, -2);
        // Places the button block 350 dp below the top of its RelativeLayout parent, centered
        // horizontally.
        lp.setMargins(0, AbScreenUtils.dp2px(context, 350f), 0, 0);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        loginClickView.setLayoutParams(lp);

        // 绑定控件
        bindPrivacyViews(context, loginClickView, isCheck);


        // Bold 26 sp title, full width, with a 70 dp left margin and a 150 dp top margin.
        TextView textView = new TextView(context);
        textView.setText("登录后更精彩");
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setTextSize(26);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,     // 宽度：充满父容器
                ViewGroup.LayoutParams.WRAP_CONTENT     // 高度：自适应内容
        );

        // 左上右下外边距设置（dp转px）
        int marginLeft = AbScreenUtils.dp2px(context, 70f);    // 左边距70dp
        int marginTop = AbScreenUtils.dp2px(context, 150f);     // 上边距150dp
        int marginRight = 0;                                  // 右边距0
        int marginBottom = 0;                                 // 下边距0
        layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        textView.setLayoutParams(layoutParams);


        // 使用建造者模式构建 s0.b 实例，配置登录弹窗的样式和参数
        s0.b dialogInstance = new s0.b.b_2()
                .P1(true)
                .Y1(true)
                .m2(true)
                .a2(true)
                .b2(Color.parseColor("#333333"))
                .c2(26)
                .Z1(250)
                .W1(ContextCompat.getColor(Utils.getApp(), R.color.c_yf_btn_text_gradient))
                .X1(16)
                .V1(true)
                .U1(290)
                .Q1(false)
                .T1(background)
                // 添加自定义登录按钮的视图
                .J1(loginClickView, false, false, null)
                // 选中图标
                .S1(checkedImgDrawable)
                // 未选中图标
                .n2(uncheckedImgDrawable)
                .R1(10, 10)
                .o2(10, 8)
                // 设置进入登录页面的动画效果
                .L1("fade_in_0", "fade_out_0")
                .h2(true)
                .d2(true)
                // 初始化隐私条款的选中状态
                .j2(isProtocolPrivacyBoxChecked)
                .g2(56)
                .i2(30)
                // 设置登录页面协议的颜色
                .M1(Color.parseColor(Utils.getApp().getString(R.color.login_privacy_text_normal)),
                        Color.parseColor(Utils.getApp().getString(com.tencent.qcloud.meet_tim.R.color.login_privacy_text_click)))
                .f2(true)
                // 设置隐私条款的用户协议
                .N1("用户协议", protocolUrl)
                // 设置隐私条款的隐私条款
                .O1("隐私条款", privacyUrl)
                .k2("登录表示您已阅读并同意", "和", "以及", "", "")
                .h2(false)
                .l2(12)
                .e2(toast)
                // 标题
                .J1(textView, false, false, null)
                // LOGO
                .J1(logoLayout, false, false, null)
                // 创建并返回登录页面的配置实例
                .K1();

        // For these two variants the title is hidden but still takes part in layout. The builder
        // already holds this same view, so the change still shows.
        if (AppConstants.Companion.pName() == AppConstants.MAJIA.NIGHTLOVE || AppConstants.Companion.pName() == AppConstants.MAJIA.SHEMISS) {
            textView.setVisibility(View.INVISIBLE);
        }


        // 授权回调
        m0.a.c().h((code, state, mobileOrToken) -> {
            // Every event from the callback registered with m0.a's h goes to handlePrivacyCallback
            // together with the shared flag.
            handlePrivacyCallback(isCheck, code, state, mobileOrToken);
        });
        
        return dialogInstance;
    }
    
    /**
     * 处理隐私对话框回调
     */
    private static void handlePrivacyCallback(AtomicBoolean isCheck, int code, int state, String mobileOrToken) {
        // Code 2 reports a checkbox change, with state equal to 1 meaning checked. Code 3 with state
        // equal to 0 asks for the agreement dialog.
        if (code == 2) {
            isCheck.set(1 == state);
            // The choice is saved only when the base URL equals the release URL. In other
            // environments it lasts only as long as the AtomicBoolean. A state of 1 stores true,
            // and any other state stores false.
            if (ApiURL.Companion.getBASE_URL().equals(ApiURL.Companion.getRELEASE_URL())) {
                SPUtils.getInstance().put("LOGIN_YSXY_SELECT", 1 == state ? true : false);
            }

        } else if (code == 3) {
            // Other codes, and code 3 with a nonzero state, are ignored.
            if (state == 0) {
                showAgreementDialog(isCheck);
            }
        }
    }
    
    /**
     * 协议同意对话框的结果处理
     */
    private static void onAgreementConfirmed(AtomicBoolean isCheck, Object result) {
        // Only the result "1" counts as agreement. Any other value leaves the state unchanged. A
        // null result throws here.
        if (result.equals("1")) {
            // Uses the same release-URL rule as handlePrivacyCallback before saving the agreement.
            if (ApiURL.Companion.getBASE_URL().equals(ApiURL.Companion.getRELEASE_URL())) {
                SPUtils.getInstance().put("LOGIN_YSXY_SELECT", true);
            }
            // Passes true to m0.a's j and then sets the shared flag, so the next click on the
            // button block goes on to login.
            m0.a.c().j(true);
            isCheck.set(true);
        }
    }

    private static void onOneKeyLoginClick(View it) {
        // Opens the login activity through RouterManager with "", true and 1. This path never
        // reads the agreement flag.
        RouterManager.Companion.openLoginActivityIsOnkeyLogin("", true, 1);

    }

    private static void onLoginClick(AtomicBoolean isCheck, Context context, RelativeLayout loginClickView, View it) {
        // Without agreement the click only opens the dialog. Login starts on a later click, after
        // the flag has been set.
        if (!isCheck.get()) {
            showAgreementDialog(isCheck);
        } else {
            // The progress dialog stays up until an o6.a callback closes it or loginWithOauth
            // closes it on one of its paths.
            DialogMaker.showProgressDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity());
            o6.b.f(FProcessUtil.INSTANCE.getTopActivity(), new o6.a() {
                @Override
                public void a() {
                    ToastUtils.showShort("取消登录");
                    // 关闭进度
                    DialogMaker.dismissProgressDialog();
                }

                @Override
                public void b() {
                    DialogMaker.dismissProgressDialog();
                }

                @Override
                public void c() {
                    ToastUtils.showShort("登录失败");
                    // 关闭进度
                    DialogMaker.dismissProgressDialog();
                }

                @Override
                public void d(String type, String openId, String access_token_wechat, String appid) {
                    // An empty openId stops here with an error toast. A null openId would throw on
                    // isEmpty.
                    if (openId.isEmpty()) {
                        ToastUtils.showShort("登录失败_OPEN_ID_IS_NULL");
                        // 关闭进度
                        DialogMaker.dismissProgressDialog();
                    } else {
                        // The progress dialog stays open, and loginWithOauth takes over closing
                        // it.
                        loginWithOauth(openId, context, loginClickView);
                    }
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private static void loginWithOauth(String openId, Context context, RelativeLayout loginClickView) {
        // A null or empty openId returns without a request and without closing the progress
        // dialog.
        if (StringUtils.isEmpty(openId)) {
            return;
        }

        // The request runs on Rx.io(). This chain sets no observeOn, so the listener runs on
        // whatever thread delivers the result.
        NetHelper.getInstance().create(ApiInterface.class)
                .oauthLogin(openId)
                .map(new RxRequestFunction<>())
                .subscribeOn(Rx.io())
                .subscribe(new ModelListenerImpl<UserWechatLogin>() {
                    @Override
                    public void onSuccess(UserWechatLogin content) {
                        // A null body ends the flow with the progress dialog still showing.
                        if (content == null) {
                            return;
                        }
                        // Record due time and auth state are saved before the reinit step, so they
                        // are stored whatever result handleReinit reports.
                        SpKeyConfig.INSTANCE.putRecordDueTime(content.record_due_time);
                        SpKeyConfig.INSTANCE.putAuthState(content.idcard_auth_state);

                        // handleReinit gets the response's reinitTag and baseUrlData and reports
                        // an int. -1 and any value not listed mean failure, 1 means a network
                        // error, and 0 continues by content.type.
                        LoginCommon.Companion.handleReinit(content.reinitTag, content.baseUrlData, loginDialogResult -> {
                            // Under case 0, only the way to registration dismisses the progress
                            // dialog.
                            switch (loginDialogResult) {
                                case -1:
                                    // 登录失败
                                    ToastUtils.showShort("登录失败");
                                    DialogMaker.dismissProgressDialog();
                                    break;
                                case 0:
                                    // A type other than "0" or "1" does nothing, and the progress
                                    // dialog stays up.
                                    switch (content.type) {
                                        case "0":
                                            RouterManager.Companion.openLoginActivity("", true, content, true);
                                            break;
                                        case "1":
                                            // cacheUserInfo stores the response, and isLogin on
                                            // its result picks the branch. A logged-in user logs
                                            // u_sign_in, fetches full user info, caches it again
                                            // and opens the home page. Any other user logs
                                            // u_register and goes to the sex-info screen.
                                            if (UserManager.INSTANCE.cacheUserInfo(content).isLogin()) {
                                                BuryingPointManager.INSTANCE.basePoint("u_sign_in", 0, "2");
                                                NetCommon.INSTANCE.loginUserInfo(user -> {
                                                    UserManager.INSTANCE.cacheUserInfo((User) user);
                                                    TIMHelper.INSTANCE.openHomePage(true, null);
                                                });
                                            } else {
                                                // The finish call below casts context to Activity,
                                                // so this path needs an Activity context.
                                                BuryingPointManager.INSTANCE.basePoint("u_register", 0, "2");
                                                RouterManager.Companion.openImprovePersonalSexInfoActivity();
                                                // 关闭进度
                                                DialogMaker.dismissProgressDialog();
                                                ((Activity)context).finish();

                                            }

                                            break;
                                    }
                                    break;
                                case 1:
                                    // 网络错误，请重试
                                    ToastUtils.showShort("网络错误，请重试");
                                    // 关闭进度
                                    DialogMaker.dismissProgressDialog();
                                    break;
                                default:
                                    ToastUtils.showShort("登录失败");
                                    DialogMaker.dismissProgressDialog();
                                    break;
                            }
                        });
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // The base handling runs first and then the progress dialog closes.
                        // onNetError below does the same.
                        super.onApiError(e);
                        // 关闭进度
                        DialogMaker.dismissProgressDialog();
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // 关闭进度
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }

    private static void showAgreementDialog(AtomicBoolean isCheck) {
        // The dialog opens on the top activity from blankj ActivityUtils, and its result goes to
        // onAgreementConfirmed with the same shared flag.
        DialogUtils.showAgreementDialog(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), result -> {
            onAgreementConfirmed(isCheck, result);
        });
    }

    /**
     * 绑定所有UI元素
     */
    private static void bindPrivacyViews(Context context, RelativeLayout loginClickView, AtomicBoolean isCheck) {
        ImageView loginCheckbox = loginClickView.findViewById(R.id.login_checkbox);
        // Both views come from the onekey_login_custom layout that is passed in. btn_yjdl1 opens
        // the login activity without a flag check, while login_checkbox runs the agreement-gated
        // login in onLoginClick. A missing id leaves a null view, and setting its listener throws.
        TextView oneClickLogin = loginClickView.findViewById(R.id.btn_yjdl1);

        // 一键登录
        oneClickLogin.setOnClickListener(it -> {
            onOneKeyLoginClick(it);
        });
        // 其他方式登录
        loginCheckbox.setOnClickListener(it -> {
            onLoginClick(isCheck, context, loginClickView, it);
        });
    }

}
