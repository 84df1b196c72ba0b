package com.galrilix.meet.mvvm.view.main.per

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The plainest form of a screen that the first commit opens but doesn't hold: its title and what its opener hands it. */
abstract class PlainScreenActivity(private val screenTitle: String) : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = screenTitle
        val extras = intent.extras
        // Each extra becomes a "key: value" line under the title. For example, type 2 adds "type:
        // 2". With no extras, only the title is shown.
        val lines = listOf(screenTitle) + extras?.keySet().orEmpty().map { "$it: ${extras?.get(it)}" }
        // The view is a single TextView built in code, with no layout file.
        setContentView(TextView(this).apply { text = lines.joinToString("\n") })
    }
}

/**
 * The route lets ARouter open this screen by its path.
 */
@Route(path = "/YFFS/AuthActivity")
class AuthActivity : PlainScreenActivity("认证中心")

@Route(path = "/YFFS/FollowActivity")
class FollowActivity : PlainScreenActivity("我的关注")

@Route(path = "/YFFS/InvitationActivity")
class InvitationActivity : PlainScreenActivity("邀请好友")

@Route(path = "/YFFS/SettingActivity")
class SettingActivity : PlainScreenActivity("设置")

@Route(path = "/YFFS/OrderActivity")
class OrderActivity : PlainScreenActivity("我的订单")

@Route(path = "/YFFS/InventoryActivity")
class InventoryActivity : PlainScreenActivity("我的背包")

@Route(path = "/YFFS/PerInfoEditActivity")
class PerInfoEditActivity : PlainScreenActivity("编辑资料")

/** Binding the account that payouts go to. */
@Route(path = "/YFFS/PayBindingActivity")
class PayBindingActivity : PlainScreenActivity("绑定收款账户") {
    companion object {
        /**
         * type is put as an Int extra named "type", so the screen lists it as "type: <n>".
         */
        fun startActivity(context: Context, type: Int) =
            context.startActivity(Intent(context, PayBindingActivity::class.java).putExtra("type", type))
    }
}

@Route(path = "/YFFS/TurntableRecordActivity")
class TurntableRecordActivity : PlainScreenActivity("转盘记录")
/** The report form: what is reported (type "1" a moment, "2" a user). */
@Route(path = "/YFFS/FeedBackActivity")
class FeedBackActivity : PlainScreenActivity("举报")
