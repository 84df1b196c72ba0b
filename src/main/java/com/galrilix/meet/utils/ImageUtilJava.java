/*
 * Opens full-screen image previews on the current top activity through two image viewers. The
 * first overload uses GPreviewBuilder with IThumbViewInfo items and a numeric indicator. The
 * second uses PhotoViewer with a RecyclerView of thumbnails as its container and loads each image
 * through ImageLoaderUtils. Both catch any exception and only print its stack trace, so a failed
 * preview shows nothing.
 */
package com.galrilix.meet.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.evtevex.photoviewer.PhotoViewer;
import com.evtevex.utils.bean.InitBean;
import com.evtevex.utils.image.ImageLoaderUtils;
import com.evtevex.utils.util.FProcessUtil;
import com.galrilix.meet.R;

import java.util.ArrayList;

public class ImageUtilJava {

    public static void showImageView(ArrayList<IThumbViewInfo> images, int index) {
        try {

            // Null lists and indexes at or past the end open nothing. A negative index is not
            // filtered here.
            if (images != null && images.size() > index) {
                GPreviewBuilder.from(FProcessUtil.INSTANCE.getTopActivity())
                        .setData(images)
                        .setCurrentIndex(index)
                        .setDuration(120)
                        .setSingleFling(true)
                        .setDrag(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showImageView(ArrayList images, RecyclerView photoRecyclerView, int index) {
        try {
            // The RecyclerView is passed as the image container, so index should match a position
            // in it. The cast to AppCompatActivity below throws for other activities, and the
            // catch swallows that too.
            PhotoViewer
                    .INSTANCE
                    .setData(images)
                    .setImgContainer(photoRecyclerView)
                    .setCurrentPage(index)
                    .setShowImageViewInterface((imageView, url) -> {
                        // Each URL gets the InitBean prefix before loading, and the moment avatar
                        // placeholder drawable is passed along with it.
                        ImageLoaderUtils.INSTANCE.displayImageBorder(imageView.getContext(),
                                InitBean.imgAddPrefix(url),
                                imageView,
                                0,
                                0,
                                R.drawable.moment_avatar_placeholder,
                                true,
                                "");
                    })
                    .start((AppCompatActivity) FProcessUtil.INSTANCE.getTopActivity())
            ;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
