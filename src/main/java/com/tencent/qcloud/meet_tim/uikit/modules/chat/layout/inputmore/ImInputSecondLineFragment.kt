/*
 * Builds and drives the row of chat input action buttons (photo, video, voice, gift, private
 * photo, ask for gift, guard, wechat and more), each an ActionDataBean whose actionType picks what
 * a tap does. Three lists are involved: listDefaultAction is the compact set that always ends with
 * type 8, listMoreAction is the full set built lazily from chatInfo, and listAction is the list
 * the adapter displays, refilled in place from one of the other two. After onViewCreated
 * subscribes the observers in initEvent, requestSecondLineInfo fetches the button state and copies
 * it into chatInfo. It then asks the model for the menu flags, whose answer removes disabled items
 * through menuRemoveItem, attaches the adapter to binding.tfl and rewrites counter titles through
 * updateRecycleServiceShowInfo. chatInfo is shared mutable state that most paths read with !!, so
 * it must be set before the full list is first read or any counter is refreshed.
 */
package com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.inputmore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.qcloud.meet_tim.uikit.R
import com.tencent.qcloud.meet_tim.uikit.TUIKitImpl
import com.tencent.qcloud.meet_tim.uikit.databinding.ImChatInputsecondlineFragmentBinding
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.BaseInputFragment
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo
import com.tencent.qcloud.meet_tim.uikit.modules.chat.layout.input.InputLayout
import com.tencent.qcloud.meet_tim.uikit.modules.chat.model.ChatInputModel
import com.evtevex.utils.bean.GuardDialogBean
import com.evtevex.utils.bean.ImQmInfo
import com.evtevex.utils.bean.Local5StringBean
import com.evtevex.utils.bean.WxBean
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.constant.SpKeyConfig
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.listener.ModelListener
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.GiftManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.Commom
import com.evtevex.utils.util.FProcessUtil
import com.hwangjr.rxbus.RxBus
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Subclass of BaseInputFragment whose view is the binding root returned from onCreateView.
 */
class ImInputSecondLineFragment : BaseInputFragment() {
    /**
     * Inflated once per fragment instance on first access, from the fragment's own layoutInflater.
     */
    private val binding by lazy {
        ImChatInputsecondlineFragmentBinding.inflate(layoutInflater)
    }
    private var mListener: View.OnClickListener? = null
    /**
     * Conversation state for the open chat, set by updateChatInfo or requestSecondLineInfo and
     * mutated in place by the network callbacks below.
     */
    var chatInfo: ChatInfo? = null
    /**
     * Scoped to this fragment through viewModels; it supplies askGiftLiveData, menuLiveData and
     * mNetObserver, which initEvent observes.
     */
    private val model by viewModels<ChatInputModel>()

