package com.galrilix.meet.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.IntRange
import androidx.core.content.ContextCompat
import com.evtevex.utils.R
import com.evtevex.utils.inter.AnyListener2

class RankTopAsDayWeekMonthView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val iv1: View
    val iv2: View
    val iv3: View

    val tv1: TextView
    val tv2: TextView
    val tv3: TextView

    var curType = 0
    var listener: AnyListener2<Int>? = null

    init {
        // The layout is inflated with attachToRoot false and then added by hand, which puts it in
        // as a single child of this FrameLayout.
        val inflate = LayoutInflater.from(context).inflate(R.layout.widget_rank_top_as_day_week_month, this, false)
        addView(inflate)

        iv1 = findViewById(com.tencent.qcloud.meet_tim.R.id.v1)
        iv2 = findViewById(com.tencent.qcloud.meet_tim.R.id.v2)
        iv3 = findViewById(com.tencent.qcloud.meet_tim.R.id.v3)
        tv1 = findViewById(com.tencent.qcloud.meet_tim.R.id.tv_1)
        tv2 = findViewById(com.tencent.qcloud.meet_tim.R.id.tv_2)
        tv3 = findViewById(com.tencent.qcloud.meet_tim.R.id.tv_3)

        // A tab ignores taps while it is the one select highlighted: tv1 for type 1, tv2 for type
        // 2, tv3 for type 0. Otherwise tv1 sends 0, tv2 sends 1 and tv3 sends 2 to the listener.
        tv1.setOnClickListener {
            if (curType == 1) return@setOnClickListener
            listener?.result(0)
        }
        tv2.setOnClickListener {
            if (curType == 2) return@setOnClickListener
            listener?.result(1)
        }
        tv3.setOnClickListener {
            if (curType == 0) return@setOnClickListener
            listener?.result(2)
        }
    }

    /**
     * This replaces the listener on every call. Passing null keeps the highlight but makes tab
     * taps do nothing. Type 0 highlights the third tab, 1 the first and 2 the second. The
     * indicator of the chosen tab is VISIBLE and the others are INVISIBLE, so the row keeps its
     * layout space.
     */
    fun select(@IntRange(from = 0, to = 2) type: Int, listener: AnyListener2<Int>?) {
        this.curType = type
        this.listener = listener
        when (type) {
            0 -> {
                iv1.visibility = View.INVISIBLE
                iv2.visibility = View.INVISIBLE
                iv3.visibility = View.VISIBLE
                tv1.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tv2.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tv3.setTextColor(ContextCompat.getColor(context, R.color.btn_1_color_bg))
            }

            1 -> {
                iv1.visibility = View.VISIBLE
                iv2.visibility = View.INVISIBLE
                iv3.visibility = View.INVISIBLE
                tv1.setTextColor(ContextCompat.getColor(context, R.color.btn_1_color_bg))
                tv2.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tv3.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
            }

            2 -> {
                iv1.visibility = View.INVISIBLE
                iv2.visibility = View.VISIBLE
                iv3.visibility = View.INVISIBLE
                tv1.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tv2.setTextColor(ContextCompat.getColor(context, R.color.btn_1_color_bg))
                tv3.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
            }
        }
    }
}
