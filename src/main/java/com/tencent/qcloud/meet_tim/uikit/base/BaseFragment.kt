/*
 * Lets kit fragments build their view in code: onCreateView returns getBaseLayoutView, and once
 * the view exists, initBaseView receives it.
 */
package com.tencent.qcloud.meet_tim.uikit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A kit screen part: its view from getBaseLayoutView, then initBaseView on it. */
abstract class BaseFragment : Fragment() {
    abstract fun getBaseLayoutView(): View

    abstract fun initBaseView(rootView: View)

    /**
     * The inflater and container go unused, so the returned view must not already have a parent.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBaseLayoutView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseView(view)
    }
}
