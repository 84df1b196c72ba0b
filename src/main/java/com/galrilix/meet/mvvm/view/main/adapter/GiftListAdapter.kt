/*
 * A plain RecyclerView adapter over a fixed gift list. Each row shows the gift's icon, title and
 * count with a single view type; holder views are looked up once in GiftViewHolder.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.gift.bean.GiftCategoryEntity.GiftEntity
import com.evtevex.utils.image.ImageLoaderUtils

class GiftListAdapter(
    private val context: Context,
    private val gifts: ArrayList<GiftEntity>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return gifts.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Guard for an empty list, although getItemCount of 0 already keeps binds from happening.
        if (gifts.size <= 0) {
            return
        }
        val giftEntity: GiftEntity = gifts[position]
        if (holder is GiftViewHolder) {
            ImageLoaderUtils.setNormalImage2(context,
                giftEntity.icon,
                holder.ivIcon,
                0, 0, R.mipmap.icon_list_placehodler)
            holder.tvName.setText(giftEntity.title)
            // Example: num 3 shows "x3".
            holder.tvCount.setText("x" + giftEntity.num)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return GiftViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_gift_received_new, parent, false)
        )
    }


    inner class GiftViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvCount: TextView = itemView.findViewById(R.id.tv_count)
        /**
         * The icon id comes from the live module's R class, unlike the name and count ids.
         */
        val ivIcon: ImageView = itemView.findViewById(com.tencent.qcloud.meet_tim.tuikit.live.R.id.iv)
    }

}
