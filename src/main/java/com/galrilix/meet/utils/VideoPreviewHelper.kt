/*
 * Shows a full-screen dialog with a cover image under a muted, looping video. A tap anywhere
 * dismisses it, and dismissing stops the player.
 */
package com.galrilix.meet.utils

import android.app.Dialog
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.galrilix.meet.widget.VTextureView

object VideoPreviewHelper {
    /** Plays the video full screen over its [cover]; a tap closes it. */
    fun showPreview(context: Context, url: String, cover: String) {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val video = VTextureView(context, null).apply { setUrl(url); setIsCanAutoplay(1) }
        val poster = ImageView(context).also { Glide.with(context).load(cover).into(it) }
        dialog.setContentView(FrameLayout(context).apply {
            // The poster is added first so it lies beneath the video and shows until frames are
            // drawn.
            addView(poster)
            addView(video)
            setOnClickListener { dialog.dismiss() }
        })
        dialog.setOnDismissListener { video.pause() }
        dialog.show()
        // The surface may not be ready yet. In that case play runs without one, and
        // onSurfaceTextureAvailable attaches it later.
        video.play()
    }
}
