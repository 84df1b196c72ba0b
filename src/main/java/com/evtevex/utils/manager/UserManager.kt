package com.evtevex.utils.manager

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.User
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.UserWechatLogin
import com.evtevex.utils.net.ApiURL
import com.google.gson.Gson

/** The logged-in user, kept in the app's store. */
object UserManager {
    private val gson = Gson()

    /**
     * A null token is stored as empty, so getToken never returns null.
     */
    fun saveToken(token: String?) = SPUtils.getInstance().put("sp_key_token", token ?: "")

    fun getToken(): String = SPUtils.getInstance().getString("sp_key_token", "")

    fun saveUserInfo(user: User) = SPUtils.getInstance().put("sp_key_user", gson.toJson(user, User::class.java))

    /**
     * With nothing saved, Gson gets an empty string and returns null.
     */
    fun getUser(): User? = gson.fromJson(SPUtils.getInstance().getString("sp_key_user", ""), User::class.java)

    /**
     * Only uid, nickname and head_portrait are copied; other fields keep their defaults.
     */
    fun getUserInfoBean(): UserInfoBean? = getUser()?.let {
        UserInfoBean().apply {
            uid = it.uid
            nickname = it.nickname
            head_portrait = it.head_portrait
        }
    }

    /** Logged in: a token and a finished registration (sex and nickname). */
    fun isLogin(): Boolean = getToken().isNotEmpty() && !getUser()?.sex.isNullOrEmpty() && !getUser()?.nickname.isNullOrEmpty()

    /** Keeps a user the backend answered; a WeChat log-in brings its token too. */
    fun cacheUserInfo(user: User): UserManager {
        // Only a WeChat log-in that carries a token replaces the stored one; other users leave it
        // as it was.
        if (user is UserWechatLogin && !user.token.isNullOrEmpty()) saveToken(user.token)
        saveUserInfo(user)
        return this
    }

    /** The user's IM token. */
    fun saveRTM(imToken: String?) = SPUtils.getInstance().put("sp_key_rtm", imToken ?: "")

    /** Keeps the current token as the one to try again when the session is lost. */
    fun saveUserPossibleToken() = SPUtils.getInstance().put("sp_key_possible_token", getToken())

    /**
     * Every getter here re-reads and parses the stored JSON.
     */
    fun getUserId(): String = getUser()?.uid ?: ""

    val userId: String @JvmName("userIdValue") get() = getUserId()

    fun getUserSex(): String = getUser()?.sex ?: ""

    /** A woman must have passed the real-name check (state "2"); the toast tells her so. */
    fun isWomanRealName(toast: Boolean = true): Boolean {
        // With no stored user this fails without a toast.
        val user = getUser() ?: return false
        // Only women are checked; a man, or a user with no sex, passes.
        if (user.sex == "2" && user.idcard_auth_state != "2") {
            if (toast) ToastUtils.showShort("请先完成实名认证")
            return false
        }
        return true
    }

    // the chat; the code reads these as properties and as calls
    val user: User? @JvmName("user") get() = getUser()

    /** "1" man, "2" woman. */
    val userSex: String? @JvmName("userSex") get() = getUser()?.sex

    val isFemale: Boolean get() = getUser()?.sex == "2"

    /** The logged-in user is a customer-service account. */
    val isService: Boolean @JvmName("isServiceUser") get() = getUser()?.is_service == "1"

    /**
     * The property's getter is renamed isServiceUser so it does not clash with this function on
     * the JVM.
     */
    fun isService(): Boolean = isService

    /** [id] is the customer-service account. */
    fun isServiceChat(id: String?): Boolean = id == ApiURL.getTenImServiceIM()

    /** A restricted user talking to the customer-service account. */
    fun isChatToService(id: String?): Boolean = getUser()?.is_restrict == "1" && isServiceChat(id)
}
