// Stand-in for SmartRefreshLayout (io.github.scwang90 refresh-layout-kernel, obfuscated build):
// a layout around one list that refreshes when pulled down at the list's top and loads more when
// pulled up at its end, telling the listener that d() sets; its screen ends each with finish().
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import s5.f_2;
import u5.g_2;
import u5.h_2;

public class SmartRefreshLayout extends FrameLayout implements f_2 {
    private final int slop;
    private g_2 listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether a refresh is running. */
    public boolean c() {
        return refreshing;
    }

    /** The listener; an h_2 hears load-more too. */
    public void d(g_2 listener) {
        this.listener = listener;
    }

    /** Ends loading more: there is no more data. */
    public void e() {
        loading = false;
        noMoreData = true;
    }

    /** Starts a refresh; false when one runs already. */
    public boolean f() {
        if (refreshing || listener == null) return false;
        refreshing = true;
        noMoreData = false;
        listener.r(this);
        return true;
    }

    /** Ends the running refresh or load. */
    public void finish() {
        refreshing = false;
        loading = false;
    }

    private void loadMore() {
        if (refreshing || loading || noMoreData || !(listener instanceof h_2)) return;
        loading = true;
        ((h_2) listener).y(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() != MotionEvent.ACTION_MOVE) return false;
        float dy = ev.getY() - downY;
        View content = getChildAt(0);
        return Math.abs(dy) > slop && (content == null || !content.canScrollVertically(dy > 0 ? -1 : 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > slop) f();
            else if (dy < -slop) loadMore();
        }
        return true;
    }
}
