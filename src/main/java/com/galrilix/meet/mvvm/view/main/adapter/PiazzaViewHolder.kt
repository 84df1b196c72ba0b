/*
 * Holds a list row's views. Once per holder, at creation, it sets the comment icon as tv_comment's
 * left drawable, sized to 21 dp converted to pixels, so binds need not repeat this.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.R
import com.evtevex.utils.util.TVUtil

class PiazzaViewHolder(view: View) : BaseViewHolder(view) {
    init {
        TVUtil.drawableLeft(
            view.findViewById<TextView>(R.id.tv_comment),
            R.mipmap.icon_moment_comment,
            SizeUtils.dp2px(21f)
        )
    }
}
