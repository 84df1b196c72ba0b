package com.galrilix.meet;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import backend.BackendServer;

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
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(screen);
        // ';' separates starts of the app, which keep its stored data; ',' separates taps
        AppDriver app = null;
        for (String start : (System.getProperty("taps", "") + " ").split(";")) {
            System.out.println("start " + screen);
            app = new AppDriver();
            app.launch(cls, extras);
            app.await(() -> false, 500);
            for (String id : start.trim().split(",")) {
                if (id.isEmpty()) continue;
                System.out.println("tap " + id);
                app.tap(id);
                app.await(() -> false, 500);
            }
            System.out.println("top activity: " + (app.top() == null ? "none (the app has closed)" : app.top().getClass().getName()));
        }
        System.out.println("backend: " + backend.state());
        Activity top = app.top();
        app.texts().forEach(t -> System.out.println("  " + t));
        if (top != null) {
            File png = new File(System.getProperty("png", "target/screen.png"));
            app.screenshot(png);
            System.out.println("screenshot: " + png);
        }
    }
}
