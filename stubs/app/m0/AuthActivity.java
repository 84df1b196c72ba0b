// Stand-in for the one-key log-in SDK's authorization page (the SDK's own activity): the masked
// number, the log-in button, the consent row, and the app's custom views from the s0.b
// configuration. Built in code; its answers go to the listeners held by m0.a.
package m0;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evtevex.utils.R;

/**
 * Builds the one-key log-in page in code from the s0.b configuration held by m0.a, or a default
 * one, and registers itself as a.page so a.j and a.finishAuthActivity can reach it. The open
 * listener hears 1000 on the first resume, and the login listener hears the token, or 1011 on
 * back. Ticking the box flips a.checked and reports (2, 1/0). Tapping log-in while unticked
 * reports (3, 0) and shows the configured toast instead. Custom views leave any earlier parent
 * before they are added.
 */
public class AuthActivity extends Activity {
    private s0.b config;
    private ImageView checkbox;
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        a sdk = a.c();
        sdk.page = this;
        config = sdk.config != null ? sdk.config : new s0.b.b_2().K1();
        sdk.checked = config.privacyChecked;
        String number = a.readNumber();

        RelativeLayout root = new RelativeLayout(this);
        root.setBackgroundColor(Color.WHITE);

        TextView numberView = new TextView(this);
        numberView.setText(a.mask(number));
        numberView.setTextColor(config.numberColor);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.numberSize);
        RelativeLayout.LayoutParams numberLp = new RelativeLayout.LayoutParams(-2, -2);
        numberLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        numberLp.topMargin = dp(config.numberOffsetY);
        root.addView(numberView, numberLp);

        TextView loginBtn = new TextView(this);
        loginBtn.setId(R.id.onekey_login_btn);
        loginBtn.setText("本机号码一键登录");
        loginBtn.setGravity(Gravity.CENTER);
        loginBtn.setTextColor(config.loginBtnTextColor);
        loginBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.loginBtnTextSize);
        if (config.loginBtnBackground != null) {
            loginBtn.setBackground(config.loginBtnBackground);
        }
        loginBtn.setOnClickListener(v -> login(number));
        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(-1, dp(45));
        btnLp.setMargins(dp(30), dp(config.loginBtnOffsetY), dp(30), 0);
        root.addView(loginBtn, btnLp);

        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        checkbox = new ImageView(this);
        checkbox.setId(R.id.onekey_privacy_checkbox);
        checkbox.setOnClickListener(v -> {
            sdk.checked = !sdk.checked;
            showChecked();
            sdk.reportPrivacy(2, sdk.checked ? 1 : 0);
        });
        LinearLayout.LayoutParams boxLp = new LinearLayout.LayoutParams(dp(config.checkboxWidth), dp(config.checkboxHeight));
        boxLp.rightMargin = dp(config.checkboxMarginRight);
        boxLp.topMargin = dp(config.checkboxMarginTop);
        row.addView(checkbox, boxLp);
        showChecked();
        TextView privacy = new TextView(this);
        privacy.setTextColor(config.privacyColor);
        privacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, config.privacyTextSize);
        privacy.setText(privacyText());
        privacy.setMovementMethod(LinkMovementMethod.getInstance());
        privacy.setHighlightColor(Color.TRANSPARENT);
        row.addView(privacy, new LinearLayout.LayoutParams(0, -2, 1f));
        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(-1, -2);
        rowLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rowLp.setMargins(dp(config.privacyMarginX), 0, dp(config.privacyMarginX), dp(config.privacyOffsetBottomY));
        root.addView(row, rowLp);

        // the app's views, in the order added, with the layout params they carry
        for (s0.b.CustomView custom : config.customViews) {
            View v = custom.view;
            if (v.getParent() instanceof ViewGroup) {
                ((ViewGroup) v.getParent()).removeView(v);
            }
            if (custom.listener != null || custom.finishOnClick) {
                v.setOnClickListener(view -> {
                    if (custom.listener != null) {
                        custom.listener.onClick(this, view);
                    }
                    if (custom.finishOnClick) {
                        finish();
                    }
                });
            }
            root.addView(v);
        }
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!shown) {
            shown = true;
            a.ResultListener open = a.c().openListener;
            if (open != null) {
                open.onResult(1000, "success");
            }
        }
    }

    @Override
    public void onBackPressed() {
        a.ResultListener login = a.c().loginListener;
        if (login != null) {
            login.onResult(1011, "用户取消");
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        int[] anims = anims(this, config);
        overridePendingTransition(anims[0], anims[1]);
    }

    @Override
    protected void onDestroy() {
        if (a.c().page == this) {
            a.c().page = null;
        }
        super.onDestroy();
    }

    void showChecked() {
        checkbox.setImageDrawable(a.c().checked ? config.checkedImg : config.uncheckedImg);
    }

    private void login(String number) {
        a sdk = a.c();
        if (!sdk.checked) {
            sdk.reportPrivacy(3, 0);
            if (config.privacyToast != null) {
                config.privacyToast.show();
            }
            return;
        }
        if (sdk.loginListener != null) {
            // Unlike the SDK's page, which gets its token from the carrier over the network, this
            // one answers at once with a token built locally as "onekey:" plus the device's
            // digits.
            sdk.loginListener.onResult(1000, "{\"token\":\"onekey:" + number + "\"}");
        }
    }

    private CharSequence privacyText() {
        String[] t = config.privacyText;
        SpannableStringBuilder sb = new SpannableStringBuilder(t[0]);
        link(sb, "《" + config.privacyOneName + "》", config.privacyOneUrl);
        sb.append(t[1]);
        link(sb, "《" + config.privacyTwoName + "》", config.privacyTwoUrl);
        sb.append(t[2]);
        // the carrier's own terms, which a carrier SDK always lists
        int start = sb.length();
        sb.append("《认证服务条款》");
        sb.setSpan(new ForegroundColorSpan(config.privacyLinkColor), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(t[3]).append(t[4]);
        return sb;
    }

    private void link(SpannableStringBuilder sb, String name, String url) {
        int start = sb.length();
        sb.append(name);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // no browser on this device
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(config.privacyLinkColor);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The configuration's enter and exit animations, 0 where the name is no anim resource. */
    static int[] anims(Context context, s0.b config) {
        int[] ids = new int[2];
        if (config != null) {
            String[] names = {config.enterAnim, config.exitAnim};
            for (int i = 0; i < 2; i++) {
                if (names[i] != null) {
                    ids[i] = context.getResources().getIdentifier(names[i], "anim", context.getPackageName());
                }
            }
        }
        return ids;
    }
}
