/*
 * Decides which video cards in a RecyclerView feed play. For each position in the given range it
 * takes PiazzaViewHolder items whose videoLayout is visible and asks isHalfVisible whether enough
 * of it is on screen. The first such player plays, and every other checked player pauses, so at
 * most one play call happens per pass.
 */
package com.galrilix.meet.utils;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galrilix.meet.R;
import com.galrilix.meet.mvvm.view.main.adapter.PiazzaViewHolder;
import com.galrilix.meet.widget.VTextureView;
import com.evtevex.utils.constant.MC;
import com.evtevex.utils.util.L;

public class VisibleVideoHelper {


    public static boolean isHalfVisible(View view) {
        Rect rect = new Rect();
        // getLocalVisibleRect fills the on-screen part in the view's own coordinates. A nonzero
        // top means the top is cut off, and the view counts if the cut is under half the measured
        // height. A zero top counts if the bottom passes the halfway point. Example: for height
        // 400, a top of 150 counts, while top 0 with bottom 180 does not.
        view.getLocalVisibleRect(rect);
        return (rect.top != 0 && Math.abs(rect.top) < view.getMeasuredHeight() / 2) ||
                (rect.top == 0 && rect.bottom > view.getMeasuredHeight() / 2);
    }

    public void playVisibleVideos(RecyclerView recyclerView, int firstVisibleItem, int lastVisibleItem) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        L.INSTANCE.m(MC.M_ZZ, "firstVisibleItem is " + firstVisibleItem + "  lastVisibleItem is " + lastVisibleItem);
        boolean isPlayOne = false;

        for (int i = firstVisibleItem; i <= lastVisibleItem; ++i) {
            View itemView = manager.findViewByPosition(i);
            // A missing view ends the whole pass, so later positions are neither played nor
            // paused.
            if (itemView == null) {
                return;
            }
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(itemView);
            if (!(holder instanceof PiazzaViewHolder)) {
                continue;
            }
            BaseViewHolder vh = (PiazzaViewHolder) holder;
            FrameLayout coverLayout = vh.findView(R.id.videoLayout);
            // Cards whose video layout is not shown are skipped, and their players are left as
            // they are.
            if (coverLayout.getVisibility() != View.VISIBLE) {
                continue;
            }
            VTextureView player = vh.findView(R.id.videoView);
            boolean halfVisible = isHalfVisible(coverLayout);
            L.INSTANCE.m(MC.M_ZZ, " postion is  " + i + "  isCover  " + halfVisible + "  isPlayOne  " + isPlayOne);
            // Once isPlayOne is set, every later half-visible player pauses in the last branch.
            if (!halfVisible) {
                L.INSTANCE.m(MC.M_ZZ, "1111111111111");
                player.pause();
            } else if (!isPlayOne) {
                L.INSTANCE.m(MC.M_ZZ, "22222222222");
                player.play();
                isPlayOne = true;
            } else {
                L.INSTANCE.m(MC.M_ZZ, "333333333333");
                player.pause();
            }
        }
    }
}
