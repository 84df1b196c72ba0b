package com.evtevex.utils.common.uploadfile

/** Hears an upload: progress, the uploaded file's paths on the host (and the host), or its failure. */
interface WcsUpLoadListener {
    /**
     * Checked by the uploader; true means the user has given up on this upload.
     */
    fun isCanceled(): Boolean
    fun uploadProgress(count: Int, speed: Float, progressStr: String, percent: Float, total: Float)
    /**
     * Only path is non-null; the file's paths and the host may be null.
     */
    fun uploadSuccess(path: String, fileUrl: ArrayList<String>?, domain: String?)
    fun uploadFailure()
}
