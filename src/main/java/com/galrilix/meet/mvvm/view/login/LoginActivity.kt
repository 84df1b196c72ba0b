package com.galrilix.meet.mvvm.view.login

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The plainest form of the phone log-in, which the first commit opens but doesn't hold: its title and the number handed to it. */
@Route(path = "/YFFS/LoginActivity")
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a phone extra only the title shows, and trim drops the trailing space.
        setContentView(TextView(this).apply { text = "手机号登录 ${intent.getStringExtra("phone") ?: ""}".trim() })
    }
}
