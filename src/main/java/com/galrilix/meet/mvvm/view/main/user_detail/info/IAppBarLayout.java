/*
 * Turns the app bar's scroll offset into the height still visible and passes it to the fragment to
 * set its title alpha.
 */
package com.galrilix.meet.mvvm.view.main.user_detail.info;

import com.google.android.material.appbar.AppBarLayout;
import com.galrilix.meet.mvvm.view.main.user_detail.UserInfoDetailFragment1;

public class IAppBarLayout implements AppBarLayout.OnOffsetChangedListener {
    UserInfoDetailFragment1 fragment;

    public IAppBarLayout(UserInfoDetailFragment1 fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is zero or negative while collapsing; for example, a height of 600 and an
        // offset of -200 pass 400.
        fragment.updateTitleAlpha(appBarLayout.getHeight()-Math.abs(offset));
    }
}
