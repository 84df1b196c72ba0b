/*
 * Covers WebH5Activity and its JS bridge, the turntable pay sheet, WebH5TransparentActivity,
 * HintActivity's results, IntentParseActivity deep links and RouterManager.openUrlActivity
 * routing. Screens are opened through AppDriver with string extras. Relative page urls resolve
 * against H5, which the local BackendServer serves. TaskStackShadow makes stacks started together
 * reach the driver one by one. logIn sets the user locally in UserManager, and server effects such
 * as orders are read from the backend state.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.evtevex.utils.bean.PayOrderBean;
import com.evtevex.utils.bean.ShareDataEntity;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.constant.SpKeyConfig;
import com.evtevex.utils.inter.EasyCallback;
import com.evtevex.utils.inter.PayListenerUtils;
import com.evtevex.utils.inter.PayResultsListener;
import com.evtevex.utils.manager.RouterManager;
import com.evtevex.utils.manager.UserManager;
import com.evtevex.utils.model.PayModel;
import com.evtevex.utils.pay.PayUtils;
import com.galrilix.meet.mvvm.view.common.HintActivity;
import com.galrilix.meet.mvvm.view.common.WebH5Activity;
import com.galrilix.meet.mvvm.view.common.WebH5TransparentActivity;
import com.galrilix.meet.mvvm.view.login.LoginActivity;
import com.galrilix.meet.mvvm.view.main.IntentParseActivity;
import com.galrilix.meet.mvvm.view.main.MainActivity;
import com.galrilix.meet.mvvm.view.splash.SplashActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;
import share.ShareManager;

/** The web pages, their JS bridge and pay, the hint screen, deep links and URL routing, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TaskStackShadow.class)
public class WebPagesTest {
    /**
     * A relative "url" extra is loaded with this prefix, as the loaded url asserted in the
     * page-load test shows.
     */
    private static final String H5 = "http://127.0.0.1:18080/h5/";
    private BackendServer backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    /**
     * Writes the token and user straight into UserManager, with no backend call.
     */
    private static void logIn() {
        UserManager.INSTANCE.saveToken("token-1001");
        User user = new User();
        user.uid = "1001";
        user.sex = "1";
        user.nickname = "阿杰";
        UserManager.INSTANCE.saveUserInfo(user);
    }

    /**
     * Pairs up alternating keys and values, keeping their order. For example,
     * extras("url","a.html","title","x") gives {url=a.html, title=x}. An odd count fails at kv[i +
     * 1].
     */
    private static Map<String, String> extras(String... kv) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
        return map;
    }

    private Activity page(String... kv) {
        return app.launch(WebH5Activity.class, extras(kv));
    }

    private static WebView web(Activity a) {
        return AppDriver.find(a.getWindow().getDecorView(), WebView.class);
    }

    private static int bar(Activity a) {
        return a.findViewById(R.id.tmv_title).getVisibility();
    }

    /**
     * The url extra keeps the relative path, so routing assertions compare against it without H5.
     */
    private String topUrl() {
        return app.top().getIntent().getStringExtra("url");
    }

    private JsonArray orders() {
        return backend.state().getAsJsonArray("orders");
    }

    @Test
    public void titleModeHidesOrFillsTheBar() {
        // titleModes 999 and 998 hide the bar. Mode 99 hides it only when titleVisible is "false".
        assertEquals(View.GONE, bar(page("url", "a.html", "titleMode", "999")));
        assertEquals(View.GONE, bar(page("url", "a.html", "titleMode", "998")));
        assertEquals(View.GONE, bar(page("url", "a.html", "titleMode", "99", "titleVisible", "false")));
        Activity shown = page("url", "a.html", "titleMode", "99", "title", "排行榜", "okText", "积分清单");
        assertEquals(View.VISIBLE, bar(shown));
        assertEquals(View.VISIBLE, shown.findViewById(R.id.title_ok).getVisibility());
        // Without okText the title shows but the ok button stays hidden.
        Activity plain = page("url", "a.html", "title", "商城");
        assertEquals("商城", ((TextView) plain.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.GONE, plain.findViewById(R.id.title_ok).getVisibility());
    }

    @Test
    public void pageLoadsFromTheH5BaseAndOkOpensItsListPage() throws Exception {
        Activity mall = page("url", "app/gainList/integralList.html", "title", "积分商城", "okText", "积分清单");
        String loaded = shadowOf(web(mall)).getLastLoadedUrl();
        assertEquals(H5 + "app/gainList/integralList.html", loaded);
        // Fetching the loaded url from the backend returns a page that names its own path.
        try (InputStream in = new URL(loaded).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("app/gainList/integralList.html"));
        }
        app.tap("title_ok");
        // The ok button opens the list page. Its type comes from okText: 102 for this label, 103
        // for the other one below.
        assertEquals(H5 + "app/gainList/goldList.html?type=102", shadowOf(web(app.top())).getLastLoadedUrl());
        page("url", "app/gainList/integralList.html", "okText", "兑换记录");
        app.tap("title_ok");
        assertEquals("app/gainList/goldList.html?type=103", topUrl());
    }

    @Test
    public void bridgeCallsHandOnToTheScreen() throws Exception {
        logIn();
        Activity page = page("url", "app/task/index.html", "titleMode", "99");
        // The bridge object is registered as "android" and its class is not visible here, so
        // getTitle is called by reflection. It answers the titleMode, "99".
        assertEquals("99", shadowOf(web(page)).getJavascriptInterface("android").getClass().getMethod("getTitle")
                .invoke(shadowOf(web(page)).getJavascriptInterface("android")));
        // Each row is {bridge call, with "=argument" where needed; expected screen's simple class
        // name; expected url extra, or null}.
        String[][] opens = {
                {"openFriendGuide", "WebH5Activity", "fankui/jiaoyoubaodian.html"},
                {"openRankList", "WebH5Activity", "fankui/paihangbang.html"},
                {"openIntegralExchange", "WebH5Activity", "app/gainList/integralList.html"},
                {"openPayBinding", "PayBindingActivity", null},
                {"openTurntableRecord", "TurntableRecordActivity", null},
                {"openSvip", "VipChargeActivity", null},
                {"turntablePay={\"id\":\"coin60\",\"price\":\"600\",\"isCardCharge\":\"0\"}", "RechargeActivity", null},
        };
        for (String[] open : opens) {
            // A "js:" prefix invokes the bridge method. Back must return to the same page each
            // time.
            app.tap("js:" + open[0]);
            assertEquals(open[0], open[1], app.top().getClass().getSimpleName());
            assertEquals(open[0], open[2], topUrl());
            app.tap("back");
            assertEquals(page, app.top());
        }
        app.tap("js:download");
        assertEquals("下载", ShadowToast.getTextOfLatestToast());
        // The invite share links index1.html with the given code.
        app.tap("js:shareInvite=abc");
        assertTrue(ShareManager.getInstance().lastShare.contains("index1.html?code=abc|"));
        // Resetting first makes the count below cover only jsCall2Friend. That call fetches the
        // code (YQ1001) from the backend, shares it and shows one toast.
        ShadowToast.reset();
        app.tap("js:jsCall2Friend");
        app.await(() -> ShareManager.getInstance().lastShare.contains("code=YQ1001|"), 3000);
        assertTrue("shared again with the backend's code", ShareManager.getInstance().lastShare.contains("code=YQ1001|"));
        assertEquals("shared once", 1, ShadowToast.shownToastCount());
        app.tap("js:closePage");
        // closePage finishes the page and leaves no activity.
        assertNull(app.top());
    }

    @Test
    public void turntablePayTakesTheTickAndLeavesAnUnpaidOrder() throws Exception {
        logIn();
        page("url", "app/turntable/index.html");
        // With isCardCharge "1" the sheet shows the price of 600 as 6 yuan.
        app.tap("js:turntablePay={\"id\":\"coin60\",\"price\":\"600\",\"goldcoin\":\"60\",\"award_id\":\"a7\",\"isCardCharge\":\"1\"}");
        assertTrue(app.texts().contains("充值金额 6元"));
        // The agreement box starts checked, so this tap clears it and the payment is refused with
        // a toast. The next tap checks it again.
        app.tap("tv_agreement_select");
        app.tap("v_alipy");
        assertEquals("请阅读并勾选《充值协议》", ShadowToast.getTextOfLatestToast());
        app.tap("tv_agreement_select");
        app.tap("v_alipy");
        // The order and the saved prepay id arrive asynchronously, so both are waited for.
        app.await(() -> orders().size() == 1 && "prepay-order-1".equals(SpKeyConfig.INSTANCE.prepayId()), 3000);
        assertEquals("paid by Alipay", "2", PayUtils.lastPayType);
        JsonObject order = orders().get(0).getAsJsonObject();
        // The order stays unpaid and carries the award id from the bridge call.
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals("a7", order.get("award_id").getAsString());
        assertEquals("prepay-order-1", SpKeyConfig.INSTANCE.prepayId());
        assertFalse("the sheet closes", app.texts().contains("充值金额 6元"));
    }

    @Test
    public void transparentPageSendsTheRefererClosesAndAsksForThePayResult() throws Exception {
        logIn();
        PayOrderBean[] made = new PayOrderBean[1];
        // Creates an order on the backend and saves its prepay id, which the transparent page
        // needs to ask for the result.
        new PayModel().payCreateOrderH5("coin60", 1, "600", false, "", new EasyCallback<PayOrderBean>() {
            @Override
            public void result(PayOrderBean order) {
                made[0] = order;
            }
        });
        app.await(() -> made[0] != null, 3000);
        SpKeyConfig.INSTANCE.setPrepayId(made[0].prepay_id);
        List<String> outcomes = new ArrayList<>();
        // Records which outcome the pay flow reports.
        PayResultsListener listener = new PayResultsListener() {
            public void onPaySuccess(String id) { outcomes.add("paid " + id); }
            public void onPayFailure() { outcomes.add("unpaid"); }
            public void onPayCancel() { outcomes.add("cancel"); }
        };
        PayListenerUtils.INSTANCE.addPayResultListener(listener);
        Activity pay = app.launch(WebH5TransparentActivity.class,
                extras("url", H5 + "app/pay/index.html", "referer", "http://127.0.0.1:18080/", "orderId", made[0].order_id));
        // The referer extra is sent as the Referer header of the page load.
        assertEquals("http://127.0.0.1:18080/", shadowOf(web(pay)).getLastAdditionalHttpHeaders().get("Referer"));
        // Going home makes the page ask for the order's result. The order is still unpaid, so
        // onPayFailure is the only outcome.
        app.tap("home");
        app.await(() -> !outcomes.isEmpty(), 3000);
        assertEquals(Collections.singletonList("unpaid"), outcomes);
        app.tap("v_close");
        assertNull(app.top());
        // A plain transparent page is closed by back.
        app.launch(WebH5TransparentActivity.class, extras("url", H5 + "a.html"));
        app.tap("back");
        assertNull(app.top());
        // PayListenerUtils.INSTANCE is a single shared object, so the listener is removed to keep
        // it out of later tests.
        PayListenerUtils.INSTANCE.removePayResultListener(listener);
    }

    @Test
    public void hintHidesEmptyTextsAndHandsBackItsResult() {
        // An empty subtitle hides tv2. resultCode and resultData are given as text.
        Activity hint = app.launch(HintActivity.class, extras("title", "认证成功", "subtitle", "", "resultCode", "3", "resultData", "ok"));
        assertEquals("认证成功", ((TextView) hint.findViewById(R.id.tv1)).getText().toString());
        assertEquals(View.GONE, hint.findViewById(R.id.tv2).getVisibility());
        app.tap("tv_btn");
        // lastResult is "code bundle", with resultData stored under the key "data". Back delivers
        // its result in the same way.
        assertEquals("3 Bundle[{data=ok}]", app.lastResult);
        app.launch(HintActivity.class, extras("resultCode", "4", "resultData", "back"));
        app.tap("back");
        assertEquals("4 Bundle[{data=back}]", app.lastResult);
    }

    /**
     * An explicit VIEW intent for IntentParseActivity carrying the link as its data.
     */
    private static Intent link(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setClass(RuntimeEnvironment.getApplication(), IntentParseActivity.class);
    }

    @Test
    public void linkOpensLogInMainOrSplash() {
        // Without a logged-in user, the link opens log-in.
        assertEquals(LoginActivity.class, app.launch(IntentParseActivity.class, extras(), "yffs://radio?liveId=12").getClass());
        logIn();
        Activity parse = Robolectric.buildActivity(IntentParseActivity.class, link("yffs://radio?liveId=12")).setup().get();
        // Logged in but not yet running, the app is started through SplashActivity.
        assertEquals(SplashActivity.class.getName(), shadowOf(parse).getNextStartedActivity().getComponent().getClassName());
        // "12a" is not a number, so the parser finishes without starting anything.
        Activity broken = Robolectric.buildActivity(IntentParseActivity.class, link("yffs://radio?liveId=12a")).setup().get();
        assertTrue(broken.isFinishing());
        assertNull(shadowOf(broken).getNextStartedActivity());
        AppDriver running = new AppDriver();
        Activity main = running.launch(MainActivity.class, extras());
        // With MainActivity running, the link opens a new MainActivity on top. Its shareData
        // carries liveId 12, once the 300 ms delay has been idled through.
        running.tap("open:yffs://radio?liveId=12");
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        running.settle();
        assertTrue(running.top() instanceof MainActivity && running.top() != main);
        assertEquals(12L, ((ShareDataEntity) running.top().getIntent().getSerializableExtra("shareData")).getLiveId());
    }

    @Test
    public void openUrlRoutesAppLinksAndWebPages() {
        page("url", "a.html");
        // An app route opens HintActivity with the query as extras. The resultCode text "2"
        // becomes the field's int through ARouter.inject, and the screen hands it back.
        RouterManager.Companion.openUrlActivity("yffs://meet.com/YFFS/HintActivity?title=来自链接&resultCode=2");
        app.settle();
        assertEquals("来自链接", ((TextView) app.top().findViewById(R.id.tv1)).getText().toString());
        app.tap("tv_btn");
        assertTrue(app.lastResult.startsWith("2 "));
        // A url under H5 opens the web screen, with the base stripped from its url extra.
        RouterManager.Companion.openUrlActivity(H5 + "app/rank/index.html?day=1");
        app.settle();
        assertEquals("app/rank/index.html?day=1", topUrl());
        // Any other host goes to a browser as a VIEW intent.
        RouterManager.Companion.openUrlActivity("https://example.com/x");
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.com/x", browser.getDataString());
    }
}
