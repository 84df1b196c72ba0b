package com.galrilix.meet.mvvm.view.main.user_detail

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.evtevex.utils.bean.UserInfoBean
import com.galrilix.meet.R

/** A user's profile: UserInfoDetailFragment1 for the "user" handed in (or the one of "uid"; none: the signed-in user), which gets the results of the screens it opens. */
@Route(path = "/YFFS/PersonalActivity")
class PersonalActivity2 : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fl_container })
        // "user" wins. Otherwise a bean holding only "uid" is used. With neither, null is passed.
        val user = intent.getSerializableExtra("user") as UserInfoBean?
            ?: intent.getStringExtra("uid")?.let { UserInfoBean().apply { uid = it } }
        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores it. commitNow attaches it at once.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.fl_container, UserInfoDetailFragment1().apply { setUserInfo(user) }).commitNow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every fragment gets the result, including the screens UserInfoDetailFragment1 opened.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }
}
