/*
 * Shows the photo strip, the add-photo tile and the voice button for the bound user. bindUserInfo
 * refills photos, which is also the strip adapter's list, and then redraws. The add tile starts
 * the photo picker with request 3001, whose result reaches the hosting Activity rather than this
 * view. The voice button plays the bound user's signature, and pauseVoice stops the shared player.
 */
package com.galrilix.meet.mvvm.view.main.user_detail.info

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.SizeUtils
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.util.LMediaPlayerManger
import com.evtevex.utils.util.PhotoUtils
import com.galrilix.meet.R

/** The profile's header: the user's photos (the avatar when none), on one's own a tile that picks a photo to upload (3001), and the voice signature. */
class UserInfoDetailHeaderView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var user: UserInfoBean? = null
    private val photos = ArrayList<String>()
    /**
     * The adapter shares the photos list, so bindUserInfo changes it in place and then notifies.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_moment_item_seal, photos) {
        // Each address gets the image prefix and is drawn with a 7dp border radius.
        override fun convert(holder: BaseViewHolder, item: String) =
            ImageLoaderUtils.displayImageBorder(context, InitBean.imgAddPrefix(item), holder.getView(R.id.iv), SizeUtils.dp2px(7f), 0)
    }

    init {
        View.inflate(context, R.layout.uid_header, this)
        findViewById<RecyclerView>(R.id.rv_photos).let {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
        // The context must be an Activity, or this cast throws when tapped.
        findViewById<View>(R.id.iv_add_photo).setOnClickListener { PhotoUtils.selectPhoto(context as Activity, 3001, 1, false) }
        findViewById<View>(R.id.tv_voice).setOnClickListener {
            // It plays the user bound at the moment of the tap.
            LMediaPlayerManger.getInstance().playUrl(InitBean.imgAddPrefix(user?.voice_signature))
        }
    }

    fun bindUserInfo(user: UserInfoBean?) {
        this.user = user
        photos.clear()
        // Photos without an img are skipped.
        user?.users_photo?.mapNotNullTo(photos) { it.img }
        // The avatar is used only when no photo remains; no photos and a non-empty head_portrait
        // give a strip of one.
        if (photos.isEmpty() && !user?.head_portrait.isNullOrEmpty()) photos.add(user!!.head_portrait)
        adapter.notifyDataSetChanged()
        findViewById<ImageView>(R.id.iv_add_photo).visibility =
            if (user?.uid == UserManager.userId) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_voice).apply {
            visibility = if (user?.voice_signature.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The text is set even while hidden; with no length it shows an empty space before the
            // ″ mark.
            text = "语音签名 ${getTime() ?: ""}″"
        }
    }

    /** The voice signature's length. */
    fun getTime(): String? = user?.signature_time

    fun pauseVoice() = LMediaPlayerManger.getInstance().stopMediaPlayer()
}
