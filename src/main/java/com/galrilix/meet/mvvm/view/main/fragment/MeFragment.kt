/*
 * Shows the signed-in user's "me" tab: profile header, counts, points and coins, membership
 * styling, and a grid of service shortcuts whose red badges track open work. Each redraw reads the
 * user from UserManager rather than from an emitted value. initData draws cached data and asks the
 * view model for fresh data, and both the LiveData observer and the "tag_page_me" RxBus event
 * redraw. Badge state lives in two flags: hasPendingTask is rebuilt by each refreshUserInfo,
 * hasUnreadService comes only from "tag_page_unread_service", and both decide RxBusTags.meUndo
 * versus meUndoClear.
 */
package com.galrilix.meet.mvvm.view.main.fragment

import android.annotation.SuppressLint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.BarUtils
import com.bumptech.glide.Glide
import com.hwangjr.rxbus.annotation.Subscribe
import com.hwangjr.rxbus.annotation.Tag
import com.hwangjr.rxbus.thread.EventThread
import com.galrilix.meet.R
import com.galrilix.meet.databinding.FragmentMeBinding
import com.galrilix.meet.mvvm.inter.InterHomeFragmentVisibleChange
import com.galrilix.meet.mvvm.view.main.MainActivity
import com.galrilix.meet.mvvm.view.main.adapter.HomeMeServiceAdapter
import com.galrilix.meet.mvvm.view.main.fragment.me.MeItemView
import com.galrilix.meet.mvvm.vm.MeViewModel
import com.evtevex.utils.base.BaseVmFragment
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.User
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.constant.RxBusTags
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.TestManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.model.CommonUtils
import com.evtevex.utils.time.DateUtils
import com.evtevex.utils.ui.setOnClickListener2
import com.evtevex.utils.util.TransDataUtil
import com.evtevex.utils.widget.bitmaptransformation.GlideUtil

class MeFragment : BaseVmFragment<MeViewModel>(), InterHomeFragmentVisibleChange {
    /**
     * Bound on first use from requireView(), so touching binding before the view exists throws
     * IllegalStateException; after that the lazy keeps returning that first binding.
     */
    private val bindingLazy: FragmentMeBinding by lazy {
        FragmentMeBinding.bind(requireView())
    }

    private val binding: FragmentMeBinding
        get() = bindingLazy

    /**
     * Built on first access to serviceAdapter. A service item's type picks the navigation call: 0
     * task, 1 auth, 2 Bai, 6 service, and any other type does nothing. These same type numbers are
     * the keys that updateServiceSize uses for badge sizes.
     */
    private val adapterLazy by lazy {
        HomeMeServiceAdapter().apply {
            // 服务项按类型跳转
            itemClickListener = { item ->
                when (item.type) {
                    0 -> mViewModel.toTask()
                    1 -> mViewModel.toAuth()
                    2 -> mViewModel.toBai()
                    6 -> mViewModel.toService()
                }
            }
        }
    }
    private val serviceAdapter: HomeMeServiceAdapter get() = adapterLazy

    fun getTabSwitchListener(): ((Int) -> Unit)? = tabSwitchListener

    /**
     * Lays service items out in 4 columns. serviceRecycler is assigned in initView, so if it is
     * still null here the ?.apply skips and the grid gets no adapter.
     */
    private fun setupRecycler() {
        serviceRecycler?.apply {
            layoutManager =
                GridLayoutManager(requireContext(), 4)
            adapter = serviceAdapter
        }
    }

    override fun isRegisteRxbus(): Boolean {
        return true
    }

    override fun onVisibleChange() {
    }

    // 初始化数据
    override fun initData() {
        // Draws whatever user UserManager already holds so the page fills at once, then requests
        // fresh data; the reply comes back through the observer in initObserver, which draws
        // again.
        refreshUserInfo()
        mViewModel.requestUserInfo()
        setupRecycler()
    }

    override fun isBindingFragment(): Boolean {
        return false
    }

    override fun onFragmentReselect() {
    }

