package com.evtevex.utils.base

import android.view.View
import com.evtevex.utils.R
import com.evtevex.utils.databinding.ComActivityActionBarBinding

/** A screen under an action bar (title and back arrow); its content goes into fl_content. */
open class CoreActionBarActivity : BaseActivity(R.layout.com_activity_action_bar) {
    lateinit var comActivityActionBar: ComActivityActionBarBinding

    override fun initView() {
        // Runs inside BaseActivity.onCreate after setContentView. A subclass overriding initView
        // must call super, or comActivityActionBar stays unset.
        comActivityActionBar = ComActivityActionBarBinding(findViewById(R.id.cl_action_bar))
    }

    /** Shows the bar's back arrow. */
    fun setLeftBack() {
        // Throws when the layout has no iv_back.
        findViewById<View>(R.id.iv_back).visibility = View.VISIBLE
    }
}
