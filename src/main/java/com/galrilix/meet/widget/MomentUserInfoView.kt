/*
 * Shows the author header of a moment post (avatar, nickname, age, membership badge, optional
 * online state) and a follow control that follows or unfollows that author. A caller supplies a
 * MomentsBean through bindMoments, which stores it in the shared moments field, fills the views
 * for the current app flavour returned by pName(), and then draws the follow state. Later,
 * updateMoments can swap the bean and redraw only the follow control. A follow or unfollow request
 * that returns code "1" updates moments.follow locally, broadcasts through RxBusTags, tells the
 * registered listener, and redraws the control.
 */
package com.galrilix.meet.widget

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.Utils
import com.galrilix.meet.R
import com.galrilix.meet.application.MeetApplication
import com.evtevex.utils.bean.InitBean
import com.evtevex.utils.bean.MomentsBean
import com.evtevex.utils.bean.UserInfoBean
import com.evtevex.utils.bean.respConvert
import com.evtevex.utils.constant.AppConstants.Companion.pName
import com.evtevex.utils.constant.AppConstants.MAJIA
import com.evtevex.utils.constant.RxBusTags
import com.evtevex.utils.dialog.DialogUtils
import com.evtevex.utils.image.ImageLoaderUtils
import com.evtevex.utils.manager.BuryingPointManager
import com.evtevex.utils.manager.RouterManager
import com.evtevex.utils.manager.UserManager
import com.evtevex.utils.net.ApiInterface
import com.evtevex.utils.net.NetHelper
import com.evtevex.utils.util.Commom
import com.orhanobut.dialogplus.DialogPlus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The view acts as its own click listener; bindViews attaches it to the follow icon, follow text,
 * nickname and avatar, and onClick tells them apart by view id.
 */
class MomentUserInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Created only on the first follow or unfollow request, so a view that is only displayed never
     * builds the API client.
     */
    private val requestLoader  by lazy {
        NetHelper.getInstance().create(ApiInterface::class.java)
    }


    /**
     * Stays null until setListener is called; every call site uses ?. so follow changes still work
     * without a listener.
     */
    private var listener: OnFollowChangeListener? = null

    /**
     * Every bind, refresh and click method reads this field. While it is null, each string
     * comparison fails and the code takes its else branch, so the follow control draws as not
     * followed.
     */
    private var moments: MomentsBean? = null

    // 定义回调接口
    interface OnFollowChangeListener {
        /**
         * Called only after a request succeeds, with the post author's reply_fromId uid and "1"
         * after a follow or "0" after an unfollow.
         */
        fun onFollowChanged(view: View?, userId: String, followState: String)
    }


    /**
     * Each view lookup is lazy and caches its first result, including null if the id is missing
     * from the inflated layout. The first access happens after init has inflated
     * item_moment_user_info, so the lookups find the inflated children.
     */
    private val onlineViewLazy: View? by lazy { findViewById<View>(R.id.tv_online) }

    private val onlineDesLazy: TextView? by lazy { findViewById<TextView>(R.id.tv_online_des) }

    private val nickNameLazy: TextView? by lazy { findViewById<TextView>(R.id.tv_nick_name) }

    private val headPortraitLazy: ImageView? by lazy { findViewById<ImageView>(R.id.iv_head_portrait) }

    private val ageLazy: TextView? by lazy { findViewById<TextView>(R.id.tv_age) }
    private val vipBrLazy: ImageView? by lazy { findViewById<ImageView>(R.id.iv_vip_br) }
    private val realNameLazy: View? by lazy { findViewById<View>(R.id.iv_real_name) }
    private val realIdcardLazy: View? by lazy { findViewById<View>(R.id.iv_real_idcard) }
    private val bottomLineLazy: View? by lazy { findViewById<View>(R.id.v_ddd) }

    private val followIconLazy: ImageView? by lazy { findViewById<ImageView>(R.id.iv_follow) }


    // 定义一个 bindMoments 方法，用于设置数据
    fun bindMoments(momentsBean: MomentsBean, index: Int): MomentUserInfoView {
        // The order matters: bindViews and refreshFollowState both read moments, so the bean must
        // be stored first.
        this.moments = momentsBean
        bindViews()
        refreshFollowState()

        return this  // 返回自身实例
    }

    private val followTextLazy: TextView? by lazy { findViewById<TextView>(R.id.tv_follow) }


    private val followDesLazy: TextView? by lazy { findViewById<TextView>(R.id.tv_follow_des) }

    /**
     * Sends "0" as the second request argument, while unfollowUser sends "1" for the same call.
     * The coroutine runs in GlobalScope, so it is not cancelled when the view is detached, and
     * onDone can still run afterwards.
     */
    fun followUser(id: String, onDone: (() -> Unit)?) {
        GlobalScope.launch(Dispatchers.Main) {
            // The callback runs only when the response code is the string "1". Any other code
            // shows the server message as a toast, and a thrown exception shows a fixed no-network
            // toast. The callback runs on the main thread, where it redraws the button.
            kotlin.runCatching { (requestLoader).momentsFollowSuspend(id, "0", "").respConvert() }.onSuccess {
                if (it.code == "1") {
                    onDone?.invoke()


                } else {
                    Commom.toast(it.msg)
                }
            }.onFailure {
                Commom.toast("没有网络了，检查一下吧")


            }
        }
    }


    fun unfollowUser(id: String, onDone: (() -> Unit)?) {
        GlobalScope.launch(Dispatchers.Main) {
            // Same contract as followUser: onDone runs only on code "1". The two extra
            // arguments are fixed ("1" and an empty string) for every unfollow.
            kotlin.runCatching { (requestLoader).momentsFollowSuspend(id, "1", "").respConvert() }
                .onSuccess {
                    if (it.code == "1") {
                        onDone?.invoke()

                    } else {
                        Commom.toast(it.msg)
                    }
                }.onFailure {
                    Commom.toast("没有网络了，检查一下吧")

                }
        }
    }

    /**
     * Public read-only aliases of the lazy lookups, so code outside this view can reach the same
     * child views.
     */
    val ivHeadPortrait get() = headPortraitLazy

    val iv_follow get() = followIconLazy

    val v_ddd get() = bottomLineLazy
    val iv_real_idcard get() = realIdcardLazy

    val iv_real_name get() = realNameLazy

    val iv_vip_br get() = vipBrLazy

    val tvAge get() = ageLazy

    val tvNickName get() = nickNameLazy


    val tvOnline get() = onlineViewLazy

    val tvOnlineDes get() = onlineDesLazy

    val tv_follow get() = followTextLazy
    val tv_follow_des get() = followDesLazy

    /**
     * Property initializers run before this block, but every view lookup is lazy, so none of them
     * runs until after inflation.
     */
    init {
        // 在构造函数中初始化布局
        initAttributes(attrs)
    }

    /**
     * Only the dialog's dia_tv_sure button starts the unfollow. The dialog is dismissed for any
     * click, including before the request finishes.
     */
    private fun onUnfollowConfirmed(dialog: DialogPlus?, v: View?) {
        when (v?.id) {
            R.id.dia_tv_sure -> {

                // The request uses moments.uid, but the broadcast and listener use
                // reply_fromId.uid. The local follow flag is set to "0" before redrawing, so the
                // control changes without a reload.
                unfollowUser(moments?.uid ?: "") {
                    moments?.follow="0"
                    RxBusTags.refreshFollow(moments?.reply_fromId?.uid ?: "", "0")
                    listener?.onFollowChanged(this, moments?.reply_fromId?.uid ?: "", "0")
                    refreshFollowState()

                }
            }
        }
        dialog?.dismiss()
    }

    private fun initAttributes(attrs: AttributeSet?) {
        // 从布局文件中加载布局
        LayoutInflater.from(context).inflate(R.layout.item_moment_user_info, this, true)

        // 解析自定义属性
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.MomentUserInfoView)
        // Reads the MomentUserInfoView styleable's mui_show_line (index 0), defaulting to
        // false. When false, v_ddd is GONE, taking no space.
        val showLine=    typedArray.getBoolean(R.styleable.MomentUserInfoView_mui_show_line,false)
        if(showLine){
            v_ddd?.visibility=VISIBLE
        }else{
            v_ddd?.visibility=GONE

        }

        // Recycling returns the TypedArray to the system pool; the array must not be read after
        // this call.
        typedArray.recycle()
    }

    /**
     * The ASJY flavour draws the text button tv_follow; every other flavour draws the icon
     * iv_follow.
     */
    fun refreshFollowState(){
        when(pName()){
            MAJIA.ASJY-> updateFollowButton()
            else-> updateFollowIcon()
        }
    }
    /**
     * Four states come from follow and follow_me. Both "1" gives 好友; follow only gives 已关注;
     * follow_me only gives 互关; neither gives 关注. The return inside apply is a non-local return
     * from this whole method, because apply is inline.
     */
    fun updateFollowButton() {
        tv_follow?.apply {

            if (moments?.reply_fromId?.uid == UserManager.userId) {
                // INVISIBLE rather than GONE keeps the button's space, so the header layout does
                // not shift on the viewer's own posts.
                visibility = INVISIBLE;
                return
            }
            visibility = VISIBLE
            if (moments?.follow == "1") {
                // 已关注
                if (moments?.follow_me == "1") {
                    setBackgroundResource(R.drawable.shape_friend_bg)
                    setText("好友")
                    setTextColor(
                        ContextCompat.getColor(
                            MeetApplication.getAppContext(),

                            R.color.relation_friend_color
                        )
                    )

                } else {
                    setBackgroundResource(R.drawable.shape_attentioned_bg)
                    setText("已关注")
                    setTextColor(
                        ContextCompat.getColor(
                            MeetApplication.getAppContext(),

                            R.color.relation_attentioned_color
                        )
                    )

                }
            } else {

                if (moments?.follow_me == "1") {
                    // 他关注我，但是我没关注他 互
                    setBackgroundResource(R.drawable.shape_attention_bg)
                    setText("互关")
                    setTextColor(
                        ContextCompat.getColor(
                            MeetApplication.getAppContext(),

                            R.color.relation_attention_color
                        )
                    )
                } else {
                    // 我未关注他 关注
                    setBackgroundResource(R.drawable.shape_attention_bg)
                    setText("关注")
                    setTextColor(
                        ContextCompat.getColor(
                            MeetApplication.getAppContext(),
                            R.color.relation_attention_color
                        )
                    )
                }
            }
        }
    }

    /**
     * This only swaps the bean and redraws the follow control. The avatar, nickname, age and
     * badges keep what the last bindViews call drew.
     */
    fun  updateMoments(momentsBean: MomentsBean){
        this.moments=momentsBean
        refreshFollowState()
    }

    /**
     * On the FOREGATHER flavour, the tint is cleared first so the mipmap icons draw in their own
     * colours.
     */
    fun updateFollowIcon() {
        if (pName() == MAJIA.FOREGATHER) {
            iv_follow?.imageTintList = null
        }

        // Only iv_follow and tv_follow_des are hidden here; tv_follow is not touched on this path.
        if (moments?.reply_fromId?.uid == UserManager.userId) {
            iv_follow?.visibility = INVISIBLE
            tv_follow_des?.visibility = INVISIBLE;
            return
        }
        iv_follow?.visibility = VISIBLE

        // Example: follow "0" with follow_me "1" shows the unfollow icon and the caption 关注你.
        // follow "1" with follow_me "1" shows the friend icon and 好友. In the other two states the
        // caption is hidden.
        if (moments?.follow == "1") {
            // 已关注
            if (moments?.follow_me == "1") {
                iv_follow?.setImageResource(R.mipmap.content_follow_friend)
                tv_follow_des?.visibility = VISIBLE;
                tv_follow_des?.text = "好友";
            } else {
                iv_follow?.setImageResource(R.mipmap.content_follow)
                tv_follow_des?.visibility = INVISIBLE;
            }
        } else {
            if (moments?.follow_me == "1") {
                // 他关注我，但是我没关注他 互
                iv_follow?.setImageResource(R.mipmap.content_unfollow)
                tv_follow_des?.visibility = VISIBLE;
                tv_follow_des?.text = "关注你";
            } else {
                // 我未关注他 关注
                iv_follow?.setImageResource(R.mipmap.content_unfollow)
                tv_follow_des?.visibility = INVISIBLE;
            }
        }
    }

    /**
     * Listeners are set again on every bind, which replaces the previous registration. FOREGATHER,
     * CITYMET, SHEMISS and WEMISS share one layout path, ASJY has its own, and every other flavour
     * uses the default.
     */
    fun bindViews() {

        val reply_fromId = moments?.reply_fromId
        iv_follow?.setOnClickListener(this)
        nickNameLazy?.setOnClickListener(this)
        headPortraitLazy?.setOnClickListener(this)
        followTextLazy?.setOnClickListener(this)
        when (pName()) {
            MAJIA.FOREGATHER, MAJIA.CITYMET, MAJIA.SHEMISS, MAJIA.WEMISS -> bindForegatherUser(
                reply_fromId
            )

            MAJIA.ASJY -> bindAsjyUser(reply_fromId)

            else -> bindDefaultUser(reply_fromId)

        }

    }

    /**
     * Unlike the default path, this method never touches the online indicator views, but it does
     * show the identity and real-person badges when their states equal "2".
     */
    fun bindAsjyUser(userInfoBean: UserInfoBean?) {

        headPortraitLazy?.apply {


            // 头像
            ImageLoaderUtils.displayImageBorderWithVip(
                context = context,
                url = InitBean.imgAddPrefix(userInfoBean?.head_portrait),
                img = this,
                diameter = SizeUtils.dp2px(5f),
                borderColor = 0,
                placeholderResId = R.drawable.moment_avatar_placeholder,
                isDisplayVip = false,
                isVip = ""
            )
        }


        // 是否实名
        iv_real_name?.visibility = if (userInfoBean?.idcard_auth_state == "2") View.VISIBLE else View.GONE
        // 是否真人认证
        iv_real_idcard?.visibility =  if (userInfoBean?.realperson_auth_state == "2") View.VISIBLE else View.GONE

        // 昵称
        tvNickName?.text=( userInfoBean?.nickname ?: "")


        // 年龄
        tvAge?.text=(userInfoBean?.birth)
        // Sex "1" gets the male background and selected=false. Any other value, including null,
        // gets the female background and selected=true, so a selector drawable on this view can
        // follow it.
        tvAge?.apply {

            if (userInfoBean?.sex == "1") {
                setBackgroundResource(R.mipmap.icon_gender_bg_man)
                setSelected(false)
            } else {
                setBackgroundResource(R.mipmap.icon_gender_bg_woman)
                setSelected(true)
            }
        }


        // is_member "1" hides the badge and uses the normal nickname colour. "3" and "4" both map
        // to the svip icon and svip colour, and any other value maps to the vip icon and colour.
        if (moments?.is_member == "1") {
            iv_vip_br?.visibility = GONE

            tvNickName?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.c_nickname_normal
                )
            )
        } else {
            // vip
            iv_vip_br?.visibility = VISIBLE
            val resourceId = when ( moments?.is_member) {
                "3" -> R.mipmap.icon_new_svip

                "4" -> R.mipmap.icon_new_svip

                else -> R.mipmap.icon_new_vip
            }

            // 设置资源
            iv_vip_br?.setImageResource(resourceId)



            val color = when (moments?.is_member) {
                "3" -> R.color.c_nickname_normal_s_vip

                "4" -> R.color.c_nickname_normal_s_vip
                else -> R.color.c_nickname_vip
            }

            tvNickName?.setTextColor(
                ContextCompat.getColor(
                    context,
                    color
                )
            )


        }
    }

    /**
     * Following needs no confirmation, but unfollowing goes through a yes/no dialog whose result
     * reaches onUnfollowConfirmed.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_follow, R.id.tv_follow -> {
                // The branch is chosen from the local follow flag, which the success callbacks
                // keep up to date. So a second tap after a successful follow opens the unfollow
                // dialog.
                if (moments?.follow == "1") {
                    // 已关注

                    DialogUtils.showChoseDialog(
                        context, "", "取消关注？", "否", "是", true,
                        { dialog, v -> onUnfollowConfirmed(dialog, v) }, null
                    )
                } else {
                    // Mirrors the unfollow path: set follow to "1", broadcast, notify the
                    // listener, then redraw.
                    followUser(moments?.uid ?: "") {
                        moments?.follow = "1"
                        RxBusTags.refreshFollow(moments?.reply_fromId?.uid ?: "", "1")
                        listener?.onFollowChanged(this, moments?.reply_fromId?.uid ?: "", "1")
                        refreshFollowState()

                    }
                }
            }

            R.id.tv_nick_name, R.id.iv_head_portrait -> {
                // On the viewer's own post, this opens the post detail with request code 304 and
                // casts context to Activity, so the view must be hosted directly in an Activity
                // context. On other posts it opens the author's profile, and only when
                // reply_fromId is non-null, logging the u_profile point first.
                if (moments?.uid == UserManager.userId) {
                    RouterManager.openPiazzaDynamicDetailActivity(context as Activity,moments,304);
                } else {
                    moments?.reply_fromId?.let {

                        BuryingPointManager.basePoint("u_profile", 1, "5");
                        // 去个人页
                        RouterManager.openPersonalActivity2(it)

                    }

                }

            }
        }
    }

    /**
     * The four flavours that share this path show only avatar, nickname, age and membership. The
     * online views, verification badges and gender background are left as the layout defines them.
     */
    fun bindForegatherUser(userInfoBean: UserInfoBean?) {
        // 头像
        headPortraitLazy?.apply {

            ImageLoaderUtils.displayImageBorderWithVip(
                context = context,
                url = InitBean.imgAddPrefix(userInfoBean?.head_portrait),
                img = this,
                diameter = SizeUtils.dp2px(5f),
                borderColor = 0,
                placeholderResId = R.drawable.moment_avatar_placeholder,
                isDisplayVip = false,
                isVip = ""
            )
        }

        // 昵称
        nickNameLazy?.text=(userInfoBean?.nickname ?: "")

        // A null birth shows as "岁" alone. In the other two bind methods, birth is shown without
        // a suffix.
        tvAge?.text=((userInfoBean?.birth ?: "") + "岁")


        // Same membership mapping as bindAsjyUser, applied to the same nickname view through
        // nickNameLazy.
        if (moments?.is_member == "1") {
            iv_vip_br?.visibility = GONE
            nickNameLazy?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.c_nickname_normal
                )
            )
        } else {
            // vip
            iv_vip_br?.visibility = VISIBLE
            val resourceId = when (moments?.is_member) {

                "3" -> R.mipmap.icon_new_svip
                "4" -> R.mipmap.icon_new_svip

                else -> R.mipmap.icon_new_vip
            }

            // 设置资源
            iv_vip_br?.setImageResource(resourceId)



            val color = when (moments?.is_member) {
                "3" -> R.color.c_nickname_normal_s_vip
                "4" -> R.color.c_nickname_normal_s_vip
                else -> R.color.c_nickname_vip
            }
            nickNameLazy?.setTextColor(
                ContextCompat.getColor(
                    context,
                    color
                )
            )
        }
    }

    /**
     * The default flavour adds the online indicator and the gender background to the common
     * avatar, nickname and membership display.
     */
    fun bindDefaultUser(userInfoBean: UserInfoBean?) {
        // 头像
        headPortraitLazy?.apply {

            ImageLoaderUtils.displayImageBorderWithVip(
                context = context,
                url = InitBean.imgAddPrefix(userInfoBean?.head_portrait),
                img = this,
                diameter = SizeUtils.dp2px(5f),
                borderColor = 0,
                placeholderResId = R.drawable.moment_avatar_placeholder,
                isDisplayVip = false,
                isVip = ""
            )
        }
        // 昵称
        nickNameLazy?.text=(userInfoBean?.nickname ?: "")


        // There are three cases: a null or empty online_title hides both online views. Exactly 在线
        // shows the online icon in the on colour. Any other text is shown as given, next to the
        // gray icon in the off colour.
        if (StringUtils.isEmpty(moments?.online_title)) {
            tvOnline?.visibility = View.GONE
            tvOnlineDes?.visibility = View.GONE
        } else {
            if ("在线" != moments?.online_title) {
                tvOnline?.visibility = View.VISIBLE
                tvOnlineDes?.visibility = View.VISIBLE
                tvOnline?.setBackgroundResource(R.mipmap.img_2409_online_gray)

                tvOnlineDes?.text = moments?.online_title
                tvOnlineDes?.setTextColor(
                    Color.parseColor(
                        Utils.getApp().getString(R.color.color_online_state_off)
                    )
                )
            } else {
                tvOnline?.visibility = View.VISIBLE
                tvOnlineDes?.visibility = View.VISIBLE
                tvOnline?.setBackgroundResource(R.mipmap.img_2409_online)

                tvOnlineDes?.text = moments?.online_title
                tvOnlineDes?.setTextColor(
                    Color.parseColor(
                        Utils.getApp().getString(R.color.color_online_state_on)
                    )
                )
            }
        }
        // 年龄
        tvAge?.text=(userInfoBean?.birth)
        // Same gender rule as in bindAsjyUser: only sex "1" counts as male.
        tvAge?.apply {

            if (userInfoBean?.sex == "1") {
                setBackgroundResource(R.mipmap.icon_gender_bg_man)
                setSelected(false)
            } else {
                setBackgroundResource(R.mipmap.icon_gender_bg_woman)
                setSelected(true)
            }
        }


        // tvNickName is the same view as nickNameLazy, so the membership colour overrides any
        // colour the layout set.
        if (moments?.is_member == "1") {
            iv_vip_br?.visibility = GONE

            tvNickName?.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.c_nickname_normal
                )
            )
        } else {
            // vip
            iv_vip_br?.visibility = VISIBLE
            val resourceId = when (moments?.is_member) {
                "3" -> R.mipmap.icon_new_svip
                "4" -> R.mipmap.icon_new_svip
                else -> R.mipmap.icon_new_vip
            }

            // 设置资源
            iv_vip_br?.setImageResource(resourceId)



            val color = when (moments?.is_member) {
                "3" -> R.color.c_nickname_normal_s_vip
                "4" -> R.color.c_nickname_normal_s_vip
                else -> R.color.c_nickname_vip
            }

            tvNickName?.setTextColor(
                ContextCompat.getColor(
                    context,
                    color
                )
            )
        }
    }



    // 设置回调监听器
    fun setListener(listener: OnFollowChangeListener?) {
        // Replaces any earlier listener; passing null stops the follow-change callbacks.
        this.listener = listener
    }
}