    override fun onFragmentHide() {
    }

    override fun onFragmentShow() {
    }

    // 监听用户变化
    private fun onUserChanged(user: User?) {
        // Only the null check uses the emitted user, because refreshUserInfo re-reads
        // UserManager.getUser(); a null emission leaves the display as it is.
        if (user != null) {
            refreshUserInfo()
        }
    }

    /**
     * Observed with the fragment as lifecycle owner, so updates arrive only while it is started
     * and the observer is dropped when it is destroyed.
     */
    override fun initObserver() {
        mViewModel.getUserData().observe(this) { user ->
            onUserChanged(user)
        }
    }

    override fun isNeedReload(): Boolean = true

    override fun initView() {
        // Views outside the binding are looked up by id, some from other modules' R classes; an id
        // missing from the layout leaves its field null, and every later use goes through ?. so
        // that part simply stops updating.
        visitorItem = view?.findViewById(R.id.usci_home_me_visitors)
        authItem = view?.findViewById(R.id.usci_home_me_auth)
        taskItem = view?.findViewById(R.id.usci_home_me_task)
        serviceItem = view?.findViewById(R.id.usci_home_me_service)
        view?.findViewById<TextView>(R.id.tv_follow_me)
        orderView = view?.findViewById(R.id.ll_order)
        maleView = view?.findViewById(R.id.ll_me_male_view)
        femaleView = view?.findViewById(R.id.ll_me_female_view)
        shareView = view?.findViewById(R.id.ll_share_me)
        vipBadgeView = view?.findViewById(R.id.ll_vip_badge_me)
        walletView = view?.findViewById(com.evtevex.utils.R.id.ll_wallet)
        replyRateText = view?.findViewById(R.id.usui_home_me_rate1)
        answerRateText = view?.findViewById(R.id.usui_home_me_rate2)
        serviceRecycler = view?.findViewById(com.tencent.qcloud.meet_tim.R.id.recycler)
        // In the ASJY package with the audit switch on and a non-tester device, the wallet,
        // invitation, VIP badge and visitor entries are hidden; the package switch below touches
        // other views, so these hides stay.
        if (!AppConstants.IS_TESTER() &&
            AppConstants.pName() == AppConstants.MAJIA.ASJY &&
            AppConstants.auditSwitch()
        ) {
            walletView?.visibility = View.GONE
            binding.clMeInvitation.visibility = View.GONE
            vipBadgeView?.visibility = View.GONE
            visitorItem?.visibility = View.GONE
        }
        // Sizes the top spacer to the status bar height so the header content starts below the
        // bar.
        binding.viewMeHead.layoutParams.height = BarUtils.getStatusBarHeight()
        // Each handler forwards to a view-model navigation call, and some views share a target:
        // the friends row, the share view and the visitors card all end in toVisitor.
        binding.llUserInfoMe.setOnClickListener { onProfileClick(it) }
        femaleView?.setOnClickListener { onFemaleFollowClick(it) }
        shareView?.setOnClickListener { onFemaleVisitorClick(it) }
        view?.findViewById<View>(R.id.cl_visitors_me)?.setOnClickListener { onVisitorClick(it) }
        binding.llFriends.setOnClickListener { onFriendClick(it) }
        binding.llFollow.setOnClickListener { onFollowClick(it) }
        vipBadgeView?.setOnClickListener { onVipBadgeClick(it) }
        binding.clMeInvitation.setOnClickListener { onInvitationClick(it) }
        taskItem?.setOnClickListener { onTaskClick(it) }
        binding.llChargeMe.setOnClickListener { onChargeClick(it) }
        binding.clBai.setOnClickListener { onBaiClick(it) }
        authItem?.setOnClickListener { onAuthClick(it) }
        binding.llRechargeMe.setOnClickListener { onRechargeClick(it) }
        binding.viewBuddyIcon.setOnClickListener { onBuddyClick(it) }
        serviceItem?.setOnClickListener { onServiceClick(it) }
        binding.ivSettingMe.setOnClickListener { onSettingClick(it) }
        binding.ivService.setOnClickListener { onMemberClick(it) }
        orderView?.setOnClickListener { onOrderClick(it) }
        TestManager.showTestView(binding.tvTestMe)

        // 隐藏售卖卡片
        binding.clSalableCard.visibility = View.GONE

        // 根据应用类型显示不同的性别视图
        when (AppConstants.pName()) {
            // Sex is read once, at view setup: "1" shows the male view, while "2", any other value
            // or no user shows the female and share views. refreshUserInfo never touches these
            // three views, so a later sex change does not update them.
            AppConstants.MAJIA.MEET,
            AppConstants.MAJIA.HUXI,
            AppConstants.MAJIA.SEARCHLOVE,
            AppConstants.MAJIA.NIGHTLOVE -> {
                // 这些应用：根据性别显示不同视图
                val user = UserManager.getUser()
                if (user != null && user.sex == "1") {
                    // 男生：显示男生视图
                    maleView?.visibility = View.VISIBLE
                    femaleView?.visibility = View.GONE
                    shareView?.visibility = View.GONE

                } else {
                    // 女生：显示女生视图
                    maleView?.visibility = View.GONE
                    femaleView?.visibility = View.VISIBLE
                    shareView?.visibility = View.VISIBLE

                }
            }
            AppConstants.MAJIA.COMEMEET,
            AppConstants.MAJIA.CITYMET,
            AppConstants.MAJIA.FOREGATHER,
            AppConstants.MAJIA.WEMISS,
            AppConstants.MAJIA.SHEMISS -> {
                // For these packages recharge hides only for sex "2" and the wallet hides only for
                // sex "1"; a null user or any other value shows both.
                binding.clRecharge.visibility = if (UserManager.getUser()?.sex == "2") View.GONE else View.VISIBLE
                binding.llWallet.visibility =
                    if (UserManager.getUser()?.sex != "1") View.VISIBLE else View.GONE
            }
            else -> {
            }
        }
        // Passes 50 to GlideUtil.setTouchDelegate for the inventory button, then wires its click
        // to RouterManager.openInventoryActivity with argument 1.
        binding.ibInventoryMe.run { GlideUtil.setTouchDelegate(this, 50); setOnClickListener { onInventoryClick(it) } }
    }

