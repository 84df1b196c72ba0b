// Stand-in for SmartRefreshLayout (io.github.scwang90 refresh-layout-kernel), under its real names:
// a layout around one list that refreshes when pulled down at the list's top and loads more when
// pulled up at its end, telling the listener that setOnRefreshListener() or
// setOnRefreshLoadMoreListener() sets; its screen ends each with finishRefresh() and
// finishLoadMore().
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /** Whether a refresh is running. */
    public boolean isRefreshing() {
        return refreshing;
    }

    /** The refresh listener. */
    public void setOnRefreshListener(OnRefreshListener listener) {
        // This replaces a load-more listener too, so load-more stops; the real layout keeps the
        // refresh and load-more listeners apart.
        this.listener = listener;
    }

    /** The listener, which hears load-more too. */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    /** Ends loading more: there is no more data. */
    public void finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
    }

    /** Starts a refresh; false when one runs already. */
    public boolean autoRefresh() {
        if (refreshing || listener == null) return false;
        refreshing = true;
        noMoreData = false;
        listener.onRefresh(this);
        return true;
    }

    /** Ends the running refresh. */
    public void finishRefresh() {
        refreshing = false;
    }

    /** Ends the running load. */
    public void finishLoadMore() {
        loading = false;
    }

    private void loadMore() {
        if (refreshing || loading || noMoreData || !(listener instanceof OnRefreshLoadMoreListener)) return;
        loading = true;
        ((OnRefreshLoadMoreListener) listener).onLoadMore(this);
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
        // Here only a release past the slop starts either one; the real layout also loads more
        // when the list reaches its end.
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > slop) autoRefresh();
            else if (dy < -slop) loadMore();
        }
        return true;
    }
}
