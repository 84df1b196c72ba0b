/*
 * Loads one moment and its comments through MomentsViewModel and draws them from two LiveData
 * streams. initData asks the view model for the detail by id. The moment observer fills the author
 * row, the media grid and the time, and the comments observer replaces the comment list wholesale.
 * The comment adapter is built as a field, so it exists before either observer can deliver.
 */
package com.galrilix.meet.mvvm.view.main.moments

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.evtevex.utils.base.BaseVmActivity
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.util.CommonUtil
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.CommentAdapter
import com.galrilix.meet.mvvm.vm.MomentsViewModel
import com.galrilix.meet.widget.MomentPicListView
import com.galrilix.meet.widget.MomentUserInfoView

/** A moment's detail (the "bean" handed in, or the one of "id"): its author, text and media, and its comments, a commenter's avatar opening their profile. */
@Route(path = "/YFFS/PiazzaDynamicDetailActivity")
class PiazzaDynamicDetailActivity : BaseVmActivity<MomentsViewModel>(R.layout.activity_moment_detail) {
    @Autowired
    @JvmField
    var bean: MomentsBean? = null

    @Autowired
    @JvmField
    var id: String? = null

    private val comments = CommentAdapter()

    override fun initView() {
        findViewById<RecyclerView>(R.id.rv_comments).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = comments
        }
        // Opens the profile named by the tapped comment's reply_fromId; a comment without one does
        // nothing.
        comments.setOnItemChildClickListener { _, _, position ->
            comments.data[position].reply_fromId?.let { RouterManager.openPersonalActivity2(it) }
        }
    }

    override fun initObserver() {
        mViewModel!!.moment.observe(this) {
            // The detail has no list position, so position 0 is passed to both views.
            findViewById<MomentUserInfoView>(R.id.muiv).bindMoments(it, 0)
            findViewById<MomentPicListView>(R.id.cptKtvPic).bind(it, 0)
            findViewById<TextView>(R.id.tv_time).text = CommonUtil.timeLong2Str(it.createtime)
        }
        mViewModel!!.comments.observe(this) { comments.setList(it) }
    }

    override fun initData() {
        // The id inside a handed-in bean wins over the "id" extra.
        mViewModel!!.requestDetail(bean?.id ?: id ?: "")
    }
}
