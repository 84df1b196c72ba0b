/*
 * Shows moment interaction notifications in a list with pull-to-refresh. A refresh, whether
 * started by the user or by autoRefresh in initData, calls requestNotifyList on the view model.
 * Each list the view model publishes through its notify LiveData then replaces the adapter's
 * contents.
 */
package com.galrilix.meet.mvvm.view.main.moments

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.MomentsNotifyAdapter
import com.galrilix.meet.mvvm.vm.MomentsViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.bean.MomentsNotifyBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @Description:    动态 互动
 */
@Route(path = "/YFFS/MomentsNotifyActivity")
class MomentsNotifyActivity : BaseVmActivity<MomentsViewModel>(R.layout.activity_moments_notify), OnRefreshListener {

    private var registeRxbus: Boolean = true
    private val notifyItems = ArrayList<MomentsNotifyBean>()
    /**
     * The adapter is built over notifyItems itself, so updates must change that same list in
     * place; assigning a new list would leave the adapter showing stale data.
     */
    private val notifyAdapter: MomentsNotifyAdapter = MomentsNotifyAdapter(notifyItems)

    companion object {}

    override fun initData() {
        // If a refresh is already running, this returns early so that no second loading state or
        // request is started.
        if (findViewById<SmartRefreshLayout>(R.id.srl_refresh).isRefreshing) return
        msv?.showLoading()
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoRefresh()
    }

    override fun isRegisteRxbus() = registeRxbus

    override fun initObserver() {
        // The LiveData is installed first so that getNotifyList has something to return for
        // observe.
        mViewModel?.initNotifyLiveData(MutableLiveData())
        mViewModel?.getNotifyList()?.observe(this) {
            updateNotifyList(it)
        }
    }

    private fun updateNotifyList(list: List<MomentsNotifyBean>) {
        // Each emission is the whole list, so the old items are cleared before the new ones are
        // added, and a full rebind follows.
        notifyItems.clear()
        notifyItems.addAll(list)
        notifyAdapter.notifyDataSetChanged()
    }

    override fun initView() {
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshListener(this)
        findViewById<RecyclerView>(R.id.rv_list).setLayoutManager(LinearLayoutManager(this))
        findViewById<RecyclerView>(R.id.rv_list).setAdapter(notifyAdapter)

    }

    /**
     * The result arrives later through the observed LiveData, not from this call.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel?.requestNotifyList()
    }


}
