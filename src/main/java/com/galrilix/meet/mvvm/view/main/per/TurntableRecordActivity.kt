package com.galrilix.meet.mvvm.view.main.per

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route

/** The turntable's prize record, in its plainest form: the first commit holds no such screen. */
@Route(path = "/YFFS/TurntableRecordActivity")
class TurntableRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = "转盘记录" })
    }
}
