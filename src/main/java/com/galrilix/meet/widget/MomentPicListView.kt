/*
 * Shows a feed moment's text and its media, choosing one of four layouts from the number of media
 * paths. bind stores the moment and its position, then sets the text and rebuilds the shared
 * pictures list, and bindPictures shows exactly one media container per case: nothing, one video
 * or image, two side-by-side images, or a 3-column grid. The grid adapter and every click handler
 * read that same list through getList. Tapping an image records each thumbnail's on-screen bounds,
 * then opens the preview at the tapped index.
 */
package com.galrilix.meet.widget

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.previewlibrary.enitity.IThumbViewInfo
import com.galrilix.meet.R
import com.galrilix.meet.mvvm.view.main.adapter.ArticleImageAdapter
import com.galrilix.meet.mvvm.view.main.adapter.recycledPool
import com.galrilix.meet.utils.ImageUtilJava
import com.galrilix.meet.utils.VideoPreviewHelper
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.UserViewInfo
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.util.MediaFileUtil
import com.evtevex.utils.util.ViewUtil
import com.evtevex.widget.ExpandableTextView

class MomentPicListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * Each lazy lookup first runs inside initView, after the inflate, so it finds the inflated
     * child.
     */
    val tvContent by lazy { findViewById<ExpandableTextView>(R.id.tv_content) }
    val rv by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    val video_layout by lazy {
        findViewById<FrameLayout>(R.id.videoLayout)
    }


    val video_picture by lazy {
        findViewById<ImageView>(R.id.videoPicture)
    }


    val video_button by lazy {
        findViewById<ImageView>(R.id.videoButton)
    }


    val videoView by lazy {
        findViewById<VTextureView>(R.id.videoView)
    }


    val ivSingle by lazy {
        findViewById<ImageView>(R.id.iv_single)
    }

    val clMoments2 by lazy {
        findViewById<View>(R.id.clMoments2)
    }

    val ivMoments21 by lazy {
        findViewById<ImageView>(R.id.iv_moments_21)
    }

    val ivMoments22 by lazy {
        findViewById<ImageView>(R.id.iv_moments_22)
    }


    private var moment: MomentsBean? = null
    private val pictures = ArrayList<UserViewInfo>()

    /**
     * Changed only when a single video is bound while firstIn is true: it then takes the bound
     * position and a playing flag of true.
     */
    var playStatus = PlayStatus(0, false, null)
    private var position = -1
    var firstIn = true

    init {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.item_moment_pics, this, true)
        ivSingle.setOnClickListener {
            showImagePreview(rv, getList(), 0)
        }

        video_layout.setOnClickListener {
            VideoPreviewHelper.showPreview(
                context, getList()[0].url, getList()[0].url + "?vframe/jpg/offset/1"
            )
        }

        // Grid of 3 columns with 6 dp spacing, sharing the view pool returned by recycledPool().
        rv.setRecycledViewPool(recycledPool())
        rv.isFocusableInTouchMode = false
        rv.addItemDecoration(GridSpacingItemDecoration(3, SizeUtils.dp2px(6.0f), false))
        rv.requestFocus()
        val manager = GridLayoutManager(rv.context, 3)
        manager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = manager
        // The adapter gets the same list object that bindPictures later clears and refills.
        val adapter = ArticleImageAdapter(getList())
        adapter.setOnItemClickListener { _, _, position ->
            showImagePreview(rv, getList(), position)
        }
        rv.adapter = adapter
    }

    private fun showImagePreview(view: RecyclerView, list: List<UserViewInfo>, position: Int) {
        // Returns on an empty list or an out-of-range index, e.g. size 3 with position 3 gives 3 +
        // 1 > 3.
        if (list.size < 1)
            return
        if (position + 1 > list.size)
            return
        // One item takes its bounds from ivSingle; otherwise item i takes the bounds of the grid's
        // i-th child.
        if (list.size == 1) {
            list[0].setBounds(ViewUtil.getViewRectOnScreen(ivSingle))
        } else {
            //获取屏幕位置
            for (index in 0 until list.size) {
                list[index].setBounds(ViewUtil.getViewRectOnScreen(view.getChildAt(index)))
            }
        }
        // Copies the items into a new ArrayList typed as IThumbViewInfo before opening the
        // preview.
        ImageUtilJava.showImageView(ArrayList<IThumbViewInfo>(list), position)
    }

    private fun bindContent() {
        // Lets links inside the expandable title respond to taps.
        tvContent.findViewById<TextView>(com.evtevex.utils.R.id.expandable_text).movementMethod =
            LinkMovementMethod.getInstance()
        tvContent.text = moment?.title
    }

    private fun bindPictures() {
        // A null moment or image list yields an empty list, so all four containers are hidden;
        // e.g. ["a.jpg", "b.jpg"] gives two prefixed URLs and the two-image layout.
        val picList = moment?.image?.map { InitBean.resourcePrefix() + it } ?: emptyList()
        pictures.clear()
        pictures.addAll(picList.map { UserViewInfo(it) })
        if (pictures.size == 0) {
            rv.visibility = View.GONE
            ivSingle.visibility = View.GONE
            clMoments2.visibility = View.GONE
            video_layout.visibility = View.GONE
        } else if (pictures.size == 1) {
            val path = pictures[0].url
            // A single entry is checked by file type: a video uses video_layout, anything else
            // uses ivSingle.
            if (MediaFileUtil.isVideoFileType(path)) {
                rv.visibility = View.GONE
                ivSingle.visibility = View.GONE
                clMoments2.visibility = View.GONE
                video_layout.visibility = View.VISIBLE
                videoView.setTag(pictures[0].url)
                videoView.setUrl(pictures[0].url)
                // Only the first video bind on this instance marks playStatus as playing and shows
                // videoView; later binds show the cover and play button with videoView hidden.
                if (firstIn) {
                    playStatus.setPosition(position)
                    playStatus.setPlaying(true)
                    firstIn = false
                    videoView.setIsCanAutoplay(1)
                    video_picture.visibility = View.VISIBLE
                    video_button.visibility = View.VISIBLE
                    videoView.visibility = View.VISIBLE
                } else {
                    video_picture.visibility = View.VISIBLE
                    video_button.visibility = View.VISIBLE
                    videoView.visibility = View.GONE
                }
                // Playback callbacks swap between the cover with its button and the running
                // videoView.
                videoView.setVideoStatus(object : VTextureView.VideoStatusListener {
                    override fun onPrepared() {
                        videoView.setIsCanAutoplay(1)
                        videoView.visibility = View.VISIBLE
                    }

                    override fun start() {
                        video_picture.visibility = View.GONE
                        video_button.visibility = View.GONE
                        videoView.visibility = View.VISIBLE
                    }

                    override fun stop() {
                        video_picture.visibility = View.VISIBLE
                        video_button.visibility = View.VISIBLE
                        videoView.visibility = View.GONE
                    }
                })
                // first frame of the video as its cover
                ImageLoaderUtils.setNormalImage2(
                    context, pictures[0].url + "?vframe/jpg/offset/1", video_picture, 0
                )

            } else {
                video_layout.visibility = View.GONE
                rv.visibility = View.GONE
                ivSingle.visibility = View.VISIBLE
                clMoments2.visibility = View.GONE
                ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(
                    pictures[0].url, ivSingle
                )

            }
        } else if (pictures.size == 2) {
            rv.visibility = View.GONE
            ivSingle.visibility = View.GONE
            clMoments2.visibility = View.VISIBLE
            video_layout.visibility = View.GONE
            ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(
                pictures[0].url, ivMoments21
            )
            ImageLoaderUtils.displayImageBySquareCheckViewWhOnPost(
                pictures[1].url, ivMoments22
            )
        } else {
            rv.visibility = View.VISIBLE
            ivSingle.visibility = View.GONE
            clMoments2.visibility = View.GONE
            video_layout.visibility = View.GONE
        }
        // Runs in every branch, so the grid adapter is refreshed from the refilled list even when
        // the grid is hidden.
        rv.adapter?.notifyDataSetChanged()
    }

    fun bind(moment: MomentsBean, position: Int) {
        this.moment = moment
        // Set before bindPictures, which reads position when a first video is bound.
        this.position = position
        bindContent()
        bindPictures()
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    fun getList(): MutableList<UserViewInfo> = pictures
}
