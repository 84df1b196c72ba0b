/*
 * Opens the one-to-one chat for the routed uid by adding a ChatFragment that carries a ChatInfo
 * for that user, and forwards activity results to that fragment.
 */
package com.tencent.qcloud.meet_tim.chat

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.base.BaseActivity
import com.evtevex.utils.bean.UserInfoBean
import com.tencent.qcloud.meet_tim.R
import com.tencent.qcloud.meet_tim.uikit.modules.chat.base.ChatInfo

/** The one-to-one chat with the user [uid]: hosts ChatFragment and hands it the screen's results. */
@Route(path = "/YFFS/ChatActivity")
class ChatActivity : BaseActivity(R.layout.chat_activity, true) {
    @JvmField
    @Autowired
    var uid: String? = null

    /**
     * This is looked up on each access, so it also finds a fragment that the fragment manager
     * restored.
     */
    private val fragment get() = supportFragmentManager.findFragmentById(R.id.chat_container) as ChatFragment?

    override fun initView() {
        val id = uid
        // With no uid there is no chat to show, so the screen closes at once.
        if (id.isNullOrEmpty()) {
            ToastUtils.showShort("获取聊天信息失败")
            finish()
            return
        }
        // After recreation the restored fragment is already present, and adding another would
        // stack a second chat.
        if (fragment != null) return
        val info = ChatInfo().apply {
            setId(id)
            mUserInfoBean = UserInfoBean().also { it.uid = id }
        }
        // commitNow attaches the fragment synchronously, so fragment finds it straight afterwards.
        supportFragmentManager.beginTransaction().add(R.id.chat_container, ChatFragment.newInstance().apply {
            arguments = Bundle().apply {
                putSerializable("chatInfo", info)
                // Tells the fragment whether a notification opened the chat; this is false when
                // the intent lacks the extra.
                putBoolean("chat_info_from_notification", intent.getBooleanExtra("chat_info_from_notification", false))
            }
        }).commitNow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the fragment only while it is attached.
        fragment?.onActivityResult(requestCode, resultCode, data)
    }
}
