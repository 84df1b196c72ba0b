/*
 * Shows one user's moments in PiazzaAdapter, fed by MomentsViewModel. initData shows the loading
 * view and calls autoRefresh, which runs onRefresh, which requests the moments. Each LiveData then
 * edits the adapter: the full list is replaced, or a follow state, a block, a like or a deletion
 * is applied to the rows already shown. A scroll listener hands the visible range to
 * VisibleVideoHelper whenever scrolling stops.
 */
package com.galrilix.meet.mvvm.view.main.moments

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.base.InterCommonBase
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.manager.UserManager
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.PiazzaAdapter
import com.galrilix.meet.mvvm.vm.MomentsViewModel
import com.galrilix.meet.utils.VisibleVideoHelper
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** A user's moments ("uid", else the "user" handed in, else one's own) in PiazzaAdapter; the half-visible video plays as the list comes to rest. */
@Route(path = "/YFFS/UserMomentActivity")
class UserMomentActivity : BaseVmActivity<MomentsViewModel>(R.layout.activity_user_moment), OnRefreshListener, InterCommonBase {
    @Autowired
    @JvmField
    var uid: String? = null

    @Autowired
    @JvmField
    var user: UserInfoBean? = null

    lateinit var adapter: PiazzaAdapter
    private val videos = VisibleVideoHelper()

    override fun initView() {
        // PiazzaAdapter needs the view model, so it is built here rather than at field init;
        // reading the lateinit adapter before initView throws.
        adapter = PiazzaAdapter(mViewModel!!, this)
        findViewById<RecyclerView>(R.id.rv_list).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, state: Int) {
                    val layout = rv.layoutManager as LinearLayoutManager
                    // Videos are handled only once the list is idle, not on every scrolled frame.
                    if (state == RecyclerView.SCROLL_STATE_IDLE)
                        videos.playVisibleVideos(rv, layout.findFirstVisibleItemPosition(), layout.findLastVisibleItemPosition())
                }
            })
        }
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshListener(this)
    }

    override fun initObserver() {
        val vm = mViewModel!!
        vm.moments.observe(this) {
            adapter.setList(it)
            // The empty check runs on the adapter's data after the replacement.
            checkEmptyAndShowMultipleStatusView(adapter.data)
        }
        vm.followed.observe(this) { adapter.updateFollowState(it.first, it.second) }
        vm.blocked.observe(this) { adapter.removeMomentsByUid(it) }
        vm.liked.observe(this) { adapter.addFabulous(it) }
        vm.deleted.observe(this) { adapter.removeMomentById(it) }
    }

    override fun initData() {
        msv?.showLoading()
        // autoRefresh ends up in onRefresh, which makes the actual request.
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The "uid" extra wins, then the handed-in user's uid, then the signed-in user's own id.
        mViewModel?.requestUserMoments(uid ?: user?.uid ?: UserManager.userId)
    }

    override fun checkEmptyAndShowMultipleStatusView(data: List<*>) {
        // Only an empty list switches the status view, to the empty picture and text.
        if (data.isEmpty()) msv?.showEmpty(true, R.mipmap.icon_empty_view, "还没有动态")
    }
}
