// Stand-in for the PhotoViewer library (com.evtevex.photoviewer), under its real names: shows pictures
// full screen over the activity, swiped one by one, with "n/total" under them; a tap closes it.
package com.evtevex.photoviewer;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class PhotoViewer {
    public static final PhotoViewer INSTANCE = new PhotoViewer();

    /** Loads a picture's address into its view. */
    public interface ShowImageViewInterface {
        void show(ImageView imageView, String url);
    }

    private final List<String> urls = new ArrayList<>();
    private int current;
    private ShowImageViewInterface loader;

    /** The pictures' addresses. */
    public PhotoViewer setData(List<?> images) {
        urls.clear();
        for (Object image : images) urls.add(String.valueOf(image));
        return this;
    }

    /** The list holding the thumbnails, where an opening animation would start (none here). */
    public PhotoViewer setImgContainer(RecyclerView container) {
        return this;
    }

    /** The picture shown first. */
    public PhotoViewer setCurrentPage(int index) {
        current = index;
        return this;
    }

    public PhotoViewer setShowImageViewInterface(ShowImageViewInterface loader) {
        this.loader = loader;
        return this;
    }

    /** Shows the pictures over the activity; the dialog is handed back. */
    public Dialog start(AppCompatActivity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        RecyclerView pages = new RecyclerView(activity);
        LinearLayoutManager layout = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        pages.setLayoutManager(layout);
        new PagerSnapHelper().attachToRecyclerView(pages);
        TextView indicator = new TextView(activity);
        indicator.setTextColor(Color.WHITE);
        List<String> shown = new ArrayList<>(urls);
        ShowImageViewInterface load = loader;
        pages.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setOnClickListener(v -> dialog.dismiss());
                return new RecyclerView.ViewHolder(image) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (load != null) load.show((ImageView) holder.itemView, shown.get(position));
            }

            @Override
            public int getItemCount() {
                return shown.size();
            }
        });
        pages.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                indicator.setText((layout.findFirstVisibleItemPosition() + 1) + "/" + shown.size());
            }
        });
        pages.scrollToPosition(current);
        indicator.setText((current + 1) + "/" + shown.size());
        root.addView(pages);
        root.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        dialog.setContentView(root);
        dialog.show();
        return dialog;
    }
}
