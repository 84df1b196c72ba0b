package com.galrilix.meet.mvvm.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.NetCommon

/** The registration form: sex, nickname, avatar and invite code, sent to the backend. */
class ImprovePersonalInformationViewModel : ViewModel() {
    private val sex = MutableLiveData<String>()
    val nickname = MutableLiveData<String>()
    private val avatarUrl = MutableLiveData<String>()
    private var avatarPath = ""
    private var avatarUploaded = false
    private val inviteCode = MutableLiveData<String>()

    /** Starts the form with the nickname the backend gave the new user. */
    fun s() {
        nickname.value = UserManager.getUser()?.nickname ?: ""
    }

    /** The sex: "1" man, "2" woman. */
    fun n() = sex

    /** The avatar's full address, to show. */
    fun l() = avatarUrl

    /** The avatar's path on the image host, to send. */
    fun v(path: String) {
        avatarPath = path
    }

    /** Whether the last avatar upload succeeded. */
    fun x(uploaded: Boolean) {
        avatarUploaded = uploaded
    }

    fun o() = inviteCode

    /** Sends the form; the registered user goes on to the main screen. */
    fun register(activity: Activity) {
        NetCommon.register(sex.value ?: "1", nickname.value ?: "", if (avatarUploaded) avatarPath else "",
            inviteCode.value ?: "", { ToastUtils.showShort(it) }) { user ->
            if (user != null) {
                UserManager.saveUserInfo(user)
                RouterManager.openMainActivity(null)
                activity.finish()
            }
        }
    }
}
