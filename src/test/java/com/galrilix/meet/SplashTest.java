/*
 * Tests the privacy consent at start-up. On a first start, SplashActivity shows the consent
 * dialog. Agreeing stores SPUtils flags, reports the device to BackendServer and moves on to
 * log-in, while dissenting closes the app. check() calls SplashPrivacyChecker directly to see
 * which code it answers for each combination of stored flags. Device reports are counted from the
 * backend's "devices" array, and a new backend is started before every test.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.splash.SplashPrivacyChecker;
import backend.BackendServer;
import com.blankj.utilcode.util.SPUtils;
import com.galrilix.meet.mvvm.view.splash.SplashActivity;
import com.galrilix.meet.widget.ActivityDialogSplashWebView2;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private BackendServer backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    /**
     * Counts the device reports the backend has received.
     */
    private int reportedDevices() {
        return backend.state().getAsJsonArray("devices").size();
    }

    @Test
    public void firstStartAgreeReportsTheDeviceAndASecondStartSkipsTheConsent() throws Exception {
        Activity consent = app.launch(SplashActivity.class, Collections.emptyMap());
        assertTrue(consent instanceof ActivityDialogSplashWebView2);
        TextView content = consent.findViewById(com.evtevex.utils.R.id.tvContent1);
        assertTrue(content.getText().toString().contains("Meet"));
        Spanned text = (Spanned) content.getText();
        // The consent text carries two clickable links.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);

        app.tap("tvAgree");
        // The device report is asynchronous. key_splash_burying is set only once it is done, so
        // the test waits on that flag.
        app.await(() -> SPUtils.getInstance().getBoolean("key_splash_burying", false), 5000);
        assertTrue(SPUtils.getInstance().getBoolean("key_agree", false));
        assertTrue(SPUtils.getInstance().getBoolean("key_splash_burying", false));
        assertEquals(1, reportedDevices());
        assertTrue("it goes on to the log-in", app.top() instanceof m0.AuthActivity);

        // A second driver stands for a restart. With key_agree stored it goes straight to
        // AuthActivity, and the device count stays at 1.
        AppDriver second = new AppDriver();
        second.launch(SplashActivity.class, Collections.emptyMap());
        assertTrue(second.top() instanceof m0.AuthActivity);
        assertEquals(1, reportedDevices());
    }

    @Test
    public void dissentSavesNothingAndClosesTheApp() throws Exception {
        app.launch(SplashActivity.class, Collections.emptyMap());
        app.tap("tvDissent");
        app.await(() -> false, 300);
        // Dissenting finishes every activity, stores no agreement and sends no report.
        assertNull(app.top());
        assertFalse(SPUtils.getInstance().getBoolean("key_agree", false));
        assertEquals(0, reportedDevices());
    }

    /**
     * Builds a bare Activity and gathers every code the checker passes to its callback.
     */
    private List<Integer> check() {
        List<Integer> answers = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashPrivacyChecker.instance.checkPrivacyAgreement(activity, answers::add);
        return answers;
    }

    @Test
    public void checkPrivacyAgreementAnswersByTheStoredFlags() throws Exception {
        // With nothing stored the answer is 1.
        assertEquals(Collections.singletonList(1), check());

        SPUtils.getInstance().put("key_agree", true);
        // With key_agree the answer is 2, and the call also starts the device report.
        assertEquals(Collections.singletonList(2), check());
        app.await(() -> SPUtils.getInstance().getBoolean("key_splash_burying", false), 5000);
        assertEquals("the device facts reach the backend", 1, reportedDevices());

        // the reported flag wins even without the agreement
        SPUtils.getInstance().put("key_agree", false);
        // key_splash_burying set with key_agree false gives 0, and no second report is sent.
        assertEquals(Collections.singletonList(0), check());
        assertEquals(1, reportedDevices());
    }
}
