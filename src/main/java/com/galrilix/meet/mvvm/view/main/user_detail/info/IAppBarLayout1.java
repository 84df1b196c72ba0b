/*
 * Turns AppBarLayout scroll offsets into the bar's still-visible height and passes it to a
 * UserDetailFragment.
 */
package com.galrilix.meet.mvvm.view.main.user_detail.info;

import com.google.android.material.appbar.AppBarLayout;
import com.galrilix.meet.mvvm.view.main.user_detail.aishang.UserDetailFragment;

public class IAppBarLayout1 implements AppBarLayout.OnOffsetChangedListener {
    UserDetailFragment fragment;

    public IAppBarLayout1(UserDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //AppBarLayout高度-偏移量(此时是负数)的绝对值，就是顶部可见的高度
        int visibleHeight = appBarLayout.getHeight() - Math.abs(verticalOffset);

        // Example: a 600 px bar with verticalOffset -250 reports 350 to the fragment.
        fragment.onAppBarHeightChanged(visibleHeight);
    }
}
