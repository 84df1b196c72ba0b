package com.evtevex.utils.widget

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.evtevex.utils.R
import com.evtevex.utils.base.BaseActivity

/** The screens' title bar: back (the screen's back), the title, and an OK text (the screen's onOkClick). */
class TitleMeetView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val titleText: TextView
    private val okText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.view_title_meet, this)
        titleText = findViewById(R.id.title_text)
        okText = findViewById(R.id.title_ok)
        findViewById<android.view.View>(R.id.title_back).setOnClickListener { activity()?.onBackPressed() }
        okText.setOnClickListener { (activity() as? BaseActivity)?.onOkClick(it) }
    }

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper && c !is Activity) c = c.baseContext
        return c as? Activity
    }

    fun setTitleText(text: String?) {
        titleText.text = text
    }

    fun setTitleOkText(text: String?) {
        okText.text = text
    }

    /** 2 shows the OK text; 0 shows no OK button. */
    fun setOkType(type: Int) {
        okText.visibility = if (type == 2) VISIBLE else GONE
    }
}
