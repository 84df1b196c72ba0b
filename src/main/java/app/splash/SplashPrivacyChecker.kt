/*
 * Decides at splash time whether the privacy agreement step is needed, using two SPUtils flags and
 * reporting 0, 1 or 2 to an optional listener. Once the agreement is given and no splash record
 * exists, it collects phone info, and BuryingListener records the splash event and reports 2.
 * Callers use the shared instance.
 */
package app.splash

import android.app.Activity
import com.blankj.utilcode.util.SPUtils
import com.galrilix.meet.utils.PhoneUtils
import com.evtevex.utils.bean.Local5StringBean
import com.evtevex.utils.inter.AnyListener2
import com.evtevex.utils.manager.BuryingPointManager

/**
 * 检查启动页的隐私协议是否同意
 */
class SplashPrivacyChecker private constructor(){

    class BuryingListener(private val listener: AnyListener2<Int>?) :
        AnyListener2<Local5StringBean> {

        override fun result(t: Local5StringBean?) {
            BuryingPointManager.buryingSplash()
            listener?.result(2)
        }

    }

    /**
     * return 0: 已经同意并打点过, 1: 需要显示协议, 2: 已同意
     */
    fun checkPrivacyAgreement(activity: Activity, listener: AnyListener2<Int>?) {
        // This flag is checked first, so 0 is returned even when key_agree is false.
        if (SPUtils.getInstance().getBoolean("key_splash_burying", false)) {
            listener?.result(0)
            return
        }

        if (!SPUtils.getInstance().getBoolean("key_agree", false)) {
            listener?.result(1)
            return
        }
        //如果隐私协议已经同意，则进行机型打点
        PhoneUtils.instance.collectPhoneInfo(activity, BuryingListener(listener))
    }

    companion object {
        @JvmField
        val instance = SplashPrivacyChecker()
    }
}
