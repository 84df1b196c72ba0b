/*
 * Lets a registering user choose man or woman, then moves on to the personal-info page. initView
 * closes the splash and login activities, finishes the one-key auth activity and drops its
 * listeners. The choice is held only as which of rb_man and rb_woman is visible, and tv_next reads
 * it once before finishing.
 */
package com.galrilix.meet.mvvm.view.login

import android.view.View
import androidx.core.content.ContextCompat
import onekey.LoginAuthManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ActivityUtils
import com.galrilix.meet.mvvm.view.splash.SplashActivity
import com.evtevex.utils.R
import com.evtevex.utils.base.BaseActivity
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.util.L
import kotlinx.android.synthetic.main.activity_improve_personal_information_sex.*

// 注册流程，性别选择页
@Route(path = "/YFFS/IMPROVE_PERSONAL_INFO_SEX_ACTIVITY")
class ImprovePersonalInformationSexActivity :
    BaseActivity(com.galrilix.meet.R.layout.activity_improve_personal_information_sex, false) {

    private var openTime: Long = 0
    private var isStarted = false

    override fun initView() {
        isStarted = true
        ActivityUtils.finishActivity(SplashActivity::class.java)
        ActivityUtils.finishActivity(LoginActivity::class.java)
        LoginAuthManager.getInstance().finishAuthActivity()
        LoginAuthManager.getInstance().removeAllListeners()

        // tv_choice starts selected, which matches the man branch of the toggle, where selected
        // goes with rb_man shown and the boy color.
        tv_choice.isSelected = true
        tv_choice.setOnClickListener {
            // Each tap swaps which option is visible and switches tv_choice's selected state and
            // text color to match.
            if (rb_man.visibility == View.VISIBLE) {
                tv_choice.isSelected = false
                rb_man.visibility = View.GONE
                rb_woman.visibility = View.VISIBLE
                tv_choice.setTextColor(
                    ContextCompat.getColor(
                        this@ImprovePersonalInformationSexActivity,
                        R.color.register_personal_info_sex_girl_color
                    )
                )
            } else {
                tv_choice.isSelected = true
                rb_man.visibility = View.VISIBLE
                rb_woman.visibility = View.GONE
                tv_choice.setTextColor(
                    ContextCompat.getColor(
                        this@ImprovePersonalInformationSexActivity,
                        R.color.register_personal_info_sex_boy_color
                    )
                )
            }
        }

        tv_next.setOnClickListener {
            if (!isStarted) {
                val elapsedTime: Long = System.currentTimeMillis() - openTime
                if (elapsedTime < 2000) {
                    L.d("激活统计：" + elapsedTime + " openTime: " + openTime)
                    return@setOnClickListener
                }
            }

           // "1" is sent when the man option is visible and "2" otherwise. Finishing afterwards
           // keeps this page off the back stack.
           RouterManager.openImprovePersonalInfoActivity(if (rb_man.visibility == View.VISIBLE) "1" else "2")
            finish()
        }
    }
}
