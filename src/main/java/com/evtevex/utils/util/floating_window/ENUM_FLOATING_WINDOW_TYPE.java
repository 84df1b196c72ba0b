package com.evtevex.utils.util.floating_window;

/** What the floating window shows. */
public enum ENUM_FLOATING_WINDOW_TYPE {
    /**
     * The only kind, which FloatingWindowManager stores as its current type.
     */
    SPEED_VIDEO_10
}
