/*
 * Plays one sound at a time. Each play releases the previous player, then prepares a new one
 * asynchronously and starts it once prepared. Exceptions while setting up are swallowed, so a bad
 * descriptor or address plays nothing.
 */
package com.evtevex.utils.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

/** One shared MediaPlayer for the app's short sounds. */
public final class LMediaPlayerManger {
    private static final LMediaPlayerManger INSTANCE = new LMediaPlayerManger();
    private MediaPlayer player;

    public static LMediaPlayerManger getInstance() {
        return INSTANCE;
    }

    public void playLocalSource(AssetFileDescriptor descriptor) {
        try {
            // Releasing first cuts off any sound still playing. A second call before the first is
            // prepared replaces it.
            if (player != null) player.release();
            player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception ignored) {
        }
    }

    /** Plays the sound at the address. */
    public void playUrl(String url) {
        try {
            if (player != null) player.release();
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception ignored) {
        }
    }

    public void stopMediaPlayer() {
        // Nulling after release keeps a later play from releasing the same player twice.
        if (player != null) player.release();
        player = null;
    }
}
