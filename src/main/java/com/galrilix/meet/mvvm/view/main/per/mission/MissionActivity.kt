package com.galrilix.meet.mvvm.view.main.per.mission

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** The plainest form of this screen, which the first commit opens but doesn't hold: its title. */
class MissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "任务中心" })
    }
}
