package com.evtevex.utils.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

object ImageLoaderUtils {
    fun show(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    fun setNormalImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    /** Loads the image once the view is laid out, at the view's size, or at the given size when non-zero. */
    fun displayImageBySquareCheckViewWhOnPost(
        url: String?, view: ImageView, width: Int, height: Int, placeholder: Int, error: Int, centerCrop: Boolean
    ) {
        view.post {
            var request = Glide.with(view).load(url)
            if (width > 0 && height > 0) request = request.override(width, height)
            if (placeholder != 0) request = request.placeholder(placeholder)
            if (error != 0) request = request.error(error)
            (if (centerCrop) request.centerCrop() else request).into(view)
        }
    }

    /** Loads an avatar, round when asked, with the default image while it loads or when it fails. */
    fun setImAvatarBorder(
        context: Context, url: String?, view: ImageView, borderWidth: Int, borderColor: Int,
        defaultRes: Int, circle: Boolean, tag: String?
    ) {
        val request = Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes)
        (if (circle) request.transform(CircleCrop()) else request).into(view)
    }
}
