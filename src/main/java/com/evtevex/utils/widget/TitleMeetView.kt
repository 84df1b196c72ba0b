package com.evtevex.utils.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.d0_2
import com.evtevex.utils.R

/** A screen's title bar: back (closes the screen), the title (android:text) and an ok icon (okListener) that setOkType(1) shows. */
class TitleMeetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val cancel = ImageView(context).apply {
        id = R.id.iv_title_back
        scaleType = ImageView.ScaleType.CENTER
        setImageResource(R.mipmap.yf_arrow_left)
    }
    private val title = TextView(context)
    private val ok = ImageView(context).apply { id = R.id.iv_title_ok; scaleType = ImageView.ScaleType.CENTER; visibility = GONE }
    var okListener: OnClickListener? = null

    init {
        val size = d0_2.a(48f)
        addView(cancel, LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL))
        addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(ok, LayoutParams(size, size, Gravity.END or Gravity.CENTER_VERTICAL))
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            title.text = getText(0)
            recycle()
        }
        cancel.setOnClickListener { (context as? Activity)?.finish() }
        ok.setOnClickListener { okListener?.onClick(it) }
    }

    /** 1: the ok icon shows. */
    fun setOkType(type: Int) {
        ok.visibility = if (type == 1) VISIBLE else GONE
    }

    /** The bar's white background at this alpha (0 to 255). */
    fun setTitleBackgroundAlpha(alpha: Int) = setBackgroundColor(Color.argb(alpha, 255, 255, 255))

    fun setCancelIcon(res: Int) {
        cancel.setImageResource(res)
        cancel.imageTintList = null
    }

    /** The back icon tinted with the colour resource [color]. */
    fun setCancelIcon(res: Int, color: Int) {
        cancel.setImageResource(res)
        cancel.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    fun setTitleTextColor(color: Int) = title.setTextColor(ContextCompat.getColor(context, color))

    fun setOkIcon(res: Int) = ok.setImageResource(res)
}
