/*
 * Shows a ranked list of users as rows, each with an avatar, a nickname, a score line and a rank
 * badge. The score line's prefix, color and left icon are chosen by rankType. The badge is chosen
 * by adapter position. The users list is only read here, so getItemCount and onBindViewHolder
 * always see the same list. Rows at positions 0 to 2 get an image badge, and every later row gets
 * its 1-based number as text.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.galrilix.meet.R
import com.galrilix.meet.databinding.ItemRankingCharmForBinding
import com.evtevex.utils.bean.UsersListTo
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.util.TVUtil

/**
 * rankType only takes effect at 1 or 2. With any other value, tvIndex keeps whatever text, color
 * and icon a recycled row last had.
 */
class RankingCharmListAdapter_For(private val users: List<UsersListTo>, val rankType:Int) :
    RecyclerView.Adapter<RankingCharmListAdapter_For.ViewHolder>() {


    class ViewHolder(val binding: ItemRankingCharmForBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context
        val user = users[position]


        ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(user.head_portrait, holder.binding.ifvHeadMan3)
        holder.binding.tvNickname.text = user.nickname.toString()



        /**
         * Both branches set text, color and icon together, so a holder reused across rank types
         * never mixes one type's prefix with the other's color.
         */
        when(rankType){
            1->{
                val tvIndexType = holder.binding.tvIndex
                tvIndexType.text = "魅力值"+user.index_mark.toString()
                tvIndexType.setTextColor(Color.parseColor("#08C757"))
                // The left icon is sized from 18f through SizeUtils.dp2px, so it matches both rank types.
                TVUtil.drawableLeft(tvIndexType, R.mipmap.ic_ranking_charm_number,SizeUtils.dp2px(18f))
            }
            2->{
                val tvIndexType = holder.binding.tvIndex
                tvIndexType.text = "豪气值"+user.index_mark.toString()
                tvIndexType.setTextColor(Color.parseColor("#FFB413"))
                TVUtil.drawableLeft(tvIndexType, R.mipmap.ic_ranking_rich_number,SizeUtils.dp2px(18f))
            }
        }

        // 处理前三名排名
        when (position) {
            // Each branch sets the visibility of both tvOrderNu and ivOrderNu because holders are
            // recycled. A holder last bound at position 0 and reused at position 7 would otherwise
            // keep the medal image visible next to the number.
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
                // Example: position 3 shows "4" and position 9 shows "10".
                holder.binding.tvOrderNu.text = (position + 1).toString()  // 从 1 开始排名
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflated without the parent view, so the item root gets RecyclerView's default layout
        // params rather than its XML layout_ attributes.
        val binding = ItemRankingCharmForBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return users.size
    }
}
