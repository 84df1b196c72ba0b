// Stand-in for the WeChat log-in entry of the obfuscated build (class o6.b). No WeChat here: the
// device's user is "wx_" + its ANDROID_ID, answered as WeChat would, after the call returns.
package o6;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;

import java.util.UUID;

public final class b {
    private b() {}

    /** Logs in with WeChat; the callback hears d("wechat", openId, token, appId), or c() without an id. */
    public static void f(Activity activity, a callback) {
        String androidId = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (androidId == null || androidId.isEmpty()) {
                callback.c();
            } else {
                callback.d("wechat", "wx_" + androidId, UUID.randomUUID().toString(), "wx_stub_app");
            }
        });
    }
}
