/*
 * Reserves height pixels under each qualifying row through the item offsets, then fills that gap
 * with a rectangle in the paint colour, as wide as the row.
 */
package com.evtevex.utils.widget.bitmaptransformation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A line of that height and colour between the rows; lastLine false leaves the last row without one. */
class MyDividerItemDecoration(private val height: Int, color: Int, private val lastLine: Boolean) :
    RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = color }

    /**
     * With lastLine false and 5 items, positions 0 to 3 get a line and 4 doesn't. A view with no
     * adapter position (-1) still counts as having one.
     */
    private fun hasLine(view: View, parent: RecyclerView): Boolean =
        lastLine || parent.getChildAdapterPosition(view) < (parent.adapter?.itemCount ?: 0) - 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (hasLine(view, parent)) outRect.bottom = height
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (hasLine(child, parent)) {
                c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), (child.bottom + height).toFloat(), paint)
            }
        }
    }
}
