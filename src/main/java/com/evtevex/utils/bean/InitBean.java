package com.evtevex.utils.bean;

import java.io.Serializable;

/**
 * The app's start-up config from the backend. The net layer stores the fetched one with
 * setCurrent; resource_url is the host that relative image paths are served from.
 */
public class InitBean implements Serializable {
    public String resource_url;

    private static volatile InitBean current;

    public static void setCurrent(InitBean bean) {
        current = bean;
    }

    public static InitBean getCurrent() {
        return current;
    }

    /** The image host, or "" while no config is known. */
    public static String resourcePrefix() {
        // Read once so a concurrent setCurrent cannot change the bean between the check and the
        // read.
        InitBean bean = current;
        return bean == null || bean.resource_url == null ? "" : bean.resource_url;
    }

    /** Puts the image host in front of a relative path; null, empty and http(s) paths come back unchanged. */
    public static String imgAddPrefix(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        String prefix = resourcePrefix();
        // With no config yet, the relative path is returned unchanged.
        if (prefix.isEmpty()) {
            return path;
        }
        // Exactly one slash joins the two. "res/" + "/a.jpg" gives "res/a.jpg", "res" + "a.jpg"
        // gives "res/a.jpg", and "res/" + "a.jpg" is kept as is.
        boolean slashEnd = prefix.endsWith("/");
        boolean slashStart = path.startsWith("/");
        if (slashEnd && slashStart) {
            return prefix + path.substring(1);
        }
        if (!slashEnd && !slashStart) {
            return prefix + "/" + path;
        }
        return prefix + path;
    }

    /** Same as imgAddPrefix(path); the width is not used to pick an image size. */
    public static String imgAddPrefix(String path, int width) {
        return imgAddPrefix(path);
    }
}
