/*
 * Static entry points that pass a web page, or a poster image built from a poster and a page
 * address, to the ShareManager singleton. Each pair differs only in the last argument: 0 for the
 * plain Wechat methods and 1 for the Moment ones.
 */
package com.galrilix.meet.common;

import com.evtevex.utils.util.H5PosterUtil;

import share.ShareManager;

/** Targets that the utils module reaches by reflection. */
public final class CommonReflect {
    private CommonReflect() {}

    public static void shareUrlByWechat(String url, String title, String description) {
        ShareManager.getInstance().shareWeb(url, title, description, 0);
    }

    public static void shareUrlByWechatMoment(String url, String title, String description) {
        ShareManager.getInstance().shareWeb(url, title, description, 1);
    }

    public static void shareImageByWechat(String posterUrl, String h5Url) {
        ShareManager.getInstance().shareImage(H5PosterUtil.INSTANCE.createH5PosterImage(posterUrl, h5Url), 0);
    }

    public static void shareImageByWechatMoment(String posterUrl, String h5Url) {
        ShareManager.getInstance().shareImage(H5PosterUtil.INSTANCE.createH5PosterImage(posterUrl, h5Url), 1);
    }
}
