package com.evtevex.utils.net

import com.blankj.utilcode.util.Utils
import com.evtevex.utils.R

/**
 * Every address is read from string resources on each access, so a build changes backends only by
 * overriding those strings.
 */
class ApiURL {
    companion object {
        /** The backend in use (the setting api_base_url). */
        val BASE_URL: String get() = Utils.getApp().getString(R.string.api_base_url)

        /** The release backend (the setting api_release_url); consent is stored only against it. */
        val RELEASE_URL: String get() = Utils.getApp().getString(R.string.api_release_url)

        /** The backend's web pages (the setting fm_base_url); useAlt is for the spare host, which this build doesn't have. */
        fun getBaseFmUrl(useAlt: Boolean): String = Utils.getApp().getString(R.string.fm_base_url)

        /** The app's H5 pages (the setting h5_base_url); useAlt as in getBaseFmUrl. */
        fun getBaseH5Url(useAlt: Boolean): String = Utils.getApp().getString(R.string.h5_base_url)

        /** The IM id of the customer-service account. */
        fun getTenImServiceIM(): String = Utils.getApp().getString(R.string.ten_im_service_im)
    }
}
