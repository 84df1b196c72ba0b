package com.galrilix.meet.mvvm.view.main.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evtevex.utils.bean.MomentsBean

/** How PiazzaAdapter draws a flavour's moments: its row types with their layouts, a row, a row's changed part. */
interface PiazzaAdapterConvertInter {
    /**
     * The keys are the row types and the values are the layout ids inflated for them.
     */
    fun itemTypes(): Map<Int, Int>
    fun convert(holder: BaseViewHolder, item: MomentsBean)
    /**
     * payloads holds the change markers passed with a partial redraw.
     */
    fun convertPayloads(holder: BaseViewHolder, item: MomentsBean, payloads: List<Any>)
}

/**
 * There is one pool at file level, so picture cells from one moment's grid are reused in
 * another's. It lives as long as the process.
 */
private val sharedPool = RecyclerView.RecycledViewPool()

/** The picture cells' pool that every moment's grid shares. */
fun recycledPool() = sharedPool
