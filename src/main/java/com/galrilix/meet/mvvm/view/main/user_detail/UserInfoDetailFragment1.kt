/*
 * Shows a user's profile page with a collapsing header, a two-row list of profile details and
 * moments, a follow button and a bottom button bar. initView reads userInfo to decide between the
 * own-profile and other-user layouts, so setUserInfo has to run before the view is created for
 * that choice to match the intended user. initData then fetches fresh data through
 * PersonalViewModel, and refreshUi redraws the header, the list rows and the follow state.
 * updateFollowState rebuilds menuItems, which showMoreMenu later offers, while app bar scrolling
 * drives updateTitleAlpha. Results from other screens come back through onActivityResult, which
 * either updates userInfo directly or forwards them on RxBus tags.
 */
package com.galrilix.meet.mvvm.view.main.user_detail

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.drakeet.multitype.MultiTypeAdapter
import com.google.android.material.appbar.AppBarLayout
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.luck.picture.lib.PictureSelector
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.UserInfoDetailAdapter1
import com.galrilix.meet.mvvm.view.main.adapter.UserInfoDetailAdapterMoments
import com.galrilix.meet.mvvm.view.main.user_detail.info.IAppBarLayout
import com.galrilix.meet.mvvm.view.main.user_detail.info.UserInfoDetailBottomBtnView
import com.galrilix.meet.mvvm.view.main.user_detail.info.UserInfoDetailHeaderView
import com.galrilix.meet.mvvm.vm.PersonalViewModel
import com.evtevex.utils.base.BaseVmFragment
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.OnActivityResultBean
import com.evtevex.utils.bean.PhotoBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.UserInfoBeanM
import com.evtevex.utils.common.uploadfile.WcsUpLoadFileHelper
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.listener.ModelNetStateListener
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.CheckUtil
import com.evtevex.utils.util.FProcessUtil
import com.evtevex.utils.util.LMediaPlayerManger
import com.evtevex.utils.widget.TitleMeetView

import kotlin.math.roundToInt

/**
 * 个人资料
 */
class UserInfoDetailFragment1 : BaseVmFragment<PersonalViewModel>() {

    /**
     * Profile being shown; it is replaced by setUserInfo, by the network result in initData, or by
     * the edited copy returned with result code 303.
     */
    var userInfo: UserInfoBean? = null
    /**
     * Read by momentsAdapter only when that lazy adapter is first built, so a later change does
     * not reach an adapter that already exists.
     */
    var isFromRecommend = false
    /**
     * Set in initView by comparing userInfo's uid with the logged-in user's id; it picks edit
     * versus more-menu for the title OK button and the icon set in updateTitleAlpha.
     */
    private var isSelfProfile = false
    var headerView: UserInfoDetailHeaderView? = null
        private set

    private val multiTypeAdapter = MultiTypeAdapter()
    /**
     * Being lazy, it is created when initView registers it, after setUserInfo has had a chance to
     * set isFromRecommend.
     */
    val momentsAdapter: UserInfoDetailAdapterMoments by lazy {
        UserInfoDetailAdapterMoments(isFromRecommend)
    }
    /**
     * Backing list of multiTypeAdapter; refreshUi clears it and adds exactly two entries, a
     * UserInfoBean row and a UserInfoBeanM moments row.
     */
    private val items: MutableList<Any> = ArrayList()
    /**
     * Labels for the more menu, rebuilt by updateFollowState and empty until that first runs;
     * showMoreMenu matches on these exact strings.
     */
    private val menuItems: MutableList<String> = ArrayList()

    override fun getLayoutId() = R.layout.uid_activity_userinfo_2
    override fun isRegisteRxbus(): Boolean {
        return true
    }

