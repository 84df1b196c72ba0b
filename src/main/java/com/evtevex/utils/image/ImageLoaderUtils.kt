package com.evtevex.utils.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ImageLoaderUtils {
    /**
     * Glide.with(view) ties the request to the lifecycle of the view's host.
     */
    fun show(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    fun setNormalImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    /** Loads the image at the given size when non-zero, with the placeholder while it loads or when it fails. */
    fun setNormalImage2(context: Context, url: String?, view: ImageView, width: Int, height: Int, placeholder: Int) {
        var request = Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
        // Both sizes must be positive; with either at zero, Glide sizes the image itself.
        if (width > 0 && height > 0) request = request.override(width, height)
        request.into(view)
    }

    /** Loads the image once the view is laid out, at the view's size, or at the given size when non-zero. */
    @JvmOverloads
    fun displayImageBySquareCheckViewWhOnPost(
        url: String?, view: ImageView, width: Int = 0, height: Int = 0, placeholder: Int = 0, error: Int = 0,
        centerCrop: Boolean = true
    ) {
        // Deferred to the view's message queue, so when called before layout, the request starts
        // after it.
        view.post {
            var request = Glide.with(view).load(url)
            if (width > 0 && height > 0) request = request.override(width, height)
            // Zero means none, for the placeholder and the error image alike.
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
        // Only url, view, defaultRes and circle shape the load; the border values and tag change
        // nothing here.
        val request = Glide.with(context).load(url).placeholder(defaultRes).error(defaultRes)
        (if (circle) request.transform(CircleCrop()) else request).into(view)
    }

    /** Loads an image cropped to the view, with round corners of [radius] px (a circle when [circle]); [border] is the frame's width, not drawn. */
    @JvmOverloads
    fun displayImageBorder(
        context: Context, url: String?, view: ImageView, radius: Int, border: Int,
        placeholder: Int = 0, circle: Boolean = false, tag: String? = null
    ) {
        var request = Glide.with(context).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        // circle wins over radius; a radius of zero or less gives a plain centre crop.
        when {
            circle -> request.transform(CircleCrop())
            // CenterCrop first, so the corners are rounded on the cropped image, not on the
            // source.
            radius > 0 -> request.transform(CenterCrop(), RoundedCorners(radius))
            else -> request.centerCrop()
        }.into(view)
    }

    /** An avatar with round corners of [diameter] px and its placeholder; [borderColor], [isDisplayVip] and [isVip] frame a VIP's (none drawn here). */
    fun displayImageBorderWithVip(
        context: Context, url: String?, img: ImageView, diameter: Int, borderColor: Int, placeholderResId: Int,
        isDisplayVip: Boolean, isVip: String
    ) = displayImageBorder(context, url, img, diameter, 0, placeholderResId)

    /** Loads the image as it is, with the placeholder when non-zero. */
    fun setNormalImage2(context: Context, url: String?, view: ImageView, placeholder: Int) {
        // Unlike the other setNormalImage2, no error image is set, and zero means no placeholder.
        var request = Glide.with(context).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder)
        request.into(view)
    }
}
