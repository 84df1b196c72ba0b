package com.evtevex.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.evtevex.utils.R
import com.evtevex.utils.widget.TitleMeetView
import com.hwangjr.rxbus.RxBus
import java.lang.reflect.ParameterizedType

/** A fragment with its view model (the type argument): its layout, then initView, initObserver and initData; its title's button calls onOkClick. */
abstract class BaseVmFragment<VM : BaseViewModel> : Fragment() {
    var mViewModel: VM? = null

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()
    abstract fun initObserver()
    open fun isRegisteRxbus() = false
    open fun onOkClick(view: View?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ViewModelProvider(this).get(type)
        if (isRegisteRxbus()) RxBus.get().register(this)
        view.findViewById<TitleMeetView>(R.id.tmv_title)?.okListener = View.OnClickListener { onOkClick(it) }
        initView()
        initObserver()
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (isRegisteRxbus()) RxBus.get().unregister(this)
    }
}
