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
    fun loadNickname() {
        // Empty when no user is stored.
        nickname.value = UserManager.getUser()?.nickname ?: ""
    }

    /** The sex: "1" man, "2" woman. */
    fun getSex() = sex

    /** The avatar's full address, to show. */
    fun getAvatarUrl() = avatarUrl

    /** The avatar's path on the image host, to send. */
    fun setAvatarPath(path: String) {
        avatarPath = path
    }

    /** Whether the last avatar upload succeeded. */
    fun setAvatarUploaded(uploaded: Boolean) {
        avatarUploaded = uploaded
    }

    fun getInviteCode() = inviteCode

    /** Sends the form; the registered user goes on to the main screen. */
    fun register(activity: Activity) {
        // Sex falls back to "1" when it was never picked, and the nickname and invite code fall
        // back to "". The avatar path is sent only after a successful upload, else "".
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
