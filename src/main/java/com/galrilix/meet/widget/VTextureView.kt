/*
 * Plays a video from a url onto this TextureView with MediaPlayer, muted and looping. The view is
 * its own surface listener. When the texture appears, it hands the surface to an existing player
 * and, with autoplay 1, starts playback; when the texture goes, it pauses. Each play builds and
 * prepares a new player and each pause releases it, so isPlaying keeps both from repeating.
 */
package com.galrilix.meet.widget

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Surface
import android.view.TextureView

/** A video on a texture: play() starts it (muted, looping), pause() stops it; its listener hears both. */
class VTextureView(context: Context, attrs: AttributeSet?) : TextureView(context, attrs), TextureView.SurfaceTextureListener {
    /** Hears the video: ready, playing, stopped. */
    interface VideoStatusListener {
        fun onPrepared()
        fun start()
        fun stop()
    }

    private var url: String? = null
    private var autoplay = 0
    private var statusListener: VideoStatusListener? = null
    private var player: MediaPlayer? = null
    var isPlaying = false
        private set

    init {
        surfaceTextureListener = this
    }

    fun setUrl(url: String?) {
        // Changing the address stops and releases a running player, and play must be called again
        // for the new url.
        if (url != this.url) pause()
        this.url = url
    }

    /** 1: it plays once its surface is ready. */
    fun setIsCanAutoplay(autoplay: Int) {
        this.autoplay = autoplay
    }

    fun setVideoStatus(listener: VideoStatusListener) {
        statusListener = listener
    }

    fun play() {
        if (isPlaying || url == null) return
        isPlaying = true
        statusListener?.start()
        try {
            player = MediaPlayer().apply {
                setDataSource(url)
                isLooping = true
                setVolume(0f, 0f)
                // If there is no texture yet, the surface is attached later in
                // onSurfaceTextureAvailable.
                surfaceTexture?.let { setSurface(Surface(it)) }
                // Playback starts only when asynchronous preparation ends, so the listener hears
                // onPrepared after the start it already got in play.
                setOnPreparedListener { it.start(); statusListener?.onPrepared() }
                prepareAsync()
            }
        } catch (e: Exception) {
            player = null
        }
    }

    fun pause() {
        if (!isPlaying) return
        isPlaying = false
        player?.release()
        player = null
        statusListener?.stop()
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        player?.setSurface(Surface(surface))
        if (autoplay == 1) play()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        pause()
        // Returning true lets TextureView release the texture now.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
}
