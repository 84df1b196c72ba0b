/*
 * Shows one group's avatar twice in a header: as a background image and as a bordered foreground
 * avatar, both loaded from gAvatar after InitBean.imgAddPrefix. The layout is inflated and both
 * ImageViews are looked up in init, so bindGroup can be called any time after construction.
 */
package com.galrilix.meet.mvvm.view.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.tencent.qcloud.meet_tim.R
import com.evtevex.utils.bean.ImGroupBean
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.image.ImageLoaderUtils

class ImGroupDetailTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    var ivAvatarBackground: ImageView
    var ivAvatar: ImageView
    init {
        LayoutInflater.from(context).inflate(R.layout.view_im_group_detail_top, this)
        ivAvatarBackground = findViewById(R.id.iv_avatar_background)
        ivAvatar = findViewById(R.id.iv_avatar)
    }

    fun bindGroup(bean: ImGroupBean?) {
        // A null bean returns before any loading, so the views keep whatever they showed before.
        bean ?: return

        ImageLoaderUtils.displayImageBorder(
            context,
            InitBean.imgAddPrefix(bean.gAvatar),
            ivAvatarBackground,
            0,
            0
        )

        ImageLoaderUtils.displayImageBorder(
            context,
            InitBean.imgAddPrefix(bean.gAvatar),
            ivAvatar,
            SizeUtils.dp2px(100f),
            1,
            R.drawable.default_avatar_circle_border_white,
            false,
            "#f2f2f2"
        )
    }
}
