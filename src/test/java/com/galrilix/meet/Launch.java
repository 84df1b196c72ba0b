package com.galrilix.meet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;
import share.ShareManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * The start command (README): runs the app with its backend stand-in, taps views by id name and
 * prints what the screen shows. Only runs when asked for: mvn -q test -Dtest=Launch -Dtaps=tvAgree;
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Runs only when named with -Dtest=Launch. Output goes to stdout as start, tap, toast,
     * top-screen and backend lines.
     */
    @Test
    public void run() throws Exception {
        BackendServer backend = BackendServer.start();
        // -Dpick: the device's gallery hands back a picture (drawn here when the file is missing)
        File gallery = System.getProperty("pick", "").isEmpty() ? null : new File(System.getProperty("pick"));
        // A missing -Dpick file gets a plain 64×64 PNG, so the gallery pick always returns a
        // readable picture.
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
        // -Dqualifiers: the device's configuration, which picks resource sets (mcc999: the SHEMISS flavour)
        if (!System.getProperty("qualifiers", "").isEmpty()) {
            // The leading "+" adds these qualifiers to the current configuration instead of
            // replacing it.
            RuntimeEnvironment.setQualifiers("+" + System.getProperty("qualifiers"));
        }
        // ';' separates starts of the app, which keep its stored data; ',' separates taps. -Dscreen,
        // -Dextras, -Ddata (the link the screen is opened with) and -Dlogin may name one for each start.
        String[] screens = System.getProperty("screen", "").split(";", -1);
        String[] extrasOf = System.getProperty("extras", "").split(";", -1);
        String[] data = System.getProperty("data", "").split(";", -1);
        // The appended space keeps a trailing ';' from being dropped and turns empty taps into one
        // start. For example, "x;" becomes ["x", " "]. Each entry is trimmed before use.
        String[] starts = (System.getProperty("taps", "") + " ").split(";");
        String[] logins = System.getProperty("login", "").split(";", -1);
        AppDriver app = null;
        for (int i = 0; i < starts.length; i++) {
            String start = starts[i];
            // -Dlogin=UID: the start is logged in as that user of the backend's seed
            String login = logins[Math.min(i, logins.length - 1)];
            if (!login.isEmpty()) AppDriver.signIn(backend, login);
            String screen = screens[Math.min(i, screens.length - 1)];
            if (screen.isEmpty()) {
                // With no screen named, the start uses the package's launcher activity.
                screen = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).getComponent().getClassName();
            }
            Map<String, String> extras = new LinkedHashMap<>();
            for (String kv : extrasOf[Math.min(i, extrasOf.length - 1)].split(",")) {
                // Only the first '=' splits a pair, so values may contain '='. Parts without '='
                // are ignored.
                if (kv.contains("=")) extras.put(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
            System.out.println("start " + screen);
            app = new AppDriver();
            app.galleryPick = gallery;
            app.trace = true;
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen);
            app.launch(cls, extras, data[Math.min(i, data.length - 1)]);
            // The condition never holds, so this is a fixed 500 ms wait for the screen's answers.
            app.await(() -> false, 500);
            // Splits on commas outside braces. For example, "a,b{x,y}" gives ["a", "b{x,y}"].
            for (String id : start.trim().split(",(?![^{]*\\})")) {
                if (id.isEmpty()) continue;
                System.out.println("tap " + id);
                // The count is taken before the tap, so only toasts raised by this tap are
                // printed.
                int toasts = ShadowToast.shownToastCount();
                app.tap(id);
                app.await(() -> false, 500);
                if (ShadowToast.shownToastCount() > toasts) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("top activity: " + (app.top() == null ? "none (the app has closed), result " + app.lastResult
                    : app.top().getClass().getName() + " " + extras(app.top().getIntent().getExtras())));
            if (app.top() != null) app.texts().forEach(t -> System.out.println("  " + t));
        }
        JsonObject state = backend.state();
        for (String catalogue : new String[]{"sign_in_rewards", "products", "gifts", "day_tasks", "new_user_tasks", "white_tasks", "im_menu", "im_config",
                "recharge_member", "pay_channels", "exchange", "chat_card_describe"}) state.remove(catalogue);
        // The files object is replaced by its names only.
        state.add("files", new Gson().toJsonTree(state.getAsJsonObject("files").keySet()));
        System.out.println("backend: " + state);
        if (ShareManager.getInstance().lastShare != null) System.out.println("shared: " + ShareManager.getInstance().lastShare);
        ShadowLog.getLogs().stream().filter(l -> l.tag.equals("meet") || l.tag.equals("RouterManager"))
                .forEach(l -> System.out.println("log: " + l.msg));
        if (app.top() != null) {
            File png = new File(System.getProperty("png", "target/screen.png"));
            app.screenshot(png);
            System.out.println("screenshot: " + png);
        }
    }

    /**
     * A null bundle prints as "{}". LinkedHashMap keeps the bundle's key order.
     */
    static String extras(Bundle extras) {
        Map<String, Object> shown = new LinkedHashMap<>();
        if (extras != null) extras.keySet().forEach(k -> shown.put(k, extras.get(k)));
        return shown.toString();
    }
}
