/*
 * Drives the recharge, month card, VIP and chat card purchase screens against a backend server
 * started for each test. The session is set directly in UserManager instead of through a login
 * screen. Each test opens a screen and waits for a text proving its data loaded. It then taps
 * views by id name and reads the backend's orders and users arrays together with the latest toast.
 * Orders placed without PayUtils.setPaidForTest(true) are expected to stay unpaid and show the
 * failure path. After every test, all open screens are finished so that none keeps listening for
 * pay results.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.manager.UserManager;
import com.evtevex.utils.pay.PayUtils;
import com.galrilix.meet.mvvm.view.main.per.pay.RechargeActivity;
import com.galrilix.meet.mvvm.view.main.per.vip.SalableCardActivity;
import com.galrilix.meet.mvvm.view.main.per.vip.VipChargeActivity;
import com.galrilix.meet.mvvm.view.main.per.vip.VipChargeFragment;
import com.galrilix.meet.mvvm.view.main.per.vip.VipIntegerActivity;
import com.galrilix.meet.mvvm.view.main.per.vip.VipIntegerActivity2;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import backend.BackendServer;

/** The wallet and VIP screens, logged in as a seeded user, with the backend stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PayVipTest {
    private BackendServer backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // User 1001 is the default. Tests that need another account call logIn again, and user(0)
        // and user(1) are read to match 1001 and 1002.
        logIn("1001");
    }

    /** Closes the screens, so that none stays a pay listener for the next test. */
    @After
    public void closeScreens() {
        // settle lets each finish take effect before top() is read again, so the loop ends once no
        // screen is left.
        while (app.top() != null) {
            app.top().finish();
            app.settle();
        }
    }

    private static void logIn(String uid) {
        // The token is built from the uid, for example "token-1001". The nickname set here is the
        // one the VIP screen is expected to show.
        UserManager.INSTANCE.saveToken("token-" + uid);
        User user = new User();
        user.uid = uid;
        user.nickname = "阿杰";
        UserManager.INSTANCE.saveUserInfo(user);
    }

    private Activity open(Class<? extends Activity> screen, Map<String, String> extras, String shown) throws Exception {
        app.launch(screen, extras);
        // A failed wait falls through to the assertion, whose message lists every visible text
        // next to the one that was missing.
        app.await(() -> app.texts().contains(shown), 5000);
        assertTrue(app.texts() + " lacks " + shown, app.texts().contains(shown));
        return app.top();
    }

    private JsonObject user(int index) {
        return backend.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    /** Waits for the backend's one order and checks it: unpaid, of that product and pay type. */
    private void oneUnpaidOrder(String productId, String payType) throws Exception {
        // Waiting first and then asserting the size makes a timeout fail with the actual count.
        // Exactly one order is required, not merely at least one.
        app.await(() -> backend.state().getAsJsonArray("orders").size() == 1, 5000);
        JsonArray orders = backend.state().getAsJsonArray("orders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("unpaid", order.get("state").getAsString());
        assertEquals(productId, order.get("product_id").getAsString());
        // A null payType skips that field, which is how the coin order is checked.
        if (payType != null) assertEquals(payType, order.get("pay_type").getAsString());
    }

    private void awaitToast(String text) throws Exception {
        // Only the latest toast is compared, so a later toast replaces an earlier one for this
        // check.
        app.await(() -> text.equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCoinOrderNeedsTheAgreementAndStaysUnpaidWithThePayFailedDialog() throws Exception {
        open(RechargeActivity.class, Collections.emptyMap(), "￥6");
        assertTrue(app.texts().containsAll(Arrays.asList("100", "60", "送30金币", "￥98", "续费")));
        app.tap("cl_item");
        assertTrue(app.texts().contains("充值金额 6元"));
        // One tap on the agreement box is enough to block payment with the reminder and no order,
        // so the box starts ticked and this tap clears it. The second tap below ticks it again.
        app.tap("tv_agreement_select");
        app.tap("v_wechat");
        assertEquals("请阅读并勾选《充值协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.state().getAsJsonArray("orders").size());

        app.tap("tv_agreement_select");
        app.tap("v_wechat");
        oneUnpaidOrder("coin60", null);
        app.await(() -> app.texts().contains("重新支付"), 5000);
        assertTrue("the pay-failed dialog of the queue", app.texts().contains("重新支付"));
        // After the unpaid order, both the stored balance and the shown balance must still read
        // 100.
        assertEquals("100", user(0).get("goldcoin").getAsString());
        assertEquals("100", ((TextView) app.top().findViewById(R.id.tv_2)).getText().toString());
    }

    @Test
    public void aPaymentThatGoesThroughIsTold() throws Exception {
        open(RechargeActivity.class, Collections.emptyMap(), "￥6");
        app.tap("cl_item");
        // The paid flag is set before the pay tap. The success toast and the saved "1" flag must
        // follow, and no retry dialog may appear.
        PayUtils.setPaidForTest(true);
        app.tap("v_alipy");
        awaitToast("支付成功");
        assertEquals("1", SPUtils.getInstance().getString("sp_key_user_coin_is_cz", ""));
        assertFalse(app.texts().contains("重新支付"));
    }

    @Test
    public void theMonthCardOpensItsPayDialogAndItsOrderStaysUnpaid() throws Exception {
        open(RechargeActivity.class, Collections.emptyMap(), "续费");
        app.tap("cl_card_info");
        assertTrue(app.texts().contains("支付金额 30元"));
        app.tap("tv_wx");
        // The month card order is expected under product mc30 with pay type "1".
        oneUnpaidOrder("mc30", "1");
        app.await(() -> app.texts().contains("重新支付"), 5000);
        assertTrue(app.texts().contains("重新支付"));
    }

    @Test
    public void backFromRechargeHandsBackTheBalance() throws Exception {
        Activity recharge = open(RechargeActivity.class, Collections.emptyMap(), "100");
        app.tap("iv_back");
        assertTrue(recharge.isFinishing());
        // Leaving hands the balance back to the caller as the "data" extra of the result.
        assertEquals("100", shadowOf(recharge).getResultIntent().getCharSequenceExtra("data").toString());
    }

    @Test
    public void theRechargeOfferOpensTheVipScreenWhoseTierIsOrderedAndLeftUnpaid() throws Exception {
        open(RechargeActivity.class, Collections.emptyMap(), "VIP会员·30天");
        app.tap("cl");
        app.await(() -> app.texts().contains("￥30"), 5000);
        assertTrue(app.top() instanceof VipChargeActivity);
        assertTrue(app.texts().containsAll(Arrays.asList("开通VIP会员", "30天", "90天", "￥30", "阿杰")));
        app.tap("v_two");
        oneUnpaidOrder("vip30", "2");
        awaitToast("支付失败");

        // A fresh VipChargeActivity is set up and then recreated. It must still hold exactly one
        // VipChargeFragment, and it is torn down at the end so that it outlives nothing.
        ActivityController<VipChargeActivity> again = Robolectric.buildActivity(VipChargeActivity.class).setup().recreate();
        assertEquals("a recreated screen keeps one charge page", 1,
                again.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof VipChargeFragment).count());
        again.pause().stop().destroy();
    }

    @Test
    public void pointsBuyVipDaysWhenTheyReach() throws Exception {
        logIn("1002");
        VipIntegerActivity exchange = (VipIntegerActivity) open(VipIntegerActivity.class, Collections.emptyMap(), "100积分");
        // The exchange screen is expected to offer three tiers.
        assertEquals(3, exchange.getPrices().size());
        app.tap("tv_pay");
        awaitToast("兑换成功");
        assertTrue(exchange.isFinishing());
        // User 1002's default tier is expected to leave 1150 points, VIP level 2 and an end date
        // seven days from today.
        assertEquals(1150, user(1).get("integral").getAsInt());
        assertEquals(2, user(1).get("vip_level").getAsInt());
        assertEquals(LocalDate.now().plusDays(7).toString(), user(1).get("vip_end").getAsString());

        logIn("1001");
        exchange = (VipIntegerActivity) open(VipIntegerActivity.class, Collections.emptyMap(), "100积分");
        app.tap("tv_pay");
        // User 1001 falls 100 points short. The message states the gap, and the stored end date
        // stays unchanged.
        awaitToast("积分不足，还差100积分");
        assertEquals("2099-12-31", user(0).get("vip_end").getAsString());
        // Clearing every tier is expected to give the pick-a-tier toast instead of an exchange.
        exchange.getPrices().forEach(tier -> tier.setSelect(false));
        app.tap("tv_pay");
        assertEquals("请选择档位", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bothTabsExchangeTheirLevel() throws Exception {
        logIn("1002");
        Activity tabs = open(VipIntegerActivity2.class, Collections.emptyMap(), "立即兑换SVIP");
        app.await(() -> app.texts().contains("200"), 5000);
        app.tap("tv_pay");
        awaitToast("兑换成功");
        // The first tab exchanges for SVIP and sets level 3.
        assertEquals(3, user(1).get("vip_level").getAsInt());

        tabs = open(VipIntegerActivity2.class, Collections.emptyMap(), "立即兑换VIP");
        ViewPager pager = tabs.findViewById(R.id.viewpager);
        pager.setCurrentItem(1);
        app.settle();
        app.await(() -> app.texts().contains("100"), 5000);
        // The pay button is found inside the pager's child at index 1 and clicked directly.
        pager.getChildAt(1).findViewById(R.id.tv_pay).performClick();
        app.await(() -> user(1).get("integral").getAsInt() == 950, 5000);
        // The second exchange lowers the points to 950 and moves the end date to 14 days from
        // today, while the level stays at 3.
        assertEquals("SVIP is kept, 14 days on", LocalDate.now().plusDays(14).toString(), user(1).get("vip_end").getAsString());
        assertEquals(3, user(1).get("vip_level").getAsInt());
    }

    @Test
    public void aChatCardMustBePickedThenItsOrderStaysUnpaid() throws Exception {
        open(SalableCardActivity.class, Collections.emptyMap(), "7天");
        app.tap("tv_open_vip");
        // Opening without a tier gives the pick-a-tier toast. Picking v_bg then lets the order go
        // through.
        assertEquals("请选择档位", ShadowToast.getTextOfLatestToast());
        app.tap("v_bg");
        app.tap("tv_open_vip");
        oneUnpaidOrder("card7", "1");
        awaitToast("支付失败");

        // With this preference set to 1, the reopened card screen shows cl_wei and hides
        // cl_alipay.
        SPUtils.getInstance().put("C60e6bcabbd136", 1);
        Activity wechatOnly = open(SalableCardActivity.class, Collections.emptyMap(), "7天");
        assertEquals(View.VISIBLE, wechatOnly.findViewById(R.id.cl_wei).getVisibility());
        assertEquals(View.GONE, wechatOnly.findViewById(R.id.cl_alipay).getVisibility());
    }
}
