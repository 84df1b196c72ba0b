package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.evtevex.utils.bean.ErrorBean;
import com.evtevex.utils.manager.UserManager;
import com.galrilix.meet.mvvm.view.login.ImprovePersonalInformationActivity;
import com.galrilix.meet.mvvm.view.login.ImprovePersonalInformationSexActivity;
import com.galrilix.meet.mvvm.view.login.LoginActivity;
import com.galrilix.meet.mvvm.view.main.MainActivity;
import com.galrilix.meet.mvvm.view.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.login.OneKeyLoginHelper;
import backend.BackendServer;

/** Log-in and registration from the start, with the backend stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Replaced before every test, so users made in one test never leak into the next.
     */
    private BackendServer backend;
    /**
     * One driver per test; tests that start the app a second time make their own AppDriver for
     * that run.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void consentGiven() throws Exception {
        backend = BackendServer.start();
        // Both flags are stored before the first start(), so every test begins with these two
        // flags already true.
        SPUtils.getInstance().put("key_agree", true);
        SPUtils.getInstance().put("key_splash_burying", true);
    }

    /**
     * No extras: the splash decides the next screen from stored state alone.
     */
    private Activity start() {
        return app.launch(SplashActivity.class, Collections.emptyMap());
    }

    private void awaitScreen(Class<?> screen) throws InterruptedException {
        // Polls for up to 5000 ms; the assertion after it turns a timeout into a failure that
        // names the activity actually on top.
        app.await(() -> screen.isInstance(app.top()), 5000);
        assertTrue("on " + app.top(), screen.isInstance(app.top()));
    }

    private JsonObject user(String uid) {
        return AppDriver.user(backend, uid);
    }

    private static void phoneNumber(String number) {
        // The permission is granted before the number is set, since reading the line-1 number
        // needs READ_PHONE_STATE.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setLine1Number(number);
    }

    @Test
    public void aNewUserLogsInPicksASexAndRegisters() throws Exception {
        // No phone number is set here, so the one-key log-in finds no known account and the
        // backend makes a new one, uid 1007, with a default nickname.
        start();
        app.tap("onekey_privacy_checkbox");
        app.tap("onekey_login_btn");
        awaitScreen(ImprovePersonalInformationSexActivity.class);
        assertEquals("用户1234", user("1007").get("nickname").getAsString());

        // Picking the choice and going on leads to the form whose button reads 完成; the sex stored
        // later is "2".
        app.tap("tv_choice");
        app.tap("tv_next");
        Activity form = app.top();
        assertTrue(form instanceof ImprovePersonalInformationActivity);
        assertEquals("the woman's form", "完成", ((TextView) form.findViewById(R.id.tv_btn)).getText().toString());

        // The three bytes are just file content; galleryPick hands this file back when iv_image
        // asks the gallery for a picture.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        app.galleryPick = picture;
        // The id=value form of tap puts 小雪 into et_nick, which the registration below stores as
        // the nickname.
        app.tap("et_nick=小雪");
        app.tap("iv_image");
        // Waits until the upload reaches the backend, when its files map holds three entries; the
        // avatar path checked below is avatar/3.jpg.
        app.await(() -> backend.state().getAsJsonObject("files").size() == 3, 5000);
        // A fixed 300 ms more, so the app has taken in the upload's answer before tv_btn sends the
        // form.
        app.await(() -> false, 300);
        app.tap("tv_btn");
        awaitScreen(MainActivity.class);
        JsonObject registered = user("1007");
        assertEquals("小雪", registered.get("nickname").getAsString());
        assertEquals("2", registered.get("sex").getAsString());
        assertEquals("avatar/3.jpg", registered.get("head_portrait").getAsString());
        assertTrue(UserManager.INSTANCE.isLogin());
    }

    @Test
    public void loggingInWithoutConsentAsksForItAndAgreeingTicksTheBox() throws Exception {
        start();
        // Without the consent box ticked, the tap shows a prompt containing 同意 instead of logging
        // in.
        app.tap("onekey_login_btn");
        assertTrue(app.texts().contains("同意"));
        // The seed holds six users; the count staying at 6 shows no account was made by the
        // refused tap.
        assertEquals("nobody logged in", 6, backend.state().getAsJsonArray("users").size());
        app.tap("tvAgree");
        // Agreeing in the prompt stores the same LOGIN_YSXY_SELECT flag that ticking the box does.
        assertTrue(SPUtils.getInstance().getBoolean("LOGIN_YSXY_SELECT", false));
        app.tap("onekey_login_btn");
        awaitScreen(ImprovePersonalInformationSexActivity.class);
    }

    @Test
    public void theConsentBoxIsStoredAsItIsTicked() {
        start();
        app.tap("onekey_privacy_checkbox");
        assertTrue(SPUtils.getInstance().getBoolean("LOGIN_YSXY_SELECT", false));
        app.tap("onekey_privacy_checkbox");
        // The default true makes this read fail if the untick left the flag unset instead of
        // storing false.
        assertFalse(SPUtils.getInstance().getBoolean("LOGIN_YSXY_SELECT", true));
    }

    @Test
    public void aKnownUserGoesStraightToTheMainScreenAndALaterStartNeedsNoLogIn() throws Exception {
        // This number belongs to seeded user 1001, so the one-key log-in lands on the main screen
        // without registration.
        phoneNumber("13900001001");
        start();
        app.tap("onekey_privacy_checkbox");
        app.tap("onekey_login_btn");
        awaitScreen(MainActivity.class);
        assertEquals("1001", UserManager.INSTANCE.getUserId());

        // A second driver starting the splash goes straight to MainActivity because the log-in
        // stored by the first run is still kept.
        AppDriver later = new AppDriver();
        later.launch(SplashActivity.class, Collections.emptyMap());
        assertTrue(later.top() instanceof MainActivity);
    }

    @Test
    public void weChatLogInOpensTheMainScreenForAKnownAccountAndThePhoneLogInForANewOne() throws Exception {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "known1001");
        start();
        app.tap("onekey_privacy_checkbox");
        app.tap("login_checkbox");
        awaitScreen(MainActivity.class);
        assertEquals("1001", UserManager.INSTANCE.getUserId());

        // Clearing the token logs out, so the next start shows the log-in again; the fresh device
        // id matches no account and leads to LoginActivity.
        UserManager.INSTANCE.saveToken("");
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "fresh");
        AppDriver other = new AppDriver();
        other.launch(SplashActivity.class, Collections.emptyMap());
        other.tap("login_checkbox");
        other.await(() -> other.top() instanceof LoginActivity, 5000);
        assertTrue(other.top() instanceof LoginActivity);
    }

    @Test
    public void aSixCharacterInviteCodeOnTheClipboardFillsTheField() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Each pair is clipboard text and the expected field: a six-character code is copied in,
        // other text leaves the field empty.
        for (String[] copied : new String[][]{{"AB12CD", "AB12CD"}, {"hello world", ""}}) {
            clipboard.setPrimaryClip(ClipData.newPlainText("code", copied[0]));
            Activity form = new AppDriver().launch(ImprovePersonalInformationActivity.class, Collections.singletonMap("type", "1"));
            // Gaining window focus is what makes the form read the clipboard; settle then runs the
            // pending work.
            form.onWindowFocusChanged(true);
            app.settle();
            assertEquals(copied[1], ((EditText) form.findViewById(R.id.et_invite_code)).getText().toString());
        }
    }

    @Test
    public void aOneKeyResultWithoutATokenIsReportedRefusedAndOneThatIsNoJsonThrows() throws Exception {
        List<Object> heard = new ArrayList<>();
        // Result code 1000 with an empty JSON object has no token: the stored result becomes an
        // empty string and the listener hears an ErrorBean with code 401.
        new OneKeyLoginHelper().handleLoginResult(1000, "{}", heard::add);
        app.await(() -> !heard.isEmpty(), 3000);
        assertEquals("", SPUtils.getInstance().getString("sp_key_one_key_login_result", null));
        assertEquals("the refusal reaches the listener", "401", ((ErrorBean) heard.get(0)).getCode());
        assertFalse(UserManager.INSTANCE.isLogin());
        // A body that is not JSON throws JSONException straight out of handleLoginResult instead
        // of reaching the listener.
        assertThrows(JSONException.class, () -> new OneKeyLoginHelper().handleLoginResult(1000, "token", heard::add));
    }
}
