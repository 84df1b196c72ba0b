/*
 * Three-tab day, week and month selector. select stores the current type and listener, shows one
 * indicator and gives one label the highlight colour while the other two get the dark colour. A
 * tap only calls the listener. The highlight and curType change only when select is called again.
 * Until select supplies a listener, taps have no effect.
 */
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

    val dayIndicator: View
    val weekIndicator: View
    val monthIndicator: View

    val tvDay: TextView
    val tvWeek: TextView
    val tvMonth: TextView

    /**
     * Starts at 0, which treats the month tab as selected for the tap checks before select is
     * first called.
     */
    var curType = 0
    var listener: AnyListener2<Int>? = null

    init {
        // The inflated root is added as this layout's only child.
        addView(LayoutInflater.from(context).inflate(R.layout.widget_rank_top_as_day_week_month, this, false))

        dayIndicator = findViewById(com.tencent.qcloud.meet_tim.R.id.v1)
        weekIndicator = findViewById(com.tencent.qcloud.meet_tim.R.id.v2)
        monthIndicator = findViewById(com.tencent.qcloud.meet_tim.R.id.v3)
        tvDay = findViewById(com.tencent.qcloud.meet_tim.R.id.tv_1)
        tvWeek = findViewById(com.tencent.qcloud.meet_tim.R.id.tv_2)
        tvMonth = findViewById(com.tencent.qcloud.meet_tim.R.id.tv_3)

        // A tab ignores taps while it is the one select highlighted: tvDay for type 1, tvWeek for type
        // 2, tvMonth for type 0. Otherwise tvDay sends 0, tvWeek sends 1 and tvMonth sends 2 to the listener.
        tvDay.setOnClickListener {
            if (curType == 1) return@setOnClickListener
            listener?.result(0)
        }
        tvWeek.setOnClickListener {
            if (curType == 2) return@setOnClickListener
            listener?.result(1)
        }
        tvMonth.setOnClickListener {
            if (curType == 0) return@setOnClickListener
            listener?.result(2)
        }
    }

    /**
     * A type outside 0 to 2 matches no branch, so only curType and listener change and the visuals
     * stay as they were; e.g. select(1, l) shows dayIndicator and colours tvDay.
     */
    fun select(@IntRange(from = 0, to = 2) type: Int, listener: AnyListener2<Int>?) {
        this.curType = type
        this.listener = listener
        when (type) {
            0 -> {
                dayIndicator.visibility = View.INVISIBLE
                weekIndicator.visibility = View.INVISIBLE
                monthIndicator.visibility = View.VISIBLE
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tvMonth.setTextColor(ContextCompat.getColor(context, R.color.btn_1_color_bg))
            }

            1 -> {
                dayIndicator.visibility = View.VISIBLE
                weekIndicator.visibility = View.INVISIBLE
                monthIndicator.visibility = View.INVISIBLE
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.btn_1_color_bg))
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tvMonth.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
            }

            2 -> {
                dayIndicator.visibility = View.INVISIBLE
                weekIndicator.visibility = View.VISIBLE
                monthIndicator.visibility = View.INVISIBLE
                tvDay.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
                tvWeek.setTextColor(ContextCompat.getColor(context, R.color.btn_1_color_bg))
                tvMonth.setTextColor(ContextCompat.getColor(context, R.color.dark_1))
            }
        }
    }
}