    // 操作类型：0发图片 1视频 2语音 3礼物 4私照 5求礼物 6守护 7微信 8更多
    private val listMoreAction: MutableList<ActionDataBean> by lazy {
        // Built on the first read only, using UserManager.user and chatInfo as they are at that
        // moment, and never rebuilt afterwards. chatInfo must be non-null by then because the
        // is_bind_wx switch dereferences it with !!.
        val actions = mutableListOf<ActionDataBean>()

        val user = UserManager.user
        // For is_white "1" the order is types 4, 1, (5 for sex "2"), 0, 2, (6), 3, (7). For
        // example, a sex "1" user in a non-service chat with is_bind_wx 1 gets 4, 1, 0, 2, 6, 3,
        // 7.
        if (user?.is_white == "1") {
            // Both labels carry type 4, so a tap always goes to requestPrivatePhoto, which
            // branches on UserManager.userSex itself.
            if (UserManager.user?.sex == "2") {
                actions.add(
                    ActionDataBean(
                        "发私照",
                        R.drawable.ic_im_action_fire_pic,
                        4
                    )
                )
            } else {
                actions.add(
                    ActionDataBean(
                        "求私照",
                        R.drawable.ic_im_action_fire_pic,
                        4
                    )
                )
            }
            actions.add(
                ActionDataBean(
                    "视频",
                    R.drawable.ic_im_action_video,
                    1
                )
            )
            if (UserManager.user?.sex == "2") {
                actions.add(
                    ActionDataBean(
                        "求礼物",
                        R.drawable.ic_im_action_coin,
                        5
                    )
                )
            }
            actions.add(
                ActionDataBean(
                    "发图片",
                    R.drawable.ic_im_action_camera,
                    0
                )
            )
            actions.add(
                ActionDataBean(
                    "语音",
                    R.drawable.ic_im_action_call,
                    2
                )
            )

            // The guard item is left out when chatInfo is missing or when UserManager reports the
            // chat as a service chat.
            if (chatInfo != null && !UserManager.isServiceChat(chatInfo!!.id)) {
                actions.add(
                    ActionDataBean(
                        if (UserManager.user?.sex == "2") "求守护" else "守护她",
                        R.drawable.ic_im_action_guard,
                        6
                    )
                )
            }
            actions.add(
                ActionDataBean(
                    "礼物",
                    R.drawable.ic_im_action_gift,
                    3
                )
            )
            // is_bind_wx 0 adds the greyed wechat icon, and 1 or 3 adds the normal one. Any other
            // value adds no type 7 item at all.
            when (chatInfo!!.is_bind_wx) {
                0.toByte() -> {
                    actions.add(
                        ActionDataBean(
                            if (UserManager.user?.sex == "2") "微信" else "要微信",
                            R.drawable.ic_im_action_wechat_un_click,
                            7
                        )
                    )
                }

                1.toByte(), 3.toByte() -> {
                    actions.add(
                        ActionDataBean(
                            if (UserManager.user?.sex == "2") "微信" else "要微信",
                            R.drawable.ic_im_action_wechat,
                            7
                        )
                    )
                }
            }
        } else {
            // For users who are not white-listed the order differs: 1, 2, 3, 0, 4, (6), (5 for sex
            // "2"), then (7).
            actions.add(
                ActionDataBean(
                    "视频",
                    R.drawable.ic_im_action_video,
                    1
                )
            )
            actions.add(
                ActionDataBean(
                    "语音",
                    R.drawable.ic_im_action_call,
                    2
                )
            )
            actions.add(
                ActionDataBean(
                    "礼物",
                    R.drawable.ic_im_action_gift,
                    3
                )
            )

            actions.add(
                ActionDataBean(
                    "发图片",
                    R.drawable.ic_im_action_camera,
                    0
                )
            )
            if (UserManager.user?.sex == "2") {
                actions.add(
                    ActionDataBean(
                        "发私照",
                        R.drawable.ic_im_action_fire_pic,
                        4
                    )
                )
            } else {
                actions.add(
                    ActionDataBean(
                        "求私照",
                        R.drawable.ic_im_action_fire_pic,
                        4
                    )
                )
            }
            if (chatInfo != null && !UserManager.isServiceChat(chatInfo!!.id)) {
                actions.add(
                    ActionDataBean(
                        if (UserManager.user?.sex == "2") "求守护" else "守护她",
                        R.drawable.ic_im_action_guard,
                        6
                    )
                )
            }
            // equals on a null sex returns false here, so the ask-gift item is added only when sex
            // is exactly "2".
            if (UserManager.user?.sex.equals("2")) {
                actions.add(
                    ActionDataBean(
                        "求礼物",
                        R.drawable.ic_im_action_coin,
                        5
                    )
                )
            }
            when (chatInfo!!.is_bind_wx) {
                0.toByte() -> {
                    actions.add(
                        ActionDataBean(
                            if (UserManager.user?.sex == "2") "微信" else "要微信",
                            R.drawable.ic_im_action_wechat_un_click,
                            7
                        )
                    )
                }

                1.toByte(), 3.toByte() -> {
                    actions.add(
                        ActionDataBean(
                            if (UserManager.user?.sex == "2") "微信" else "要微信",
                            R.drawable.ic_im_action_wechat,
                            7
                        )
                    )
                }
            }
        }
        actions
    }

