/*
 * Shows the user's visitors as a two-column card grid and switches the cards and action buttons
 * between two modes held in isVisitorMode. Pull-to-refresh and load-more call the view model
 * through onRefresh and onLoadMore. The three LiveData observers set in initObserver receive the
 * results: the mode string updates isVisitorMode, a first page replaces the list and a further
 * page is appended. In visitor mode cards are sharp, show details and open a profile. In the other
 * mode cards are blurred and both the card and the bottom button open the membership screen.
 */
package com.galrilix.meet.mvvm.view.main.per

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.vm.VisitorViewModel
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.bean.HomeListBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.image.GlideBlurTransformer
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.ui.setOnClickListener2
import com.evtevex.utils.widget.MultipleStatusView
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

@Route(path = "/YFFS/VisitorSlideCardActivity")
class VisitorSlideCardActivity : BaseVmActivity<VisitorViewModel?>(R.layout.activity_visitor_slide_card),
    OnRefreshLoadMoreListener {

    // Injected by the router and turned off when the view model reports "-6"
    @Autowired
    @JvmField
    var isVisitorMode = false

    /**
     * Must stay declared above adapter, because Kotlin runs property initializers in declaration
     * order and the adapter takes this list when it is built; item clicks also read visitors by
     * position.
     */
    var visitors: MutableList<HomeListBean.Data> = ArrayList()

    /**
     * Built while the activity is constructed; it only reads isVisitorMode when a card is bound.
     */
    val adapter: BaseQuickAdapter<HomeListBean.Data, BaseViewHolder> =
        object : BaseQuickAdapter<HomeListBean.Data, BaseViewHolder>(R.layout.item_super_visitor, visitors) {
            init {
                setOnItemClickListener { clickedAdapter: BaseQuickAdapter<*, *>, _: View?, position: Int ->
                    onVisitorItemClick(
                        clickedAdapter, position
                    )
                }
            }

            override fun convert(holder: BaseViewHolder, item: HomeListBean.Data) {
                // The mode is read at bind time, so a mode change only affects cards bound after
                // it, unless the list is set again.
                if (isVisitorMode) {
                    Glide.with(this@VisitorSlideCardActivity).load(item.head_portrait)
                        .centerCrop()
                        .into(holder.getView<ImageView>(com.tencent.qcloud.meet_tim.R.id.img))
                } else {
                    // A new blur transform is created for every bound card.
                    val glideBlurTransformer = GlideBlurTransformer(this@VisitorSlideCardActivity, 100, 1)
                    Glide.with(
                        this@VisitorSlideCardActivity
                    ).load(item.head_portrait)
                        .centerCrop()
                        .transform(glideBlurTransformer)
                        .into(holder.getView<ImageView>(com.tencent.qcloud.meet_tim.R.id.img))
                }
                // The online badge shows only when is_online is exactly "1"; "0", null or any
                // other value hides it.
                holder.setGone(com.tencent.qcloud.meet_tim.R.id.img_online_state, item.is_online != "1")
                // The name and description block is shown only in visitor mode.
                holder.setGone(com.tencent.qcloud.meet_tim.R.id.ll_con_info, !isVisitorMode)
                holder.setText(com.tencent.qcloud.meet_tim.R.id.tv_name, item.nickname)
                    .setText(com.tencent.qcloud.meet_tim.R.id.tv_describe, item.title_str)
            }
        }

    override fun initData() {
        // Skips loading while a refresh is already running; otherwise autoRefresh starts the
        // refresh animation and fires onRefresh, which requests the first page.
        if (findViewById<SmartRefreshLayout>(R.id.srl_refresh).isRefreshing) return
        msv?.showLoading()
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoRefresh()

    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        // mViewModel!! throws if the view model is missing; each observer is tied to this
        // activity's lifecycle.
        mViewModel!!.getHomeMode()?.observe(this) { homeMode: String? ->
            onVisitorModeChanged(homeMode)
        }
        mViewModel!!.getVisitors()?.observe(this) { visitors: List<HomeListBean.Data>? ->
            this.onVisitorsChanged(visitors)
        }
        mViewModel!!.getMoreVisitors()?.observe(this) { visitors: List<HomeListBean.Data>? ->
            this.onMoreVisitorsLoaded(visitors)
        }
    }

    private fun onVisitorModeChanged(homeMode: String?) {
        // Any value other than "-6", including null, turns visitor mode on.
        isVisitorMode = "-6" != homeMode
    }
    private fun onVisitorsChanged(newVisitors: List<HomeListBean.Data>?) {
        // A null result is treated as an empty list, so the empty-state branch below runs.
        adapter.setList(newVisitors ?: emptyList())
        // With data, the bottom button and the member-charge text are both visible only outside
        // visitor mode.
        if (adapter.data.size > 0) {
            findViewById<TextView>(R.id.check_like_btn).visibility =
                if (isVisitorMode) View.GONE else View.VISIBLE
            findViewById<TextView>(R.id.tv_member_charge).visibility =
                if (!isVisitorMode) View.VISIBLE else View.GONE
        } else {
            // With no data, the empty message and the button text are chosen by mode.
            if (isVisitorMode) {
                findViewById<MultipleStatusView>(R.id.status_view)?.showEmpty(
                    true,
                    com.tencent.qcloud.meet_tim.R.mipmap.icon_empty_view,
                    "还没有人看过你哦\n发布动态·获得更多曝光"
                )
                findViewById<TextView>(R.id.check_like_btn)?.setText("去发布动态")
            } else {
                findViewById<MultipleStatusView>(R.id.status_view)?.showEmpty(
                    true,
                    com.tencent.qcloud.meet_tim.R.mipmap.icon_empty_view,
                    "还没有人看过你哦\n升级至会员·获得更多曝光"
                )
                findViewById<TextView>(R.id.check_like_btn)?.setText("查看我的访客")
            }
            // In either empty case the member-charge text is hidden and the bottom button is
            // always shown.
            findViewById<TextView>(R.id.tv_member_charge).visibility = View.GONE
            findViewById<TextView>(R.id.check_like_btn).visibility = View.VISIBLE
        }
    }

    private fun onMoreVisitorsLoaded(newVisitors: List<HomeListBean.Data>?) {
        // A null or empty page adds nothing and tells the refresh layout there is no more data,
        // which stops further load-more calls.
        if (newVisitors != null && !newVisitors.isEmpty()) {
            adapter.addData(newVisitors)
        } else {
            findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMoreWithNoMoreData()
        }
    }

    private fun initRecyclerView() {
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        // Two cards per row, scrolling vertically.
        rvList.layoutManager = GridLayoutManager(this, 2).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        rvList.adapter = adapter
        rvList.setHasFixedSize(true)
        // Hands this activity, as the refresh and load-more listener, to the refresh layout.
        findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshLoadMoreListener(this)
    }

    /**
     * In visitor mode this builds a minimal user from the visitor's from_uid, nickname, sex and
     * portrait to open the profile; in the other mode it opens the membership screen with source
     * "1".
     */
    private fun onVisitorItemClick(adapter: BaseQuickAdapter<*, *>, position: Int) {
        if (isVisitorMode) {
            val visitor = visitors[position]
            val userInfoBean = UserInfoBean()
            userInfoBean.uid = visitor.from_uid
            userInfoBean.nickname = visitor.nickname
            userInfoBean.sex = visitor.sex
            userInfoBean.head_portrait = visitor.head_portrait
            RouterManager.openPersonalActivity2(userInfoBean)
        } else {
            RouterManager.openVipActivityWithParams(source = "1")
        }
    }

    override fun initView() {
        initRecyclerView()
        // Sets the starting visibility from the routed value, before any data arrives.
        findViewById<TextView>(R.id.tv_member_charge).visibility =
            if (isVisitorMode) View.GONE else View.VISIBLE

        // The same mode split as a card tap: visitor mode opens the post composer with request
        // code 305, and the other mode opens the membership screen.
        findViewById<TextView>(R.id.check_like_btn).setOnClickListener2 {
            if (isVisitorMode) {
                RouterManager.openPiazzaDynamicSendActivity(
                    this, 305
                )
            } else {
                RouterManager.openVipActivityWithParams(source = "1")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This checks the result code, not the request code; a result of 315 reloads the list
        // unless a refresh is already running.
        if (resultCode == 315) {
            if (findViewById<SmartRefreshLayout>(R.id.srl_refresh).isRefreshing) return
            findViewById<SmartRefreshLayout>(R.id.srl_refresh).autoRefresh()
        }
    }

    /**
     * onRefresh() calls requestVisitors(false) and onLoadMore() calls requestVisitors(true). This layout registers the activity as its listener
     * in initRecyclerView.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        mViewModel?.requestVisitors(false)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mViewModel?.requestVisitors(true)
    }
}
