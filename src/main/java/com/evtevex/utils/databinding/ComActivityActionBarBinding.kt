/*
 * Wraps an inflated action-bar layout, finding its bar view and content frame by id once, when the
 * binding is built from its root.
 */
package com.evtevex.utils.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.evtevex.utils.R

/** Binding for com_activity_action_bar. */
class ComActivityActionBarBinding(private val rootView: View) : ViewBinding {
    val rlActionbar: View = rootView.findViewById(R.id.rl_actionbar)
    val flContent: FrameLayout = rootView.findViewById(R.id.fl_content)

    override fun getRoot() = rootView
}
