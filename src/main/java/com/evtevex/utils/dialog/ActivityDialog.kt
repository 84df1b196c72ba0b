/*
 * Shows the photo from the "path" extra with an amount field. Cancel finishes with no result set,
 * so the caller gets RESULT_CANCELED.
 */
package com.evtevex.utils.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.evtevex.utils.R

/** Confirms a private photo (extra "path") and its price; sending gives result 322 with "num" and "path". */
class ActivityDialog : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_private_photo)
        val path = intent.getStringExtra("path")
        Glide.with(this).load(path).into(findViewById<ImageView>(R.id.iv_photo))
        findViewById<android.view.View>(R.id.dia_tv_cancel).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.dia_tv_sure).setOnClickListener {
            // The amount is sent as typed text, not parsed, so an empty field returns "".
            val num = findViewById<EditText>(R.id.et_coin).text.toString()
            // The same path extra goes back, so the caller gets the photo it sent along with the
            // amount.
            setResult(322, Intent().putExtra("num", num).putExtra("path", path))
            finish()
        }
    }
}
