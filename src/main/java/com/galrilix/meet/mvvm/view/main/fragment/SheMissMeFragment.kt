/*
 * Renders the current user's profile page and sends each tile tap to a MeViewModel action, a toast
 * or the profile editor. Data moves in a loop: getUserInfo() runs on every resume and whenever the
 * fragment is un-hidden, the result arrives through the observed viewModel.mUser, and
 * updateUserResp stores it in mUser before initInfoView redraws. initInfoView sets nearly every
 * label, color, badge and visibility from the string fields sex, is_member and the auth, task and
 * pay flags. Click handlers read the stored user when tapped, not when attached.
 */
package com.galrilix.meet.mvvm.view.main.fragment

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.StringUtils
import com.bumptech.glide.Glide
import com.galrilix.meet.R
import com.galrilix.meet.databinding.FragmentSheMissMeBinding
import com.galrilix.meet.mvvm.vm.MeViewModel
import com.evtevex.utils.base.CoreBaseFragment
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.User
import com.evtevex.utils.constant.AppConstants
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.ui.setOnClickListener2

class SheMissMeFragment : CoreBaseFragment()  {

    var onIndexChanged: ((index :Int) -> Unit)? = null
    /**
     * Listeners are attached once, on first access of binding. The lambdas look up viewModel and
     * mUser only when tapped, so viewModel being declared below and mUser still being null at
     * inflation do no harm.
     */
    private val binding by lazy {
        FragmentSheMissMeBinding.inflate(layoutInflater).apply {


            clMeVip.setOnClickListener2 {
                viewModel.toVip()
            }

            clMeVipFor.setOnClickListener2 {
                viewModel.toMember()
            }
            clFriends.setOnClickListener2 {
                viewModel.toProfile()
            }
            clMyVisitor.setOnClickListener2 {
                viewModel.toVisitor()
            }
            clMeTaskCenter.setOnClickListener2 {
                viewModel.queryVideoPrice()
            }
            clMeInvitation.setOnClickListener2 {
                ToastUtils.showShort("升级中")
            }
            clActCenter.setOnClickListener2 {
                viewModel.toInvitation()
            }
            clVerifyCenter.setOnClickListener2 {
                viewModel.toAuth()
            }
            clMePoint.setOnClickListener2 {
                viewModel.toSetting()
            }

            clMeService.setOnClickListener2 {
                ToastUtils.showShort("敬请期待")
            }
            clMeHelpCenter.setOnClickListener2 {
                RouterManager.openPerInfoEditActivity(requireActivity(), UserManager.getUserInfoBean())
            }
            clMePrivilege.setOnClickListener2 {
                ToastUtils.showShort("敬请期待")
            }
            // Branches on the stored user at tap time: sex "1" opens tasks, and any other value,
            // including a null mUser before the first update, opens visitors.
            clSetting.setOnClickListener2 {
                if (mUser?.sex =="1"){
                    viewModel.toTask()
                }else{
                    viewModel.toVisitor()
                }
            }
            layerUserInfo.setOnClickListener2 {
                RouterManager.openPerInfoEditActivity(requireActivity(), UserManager.getUserInfoBean())
            }
        }
    }

    private val viewModel by viewModels<MeViewModel>()
    override fun getBaseLayoutView(): View {
        return binding.root
    }

    override fun initBaseView(rootView: View) {
        // The fragment itself is the lifecycle owner, so updates are delivered only while it is at
        // least started.
        viewModel.mUser.observe(this, Observer {
            updateUserResp(it)
        })
    }

    /**
     * With show/hide transactions onResume does not run again, so reappearing must trigger its own
     * refresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel.getUserInfo()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getUserInfo()
    }

    /**
     * Last user received from the observer; it stays null until the first emission.
     */
    private var mUser: User? = null

    private fun updateUserResp(user: User) {
        mUser = user
        initInfoView()
    }

