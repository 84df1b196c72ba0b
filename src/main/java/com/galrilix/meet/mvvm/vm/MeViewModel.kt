package com.galrilix.meet.mvvm.vm

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.User
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.ApiURL
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.util.FProcessUtil

/** The Me tab: the logged-in user from the backend (kept in UserManager), and the screens the tab opens. */
class MeViewModel : ViewModel() {
    val mUser = MutableLiveData<User>()

    fun getUserData(): LiveData<User> = mUser

    /** Asks the backend for the user; the answer is kept in UserManager, then handed to the observers. */
    fun requestUserInfo() = NetCommon.loginUserInfo { (it as? User)?.let { user -> UserManager.cacheUserInfo(user); mUser.value = user } }

    fun getUserInfo() = requestUserInfo()

    /** The user's video price in the price dialog, whose OK sets it. */
    fun queryVideoPrice() = NetCommon.userPrice { model ->
        val activity = FProcessUtil.getTopActivity() ?: return@userPrice
        // Type 3 is the video price, used for both the dialog and the setting. The chosen index is
        // ignored, so any OK sends the entered price.
        DialogUtils.showSetPrice(activity, model ?: return@userPrice, 3) { price, _ ->
            NetCommon.setUserPrice(3, price) { msg -> ToastUtils.showShort(msg ?: "设置成功") }
        }
    }

    /**
     * toMember and toVip open the same screen with the source "me".
     */
    fun toMember() = RouterManager.openVipActivity(null, 0, "me")

    fun toVip() = RouterManager.openVipActivity(null, 0, "me")

    fun toRecharge() = RouterManager.navigate("/YFFS/RechargeActivity")

    /** The chat with the customer-service account. */
    fun toService() = RouterManager.openUrlActivity("yffs://meet.com/YFFS/ChatActivity?uid=" + ApiURL.getTenImServiceIM())

    fun toTask() = RouterManager.navigate("/YFFS/MissionActivity")

    /** Points to exchange. */
    fun toCharge() = RouterManager.navigate("/YFFS/VipIntegerActivity")

    /** The white list's exclusive tasks, in the task center. */
    fun toBai() = toTask()

    fun toAuth() = RouterManager.openAuth(false)

    /**
     * Opens the visitor screen, like toVisitor.
     */
    fun toBuddy() = toVisitor()

    fun toSetting() = RouterManager.navigate("/YFFS/SettingActivity")

    fun toOrder() = RouterManager.navigate("/YFFS/OrderActivity")

    fun toVisitor() = RouterManager.navigate("/YFFS/VisitorSlideCardActivity", Bundle().apply { putBoolean("isVisitorMode", true) })

    fun toFollow() = RouterManager.navigate("/YFFS/FollowActivity")

    fun toInvitation() = RouterManager.navigate("/YFFS/InvitationActivity")

    fun toProfile() = RouterManager.openPersonalActivity2(UserManager.getUserInfoBean())
}
