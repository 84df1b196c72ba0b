/*
 * Opens the PictureSelector gallery for images only and draws its thumbnails with Glide through a
 * private engine. The chosen files come back to the calling activity's onActivityResult under the
 * given request code.
 */
package com.evtevex.utils.util

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

object PhotoUtils {
    /** Opens the gallery for up to [maxCount] images, square-cropped when [crop]; the pick comes back to onActivityResult. */
    fun selectPhoto(activity: Activity, requestCode: Int, maxCount: Int, crop: Boolean) {
        // A maxCount of 1 or less picks single mode. The camera tile and compression are off, and
        // the 1:1 ratio is the crop frame's.
        PictureSelector.create(activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine)
            .selectionMode(if (maxCount > 1) PictureConfig.MULTIPLE else PictureConfig.SINGLE)
            .maxSelectNum(maxCount)
            .isCamera(false)
            .isEnableCrop(crop)
            .withAspectRatio(1, 1)
            .isCompress(false)
            .forResult(requestCode)
    }

    /** The gallery's images, drawn with Glide. */
    private object GlideEngine : ImageEngine {
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url).into(imageView)
        }

        /**
         * The long-image view and the completion callback go unused, so every picture, long or
         * not, loads into the plain ImageView.
         */
        override fun loadImage(
            context: Context, url: String, imageView: ImageView, longImageView: SubsamplingScaleImageView?,
            callback: OnImageCompleteCallback?
        ) = loadImage(context, url, imageView)

        /**
         * Folder covers and grid cells load the same way, with no resizing and no placeholder.
         */
        override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

        override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)
    }
}
