/*
 * Exercises the moments screens under Robolectric. Each test starts a backend server, signs in as
 * user 1001 and then either drives screens through an AppDriver or binds beans straight onto a
 * single custom view. Results are checked two ways: against the screen's visible texts and adapter
 * data, and against the JSON the backend holds. The feed() helper turns a uid into the adapter of
 * a loaded UserMomentActivity, and moments() reads that uid's stored titles, so a UI action can be
 * compared with what was saved.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;


import com.evtevex.utils.bean.MomentsBean;
import com.evtevex.utils.bean.UserInfoBean;
import com.galrilix.meet.mvvm.view.main.adapter.PiazzaAdapter;
import com.galrilix.meet.mvvm.view.main.moments.MomentsNotifyActivity;
import com.galrilix.meet.mvvm.view.main.moments.PiazzaDynamicDetailActivity;
import com.galrilix.meet.mvvm.view.main.moments.UserMomentActivity;
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2;
import com.galrilix.meet.mvvm.view.main.user_detail.UserInfoDetailFragment1;
import com.galrilix.meet.widget.MomentPicListView;
import com.galrilix.meet.widget.MomentUserInfoView;
import com.google.gson.JsonObject;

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

import backend.BackendServer;

/** A user's moments, a moment's detail and publishing one, with the backend stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    private BackendServer backend;
    private final AppDriver app = new AppDriver();

    @Before
    public void signedIn() throws Exception {
        backend = BackendServer.start();
        // User 1001 is the signed-in user, so moments with uid 1001 count as one's own and those
        // with uid 1002 as another user's.
        AppDriver.signIn(backend, "1001");
    }

    private PiazzaAdapter feed(String uid) throws InterruptedException {
        // The uid travels as the "uid" extra. The cast relies on launchLoaded handing back the
        // UserMomentActivity it opened.
        return ((UserMomentActivity) app.launchLoaded(UserMomentActivity.class, Collections.singletonMap("uid", uid))).adapter;
    }

    /**
     * Keeps the order of the backend's moments array. It returns an empty list when the uid owns
     * none, and that is the value oneDeletesOnesOwnMoment compares against.
     */
    private List<String> moments(String uid) {
        List<String> titles = new ArrayList<>();
        for (var m : backend.state().getAsJsonArray("moments")) {
            if (m.getAsJsonObject().get("uid").getAsString().equals(uid)) titles.add(m.getAsJsonObject().get("title").getAsString());
        }
        return titles;
    }

    @Test
    public void aProfilesMomentsRowOpensHerMomentsAndAPictureItsPreview() throws Exception {
        app.launch(PersonalActivity2.class, Collections.singletonMap("uid", "1002"));
        // Waiting for the profile to show five moments makes sure its data has arrived before the
        // row is tapped. The list screen is then expected to hold the same five.
        app.await(() -> app.texts().contains("最新动态(5)"), 5000);
        app.tap("ll_moments");
        app.await(() -> app.top() instanceof UserMomentActivity && ((UserMomentActivity) app.top()).adapter.getItemCount() == 5, 5000);
        assertEquals(5, ((UserMomentActivity) app.top()).adapter.getItemCount());
        app.tap("iv_single");
        // A single picture opens a preview whose counter reads one of one.
        assertTrue(app.texts().contains("1/1"));
    }

    @Test
    public void aMomentsPicturesAreLaidOutByTheirCount() {
        MomentPicListView view = new MomentPicListView(RuntimeEnvironment.getApplication());
        // The two arrays run in parallel, pairing a media list with the one part that should show
        // it. For example, entry 2 holds one .mp4, so only the video layout is visible, and entry
        // 0 is empty, so its null matches no part and all four must be hidden.
        String[][] media = {{}, {"a.jpg"}, {"v.mp4"}, {"a.jpg", "b.jpg"}, {"a.jpg", "b.jpg", "c.jpg"}};
        View[] shown = {null, view.getIvSingle(), view.getVideo_layout(), view.getClMoments2(), view.getRv()};
        for (int i = 0; i < media.length; i++) {
            MomentsBean moment = new MomentsBean();
            moment.image = new ArrayList<>(List.of(media[i]));
            view.bind(moment, i);
            for (View part : new View[]{view.getIvSingle(), view.getVideo_layout(), view.getClMoments2(), view.getRv()}) {
                // Identity against shown[i] is true for exactly one part, and that part alone must
                // be VISIBLE. The failure message carries the media count, such as "3 media".
                assertEquals(media[i].length + " media", part == shown[i], part.getVisibility() == View.VISIBLE);
            }
            // The grid adapter is expected to hold every media path even when the grid itself is
            // hidden.
            assertEquals(media[i].length, view.getRv().getAdapter().getItemCount());
        }
    }

    @Test
    public void fromAMomentOneUnfollowsAfterConfirmingFollowsLikesOnceAndBlocks() throws Exception {
        PiazzaAdapter adapter = feed("1002");
        // On this seeded author, tapping follow asks for confirmation to unfollow. The backend's
        // follows array is expected to hold one entry after confirming and two after following
        // again.
        app.tap("iv_follow");
        assertTrue(app.texts().contains("取消关注？"));
        app.tap("dia_tv_sure");
        app.await(() -> backend.state().getAsJsonArray("follows").size() == 1, 3000);
        // Waiting on the adapter row as well as the backend makes sure the list was refreshed, not
        // only the stored follows.
        app.await(() -> "0".equals(adapter.getData().get(0).follow), 3000);
        app.tap("iv_follow");
        app.await(() -> backend.state().getAsJsonArray("follows").size() == 2, 3000);
        // Here iv_video acts as the like control. The first tap sets is_fabulous to "1" and shows
        // a count of one.
        app.tap("iv_video");
        app.await(() -> "1".equals(adapter.getData().get(0).is_fabulous), 3000);
        assertTrue(app.texts().contains("已赞 1"));
        // A second like on the same moment is expected to give the "已赞" toast rather than raise
        // the count.
        app.tap("iv_video");
        assertTrue(app.texts().contains("toast: 已赞"));
        app.tap("tv_more");
        app.tap("tv_black");
        // Blocking from the more menu empties the whole feed, because every moment in it belongs
        // to the blocked author.
        app.await(() -> adapter.getData().isEmpty(), 3000);
        assertTrue(app.texts().contains("还没有动态"));
    }

    @Test
    public void aMomentsHeaderRecycledFromOnesOwnShowsFollowForAnother() {
        // One header is bound twice, as a recycled row would be. Author 1001 hides follow with
        // INVISIBLE, and author 1002 must make it visible again, so binding has to set the
        // visibility both ways.
        MomentUserInfoView header = new MomentUserInfoView(RuntimeEnvironment.getApplication());
        String[] authors = {"1001", "1002"};
        int[] follow = {View.INVISIBLE, View.VISIBLE};
        for (int i = 0; i < authors.length; i++) {
            MomentsBean moment = new MomentsBean();
            moment.reply_fromId = new UserInfoBean();
            moment.reply_fromId.uid = authors[i];
            header.bindMoments(moment, i);
            assertEquals(authors[i], follow[i], header.getIv_follow().getVisibility());
        }
    }

    @Test
    public void oneDeletesOnesOwnMoment() throws Exception {
        // Only the signed-in user's own feed offers tv_delete. Deleting must empty both the
        // adapter and the backend's list for 1001.
        PiazzaAdapter adapter = feed("1001");
        app.tap("tv_delete");
        app.await(() -> adapter.getData().isEmpty(), 3000);
        assertEquals(Collections.emptyList(), moments("1001"));
    }

    @Test
    public void aMomentsDetailOpensFromANotificationAndFromItsRow() throws Exception {
        app.launchLoaded(MomentsNotifyActivity.class, Collections.emptyMap());
        // This reaches the detail screen by way of a notification entry. The reply text appearing
        // shows that the detail's comments loaded.
        app.tap("@好看");
        app.await(() -> app.texts().contains("回复 @小雨: 谢谢"), 5000);
        assertTrue(app.top() instanceof PiazzaDynamicDetailActivity);
        assertTrue(app.texts().containsAll(List.of("阿杰", "周末去爬山", "小雨", "好看")));

        // A second AppDriver takes the route from a row, so its top screen and texts are checked
        // apart from the first driver's.
        AppDriver other = new AppDriver();
        other.launch(UserMomentActivity.class, Collections.singletonMap("uid", "1002"));
        other.await(() -> other.texts().contains("今天心情不错"), 5000);
        other.tap("tv_time");
        other.await(() -> other.top() instanceof PiazzaDynamicDetailActivity, 3000);
        assertTrue(other.top() instanceof PiazzaDynamicDetailActivity);
    }

    @Test
    public void aPublishedMomentIsOnTheProfileAndInTheFeed() throws Exception {
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.png");
        // The file is three bytes, not a decodable image. The test checks counts and stored paths,
        // never pixels.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Each picture pick in the app is handed this one file.
        app.galleryPick = picture;
        UserInfoDetailFragment1 fragment = app.profile(null);
        app.tap("tv_2");
        // An await whose condition is never true works as a fixed 900 ms pause before each of the
        // two picks.
        for (int i = 0; i < 2; i++) {
            app.await(() -> false, 900);
            app.tap("iv_picture");
        }
        // Two picks plus the add tile give three items. Deleting one then leaves one picture,
        // which is the count checked below.
        assertEquals("the add tile and two pictures", 3, ((androidx.recyclerview.widget.RecyclerView) app.top().findViewById(R.id.rv_pictures)).getAdapter().getItemCount());
        app.tap("iv_delete_img");
        app.tap("et_content=海边日落");
        app.tap("tv_send");
        // Returning to the profile fragment's activity marks publishing as finished.
        app.await(() -> app.top() == fragment.requireActivity(), 5000);
        // The new moment is expected first in the backend's array.
        JsonObject published = backend.state().getAsJsonArray("moments").get(0).getAsJsonObject();
        assertEquals("海边日落", published.get("title").getAsString());
        assertEquals(1, published.getAsJsonArray("image").size());
        // The profile's first dynamic entry must equal the stored image path, which shows the
        // profile was refreshed after publishing.
        assertEquals(published.getAsJsonArray("image").get(0).getAsString(), fragment.getUserInfo().users_dynamic.get(0));
        PiazzaAdapter adapter = feed("1001");
        assertEquals("海边日落", adapter.getData().get(0).title);
    }

    @Test
    public void theAdapterUpdatesAndRemovesAUsersMoments() throws Exception {
        PiazzaAdapter adapter = feed("1002");
        // Every row in this feed belongs to 1002, so each of them must now read follow "0".
        adapter.updateFollowState("1002", false);
        for (MomentsBean m : adapter.getData()) assertEquals("0", m.follow);
        // A non-numeric count is given here. addFabulous is expected to turn "abc" into "1", that
        // is, to count from zero.
        adapter.getData().get(1).fabulous_num = "abc";
        adapter.addFabulous(adapter.getData().get(1).id);
        assertEquals("1", adapter.getData().get(1).fabulous_num);
        // Removing one of the five by id leaves four, and the empty text must stay hidden.
        adapter.removeMomentById("m3");
        assertEquals(4, adapter.getData().size());
        assertFalse(app.texts().contains("还没有动态"));
        adapter.removeMomentsByUid("1002");
        // settle lets the empty view update before its text is read.
        app.settle();
        assertTrue(adapter.getData().isEmpty());
        assertTrue(app.texts().contains("还没有动态"));
    }
}
