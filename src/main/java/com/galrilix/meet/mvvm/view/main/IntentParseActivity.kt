/*
 * Routes an incoming link intent to the right screen and then closes itself. onCreate calls
 * parseIntent. A launch without a scheme goes to the splash screen, and a user who is not logged
 * in goes to login. Otherwise the link's host and, for radio links, a liveId are read into
 * shareData, which is stored in the extras bundle. showMainOrSplash then picks a target. If
 * MainActivity is the root of a running task, the activity posts itself to the handler so run()
 * opens the main page 300 ms later; if not, it opens the splash screen.
 */
package com.galrilix.meet.mvvm.view.main

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ColorUtils
import com.cosmos.extension.R
import com.galrilix.meet.mvvm.view.splash.SplashActivity
import com.evtevex.utils.bean.ShareDataEntity
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager

class IntentParseActivity : AppCompatActivity(), Runnable {
    /**
     * Set from the data URI before parseRadioLiveId runs, since that method compares it with
     * "radio".
     */
    private var host: String? = null
    private var liveIdText: String? = null
    private var extras: Bundle? = null
    /**
     * Always put into extras; liveId keeps its default unless a radio link carries a non-empty
     * liveId.
     */
    private val shareData = ShareDataEntity()
    private val handler = Handler()


    companion object {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //设置状态栏透明
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.transparent), false)
        parseIntent()
    }

    /**
     * 解析data中的参数
     */
    private fun parseIntent() {
        try {
            // extras is still null here, so the splash intent carries a null "data" extra.
            if (intent == null || intent.scheme == null) {
                openSplashActivity()
                return
            }
            // The login check comes before any URI parsing, so a logged-out user's link data is
            // not kept.
            if (!UserManager.isLogin()) {
                RouterManager.openLoginActivity(this, "", false)
                finish()
                return
            }
            val uri = intent.data
            host = uri?.host
            parseRadioLiveId(uri)
            showMainOrSplash()
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * 内部跳启动页
     */
    private fun openSplashActivity() {
        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("data", extras)

        // addParentStack adds the manifest-declared parents of SplashActivity beneath it, so Back
        // from splash has a stack to return to.
        TaskStackBuilder.create(this).addParentStack(intent.component)
            .addNextIntent(intent).startActivities()
        finish()
    }

    /**
     * 语聊房间且在最前面
     */
    private fun isVoiceRoomOnTop(): Boolean {
        // Matches on substrings of the top activity's toString, which contains its class name.
        return (ActivityUtils.getTopActivity().toString()
            .contains("LivePeopleVoicePlayerActivity")
                || ActivityUtils.getTopActivity().toString().contains("LivePeoPleVoiceActivity"))
    }

    /**
     * 打开首页
     */
    private fun openMainActivity() {
        RouterManager.openMainActivity(extras)
        finish()
    }

    /**
     * 解析电台分享数据
     */
    private fun parseRadioLiveId(uri: Uri?) {
        // Example: a link with host radio and query liveId=123 sets shareData.liveId to 123; an
        // empty liveId leaves it unchanged.
        if (StringUtils.equals(host, "radio")) {
            liveIdText = uri?.getQueryParameter("liveId")
            if (!StringUtils.isEmpty(liveIdText)) {
                shareData.liveId = liveIdText?.toLong() ?: 0
            }
        }
    }

    /**
     * 判断是启动主页还是启动页
     */
    private fun showMainOrSplash() {
        if (extras == null) {
            extras = Bundle()
        }
        extras?.putSerializable("shareData", shareData)
        //前台启动没有启动过主页，则先启动下启动页
        //如果此时语音电台在前台则只关闭当前页，不去关闭语音电台
        if (isActivityRunning(this, MainActivity::class.java)) {
            // When a voice room is in front, only this page closes, and the voice room stays on
            // top.
            if (isVoiceRoomOnTop()) {
                finish()
                return
            }
            //延时一下再跳转首页
            handler.postDelayed(this, 300)
        } else {
            openSplashActivity()
        }
    }

    /**
     * 跳转首页
     */
    override fun run() {
        openMainActivity()
    }


    /**
     * 判断页面是否已在运行的任务栈中
     */
    @SuppressLint("QueryPermissionsNeeded")
    fun isActivityRunning(context: Context, clazz: Class<*>): Boolean {
        try {
            // Null when no activity in the system resolves for this class; the method then returns
            // false.
            val cmpName = Intent(context, clazz).resolveActivity(context.packageManager)
            if (cmpName != null) { // 说明系统中存在这个activity
                val activityManager = context
                    .getSystemService(ACTIVITY_SERVICE) as ActivityManager
                // Only the ten most recent tasks are scanned. On newer Android versions this call
                // reports only the caller's own tasks. Only each task's root activity is compared.
                val taskInfoList = activityManager.getRunningTasks(10) // 获取最近的10个任务
                for (taskInfo in taskInfoList) {
                    // 说明它已经启动了
                    if (taskInfo.baseActivity == cmpName) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing system service, is treated as not running.
            e.printStackTrace()
        }
        return false
    }

}
