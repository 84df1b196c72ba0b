package com.evtevex.utils.bean

/** A VIP level's tiers (price); TopData is one of the level's privileges as its header shows it. */
class VipIntegerBean {
    var price: List<Data>? = null

    /** member_day days for dis_price points, or for price yuan; is_dis "2" marks an offer. */
    class Data {
        /**
         * These strings start empty, but an explicit null in the answer is still written into
         * them.
         */
        var id: String = ""
        var member_day: String = ""
        var dis_price: String = ""
        var price: String = ""
        var is_dis: String? = null
        /**
         * isSelect is app-side state; it starts as false and does not come from the backend.
         */
        var isSelect = false
    }

    data class TopData(
        val imgUrlRes: Int,
        val imgDesBgRes: Int = 0,
        val imgDes: String? = null,
        val imgDesColor: String? = null,
        val content: String
    )
}
