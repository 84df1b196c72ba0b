/*
 * Checks TestActivity's three-tab pager as seen by uid 1002. Data is first set up by sending her
 * two gifts through IMManager while signed in as 1001. Tabs change by tapping the tab strip and by
 * swiping the pager. Each tab's content is checked, and the pager's current item and the selected
 * tab stay in step.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewpager.widget.ViewPager;

import com.evtevex.utils.manager.IMManager;
import com.galrilix.meet.mvvm.view.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import backend.BackendServer;

/** TestActivity's three tabs, with the backend stand-in behind them. */
@RunWith(RobolectricTestRunner.class)
public class TabPagerTest {
    private BackendServer backend;

    /** 1001 sends 1002 two roses; signed in as 1002 the tabs show her newest picture, her profile and her gift wall, switched by a tap and by swipes. */
    @Test
    public void tabsShowTheUserAndSwitchByTapAndSwipe() throws Exception {
        backend = BackendServer.start();
        AppDriver app = new AppDriver();
        AppDriver.signIn(backend, "1001");
        IMManager.sendGiftMessage("1002", "1002", "g1", null, 0, null);
        IMManager.sendGiftMessage("1002", "1002", "g1", null, 0, null);
        // Gift sending is asynchronous, so the test waits until both messages reach the backend
        // before switching user.
        app.await(() -> backend.state().getAsJsonArray("gift_messages").size() == 2, 3000);
        AppDriver.signIn(backend, "1002");
        app.launch(TestActivity.class, Collections.emptyMap());
        ViewPager pager = app.top().findViewById(R.id.view_pager);
        ViewGroup tabs = app.top().findViewById(R.id.tab_layout);
        assertTrue(app.texts().containsAll(java.util.List.of("最新", "基本", "礼墙")));
        assertTrue(tabs.getChildAt(0).isSelected());
        ImageFilterView newest = AppDriver.find(pager, ImageFilterView.class);
        // The newest picture loads asynchronously, so the test waits until the image view has a
        // drawable.
        app.await(() -> newest.getDrawable() != null, 3000);
        assertNotNull("her newest moment's picture", newest.getDrawable());

        tabs.getChildAt(1).performClick();
        app.await(() -> app.texts().contains("小雨"), 3000);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(1).isSelected());
        // The profile tab shows her sex among its texts.
        assertTrue(app.texts().toString(), app.texts().contains("女"));

        // Swiping left moves to the next page (1 to 2), and swiping right moves back.
        app.tap("view_pager:left");
        app.await(() -> app.texts().contains("玫瑰"), 3000);
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        // "x2" matches the two gifts sent at the start.
        assertTrue(app.texts().toString(), app.texts().contains("x2"));

        app.tap("view_pager:right");
        assertEquals(1, pager.getCurrentItem());
    }
}
