/*
 * Binds upload-grid cells. A non-zero resId marks a fixed placeholder with no delete button or
 * duration badge. Any other entry shows its file, or else the picker item's path, with a delete
 * button and a duration badge when that path is a video.
 */
package com.galrilix.meet.mvvm.view.main.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.bean.UploadPictureEntity
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.util.MediaFileUtil

// 广场上传图片Adapter
class PiazzaPictureAddAdapter : BaseQuickAdapter<UploadPictureEntity, BaseViewHolder>(R.layout.find_piazza_picture_list_layout) {
    init {
        // Delete-icon taps go to the child click listener that the owner of this adapter sets.
        addChildClickViewIds(R.id.iv_delete_img)
    }

    override fun convert(holder: BaseViewHolder, item: UploadPictureEntity) {
        val ivPicture: ImageView = holder.getView(R.id.iv_picture)
        if (item.resId != 0) {
            Glide.with(context).load(item.resId).into(ivPicture)
            holder.setVisible(R.id.iv_delete_img, false)
            holder.setVisible(R.id.ivDuration,false)
        } else {
            if(item.file == null){
                ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(item.imageItem?.path,ivPicture)
                // imageItem must be non-null when file is null, or the !! throws
                // NullPointerException.
                holder.setVisible(R.id.ivDuration,MediaFileUtil.isVideoFileType(item.imageItem!!.path))
            }else{
                Glide.with(context).load(item.file).into(ivPicture)
                holder.setVisible(R.id.ivDuration, MediaFileUtil.isVideoFileType(item.file.path))
            }
            holder.setVisible(R.id.iv_delete_img, true)
        }
    }
}
