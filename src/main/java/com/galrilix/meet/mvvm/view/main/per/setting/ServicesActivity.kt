package com.galrilix.meet.mvvm.view.main.per.setting

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The plainest form of this screen, which the first commit opens but doesn't hold: its title. */
class ServicesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen shows its title only, in a TextView built in code.
        setContentView(TextView(this).apply { text = "联系客服" })
    }
}
