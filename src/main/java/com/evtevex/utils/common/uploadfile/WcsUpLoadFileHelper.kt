/*
 * Wraps the file at the path in a multipart part named file, posts it through NetCommon's
 * uploadImage, and turns the answer into the listener's failure or success callbacks.
 */
package com.evtevex.utils.common.uploadfile

import android.content.Context
import com.evtevex.utils.net.NetCommon
import com.evtevex.utils.net.NetCommon.answer
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/** Uploads a file to the image host that the backend names, and tells the listener where it landed. */
object WcsUpLoadFileHelper {
    @JvmStatic
    fun upload(context: Context, filePath: String, listener: WcsUpLoadListener) {
        val file = File(filePath)
        val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/*"), file))
        NetCommon.api.uploadImage(part).answer({ _, _ -> listener.uploadFailure() }) {
            // A null answer, or a listener canceled while the request ran, counts as failure, and
            // no success follows.
            if (it == null || listener.isCanceled()) return@answer listener.uploadFailure()
            // Progress is reported only once, as complete, just before success.
            listener.uploadProgress(1, 0f, "100%", 1f, file.length().toFloat())
            listener.uploadSuccess(filePath, arrayListOf(it.get("url").asString), it.get("domain").asString)
        }
    }
}
