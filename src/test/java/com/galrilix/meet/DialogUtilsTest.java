/*
 * Exercises DialogUtils under Robolectric against a freshly started BackendServer, with user 1001
 * (sex "1", 100 coins) logged in and MissionActivity open as the host screen. Most tests push
 * CoinDialogBean entries, whose dialogType picks the dialog, into the static queue through
 * addCoinBean; it shows one at a time and moves on when one closes, while isShowRegister holds it
 * back. Other tests call show methods directly and collect callback values in lists. Effects are
 * read from visible texts, toasts, SPUtils, the share manager, the clipboard and the backend's
 * JSON state.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.evtevex.utils.bean.CoinDialogBean;
import com.evtevex.utils.bean.DialogResultBean;
import com.evtevex.utils.bean.IDNameBean;
import com.evtevex.utils.bean.MonthCardInfo;
import com.evtevex.utils.bean.PayProductListBean;
import com.evtevex.utils.bean.RechargeBean;
import com.evtevex.utils.bean.RechargeGuideBean;
import com.evtevex.utils.bean.SocketBeanTv;
import com.evtevex.utils.dialog.RegisterPerfectInformationActivityDialog;
import com.evtevex.utils.bean.SignInBean;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.dialog.DialogUtils;
import com.evtevex.utils.gift.bean.GiftCategoryEntity;
import com.evtevex.utils.manager.UserManager;
import com.galrilix.meet.mvvm.view.main.per.mission.MissionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import share.ShareManager;

/** The dialogs as the app calls them, on a running screen, with the backend stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest {
    private BackendServer backend;
    /**
     * JUnit makes a new test instance per test, so each test gets its own driver.
     */
    private final AppDriver app = new AppDriver();
    /**
     * Host for direct show calls and for dismissDialog; replaced when a test finishes and
     * relaunches it.
     */
    private Activity screen;

    @Before
    public void logInAndOpenAScreen() throws Exception {
        backend = BackendServer.start();
        // Login is saved before the screen opens so the dialogs and their backend requests act as
        // 1001.
        UserManager.INSTANCE.saveToken("token-1001");
        User user = new User();
        user.uid = "1001";
        user.sex = "1";
        user.goldcoin = "100";
        UserManager.INSTANCE.saveUserInfo(user);
        screen = app.launch(MissionActivity.class, Collections.emptyMap());
    }

    @After
    public void closeDialogs() {
        // The queue and flag are static and outlive the test instance, so both are reset; left
        // true, the flag would hold the next test's queue.
        DialogUtils.isShowRegister = false;
        while (DialogUtils.isShowing()) DialogUtils.dismissDialog(screen);
    }

    private JsonObject user1001() {
        // Relies on 1001 being the first entry of the backend's users array.
        return backend.state().getAsJsonArray("users").get(0).getAsJsonObject();
    }

    private static CoinDialogBean queued(int type) {
        CoinDialogBean bean = new CoinDialogBean();
        bean.dialogType = type;
        return bean;
    }

    private static CoinDialogBean notice(int type, String title) {
        // The describe text is derived from the title, e.g. "公告一" becomes "公告一的内容".
        CoinDialogBean bean = queued(type);
        bean.title = title;
        bean.describe = title + "的内容";
        return bean;
    }

    @Test
    public void theQueueShowsOneDialogAtATimeDropsUnknownTypesAndWaitsForTheRegisterScreen() {
        // Three entries queue but only the first shows; type 3 has no dialog, so closing the first
        // skips it and shows the type-16 notice.
        DialogUtils.addCoinBean(notice(7, "公告一"));
        DialogUtils.addCoinBean(queued(3));
        DialogUtils.addCoinBean(notice(16, "公告二"));
        assertTrue(app.texts().contains("公告一"));
        assertFalse(app.texts().contains("公告二"));

        app.tap("tv_ok");
        assertTrue("type 3 was dropped and the next one shown", app.texts().contains("公告二"));
        app.tap("tv_ok");
        assertFalse(DialogUtils.isShowing());

        // While the flag is set an added entry stays queued; after clearing it, showNextDialog
        // must be called to show it.
        DialogUtils.isShowRegister = true;
        DialogUtils.addCoinBean(notice(7, "公告三"));
        assertFalse(DialogUtils.isShowing());
        DialogUtils.isShowRegister = false;
        DialogUtils.showNextDialog();
        assertTrue(app.texts().contains("公告三"));
        app.tap("tv_ok");

        // With the screen finished the entry stays queued and shows once a new screen opens and
        // showNextDialog runs.
        screen.finish();
        app.settle();
        DialogUtils.addCoinBean(notice(7, "公告四"));
        screen = app.launch(MissionActivity.class, Collections.emptyMap());
        DialogUtils.showNextDialog();
        assertTrue("with no screen open the entry waits for the next", app.texts().contains("公告四"));
    }

    private void tapOutside() {
        ((ViewGroup) screen.findViewById(com.evtevex.utils.R.id.dialogplus_outmost_container)).getChildAt(0).performClick();
        app.settle();
    }

    @Test
    public void aChoiceReportsSureOrAnOutsideTapOnce() {
        List<DialogResultBean> results = new ArrayList<>();
        for (String title : new String[]{"确定删除吗", "确定拉黑吗"}) {
            CoinDialogBean bean = notice(101, title);
            // cancelAble lets the outside tap close the second choice, and the listener reports
            // each one once.
            bean.cancelAble = true;
            bean.resultListener = results::add;
            DialogUtils.addCoinBean(bean);
        }
        app.tap("dia_tv_sure");
        tapOutside();
        assertEquals(2, results.size());
        // Sure reports code 1 with the dialog's title; the outside tap reports code 3.
        assertEquals(1, results.get(0).code);
        assertEquals("确定删除吗", results.get(0).title);
        assertEquals(3, results.get(1).code);
        assertFalse(DialogUtils.isShowing());
    }

    @Test
    public void menusAndPickersReportTheChoice() {
        List<String> chosen = new ArrayList<>();
        DialogUtils.showSelectSingleMultiple(screen, Arrays.asList("举报", "拉黑"), (content, position) -> chosen.add(content + position));
        app.tap("tv_cancel");
        // Cancel reports an empty content with position -1, so the callback adds "-1".
        assertEquals(Collections.singletonList("-1"), chosen);

        IDNameBean a = new IDNameBean();
        a.id = "7";
        a.name = "北京";
        IDNameBean b = new IDNameBean();
        b.id = "8";
        b.name = "上海";
        // Id "8" is preselected, so submitting without scrolling reports 上海 and closes the picker.
        DialogUtils.showChooseDialogWithContent(screen, "城市", "8", new ArrayList<>(Arrays.asList(a, b)), true,
                item -> chosen.add(item.name));
        assertTrue(app.texts().contains("城市"));
        app.tap("btnSubmit");
        assertEquals("上海", chosen.get(1));
        assertFalse(DialogUtils.isShowing());
    }

    @Test
    public void signingInFromTheQueueTakesTheDaysRewardOnce() throws Exception {
        CoinDialogBean bean = queued(4);
        bean.signInBeanList = new ArrayList<>();
        // Seven days with typer alternating "2" (odd days) and "1" (even days), each giving as
        // many cards as its day number.
        for (int day = 1; day <= 7; day++) {
            SignInBean item = new SignInBean();
            item.dayNumber = day;
            item.cardNumber = day;
            item.typer = day % 2 == 0 ? "1" : "2";
            bean.signInBeanList.add(item);
        }
        DialogUtils.addCoinBean(bean);
        app.tap("img_sign_in");
        // Day 1's reward is one card, stored in SPUtils, toasted, and added to the backend's
        // chat_card_num.
        app.await(() -> SPUtils.getInstance().getInt("sp_key_sign_in_card_num") == 1, 5000);
        assertEquals(1, SPUtils.getInstance().getInt("sp_key_sign_in_card_num"));
        assertEquals("聊天卡+1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, user1001().get("chat_card_num").getAsInt());

        DialogUtils.addCoinBean(bean);
        app.tap("img_sign_in");
        // The 500 ms pause gives a second request time to land before checking it added nothing.
        app.await(() -> false, 500);
        assertEquals("a second sign-in the same day takes nothing", 1, user1001().get("chat_card_num").getAsInt());
    }

    @Test
    public void anExpiredMonthCardRenewsIntoAnUnpaidOrderAndThePayFailedDialog() throws Exception {
        CoinDialogBean bean = queued(2);
        bean.cardInfo = new MonthCardInfo();
        bean.cardInfo.id = "mc30";
        bean.cardInfo.month_type = "3";
        // The "###" in content is shown as a line break.
        bean.cardInfo.content = "月卡已到期###续费继续领金币";
        DialogUtils.addCoinBean(bean);
        assertTrue(app.texts().contains("月卡已到期\n续费继续领金币"));
        app.tap("tv_renew");
        app.await(() -> app.texts().contains("支付金额 30元"), 2000);

        // The agreement tick starts set, so this tap clears it and paying by WeChat is refused
        // without creating an order.
        app.tap("tv_agreement_select");
        app.tap("tv_wx");
        assertEquals("请阅读并勾选《充值协议》", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.state().getAsJsonArray("orders").size());

        app.tap("tv_agreement_select");
        app.tap("tv_wx");
        // Ticked again, one unpaid order with pay_type "1" is created and the pay-failed dialog
        // with its pay-again button appears.
        app.await(() -> app.texts().contains("重新支付"), 5000);
        JsonArray orders = backend.state().getAsJsonArray("orders");
        assertEquals(1, orders.size());
        assertEquals("unpaid", orders.get(0).getAsJsonObject().get("state").getAsString());
        assertEquals("1", orders.get(0).getAsJsonObject().get("pay_type").getAsString());
        assertTrue("the payment stand-in leaves it unpaid: the pay-failed dialog", app.texts().contains("重新支付"));
    }

    @Test
    public void theMonthCardGiftClaimsTheDaysCoins() throws Exception {
        CoinDialogBean bean = queued(2);
        bean.cardInfo = new MonthCardInfo();
        bean.cardInfo.month_type = "2";
        bean.cardInfo.coin = "+10金币";
        DialogUtils.addCoinBean(bean);
        // Claiming the day's gift raises goldcoin from 100 to 110 and toasts 金币+10.
        app.tap("v_bg");
        app.await(() -> "110".equals(user1001().get("goldcoin").getAsString()), 5000);
        assertEquals("110", user1001().get("goldcoin").getAsString());
        app.await(() -> ShadowToast.getTextOfLatestToast() != null, 2000);
        assertEquals("金币+10", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCoinPaySheetCountsTheMonthCardInWhenTicked() {
        PayProductListBean.ProductListBean product = new PayProductListBean.ProductListBean();
        product.goldcoin = "60";
        product.addcoin = "6";
        product.icon_sign_type = "首充加送";
        PayProductListBean.ProductListBean.MonthCard card = new PayProductListBean.ProductListBean.MonthCard();
        card.price = "30";
        card.day_give_coin = "10";
        card.pay_give_coin = "300";
        View sheet = DialogUtils.showCoinPayDialog2("6", product, card, screen, null);
        TextView total = sheet.findViewById(com.evtevex.utils.R.id.tv_31);
        TextView pay = sheet.findViewById(com.evtevex.utils.R.id.tv_32);
        // Without the card: goldcoin plus addcoin is 60 + 6 = 66 coins for the 6-yuan price.
        assertEquals("合计：66.00金币", total.getText().toString());
        assertEquals("6.00", pay.getText().toString());
        // Ticking the card adds its pay_give_coin and price: 66 + 300 = 366 coins, 6 + 30 = 36.00.
        app.tap("iv_23");
        assertEquals("合计：366.00金币", total.getText().toString());
        assertEquals("36.00", pay.getText().toString());
    }

    @Test
    public void askingForAGiftNeedsGiftsAndReportsTheChosenOne() {
        List<Object> results = new ArrayList<>();
        // An empty gift list toasts the list-init failure and shows no dialog.
        DialogUtils.askGift(screen, new ArrayList<>(), results::add);
        assertEquals("礼物列表初始化失败", ShadowToast.getTextOfLatestToast());
        assertFalse(DialogUtils.isShowing());

        GiftCategoryEntity.GiftEntity rose = new GiftCategoryEntity.GiftEntity();
        rose.setId("g1");
        rose.setTitle("玫瑰");
        rose.setPrice("10");
        DialogUtils.askGift(screen, new ArrayList<>(Collections.singletonList(rose)), results::add);
        app.tap("dia_tv_sure");
        // Sure reports the chosen gift's id, here the only gift's "g1".
        assertEquals(Collections.singletonList("g1"), results);
    }

    @Test
    public void declaringDoNotDisturbTurnsTheMatchPushOff() throws Exception {
        DialogUtils.addCoinBean(queued(14));
        assertTrue(app.texts().contains("免打扰模式"));
        // The cancel button is the one that stores cupid "1" for 1001 on the backend.
        app.tap("tv_cancel");
        app.await(() -> "1".equals(user1001().get("cupid").getAsString()), 5000);
        assertEquals("1", user1001().get("cupid").getAsString());
    }

    @Test
    public void aCoinRewardOpensTheTasks() {
        CoinDialogBean bean = queued(1);
        bean.money = "5";
        bean.feco = "完成任务奖励";
        DialogUtils.addCoinBean(bean);
        // money "5" is shown as +5金币 next to the feco text.
        assertTrue(app.texts().containsAll(Arrays.asList("+5金币", "完成任务奖励")));
        Activity before = app.top();
        app.tap("tv_ok");
        assertTrue(app.top() instanceof MissionActivity);
        // OK opens a new MissionActivity on top of the host rather than returning to it.
        assertTrue(app.top() != before);
    }

    @Test
    public void thePosterLinkIsSharedOrCopied() {
        DialogUtils.h5PosterUrlShare(screen, "https://h5.example/invite");
        app.tap("we_share");
        // The link gets uid=1001 of the logged-in user appended; the share records type 0 with
        // that URL.
        assertTrue(ShareManager.getInstance().lastShare.startsWith("0|https://h5.example/invite?uid=1001|"));
        DialogUtils.h5PosterUrlShare(screen, "https://h5.example/invite");
        app.tap("cl_copy_url");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the same uid-suffixed URL on the clipboard.
        assertEquals("https://h5.example/invite?uid=1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theRechargeDialogsNeedTheAgreementAndReportTheWayChosen() {
        List<Object> ways = new ArrayList<>();
        DialogUtils.showFirstRechargeDialog(screen, true, false, ways::add);
        // The agreement starts ticked, so this tap clears it and the recharge is refused with the
        // agreement toast.
        app.tap("tv_agreement_select");
        app.tap("tv_recharge");
        assertEquals("请阅读并勾选《充值协议》", ShadowToast.getTextOfLatestToast());
        app.tap("tv_agreement_select");
        app.tap("tv_recharge");
        assertEquals("WeChat is ticked first", "1", ways.get(0));

        RechargeBean coins = new RechargeBean();
        coins.id = "coin60";
        coins.title = "60金币";
        coins.price = "6";
        DialogUtils.showLackMoneyDialog(screen, true, new ArrayList<>(Collections.singletonList(coins)), false,
                (payWay, bean) -> ways.add(payWay + bean.id));
        app.tap("rb_apy");
        // The rb_apy option reports pay way "2", so the callback joins it with the product id into
        // "2coin60".
        assertEquals("2coin60", ways.get(ways.size() - 1));
    }

    @Test
    public void imageAndConsentDialogsReportTheirButtons() {
        List<Object> results = new ArrayList<>();
        DialogUtils.imgCancelOkDialog(screen, true, "", results::add);
        // The image dialog's iv reports "2" and the agreement dialog's tvAgree reports "1", each
        // closing its dialog.
        app.tap("iv");
        DialogUtils.showAgreementDialog(screen, results::add);
        app.tap("tvAgree");
        assertEquals(Arrays.asList("2", "1"), results);
        assertFalse(DialogUtils.isShowing());
    }

    @Test
    public void theQueueShowsTheRewardCardGiftAndOfferDialogs() {
        CoinDialogBean reward = notice(6, "注册成功");
        reward.cardNumber = 3;
        DialogUtils.addCoinBean(reward);
        // Type 6 shows the title and the card count as "x3".
        assertTrue(app.texts().containsAll(Arrays.asList("注册成功", "x3")));
        app.tap("tv_title");

        CoinDialogBean slide = queued(10);
        slide.slideType = 4;
        DialogUtils.addCoinBean(slide);
        // Type 10 with slideType 4 shows the verification prompt.
        assertTrue(app.texts().containsAll(Arrays.asList("请先进行认证哦", "去认证")));
        app.tap("tv_cancel");

        CoinDialogBean gift = queued(12);
        gift.socketBean = new SocketBeanTv();
        gift.socketBean.types = "8";
        gift.socketBean.liwu_name = "玫瑰";
        DialogUtils.addCoinBean(gift);
        // Type 12 with socket type "8" names the gift in the intimacy message.
        assertTrue(app.texts().contains("亲密度不足无法完成操作哦~ \n送她个玫瑰解锁全部功能"));
        app.tap("iv_close");

        CoinDialogBean offer = queued(15);
        offer.rechargeGuide = new RechargeGuideBean();
        RechargeBean coins = new RechargeBean();
        coins.id = "coin60";
        coins.title = "60金币";
        coins.price = "6";
        offer.rechargeGuide.list = new ArrayList<>(Collections.singletonList(coins));
        // Type 15 lists the guide's products; settle() lets the list fill in before its title is
        // checked.
        DialogUtils.addCoinBean(offer);
        app.settle();
        assertTrue(app.texts().contains("60金币"));
        app.tap("img_close");
        assertFalse(DialogUtils.isShowing());
    }

    @Test
    public void theRegisterScreenHoldsTheQueueUntilItCloses() {
        // Type 8 opens RegisterPerfectInformationActivityDialog and sets isShowRegister, so the
        // notice queued after it waits.
        DialogUtils.addCoinBean(queued(8));
        DialogUtils.addCoinBean(notice(7, "公告"));
        app.settle();
        assertTrue(app.top() instanceof RegisterPerfectInformationActivityDialog);
        assertTrue(DialogUtils.isShowRegister);
        // Cancelling the register screen clears the flag and lets the waiting notice show.
        app.tap("tv_cancel");
        assertFalse(DialogUtils.isShowRegister);
        assertTrue(app.texts().contains("公告"));
    }
}
