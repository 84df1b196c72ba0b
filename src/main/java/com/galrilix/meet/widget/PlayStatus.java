package com.galrilix.meet.widget;

/** Which row's video plays: its position, whether it plays, its address. */
public class PlayStatus {
    /**
     * Position and playing can change after construction. The url stays fixed.
     */
    private int position;
    private boolean playing;
    private String url;

    public PlayStatus(int position, boolean playing, String url) {
        this.position = position;
        this.playing = playing;
        this.url = url;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
