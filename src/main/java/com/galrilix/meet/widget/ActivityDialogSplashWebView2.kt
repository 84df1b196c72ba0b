/*
 * Shows a consent prompt as a transparent activity. onCreate sets the layout, builds the agreement
 * text with two coloured spans, and wires the two buttons. Agreeing stores "key_agree" as true
 * through SPUtils and returns result 1. Dissenting returns 0 and stores nothing. Both choices
 * finish the activity.
 */
package com.galrilix.meet.widget

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.SPUtils
import com.evtevex.utils.R
import com.evtevex.utils.constant.AppConstants

class ActivityDialogSplashWebView2 : AppCompatActivity() {

    private var agreeView: TextView? = null
    private var dissentView: TextView? = null

    private fun agreeClicked(view: View) {
        // Only this path writes the key, and it is written before finish so the choice outlives
        // the activity.
        SPUtils.getInstance().put("key_agree", true)
        setResult(1)
        finish()
    }

    private fun dissentClicked(view: View) {
        // The stored flag is left untouched here, so any earlier value of "key_agree" stays as it
        // was.
        setResult(0)
        finish()
    }

    fun setAgreementText() {
        val tvContent = this.findViewById<TextView>(R.id.tvContent1)
        val agreementNotice = getString(R.string.splash_agreement_4)
        // The resource takes the app name as its format argument, so the markers are searched in
        // the formatted text whose indices the spans use.
        val formatAgreement = String.format(agreementNotice, AppConstants.appName())
        val ssb = SpannableStringBuilder()
        ssb.append(formatAgreement)
        // The service agreement runs up to the separator; the privacy terms run to the end of the text.
        val userStart = formatAgreement.indexOf("服务协议")
        // indexOf gives -1 for a missing marker, and setSpan rejects such a range; the first
        // separator must also come after userStart.
        val userEnd = formatAgreement.indexOf("、")
        val privacyStart = formatAgreement.lastIndexOf("隐私条款")
        val privacyEnd = formatAgreement.length
        // Each range gets two spans: one of the span classes and a foreground colour.
        ssb.setSpan(UserAgreementSpan(), userStart, userEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val color = ContextCompat.getColor(this, R.color.login_agreement_dialog_alert_color)
        ssb.setSpan(
            ForegroundColorSpan(color),
            userStart,
            userEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(PrivacyPolicySpan(), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(
            ForegroundColorSpan(color),
            privacyStart,
            privacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tvContent?.run {
            // LinkMovementMethod passes taps on the text to click spans; without it, tappable
            // spans get no clicks.
            movementMethod = LinkMovementMethod.getInstance()
            text = ssb
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_splash_webview2)

        // The clear decor background lets whatever lies behind show around the layout's content.
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)

        setAgreementText()

        agreeView = findViewById(com.tencent.qcloud.meet_tim.R.id.tvAgree)
        dissentView = findViewById(com.tencent.qcloud.meet_tim.R.id.tvDissent)

        agreeView?.setOnClickListener{agreeClicked(it)}
        dissentView?.setOnClickListener{dissentClicked(it)}
    }

    // The back key is swallowed so the dialog can only be closed through its buttons.
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        // Every other key keeps the default handling.
        return super.onKeyUp(keyCode, event)
    }
}
