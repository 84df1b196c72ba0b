/*
 * Drives the profile, visitor and moment-notification screens through AppDriver under Robolectric,
 * and checks what they show against the JSON state that BackendServer keeps. Before every test a
 * new backend is started and uid 1001 is signed in. Tests tap views by id name, or by their text
 * with an "@" prefix. Network-driven changes are waited for with app.await before asserting. The
 * user and followIcon helpers read the server record and the follow icon's source resource.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrilix.meet.mvvm.view.main.moments.MomentsNotifyActivity;
import com.galrilix.meet.mvvm.view.main.per.VisitorSlideCardActivity;
import com.galrilix.meet.mvvm.view.main.per.FeedBackActivity;
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2;
import com.galrilix.meet.mvvm.view.main.user_detail.UserInfoDetailFragment1;
import com.galrilix.meet.mvvm.view.main.user_detail.info.IAppBarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import backend.BackendServer;

/** A user's profile, visitors and moment notifications, with the backend stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Reassigned before every test by signedIn; the helpers and assertions read server-side
     * effects through it.
     */
    private BackendServer backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void signedIn() throws Exception {
        backend = BackendServer.start();
        // Sign-in needs the backend, so it must come after start.
        AppDriver.signIn(backend, "1001");
    }

    /**
     * Returns the backend's JSON record for a uid, so a test can check what a tap changed on the
     * server rather than only on screen.
     */
    private JsonObject user(String uid) {
        return AppDriver.user(backend, uid);
    }

    /**
     * Robolectric's drawable shadow reports the resource a drawable was inflated from, so the icon
     * can be compared with R.mipmap constants instead of pixels.
     */
    private int followIcon() {
        return shadowOf(((ImageView) app.top().findViewById(R.id.iv_follow)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void anotherUsersProfileFollowsUnfollowsBlocksAndReports() throws Exception {
        app.profile("1002");
        assertTrue(app.texts().containsAll(List.of("小雨", "喜欢旅行", "最新动态(5)", "私信")));
        // In the fixture 1001 and 1002 follow each other, so the mutual icon shows first.
        assertEquals("they follow each other", R.mipmap.icon_followed_mutual, followIcon());
        app.tap("iv_follow");
        // The follow request is asynchronous, so the test waits for the icon before reading the
        // backend's follows. The count goes to 1 after this tap and back to 2 after the next.
        app.await(() -> followIcon() == R.mipmap.icon_follow_mutual, 3000);
        assertEquals(1, backend.state().getAsJsonArray("follows").size());
        app.tap("iv_follow");
        app.await(() -> followIcon() == R.mipmap.icon_followed_mutual, 3000);
        assertEquals(2, backend.state().getAsJsonArray("follows").size());
        // title_ok opens the more menu that holds the block and report entries.
        app.tap("title_ok");
        app.tap("@拉黑");
        // Toasts show up in app.texts() with a "toast: " prefix.
        app.await(() -> app.texts().contains("toast: 已拉黑"), 3000);
        assertEquals("1002", user("1001").getAsJsonArray("blacklist").get(0).getAsString());
        app.tap("title_ok");
        app.tap("@举报");
        assertTrue(app.top() instanceof FeedBackActivity);
        // The feedback screen's first text carries the reported uid.
        assertTrue(app.texts().get(0).contains("id: 1002"));
    }

    @Test
    public void updateFollowStateShowsTheRelationAndListsTheMenu() throws Exception {
        // profile returns the fragment, so the follow state can be set and redrawn directly,
        // without the backend.
        UserInfoDetailFragment1 fragment = app.profile("1002");
        // Each row is {follow, follow_me, expected label of the menu's follow entry}. For example,
        // {"1","0"} expects icon_followed and the unfollow label.
        String[][] cases = {{"0", "0", "关注"}, {"1", "0", "取消关注"}, {"1", "1", "取消关注"}};
        int[] icons = {R.mipmap.icon_unfollow, R.mipmap.icon_followed, R.mipmap.icon_followed_mutual};
        for (int i = 0; i < cases.length; i++) {
            fragment.getUserInfo().follow = cases[i][0];
            fragment.getUserInfo().follow_me = cases[i][1];
            fragment.updateFollowState();
            assertEquals(icons[i], followIcon());
            fragment.showMoreMenu();
            app.settle();
            List<String> texts = app.texts();
            // The follow toggle sits just before the report entry in the menu.
            assertEquals(cases[i][2], texts.get(texts.indexOf("举报") - 1));
            // The menu is rebuilt on every pass, so equal first and last indexes show the block
            // entry is not added twice.
            assertEquals("listed once", texts.indexOf("拉黑"), texts.lastIndexOf("拉黑"));
            // Closing the menu lets the next pass open a fresh one.
            app.tap("tv_cancel");
        }
        // With no user info the fragment treats the screen as one's own profile, so the follow
        // icon is hidden.
        fragment.setUserInfo(null, false);
        fragment.updateFollowState();
        assertEquals("one's own profile", View.GONE, app.top().findViewById(R.id.iv_follow).getVisibility());
    }

    @Test
    public void ownProfileShowsEditAndPublishAndPutsAnUploadedPhotoFirst() throws Exception {
        // A 3-byte file in the cache dir is enough for the upload. app.galleryPick makes the
        // picker return it without a gallery app.
        File picture = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        app.galleryPick = picture;
        // A null uid opens the signed-in user's own profile.
        UserInfoDetailFragment1 fragment = app.profile(null);
        assertTrue(app.texts().containsAll(List.of("阿杰", "编辑资料", "发布动态")));
        // The bottom bar (uid_cus_bottom) is hidden on one's own profile.
        assertEquals(View.GONE, app.top().findViewById(R.id.uid_cus_bottom).getVisibility());
        app.tap("iv_add_photo");
        app.await(() -> user("1001").has("users_photo"), 3000);
        // This condition never holds, so the call serves only as a 300 ms pause while the screen
        // refreshes after the server has the photo.
        app.await(() -> false, 300);
        String url = user("1001").getAsJsonArray("users_photo").get(0).getAsJsonObject().get("img").getAsString();
        assertTrue(url.endsWith("/files/avatar/3.jpg"));
        // The fragment's model and the photo list must both show the uploaded photo as the single,
        // first entry.
        assertEquals(url, fragment.getUserInfo().users_photo.get(0).img);
        assertEquals(1, ((RecyclerView) app.top().findViewById(R.id.rv_photos)).getAdapter().getItemCount());
    }

    @Test
    public void aBlockedAccountShowsItsDialogAndItsDismissalClosesTheScreen() throws Exception {
        // In the fixture, uid 2001 is a blocked account.
        app.profile("2001");
        assertTrue(app.texts().contains("账号异常"));
        app.tap("tv_true");
        // Dismissing the dialog finishes the profile and leaves no activity.
        assertNull(app.top());
    }

    @Test
    public void theTitleFadesWithTheAppBarsOffset() throws Exception {
        UserInfoDetailFragment1 fragment = app.profile("1002");
        AppBarLayout bar = app.top().findViewById(R.id.appbarLayout);
        View title = app.top().findViewById(R.id.tmv_title);
        // The listener is built directly so that offsets can be fed in without scrolling.
        IAppBarLayout listener = new IAppBarLayout(fragment);
        int height = bar.getHeight();
        // Each row is {offset, alpha}. Fully collapsed (-height) expects 255 and expanded (0)
        // expects 0. A -1 means only a value strictly between the two is required at half the
        // height.
        int[][] offsets = {{-height, 255}, {-height / 2, -1}, {0, 0}};
        for (int[] at : offsets) {
            listener.onOffsetChanged(bar, at[0]);
            int alpha = ((ColorDrawable) title.getBackground()).getAlpha();
            if (at[1] >= 0) assertEquals(at[1], alpha);
            else assertTrue("between: " + alpha, alpha > 0 && alpha < 255);
        }
    }

    @Test
    public void guardingAUserIsPaidFromTheWallet() throws Exception {
        app.profile("1002");
        app.tap("in_avatar");
        // Tapping the avatar offers a guard for 50 gold coins.
        app.await(() -> app.texts().contains("消耗50金币守护她"), 3000);
        app.tap("dia_tv_sure");
        app.await(() -> app.texts().contains("你正在守护小雨"), 3000);
        // After paying, the wallet in the backend record reads 50. The guards list holds the pair
        // as "1001>1002".
        assertEquals("50", user("1001").get("goldcoin").getAsString());
        assertTrue(backend.state().getAsJsonArray("guards").toString().contains("1001>1002"));
    }

    @Test
    public void aVipSeesHisVisitorsLoadsMoreAndOpensOne() throws Exception {
        // 1001 is a VIP with three visitors on the first page, with their details visible.
        Activity screen = app.launchLoaded(VisitorSlideCardActivity.class, Collections.emptyMap());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.ll_con_info).getVisibility());
        app.swipe("srl_refresh", "up");
        // Swiping up loads the next page, so the count goes from 3 to 4.
        app.await(() -> list.getAdapter().getItemCount() == 4, 3000);
        app.swipe("srl_refresh", "up");
        // A second swipe finds nothing more. After a 500 ms pause the count is still 4.
        app.await(() -> false, 500);
        assertEquals("no more", 4, list.getAdapter().getItemCount());
        app.swipe("srl_refresh", "down");
        // Swiping down reloads from the first page, so the count drops back to 3.
        app.await(() -> list.getAdapter().getItemCount() == 3, 3000);
        assertEquals(3, list.getAdapter().getItemCount());
        app.tap("@小雨");
        assertTrue(app.top() instanceof PersonalActivity2);
    }

    @Test
    public void withoutVipTheVisitorsStayHiddenAndAnEmptyListSaysSo() throws Exception {
        // 1002 is not a VIP. The one visitor's details stay hidden, the charge prompt shows, and
        // tapping the row opens VipChargeActivity instead of a profile.
        AppDriver.signIn(backend, "1002");
        Activity screen = app.launchLoaded(VisitorSlideCardActivity.class, Collections.emptyMap());
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ll_con_info).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_member_charge).getVisibility());
        list.getChildAt(0).performClick();
        app.settle();
        assertTrue("the VIP screen, not a profile", app.top() instanceof com.galrilix.meet.mvvm.view.main.per.vip.VipChargeActivity);

        // 1003 has no visitors, so the empty-list message shows.
        AppDriver.signIn(backend, "1003");
        app.launchLoaded(VisitorSlideCardActivity.class, Collections.emptyMap());
        assertTrue(app.texts().contains("还没有人看过你哦\n升级至会员·获得更多曝光"));
    }

    @Test
    public void momentNotificationsListLikesAndComments() throws Exception {
        app.launchLoaded(MomentsNotifyActivity.class, Collections.emptyMap());
        List<String> texts = app.texts();
        assertTrue(texts.containsAll(List.of("小雨", "好看", "赞了你的动态")));
        // A reply written by the signed-in user is left out of the notifications.
        assertTrue("his own reply is no notification", !texts.contains("谢谢"));
    }
}
