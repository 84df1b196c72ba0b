/*
 * Fetches the VIP and SVIP tiers priced in points into separate LiveData, and sends an exchange
 * whose success is signalled by setting exchangeResult to 1.
 */
package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.VipIntegerBean
import com.evtevex.utils.net.NetCommon

/** VIP days for points: the VIP and SVIP tiers and the exchange (1 when it went through). */
class SettingViewModel : ViewModel() {
    private val vipPrices = MutableLiveData<VipIntegerBean>()
    private val svipPrices = MutableLiveData<VipIntegerBean>()
    private val exchangeResult = MutableLiveData<Int>()

    fun requestVipIntegerPrices() = NetCommon.vipTiers("vip", true) { vipPrices.value = it }

    fun getVipIntegerLiveData(): LiveData<VipIntegerBean> = vipPrices

    /**
     * A failed exchange only shows a toast. Each success sets 1 again, so observers hear every
     * exchange even though the value never changes.
     */
    fun exchangeVipInteger(id: String) = NetCommon.vipExchange(id, { ToastUtils.showShort(it) }) { exchangeResult.value = 1 }

    fun getExchangeResultLiveData(): LiveData<Int> = exchangeResult

    fun requestSvipIntegerPrices() = NetCommon.vipTiers("svip", true) { svipPrices.value = it }

    fun getSvipIntegerLiveData(): LiveData<VipIntegerBean> = svipPrices
}
