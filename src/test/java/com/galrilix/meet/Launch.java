package com.galrilix.meet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.manager.UserManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The start command (README): runs the app with its backend stand-in, taps views by id name and
 * prints what the screen shows. Only runs when asked for: mvn -q test -Dtest=Launch -Dtaps=tvAgree;
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start();
        String screen = System.getProperty("screen", "");
        if (screen.isEmpty()) {
            Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            screen = launcher.getComponent().getClassName();
        }
        Map<String, String> extras = new LinkedHashMap<>();
        for (String kv : System.getProperty("extras", "").split(",")) {
            if (kv.contains("=")) extras.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        // -Dpick: the device's gallery hands back a picture (drawn here when the file is missing)
        File gallery = System.getProperty("pick", "").isEmpty() ? null : new File(System.getProperty("pick"));
        if (gallery != null && !gallery.exists()) {
            Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(90, 160, 220));
            try (FileOutputStream out = new FileOutputStream(gallery)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // -Dphone: the device's phone number, which the one-key log-in reads
        if (!System.getProperty("phone", "").isEmpty()) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setLine1Number(System.getProperty("phone"));
        }
        // -Dandroid_id: the device's id, from which the WeChat stand-in makes the open id
        if (!System.getProperty("android_id", "").isEmpty()) {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("android_id"));
        }
        // -Dlogin=UID: the app starts logged in as that user of the backend's seed
        for (var user : backend.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsString().equals(System.getProperty("login", ""))) {
                UserManager.INSTANCE.saveToken(user.getAsJsonObject().get("token").getAsString());
                UserManager.INSTANCE.saveUserInfo(new Gson().fromJson(user, User.class));
            }
        }
        // -Dqualifiers: the device's configuration, which picks resource sets (mcc999: the SHEMISS flavour)
        if (!System.getProperty("qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers("+" + System.getProperty("qualifiers"));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen);
        // ';' separates starts of the app, which keep its stored data; ',' separates taps
        AppDriver app = null;
        for (String start : (System.getProperty("taps", "") + " ").split(";")) {
            System.out.println("start " + screen);
            app = new AppDriver();
            app.galleryPick = gallery;
            app.launch(cls, extras);
            app.await(() -> false, 500);
            for (String id : start.trim().split(",")) {
                if (id.isEmpty()) continue;
                System.out.println("tap " + id);
                app.tap(id);
                app.await(() -> false, 500);
            }
            System.out.println("top activity: " + (app.top() == null ? "none (the app has closed)" : app.top().getClass().getName()));
            if (app.top() != null) app.texts().forEach(t -> System.out.println("  " + t));
        }
        JsonObject state = backend.state();
        for (String catalogue : new String[]{"sign_in_rewards", "products", "gifts", "day_tasks", "new_user_tasks", "white_tasks", "im_menu", "im_config",
                "recharge_member", "pay_channels", "exchange", "chat_card_describe"}) state.remove(catalogue);
        state.add("files", new Gson().toJsonTree(state.getAsJsonObject("files").keySet()));
        System.out.println("backend: " + state);
        Activity top = app.top();
        if (top != null) {
            File png = new File(System.getProperty("png", "target/screen.png"));
            app.screenshot(png);
            System.out.println("screenshot: " + png);
        }
    }
}
