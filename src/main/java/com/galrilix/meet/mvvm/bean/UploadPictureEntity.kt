package com.galrilix.meet.mvvm.bean

import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/** A tile of the publish screen: the add tile ([resId] its art), or a picked picture ([file] or [imageItem]). */
class UploadPictureEntity(val resId: Int = 0, val file: File? = null, val imageItem: LocalMedia? = null)
