/*
 * Inflates fragment_vip_girl2 with no parent and looks up its two lists and its tv_pay and
 * tv_agreement_2 texts once, when the binding is built. Callers must attach the root themselves.
 */
package com.galrilix.meet.databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galrilix.meet.R

/** Binding for fragment_vip_girl2. */
class FragmentVipGirl2Binding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    val rvTop: RecyclerView = rootView.findViewById(R.id.rv_top)
    val rvPrice: RecyclerView = rootView.findViewById(R.id.rv_price)
    val tvPay: TextView = rootView.findViewById(R.id.tv_pay)
    val tvAgreement2: TextView = rootView.findViewById(R.id.tv_agreement_2)

    override fun getRoot() = rootView

    companion object {
        /**
         * The layout's root must be a ConstraintLayout, or the cast throws.
         */
        fun inflate(inflater: LayoutInflater) =
            FragmentVipGirl2Binding(inflater.inflate(R.layout.fragment_vip_girl2, null, false) as ConstraintLayout)
    }
}
