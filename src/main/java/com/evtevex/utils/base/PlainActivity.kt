package com.evtevex.utils.base

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/** A screen in its plainest form: its title and what its opener handed it. */
open class PlainActivity(private val title: String) : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = title; textSize = 18f })
            val extras = intent.extras ?: Bundle()
            extras.keySet().sorted().forEach { key ->
                addView(TextView(context).apply { text = "$key: ${extras.get(key) ?: ""}" })
            }
        })
    }
}