    /**
     * Built eagerly while the fragment object is constructed, so it reflects UserManager.user at
     * creation time. For example, a user who is not white-listed gets types 1, 2, 3 and then 8.
     */
    private val listDefaultAction: MutableList<ActionDataBean> = run {
        val actions = mutableListOf<ActionDataBean>()
        if (UserManager.user?.is_white == "1") {
            if (UserManager.user?.sex == "2") {
                actions.add(
                    ActionDataBean(
                        "发私照",
                        R.drawable.ic_im_action_fire_pic_m,
                        4
                    )
                )
            } else {
                actions.add(
                    ActionDataBean(
                        "求私照",
                        R.drawable.ic_im_action_fire_pic_m,
                        4
                    )
                )
            }

            // Only the icon depends on AppConstants.pName(); the title and type 1 stay the same.
            actions.add(
                ActionDataBean(
                    "视频",
                    if (AppConstants.pName() == AppConstants.MAJIA.MEET || AppConstants.pName() == AppConstants.MAJIA.HUXI)
                        R.drawable.ic_im_action_video_m_d
                    else R.drawable.ic_im_action_video_m,
                    1
                )
            )

            // In the white-listed compact set, sex "2" gets ask-for-gift (type 5) where everyone
            // else gets gift (type 3).
            if (UserManager.user?.sex == "2") {
                actions.add(
                    ActionDataBean(
                        "求礼物",
                        R.drawable.ic_im_action_coin_m,
                        5
                    )
                )
            } else {
                actions.add(
                    ActionDataBean(
                        "礼物",
                        R.drawable.ic_im_action_gift_m,
                        3
                    )
                )
            }
        } else {
            actions.add(
                ActionDataBean(
                    "视频",
                    if (AppConstants.pName() == AppConstants.MAJIA.MEET || AppConstants.pName() == AppConstants.MAJIA.HUXI)
                        R.drawable.ic_im_action_video_m_d
                    else R.drawable.ic_im_action_video_m,
                    1
                )
            )
            actions.add(
                ActionDataBean(
                    "语音",
                    R.drawable.ic_im_action_call_m,
                    2
                )
            )
            actions.add(
                ActionDataBean(
                    "礼物",
                    R.drawable.ic_im_action_gift_m,
                    3
                )
            )
        }
        // Appended in both branches, so the compact set always offers type 8, which the click
        // handler maps to putActionMoreList.
        actions.add(
            ActionDataBean(
                "更多",
                R.drawable.ic_im_action_more,
                8
            )
        )
        actions
    }

    /**
     * The adapter holds this exact list object, so every switch of sets clears and refills it
     * instead of reassigning it. addAll copies references, so its beans are the same objects as in
     * the source list.
     */
    private val listAction = mutableListOf<ActionDataBean>()
    /**
     * The first access seeds listAction with the compact set. The click listener checks chatInfo
     * once, shows a toast if it is null, and otherwise dispatches on actionType.
     */
    private val adapter by lazy {
        listAction.addAll(listDefaultAction)
        ImInputSecondLineAdapter(listAction).apply {
            setItemClickListener {
                if (chatInfo != null) {
                    when (it.actionType) {
                        5 -> {
                            // When the request completes, askGiftLiveData fires and the observer
                            // in initEvent re-fetches the state through requestSecondLineInfo,
                            // which refreshes the gift counter.
                            model.requestAskGift(
                                chatInfo!!,
                                requireActivity()
                            )
                        }

                        7 -> {
                            requestWechat()
                        }

                        1 -> {
                            BuryingPointManager.basePoint("u_Video_call_Source", 1, "2")
                            TUIKitImpl.requestAVCoinJustVideo(
                                requireActivity(),
                                chatInfo!!.id, "3",
                                0
                            )
                        }

                        2 -> {
                            BuryingPointManager.basePoint("u_voice_call_Source", 1, "2")
                            TUIKitImpl.requestAVCoinJustAudio(
                                requireActivity(),
                                chatInfo!!.id,
                                "3",
                                0
                            )
                        }

                        // Switches the display to the full set. The return to the compact set goes
                        // through putActionLessList or the event_chat_action_more event.
                        8 -> {
                            putActionMoreList()
                        }

                        3 -> {
                            BuryingPointManager.basePoint("u_Gift_panel", 0, "")
                            BuryingPointManager.basePoint("u_giving_gifts", 1, "3")
                            GiftManager.showGift(chatInfo!!.id, chatInfo!!.chatName, "3")
                        }

                        0 -> {
                            BuryingPointManager.basePoint("u_Picture_sending", 0, "")
                            model.startSendPhoto(requireActivity())
                        }

                        4 -> {
                            requestPrivatePhoto()
                        }

                        6 -> {
                            guardUser()
                        }
                    }
                } else {
                    ToastUtils.showShort("聊天id不能为空")
                }

            }
        }
    }