    private fun onMemberClick(view: View) {
        mViewModel.toMember()
    }

    private fun onRechargeClick(view: View) {
        mViewModel.toRecharge()
    }

    private fun onServiceClick(view: View) {
        mViewModel.toService()
    }

    private fun onTaskClick(view: View) {
        mViewModel.toTask()
    }

    private fun onChargeClick(view: View) {
        mViewModel.toCharge()
    }

    private fun onBaiClick(view: View) {
        mViewModel.toBai()
    }

    private fun onAuthClick(view: View) {
        mViewModel.toAuth()
    }

    private fun onBuddyClick(view: View) {
        mViewModel.toBuddy()
    }

    private fun onProfileClick(view: View) {
        // 点击上报个人资料
        BuryingPointManager.basePoint(
            "u_profile_own",
            1,
            "2"
        )

        mViewModel.toProfile()
    }

    private fun onSettingClick(view: View) {
        mViewModel.toSetting()
    }

    private fun onOrderClick(view: View) {
        mViewModel.toOrder()
    }

    private fun onInventoryClick(view: View) {
        RouterManager.openInventoryActivity( 1 )
    }

    private fun onVisitorClick(view: View) {
        mViewModel.toVisitor()
    }

    private fun onFollowClick(view: View) {
        mViewModel.toFollow()
    }

    private fun onFriendClick(view: View) {
        mViewModel.toVisitor()
    }

    private fun onVipBadgeClick(view: View) {
        mViewModel.toVip()
    }

    private fun onInvitationClick(view: View) {
        mViewModel.toInvitation()
    }

    private fun onFemaleVisitorClick(view: View) {
        mViewModel.toVisitor()
    }

