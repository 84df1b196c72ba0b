package com.evtevex.utils.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.evtevex.utils.manager.UserManager
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** The invitation poster: the share link, its QR code, and the poster image with the code on it. */
object H5PosterUtil {
    private const val QR_SIZE = 240
    private var qrUrl: String? = null
    private var qrCode: Bitmap? = null

    /** The invitation link of this user. */
    fun requestShareUrl(url: String): String =
        url + (if (url.contains("?")) "&" else "?") + "uid=" + UserManager.getUserId()

    @Synchronized
    fun createH5PosterQrCode(url: String): Bitmap {
        // Only the last URL's code is cached; a different URL rebuilds it and replaces the cache.
        qrCode?.takeIf { qrUrl == url }?.let { return it }
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        val bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888)
        // matrix[x, y] takes the column first, then the row, matching setPixel's x and y.
        for (x in 0 until QR_SIZE) for (y in 0 until QR_SIZE) {
            bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        }
        qrUrl = url
        qrCode = bitmap
        return bitmap
    }

    /** The poster to save or share: the invitation's QR code at the foot of a white page. */
    fun createH5PosterImage(posterUrl: String, h5Url: String): Bitmap {
        val poster = Bitmap.createBitmap(QR_SIZE * 3, QR_SIZE * 5, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(poster)
        canvas.drawColor(Color.WHITE)
        // With QR_SIZE 240 the page is 720×1200. The code sits at (240, 840), centred across and
        // ending 120 px above the foot.
        canvas.drawBitmap(createH5PosterQrCode(h5Url), QR_SIZE.toFloat(), QR_SIZE * 3.5f, null)
        return poster
    }
}