    override fun initView() {
        bindClickListeners()
        headerView = view?.findViewById(R.id.user_head)
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appbarLayout)
        // IAppBarLayout receives this fragment so that app bar offset changes can call back into
        // it.
        appBarLayout.addOnOffsetChangedListener(IAppBarLayout(this@UserInfoDetailFragment1))
        // Each entry in items is routed to its binder by runtime class, so the two rows need these
        // two distinct bean types.
        multiTypeAdapter.register(UserInfoBean::class, UserInfoDetailAdapter1())
        multiTypeAdapter.register(UserInfoBeanM::class, momentsAdapter)
        multiTypeAdapter.items = this.items
        requireView().findViewById<RecyclerView>(R.id.rv_user_info_2)
            .layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_user_info_2).adapter = multiTypeAdapter
        // Another user's profile hides cl_more; the own profile shows cl_more and hides the bottom
        // button bar, which refreshUi never re-shows for the own uid.
        if (userInfo?.uid != UserManager.userId) {
            isSelfProfile = false
            requireView().findViewById<TitleMeetView>(R.id.tmv_title).setOkType(1)
            requireView().findViewById<LinearLayout>(R.id.cl_more).visibility = View.GONE
        } else {
            isSelfProfile = true
            requireView().findViewById<TitleMeetView>(R.id.tmv_title).setOkType(1)
            requireView().findViewById<LinearLayout>(R.id.cl_more).visibility = View.VISIBLE
            requireView().findViewById<UserInfoDetailBottomBtnView>(R.id.uid_cus_bottom).visibility = View.GONE
        }
        // Draws with whatever userInfo setUserInfo supplied, before initData's network result
        // replaces it.
        refreshUi()
    }

    override fun onPause() {
        super.onPause()
        // Only pauses header playback when the profile has a voice signature.
        userInfo?.voice_signature?.let {
            headerView?.pauseVoice()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared media player singleton, again only when a voice signature exists.
        userInfo?.voice_signature?.let {
            LMediaPlayerManger.getInstance().stopMediaPlayer()
        }
    }

    override fun onOkClick(view: View?) {
        // Own profile goes straight to the editor; any other profile gets the menu built from
        // menuItems.
        if (isSelfProfile) {
            openEditPage()
        } else {
            showMoreMenu()
        }
    }


    private fun bindClickListeners() {
        view?.findViewById<TextView>(R.id.tv_1)?.setOnClickListener { onEditClick() }
        view?.findViewById<TextView>(R.id.tv_2)?.setOnClickListener { onSendMomentClick() }
    }

    /**
     * 上传图片
     */
    private fun uploadFile(filePath: String, requestCode: Int) {
        // The progress dialog cannot be cancelled by the user; the upload URL observer in
        // initObserver dismisses it.
        DialogMaker.showProgressDialog(requireContext(),false)
        WcsUpLoadFileHelper.upload(
            requireContext(),
            filePath,
            UploadFileListener(requestCode, this)
        )
    }


    fun setUserInfo(userInfo: UserInfoBean?,isFromRecommend:Boolean = false) {
        this.isFromRecommend = isFromRecommend
        this.userInfo = userInfo
        // A null argument becomes an empty bean carrying the current user's uid, so passing null
        // opens the user's own profile. Calls without the second argument reset isFromRecommend to
        // false, as initData's success path does.
        if (this.userInfo == null) {
            this.userInfo = UserInfoBean()
            this.userInfo?.uid = UserManager.userId
        }
    }

    fun openEditPage() {
        // Passes the header's current time along as signature_time; the non-null assertion relies
        // on setUserInfo having run.
        userInfo?.signature_time = headerView?.getTime()
        RouterManager.openPerInfoEditActivity(requireActivity(), userInfo!!)
    }

    private fun onEditClick() {
        CheckUtil.checkFastClick()
        openEditPage()
    }

    private fun onSendMomentClick() {
        CheckUtil.checkFastClick()
        // The new-moment screen's result is handled by the resultCode 305 branch in
        // onActivityResult.
        RouterManager.openPiazzaDynamicSendActivity(FProcessUtil.getTopActivity(), 305)
    }

    private fun onFollowButtonClick() {
        // A follow value of "0" means not following, so it follows; any other value takes the
        // unfollow path.
        userInfo!!.follow.let {
            if (it == "0") {
                follow()
            } else {
                unfollow()
            }
        }
    }

    private fun follow() {
        NetCommon.follow(userInfo?.uid, object : AnyListener {
            override fun result(`object`: Any?) {
                // Only a result equal to "1" counts as success; only then is the local flag
                // flipped and the icon and menu redrawn, otherwise nothing changes.
                if ("1" == `object`) {
                    userInfo!!.follow = "1"
                    updateFollowState()
                }
            }
        })
    }

    private fun unfollow() {
        NetCommon.unfollow(userInfo?.uid, object : AnyListener {
            override fun result(`object`: Any?) {
                if ("1" == `object`) {
                    userInfo!!.follow = "0"
                    updateFollowState()
                }
            }
        })
    }

    fun updateFollowState() {
        menuItems.clear()
        // Not-following case for another user: follow_me "1" picks the mutual icon and the "互关"
        // label, otherwise the plain follow icon and "关注". The non-null assertions throw when
        // userInfo is null, which refreshUi's try block absorbs.
        if (userInfo?.uid != UserManager.userId&& userInfo!!.follow == "0") {
            if (userInfo!!.follow_me == "1") {
                // 互关
                requireView().findViewById<ImageView>(R.id.iv_follow).setImageResource(R.mipmap.icon_follow_mutual)
            } else {
                // 关注 未关注
                requireView().findViewById<ImageView>(R.id.iv_follow).setImageResource(R.mipmap.icon_unfollow)
            }
            requireView().findViewById<ImageView>(R.id.iv_follow).visibility = View.VISIBLE
            menuItems.add(0, if (userInfo!!.follow_me == "1") "互关" else "关注")
            menuItems.add("举报")
            menuItems.add("拉黑")
            // Returning here stops the shared report and block labels at the end from being
            // appended a second time.
            return
        } else if (userInfo?.uid != UserManager.userId&& userInfo!!.follow == "1") {
            // 已关注
            if (userInfo!!.follow_me =="1") {
                // 互关
                requireView().findViewById<ImageView>(R.id.iv_follow).setImageResource(R.mipmap.icon_followed_mutual)
            } else {
                // 关注 未关注
                requireView().findViewById<ImageView>(R.id.iv_follow).setImageResource(R.mipmap.icon_followed)
            }
            requireView().findViewById<ImageView>(R.id.iv_follow).visibility = View.VISIBLE
            // A followed user gets the unfollow label first, then report and block below.
            menuItems.add(0, "取消关注")
        } else {
            // Own profile, or a follow value other than "0" or "1": the icon is hidden and the
            // menu holds only report and block.
            requireView().findViewById<ImageView>(R.id.iv_follow).visibility = View.GONE
        }
        menuItems.add("举报")
        menuItems.add("拉黑")
    }

    @SuppressLint("NotifyDataSetChanged")
    fun refreshUi() {
        // Any exception from the follow-state update, such as requireView failing before the view
        // exists, is swallowed so the header and list still refresh.
        try {
            if (userInfo != null) {
                updateFollowState()
                requireView().findViewById<ImageView>(R.id.iv_follow)
                    .setOnClickListener { onFollowButtonClick() }
            }
        } catch (e: Exception) {
        }
        headerView?.bindUserInfo(userInfo)
        items.clear()
        // A null userInfo still yields two rows, both built from an empty bean.
        items.add(userInfo ?: UserInfoBean())
        items.add(UserInfoBeanM(userInfo ?: UserInfoBean()))
        view?.findViewById<RecyclerView>(R.id.rv_user_info_2)?.adapter?.notifyDataSetChanged()
        if (userInfo != null) {
            // In these four product variants the bottom bar is shown only when is_like equals 1;
            // otherwise the method returns and the bar keeps its current visibility.
            if ((AppConstants.pName()==AppConstants.MAJIA.FOREGATHER || AppConstants.pName()==AppConstants.MAJIA.CITYMET || AppConstants.pName()==AppConstants.MAJIA.SHEMISS || AppConstants.pName()==AppConstants.MAJIA.WEMISS) && userInfo?.is_like != 1) {
                return
            }
            // The bottom bar is only shown and bound for other users.
            if (userInfo?.uid != UserManager.userId) {
                requireView().findViewById<UserInfoDetailBottomBtnView>(R.id.uid_cus_bottom).visibility = View.VISIBLE
                requireView().findViewById<UserInfoDetailBottomBtnView>(R.id.uid_cus_bottom).bindUserInfo(userInfo)
            }
        }
    }

    fun updateTitleAlpha(barVisibleHeight: Int) {
        // headHeight is two thirds of the app bar height and titleBarHeight is status bar plus
        // title height.
        val headHeight = (requireView().findViewById<AppBarLayout>(R.id.appbarLayout).height) * 2 / 3
        val statusHeight: Int = BarUtils.getStatusBarHeight()
        val titleBarHeight =
            statusHeight + requireView().findViewById<TitleMeetView>(R.id.tmv_title).height

        // The alpha stays 1 while the offset is within the status bar plus title height, then
        // falls linearly to 0 at two thirds of the app bar height. Example: status 60, title 120,
        // app bar 900 gives titleBarHeight 180 and headHeight 600, so an offset of 390 yields 1 -
        // 210/420 = 0.5.
        val alpha = if (barVisibleHeight >= headHeight) {
            0f
        } else {
            // Reaching this division requires titleBarHeight <= offset < headHeight, so the
            // denominator is always positive here.
            if (barVisibleHeight >= titleBarHeight) {
                1f - ((barVisibleHeight - titleBarHeight).toFloat()) / (headHeight - titleBarHeight)
            } else {
                1f
            }
        }

        requireView().findViewById<TitleMeetView>(R.id.tmv_title)
            .setTitleBackgroundAlpha((alpha * 255).roundToInt())
        // Above 0.6, more than 153 of 255, the title switches to dark icons and text; at or below
        // it uses white.
        if (alpha > 0.6) {
            requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                .setCancelIcon(R.mipmap.yf_arrow_left)
            requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                .setTitleTextColor(R.color.c_333333)
            if (isSelfProfile) {
                requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                    .setOkIcon(R.mipmap.icon_title_edit_black)
            } else {
                requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                    .setOkIcon(R.drawable.icon_3dot_black)
            }

        } else {
            requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                .setCancelIcon(R.mipmap.yf_arrow_left, R.color.white)
            requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                .setTitleTextColor(R.color.white)
            if (isSelfProfile) {
                requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                    .setOkIcon(R.mipmap.icon_title_edit_white)
            } else {
                requireView().findViewById<TitleMeetView>(R.id.tmv_title)
                    .setOkIcon(R.mipmap.icon_3dot_white)
            }
        }
    }


    fun showMoreMenu() {
        // The click is dispatched by label text, so these cases must match the strings added in
        // updateFollowState.
        DialogUtils.showSelectSingleMultiple(
            requireContext(),
            menuItems
        ) { content: String?, position: Int ->
            when (content) {
                "关注", "互关" -> follow()
                "取消关注" -> unfollow()
                "拉黑" -> NetCommon.blacklist(userInfo?.uid, object : AnyListener {
                    override fun result(`object`: Any?) {
                        // Blocking only shows a toast on a "1" result; other results are silent.
                        if ("1" == `object`) {
                            ToastUtils.showShort("已拉黑")
                        }
                    }
                })

                "举报" -> RouterManager.feedBackActivity(
                    activity,
                    "",
                    userInfo?.uid,
                    "2",
                    311
                )
            }
        }
    }


    /**
     * 初始化数据
     */
    override fun initData() {
        // Re-fetches the profile for the current uid; this also runs whenever the refresh RxBus
        // tag arrives.
        mViewModel.getUserInfo(
            userInfo?.uid ?: "",
            object : ModelNetStateListener<UserInfoBean>(mViewModel) {
                override fun onSuccess(data: UserInfoBean) {
                    // Tracking event: own or other profile, with "1" marking a successful load.
                    BuryingPointManager.basePoint(if (data?.uid == UserManager.userId) "u_profile_arrived_own" else "u_profile_arrived", 0, "1")
                    // Goes through setUserInfo, which resets isFromRecommend to false.
                    setUserInfo(data)
                    refreshUi()
                    UserManager.user?.let { user ->
                        if (data?.uid == UserManager.userId) {
                            user.head_portrait = (data.head_portrait)
                            user.nickname = (data.nickname)
                            user.u_code = (data.u_code)
                            UserManager.cacheUserInfo(user)
                        }
                    }
                }

                override fun onApiError(e: ApiException) {
                    // Tracking event with "0" marking a failed load.
                    BuryingPointManager.basePoint(if (userInfo?.uid == UserManager.userId) "u_profile_arrived_own" else "u_profile_arrived", 0, "0")
                    // Code "-10001" shows a dialog with the server message, or a default when that
                    // is empty; the second callback finishes the host activity. Other errors go to
                    // the base handling.
                    if (e.code.equals("-10001")) {
                        var msg = e.message
                        if (StringUtils.isEmpty(e.message)) {
                            msg = "账号异常"
                        }
                        DialogUtils.showSimpleTrueDialog2(
                            requireActivity(),
                            msg, "", "确认", true,
                            { dialog, view ->
                                if (view.id == R.id.tv_true) {
                                    dialog.dismiss()
                                }
                            }, { activity?.finish() })
                    } else {
                        super.onApiError(e)
                    }
                }

            })
    }

    override fun initObserver() {
        // Installs a new LiveData before observing, so the observer sees only uploads started from
        // this fragment's lifetime.
        mViewModel.setUploadUrlData(MutableLiveData())
        mViewModel.getUploadUrlData()!!
            .observe(this) { data: Any ->
                DialogMaker.dismissProgressDialog()
                // 更新界面
                val url = data as String
                // 刷新头部列表
                if (!StringUtils.isEmpty(url)) {
                    // Creates the photo list when missing so the new photo has somewhere to go; an
                    // empty URL adds nothing, but the header is still rebound.
                    if (userInfo?.users_photo == null) {
                        userInfo?.users_photo = ArrayList()
                    }
                    userInfo?.users_photo?.let {
                        // The uploaded photo is inserted first, ahead of existing photos.
                        it.add(0, PhotoBean().apply { img = url })
                    }
                }
                headerView?.bindUserInfo(userInfo)
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches are tested in order, and result codes are checked before the requestCode 3001
        // branch. 303 returns an edited profile that replaces userInfo, 309 and 304/311 are
        // forwarded on RxBus tags, 3001 is an image pick and 305 is a new moment.
        if (resultCode == 303) {
            // The non-null assertion throws if a 303 result carries no "info" extra.
            val user: UserInfoBean = data?.getParcelableExtra<UserInfoBean>("info")!!
            userInfo = user
            refreshUi()
        } else if (resultCode == 309) {
            RxBus.get().post("tag_on_activity_result_user_info", OnActivityResultBean(requestCode, resultCode, data))
        } else if (resultCode == 304 || resultCode == 311) {
            RxBus.get().post("tag_on_activity_result_user_moments", OnActivityResultBean(requestCode, resultCode, data))
        } else if (requestCode == 3001 && data != null) {
            // 图片选择结果回调
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size != 0) {
                // Path preference: realPath overrides androidQToPath, which overrides the original
                // path, because the later assignment wins.
                if (!TextUtils.isEmpty(selectList[0].androidQToPath)) {
                    selectList[0].path = selectList[0].androidQToPath
                }
                if (!TextUtils.isEmpty(selectList[0].realPath)) {
                    selectList[0].path = selectList[0].realPath
                }
                val filePath = selectList[0].path
                // Only the first selected image is uploaded.
                uploadFile(filePath, 3001)
            }
        } else if (resultCode == 305 && data != null) {
            val moment = data.getParcelableExtra<MomentsBean>("moment")!!
            // The moment's images are prepended to users_dynamic; a null image list adds nothing.
            userInfo!!.users_dynamic.addAll(0, moment.image ?: listOf())
            multiTypeAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Runs on the main thread whenever "tag_refresh_user_info_page" is posted, reloading the
     * profile from the network.
     */
    @Subscribe(tags = [Tag("tag_refresh_user_info_page")], thread = EventThread.MAIN_THREAD)
    fun refreshUserInfoPage(tag: Any) {
      initData()
    }
}
