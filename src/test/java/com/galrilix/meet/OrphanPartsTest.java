/*
 * Builds adapters, custom views and generated view bindings directly inside a bare Activity and
 * checks them without opening any app screen. Lists go through show(), which lays a RecyclerView
 * out at a fixed 320×480 size so that its rows are created and bound during the call. text() then
 * reads a row's TextView by id. The tests check what rows display, how taps toggle selection,
 * which tab taps reach a listener, and how a binding reports a view it cannot find.
 */
package com.galrilix.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evtevex.utils.bean.OneKeySayBean;
import com.evtevex.utils.gift.bean.GiftCategoryEntity;
import com.galrilix.meet.databinding.FragmentRankingListBinding;
import com.galrilix.meet.databinding.FragmentUserDetailCopyBinding;
import com.galrilix.meet.databinding.ViewRankTabPagerTextBinding;
import com.galrilix.meet.mvvm.view.main.adapter.BigImageAdapter;
import com.galrilix.meet.mvvm.view.main.adapter.FastRecommandAdapter;
import com.galrilix.meet.mvvm.view.main.adapter.GiftListAdapter;
import com.galrilix.meet.mvvm.view.main.adapter.GiftReceivedListAdapter;
import com.galrilix.meet.widget.RankTopAsDayWeekMonthView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The first commit's adapters, views and bindings that nothing in the build creates, as the app would use them. */
@RunWith(RobolectricTestRunner.class)
public class OrphanPartsTest {
    /**
     * Recreated before each test. Every call to show() replaces its content view.
     */
    private Activity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The list in a laid-out window, its rows bound. */
    private RecyclerView show(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Exact measure and layout make the RecyclerView create and bind its rows now. Without
        // them it has no children and getChildAt returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 480);
        return list;
    }

    /**
     * The row is a child index among laid-out views. It matches the adapter position only while
     * every row fits inside the 480px height without scrolling.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static GiftCategoryEntity.GiftEntity gift(String title, String num) {
        GiftCategoryEntity.GiftEntity gift = new GiftCategoryEntity.GiftEntity();
        gift.setTitle(title);
        gift.setNum(num);
        return gift;
    }

    @Test
    public void giftListsShowEachGiftWithItsCount() {
        RecyclerView list = show(new GiftListAdapter(activity, new ArrayList<>(Arrays.asList(gift("玫瑰", "3"), gift("跑车", "1")))));
        assertEquals("跑车", text(list, 1, R.id.tv_name));
        // The count is shown as "x" followed by num, so num "1" reads "x1".
        assertEquals("x1", text(list, 1, R.id.tv_count));
        // its layout is the subclass's to give
        GiftReceivedListAdapter received = new GiftReceivedListAdapter() {
            @NonNull
            @Override
            protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
                return createBaseViewHolder(parent, R.layout.item_gift_received_new);
            }
        };
        // Data is set before show() so the first layout binds it.
        received.setList(Arrays.asList(gift("玫瑰", "3")));
        list = show(received);
        assertEquals("玫瑰", text(list, 0, R.id.tv_name));
        assertEquals("x3", text(list, 0, R.id.tv_count));
    }

    @Test
    public void bigImagesLoadEachPicture() throws Exception {
        File picture = File.createTempFile("big", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 8×8 PNG is written here so that the image loader has something it can decode.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = show(new BigImageAdapter(new ArrayList<>(Arrays.asList(picture.getPath(), picture.getPath()))));
        assertEquals(2, list.getChildCount());
        ImageView image = list.getChildAt(1).findViewById(R.id.v_img);
        // The drawable arrives asynchronously, so each round sleeps the test thread and runs due
        // main-looper tasks for 20 ms. There are at most 100 rounds, roughly 2 s, before the
        // assertion decides.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull("the picture is loaded into v_img", image.getDrawable());
    }

    @Test
    public void aRecommendedUserIsPickedAndDroppedByTaps() {
        OneKeySayBean.BeanList picked = new OneKeySayBean.BeanList(), other = new OneKeySayBean.BeanList();
        // The first bean starts selected and the second does not, so one tap on each covers both
        // directions of the toggle.
        picked.isSelect = true;
        RecyclerView list = show(new FastRecommandAdapter(new ArrayList<>(Arrays.asList(picked, other)), false));
        View mark = list.getChildAt(1).findViewById(R.id.img_selected);
        // shadowOf reports which drawable resource built the background, so the mark is compared
        // by resource id.
        assertEquals(shadowOf(mark.getBackground()).getCreatedFromResId(), R.mipmap.icon_recommand_unselected);
        // The tap must flip the bean's isSelect and also redraw the mark to the selected icon.
        list.getChildAt(1).findViewById(R.id.img_recommand).performClick();
        assertTrue(other.isSelect);
        assertEquals(shadowOf(mark.getBackground()).getCreatedFromResId(), R.mipmap.icon_recommand_selected);
        list.getChildAt(0).findViewById(R.id.img_recommand).performClick();
        assertTrue(!picked.isSelect);
    }

    @Test
    public void theRankTabsMarkTheChosenOneAndPassOtherTaps() {
        RankTopAsDayWeekMonthView tabs = new RankTopAsDayWeekMonthView(activity);
        List<Integer> taps = new ArrayList<>();
        // Index 1 marks the day tab. Its indicator turns visible and its text takes the highlight
        // color.
        tabs.select(1, taps::add);
        assertEquals(Arrays.asList(View.VISIBLE, View.INVISIBLE, View.INVISIBLE), Arrays.asList(tabs.getDayIndicator().getVisibility(), tabs.getWeekIndicator().getVisibility(), tabs.getMonthIndicator().getVisibility()));
        assertEquals(activity.getColor(R.color.btn_1_color_bg), tabs.getTvDay().getCurrentTextColor());
        tabs.getTvDay().performClick();
        tabs.getTvWeek().performClick();
        tabs.getTvMonth().performClick();
        // Of the three taps, only the two tabs other than the chosen day tab reach the listener,
        // adding 1 and then 2 in tap order.
        assertEquals("the chosen tab passes no tap", Arrays.asList(1, 2), taps);
        // With index 0 the mark moves to the month tab. The later day tap adds nothing, so the
        // earlier listener is not kept once null is given.
        tabs.select(0, null);
        assertEquals(View.VISIBLE, tabs.getMonthIndicator().getVisibility());
        assertEquals(activity.getColor(R.color.dark_1), tabs.getTvDay().getCurrentTextColor());
        tabs.getTvDay().performClick();
        assertEquals(2, taps.size());
    }

    @Test
    public void bindingsFindTheirViewsOrNameTheMissingOne() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each inflate must find its required views, here checked through one field per binding.
        assertNotNull(FragmentRankingListBinding.inflate(inflater).pager);
        assertNotNull(FragmentUserDetailCopyBinding.inflate(inflater).userInfoBtnT);
        assertEquals(R.id.text_view, ViewRankTabPagerTextBinding.inflate(inflater).textView.getId());
        try {
            // The empty ConstraintLayout lacks text_view, so bind throws a NullPointerException
            // whose message gives the full resource name.
            ViewRankTabPagerTextBinding.bind(new ConstraintLayout(activity));
            fail();
        } catch (NullPointerException e) {
            assertEquals("Missing required view with ID: com.galrilix.meet:id/text_view", e.getMessage());
        }
    }
}
