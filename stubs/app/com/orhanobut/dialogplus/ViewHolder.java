// Stand-in for DialogPlus's ViewHolder (com.orhanobut:dialogplus 1.11), under its real names: the dialog's
// content, given as a view or as a layout that is inflated into the content container.
package com.orhanobut.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private final int layoutId;
    private View view;

    public ViewHolder(View view) {
        this.view = view;
        this.layoutId = 0;
    }

    public ViewHolder(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Inflates the layout (once) with parent's layout params, without attaching it. */
    View getView(LayoutInflater inflater, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(layoutId, parent, false);
        }
        return view;
    }

    /** The inflated content view. */
    public View getInflatedView() {
        return view;
    }
}