    /**
     * Fetches guard details with NetCommon.applyGuard and only shows anything when
     * UserManager.userSex is "1". If hold_type is 2 and state isn't "3", a toast replaces the
     * dialog. Confirming calls guard("3") again, which skips that check and shows a fresh dialog
     * from the new response. A null bean does nothing.
     */
    internal fun guard(state: String) {
        chatInfo ?: return
        NetCommon.applyGuard(chatInfo!!.id, state, object : AnyListener2<GuardDialogBean?> {
            override fun result(bean: GuardDialogBean?) {
                bean ?: return
                if (UserManager.userSex == "1") {
                    if (state != "3" && bean.hold_type == 2) {
                        ToastUtils.showShort("您已是该主播的守护者")
                        return
                    }
                    // When hold_type is 2 the cancel label is empty, and confirm only dismisses
                    // the dialog without re-calling guard.
                    DialogUtils.showChoseDialog(
                        FProcessUtil.getTopActivity(),
                        bean.title,
                        bean.content,
                        if (bean.hold_type == 2) "" else "取消",
                        bean.consume,
                        true,
                        { dialog, view ->
                            if (view.id == com.evtevex.utils.R.id.dia_tv_sure) {
                                dialog!!.dismiss()
                                if (bean.hold_type != 2) {
                                    guard("3")
                                }
                            } else if (view.id == com.evtevex.utils.R.id.dia_tv_cancel) {
                                dialog!!.dismiss()
                            }
                        }, null, true
                    )
                }
            }
        }, 2)
    }

    /**
     * Searches only the displayed listAction and renames the first item with a matching type.
     * Because the beans are shared, the new title persists in the source list too. It returns
     * false when that type isn't currently shown, for example when type 4 was removed by
     * menuRemoveItem.
     */
    private fun putActionTitle(actionType: Int, newTitle: String?): Boolean {
        for (dataBean in listAction) {
            if (dataBean.actionType == actionType) {
                dataBean.setTitle(newTitle)
                adapter.notifyDataSetChanged()
                return true
            }
        }
        return false
    }

    fun updateChatInfo(chatInfo: ChatInfo?) {
        this.chatInfo = chatInfo
    }

    //设置私照图标UI状态
    fun setPrivatePhotoUIClickAble(
        isClickAble: Boolean,
        isAsk: Boolean,
        privatePhotoCountAll: Int,
        privatePhotoCountAsk: Int
    ) {
        // Worked example: isAsk is true, privatePhotoCountAll is 5 and privatePhotoCountAsk is 2,
        // so the title becomes the ask label followed by "2/5". With a total of 0 the bare label
        // is used.
        val title = if (isAsk) "求私照" else "发私照"
        var userTitle = title
        if (privatePhotoCountAll > 0) {
            userTitle = "$title$privatePhotoCountAsk/$privatePhotoCountAll"
        }
        // Writes the ask count back so that the next comparison in requestSecondLineInfo sees the
        // current value. chatInfo must be non-null here.
        chatInfo!!.is_private_photo_cur = privatePhotoCountAsk
        val result = putActionTitle(4, userTitle)
        // The tracking point is recorded only when the type 4 item was actually on screen and
        // marked clickable.
        if (result && isClickAble) {
            BuryingPointManager.basePoint("u_Ask_for_private_photos", 0, "")
        }
    }


