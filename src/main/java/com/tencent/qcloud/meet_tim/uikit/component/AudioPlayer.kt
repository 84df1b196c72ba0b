/*
 * Keeps a single shared instance around one MediaPlayer; stopPlay releases that player and clears
 * it, so a repeat call does nothing.
 */
package com.tencent.qcloud.meet_tim.uikit.component

import android.media.MediaPlayer

/** Plays voice messages, one at a time. */
class AudioPlayer private constructor() {
    private var player: MediaPlayer? = null

    fun stopPlay() {
        player?.release()
        player = null
    }

    companion object {
        private val instance = AudioPlayer()

        @JvmStatic
        fun getInstance() = instance
    }
}
