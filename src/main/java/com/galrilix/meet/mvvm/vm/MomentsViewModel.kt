package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.MomentsNotifyBean
import com.evtevex.utils.listener.ModelNetStateListener
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** Moments: the notifications of likes and comments on the user's own. */
class MomentsViewModel : BaseViewModel() {
    private var notifyList: MutableLiveData<List<MomentsNotifyBean>>? = null

    fun initNotifyLiveData(data: MutableLiveData<List<MomentsNotifyBean>>) {
        notifyList = data
    }

    fun getNotifyList() = notifyList

    fun requestNotifyList() {
        NetCommon.api.momentsNotify().map(RxRequestFunction()).subscribeOn(Rx.io())
            .subscribe(object : ModelNetStateListener<List<MomentsNotifyBean>>(this) {
                override fun onSuccess(data: List<MomentsNotifyBean>) {
                    notifyList?.value = data
                }
            })
    }
}