    //设置礼物图标UI状态
    private fun setGiftUIStatus(
        isGift: Int,
        giftCountAll: Int,
        giftCountAsk: Int
    ) {
        // Example: giftCountAll 3 and giftCountAsk 1 append "1/3" to the label. A total of 0
        // leaves the label alone, which is the case for every user whose sex is not "2".
        var title = "求礼物"
        if (giftCountAll > 0) {
            title += giftCountAsk.toString() + "/" + giftCountAll
        }
        putActionTitle(5, title)
    }

    /**
     * Removes the item of this type from all three lists, so later resets to either set also leave
     * it out. Each loop keeps the last matching index, so with duplicates only the last one goes.
     * Reading listMoreAction forces its lazy build, and the caller is responsible for notifying
     * the adapter.
     */
    fun menuRemoveItem(type: Int) {
        var index = -1
        for (indexed in listMoreAction.withIndex()) {
            if (indexed.value.actionType == type) {
                index = indexed.index
            }
        }
        if (index >= 0) {
            listMoreAction.removeAt(index)
        }
        index = -1
        for (indexed in listDefaultAction.withIndex()) {
            if (indexed.value.actionType == type) {
                index = indexed.index
            }
        }
        if (index >= 0) {
            listDefaultAction.removeAt(index)
        }
        index = -1
        for (indexed in listAction.withIndex()) {
            if (indexed.value.actionType == type) {
                index = indexed.index
            }
        }
        if (index >= 0) {
            listAction.removeAt(index)
        }
    }

    /**
     * Sends state "2" for userSex "2" and "1" otherwise. guard itself shows a dialog only for
     * userSex "1".
     */
    internal fun guardUser() {
        BuryingPointManager.basePoint("u_Guard_pop_up_window", 0, "")
        guard(if ("2" == UserManager.userSex) "2" else "1")
    }

    //求私照
    internal fun requestPrivatePhoto() {
        // userSex "2" hands sending off through an RxBus post. Everyone else sends an ask request
        // and, on a non-null reply, shows a toast and updates the type 4 title with the returned
        // counts.
        if ("2" == UserManager.userSex) {
            // 发私照
            RxBus.get().post("tag_im_chat_private_photo_send", Local5StringBean())
        } else {
            NetCommon.im_private_photo_send(
                chatInfo!!.id, true,
                "", "",
                object : AnyListener2<ImQmInfo?> {
                    override fun result(info: ImQmInfo?) {
                        if (info != null) {
                            ToastUtils.showShort("私照请求已发送")
                            setPrivatePhotoUIClickAble(
                                true, true,
                                info.photo_count_all, info.photo_count_ask
                            )
                        }
                    }
                },
                false
            )
        }
    }

