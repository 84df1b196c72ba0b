package com.galrilix.meet.mvvm.view.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.galrilix.meet.R

/** The main screen: it hosts the app's main tabs in fl_main. */
@Route(path = "/YFFS/MainActivity")
class MainActivity : AppCompatActivity() {
    private var currentIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }

    /** The tab on show. */
    fun getCurrentIndex() = currentIndex
}
