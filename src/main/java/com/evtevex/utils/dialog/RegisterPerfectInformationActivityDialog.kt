/*
 * OK routes to the profile-completion page and finishes; cancel only finishes. Either way,
 * onDestroy releases the dialog queue. skipTo starts the screen from a given activity and does
 * nothing when that activity is null.
 */
package com.evtevex.utils.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evtevex.utils.R
import com.evtevex.utils.bean.RegisterPerfectBean
import com.evtevex.utils.manager.RouterManager

/** Asks a new user to complete the profile; while it is up the dialog queue waits. */
class RegisterPerfectInformationActivityDialog : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_perfect_information_dialog)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            // from = this passes the current activity to the router before finish closes it.
            RouterManager.navigate("/YFFS/IMPROVE_PERSONAL_INFO_ACTIVITY", from = this)
            finish()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { finish() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs whichever way the screen closes; the flag is cleared before showNextDialog is
        // called.
        DialogUtils.isShowRegister = false
        DialogUtils.showNextDialog()
    }

    companion object {
        fun skipTo(activity: Activity?, bean: RegisterPerfectBean?) {
            activity?.startActivity(
                Intent(activity, RegisterPerfectInformationActivityDialog::class.java).putExtra("bean", bean)
            )
        }
    }
}
