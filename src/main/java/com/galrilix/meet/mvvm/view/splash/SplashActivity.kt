package com.galrilix.meet.mvvm.view.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.login.OneKeyLoginHelper
import app.splash.SplashPrivacyChecker
import com.blankj.utilcode.util.ToastUtils
import com.evtevex.utils.bean.ErrorBean
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.galrilix.meet.widget.ActivityDialogSplashWebView2
import onekey.LoginAuthManager

/** The launcher: asks for the privacy consent once, then goes on to the app. */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkPrivacy()
    }

    private fun checkPrivacy() {
        // A result of 1 opens the consent screen. Any other value goes straight on.
        SplashPrivacyChecker.instance.checkPrivacyAgreement(this) {
            if (it == 1) {
                startActivityForResult(Intent(this, ActivityDialogSplashWebView2::class.java), REQUEST_PRIVACY)
            } else {
                goOn()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other requests are ignored.
        if (requestCode != REQUEST_PRIVACY) return
        // 1: agreed, so the check runs again and reports the device; 0: declined, the app closes.
        if (resultCode == 1) checkPrivacy() else finishAffinity()
    }

    /** Logged in: the main screen; else the one-key log-in, then registration for a new user. */
    private fun goOn() {
        if (UserManager.isLogin()) {
            RouterManager.openMainActivity(null)
            // Finished so that Back from the main screen does not return here.
            finish()
            return
        }
        // On an error the user gets a toast and stays here. The screen work is posted to the UI
        // thread, whichever thread the callback comes on.
        OneKeyLoginHelper().startQuickLogin(this) { result ->
            runOnUiThread {
                if (result is ErrorBean) return@runOnUiThread ToastUtils.showShort(result.msg)
                // Reached only without an error, so on an error the auth screen stays open.
                LoginAuthManager.getInstance().finishAuthActivity()
                if (UserManager.isLogin()) {
                    RouterManager.openMainActivity(null)
                    finish()
                } else {
                    // The splash is not finished here, so it stays under the registration screen.
                    RouterManager.openImprovePersonalSexInfoActivity()
                }
            }
        }
    }

    companion object {
        private const val REQUEST_PRIVACY = 100
    }
}
