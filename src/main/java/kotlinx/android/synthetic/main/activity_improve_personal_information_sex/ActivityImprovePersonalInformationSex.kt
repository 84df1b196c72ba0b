// Stands in for the kotlinx.android.synthetic accessors of layout/activity_improve_personal_information_sex
// (the Android Extensions plugin does not exist for Kotlin 2): one property per view the code uses.
package kotlinx.android.synthetic.main.activity_improve_personal_information_sex

import android.app.Activity
import android.view.View
import android.widget.TextView

/**
 * rb_man and rb_woman are typed as View, so only View members can be used on them.
 */
val Activity.tv_choice: TextView get() = findViewById(com.galrilix.meet.R.id.tv_choice)
val Activity.rb_man: View get() = findViewById(com.galrilix.meet.R.id.rb_man)
val Activity.rb_woman: View get() = findViewById(com.galrilix.meet.R.id.rb_woman)
val Activity.tv_next: TextView get() = findViewById(com.galrilix.meet.R.id.tv_next)
