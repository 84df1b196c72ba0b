/*
 * Drives the one-to-one chat screen under Robolectric against a freshly started BackendServer and
 * the ImService message histories, checking visible texts, the action row, the title menu list,
 * toasts and the backend's JSON state. Every test goes through chat(), which stores a backend user
 * (optionally altered), closes all open screens, swaps in a new AppDriver and launches
 * ChatActivity for a peer uid, so one test can open several chats in turn. Backend state carries
 * across the chats of a test, and the "@"-prefixed taps use the same titles that row() and
 * fragment().list report.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevex.utils.bean.SocketBeanTv;
import com.evtevex.utils.bean.User;
import com.evtevex.utils.dialog.ActivityDialog;
import com.evtevex.utils.manager.IMManager;
import com.evtevex.utils.manager.UserManager;
import com.evtevex.utils.inter.IUIKitCallBack;
import com.galrilix.meet.mvvm.view.main.per.pay.RechargeActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.luck.picture.lib.PictureSelector;
import com.tencent.qcloud.meet_tim.chat.ChatActivity;
import com.tencent.qcloud.meet_tim.chat.ChatFragment;
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.inputmore.ImInputSecondLineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import backend.BackendServer;
import im.CallActivity;
import im.ImService;

/** The one-to-one chat, opened as its route opens it, with the backend and the IM stand-ins behind it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Started anew before each test; user() and state() read it after taps to see what the app
     * changed.
     */
    private BackendServer backend;
    /**
     * Not final: chat() replaces it for every chat opened, so top() and texts() only see the
     * latest chat's screens.
     */
    private AppDriver app = new AppDriver();

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        // Emptying the histories keeps get(0) and size() in the tests pointing at messages sent in
        // the current test only.
        ImService.clear();
    }

    /** Closes the screens, so that no earlier chat hears the events of the next. */
    @After
    public void closeScreens() {
        // Any running call is ended before the loop finishes the screens.
        CallActivity.hangUp();
        while (app.top() != null) {
            app.top().finish();
            // Settling between finishes lets each finish take effect before top() is read again.
            app.settle();
        }
    }

    private JsonObject user(String uid) {
        // Fetched fresh on every call, so values such as goldcoin or price_2 reflect the latest
        // backend writes.
        return AppDriver.user(backend, uid);
    }

    /** Logs in as [me] (as [tweak] changes the stored user) and opens the chat with [peer] until its action row shows. */
    private Activity chat(String me, String peer, Consumer<User> tweak) throws InterruptedException {
        User user = new Gson().fromJson(user(me), User.class);
        tweak.accept(user);
        // The token is read from the backend record, not from the User that tweak may have
        // changed.
        UserManager.INSTANCE.saveToken(user(me).get("token").getAsString());
        UserManager.INSTANCE.saveUserInfo(user);
        // Earlier screens are closed and a new driver made so a previous ChatActivity cannot react
        // to events posted later in the test.
        closeScreens();
        app = new AppDriver();
        Activity chat = app.launch(ChatActivity.class, Map.of("uid", peer));
        // Stops waiting once the row has titles or the chat is no longer on top, as when a banned
        // account or a blacklisting peer closes it; the launched activity is returned even if it
        // has already left.
        app.await(() -> !row().isEmpty() || app.top() != chat, 5000);
        return chat;
    }

    private Activity chat(String me, String peer) throws InterruptedException {
        // Keeps the stored user exactly as the backend returns it.
        return chat(me, peer, u -> {});
    }

    private ChatFragment fragment() {
        // Valid only while a ChatActivity is the top screen, as it is right after chat() opens a
        // chat that stays open.
        return (ChatFragment) ((ChatActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.chat_container);
    }

    /** The action row's titles. */
    private List<String> row() {
        List<String> titles = new ArrayList<>();
        // Empty when no screen is open or the top screen lacks R.id.tfl; otherwise the titles are
        // read in child order, which the row assertions compare exactly.
        View tfl = app.top() == null ? null : app.top().findViewById(R.id.tfl);
        for (int i = 0; tfl != null && i < ((ViewGroup) tfl).getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) tfl).getChildAt(i).findViewById(R.id.action_title)).getText().toString());
        }
        return titles;
    }

    private void tapAndWait(String... taps) throws InterruptedException {
        for (String tap : taps) {
            app.tap(tap);
            // The condition is never true, so this is a fixed 300 ms pause for the reply or screen
            // change the tap starts.
            app.await(() -> false, 300);
        }
    }

    private boolean follows(String from, String to) {
        // Direction matters: a 1001→1002 record does not satisfy follows("1002", "1001").
        for (JsonElement f : backend.state().getAsJsonArray("follows")) {
            if (f.getAsJsonObject().get("from").getAsString().equals(from) && f.getAsJsonObject().get("to").getAsString().equals(to)) return true;
        }
        return false;
    }

    private static String toast() {
        // Only the latest toast is visible, so an earlier one in the same test is overwritten by
        // any later toast.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void openingAChatShowsThePeerAndTheMenuWithPricesForWomen() throws Exception {
        // With 1001 calling, the menu has no verification invite and the price panel stays gone.
        chat("1001", "1002");
        assertTrue(app.texts().contains("小雨"));
        assertEquals(Arrays.asList("查看资料", "举报", "拉黑", "取消关注"), fragment().list);
        app.tap("page_title_right_icon");
        assertEquals(View.GONE, app.top().findViewById(R.id.content_price).getVisibility());

        // With 1002, the voice price starts at 20 coins; 500 is refused with the upper-limit
        // message and nothing stored, then 30 is accepted and saved as price_2.
        chat("1002", "1001");
        assertEquals(Arrays.asList("邀请认证", "查看资料", "举报", "拉黑", "取消关注"), fragment().list);
        app.tap("page_title_right_icon");
        app.tap("rl_voice_price");
        app.await(() -> app.texts().contains("语音价格：20金币"), 3000);
        app.tap("edit_text=500");
        app.tap("tv_ok");
        app.await(() -> app.texts().contains("当前价格已达上限，开通会员可设置更高价格"), 3000);
        assertFalse(user("1002").has("price_2"));
        app.tap("tv_reset_default");
        app.tap("page_title_right_icon");
        app.tap("rl_voice_price");
        app.await(() -> app.texts().contains("语音价格：20金币"), 3000);
        app.tap("edit_text=30");
        tapAndWait("tv_ok");
        assertEquals(30, user("1002").get("price_2").getAsInt());
    }

    @Test
    public void serviceAndRestrictedUsersGetTheirOwnChat() throws Exception {
        // The 400 ms pauses let the row settle past the first non-empty state that chat() waits
        // for; uid 10000 keeps the title icon but hides the gift button.
        chat("10000", "1001");
        app.await(() -> false, 400);
        assertEquals(View.VISIBLE, app.top().findViewById(R.id.page_title_right_icon).getVisibility());
        assertEquals(View.GONE, app.top().findViewById(R.id.iv_gift).getVisibility());
        assertEquals(Arrays.asList("发图片"), row());

        // A user with is_restrict "1" gets an invisible title icon; both cases offer only the
        // send-picture action.
        chat("1001", "10000", u -> u.is_restrict = "1");
        app.await(() -> false, 400);
        assertEquals(View.INVISIBLE, app.top().findViewById(R.id.page_title_right_icon).getVisibility());
        assertEquals(Arrays.asList("发图片"), row());
    }

    @Test
    public void aBlockedAccountOrABlacklistingPeerClosesTheChat() throws Exception {
        // Chatting with 2001 shows the banned-account dialog, and confirming it finishes that
        // chat.
        Activity blocked = chat("1001", "2001");
        app.await(() -> app.texts().contains("该账号已被封禁"), 3000);
        tapAndWait("tv_true");
        assertTrue(blocked.isFinishing());

        chat("1002", "1001");
        tapAndWait("page_title_right_icon", "@拉黑");
        assertEquals("已拉黑", toast());
        // After 1002 blacklists 1001, 1001's chat with 1002 closes by itself, so chat() returns on
        // the top screen changing rather than on a filled row.
        chat("1001", "1002");
        app.await(() -> app.top() == null, 3000);
        assertNull("the chat has closed", app.top());
        assertEquals("你已被对方拉黑", toast());
    }

    @Test
    public void theTitleMenuFollowsUnfollowsAndInvitesVerification() throws Exception {
        chat("1002", "1001");
        tapAndWait("page_title_right_icon", "@取消关注");
        assertFalse(follows("1002", "1001"));
        // Unfollowing turns the menu item into follow-back, because 1001 still follows 1002.
        assertTrue("the peer follows her: follow back", fragment().list.contains("回关"));
        tapAndWait("page_title_right_icon", "@回关");
        assertTrue(follows("1002", "1001"));
        tapAndWait("page_title_right_icon", "@邀请认证");
        // The invite is sent as an IM text to 1001 and also appears in the open chat.
        assertEquals("已邀请对方进行真人认证", ImService.history("1001").get(0).text);
        assertTrue(app.texts().contains("已邀请对方进行真人认证"));
    }

    @Test
    public void callsCheckTheCoinsThenShowTheCallScreen() throws Exception {
        chat("1001", "1002");
        // 1001 has the coins, so the video action opens CallActivity; hanging up returns to the
        // chat with no call active.
        tapAndWait("@视频");
        assertTrue(app.top() instanceof CallActivity);
        assertTrue(app.texts().contains("视频通话中 1002"));
        tapAndWait("call_hangup");
        assertTrue(app.top() instanceof ChatActivity);
        assertFalse(IMManager.INSTANCE.isCalling());

        chat("1002", "1001");
        // 1002 lacks coins, so the check fails before any call screen and RechargeActivity opens
        // instead.
        tapAndWait("@视频");
        assertEquals("金币不足，请先充值", toast());
        assertTrue("too few coins lead to recharge", app.top() instanceof RechargeActivity);
    }

    @Test
    public void aGiftIsPaidFromTheWallet() throws Exception {
        chat("1001", "1002");
        tapAndWait("iv_gift");
        // The panel shows 100 coins; sending the rose costs 10, leaving 90.
        app.await(() -> app.texts().contains("金币：100"), 3000);
        tapAndWait("@玫瑰", "gift_send");
        app.await(() -> "赠送成功".equals(toast()), 3000);
        assertEquals("90", user("1001").get("goldcoin").getAsString());

        SocketBeanTv prompt = new SocketBeanTv();
        prompt.liwu_id = "g1";
        prompt.liwu_name = "玫瑰";
        // A gift prompt posted on event_send_gift adds ll_gift; tapping it sends the same gift
        // again (90 → 80), and exactly two gift messages reach the backend, so the prompt fires
        // once.
        LiveEventBus.get("event_send_gift").post(prompt);
        app.await(() -> app.top().findViewById(R.id.ll_gift) != null, 3000);
        tapAndWait("ll_gift");
        app.await(() -> "80".equals(user("1001").get("goldcoin").getAsString()), 3000);
        assertEquals("the prompt's gift, once", 2, backend.state().getAsJsonArray("gift_messages").size());
    }

    @Test
    public void privatePhotosWechatAndGuardGoThroughTheBackend() throws Exception {
        chat("1001", "1002");
        // The private-photo request counter moves from 0/3 to 1/3; wechat then sets pair 1001>1002
        // to "1", and guarding records 1001>1002 and leaves 20 of the starting 100 coins.
        tapAndWait("@更多", "@求私照");
        assertEquals("私照请求已发送", toast());
        assertTrue(row().contains("求私照1/3"));
        tapAndWait("@要微信", "dia_tv_sure");
        assertEquals("1", backend.state().getAsJsonObject("pairs").getAsJsonObject("1001>1002").get("wechat").getAsString());
        tapAndWait("@守护她", "dia_tv_sure");
        assertEquals("1001>1002", backend.state().getAsJsonArray("guards").get(0).getAsString());
        assertEquals("20", user("1001").get("goldcoin").getAsString());

        ImInputSecondLineFragment row = fragment().getChatLayout().getInputLayout().getSecondLine();
        // With the second line's chat info cleared, the video action stops at the empty-chat-id
        // toast.
        row.setChatInfo(null);
        tapAndWait("@视频");
        assertEquals("聊天id不能为空", toast());
    }

    @Test
    public void aWomanAsksForGiftsAndSendsAPricedPrivatePhoto() throws Exception {
        chat("1002", "1001");
        // Set before the taps so the send-private-photo flow picks the generated PNG.
        app.galleryPick = picture();
        tapAndWait("@更多", "@求礼物");
        app.await(() -> row().contains("求礼物1/3"), 3000);
        assertEquals(1, backend.state().getAsJsonObject("pairs").getAsJsonObject("1002>1001").get("gift_ask").getAsInt());
        tapAndWait("@发私照");
        assertTrue(app.top() instanceof ActivityDialog);
        // The priced dialog's coin value of 20 is stored as the photo's coin on the backend.
        app.tap("et_coin=20");
        tapAndWait("dia_tv_sure");
        app.await(() -> "私照已发".equals(toast()), 3000);
        assertEquals(20, backend.state().getAsJsonArray("photos").get(0).getAsJsonObject().get("coin").getAsInt());
    }

    private File picture() throws Exception {
        // An 8×8 ARGB PNG at full quality, so gallery picks get a real decodable image file.
        File file = File.createTempFile("pick", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        return file;
    }

    @Test
    public void aPickedPictureIsSentIntoTheList() throws Exception {
        chat("1001", "1002");
        app.galleryPick = picture();
        tapAndWait("@更多", "@发图片");
        // The picked picture arrives as an image message for 1002 and shows as the picture preview
        // text in the chat.
        assertEquals("image", ImService.history("1002").get(0).type);
        assertTrue(app.texts().contains("[图片]"));

        // Results for request codes 1012 and 321 carrying an empty selection are delivered
        // straight to the fragment; neither may send a message or close the chat.
        for (int request : new int[]{1012, 321}) {
            fragment().onActivityResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>()));
        }
        app.settle();
        assertEquals("an empty pick sends nothing", 1, ImService.history("1002").size());
        assertTrue(app.top() instanceof ChatActivity);
    }

    @Test
    public void theChatCardDialogBuysACardOrSendsToRecharge() throws Exception {
        chat("1001", "1002");
        // An empty post on 1v1chatcard opens the chat-card dialog; 1001 buys one, raising
        // chat_card_num to 1.
        LiveEventBus.get("1v1chatcard").post("");
        app.await(() -> app.texts().contains("购买聊天卡，和TA畅聊一天"), 3000);
        tapAndWait("ll_gift");
        assertEquals(1, user("1001").get("chat_card_num").getAsInt());

        chat("1002", "1001");
        // For 1002 the dialog shows the 20-coin price and buying fails with the not-enough-coins
        // toast.
        LiveEventBus.get("1v1chatcard").post("");
        app.await(() -> app.texts().contains("20 金币"), 3000);
        tapAndWait("ll_gift");
        assertEquals("金币不足，请先充值", toast());
    }

    @Test
    public void imManagerAnswersThroughTheKit() throws Exception {
        chat("1001", "1002");
        // Opened after a chat so 1001 is logged in; the id is digits, then sender and receiver
        // uids joined by underscores.
        assertTrue(IMManager.INSTANCE.generateMsgId("1002").matches("\\d+_1001_1002"));
        com.evtevex.utils.bean.UserInfoBean peer = new com.evtevex.utils.bean.UserInfoBean();
        peer.uid = "1002";
        // The greeting is sent first, so it is history index 0 and the gift message index 1.
        IMManager.INSTANCE.accostC2C(peer, null);
        List<String> sent = new ArrayList<>();
        // Count 2 of gift g1 is sent as "玫瑰 ×2" and charges 20 coins, taking 1001 from 100 to 80.
        IMManager.INSTANCE.sendImMsgById("1002", "g1", 2, "玫瑰", "", "", new IUIKitCallBack() {
            public void onSuccess(Object data) { sent.add("ok"); }
            public void onError(String module, int errCode, String errMsg) { sent.add(errMsg); }
        });
        app.await(() -> !sent.isEmpty(), 3000);
        assertEquals("80", user("1001").get("goldcoin").getAsString());
        assertEquals(Arrays.asList("你好，很高兴认识你", "玫瑰 ×2"), Arrays.asList(ImService.history("1002").get(0).text, ImService.history("1002").get(1).text));

        // Call state is keyed by uid: finishing for 1001 leaves the 1002 call running, and
        // finishing for 1002 ends it and empties the current uid.
        IMManager.INSTANCE.toC2CCallByUid(false, "1002");
        app.await(() -> IMManager.INSTANCE.isCalling(), 3000);
        assertEquals("1002", IMManager.INSTANCE.requestCurrentCallUid());
        assertTrue(IMManager.INSTANCE.toIdIsAlive("1002", false));
        IMManager.INSTANCE.finishImCall("1001", "", true);
        assertTrue("another peer's call stays", IMManager.INSTANCE.isCalling());
        IMManager.INSTANCE.finishImCall("1002", "", true);
        assertFalse(IMManager.INSTANCE.isCalling());
        assertEquals("", IMManager.INSTANCE.requestCurrentCallUid());
    }

    @Test
    public void theActionRowFollowsWhiteListAndSex() throws Exception {
        // 1001's expanded row has ask-private-photo, guard and ask-wechat actions; 1002's has
        // send-private-photo, ask-guard, ask-gift and wechat instead.
        chat("1001", "1002");
        assertEquals(Arrays.asList("视频", "语音", "礼物", "更多"), row());
        tapAndWait("@更多");
        assertEquals(Arrays.asList("视频", "语音", "礼物", "发图片", "求私照0/3", "守护她", "要微信"), row());
        chat("1002", "1001", u -> u.is_white = "0");
        tapAndWait("@更多");
        assertEquals(Arrays.asList("视频", "语音", "礼物", "发图片", "发私照0/3", "求守护", "求礼物0/3", "微信"), row());
        // With is_white "1" the collapsed row starts with the photo or gift counter, and the
        // expanded row's order changes too.
        chat("1001", "1002", u -> u.is_white = "1");
        assertEquals(Arrays.asList("求私照0/3", "视频", "礼物", "更多"), row());
        tapAndWait("@更多");
        assertEquals(Arrays.asList("求私照0/3", "视频", "发图片", "语音", "守护她", "礼物", "要微信"), row());
        chat("1002", "1001", u -> u.is_white = "1");
        assertEquals(Arrays.asList("发私照0/3", "视频", "求礼物0/3", "更多"), row());
    }
}
