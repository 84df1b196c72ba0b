package com.evtevex.utils.widget.bitmaptransformation

import android.app.Activity
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.blankj.utilcode.util.SizeUtils
import com.evtevex.utils.bean.InitBean

object GlideUtil {
    /** Loads an image with rounded corners, showing the placeholder (0: none) while it loads or when it fails. */
    fun loadCornersIms(activity: Activity?, url: String?, view: ImageView, placeholder: Int) {
        // The url gets InitBean's prefix first, and the corner radius is 8 dp converted to pixels.
        Glide.with(view).load(InitBean.imgAddPrefix(url)).placeholder(placeholder).error(placeholder)
            .transform(RoundedCorners(SizeUtils.dp2px(8f))).into(view)
    }

    /** Widens the view's touch area by that many pixels on each side. */
    fun setTouchDelegate(view: View, extra: Int) {
        // The parent must be a View and holds a single delegate, so this replaces any earlier one.
        val parent = view.parent as View
        // Posted so the hit rect is read after layout; before layout the bounds would be zero.
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}
