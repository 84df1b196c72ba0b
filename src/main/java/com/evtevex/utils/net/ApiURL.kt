package com.evtevex.utils.net

import com.blankj.utilcode.util.Utils
import com.evtevex.utils.R

class ApiURL {
    companion object {
        /** The IM id of the customer-service account. */
        fun getTenImServiceIM(): String = Utils.getApp().getString(R.string.ten_im_service_im)
    }
}