    @SuppressLint("SetTextI18n")
    private fun initInfoView(){
        val user = mUser
        // The badge is hidden only for is_member "1". For example, "2" shows the VIP card with the
        // VIP nickname color, while "3", "4" or a null user falls to the SVIP card and color.
        binding.ivVipBr.isGone = user?.is_member =="1"
        val nicknameColor = if (user?.is_member =="1") {
            ContextCompat.getColor(getMContent(), com.tencent.qcloud.meet_tim.R.color.c_nickname_normal)
        }else{
            binding.ivVipBr.setImageResource(if (user?.is_member =="2") com.tencent.qcloud.meet_tim.R.mipmap.icon_card_vip else com.tencent.qcloud.meet_tim.R.mipmap.icon_card_svip)
            ContextCompat.getColor(getMContent(), if (user?.is_member =="2") com.tencent.qcloud.meet_tim.R.color.c_nickname_vip else com.tencent.qcloud.meet_tim.R.color.c_nickname_normal_s_vip)
        }

        // A missing user or nickname shows an empty name.
        val nickname = user?.nickname ?: ""
        binding.occupationText.setText(nickname)
        binding.occupationText.setTextColor(nicknameColor)

        val avatar = InitBean.imgAddPrefix(user?.head_portrait)
        // The cache key is the avatar string followed by is_member. Glide reloads only when this
        // key differs from the view's tag, so repeated refreshes with the same data do not request
        // the image again.
        val avatarKey = avatar + user?.is_member
        if (binding.vipImage.tag !=  avatarKey){
            binding.vipImage.tag =  avatarKey
            Glide.with(getMContent()).load(avatar).centerCrop().error(R.mipmap.error)
                .into(binding.vipImage)
        }
        // The ID line is the app's simple name, "ID：", then u_code, or nothing when it is absent.
        binding.educationText.setText("${AppConstants.simpleName()}ID：${user?.u_code ?:""} ")



        // Both rates are always formatted, but hobbyText is written only for sex "2". For any
        // other value it keeps its previous text.
        val replyRate = getString(R.string.home_me_rate_1).format(user?.messg)
        val answerRate = getString(R.string.home_me_rate_2).format(user?.ans)

        if (user?.sex =="2") {
            binding.hobbyText.setText("$replyRate  $answerRate")
        }

        // Sex "1" gets the coin balance and recharge wording. Every other value, null included,
        // gets the points and withdraw wording.
        if (user?.sex =="1") {
            binding.weightText.setText("金币余额：${user?.goldcoin}")
            binding.tvWalletAction.setText("充值")
            binding.ageText.setText("任务中心")
            binding.incomeText.setText("我的积分")
        }else{
            binding.weightText.setText("收益积分 约${user?.integral_tomoney}")
            binding.tvWalletAction.setText("提现")
            binding.ageText.setText("专属任务")
            binding.incomeText.setText("我的金币")
        }


        // The listener is replaced on every redraw and captures this call's user, so a tap acts on
        // the latest data.
        binding.tvWalletAction.setOnClickListener2 {
            if (user?.sex =="1"){
                viewModel.toRecharge()
            }else{
                viewModel.toCharge()
            }
        }

        // The package name picks one of two membership layouts: FOREGATHER shows clMeVipFor, and
        // every other package shows clMeVip.
        val pName = AppConstants.pName()

        if (pName == AppConstants.MAJIA.FOREGATHER){
            binding.clMeVip.isGone = true
            binding.clMeVipFor.isGone = false

            // A true is_member check proves user is non-null, which is what lets the following
            // lines use user without a safe call.
            if (user?.is_member =="2") {
                binding.clMeVipFor.setBackgroundResource(R.drawable.shape_22fff2cf)
                // StringUtils.isTrimEmpty decides whether endtimer is left off; when it is shown, the text reads as
                // member_name, a colon, then the end time.
                binding.onlineText.text = user.member_name + if (StringUtils.isTrimEmpty(user.endtimer)) "" else ": ${user.endtimer}"
                binding.scoreText.text ="续费"
                binding.scoreText.setTextColor(ContextCompat.getColor(getMContent(),com.tencent.qcloud.meet_tim.R.color.c_ffb413))

            }else if (user?.is_member =="3" || user?.is_member =="4"){
                binding.clMeVipFor.setBackgroundResource(R.drawable.z_bg_gold)
                binding.onlineText.text = user.member_name + if (StringUtils.isTrimEmpty(user.endtimer)) "" else ": ${user.endtimer}"
                binding.scoreText.text ="续费"
                binding.scoreText.setTextColor(ContextCompat.getColor(getMContent(),com.tencent.qcloud.meet_tim.R.color.c_111))
            }else{
                binding.clMeVipFor.setBackgroundResource(R.drawable.z_bg_gold)
                binding.onlineText.text = "SVIP会员立享专属特权"
                binding.scoreText.text ="立即获取"
                binding.scoreText.setTextColor(ContextCompat.getColor(getMContent(),com.tencent.qcloud.meet_tim.R.color.c_111))
            }
        }else{
            binding.clMeVip.isGone = false
            binding.clMeVipFor.isGone = true

            // Tier "2" gets the gold avatar frame and tier "3" or "4" the blue one, both with the
            // end time. Any other value, such as "1" or null, shows tvVip1 and ivVip instead.
            if (user?.is_member =="2") {
                binding.avatarImage.setImageResource(R.drawable.z_ic_avatar_gold)
                binding.tvVip2.setTextColor(ContextCompat.getColor(getMContent(),com.evtevex.utils.R.color.c_fff27d))
                binding.tvVip2.text = user.endtimer
                binding.tvVip2.isGone = false
                binding.tvVip1.isGone = true
                binding.ivVip.isGone = true
                binding.tvVip3.isGone = false
                binding.tvVip3.setBackgroundResource(R.drawable.z_bg_vip)
            }else if (user?.is_member =="3" || user?.is_member =="4"){
                binding.avatarImage.setImageResource(R.drawable.z_ic_avatar_blue)
                binding.tvVip2.text = user.endtimer
                binding.tvVip2.setTextColor(ContextCompat.getColor(getMContent(),com.evtevex.utils.R.color.c_73E5FF))
                binding.tvVip2.isGone = false

                binding.tvVip1.isGone = true
                binding.ivVip.isGone = true
                binding.tvVip3.isGone = false
                binding.tvVip3.setBackgroundResource(R.drawable.z_bg_vip_2)
            }else{
                binding.avatarImage.setImageResource(R.drawable.z_ic_avatar_blue)
                // tvVip2 ends up gone because the later isGone overrides it. tvVip3 stays
                // invisible and keeps its layout space.
                binding.tvVip2.isInvisible = true
                binding.tvVip3.isInvisible = true

                binding.tvVip2.isGone = true
                binding.tvVip1.isGone = false
                binding.ivVip.isGone = false

            }


        }
        // The verified label needs both states to be "2". Any other pair, or a null user, shows
        // the red dot instead.
        if (user?.idcard_auth_state == "2" && user.realperson_auth_state == "2"){
            binding.tvVerifyMan.isGone = false
            binding.vRedBag.isGone = true
        }else{
            binding.vRedBag.isGone = false
            binding.tvVerifyMan.isGone = true
        }

        // Only is_task "1" shows this dot.
        if (user?.is_task == "1") {
            binding.vRedBag2.isGone = false
        }else{
            binding.vRedBag2.isGone = true
        }

        // The new-user badge shows for any newpay other than "1", including null.
        if(user?.newpay == "1") {
            binding.vNewUserBag.isGone = true
        }else {
            binding.vNewUserBag.isGone = false
        }

        // Null newtask clears the text.
        binding.heightText.setText(user?.newtask ?: "")

        // A null comtask counts as not "1". For example, sex "1" with comtask "0" shows the dot,
        // while sex "2" always hides it.
        if (user?.sex =="1" && user?.comtask != "1") {
            binding.vRedBag3.isGone = false
        }else{
           binding.vRedBag3.isGone = true
        }
    }
}
