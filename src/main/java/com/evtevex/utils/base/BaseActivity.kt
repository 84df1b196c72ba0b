package com.evtevex.utils.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter

/** A screen of the app: its layout, its route extras in the @Autowired fields, then initView. */
abstract class BaseActivity(private val layoutId: Int, private val fitsSystemWindows: Boolean = false) : AppCompatActivity() {

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        setContentView(layoutId)
        findViewById<android.view.View>(android.R.id.content).fitsSystemWindows = fitsSystemWindows
        initView()
    }

    /** The title bar's OK button. */
    open fun onOkClick(v: View?) {}

    /** Runs before the screen closes by back; true keeps it open. */
    open fun interceptBack(): Boolean = false

    /** Back from the title bar or a button, as the back key. */
    fun clickBack() = onBackPressed()

    override fun onBackPressed() {
        if (!interceptBack()) super.onBackPressed()
    }

    fun setActivityBackgroundColor(colorRes: Int) = findViewById<View>(android.R.id.content).setBackgroundResource(colorRes)
}
