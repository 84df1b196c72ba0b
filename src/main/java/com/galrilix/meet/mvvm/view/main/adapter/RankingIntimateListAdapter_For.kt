/*
 * Shows a ranked list of user pairs, each row with both avatars, the two nicknames joined by "&",
 * an intimacy score and a rank badge chosen by adapter position. The users list is only read, and
 * it backs both getItemCount and onBindViewHolder. Positions 0 to 2 get image badges, and later
 * rows get their 1-based number as text.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galrilix.meet.R
import com.galrilix.meet.databinding.ItemRankingIntimateForBinding
import com.evtevex.utils.bean.UsersListTo
import com.evtevex.utils.image.ImageLoaderUtils

class RankingIntimateListAdapter_For(private val users: List<UsersListTo>) :
    RecyclerView.Adapter<RankingIntimateListAdapter_For.ViewHolder>() {


    class ViewHolder(val binding: ItemRankingIntimateForBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = users[position]

        /**
         * The "to" side of the pair fills ifvHeadTo and the other side fills ifvHeadFrom, matching
         * the name order on the next lines.
         */
        ImageLoaderUtils.displayImageByRoundCheckViewWhOnPost(user.to_head_portrait, holder.binding.ifvHeadTo)
        ImageLoaderUtils.displayImageByRoundCheckViewWhOnPost(user.head_portrait, holder.binding.ifvHeadFrom)
        /**
         * Example: to_nickname "A" and nickname "B" give "A&B".
         */
        holder.binding.tvName.text = user.to_nickname+"&"+user.nickname
        holder.binding.tvIntimacy.text = "亲密度" + user.index_mark


        // 处理前三名排名
        when (position) {
            // Every branch sets the visibility of both badge views so a recycled holder never
            // shows the image and the number together.
            0 -> {
                holder.binding.tvOrderNu.visibility = View.GONE
                holder.binding.ivOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.ic_no_one)
            }

            1 -> {
                holder.binding.tvOrderNu.visibility = View.GONE
                holder.binding.ivOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.ic_no_two)
            }

            2 -> {
                holder.binding.tvOrderNu.visibility = View.GONE
                holder.binding.ivOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.setImageResource(R.mipmap.ic_no_tree)
            }

            else -> {
                holder.binding.tvOrderNu.visibility = View.VISIBLE
                holder.binding.ivOrderNu.visibility = View.GONE
                // Example: position 5 shows "6".
                holder.binding.tvOrderNu.text = (position + 1).toString()  // 从 1 开始排名
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without the parent, so the root uses RecyclerView's default layout params
        // instead of its XML layout_ attributes.
        val binding = ItemRankingIntimateForBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }
}
