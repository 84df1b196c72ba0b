// Stand-in for the preview library's GPreviewBuilder, under its real names: previews the pictures
// full screen from the one tapped, handing on to the PhotoViewer stand-in with Glide loading them.
package com.previewlibrary;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.evtevex.photoviewer.PhotoViewer;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {
    /** How the position is shown. */
    public enum IndicatorType { Dot, Number }

    private final Activity activity;
    private final List<String> urls = new ArrayList<>();
    private int index;

    private GPreviewBuilder(Activity activity) {
        this.activity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    /** The pictures. */
    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> images) {
        for (T image : images) urls.add(image.getUrl());
        return this;
    }

    /** The picture shown first. */
    public GPreviewBuilder setCurrentIndex(int index) {
        this.index = index;
        return this;
    }

    /** The opening animation's length; here the preview opens at once. */
    public GPreviewBuilder setDuration(int duration) {
        return this;
    }

    /** Whether a tap closes it; here a tap always does. */
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        return this;
    }

    /** Whether a drag closes it; here a tap does. */
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    /** The position's indicator; here always "n/total". */
    public GPreviewBuilder setType(IndicatorType indicator) {
        return this;
    }

    /** Opens the preview. */
    public void start() {
        // A plain Activity fails this cast; the real builder opens its own preview screen from any
        // Activity.
        PhotoViewer.INSTANCE.setData(urls).setCurrentPage(index).setShowImageViewInterface((view, url) -> Glide.with(view).load(url).into(view)).start((AppCompatActivity) activity);
    }
}
