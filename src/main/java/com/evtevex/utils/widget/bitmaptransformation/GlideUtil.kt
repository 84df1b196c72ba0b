package com.evtevex.utils.widget.bitmaptransformation

import android.app.Activity
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.evtevex.utils.bean.InitBean

object GlideUtil {
    /** Loads an image with rounded corners of that radius (0: square corners). */
    fun loadCornersIms(activity: Activity, url: String?, view: ImageView, radius: Int) {
        val request = Glide.with(activity).load(InitBean.imgAddPrefix(url))
        (if (radius > 0) request.transform(RoundedCorners(radius)) else request).into(view)
    }

    /** Widens the view's touch area by that many pixels on each side. */
    fun setTouchDelegate(view: View, extra: Int) {
        val parent = view.parent as View
        parent.post {
            val bounds = Rect()
            view.getHitRect(bounds)
            bounds.inset(-extra, -extra)
            parent.touchDelegate = TouchDelegate(bounds, view)
        }
    }
}
