package com.evtevex.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.evtevex.utils.R
import com.evtevex.utils.widget.TitleMeetView
import com.hwangjr.rxbus.RxBus
import java.lang.reflect.ParameterizedType

/**
 * A fragment with its view model (the type argument) and layout: initView, then initObserver; initData
 * on the first resume, and on each resume when isNeedReload. Its RxBus subscribers listen while its
 * view lives when isRegisteRxbus.
 */
abstract class BaseVmFragment<VM : ViewModel> : Fragment() {
    lateinit var mViewModel: VM
    private var loaded = false

    abstract fun getLayoutId(): Int

    abstract fun initView()

    abstract fun initData()

    abstract fun initObserver()

    open fun isRegisteRxbus() = false

    open fun isBindingFragment() = false

    open fun isNeedReload() = false

    /** The title bar's (tmv_title) ok icon was tapped. */
    open fun onOkClick(view: View?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As in BaseVmActivity, a subclass must name its view model directly in
        // BaseVmFragment<...>, or this cast fails.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // Scoped to this fragment, so each fragment instance keeps its own view model across
        // configuration changes.
        mViewModel = ViewModelProvider(this).get(type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TitleMeetView>(R.id.tmv_title)?.okListener = View.OnClickListener { onOkClick(it) }
        initView()
        initObserver()
        // Registered each time a view is made; onDestroyView unregisters, so each registration has
        // exactly one unregistration.
        if (isRegisteRxbus()) RxBus.get().register(this)
    }

    override fun onResume() {
        super.onResume()
        // loaded lives on the fragment, not its view. A view re-created from the back stack
        // reloads only when isNeedReload is true.
        if (!loaded || isNeedReload()) {
            loaded = true
            initData()
        }
    }

    override fun onDestroyView() {
        // Unregisters before super, under the same check as the register in onViewCreated.
        if (isRegisteRxbus()) RxBus.get().unregister(this)
        super.onDestroyView()
    }
}
