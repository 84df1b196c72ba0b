// Stands in for the kotlinx.android.synthetic accessors of layout/activity_improve_personal_information
// (the Android Extensions plugin does not exist for Kotlin 2): one property per view the code uses.
package kotlinx.android.synthetic.main.activity_improve_personal_information

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

/**
 * Each access calls findViewById again and nothing is cached. The ids are looked up in the app's
 * R, so they must exist in the activity's layout.
 */
val Activity.iv_image: ImageView get() = findViewById(com.galrilix.meet.R.id.iv_image)
val Activity.et_nick: EditText get() = findViewById(com.galrilix.meet.R.id.et_nick)
val Activity.et_invite_code: EditText get() = findViewById(com.galrilix.meet.R.id.et_invite_code)
val Activity.tv_btn: TextView get() = findViewById(com.galrilix.meet.R.id.tv_btn)
