/*
 * A clickable row view with left title text and an optional left icon, right text with an optional
 * right icon, and an update dot, all inflated from one layout into this FrameLayout. Construction
 * inflates the layout, reads the leftTextStyle attribute, looks up the child views, applies the
 * text styles and sets the default selector background. Each public property writes its value
 * straight into a child view from its setter, so these setters rely on init having found the views
 * first. The companion's binding adapters let data-binding layouts set these properties by
 * attribute name. The right icon setter also rebuilds the right text's layout params.
 */
package com.syretro.nebula.librarybase.widget

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.databinding.BindingAdapter

import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.utils.dp2px
import com.syretro.nebula.main.devicesmanager.R

class ItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Child views are looked up once in init, and every property setter writes to them directly.
     */
    private val item_root: RelativeLayout
    private val tv_left_text: TextView
    private val tv_right_text: TextView
    private val iv_right: ImageView
    private val iv_left_img: ImageView
    private val iv_update_dot: ImageView

    /**
     * initProperty always overwrites this before it is applied, using either the leftTextStyle
     * attribute or its own fallback style.
     */
    private var mLeftTextStyle = R.style.text_45_massive_content_item_title

    init {
        //初始化 xml
        LayoutInflater.from(context).inflate(R.layout.layout_custom_view_item_view, this)
        // Runs before the text appearance is applied below, so the left text gets the attribute's
        // style rather than this field's initial one.
        initProperty(context, attrs) //初始化属性
        // These lookups depend on the inflate above; inflating into this view makes the ids
        // resolvable from here.
        item_root = findViewById(R.id.item_root)
        tv_left_text = findViewById(R.id.tv_left_text)
        tv_right_text = findViewById(R.id.tv_right_text)
        iv_update_dot = findViewById(R.id.iv_update_dot)
        iv_left_img = findViewById(R.id.iv_left_img)
        iv_right = findViewById(R.id.iv_right)

        tv_left_text.setTextAppearance(mLeftTextStyle)
        tv_right_text.setTextAppearance(R.style.text_36_auxiliary)

        // Passing null goes through the itemViewBackGround setter, which applies the default
        // selector drawable.
        setItemViewBackGround(this, null)
    }

    var leftText: String? = null
        set(value) {
            field = value
            tv_left_text.text = field
        }

    var showLeftImage: Boolean = false
        set(value) {
            field = value
            iv_left_img.visibility = if (field) View.VISIBLE else View.GONE
        }

    /**
     * Any assignment, null included, first makes the left image visible; a later showLeftImage =
     * false hides it again.
     */
    var leftImgResDrawable: Drawable? = null
        set(value) {
            showLeftImage = true
            field = value
            iv_left_img.setImageDrawable(field)
        }

    private fun initProperty(context: Context, attrs: AttributeSet?) {
        // When attrs is null or lacks leftTextStyle, getResourceId returns the fallback style
        // given here.
        val mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemView)
        mLeftTextStyle =
            mTypedArray.getResourceId(R.styleable.ItemView_leftTextStyle, R.style.text_48_000000_regular)
    }

    var rightText: String? = null
        set(value) {
            field = value
            tv_right_text.text = field
        }

    /**
     * Changes only the drawable and the right text's margin; visibility stays with showRightImage,
     * so a drawable set while that is false is not shown.
     */
    var rightImgResDrawable: Drawable? = null
        set(value) {
            field = value
            iv_right.setImageDrawable(field)
            refreshRightTextMarginEnd()
        }

    var showRightImage: Boolean = false
        set(value) {
            field = value
            iv_right.visibility = if (field) View.VISIBLE else View.GONE
        }

    var rightTextColor: Int = 0
        set(value) {
            field = value
            tv_right_text.setTextColor(field)
        }

    var showDot: Boolean = false
        set(value) {
            field = value
            if (iv_update_dot != null) {
                iv_update_dot.visibility = if (field) View.VISIBLE else View.GONE
            }
        }


    /**
     * 根据是否有右侧图标重新设置右侧文字的布局参数和 marginEnd
     */
    private fun refreshRightTextMarginEnd() {
        // A fresh params object replaces whatever the layout gave the right text: it fills the
        // space from the left text's end up to the right icon's end edge.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        layoutParams.addRule(RelativeLayout.ALIGN_END, R.id.iv_right)
        layoutParams.addRule(RelativeLayout.END_OF, R.id.tv_left_text)
        // Example: with a right drawable, the text ends 18.dp2px pixels short of the icon's end
        // edge, which keeps it clear of the icon; with none, it runs right up to that edge.
        val marginEnd: Int = if (rightImgResDrawable == null) {
            0
        } else {
            // Uses the application context from the companion rather than this view's own context.
            18.dp2px(ItemView.mContext)
        }
        layoutParams.marginEnd = marginEnd
        tv_right_text.layoutParams = layoutParams
    }


    var itemViewBackGround: Drawable? = null
        @SuppressLint("UseCompatLoadingForDrawables")
        set(value) {
            // A null value applies the default selector but leaves the stored field as it was, so
            // the getter can return an earlier drawable that is no longer shown.
            if (value == null) {
                item_root.background = resources.getDrawable(R.drawable.itemview_selector_bg)
            } else {
                field = value
                item_root.background = field
            }
        }

    /**
     * 设置点击事件回调
     * @param click (View) -> Unit
     */
    fun setOnItemClickListener(click: (View) -> Unit) {
        // Registers the lambda as the click listener for the whole row, replacing any earlier
        // listener.
        this.setOnClickListener(click)
    }

    companion object {
        /**
         * Read once when the companion is first used; it backs the right_text default string and
         * the margin conversion.
         */
        val mContext: Application = CommonApplication.application

        @JvmStatic
        @BindingAdapter("left_text")
        fun setLeftText(itemView: ItemView, msg: String?) {
            // A null binding value leaves the previous text in place.
            if (msg != null) {
                itemView.leftText = msg
            }
        }

        @JvmStatic
        @BindingAdapter("left_img_res")
        fun setLeftImgRes(itemView: ItemView, resId: Drawable) {
            itemView.leftImgResDrawable = resId
        }

        @JvmStatic
        @BindingAdapter("right_text")
        fun setRightText(
            itemView: ItemView,
            msg: String? = mContext.getString(R.string.module_device_my_not_setting)
        ) {
            // The default string applies only when Kotlin code calls this without the second
            // argument; data binding always passes its own value, and null leaves the text
            // unchanged.
            if (msg != null) {
                itemView.rightText = msg
            }
        }

        @JvmStatic
        @BindingAdapter("right_text_color")
        fun setRightTextColor(itemView: ItemView, @ColorInt color: Int) {
            itemView.rightTextColor = color
        }

        @JvmStatic
        @BindingAdapter("right_img_res")
        fun setRightImgRes(itemView: ItemView, resId: Drawable?) {
            itemView.rightImgResDrawable = resId
        }

        @JvmStatic
        @BindingAdapter("show_right_img")
        fun showRightImg(itemView: ItemView, showRightImg: Boolean = true) {
            itemView.showRightImage = showRightImg
        }

        @JvmStatic
        @BindingAdapter("show_left_img")
        fun showLeftImg(itemView: ItemView, showLeftImg: Boolean = false) {
            itemView.showLeftImage = showLeftImg
        }

        @JvmStatic
        @BindingAdapter("show_dot")
        fun showDot(itemView: ItemView, showDot: Boolean = false) {
            itemView.showDot = showDot
        }

        @JvmStatic
        @BindingAdapter("item_back_ground")
        fun setItemViewBackGround(itemView: ItemView, drawable: Drawable?) {
            itemView.itemViewBackGround = drawable
        }
    }
}