    private fun onFemaleFollowClick(view: View) {
        mViewModel.toFollow()
    }

    /**
     * Nullable because they are assigned only in initView; code running before that sees null and
     * its ?. calls do nothing.
     */
    private var visitorItem: MeItemView? = null
    private var authItem: MeItemView? = null
    private var taskItem: MeItemView? = null
    private var serviceItem: MeItemView? = null
    private var replyRateText: TextView? = null
    private var answerRateText: TextView? = null
    private var orderView: View? = null
    private var maleView: View? = null
    private var femaleView: View? = null
    private var shareView: View? = null
    private var vipBadgeView: View? = null
    private var walletView: View? = null
    private var serviceRecycler: RecyclerView? = null
    /**
     * Receives 1, 0 and 2 from taps on the friend, follow and fan counts; while it is null those
     * taps do nothing.
     */
    private var tabSwitchListener: ((Int) -> Unit)? = null

    /**
     * 设置标签切换监听器
     */
    fun setTabSwitchListener(listener: ((Int) -> Unit)?) {
        tabSwitchListener = listener
    }

    /**
     * Cleared at the start of each refreshUserInfo and set by an open exclusive task, an open task
     * for non-female users, or missing certification.
     */
    private var hasPendingTask = false
    /**
     * Changed only by refreshUnreadState, so it survives user refreshes and is combined with
     * hasPendingTask for the tab badge.
     */
    private var hasUnreadService = false

    /**
     * Main-thread handler for "tag_page_me"; the payload decides whether the current tab is
     * checked before requesting.
     */
    @Subscribe(tags = [Tag("tag_page_me")], thread = EventThread.MAIN_THREAD)
    fun refreshUi(visible: Any) {
        // 传入 true 时，仅在 MainActivity 当前页为 3 时请求；否则直接请求
        if (visible is Boolean && visible) {
            // Only a Boolean true is gated: with a MainActivity host whose current index is not
            // ME_TAB the request is skipped. false, any other payload, or another host requests at
            // once. requireActivity throws if the fragment is detached when the event arrives.
            val act = requireActivity()
            if (act is MainActivity) {
                if (act.getCurrentIndex() != MainActivity.ME_TAB) return
            }
        }
        requestUserData()
    }

    /**
     * 根据 RxBus 的未读服务事件更新服务卡片红点与适配器尺寸，
     * 并在无未读与无待办时清除“我的”页角标。
     */
    @Subscribe(
        tags = [Tag("tag_page_unread_service")],
        thread = EventThread.MAIN_THREAD
    )
    fun refreshUnreadState(show: Any) {
        // The payload must be a Boolean; any other type throws ClassCastException here.
        val hasUnread = show as Boolean
        if (hasUnread) {
            serviceItem?.showBadge()
            // Writes the type-6 size without notifying the adapter; the loop below writes it again
            // and triggers the redraw, but only when the recycler was found.
            updateServiceSize(6, 1)
            hasUnreadService = true
        } else {
            updateServiceSize(6, 0)
            serviceItem?.hideBadge()
            hasUnreadService = false
        }
        // 通过 Adapter 更新服务项 size，并刷新对应项
        serviceRecycler?.let {
            // Records the type-6 item's position so that only that row is re-bound instead of the
            // whole grid.
            val items = serviceAdapter.getItems()
            var changedIndex = -1
            for (item in items) {
                if(item.type==6){
                    changedIndex = items.indexOf(item)
                    if(hasUnread){
                        item.size = 1
                    }else{
                        item.size = 0
                    }
                }

            }
            if (changedIndex != -1) {
                serviceAdapter.notifyItemChanged(changedIndex)
            }
        }
        // Either flag keeps the tab badge on, so clearing unread service alone leaves it on while
        // hasPendingTask is true.
        if (hasUnreadService || hasPendingTask) {
            RxBusTags.meUndo()
        } else {
            RxBusTags.meUndoClear()
        }
    }

