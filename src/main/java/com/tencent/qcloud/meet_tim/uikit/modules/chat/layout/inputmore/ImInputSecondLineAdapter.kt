/*
 * A RecyclerView adapter over a fixed list of action entries. Each row shows its entry's icon and
 * title, and a tap passes that entry to the one listener set through setItemClickListener.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.inputmore

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qcloud.meet_tim.uikit.R

/** The action row's entries, icon over title; a tap hands the entry to the listener. */
class ImInputSecondLineAdapter(private val list: List<ActionDataBean>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Defaults to a no-op, so taps before a listener is set do nothing.
     */
    private var listener: (ActionDataBean) -> Unit = {}

    fun setItemClickListener(listener: (ActionDataBean) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.im_input_action_item, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The list is read by position, so the adapter sees no later changes to it unless it is
        // notified.
        val bean = list[position]
        holder.itemView.findViewById<ImageView>(R.id.action_icon).setImageResource(bean.resourceImg)
        holder.itemView.findViewById<TextView>(R.id.action_title).text = bean.title
        // The lambda reads the listener at tap time, so a listener set after binding still
        // receives the tap.
        holder.itemView.setOnClickListener { listener(bean) }
    }
}
