package com.evtevex.utils.manager

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.Utils
import com.evtevex.utils.R
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.UserWechatLogin
import com.evtevex.utils.net.ApiURL
import com.evtevex.utils.util.FProcessUtil

/** Opens the app's screens by their route paths (the @Route of the manifest's activities). */
class RouterManager {
    companion object {
        private const val TAG = "RouterManager"

        /** Starts the activity whose @Route has that path, from the given or the top activity; for a result when [requestCode] >= 0. */
        fun navigate(path: String, extras: Bundle = Bundle(), from: Activity? = null, requestCode: Int = -1) {
            val app = Utils.getApp()
            // Every call loads each manifest activity class and reads its @Route. When two
            // activities share a path, the first one listed wins.
            val target = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES)
                .activities.orEmpty().map { Class.forName(it.name) }
                .firstOrNull { it.getAnnotation(Route::class.java)?.path == path }
            // An unknown path only logs; the caller gets no signal.
            if (target == null) {
                Log.w(TAG, "no screen for $path")
                return
            }
            // Falls back to the top activity, then to the application context.
            val context: Context = from ?: FProcessUtil.getTopActivity() ?: app
            val intent = Intent(context, target).putExtras(extras)
            // Android throws when an activity is started from a non-activity context without
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // A result comes back only when the start is from an activity; from the app context,
            // requestCode is dropped.
            if (context is Activity && requestCode >= 0) context.startActivityForResult(intent, requestCode)
            else context.startActivity(intent)
        }

