package com.evtevex.utils.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image as wide as its place; its height follows the picture's shape when [byWidth], else it is square. */
class ScaleImageFilterView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    var byWidth = false

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val d = drawable
        // Example: 600 px wide with a 400x300 picture gives 450 high. With no drawable or a zero
        // width it stays square.
        val height = if (byWidth && d != null && d.intrinsicWidth > 0) width * d.intrinsicHeight / d.intrinsicWidth else width
        setMeasuredDimension(width, height)
    }
}
