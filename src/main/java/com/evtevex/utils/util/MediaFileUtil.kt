package com.evtevex.utils.util

object MediaFileUtil {
    /**
     * Only lower-case extensions match; the path's extension is lowered before the lookup.
     */
    private val videoTypes = setOf("mp4", "3gp", "mov", "avi", "mkv", "webm", "flv", "m4v")

    /** Whether the path or address names a video, by its extension (a query left aside). */
    fun isVideoFileType(path: String?): Boolean =
        path?.substringBefore('?')?.substringAfterLast('.', "")?.lowercase() in videoTypes
}