        /** An app link such as yffs://meet.com/YFFS/ChatActivity?uid=1: its path is the route, its query the extras; a web page under the H5 base opens in WebH5Activity, another in the browser. */
        fun openUrlActivity(url: String?) {
            // A null url does nothing.
            val uri = Uri.parse(url ?: return)
            if (uri.scheme == "http" || uri.scheme == "https") {
                val base = ApiURL.getBaseH5Url(false)
                // The base is stripped, so WebH5Activity gets the same relative url that
                // h5Activity's other callers pass.
                if (url.startsWith(base)) return h5Activity(null, url.substring(base.length), "", "", 0)
                // Other web pages open in the browser from the app context, hence NEW_TASK.
                return Utils.getApp().startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            val extras = Bundle()
            // Every value goes in as a String: ?uid=1 gives uid "1", not an Int. A repeated key
            // keeps its first value.
            uri.queryParameterNames.forEach { extras.putString(it, uri.getQueryParameter(it)) }
            navigate(uri.path ?: return, extras)
        }

        /** The H5 page at url (relative to the H5 base; type goes to its query) in WebH5Activity. */
        @JvmOverloads
        fun h5Activity(
            activity: Activity?, url: String, title: String, okText: String, floatingMode: Int, titleMode: String? = "",
            type: String = "", useAltBaseUrl: Boolean = false, extraFlag: Int = 0, backgroundColor: Int = R.color.white,
            fitsSystemWindows: Boolean = false, titleBarColor: Int = R.color.white, hideStatusBar: Boolean = false,
            navigationBarColor: Int = R.color.white, statusBarDarkFont: Boolean = true, titleVisible: Boolean = true,
            showProgressBar: Boolean = false, isOkVisible: Boolean = false
        ) {
            val extras = Bundle().apply {
                // url must not already hold a query: "a.html" with type "2" becomes
                // "a.html?type=2".
                putString("url", if (type.isEmpty()) url else "$url?type=$type")
                putString("title", title)
                putString("okText", okText)
                putInt("floatingMode", floatingMode)
                putString("titleMode", titleMode)
                putBoolean("useAltBaseUrl", useAltBaseUrl)
                putInt("extraFlag", extraFlag)
                putInt("backgroundColor", backgroundColor)
                putBoolean("fitsSystemWindows", fitsSystemWindows)
                putInt("titleBarColor", titleBarColor)
                putBoolean("hideStatusBar", hideStatusBar)
                putInt("navigationBarColor", navigationBarColor)
                putBoolean("statusBarDarkFont", statusBarDarkFont)
                putBoolean("titleVisible", titleVisible)
                putBoolean("showProgressBar", showProgressBar)
                putBoolean("isOkVisible", isOkVisible)
            }
            // A null activity starts the page from the top activity or the app.
            navigate("/YFFS/WebH5Activity", extras, activity)
        }

        /**
         * A null extras opens the screen with none.
         */
        fun openMainActivity(extras: Bundle?) = navigate("/YFFS/MainActivity", extras ?: Bundle())

        /** The phone log-in; [phone] fills its field. */
        fun openLoginActivity(activity: Activity?, phone: String, isOneKey: Boolean) = navigate(
            "/YFFS/LoginActivity", Bundle().apply { putString("phone", phone); putBoolean("isOneKey", isOneKey) }, activity
        )

        /** The phone log-in that binds a WeChat account the backend doesn't know yet. */
        fun openLoginActivity(phone: String, isOneKey: Boolean, wechat: UserWechatLogin?, bind: Boolean) = navigate(
            "/YFFS/LoginActivity", Bundle().apply {
                putString("phone", phone)
                putBoolean("isOneKey", isOneKey)
                // openid is null when wechat is null.
                putString("openid", wechat?.openid)
                putBoolean("bind", bind)
            }
        )

        /**
         * Same screen and keys as openLoginActivity, plus type.
         */
        fun openLoginActivityIsOnkeyLogin(phone: String, isOneKey: Boolean, type: Int) = navigate(
            "/YFFS/LoginActivity", Bundle().apply { putString("phone", phone); putBoolean("isOneKey", isOneKey); putInt("type", type) }
        )

        fun openImprovePersonalSexInfoActivity() = navigate("/YFFS/IMPROVE_PERSONAL_INFO_SEX_ACTIVITY")

        /** type "1" man, "2" woman. */
        fun openImprovePersonalInfoActivity(type: String) =
            navigate("/YFFS/IMPROVE_PERSONAL_INFO_ACTIVITY", Bundle().apply { putString("type", type) })

        fun openVipActivity(activity: Activity?, type: Int, from: String?) =
            navigate("/YFFS/VipActivity", Bundle().apply { putInt("type", type); putString("from", from) }, activity)

        /** The VIP screen on page currentItem (0 VIP, 1 SVIP); source tells where it was opened from. */
        fun openVipActivityWithParams(
            activity: Activity? = null, type: Int = 0, currentItem: Int = 0, level: Int = 0, source: String = ""
        ) = navigate("/YFFS/VipActivity", Bundle().apply {
            // source goes under "from", the same key openVipActivity uses.
            putInt("type", type); putInt("currentItem", currentItem); putInt("level", level); putString("from", source)
        }, activity)

        fun openAuth(real: Boolean) = navigate("/YFFS/AuthActivity", Bundle().apply { putBoolean("real", real) })

        fun openAuthGuidance() = navigate("/YFFS/AuthGuidanceActivity")

        fun openAuthName() = navigate("/YFFS/AuthNameActivity")

        /** The turntable, a web page. */
        fun openTurntable() = h5Activity(null, "app/turntable/index.html", "幸运转盘", "", 0)

        fun openVoiceSignActivity(user: UserInfoBean?) =
            navigate("/YFFS/VoiceSignActivity", Bundle().apply { putSerializable("user", user) })

        fun openPerInfoEditActivity(activity: Activity?, user: UserInfoBean?) =
            navigate("/YFFS/PerInfoEditActivity", Bundle().apply { putSerializable("user", user) }, activity)

        /** The user's inventory. */
        fun openInventoryActivity(type: Int) = navigate("/YFFS/InventoryActivity", Bundle().apply { putInt("type", type) })

        /** A user's profile. */
        fun openPersonalActivity2(user: UserInfoBean?) =
            navigate("/YFFS/PersonalActivity", Bundle().apply { putSerializable("user", user) })

        // the chat
        fun openRechargeActivity(activity: Activity? = null, type: Int = -1) =
            navigate("/YFFS/RechargeActivity", Bundle().apply { putInt("type", type) }, activity)

        fun openPiazzaDynamicDetailActivity(activity: Activity?, bean: MomentsBean?, type: Int) =
            navigate("/YFFS/PiazzaDynamicDetailActivity", Bundle().apply { putSerializable("bean", bean); putInt("type", type) }, activity)

        /** The report page about [id] (type "2" a user). */
        fun feedBackActivity(activity: Activity?, content: String, id: String?, type: String, requestCode: Int) = navigate(
            "/YFFS/FeedBackActivity",
            Bundle().apply { putString("content", content); putString("id", id); putString("type", type); putInt("requestCode", requestCode) },
            activity
        )

        /** A woman's WeChat setup; [edit] when one is already set. */
        fun setWechat(edit: Boolean, fromMe: Boolean) =
            navigate("/YFFS/SetWechatActivity", Bundle().apply { putBoolean("edit", edit); putBoolean("fromMe", fromMe) })

        /** The chat with [uid]. */
        fun openChatActivity(uid: String?) = navigate("/YFFS/ChatActivity", Bundle().apply { putString("uid", uid) })

        fun openTurntableRecord() = navigate("/YFFS/TurntableRecordActivity")
        /** The publish screen; its result 305 carries the new moment in "moment". */
        fun openPiazzaDynamicSendActivity(activity: Activity?, requestCode: Int) =
            navigate("/YFFS/PiazzaDynamicSendActivity", Bundle(), activity, requestCode)

        /** The moments of the user [uid]. */
        fun openUserMomentActivity(user: UserInfoBean?, uid: String?) = navigate(
            "/YFFS/UserMomentActivity", Bundle().apply { putSerializable("user", user); putString("uid", uid) }
        )

    }
}
