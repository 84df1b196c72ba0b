package com.galrilix.meet.mvvm.view.main.per

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** Binding the account that payouts go to, in its plainest form: the first commit holds no such screen. */
@Route(path = "/YFFS/PayBindingActivity")
class PayBindingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "绑定收款账户（类型 ${intent.getIntExtra("type", 0)}）" })
    }

    companion object {
        fun startActivity(context: Context, type: Int) =
            context.startActivity(Intent(context, PayBindingActivity::class.java).putExtra("type", type))
    }
}
