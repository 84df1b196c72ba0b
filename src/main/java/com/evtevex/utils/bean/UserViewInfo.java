package com.evtevex.utils.bean;

import android.graphics.Rect;

import com.previewlibrary.enitity.IThumbViewInfo;

/** A picture of a moment, with where its thumbnail sits on screen for the preview. */
public class UserViewInfo implements IThumbViewInfo {
    /**
     * url is fixed at construction.
     */
    private final String url;
    /**
     * Null until setBounds is called; getBounds returns it as it stands.
     */
    private Rect bounds;

    public UserViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
