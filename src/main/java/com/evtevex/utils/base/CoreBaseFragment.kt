package com.evtevex.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment whose view is getBaseLayoutView(), set up by initBaseView once created. */
abstract class CoreBaseFragment : Fragment() {
    abstract fun getBaseLayoutView(): View

    abstract fun initBaseView(rootView: View)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBaseLayoutView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = initBaseView(view)
}
