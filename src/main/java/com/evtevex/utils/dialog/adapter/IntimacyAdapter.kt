/*
 * The levels are split once, at construction. Each bind shows the degrees with ℃ and the unlock
 * text, and sets the row's selected state by comparing the fixed intimacy value to the degrees.
 */
package com.evtevex.utils.dialog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtevex.utils.R

/** The intimacy levels ("degrees|what it unlocks"), those that the pair has reached marked. */
class IntimacyAdapter(private val context: Context, private val intimacy: Int) :
    RecyclerView.Adapter<IntimacyAdapter.Holder>() {
    private val levels = context.resources.getStringArray(R.array.intimacy_levels).map { it.split("|") }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val degrees: TextView = view.findViewById(R.id.tv_intimacy)
        val unlocks: TextView = view.findViewById(R.id.tv_describe)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_intimacy, parent, false))

    override fun getItemCount() = levels.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // Destructuring needs at least two parts, so an entry without '|' throws
        // IndexOutOfBoundsException.
        val (degrees, unlocks) = levels[position]
        holder.degrees.text = "${degrees}℃"
        holder.unlocks.text = unlocks
        // Example: intimacy 25 selects the 20 row but not the 30 row. A non-numeric degrees value
        // throws NumberFormatException.
        holder.itemView.isSelected = intimacy >= degrees.toInt()
    }
}
