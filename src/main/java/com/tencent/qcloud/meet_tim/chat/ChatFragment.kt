/*
 * Drives a chat screen for one conversation. It reads a ChatInfo from the fragment arguments,
 * builds the chat layout and title bar lazily, starts per-conversation requests through
 * ComRequestModel, and reacts to LiveEventBus events for gifts, photos, moments and chat cards.
 * initBaseView calls initView first, which fetches the peer's profile and fills the title-bar menu
 * list, and then registers the observers. onActivityResult sends picker, recharge and
 * private-photo results back into the input layout. The fragment's lifecycle callbacks turn the
 * chat manager's visibility flag on and off, save the draft, and reset the shared chat preferences
 * on destroy.
 */
package com.tencent.qcloud.meet_tim.chat

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.tools.SPUtils
import com.tencent.qcloud.meet_tim.R
import com.tencent.qcloud.meet_tim.databinding.ChatFragmentBinding
import com.tencent.qcloud.meet_tim.helper.ChatLayoutHelper
import com.tencent.qcloud.meet_tim.tuikit.live.TUIKitLive
import com.tencent.qcloud.meet_tim.uikit.TUIKit
import com.tencent.qcloud.meet_tim.uikit.TUIKitTips
import com.tencent.qcloud.meet_tim.uikit.base.BaseFragment
import com.tencent.qcloud.meet_tim.uikit.common.ChatTopInfoMessage
import com.tencent.qcloud.meet_tim.uikit.component.AudioPlayer
import com.tencent.qcloud.meet_tim.uikit.component.TitleBarLayout
import com.tencent.qcloud.meet_tim.uikit.modules.chat.ChatLayout
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.message.MessageLayout
import com.tencent.qcloud.meet_tim.uikit.modules.message.MessageInfo
import com.evtevex.utils.bean.ChatcardGoldcateDataBean
import com.evtevex.utils.bean.CoinDialogBean
import com.evtevex.utils.bean.Get1v1PriceModel
import com.evtevex.utils.bean.ImQmInfo
import com.evtevex.utils.bean.SocketBeanTv
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.common.ComAppAFManager
import com.evtevex.utils.constant.RxBusTags
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.dialog.ActivityDialog
import com.evtevex.utils.dialog.DialogMaker
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.inter.SuccessInter3
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.model.ComRequestModel
import com.evtevex.utils.net.ApiException
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.ui.GiftView
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.FProcessUtil
import com.evtevex.utils.util.softkeyboard.KeyboardHeightProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 聊天界面fragment。实际的聊天边界的fragent应该是这个界面，而不是ChatActivity。
 */
class ChatFragment : BaseFragment() {

    /**
     * Inflated on first access, which happens when getBaseLayoutView returns the root or when
     * chatLayout is first read.
     */
    private val binding by lazy { ChatFragmentBinding.inflate(layoutInflater) }

    /**
     * Is false when there are no arguments or the key is absent; initBaseView opens the call
     * activity only while this is false.
     */
    private val mFromNotification: Boolean by lazy {
        arguments?.getBoolean("chat_info_from_notification", false)
            ?: false
    }

    /**
     * Casts the serialized argument directly, so reading it with no "chatInfo" argument throws on
     * first access instead of yielding null.
     */
    val chatInfo: ChatInfo by lazy {
        arguments?.getSerializable("chatInfo") as ChatInfo
    }

    /**
     * Passed as the last argument of im_private_photo_send and cleared to false after a successful
     * send.
     */
    @JvmField
    var privatePhotoSendByBoyAsk: Boolean = false//私照发送
    @JvmField
    var privatePhotoSendByBoyAskMessageId: String? = null//私照发送 取消发送 id

    /**
     * Scoped to this fragment; every LiveData observed in initBaseView comes from this one
     * instance.
     */
    val comRequestModel: ComRequestModel by viewModels()

