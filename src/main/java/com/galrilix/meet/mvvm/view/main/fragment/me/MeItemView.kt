/*
 * Builds one row of the Me page list from XML attributes. The init block reads every styleable
 * value into the mutable fields, inflates the row layout into this FrameLayout, recycles the
 * TypedArray, and then bindViews pushes those fields onto the child views. Text views with an
 * empty string become INVISIBLE, so they keep their space, while the icons, arrow and bottom line
 * use GONE and collapse. After construction, setDes and setNameDes change the two subtitle texts,
 * and showBadge and hideBadge toggle the badge. Each of these looks up its child by id and does
 * nothing if the inflated layout lacks that view.
 */
package com.galrilix.meet.mvvm.view.main.fragment.me

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.qcloud.meet_tim.R
import com.galrilix.meet.R.styleable

//自定义我的页面的列表
class MeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(
    context, attrs,
    defStyleAttr
) {
    /**
     * These fields hold the attribute values read in init. Assigning one later does not refresh
     * the views, because only bindViews, setDes and setNameDes read them and push them to the
     * children.
     */
    var mName: String = ""
    var mNameDes: String = ""
    /**
     * This is nullable, but init and setDes only store non-null strings here, and the
     * StringUtils.isEmpty checks hide the view for both null and "".
     */
    var mDes: String? = ""
    var mShowArrow: Boolean = true
    var showBottomLine: Boolean = true
    var mNameColor: Int= 0
    var mNameDesColor: Int= 0
    var mDesColor: Int= 0
    var mBottomLineColor: Int= 0

    /**
     * These sizes are in pixels: getDimension converts XML dimensions, and the defaults are
     * converted with dp2px, so the name defaults to 14dp worth of px on any screen density.
     */
    var mNameDesTextSize = 0f
    var mNameTextSize = 0f
    var mDesTextSize = 0f
    var mIconResource: Int = 0
    var mIconRightResource: Int = 0
    var mIconRightArrowResource: Int = 0
    var mIconRightArrowResourceColor = 0
    var mUnreadType: Int= 0
    var mUnreadCount: Int=0
    var mNameDesType: Int=0
    var mType: Int=0

    init {
        Log.e("","")
        // The TypedArray must be recycled after use. It is released only after all reads are done,
        // and bindViews later reads only the copied fields, never the array.
        val ta = context.obtainStyledAttributes(attrs, styleable.MeItemView)
        // 属性下标按 styleable.MeItemView 中的顺序
         mNameColor = ta.getColor(styleable.MeItemView_me_name_text_color, Color.parseColor("#333333"))
         mNameDesColor = ta.getColor(styleable.MeItemView_me_name_des_color, Color.parseColor("#ffffff"))
         mDesColor = ta.getColor(styleable.MeItemView_me_des_color, Color.parseColor("#999999"))
        mBottomLineColor = ta.getColor(styleable.MeItemView_me_bottom_line_color, Color.parseColor("#999999"))
         mName = ta.getString(styleable.MeItemView_me_name) ?: ""
         mNameDes = ta.getString(styleable.MeItemView_me_name_des) ?: ""
         mDes = ta.getString(styleable.MeItemView_me_des) ?: ""
        // Default sizes go through SizeUtils.dp2px and are then applied in px by
        // setTextSize(COMPLEX_UNIT_PX), so XML dimensions and defaults end up in the same unit.
        mNameDesTextSize = ta.getDimension(styleable.MeItemView_me_name_des_text_size, SizeUtils.dp2px(8f).toFloat())
        mNameTextSize = ta.getDimension(styleable.MeItemView_me_name_text_size, SizeUtils.dp2px(14f).toFloat())
        mDesTextSize = ta.getDimension(styleable.MeItemView_me_des_text_size, SizeUtils.dp2px(12f).toFloat())
        mIconResource = ta.getResourceId(styleable.MeItemView_me_icon, 0)
        mIconRightResource = ta.getResourceId(styleable.MeItemView_me_icon_right, 0)
        mIconRightArrowResource = ta.getResourceId(styleable.MeItemView_me_icon_arrow, 0)
        // The default is 0, and bindViews applies a tint only when this is non-zero, so leaving
        // the attribute out keeps whatever tint the layout gives the arrow.
        mIconRightArrowResourceColor = ta.getColor(styleable.MeItemView_me_icon_arrow_color, 0)
         mUnreadType = ta.getInt(styleable.MeItemView_me_unread_type, 0)
         mUnreadCount = ta.getInt(styleable.MeItemView_me_unread_count, 0)
        mNameDesType = ta.getInt(styleable.MeItemView_me_name_des_type, 0)
         mShowArrow = ta.getBoolean(styleable.MeItemView_me_show_arrow, true)
        showBottomLine = ta.getBoolean(styleable.MeItemView_me_show_bottom_line, true)
         mType = ta.getInt(styleable.MeItemView_me_type, 0)
        inflateLayout(mType)
        ta.recycle()
        // This must follow inflation, because every findViewById in bindViews needs the children
        // that the inflate call attached to this view.
        bindViews()
    }


    private fun inflateLayout(type: Int) {
        LayoutInflater.from(context).inflate(R.layout.view_me_item, this)
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_title)?.apply {
            // An empty title is made INVISIBLE rather than GONE, so its space stays reserved and
            // sibling positions in the row do not shift.
            if (StringUtils.isEmpty(mName)){
                visibility = View.INVISIBLE
            }else{
                visibility =  View.VISIBLE
                text = mName
                setTextColor(mNameColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameTextSize)
            }
        }

        findViewById<TextView>(R.id.tv_title_des)?.apply {
            if (StringUtils.isEmpty(mNameDes)){
                visibility = View.INVISIBLE
            }else{
                visibility =  View.VISIBLE
                text = mNameDes
                setTextColor(mNameDesColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mNameDesTextSize)
            }
        }

        findViewById<TextView>(R.id.tv_des)?.apply {
            if (StringUtils.isEmpty(mDes)){
                visibility = View.INVISIBLE
            }else{
                visibility =  View.VISIBLE
                text = mDes
                setTextColor(mDesColor)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, mDesTextSize)
            }
        }

        findViewById<View>(R.id.iv_arrow)?.apply {
            // The arrow is fully removed with GONE when disabled, unlike the text views, which
            // keep their space.
            visibility =  if (mShowArrow) View.VISIBLE else View.GONE
        }

        findViewById<View>(R.id.v_line)?.apply {
            visibility = if (showBottomLine) View.VISIBLE else View.GONE
            setBackgroundColor(mBottomLineColor)
        }

        findViewById<ImageView>(R.id.iv_icon)?.apply {
            // A resource id of 0 means the attribute was absent, so the icon is collapsed instead
            // of being set to a missing drawable.
            if (mIconResource>0) {
                visibility = View.VISIBLE
                setImageResource(mIconResource)
            }else{
                visibility = View.GONE
            }
        }

        findViewById<ImageView>(R.id.iv_icon_right)?.apply {
            if (mIconRightResource>0) {
                visibility = View.VISIBLE
                setImageResource(mIconRightResource)
            }else{
                visibility = View.GONE
            }
        }

        // Both checks are independent: a drawable without a tint, or a tint without a drawable,
        // only overrides the part that was given and leaves the layout's defaults otherwise.
        findViewById<ImageView>(R.id.iv_arrow_right)?.apply {
            if (mIconRightArrowResource>0) {
                setImageResource(mIconRightArrowResource)
            }

            if (mIconRightArrowResourceColor!=0) {
                imageTintList = ColorStateList.valueOf(mIconRightArrowResourceColor)
            }
        }

    }


    /**
     * INVISIBLE keeps the badge's space, so toggling it never moves the other views in the row.
     */
    fun hideBadge() {
        findViewById<View>(R.id.v_badge)?.apply {
            visibility = View.INVISIBLE
        }
    }

    fun showBadge() {
        findViewById<View>(R.id.v_badge)?.apply {
            visibility = View.VISIBLE
        }
    }

    /**
     * Only text, visibility and colour are updated here. The text size set once in bindViews stays
     * on the TextView, so it still applies after this call.
     */
    fun setDes(des: String) {
        mDes = des
        findViewById<TextView>(R.id.tv_des)?.apply {
            if (StringUtils.isEmpty(mDes)){
                visibility = View.INVISIBLE
            }else{
                visibility =  View.VISIBLE
                text = mDes
                setTextColor(mDesColor)
            }
        }
    }
    /**
     * This mirrors setDes for the title subtitle: an empty value hides it but keeps its space, and
     * a non-empty value shows it with the attribute colour.
     */
    fun setNameDes(nameDes: String) {
        mNameDes = nameDes
        findViewById<TextView>(R.id.tv_title_des)?.apply {
            if (StringUtils.isEmpty(mNameDes)){
                visibility = View.INVISIBLE
            }else{
                visibility =  View.VISIBLE
                text = mNameDes
                setTextColor(mNameDesColor)
            }
        }

    }
}
