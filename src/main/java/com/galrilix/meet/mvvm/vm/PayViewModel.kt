package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.evtevex.utils.bean.BaseBean
import com.evtevex.utils.bean.PayOrderBean
import com.evtevex.utils.bean.PayProductListBean
import com.evtevex.utils.bean.User
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.inter.EasyCallback
import com.evtevex.utils.inter.PayListenerUtils
import com.evtevex.utils.model.PayModel
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.pay.PayUtils
import com.evtevex.utils.util.FProcessUtil

/** The recharge page: its products, the wallet, and coin orders paid by WeChat Pay or Alipay. */
class PayViewModel : ViewModel() {
    private val products = MutableLiveData<List<PayProductListBean.ProductListBean>>()
    private val wallet = MutableLiveData<User>()
    private val channels = MutableLiveData<List<PayProductListBean.PayPlatChannel>>()
    private val member = MutableLiveData<PayProductListBean.ProductListBean>()

    /** Loads the products, the offer above them and the pay channels. */
    fun requestProducts() = NetCommon.payProducts {
        // A null answer leaves products, channels and the offer as they were.
        if (it != null) {
            products.value = it.list
            channels.value = it.channels
            member.value = it.member
        }
    }

    /** Loads the wallet (the user's coins). */
    fun requestWallet() = NetCommon.loginUserInfo { wallet.value = it as User? }

    fun getProducts(): LiveData<List<PayProductListBean.ProductListBean>> = products

    fun getWallet(): LiveData<User> = wallet

    fun getChannels(): LiveData<List<PayProductListBean.PayPlatChannel>> = channels

    fun getMemberProduct(): LiveData<PayProductListBean.ProductListBean> = member

    /** Orders num of the coin product (with the month card when withMonthCard) and pays it; the page hears how it ended. */
    fun orderAndPay(productId: String, price: String, num: Int, aliPay: Boolean, withMonthCard: Boolean) =
        PayModel().payCreateOrderH5(productId, num, price, withMonthCard, "", object : EasyCallback<PayOrderBean> {
            override fun result(result: PayOrderBean) =
                PayUtils.pay(FProcessUtil.getTopActivity(), if (aliPay) "2" else "1", result.pay_info) {
                    // The outcome is passed on with the order id through PayListenerUtils, not
                    // returned to the caller.
                    PayListenerUtils.payResult(it, result.order_id)
                }

            override fun error(value: BaseBean?, msgCode: String?, errMsg: String?) {
                super.error(value, msgCode, errMsg)
                // After the default error handling, the progress dialog closes. The pay path does
                // not close it here.
                DialogMaker.dismissProgressDialog()
            }
        })
}