    /**
     * On first access this sets up the layout's defaults and chat info, then attaches the item
     * listeners and a keyboard listener, so later readers get a layout that is fully configured.
     */
    val chatLayout: ChatLayout by lazy {
        val layout = binding.chatLayout
        layout.initDefault()
        layout.setChatInfo(chatInfo)
        layout.messageLayout.setOnItemClickListener(object : MessageLayout.OnItemClickListener {
            override fun onMessageLongClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                // The pop-up menu gets the adapter position minus one, not the raw position.
                layout.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }

            override fun onUserIconClick(view: View?, position: Int, messageInfo: MessageInfo?) {
                RouterManager.openPersonalActivity2(chatInfo.mUserInfoBean)
            }
        })
        // 键盘弹出时消息列表滚动到底部
        KeyboardHeightProvider(requireActivity(), layout.inputLayout.mTextInput,
                object : KeyboardHeightProvider.KeyboardHeightListener {
                    // Only the opening of the keyboard is handled; closing it leaves the scroll
                    // position alone.
                    override fun onKeyboardHeightChanged(height: Int, isOpen: Boolean, a: Boolean) {
                        if (isOpen) {
                            layout.messageLayout.scrollToEnd()
                        }
                    }
                }, false)
        layout
    }

    /**
     * Reading this forces chatLayout to initialise first, because the title bar belongs to that
     * layout.
     */
    private val mTitleBar: TitleBarLayout by lazy {
        chatLayout.titleBar.apply {
            setOnLeftClickListener {
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Holds "关注" or "回关", chosen in the profile callback from the peer's follow_me value; the menu
     * handler matches on this exact text.
     */
    @JvmField
    internal var follow: String = ""//关注 "回关"
    @JvmField
    internal val unfollow = "取消关注"//取消关注
    /**
     * Title-bar menu entries. The click handler dispatches on the entry text, so each label added
     * here must match a branch in the when block.
     */
    @JvmField
    internal val list: ArrayList<String> = ArrayList()//更多数据
    /**
     * Makes chatLayout.initShowAfter run only once, on the first onResume that finds an input
     * layout.
     */
    private var showAfterInitDone = false
    // 小时币礼物
    private var chatcardGoldcateDataBean: ChatcardGoldcateDataBean? = null

    /**
     * Filled by the getPriceLiveData observer after the get1v1price request that initView issues.
     */
    var priceModel: Get1v1PriceModel? = null

    companion object {
        @JvmStatic
        fun newInstance(): ChatFragment {
            return ChatFragment()
        }
        /**
         * One MediaPlayer shared by every ChatFragment instance; onPause seeks it near its end.
         */
        @JvmStatic
        val mediaPlayer = MediaPlayer()
    }

    /**
     * initView runs first, so its requests and menu setup come before any observer below is
     * registered; the layout customization runs last.
     */
    override fun initBaseView(rootView: View) {
        initView()

        // Opening the chat from a notification skips the call activity; a null id shows a toast
        // instead.
        if (!mFromNotification) {
            if (chatInfo.getId() != null) {
                TUIKitLive.openCallActivity(chatInfo.id)
            } else {
                ToastUtils.showShort("获取聊天信息失败")
            }
        }
        //赠送礼物
        LiveEventBus.get<Any>("event_send_gift").observe(this) {
            // Acts only while the foreground activity is a ChatActivity and the fragment is
            // attached; it queues a dialog of type 12 that carries the socket payload and the
            // intimacy text shown in tvHotView.
            if (it is SocketBeanTv) {
                if (ComAppAFManager.getInstance().currentActivity() !is ChatActivity) return@observe
                if (isAdded) {
                    val coinDialogBean = CoinDialogBean()
                    coinDialogBean.dialogType = 12
                    coinDialogBean.socketBean = it;

                    coinDialogBean.intimacyNum = chatLayout.tvHotView.text.toString()
                    DialogUtils.addCoinBean(coinDialogBean)
                }

            }
        }

        // The event payload is passed on as a string through toString().
        LiveEventBus.get<Any>("event_chat_message_update_photo").observe(this) {
            comRequestModel.memberPhoto(it.toString())
        }

        // 小时币礼物
        LiveEventBus.get<Any>("1v1chatcard")
                .observe(this) {
                    // Does nothing until chatCardGoldLiveData has delivered a response with code
                    // "1"; until then the event is dropped.
                    if (chatcardGoldcateDataBean == null) {
                        return@observe
                    } else {
                        DialogUtils.chargeChatCard(
                                FProcessUtil.getTopActivity(),
                                chatcardGoldcateDataBean?.getTitle()!!,
                                chatcardGoldcateDataBean?.getChatcard_price(),
                                object : ChatCardChargeListener(this) {
                                    override fun buyPriceMax() {
                                        // Sends the tracking point for the price-limit case of the
                                        // chat-card charge.
                                        BuryingPointManager.basePoint("u_Chatcard_idea",1,"7");
                                    }

                                })
                    }
                }
        comRequestModel.chatCardGoldLiveData.observe(this) {
            // Only a response with code "1" replaces the stored chat-card data; any other code
            // keeps the previous value, which may be null.
            if (it.code == "1") {
                chatcardGoldcateDataBean = it.data;
            }
        }

        comRequestModel.baseEntity.observe(this) {
            Commom.toast(it.msg)
            // The message is always shown as a toast; code "0" also opens recharge with -1.
            if (it.code == "0") {
                RouterManager.openRechargeActivity(requireActivity(), -1)
            }
        }

        comRequestModel.momentsDetailLiveData.observe(this) {
            // Result of the detail request started by the "event_chat_message_dynamic" observer;
            // the detail screen opens with request code 304.
            RouterManager.openPiazzaDynamicDetailActivity(context as Activity, it.data, 304)
        }
        LiveEventBus.get<Any>("event_send_gift_submit").observe(this) {
            // Ignored unless the foreground activity is this fragment's own activity, so other
            // chat screens don't send the same gift.
            if (ComAppAFManager.getInstance().currentActivity() != requireActivity()) return@observe
            if (it is SocketBeanTv) {
                // A missing gift id becomes an empty string and a missing count becomes "1"; the
                // message id is generated from the chat id.
                NetCommon.commonSendMessage_Gift(TUIKit.generateMsgId(chatInfo.getId()), chatInfo.mUserInfoBean.uid, chatInfo.id, it.liwu_id ?: "",
                        object : SuccessInter3 {
                            override fun failed(code: String?, msg: String?, `object`: Any) {
                                if (msg != null) Commom.toast(msg);
                            }

                            override fun success(`object`: Any) {
                                Commom.toast("赠送成功")
                            }
                        }, 0, it.liwu_num ?: "1")
            }
        }

        LiveEventBus.get<Any>("event_chat_message_dynamic").observe(this) {
            // An empty payload string is ignored; any other value starts a detail request whose
            // result arrives at momentsDetailLiveData.
            if ((it.toString()?.length ?: 0) == 0) return@observe
            comRequestModel.detail(it.toString())
        }

        comRequestModel.getPriceLiveData.observe(this) {
            priceModel = it
        }
        comRequestModel.setPriceLiveData.observe(this) {
            // The keyboard is hidden before the dialog opens and again after any choice; choice
            // index 1 also records a point and opens the VIP screen.
            chatLayout.inputLayout.hideSoftInput(true)
            DialogUtils.showSetPriceMax(requireContext()) { _, index ->
                if (index == 1) {
                    BuryingPointManager.basePoint("u_VIP_Source",1,"6")
                    RouterManager.openVipActivity(null, 0, "4");// 会员
                }
                chatLayout.inputLayout.hideSoftInput(true)
            }
        }
        // Runs after all observers are registered, on the layout that reading chatLayout has
        // already initialised.
        ChatLayoutHelper(activity).customizeChatLayout(chatLayout)
    }

    private fun initView() {
        // For non-female users, the per-chat "<id>_click" flag is set back to true when it is
        // false and the current time is past the stored "<id>_current_time". With no stored time
        // the default is 0, so any clock value passes.
        if (!UserManager.isFemale) {
            if (!SPUtils.getInstance().getBoolean(chatInfo.getId() + "_click",true) && System.currentTimeMillis()>SPUtils.getInstance().getLong(chatInfo.getId() + "_current_time",0)){
                SPUtils.getInstance().put(chatInfo.getId() + "_click",true)
            }
        }
        // 小时币礼物
        comRequestModel.get1v1ChatcardGoldcate(chatInfo.id)
        // The results arrive through the chatCardGoldLiveData and getPriceLiveData observers
        // registered later in initBaseView.
        comRequestModel.get1v1price(chatInfo.id)
        // Only type 1 gets the menu and profile loading; any other type just calls setQMD("").
        if (chatInfo.type == 1) {
            // The list is a field, so the empty check keeps the base entries from being added
            // twice if initView runs again.
            if (list.isEmpty()) {
                list.add("查看资料")
                list.add("举报")
            }

            // When the current user is a service account the menu icon is shown; the gift view is
            // hidden after a 300 ms post, so the call runs once the input layout has been laid
            // out.
            if (UserManager.isService) {//是客服
                if (mTitleBar.rightIcon == null || chatLayout.inputLayout == null) {
                    return
                }
                mTitleBar.rightIcon.visibility = View.VISIBLE
                chatLayout.inputLayout.postDelayed(
                    { chatLayout.inputLayout.hideShowViewGIft(false) }
                    , 300)

                chatLayout.setQMD("")
            } else if (UserManager.isChatToService(chatInfo.id)) {//受限用户 客服
                if (mTitleBar.rightIcon == null || chatLayout.inputLayout == null) {
                    return
                }
                mTitleBar.rightIcon.visibility = View.INVISIBLE
                chatLayout.inputLayout.postDelayed(
                    { chatLayout.inputLayout.hideShowViewGIft(false) }
                    , 300)

                chatLayout.setQMD("")
            } else {
                // The size check adds "拉黑" only while the list holds exactly the two base entries.
                if (list.size == 2) {
                    list.add("拉黑")
                }

                NetCommon.imUserInfo(chatInfo.id, object : ModelListener<UserInfoBean?>() {
                    override fun onApiError(e: ApiException) {
                        super.onApiError(e)
                        // Code -10001 shows a blocking dialog; the confirm button dismisses it and
                        // the second callback finishes the activity.
                        if (e.code == "-10001") {
                            DialogUtils.showSimpleTrueDialog2(requireActivity(), if (StringUtils.isEmpty(e.message)) "账号异常" else e.message, "", "确认", true, { dialog, view ->
                                if (view.id == R.id.tv_true) {
                                    dialog.dismiss()
                                }
                            }, {
                                requireActivity().finish()
                            })

                        } else {
                            // Code -44 toasts the server message, or "已被拉黑" when that is blank,
                            // then removes the peer's home page and conversation by uid and leaves
                            // the screen. Other error codes get only the base handling.
                            if (e.code == "-44") {//已被对方拉黑【-44】，已被拉黑+原因
                                if (!StringUtils.isTrimEmpty(e.msg)) {
                                    Commom.toast(e.msg)
                                } else {
                                    Commom.toast("已被拉黑")
                                }
                                RxBusTags.closeHomePageByUid(chatInfo.id);
                                RxBusTags.delItemByUid(chatInfo.id);//删除对话
                                requireActivity().onBackPressed()
                            }
                        }
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(mUserInfoBean: UserInfoBean?) {
                        mUserInfoBean?.run {
                            chatInfo.mUserInfoBean = this
                            // idcard_auth_state takes precedence: "2" there stores 2, otherwise
                            // "2" in realperson_auth_state stores 1, and any other state stores 0.
                            if ("2" == idcard_auth_state) {
                                SpKeyConfig.putChatAuth(2)
                            } else if ("2" == realperson_auth_state) {
                                SpKeyConfig.putChatAuth(1)
                            } else {
                                SpKeyConfig.putChatAuth(0)
                            }

                            // A non-numeric privilege string falls back to 0.
                            try {
                                SpKeyConfig.putChatPrivilege(privilege.toInt())
                            } catch (e: Exception) {
                                SpKeyConfig.putChatPrivilege(0)
                            }

                            SpKeyConfig.putChatVip(is_member.toInt())

                            // The invite entry is put at the front only when neither auth state is
                            // "2".
                            if ("2" != idcard_auth_state && "2" != realperson_auth_state) {
                                list.add(0, "邀请认证")
                            }

                            // The unqualified follow and follow_me here are fields of the
                            // UserInfoBean. For example, follow "0" with follow_me "0" gives "关注",
                            // follow "0" with any other follow_me gives "回关", and any follow other
                            // than "0" adds "取消关注". With no auth the list then reads 邀请认证, 查看资料,
                            // 举报, 拉黑, 关注.
                            if ("0" == follow) {
                                //列表menu
                                this@ChatFragment.follow = if ("0" == follow_me) {
                                    "关注"
                                } else {
                                    "回关"
                                }
                                list.add(this@ChatFragment.follow)
                            } else {
                                list.add(unfollow)
                            }

                            // A chat name that is already set is kept; only an empty one takes the
                            // nickname.
                            if (chatInfo.chatName.isNullOrEmpty()) {
                                chatInfo.chatName = nickname
                            }
                            // The top-info message is marked requestOver and carries the fetched
                            // profile itself.
                            chatInfo.mChatTopInfoMessage = ChatTopInfoMessage().apply {
                                initMessageType()
                                requestOver = true

                                uid = this@run.uid
                                name = this@run.nickname
                                this.mUserInfoBean = this@run
                            }

                            chatLayout.setVipLabel(is_member, privilege, riche)
                            // 是否支持访友模式聊天
                            chatLayout.setMemberChat("1" == open_1v1chatcard)
                        }
                    }
                })
            }

            // Users chatting with a service account get no menu click handler.
            if (!UserManager.isChatToService(chatInfo.id)) {
                if (mTitleBar == null) return

                // The menu is built from the list as it is at click time, so entries added later
                // by the profile callback still appear.
                mTitleBar!!.setOnRightClickListener(
                    {
                        chatLayout.inputLayout.hideSoftInput(true)
                        DialogUtils.showChatSelectSingleMultiple(
                            requireContext(),
                            list
                        ) { name: String?, index: Int ->
                            when (name) {
                                "查看资料" -> {
                                    BuryingPointManager.basePoint("u_profile",1,"4")
                                    RouterManager.openPersonalActivity2(chatInfo.mUserInfoBean)
                                }
                                "关注", "回关" -> {
                                    NetCommon.follow(
                                        chatInfo.id,
                                        object : FollowListener(
                                           this
                                        ) {
                                        })
                                }
                                "取消关注" -> {
                                    NetCommon.unfollow(
                                        chatInfo.id,
                                        object : UnfollowListener(
                                            this
                                        ) {
                                        })
                                }
                                "举报" -> {
                                    RouterManager.feedBackActivity(
                                        activity,
                                        "",
                                        chatInfo.id,
                                        "2",
                                        311
                                    )
                                }
                                "拉黑" -> {
                                    NetCommon.blacklist(
                                        chatInfo.id, object : AnyListener {
                                            override fun result(`object`: Any?) {
                                                if ("1" == `object`) {
                                                    ToastUtils.showShort("已拉黑")
                                                }
                                            }
                                        })
                                }
                                // 改价格
                                "价格" -> {
                                    // The selected index is passed on as the dialog type.
                                    showPriceDialog(index)
                                }
                                // 邀请认证
                                "邀请认证" -> {
                                    // Sends a real-name invitation tip to the peer.
                                    TUIKitTips.sendTip_ToRealName(
                                        this.chatInfo.id,
                                        object : RealNameTipListener(this) {})
                                }
                            }
                        }
                    }
                )
            }
        } else {
            chatLayout.setQMD("")
        }
    }

    /**
     * Launches on GlobalScope and switches to the main dispatcher, so the dialog is built on the
     * main thread even when the call comes from elsewhere.
     */
    fun showPriceDialog(dialogType: Int) {
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                showPriceDialogOnMain(this@ChatFragment ,dialogType)
            }
        }

    }

    /**
     * Toggles the input background as the keyboard opens and closes, but skips every change while
     * a DialogUtils dialog is showing.
     */
    internal fun registerSoftKeyBoardHide() {
        KeyboardHeightProvider(requireActivity(), chatLayout.inputLayout.linearLayout,
                object : KeyboardHeightProvider.KeyboardHeightListener {
                    override fun onKeyboardHeightChanged(height: Int, isOpen: Boolean, a: Boolean) {
                        if (DialogUtils.isShowing()) return
                        if (chatLayout == null || chatLayout.inputLayout == null) return
                        if (isOpen) {
                            chatLayout.inputLayout.showBgCurrentStateIsNotInputOrEmoji()
                        } else {
                            chatLayout.inputLayout.hideBgCurrentStateIsNotInputOrEmoji()
                        }
                    }
                }, false
        )
    }

    /**
     * The progress dialog is dismissed for every result. The branches mix requestCode and
     * resultCode checks and the first match wins; for example, requestCode 1012 with resultCode
     * 314 takes the recharge branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        DialogMaker.dismissProgressDialog();
        // Result of picking someone to @: the selected user id and name card are put into the
        // input text.
        if (requestCode == 1 && resultCode == 3) {
            //选择@对象后将用户信息返回
            val userID = data!!.getStringExtra("user_id_select")
            val nameCard = data.getStringExtra("user_namecard_select")
            chatLayout.inputLayout.updateInputText(nameCard, userID)
        } else if (resultCode == 314) {// 音币充值成功
            // resultCode 314 refreshes the coin balance only when the gift popup is showing. A
            // missing or non-numeric "data" extra makes Long.valueOf throw, and refreshCoin(null)
            // is called instead.
            val popupWindow = chatLayout.inputLayout.giftPopupWindow
            if (popupWindow != null) {
                if (popupWindow.isShowing()) {
                    val giftView = popupWindow.getContentView().findViewById<GiftView>(com.tencent.qcloud.meet_tim.uikit.R.id.gv)
                    try {
                        giftView.refreshCoin(
                            java.lang.Long.valueOf(data?.getStringExtra("data") ?: "")
                        )
                    } catch (e: java.lang.Exception) {
                        giftView.refreshCoin(null)
                    }

                }
            }
        } else if (requestCode == 1012) {//图库返回
            // Gallery result: only the first selection is used. realPath, when non-empty,
            // overrides androidQToPath, which overrides the default path, because each later
            // assignment wins.
            if (data != null) {
                var selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNullOrEmpty()) return
                if (selectList == null || selectList.isEmpty() ||
                    TextUtils.isEmpty(selectList[0].androidQToPath)
                ) {
                } else {
                    selectList[0].setPath(selectList[0].androidQToPath)
                }
                if (!TextUtils.isEmpty(selectList!![0].realPath)) {
                    selectList[0].setPath(selectList[0].realPath)
                }
                chatLayout.inputLayout.sendImageMsg(selectList[0].path)
                chatLayout.inputLayout.hideSoftInput(true)
            }
        } else if (resultCode == 320) {
            // resultCode 320 hands off to ChatLayoutHelper.clickWechatApply for this layout.
            ChatLayoutHelper(activity).clickWechatApply(chatLayout)
        } else if (requestCode == 321) {// 私照 要弹窗
            // Private-photo pick: the path is chosen the same way as for the gallery, then a
            // confirmation ActivityDialog is started from the activity with request code 1. The
            // send itself is handled by the resultCode 322 branch, which reads "num" and "path".
            if (data != null) {
                var selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.isNullOrEmpty()) return
                if (selectList == null || selectList.isEmpty() ||
                    TextUtils.isEmpty(selectList[0].androidQToPath)
                ) {
                } else {
                    selectList[0].setPath(selectList[0].androidQToPath)
                }
                if (!TextUtils.isEmpty(selectList!![0].realPath)) {
                    selectList[0].setPath(selectList[0].realPath)
                }

                val confirmIntent = Intent(requireActivity(), ActivityDialog::class.java)
                confirmIntent.putExtra("path", selectList[0].path)
                requireActivity().startActivityForResult(confirmIntent, 1);
            }
        } else if (resultCode == 322) {// 私照发送结果
            // Coin, path and chat id must all be non-empty, otherwise nothing is sent.
            data ?: return
            var coin = data.getStringExtra("num")
            var path = data.getStringExtra("path")
            if (StringUtils.isEmpty(coin) || StringUtils.isEmpty(path)) return

            if (StringUtils.isEmpty(chatInfo.id)) {
                ToastUtils.showShort("id 空")
                return
            }
            // privatePhotoSendByBoyAsk is read when the call is made, before the callback clears
            // it.
            NetCommon.im_private_photo_send(
                chatInfo.id,
                false,
                coin!!,
                path!!,
                object : AnyListener2<ImQmInfo?> {
                    override fun result(info: ImQmInfo?) {
                        // A null reply is ignored. On success the stored photo counts and the
                        // input panel are updated, and the pending ask message is deleted.
                        if (info == null) return

                        privatePhotoSendByBoyAsk = false


                        ToastUtils.showShort("私照已发")

                        chatInfo.is_private_photo_count = info.photo_count_all
                        chatInfo.is_private_photo_cur = info.photo_count_ask
                        chatLayout.inputLayout.refreshInputPrivatePhoto(
                            true,
                            false,
                            info.photo_count_all,
                            info.photo_count_ask
                        )

                        if (!StringUtils.isEmpty(privatePhotoSendByBoyAskMessageId)) {
                            chatLayout.deleteMessage(privatePhotoSendByBoyAskMessageId)
                        }

                    }
                }, privatePhotoSendByBoyAsk)
        }
    }

    /**
     * Puts the shared chat preferences back to auth 0 and VIP 1 after the profile callback changed
     * them, then exits the chat.
     */
    override fun onDestroy() {
        super.onDestroy()
        SpKeyConfig.putChatAuth(0)
        SpKeyConfig.putChatVip(1)
        chatLayout.exitChat()
    }

    /**
     * Saves the draft, marks the chat fragment hidden and stops voice playback.
     */
    override fun onPause() {
        super.onPause()
        if (chatLayout.inputLayout != null) {
            chatLayout.inputLayout.setDraft()
        }

        if (chatLayout.chatManager != null) {
            chatLayout.chatManager.setChatFragmentShow(false)
        }
        AudioPlayer.getInstance().stopPlay()

        // A playing shared MediaPlayer is moved 50 ms before its end; a duration of 3000 seeks to
        // 2950, while 40 seeks to 40.
        if (mediaPlayer.isPlaying) {
            val duration = mediaPlayer.duration
            if (duration > 50)
                mediaPlayer.seekTo(duration - 50)
            else
                mediaPlayer.seekTo(duration)
        }
    }

    /**
     * If the input layout is still null, the flag stays false and initShowAfter is tried again on
     * the next resume.
     */
    override fun onResume() {
        super.onResume()
        if (!showAfterInitDone) {
            if (chatLayout.inputLayout == null) {
                return
            }
            showAfterInitDone = true
            chatLayout.initShowAfter()
        }
        if (chatLayout.chatManager != null) {
            chatLayout.chatManager.setChatFragmentShow(true)
        }
    }

    /**
     * Reading binding here inflates the layout on first use.
     */
    override fun getBaseLayoutView(): RelativeLayout {
        return binding.root
    }

}
