package com.evtevex.utils.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtevex.utils.R
import com.evtevex.utils.base.BaseActivity

/** The screens' title bar: back (the screen's back), the title (android:text or setTitleText), and an OK text or icon (okListener, else the screen's onOkClick). */
class TitleMeetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val titleText: TextView
    private val okText: TextView
    private val back: ImageView
    var okListener: View.OnClickListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_meet, this)
        titleText = findViewById(R.id.title_text)
        okText = findViewById(R.id.title_ok)
        back = findViewById(R.id.title_back)
        // android:text from the layout becomes the initial title; recycle hands back the typed
        // array.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
            titleText.text = getText(0)
            recycle()
        }
        back.setOnClickListener { activity()?.onBackPressed() }
        // When set, okListener replaces the screen's onOkClick. With neither, or a screen that is
        // not a BaseActivity, the tap does nothing.
        okText.setOnClickListener { okListener?.onClick(it) ?: (activity() as? BaseActivity)?.onOkClick(it) }
    }

    private fun activity(): Activity? {
        var c: Context? = context
        // Unwraps ContextWrapper layers until an Activity is found; with none it returns null and
        // back does nothing.
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    fun setTitleText(text: String?) {
        titleText.text = text
    }

    fun setTitleOkText(text: String?) {
        okText.text = text
    }

    /** 2 shows the OK text, 1 the OK icon (setOkIcon); 0 shows no OK button. */
    fun setOkType(type: Int) {
        // Any other type, 0 included, hides it. 1 and 2 show the same TextView, and the icon comes
        // from setOkIcon.
        okText.visibility = if (type == 1 || type == 2) VISIBLE else GONE
    }

    fun setOkIcon(res: Int) = okText.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)

    /** The bar's white background at this alpha (0 to 255). */
    fun setTitleBackgroundAlpha(alpha: Int) = setBackgroundColor(Color.argb(alpha, 255, 255, 255))

    fun setCancelIcon(res: Int) {
        back.setImageResource(res)
        // Clears any tint left by the two-argument overload.
        back.imageTintList = null
    }

    /** The back icon tinted with the colour resource [color]. */
    fun setCancelIcon(res: Int, color: Int) {
        back.setImageResource(res)
        back.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    }

    fun setTitleTextColor(color: Int) = titleText.setTextColor(ContextCompat.getColor(context, color))
}