    /**
     * Sets size on every item of the given type and does nothing if none matches. It does not
     * notify the adapter, so rows show the new size only when next bound. Later calls for the same
     * type win: refreshUserInfo sets type 0 from is_task and may then reset it from gold_money.
     */
    private fun updateServiceSize(type: Int, size: Int) {
        val items = serviceAdapter.getItems()
        items.forEach {
            if (it.type == type) {
                it.size = size
            }
        }
    }

    /**
     * Asks the view model for fresh user data; the result arrives through the observer, not as a
     * return value.
     */
    fun requestUserData() {
        mViewModel.requestUserInfo()
    }

    override fun getLayoutId(): Int = R.layout.fragment_me

    /**
     * Makes the rate row visible on first use and fills both formatted strings; refreshUserInfo
     * calls it only for whitelisted users.
     */
    fun setRateText(replyRate: String?, answerRate: String?) {
        if (binding.llTv.visibility == View.GONE) {
            binding.llTv.visibility = View.VISIBLE
        }
        replyRateText?.text = String.format(getString(R.string.home_me_rate_1), replyRate)
        answerRateText?.text = String.format(getString(R.string.home_me_rate_2), answerRate)
    }

    /**
     * Redraws the page from UserManager.getUser() and may run many times: the avatar load is
     * skipped when its key is unchanged, listeners are replaced, and hasPendingTask is rebuilt. A
     * null user gives empty or zero values. It needs an attached fragment, since requireContext is
     * used throughout.
     */
    @SuppressLint("SetTextI18n")
    fun refreshUserInfo() {
        val user = UserManager.getUser()

        // 更新头像
        val imgUrl = InitBean.imgAddPrefix(user?.head_portrait)
        // The tag joins URL and membership flag so Glide reloads only when either changes; for
        // example "…/a.jpg" with is_member "2" gives the key "…/a.jpg2", and a repeat refresh with
        // the same values skips the load.
        val imgSign = imgUrl + user?.is_member
        if (binding.ivHeadMe.tag != imgSign) {
            binding.ivHeadMe.tag = imgSign
            Glide.with(requireContext())
                .load(imgUrl)
                .centerCrop()
                .error(R.drawable.profile_default_avatar)
                .into(binding.ivHeadMe)
        }

        // Cleared before the checks below so the flag reflects only the current user state, not an
        // earlier refresh.
        hasPendingTask = false
        val tvVip: View? = view?.findViewById(com.tencent.qcloud.meet_tim.R.id.tv_vip)
        val ivVip: View? = view?.findViewById(com.tencent.qcloud.meet_tim.R.id.iv_vip)

        // 更新昵称
        binding.tvNicknameMe.text = user?.nickname ?: ""
        // 更新 ID
        binding.tvIdMe.text = AppConstants.simpleName() + "ID：${user?.u_code ?: ""}" + "   ${user?.audit_state ?: ""}"

        // 更新好友、关注、粉丝数
        binding.tvFriendCount.text = TransDataUtil.str2PositiveIntString(user?.friends_num, "0")
        binding.tvFollowCount.text = TransDataUtil.str2PositiveIntString(user?.follow_num, "0")
        binding.tvFansCount.text = TransDataUtil.str2PositiveIntString(user?.fol_num, "0")

        // 更新积分
        view?.findViewById<TextView>(R.id.tv_integral_data_me)?.text = user?.integral_score.toString()
        // The text is split into three spans: first character, middle, last character. For
        // integral_tomoney "12.5" the text is "约12.5元", length 6: [0,1) and [5,6) get the side
        // size and color, [1,5) the money size and color. The sizes are integers applied in dp,
        // because AbsoluteSizeSpan's second argument is true.
        val rmb = "约${user?.integral_tomoney}元"
        val moneyText = SpannableString(rmb)
        val sizeSide =
            Utils.getApp().resources.getInteger(R.integer.integer_user_me_fragment_money_side_size)
        val sizeCent =
            Utils.getApp().resources.getInteger(R.integer.integer_user_me_fragment_money_text_size)
        moneyText.setSpan(AbsoluteSizeSpan(sizeSide, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        moneyText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.evtevex.utils.R.color.user_me_fragment_money_side_color
                )
            ),
            0,
            1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Ending at rmb.length - 1 leaves the last character for the span below, so the ranges
        // never overlap.
        moneyText.setSpan(
            AbsoluteSizeSpan(sizeCent, true),
            1,
            rmb.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        moneyText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.evtevex.utils.R.color.user_me_fragment_money_color
                )
            ),
            1,
            rmb.length - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        moneyText.setSpan(
            AbsoluteSizeSpan(sizeSide, true),
            rmb.length - 1,
            rmb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        moneyText.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.evtevex.utils.R.color.user_me_fragment_money_side_color
                )
            ),
            rmb.length - 1,
            rmb.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvIntegralToMoney.text = moneyText

        // 更新金币
        binding.tvCurrencyDataMe.text = user?.goldcoin.toString()
        binding.tvCurrencyUnitMe.text = user?.goldcoin.toString()
        // A missing look_count shows 0.
        binding.tvBuddyCount.text = (user?.look_count ?: 0).toString()

        // Set again on every refresh, each call replacing the listener from the previous one.
        binding.tvFriendCount.setOnClickListener2 {
            tabSwitchListener?.invoke(1)
        }

        binding.tvFollowCount.setOnClickListener2 {
            tabSwitchListener?.invoke(0)
        }

        binding.tvFansCount.setOnClickListener2 {
            tabSwitchListener?.invoke(2)
        }

        binding.tvBuddyCount.setOnClickListener2 {
            mViewModel.toBuddy()
        }

        // The rate row and the Bai card show only for is_white "1"; null or any other value hides
        // both.
        binding.llTv.isVisible =
            user?.is_white == "1"
        binding.clBai.isVisible = user?.is_white == "1"


        // For whitelisted users, is_exclusive_task "0" counts as open work: the Bai card gets a
        // badge, the type-2 size becomes 1 and the flag is set. Any other value clears them. For
        // other users type 2 keeps its previous size.
        if (user?.is_white == "1") {
            // 白名单时显示
            if (user.is_exclusive_task == "0") {
                binding.clBai.showBadge()
                updateServiceSize(2, 1)
                hasPendingTask = true
            } else {
                binding.clBai.hideBadge()
                updateServiceSize(2, 0)
            }
        }
        // Sex "2" hides both task entries and leaves task badges and the flag as they are; null
        // and other values go through the task checks.
        if (user?.sex == "2") {
            // 女生
            taskItem?.visibility = View.GONE
            binding.clMeTask.visibility = View.GONE
        } else {
            if (user?.is_task == "1") {
                taskItem?.showBadge()
                updateServiceSize(0, 1)
                hasPendingTask = true
            } else {
                taskItem?.hideBadge()
                updateServiceSize(0, 0)
            }
            // Per package, gold_money overrides the type-0 size set just above. MEET, HUXI and
            // COMEMEET use 1 when it is non-empty and 0 otherwise, and ASJY and NEARBYAPPOINTMENT
            // always use 0. hasPendingTask keeps what is_task set.
            when (AppConstants.pName()) {
                AppConstants.MAJIA.MEET, AppConstants.MAJIA.HUXI, AppConstants.MAJIA.COMEMEET -> {
                    if (StringUtils.isEmpty(user?.gold_money)) {
                        taskItem?.setNameDes("")
                        updateServiceSize(0, 0)
                    } else {
                        updateServiceSize(0, 1)
                        taskItem?.setNameDes(user?.gold_money ?: "")
                    }
                }
                AppConstants.MAJIA.ASJY, AppConstants.MAJIA.NEARBYAPPOINTMENT -> {
                    updateServiceSize(0, 0)
                    taskItem?.setNameDes("")
                }
                else -> {
                }
            }
        }


        // For whitelisted users the rate row was made visible above, and it is filled from messg
        // and ans.
        if (user?.is_white == "1") {
            // 白名单时显示
            setRateText(user.messg, user.ans)
        }
        // This block and the when below both run. For is_member values other than "1" to "4", such
        // as null or "0", the else branch below hides the join row and the expiry and shows the
        // VIP marker again. So what is set here lasts only for "2", "3" and "4".
        if (user?.is_member != "1") {
            binding.llJoinVipMe.visibility = View.VISIBLE
            if (AppConstants.pName() == AppConstants.MAJIA.ASJY) {
                tvVip?.visibility = View.INVISIBLE
            } else {
                ivVip?.visibility = View.INVISIBLE
            }
            binding.tvMembershipTypeMe.text = user?.member_name
            if (StringUtils.isEmpty(user?.endtimer)) {
                binding.tvMembershipExpireMe.visibility = View.INVISIBLE
            } else {
                binding.tvMembershipExpireMe.visibility = View.VISIBLE
                // 显示到期时间
                binding.tvMembershipExpireMe.text = user?.endtimer
            }
        }
        // "2" gets the VIP badge background and colors, and "3" and "4" get the SVIP ones.
        // SEARCHLOVE, and for "3"/"4" also CITYMET, FOREGATHER and WEMISS, set the join row's text
        // color too. Other packages change only its background.
        when (user?.is_member) {
            "2" -> {
                vipBadgeView?.setBackgroundResource(R.mipmap.me_ls_vip_badge_bg)
                val color =
                    ContextCompat.getColor(requireContext(), com.evtevex.utils.R.color.me_info_vip_color)
                binding.tvMembershipExpireMe.setTextColor(color)
                binding.tvMembershipTypeMe.setTextColor(color)
                when (AppConstants.pName()) {
                    AppConstants.MAJIA.SEARCHLOVE -> {
                        binding.llJoinVipMe.setBackgroundResource(com.evtevex.utils.R.drawable.shape_100_000)
                        binding.llJoinVipMe.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), com.evtevex.utils.R.color.me_info_vip_charge_text_color
                            )
                        )
                    }
                    else -> {
                        binding.llJoinVipMe.setBackgroundResource(com.evtevex.utils.R.drawable.shape_20_fff)
                    }
                }
            }
            "3", "4" -> {
                vipBadgeView?.setBackgroundResource(R.mipmap.me_vip_badge_bg)
                val color =
                    ContextCompat.getColor(requireContext(), com.evtevex.utils.R.color.me_info_svip_color)
                binding.tvMembershipExpireMe.setTextColor(color)
                binding.tvMembershipTypeMe.setTextColor(color)
                when (AppConstants.pName()) {
                    AppConstants.MAJIA.SEARCHLOVE -> {
                        binding.llJoinVipMe.setBackgroundResource(com.evtevex.utils.R.drawable.shape_100_000)
                        binding.llJoinVipMe.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), com.evtevex.utils.R.color.me_info_svip_charge_text_color
                            )
                        )
                    }
                    AppConstants.MAJIA.CITYMET, AppConstants.MAJIA.FOREGATHER, AppConstants.MAJIA.WEMISS -> {
                        binding.llJoinVipMe.setBackgroundResource(com.evtevex.utils.R.drawable.shape_20_fff)
                        binding.llJoinVipMe.setTextColor(
                            ContextCompat.getColor(
                                requireContext(), com.evtevex.utils.R.color.me_info_svip_charge_text_color
                            )
                        )
                    }
                    else -> {
                        binding.llJoinVipMe.setBackgroundResource(com.evtevex.utils.R.drawable.shape_16_ffe9bb_e8b066)
                    }
                }
            }
            else -> {
                vipBadgeView?.setBackgroundResource(R.mipmap.me_vip_badge_bg)
                binding.tvMembershipExpireMe.visibility = View.INVISIBLE
                binding.llJoinVipMe.visibility = View.INVISIBLE
                if (AppConstants.pName() == AppConstants.MAJIA.ASJY) {
                    tvVip?.visibility = View.VISIBLE
                } else {
                    ivVip?.visibility = View.VISIBLE
                }
            }
        }

        // approve "2" is the only certified state; anything else, null included, marks open work
        // even when the badge is hidden. The badge is hidden when the saved date under
        // "sp_key_common_me_auth_show_date" is today in yyyy-MM-dd, so it returns on a later day;
        // the key is read here, not written.
        if (user?.approve == "2") {
            // 已认证
            authItem?.setDes("已完成")
            updateServiceSize(1, 0)
            authItem?.hideBadge()
        } else {
            // 未认证
            authItem?.setDes("去认证")
            val dateStr = SPUtils.getInstance().getString("sp_key_common_me_auth_show_date")
            if (!StringUtils.isEmpty(dateStr) && DateUtils.isToday(
                    dateStr, "yyyy-MM-dd"
                )) {
                updateServiceSize(1, 0)
                authItem?.hideBadge()
            } else {
                updateServiceSize(1, 1)
                authItem?.showBadge()
            }
            hasPendingTask = true
        }

        // StringUtils.isEmpty treats null and "" alike, and both clear the description; otherwise,
        // for example, look_count "5" shows "5位访客".
        if (StringUtils.isEmpty(user?.look_count)) {
            visitorItem?.setDes("")
        } else {
            visitorItem?.setDes("${user?.look_count}位访客")
        }

        // Recomputed after hasPendingTask is rebuilt, combining it with the last unread-service
        // state from refreshUnreadState.
        if (hasUnreadService || hasPendingTask) {
            RxBusTags.meUndo()
        } else {
            RxBusTags.meUndoClear()
        }

        // 处理会员状态显示
        binding.ivVipBr.visibility = if (user?.is_member == "1") View.GONE else View.VISIBLE
        // is_member "1" hides the tier icon and uses the normal nickname color. Any other value,
        // including null, shows an icon chosen by CommonUtils.issVip() rather than by is_member,
        // and outside SEARCHLOVE the matching SVIP or VIP nickname color.
        val nicknameColor = if (user?.is_member == "1") {
            // 非会员：使用标准文本颜色
            ContextCompat.getColor(requireContext(), com.tencent.qcloud.meet_tim.R.color.c_nickname_normal)
        } else {
            binding.ivVipBr.setImageResource(
                if (CommonUtils.issVip()) com.tencent.qcloud.meet_tim.R.mipmap.icon_new_svip
                else com.tencent.qcloud.meet_tim.R.mipmap.icon_new_vip
            )
            // 会员：使用会员颜色
            if (AppConstants.pName() == AppConstants.MAJIA.SEARCHLOVE) {
                ContextCompat.getColor(requireContext(), com.tencent.qcloud.meet_tim.R.color.c_nickname_normal)
            }else
            {
                if (CommonUtils.issVip()) {
                    ContextCompat.getColor(requireContext(), com.tencent.qcloud.meet_tim.R.color.c_nickname_normal_s_vip)
                } else
                    ContextCompat.getColor(requireContext(), com.tencent.qcloud.meet_tim.R.color.c_nickname_vip)
            }
        }
        // 设置昵称颜色
        binding.tvNicknameMe.setTextColor(nicknameColor)

        // 设置私信折扣文案
        binding.tvRechargeMe.text =
            if (!TextUtils.isEmpty(user?.is_member_chat)) user?.is_member_chat else "私信折扣"
        // The color uses the same emptiness test as the text: a non-empty is_member_chat gets the
        // package color, with ASJY having its own, while empty or null gets the fallback color
        // beside the default wording.
        binding.tvRechargeMe.setTextColor(ContextCompat.getColor(
            requireContext(),
            if (!TextUtils.isEmpty(user?.is_member_chat)) {
                when (AppConstants.pName()) {
                    AppConstants.MAJIA.ASJY -> com.evtevex.utils.R.color.c_ff291f
                    else -> com.evtevex.utils.R.color.c_fd7440
                }
            } else {
                com.evtevex.utils.R.color.c_1c182e
            }
        ))
    }

}
