package com.evtevex.utils.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.hwangjr.rxbus.RxBus

/** A screen of the app: its layout, its route extras in the @Autowired fields, then initView and initData. */
abstract class BaseActivity(private val layoutId: Int, private val fitsSystemWindows: Boolean = false) : AppCompatActivity() {

    abstract fun initView()

    open fun initData() {}

    /** True keeps the screen open on back. */
    open fun interceptBack(): Boolean = false

    /** The title bar's right-hand button (tv_right). */
    open fun onOkClick(view: View?) {}

    /** Whether the screen hears RxBus while it lives. */
    open fun isRegisteRxbus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects the route extras before the layout is set, so initView and initData already see
        // the @Autowired fields.
        ARouter.getInstance().inject(this)
        setContentView(layoutId)
        findViewById<android.view.View>(android.R.id.content).fitsSystemWindows = fitsSystemWindows
        // Layouts without iv_back or tv_right simply get no listener here.
        findViewById<View?>(com.evtevex.utils.R.id.iv_back)?.setOnClickListener { onBackPressed() }
        findViewById<View?>(com.evtevex.utils.R.id.tv_right)?.setOnClickListener { onOkClick(it) }
        initView()
        initData()
        // Registered after initView and initData. onDestroy unregisters on the same check, so
        // isRegisteRxbus must answer the same for the whole life of the screen.
        if (isRegisteRxbus()) RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisteRxbus()) RxBus.get().unregister(this)
    }

    override fun onBackPressed() {
        if (!interceptBack()) super.onBackPressed()
    }

    /** Back from the title bar or a button, as the back key. */
    fun clickBack() = onBackPressed()

    fun setStatusBar(colorRes: Int) {
        window.statusBarColor = ContextCompat.getColor(this, colorRes)
    }

    fun setActivityBackgroundColor(colorRes: Int) = findViewById<View>(android.R.id.content).setBackgroundResource(colorRes)
}
