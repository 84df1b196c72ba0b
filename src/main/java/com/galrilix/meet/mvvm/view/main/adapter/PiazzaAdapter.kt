/*
 * Shows a multi-type feed of MomentsBean entries. Item layouts and binding are delegated to a
 * converter chosen from AppConstants.pName(). Taps on follow, the more menu, like and delete go to
 * MomentsViewModel. Callbacks and public methods then change fields of matching beans in place and
 * notify those rows with a "follow", "accost" or "like" payload, so convertPayloads redraws only
 * that part. Matching is by uid or moment id across the whole list, so one user's change touches
 * every moment they posted. Recycled PiazzaViewHolders have their Glide images cleared.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.vm.MomentsViewModel
import com.galrilix.meet.widget.MomentPicListView
import com.galrilix.meet.widget.MomentUserInfoView
import com.evtevex.utils.base.InterCommonBase
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.TransDataUtil
import com.evtevex.utils.widget.AccostOrChatView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PiazzaAdapter(
    val viewModel: MomentsViewModel,
    var commonBase: InterCommonBase?,
    val isCompact: Boolean = false,
) : BaseMultiItemQuickAdapter<MomentsBean, BaseViewHolder>(),
    MomentUserInfoView.OnFollowChangeListener,
    AccostOrChatView.AccostChatListener,
    MomentListRefreshListener {

    /**
     * First read inside init, so the flavour is checked once per adapter: ASJY gets its own
     * converter, the four listed flavours share another, and all others use the default.
     */
    val convertHelper: PiazzaAdapterConvertInter by lazy {
        when (AppConstants.pName()) {
            AppConstants.MAJIA.ASJY -> PiazzaAdapterConvertMeet_AS(isCompact)
            AppConstants.MAJIA.FOREGATHER,
            AppConstants.MAJIA.CITYMET,
            AppConstants.MAJIA.SHEMISS,
            AppConstants.MAJIA.WEMISS       -> PiazzaAdapterConvertMeet_FOR(isCompact)
            else                            -> PiazzaAdapterConvertMeet(isCompact)
        }
    }

    init {
        // Types must be registered before any row is created; each pair maps an item type to its
        // layout.
        convertHelper.itemTypes().forEach { (type, layoutId) ->
            addItemType(type, layoutId)
        }
        // Only these ids reach the child click listener below.
        addChildClickViewIds(R.id.iv_video, com.tencent.qcloud.meet_tim.R.id.tv_follow, R.id.tv_more, R.id.tv_delete)
        setOnItemClickListener { _, _, position ->
            RouterManager.openPiazzaDynamicDetailActivity(
                context as Activity, data[position], 304
            )
        }
        setOnItemChildClickListener { _, view, position ->
            if (CheckUtil.checkFastClick()) return@setOnItemChildClickListener
            // Any exception while handling a tap is printed and swallowed instead of crashing the
            // list.
            try {
                when (view.id) {
                    com.tencent.qcloud.meet_tim.R.id.tv_follow -> {
                        val bean = data[position]
                        // A follow value of "1" means the author is already followed, so
                        // unfollowing asks for confirmation first while following happens at once.
                        if (bean.follow == "1") {
                            DialogUtils.showChoseDialog(
                                context, "", "取消关注？", "否", "是", true,
                                { dialog, v ->
                                    if (v?.id == com.tencent.qcloud.meet_tim.uikit.R.id.dia_tv_sure)
                                        // Only the confirm button unfollows; any button closes the
                                        // dialog.
                                        viewModel.unfollowUser(bean.uid)
                                    dialog?.dismiss()
                                }, null
                            )
                        } else {
                            viewModel.followUser(bean.uid)
                        }
                    }
                    R.id.tv_more -> {
                        val momentsBean = data[position]
                        // The menu is told whether the author is followed. Its follow entry
                        // unfollows, report opens feedback with the moment id and the replied
                        // user's uid (empty if none), and black blocks the author; the dialog is
                        // dismissed after any choice.
                        DialogUtils.showSelectMoments(context, momentsBean.follow == "1", 0) { dialog, v ->
                            when (v?.id) {
                                com.tencent.qcloud.meet_tim.R.id.tv_follow -> viewModel.unfollowUser(momentsBean.uid)
                                com.tencent.qcloud.meet_tim.R.id.tv_report -> RouterManager.feedBackActivity(
                                    context as Activity, momentsBean.id, momentsBean.reply_fromId?.uid ?: "", "1", 311
                                )
                                com.tencent.qcloud.meet_tim.R.id.tv_black  -> viewModel.blackUser(momentsBean.uid)
                            }
                            DialogUtils.dismissDialog(context)
                        }
                    }
                    R.id.iv_video -> {
                        val bean = data[position]
                        // An already liked moment only shows a toast; otherwise the like is sent
                        // only when isWomanRealName() is true, and nothing happens if it is false.
                        if (bean.is_fabulous == "1") Commom.toast("已赞")
                        else if (UserManager.isWomanRealName()) viewModel.likeMoment(bean.id)
                    }
                    R.id.tv_delete -> {
                        viewModel.deleteMoment(data[position].id)
                    }
                }
            }catch (e:Exception){ e.printStackTrace() }
        }
    }

    // 含 banner / 标题的头部视图用默认 ViewHolder，其余条目用 PiazzaViewHolder
    override fun createBaseViewHolder(view: View): BaseViewHolder {
        // Header views are detected by containing cl_banner or clTitlePlaza and keep the plain
        // holder, so onViewRecycled never looks for picture views in them.
        if (view.findViewById<View?>(com.evtevex.utils.R.id.cl_banner) != null
            || view.findViewById<View?>(R.id.clTitlePlaza) != null) {
            return super.createBaseViewHolder(view)
        }
        return PiazzaViewHolder(view)
    }

    override fun convert(holder: BaseViewHolder, item: MomentsBean) = convertHelper.convert(holder, item)

    /**
     * Receives the payload strings passed to notifyItemChanged in this class.
     */
    override fun convert(holder: BaseViewHolder, item: MomentsBean, payloads: List<Any>) =
        convertHelper.convertPayloads(holder, item, payloads)

    override fun onFollowChanged(view: View?, uid: String, follow: String) {
        // follow must be a numeric string, because toInt throws NumberFormatException otherwise.
        refreshFollowState(uid, follow.toInt())
    }

    fun removeMomentById(momentId: String?) {
        if (StringUtils.isEmpty(momentId)) return
        // filter builds a separate list first, so removing does not alter the list being iterated;
        // every moment with this id is removed before the empty-state check.
        data.filter { it.id == momentId }.forEach {
            remove(it)
        }
        commonBase?.checkEmptyAndShowMultipleStatusView(data)
    }

    override fun onClickAccostSuccess(view: View?, uid: String) {
        refreshAccostOrChatState(uid, 1)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        if (holder is PiazzaViewHolder) {
            // 清理 RecyclerView 中每个 item 的图片，防止 tag 残留
            val recyclerView = holder.getView<MomentPicListView>(R.id.cptKtvPic).rv
            // Only children currently attached to the grid are visited; each has its tag reset and
            // its image cleared.
            recyclerView.children.forEach { child ->
                child.findViewById<ImageView>(R.id.v_img)?.let { img ->
                    child.tag = ""
                    // Glide.with throws for a destroyed activity, so clearing is skipped then.
                    if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(img.context))
                        Glide.with(img.context).clear(img)
                }
            }
            // 清理单图
            val singleImage = holder.getView<ImageView>(R.id.iv_single)
            singleImage.tag = ""
            if (com.blankj.utilcode.util.ActivityUtils.isActivityAlive(singleImage.context))
                Glide.with(singleImage.context).clear(singleImage)
        }
    }

    override fun refreshAccostOrChatState(uid: String, accost: Int) {
        // Bean fields and notifications are changed on the main thread; a getItemPosition result
        // of -1 means the bean is not in the adapter and is skipped.
        GlobalScope.launch(Dispatchers.Main) {
            data.filter { it.uid == uid }.forEach {
                getItemPosition(it).takeIf { pos -> pos >= 0 }?.apply {
                    it.accosted = accost.toString()
                    notifyItemChanged(this, "accost")
                }
            }
        }
    }

    // 为当前点赞的动态添加点赞数+1
    fun addFabulous(momentId: String?) {
        if (StringUtils.isEmpty(momentId)) return
        // Only the first matching moment is updated, e.g. fabulous_num "7" becomes "8"; a count
        // the converter cannot parse falls back to the default 0 and becomes "1".
        val pos = data.indexOfFirst { it.id == momentId }
        if (pos >= 0) {
            data[pos].apply {
                is_fabulous = "1"
                fabulous_num = (TransDataUtil.str2IntStringOrDefault(fabulous_num, 0).toInt() + 1).toString()
            }
        }

        // pos is -1 when no moment matches, and then no row is notified; the header child count is
        // added to turn the data index into an adapter position.
        if (pos >= 0) notifyItemChanged(pos + (headerLayout?.childCount ?: 0), "like");
    }

    /**
     * Required by the listener interface; these clicks do nothing here.
     */
    override fun onClickVideo(view: View?) {}
    override fun onClickMsg(view: View?) {}

    override fun refreshFollowState(uid: String, follow: Int) {
        GlobalScope.launch(Dispatchers.Main) {
            data.filter { it.uid == uid }.forEach {
                // Same in-place update as the accost refresh, but for the follow field with the
                // "follow" payload.
                getItemPosition(it).takeIf { pos -> pos >= 0 }?.apply {
                    it.follow = follow.toString()
                    notifyItemChanged(this, "follow")
                }
            }
        }
    }

    fun removeMomentsByUid(uid: String?) {
        if (StringUtils.isEmpty(uid)) return
        // Every moment by this user is removed, with the empty-state check run after each removal.
        data.filter { it.uid == uid }.forEach {
            this.remove(it)
            commonBase?.checkEmptyAndShowMultipleStatusView(data)
        }
    }

    fun updateFollowState(uid: String?, isAttention: Boolean) {
        if (StringUtils.isEmpty(uid)) return
        data.filter { it.uid == uid }.forEach {
            it.follow = if (isAttention) "1" else "0"
            // indexOf returns the first equal bean, and adding the header count gives the adapter
            // position. This runs on the caller's thread, and RecyclerView notifications must run
            // on the main thread.
            val index = data.indexOf(it)
            notifyItemChanged(index + (headerLayout?.childCount ?: 0), "follow")
        }
    }
}
