/*
 * The step is computed on each call, and the output keeps the source size whatever outWidth and
 * outHeight ask for.
 */
package com.evtevex.utils.image

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/** Blurs an image: scaled down by the radius (and the sampling) and back up, smoothing as it goes. */
class GlideBlurTransformer(context: Context, private val radius: Int, private val sampling: Int) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Example: radius 25 and sampling 2 give 6 × 2 = 12, so 600×400 shrinks to 50×33. A radius
        // below 8 or a sampling below 2 each count as 1.
        val step = maxOf(1, radius / 4) * maxOf(1, sampling)
        // maxOf(1, …) keeps each side at least one pixel for small images.
        val small = Bitmap.createScaledBitmap(toTransform, maxOf(1, toTransform.width / step), maxOf(1, toTransform.height / step), true)
        return Bitmap.createScaledBitmap(small, toTransform.width, toTransform.height, true)
    }

    /**
     * Radius and sampling go into the cache key, so different blurs are cached apart.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) =
        messageDigest.update("blur $radius $sampling".toByteArray())
}
