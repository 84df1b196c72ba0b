package com.galrilix.meet.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.evtevex.utils.base.BaseViewModel
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.listener.ModelNetStateListener
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.rx.Rx
import com.evtevex.utils.net.rx.RxRequestFunction

/** The signed-in user's visitors, a page at a time. */
class VisitorViewModel : BaseViewModel() {
    private val homeMode = MutableLiveData<String>()
    private val visitors = MutableLiveData<List<HomeListBean.Data>>()
    private val moreVisitors = MutableLiveData<List<HomeListBean.Data>>()
    private var page = 1

    /** The backend's home mode: "-6" without VIP, when the visitors stay hidden. */
    fun getHomeMode() = homeMode

    /** The first page. */
    fun getVisitors() = visitors

    /** Each further page. */
    fun getMoreVisitors() = moreVisitors

    /** Loads the first page, or the next one when [loadMore]. */
    fun requestVisitors(loadMore: Boolean) {
        // page moves only on success, so a failed load-more retries the same page. For example, at
        // page 2 a load-more asks for 3, and on failure page stays 2.
        val next = if (loadMore) page + 1 else 1
        NetCommon.api.visitors(next).map(RxRequestFunction()).subscribeOn(Rx.io())
            .subscribe(object : ModelNetStateListener<HomeListBean>(this) {
                override fun onSuccess(data: HomeListBean) {
                    page = next
                    // The mode is updated by every page, not only the first.
                    homeMode.value = data.homeMode
                    (if (loadMore) moreVisitors else visitors).value = data.list
                }
            })
    }
}
