// Stand-in for the one-key log-in SDK (carrier number authentication; obfuscated build, class m0.a).
// No carrier here: the device's number is TelephonyManager's line 1 number, else the string resource
// onekey_stub_number, and the log-in token is "onekey:" + that number, which the backend stand-in
// accepts. The page is m0.AuthActivity.
package m0;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;
import com.evtevex.utils.R;
import com.evtevex.utils.util.FProcessUtil;

public final class a {
    /** An SDK answer: a code and a message or JSON. */
    public interface ResultListener {
        void onResult(int code, String result);
    }

    /** Reports the page's consent events: (2, 1/0, "") box ticked/unticked, (3, 0, "") log-in without consent. */
    public interface PrivacyListener {
        void onEvent(int type, int value, String mobileOrToken);
    }

    private static final a INSTANCE = new a();
    private final Handler main = new Handler(Looper.getMainLooper());

    PrivacyListener privacyListener;
    ResultListener openListener;
    ResultListener loginListener;
    s0.b config;
    boolean checked;
    AuthActivity page;

    private a() {}

    public static a c() {
        return INSTANCE;
    }

    public void h(PrivacyListener listener) {
        privacyListener = listener;
    }

    public void setAuthConfig(s0.b config) {
        this.config = config;
    }

    /** Pre-fetch: 1022 with the masked number, or 1023 when the device has none. */
    public void getPhoneInfo(ResultListener l) {
        String number = readNumber();
        main.post(() -> {
            if (number.isEmpty()) {
                l.onResult(1023, "{\"message\":\"未获取到本机号码\"}");
            } else {
                l.onResult(1022, "{\"number\":\"" + mask(number) + "\"}");
            }
        });
    }

    /** Opens the page; open hears 1000 once it shows, login hears the log-in or the cancel. */
    public void openLoginAuth(ResultListener open, ResultListener login) {
        openListener = open;
        loginListener = login;
        if (readNumber().isEmpty()) {
            main.post(() -> open.onResult(1023, "未获取到本机号码"));
            return;
        }
        Activity top = FProcessUtil.INSTANCE.getTopActivity();
        Context from = top != null ? top : Utils.getApp();
        Intent intent = new Intent(from, AuthActivity.class);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
        if (top != null) {
            int[] anims = AuthActivity.anims(top, config);
            top.overridePendingTransition(anims[0], anims[1]);
        }
    }

    /** Ticks or unticks the page's consent box. */
    public void j(boolean check) {
        checked = check;
        if (page != null) {
            page.showChecked();
        }
    }

    public void finishAuthActivity() {
        if (page != null) {
            page.finish();
        }
    }

    public void removeAllListeners() {
        privacyListener = null;
        openListener = null;
        loginListener = null;
    }

    void reportPrivacy(int type, int value) {
        if (privacyListener != null) {
            privacyListener.onEvent(type, value, "");
        }
    }

    /** The device's number (digits, without +86), or "". */
    static String readNumber() {
        Application app = Utils.getApp();
        String number = null;
        try {
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            number = tm == null ? null : tm.getLine1Number();
        } catch (SecurityException e) {
            // no READ_PHONE_STATE: like an SDK without the permission, fall back below
        }
        if (number == null || number.trim().isEmpty()) {
            number = app.getString(R.string.onekey_stub_number);
        }
        number = number.replaceAll("[^0-9]", "");
        if (number.length() == 13 && number.startsWith("86")) {
            number = number.substring(2);
        }
        return number;
    }

    static String mask(String number) {
        if (number.length() < 8) {
            return number;
        }
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }
}
