package com.evtevex.utils.base

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtevex.utils.R
import com.evtevex.utils.widget.MultipleStatusView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.lang.reflect.ParameterizedType

/** A screen with its view model (the type argument): initView, then initData, then initObserver; a request's end shows the content and stops the refresh. */
abstract class BaseVmActivity<VM : ViewModel?>(layoutId: Int, fitsSystemWindows: Boolean = false) :
    BaseActivity(layoutId, fitsSystemWindows) {
    var mViewModel: VM? = null

    /** The layout's status view (status_view), if it has one. */
    val msv: MultipleStatusView? get() = findViewById(R.id.status_view)

    abstract override fun initData()

    abstract fun initObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The class comes from the first type argument of the direct superclass. A screen must
        // extend BaseVmActivity<SomeViewModel> itself, or this cast fails.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<ViewModel>
        @Suppress("UNCHECKED_CAST")
        mViewModel = ViewModelProvider(this).get(type) as VM
        // Made before super.onCreate, because initView and initData run inside it and may use
        // mViewModel.
        super.onCreate(savedInstanceState)
        (mViewModel as? BaseViewModel)?.loaded?.observe(this) {
            msv?.showContent()
            findViewById<SmartRefreshLayout>(R.id.srl_refresh)?.run { finishRefresh(); finishLoadMore() }
        }
        initObserver()
    }
}
