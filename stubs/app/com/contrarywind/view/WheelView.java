// Stand-in for WheelView (com.contrarywind:wheelview, not available here): a plain wheel that draws
// the adapter's current item in the middle with its neighbours above and below. A vertical drag
// steps one item per row height; a tap above or below the middle row steps by one.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;

public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final int rowHeight;
    private final int touchSlop;
    private WheelAdapter<?> adapter;
    private boolean cyclic = true;
    private int currentItem;
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        centerPaint.setTextSize(textSize);
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outPaint.setTextSize(textSize);
        outPaint.setColor(Color.parseColor("#A8A8A8"));
        outPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#D5D5D5"));
        rowHeight = (int) (textSize * 2.5f);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        currentItem = clamp(currentItem);
        requestLayout();
        invalidate();
    }

    /** Selects index; an index outside the items selects the nearest end. */
    public void setCurrentItem(int index) {
        currentItem = clamp(index);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int index) {
        int count = count();
        if (count == 0) {
            return 0;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    /** The index delta steps away from the current one, or -1 when past a non-cyclic end. */
    private int indexAt(int delta) {
        int count = count();
        int index = currentItem + delta;
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private void step(int delta) {
        if (count() == 0) {
            return;
        }
        int index = indexAt(delta);
        if (index < 0) {
            index = clamp(currentItem + delta);
        }
        currentItem = index;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(rowHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        canvas.drawLine(0, centerY - rowHeight / 2f, getWidth(), centerY - rowHeight / 2f, dividerPaint);
        canvas.drawLine(0, centerY + rowHeight / 2f, getWidth(), centerY + rowHeight / 2f, dividerPaint);
        if (count() == 0) {
            return;
        }
        int half = VISIBLE_ROWS / 2 + 1;
        for (int delta = -half; delta <= half; delta++) {
            int index = indexAt(delta);
            if (index < 0) {
                continue;
            }
            // Rows are drawn flat and evenly spaced, unlike contrarywind's WheelView, which draws
            // them curved as on a drum.
            float rowCenter = centerY + delta * rowHeight + dragOffset;
            Paint paint = Math.abs(rowCenter - centerY) < rowHeight / 2f ? centerPaint : outPaint;
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(String.valueOf(adapter.getItem(index)), x, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true); // the drag belongs to the wheel
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // Dragging down by one row shows the previous item in the middle.
                    int rows = (int) (dy / rowHeight);
                    if (rows != 0) {
                        step(-rows);
                        downY += rows * rowHeight;
                        dy -= rows * rowHeight;
                    }
                    dragOffset = dy;
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                // A drag ends by stepping at most one more item, to the nearest row, and the wheel
                // stops at once. contrarywind's WheelView keeps scrolling after a fling and eases
                // into place.
                if (dragging) {
                    if (Math.abs(dragOffset) > rowHeight / 2f) {
                        step(dragOffset > 0 ? -1 : 1);
                    }
                } else {
                    performClick();
                    // A tap anywhere above the middle row steps back one item, and anywhere below
                    // steps forward one, however far from the middle it lands. contrarywind's
                    // WheelView scrolls to the row that was tapped.
                    float centerY = getHeight() / 2f;
                    if (event.getY() < centerY - rowHeight / 2f) {
                        step(-1);
                    } else if (event.getY() > centerY + rowHeight / 2f) {
                        step(1);
                    }
                }
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                dragging = false;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
