package com.evtevex.utils.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/** A screen with its view model (the type argument): initView, then initData, then initObserver. */
abstract class BaseVmActivity<VM : ViewModel>(layoutId: Int, fitsSystemWindows: Boolean = false) :
    BaseActivity(layoutId, fitsSystemWindows) {
    var mViewModel: VM? = null

    abstract override fun initData()

    abstract fun initObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(type)
        super.onCreate(savedInstanceState)
        initData()
        initObserver()
    }
}
