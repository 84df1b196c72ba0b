package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.evtevex.utils.bean.HomeMeServiceBean;
import com.evtevex.utils.net.NetCommon;
import com.galrilix.meet.mvvm.view.main.MainActivity;
import com.galrilix.meet.mvvm.view.main.adapter.HomeMeServiceAdapter;
import com.galrilix.meet.mvvm.view.main.fragment.MeFragment;
import com.galrilix.meet.mvvm.view.main.fragment.SheMissMeFragment;
import com.galrilix.meet.mvvm.view.main.fragment.me.MeItemView;
import com.galrilix.meet.mvvm.view.main.per.AuthActivity;
import com.galrilix.meet.mvvm.view.main.per.FollowActivity;
import com.galrilix.meet.mvvm.view.main.per.InventoryActivity;
import com.galrilix.meet.mvvm.view.main.per.InvitationActivity;
import com.galrilix.meet.mvvm.view.main.per.OrderActivity;
import com.galrilix.meet.mvvm.view.main.per.SettingActivity;
import com.galrilix.meet.mvvm.view.main.per.mission.MissionActivity;
import com.google.gson.JsonObject;
import com.hwangjr.rxbus.RxBus;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;
import kotlin.Unit;

/** The Me tab on the main screen and the task center, logged in as a seeded user, with the backend stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * A fresh backend per test, so integral paid in one test starts from the seed value (1250 for
     * user 1002) in the next.
     */
    private BackendServer backend;
    /**
     * Reassigned by each open(), so a second open() in one test reads the new screen and not the
     * earlier one.
     */
    private AppDriver app;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
    }

    private JsonObject user(String uid) {
        return AppDriver.user(backend, uid);
    }

    /** Logged in as that seeded user (its token and the profile kept at log-in), the screen opened and its answers in. */
    private Activity open(String uid, Class<? extends Activity> screen) throws InterruptedException {
        AppDriver.signIn(backend, uid);
        app = new AppDriver();
        app.launch(screen, Collections.emptyMap());
        // The condition is never true, so this always waits the full 600 ms.
        app.await(() -> false, 600);
        return app.top();
    }

    private View view(int id) {
        return app.top().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Looks the inner id up inside the row, because rows such as usci_home_me_visitors and
     * usci_home_me_auth share the inner ids tv_des and tv_title_des.
     */
    private String rowText(int row, int id) {
        return ((TextView) view(row).findViewById(id)).getText().toString();
    }

    private Fragment tab() {
        // The fragment shown in fl_main is the tab currently selected.
        return ((MainActivity) app.top()).getSupportFragmentManager().findFragmentById(R.id.fl_main);
    }

    /**
     * Returns the size (the badge count) of the first service item with the given type, or fails
     * with that type when no item has it.
     */
    private int serviceSize(int type) {
        for (HomeMeServiceBean item : ((HomeMeServiceAdapter) ((RecyclerView) view(R.id.recycler)).getAdapter()).getItems()) {
            if (item.type == type) return item.size;
        }
        throw new AssertionError(type);
    }

    @Test
    public void theTabShowsTheUserFromTheBackend() throws Exception {
        open("1001", MainActivity.class);
        assertTrue(tab() instanceof MeFragment);
        assertEquals("阿杰", text(R.id.tv_name));
        assertTrue(text(R.id.tv_id).contains("ID：1001"));
        // Friend, follow and fan counts of user 1001 in the seed, each 1.
        assertEquals(Arrays.asList("1", "1", "1"), Arrays.asList(text(R.id.tv_friend_count), text(R.id.tv_follow_count), text(R.id.tv_fans_count)));
        assertEquals("4", text(R.id.tv_buddy_count));
        assertEquals("4位访客", rowText(R.id.usci_home_me_visitors, R.id.tv_des));
        assertEquals("100", text(R.id.tv_currency_data_me));
        assertEquals("0", text(R.id.tv_integral_data_me));
        assertEquals("VIP会员", text(R.id.tv_membership_type_me));
        assertEquals("2099-12-31到期", text(R.id.tv_membership_expire_me));
        assertEquals("+20", rowText(R.id.usci_home_me_task, R.id.tv_title_des));
        assertEquals(7, ((RecyclerView) view(R.id.recycler)).getAdapter().getItemCount());
    }

    @Test
    public void eachClickOpensItsScreenAndTheCountsSwitchTabs() throws Exception {
        open("1001", MainActivity.class);
        // Each pair is a view id to tap and the screen it must open.
        List<Object[]> clicks = Arrays.asList(new Object[][]{
                {"ll_follow", FollowActivity.class}, {"cl_me_invitation", InvitationActivity.class},
                {"usci_home_me_task", MissionActivity.class}, {"usci_home_me_auth", AuthActivity.class},
                {"cl_setting", SettingActivity.class}, {"ll_order", OrderActivity.class}, {"ib_inventory_me", InventoryActivity.class}});
        for (Object[] click : clicks) {
            app.tap((String) click[0]);
            assertTrue(click[0] + " opened " + app.top(), ((Class<?>) click[1]).isInstance(app.top()));
            // The inventory screen shows its title followed by the type it was opened with, here
            // 1.
            if (click[1] == InventoryActivity.class) assertTrue(app.texts().contains("我的背包\ntype: 1"));
            // Finishing and settling puts MainActivity back on top for the next tap in the list.
            app.top().finish();
            app.settle();
        }
        MeFragment me = (MeFragment) tab();
        // MainActivity sets a tab switch listener; the test then swaps in a recorder to see which
        // index each count sends.
        assertNotNull("MainActivity hands its tab switch", me.getTabSwitchListener());
        List<Integer> tabs = new ArrayList<>();
        me.setTabSwitchListener(index -> {
            tabs.add(index);
            return Unit.INSTANCE;
        });
        app.tap("tv_friend_count");
        app.tap("tv_follow_count");
        app.tap("tv_fans_count");
        // Friends open tab 1, follows tab 0 and fans tab 2.
        assertEquals(Arrays.asList(1, 0, 2), tabs);
    }

    @Test
    public void aPageMePostRefreshesTheTabFromTheBackend() throws Exception {
        open("1002", MainActivity.class);
        assertEquals("1250", text(R.id.tv_integral_data_me));
        // Pays the white task w1 in the backend, moving user 1002 from 1250 to 1280 points without
        // telling the tab.
        NetCommon.applyMissionWhite("w1", paid -> { });
        app.await(() -> user("1002").get("integral").getAsInt() == 1280, 3000);
        // The tab still shows 1250 after the backend changed; only the tag_page_me post below
        // reloads it.
        assertEquals("not refreshed before the post", "1250", text(R.id.tv_integral_data_me));
        RxBus.get().post("tag_page_me", false);
        app.await(() -> text(R.id.tv_integral_data_me).equals("1280"), 3000);
        assertEquals("1280", text(R.id.tv_integral_data_me));
    }

    @Test
    public void aManAndAWomanAVipAndANonVipShowTheirBranches() throws Exception {
        // User 1001 is the man and not a VIP: the male view, join-VIP row and task card show, the
        // VIP icon does not.
        open("1001", MainActivity.class);
        assertEquals(View.VISIBLE, view(R.id.ll_me_male_view).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_me_female_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_join_vip_me).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.iv_vip).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.cl_me_task).getVisibility());
        assertEquals(View.GONE, view(R.id.ll_tv).getVisibility());
        assertEquals("去认证", rowText(R.id.usci_home_me_auth, R.id.tv_des));

        // User 1002 is the woman and a VIP, so each of those views flips and the reply rate row
        // appears.
        open("1002", MainActivity.class);
        assertEquals(View.GONE, view(R.id.ll_me_male_view).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.ll_share_me).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.ll_join_vip_me).getVisibility());
        assertEquals(View.INVISIBLE, view(R.id.tv_membership_expire_me).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.iv_vip).getVisibility());
        assertEquals(View.GONE, view(R.id.cl_me_task).getVisibility());
        assertEquals("回复率：95%", text(R.id.usui_home_me_rate1));
        // The white-list card's badge stays visible while its exclusive task is unclaimed.
        assertEquals("white list: the exclusive task waits", View.VISIBLE, view(R.id.cl_bai).findViewById(R.id.v_badge).getVisibility());
        assertEquals("已完成", rowText(R.id.usci_home_me_auth, R.id.tv_des));
    }

    /**
     * mcc999 picks the resource set of the SheMiss flavour, which puts SheMissMeFragment in
     * fl_main.
     */
    @Test
    @Config(qualifiers = "mcc999")
    public void theSheMissFlavourShowsItsMeTab() throws Exception {
        open("1002", MainActivity.class);
        assertTrue(tab() instanceof SheMissMeFragment);
        assertEquals("小雨", text(R.id.occupation_text));
        assertEquals("MeetID：1002 ", text(R.id.education_text));
        // User 1002's 1250 points show here as 约12.5.
        assertEquals("收益积分 约12.5", text(R.id.weight_text));
        assertEquals("提现", text(R.id.tv_wallet_action));
        assertEquals(View.VISIBLE, view(R.id.tv_verify_man).getVisibility());
        // Finishing AuthActivity and settling puts MainActivity back on top before the next tap.
        app.tap("cl_verify_center");
        assertTrue(app.top() instanceof AuthActivity);
        app.top().finish();
        app.settle();
        app.tap("cl_me_point");
        assertTrue(app.top() instanceof SettingActivity);
    }

    @Test
    public void theTaskCenterListsTasksAndPaysAWhiteRewardOnce() throws Exception {
        open("1002", MissionActivity.class);
        RecyclerView white = (RecyclerView) view(R.id.rv_white);
        assertEquals(2, ((RecyclerView) view(R.id.rv_day)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) view(R.id.rv_new_user)).getAdapter().getItemCount());
        // The first white-list row is claimable (领取) and the second is unfinished (未完成).
        TextView claim = white.getChildAt(0).findViewById(R.id.tv_3);
        assertEquals("领取", claim.getText().toString());
        assertEquals("未完成", ((TextView) white.getChildAt(1).findViewById(R.id.tv_3)).getText().toString());
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> rows = (RecyclerView.Adapter<RecyclerView.ViewHolder>) white.getAdapter();
        RecyclerView.ViewHolder first = white.getChildViewHolder(white.getChildAt(0));
        // Rebinding the first row's holder to position 1 checks that the click acts on the task
        // now bound, not the one first shown there.
        rows.onBindViewHolder(first, 1);
        claim.performClick();
        app.await(() -> false, 600);
        assertEquals("a row recycled for an unfinished task claims nothing", 1250, user("1002").get("integral").getAsInt());
        // Bound back to the claimable task, one click pays 30 points and turns the label to 已领取
        // with a toast.
        rows.onBindViewHolder(first, 0);
        claim.performClick();
        app.await(() -> claim.getText().toString().equals("已领取"), 3000);
        assertEquals("已领取", claim.getText().toString());
        assertEquals("完成 回复消息，获得 30 积分", ShadowToast.getTextOfLatestToast().toString());
        // A third click after the claim leaves the points at 1280, so the reward is paid once.
        claim.performClick();
        app.await(() -> false, 600);
        assertEquals(1280, user("1002").get("integral").getAsInt());

        ((RecyclerView) view(R.id.rv_day)).getChildAt(0).performClick();
        // Clicking the first daily task row opens InvitationActivity.
        app.settle();
        assertTrue(app.top() instanceof InvitationActivity);
    }

    @Test
    public void theServiceBadgesFollowTheUserAndTheUnreadService() throws Exception {
        open("1001", MainActivity.class);
        // Type 0 is the daily tasks, type 1 verification and type 6 the service, whose badge
        // follows the tag_page_unread_service posts.
        assertEquals("the daily tasks' coins wait", 1, serviceSize(0));
        assertEquals("not verified", 1, serviceSize(1));
        assertEquals(0, serviceSize(6));
        RxBus.get().post("tag_page_unread_service", true);
        app.settle();
        assertEquals(1, serviceSize(6));
        assertEquals(View.VISIBLE, view(R.id.usci_home_me_service).findViewById(R.id.v_badge).getVisibility());
        RxBus.get().post("tag_page_unread_service", false);
        app.settle();
        assertEquals(0, serviceSize(6));
        assertEquals(View.INVISIBLE, view(R.id.usci_home_me_service).findViewById(R.id.v_badge).getVisibility());

        // Storing today's date as the day the verification badge was shown makes refreshUserInfo
        // drop that badge to 0.
        SPUtils.getInstance().put("sp_key_common_me_auth_show_date", LocalDate.now().toString());
        ((MeFragment) tab()).refreshUserInfo();
        assertEquals("the verification badge was shown today", 0, serviceSize(1));
    }

    @Test
    public void meItemViewReadsItsAttributesByIndex() {
        // Attributes come from Robolectric's attribute set builder; me_show_arrow and
        // me_show_bottom_line set to false hide the arrow and the line.
        MeItemView item = new MeItemView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.me_name, "标题").addAttribute(R.attr.me_des, "说明")
                .addAttribute(R.attr.me_icon, "@mipmap/img_coin").addAttribute(R.attr.me_show_arrow, "false")
                .addAttribute(R.attr.me_show_bottom_line, "false").build());
        assertEquals("标题", ((TextView) item.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("说明", ((TextView) item.findViewById(R.id.tv_des)).getText().toString());
        assertEquals(View.VISIBLE, item.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.iv_arrow).getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.v_line).getVisibility());
        // With no me_name_des given, tv_title_des is invisible until setNameDes sets text.
        assertEquals("no name des", View.INVISIBLE, item.findViewById(R.id.tv_title_des).getVisibility());
        item.setNameDes("+5");
        assertEquals(View.VISIBLE, item.findViewById(R.id.tv_title_des).getVisibility());

        MeItemView colored = new MeItemView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.me_name, "标题").addAttribute(R.attr.me_name_text_color, "#111111")
                .addAttribute(R.attr.me_name_des, "+5").addAttribute(R.attr.me_name_des_color, "#ff0000")
                .addAttribute(R.attr.me_des, "说明").addAttribute(R.attr.me_des_color, "#00ff00").build());
        // Each colour string is read as full-alpha ARGB, so #111111 becomes 0xff111111.
        assertEquals("each text takes its own colour", Arrays.asList(0xff111111, 0xffff0000, 0xff00ff00), Arrays.asList(
                ((TextView) colored.findViewById(R.id.tv_title)).getCurrentTextColor(),
                ((TextView) colored.findViewById(R.id.tv_title_des)).getCurrentTextColor(),
                ((TextView) colored.findViewById(R.id.tv_des)).getCurrentTextColor()));
    }
}