    //求微信
    internal fun requestWechat() {
        // Returns early because both branches below read fields of chatInfo.
        if (this.chatInfo == null) {
            return
        }
        if ("2" == UserManager.userSex) {
            //女生
            when (this.chatInfo!!.is_wx_state) {
                // is_wx_state 1 shows an acknowledgement dialog. 2 opens
                // RouterManager.setWechat(true, false), and any other value opens setWechat(false,
                // false); both require UserManager.isWomanRealName(true) to pass.
                1.toByte() -> {
                    //1，审核中
                    DialogUtils.showSimpleTrueDialog2(
                        this.context, "审核中", "", "确认", true,
                        { alertDialog, view -> alertDialog?.dismiss() }, null
                    )
                }

                2.toByte() -> {
                    if (UserManager.isWomanRealName(true)) {
                        RouterManager.setWechat(true, false)
                    }
                }

                else -> {
                    if (UserManager.isWomanRealName(true)) {
                        RouterManager.setWechat(false, false)
                    }
                }
            }
        } else {
            //男生
            val chatId = chatInfo!!.id
            // is_bind_wx 0 only shows no_click_wx, and nothing happens when that text is empty.
            // Values 1 and 3 query the state over the network, and any other value does nothing.
            when (chatInfo!!.is_bind_wx) {
                0.toByte() -> if (!StringUtils.isEmpty(chatInfo!!.no_click_wx)) {
                    //不能点击微信时提示
                    ToastUtils.showShort(chatInfo!!.no_click_wx)
                }

                1.toByte(), 3.toByte() -> NetCommon.applyWechat(
                    chatId,
                    object : AnyListener2<WxBean?> {
                        override fun result(bean: WxBean?) {
                            bean ?: return
                            // The server's wx_state decides the result: "2" and "1" end with a
                            // toast, and only "0" opens the paid confirmation dialog showing
                            // bean.wx_coin.
                            if (bean.wx_state == "2") {
                                ToastUtils.showShort("已同意发送微信")
                                return
                            } else if (bean.wx_state == "1") {
                                ToastUtils.showShort("已索要，不能再触发")
                                return
                            } else if (bean.wx_state == "0") {
                                val textWechat = """
                                消耗${bean.wx_coin}金币
                                可获得对方微信号并添加好友
                                """.trimIndent()
                                DialogUtils.showChoseDialog(
                                    FProcessUtil.getTopActivity(),
                                    "索要微信",
                                    textWechat,
                                    "取消", "确认索要", true,
                                    { dialog, view ->
                                        if (view.id == com.evtevex.utils.R.id.dia_tv_sure) {
                                            dialog!!.dismiss()
                                            // On success is_bind_wx becomes 0, so later taps take
                                            // the toast branch. The icon is greyed in
                                            // listMoreAction, and because listAction shares those
                                            // beans, notifyDataSetChanged redraws it when the full
                                            // set is showing.
                                            NetCommon.applyWechating("1", chatId,
                                                object : AnyListener2<Boolean?> {
                                                    override fun result(applied: Boolean?) {
                                                        if (applied == true) {
                                                            chatInfo!!.is_bind_wx = 0
                                                            for (action in listMoreAction) {
                                                                if (action.actionType == 7) {
                                                                    action.resourceImg =
                                                                        R.drawable.ic_im_action_wechat_un_click
                                                                }
                                                            }
                                                            adapter.notifyDataSetChanged()
                                                        }
                                                    }
                                                })
                                        } else if (view.id == com.evtevex.utils.R.id.dia_tv_cancel) {
                                            dialog!!.dismiss()
                                        }
                                    }, null, true
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Must run after the view exists, because every observer is bound to viewLifecycleOwner;
     * onViewCreated calls it.
     */
    fun initEvent() {
        LiveEventBus.get<String>("event_chat_action_more")
            .observe(viewLifecycleOwner){
                // Resets the display to the compact set but, unlike putActionLessList, does not
                // refresh the counter titles.
                listAction.clear()
                listAction.addAll(listDefaultAction)
                adapter.notifyDataSetChanged()
            }
        LiveEventBus.get<String>("event_update_wx_state_change")
            .observe(viewLifecycleOwner) {
                it?.let { value->
                    val state = value.toString().toByte()
                    chatInfo?.is_wx_state = state
                }
            }
        // Any ask-gift result triggers a full re-fetch of the button state for the current
        // chatInfo.
        model.askGiftLiveData.observe(viewLifecycleOwner) {
            requestSecondLineInfo(chatInfo)
        }
        // A flag equal to "0" removes its item. Photo and guard read ask_photo_open and
        // guard_she_open for sex "1", and send_photo_open and ask_guard_open otherwise. A null
        // value removes nothing, yet the adapter is still notified.
        model.menuLiveData.observe(viewLifecycleOwner) {
            if (it?.ask_wechat_open == "0") {
                menuRemoveItem(7)
            }
            if (UserManager.user?.sex.equals("1")) {
                if (it?.ask_photo_open == "0") {
                    menuRemoveItem(4)
                }
                if (it?.guard_she_open == "0") {
                    menuRemoveItem(6)
                }
            } else {
                if (it?.send_photo_open == "0") {
                    menuRemoveItem(4)
                }
                if (it?.ask_guard_open == "0") {
                    menuRemoveItem(6)
                }
            }
            if (it?.ask_gift_open == "0") {
                menuRemoveItem(5)
            }
            adapter.notifyDataSetChanged()
        }
        // Shows the error message from the model's network observer when one is present.
        model.mNetObserver.observe(viewLifecycleOwner){
            if(it!=null){
                if(it.errorMessage!=null)
                    Commom.toast(it.errorMessage)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    /**
     * This loads listDefaultAction and putActionMoreList loads listMoreAction; both refresh the
     * counters, then notify.
     */
    fun putActionLessList() {
        listAction.clear()
        listAction.addAll(listDefaultAction)
        // Titles are rewritten after the refill because putActionTitle only finds items that are
        // already in listAction.
        updateRecycleServiceShowInfo()
        adapter.notifyDataSetChanged()
    }

    fun putActionMoreList() {
        listAction.clear()
        listAction.addAll(listMoreAction)
        updateRecycleServiceShowInfo()
        adapter.notifyDataSetChanged()
    }

    /**
     * Does nothing for null. Otherwise it stores chatInfo and, on a non-null reply, copies the
     * reply into chatInfo in three groups before rebuilding the visible state.
     */
    fun requestSecondLineInfo(chatInfo: ChatInfo?) {
        chatInfo ?: return
        this.chatInfo = chatInfo
        NetCommon.imInputExtendBtnState(chatInfo.id, object : ModelListener<ImQmInfo?>() {
            override fun onNetError() {
                super.onNetError()
            }

            override fun onSuccess(info: ImQmInfo?) {
                info ?: return
                try {
                    // Integer.valueOf throws on a non-numeric chat_card_num. The empty catch lets
                    // the rest of onSuccess continue in that case.
                    SpKeyConfig.putSignInCardNum(Integer.valueOf(info.chat_card_num))
                    if (mListener is InputLayout) {
                        (mListener as InputLayout).refreshCheckChatCardView(true)
                    }
                } catch (e: Exception) {
                }
                // 微信
                if (chatInfo.is_bind_wx != info.is_bind_wx
                    || chatInfo.is_wx_state != info.is_wx_state
                    || !StringUtils.equals(chatInfo.click_wx_message, info.click_wx_message)
                    || !StringUtils.equals(chatInfo.no_click_wx, info.no_click_wx)
                ) {
                    chatInfo.is_bind_wx = info.is_bind_wx
                    chatInfo.is_wx_state = info.is_wx_state
                    chatInfo.click_wx_message = info.click_wx_message
                    chatInfo.no_click_wx = info.no_click_wx
                }
                // 私照
                if (chatInfo.is_private_photo_man != info.is_photo_click
                    || chatInfo.is_private_photo_count != info.photo_count_all
                    || !StringUtils.equals(chatInfo.is_private_photo_alert, info.alert_photo_click)
                    || chatInfo.is_private_photo_cur != info.photo_count_ask
                ) {
                    // The reply fields map onto differently named chatInfo fields: is_photo_click
                    // to is_private_photo_man, photo_count_all to is_private_photo_count and
                    // photo_count_ask to is_private_photo_cur.
                    chatInfo.is_private_photo_man = info.is_photo_click
                    chatInfo.is_private_photo_count = info.photo_count_all
                    chatInfo.is_private_photo_cur = info.photo_count_ask
                    chatInfo.is_private_photo_alert = info.alert_photo_click
                }
                // 礼物
                if (chatInfo.is_ask_gift_show != info.is_gift_show
                    || chatInfo.is_ask_gift_click != info.is_gift_click
                    || chatInfo.is_ask_gift_count != info.gift_all
                    || !StringUtils.equals(chatInfo.is_ask_gift_alert, info.alert_gift_click)
                    || chatInfo.is_ask_gift_cur != info.gift_num
                ) {
                    chatInfo.is_ask_gift_show = info.is_gift_show
                    chatInfo.is_ask_gift_click = info.is_gift_click
                    chatInfo.is_ask_gift_count = info.gift_all
                    chatInfo.is_ask_gift_alert = info.alert_gift_click
                    chatInfo.is_ask_gift_cur = info.gift_num
                }
                // 更新一些UI数据
                updateChatInfo(chatInfo)
                // Its answer arrives later through menuLiveData, whose observer removes the
                // disabled items.
                model.menuShow(chatInfo.id)
                if (UserManager.isServiceChat(chatInfo.id)
                    || UserManager.isChatToService(chatInfo.id)
                    || UserManager.isService()
                ) {
                    // Service chats keep only the photo action in the compact set. listAction
                    // shows this only once it is refilled from listDefaultAction, either when the
                    // adapter is first created or on the next reset.
                    listDefaultAction.clear()
                    listDefaultAction.add(
                        ActionDataBean(
                            "发图片",
                            R.drawable.ic_im_action_camera,
                            0
                        )
                    )
                    adapter.notifyDataSetChanged()
                }
                // Attaching the adapter here may be its first access, which seeds listAction from
                // the compact set as it is at this moment.
                binding.tfl.adapter = adapter
                updateRecycleServiceShowInfo()
                adapter.notifyDataSetChanged()
            }
        })
    }

    // 更新显示状态
    fun updateRecycleServiceShowInfo() {
        // For each visible type 4 or 5 item, rewrites its title from chatInfo. Only titles change,
        // not the list itself, so iterating listAction while putActionTitle notifies the adapter
        // is fine. chatInfo must be non-null.
        for (dataBean in listAction) {
            when (dataBean.actionType) {
                4 -> {
                    if ("2" == UserManager.userSex) {
                        // userSex "2" gets the send label (isAsk false), and everyone else gets
                        // the ask label.
                        setPrivatePhotoUIClickAble(
                            chatInfo!!.is_private_photo_man == 1,
                            false,
                            chatInfo!!.is_private_photo_count,
                            chatInfo!!.is_private_photo_cur
                        )
                    } else {
                        setPrivatePhotoUIClickAble(
                            chatInfo!!.is_private_photo_man == 1,
                            true,
                            chatInfo!!.is_private_photo_count,
                            chatInfo!!.is_private_photo_cur
                        )
                    }
                }

                5 -> {
                    if ("2" == UserManager.userSex) {
                        var isGift = 1
                        // isGift is 1 when is_ask_gift_click is 1 and 2 otherwise; setGiftUIStatus
                        // builds its title from the counts only.
                        if (chatInfo!!.is_ask_gift_click != 1) {
                            isGift = 2
                        }
                        //女性
                        setGiftUIStatus(
                            isGift,
                            chatInfo!!.is_ask_gift_count,
                            chatInfo!!.is_ask_gift_cur
                        )
                    } else {
                        //男性
                        setGiftUIStatus(3, 0, 0)
                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Returns the lazily inflated binding root, which is created once per fragment instance.
        return binding.root
    }

    companion object {

        /**
         * Takes no arguments, so chatInfo has to be supplied afterwards through updateChatInfo or
         * requestSecondLineInfo.
         */
        fun newInstance(): ImInputSecondLineFragment {
            return ImInputSecondLineFragment()
        }
    }
}
