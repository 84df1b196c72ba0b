package com.evtevex.utils.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.hwangjr.rxbus.RxBus

/** A screen of the app: its layout, its route extras in the @Autowired fields, then initView. */
abstract class BaseActivity(private val layoutId: Int, private val fitsSystemWindows: Boolean) : AppCompatActivity() {

    abstract fun initView()

    /** Whether the screen hears RxBus while it lives. */
    open fun isRegisteRxbus() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectExtras()
        setContentView(layoutId)
        findViewById<android.view.View>(android.R.id.content).fitsSystemWindows = fitsSystemWindows
        initView()
        if (isRegisteRxbus()) RxBus.get().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRegisteRxbus()) RxBus.get().unregister(this)
    }

    /** Fills each @Autowired field from the intent extra of its name. */
    private fun injectExtras() {
        val extras = intent.extras ?: return
        var cls: Class<*>? = javaClass
        while (cls != null && cls != BaseActivity::class.java) {
            for (field in cls.declaredFields) {
                if (field.isAnnotationPresent(Autowired::class.java) && extras.containsKey(field.name)) {
                    field.isAccessible = true
                    field.set(this, extras.get(field.name))
                }
            }
            cls = cls.superclass
        }
    }
}
