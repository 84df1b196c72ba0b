/*
 * Fragment base whose subclass builds its root view in code instead of inflating a layout id; the
 * framework then passes that same view back to initBaseView once it exists.
 */
package com.evtevex.utils.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/** A fragment that makes its own view (getBaseLayoutView), then initBaseView on it. */
abstract class CoreBaseFragment : Fragment() {

    abstract fun getBaseLayoutView(): View

    abstract fun initBaseView(rootView: View)

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so call this
     * only while attached.
     */
    fun getMContent(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getBaseLayoutView()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseView(view)
    }
}
