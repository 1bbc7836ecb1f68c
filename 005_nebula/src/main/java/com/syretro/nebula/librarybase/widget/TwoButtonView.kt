/*
 * Provides a custom view with a top button and an optional bottom button, built from an inflated
 * layout and configured from XML attributes. Construction runs in a fixed order: it inflates the
 * layout, reads the styled attributes into fields, then pushes those fields onto the buttons. The
 * public setters later keep each field and its button in step. Click handling goes through two
 * listener interfaces that are looked up when a click happens, and a data-binding adapter can also
 * attach a plain lambda to the top button.
 */
package com.syretro.nebula.librarybase.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.BindingAdapter
import com.syretro.nebula.main.devicesmanager.R

class TwoButtonView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var mTopText: String? = null
    private var mBottomText: String? = null

    private var mTopTextColor: Int = 0
    private var mBottomTextColor: Int = 0

    private var mTopTextSize: Float = 0f
    private var mBottomTextSize: Float = 0f

    private var isShowBottomBtn: Boolean = true

    private var mTopBtnBackGround: Drawable? = null
    private var mBottomBtnBackGround: Drawable? = null

    private var mTopBtnClickListener: OnTopBtnClickListener? = null
    private var mBottomClickListener: OnBottomClickListener? = null

    private var mTopBtnEnable: Boolean = true
    private var mBottomBtnEnable: Boolean = true

    private lateinit var btn_top: androidx.appcompat.widget.AppCompatButton
    private lateinit var btn_bottom: androidx.appcompat.widget.AppCompatButton
    private lateinit var con_root: androidx.constraintlayout.widget.ConstraintLayout

    companion object {
        /**
         * Calls setOnClickListener on the top button, which replaces the handler installed in
         * initView, so once this runs, a listener given to setOnTopBtnClick is no longer invoked
         * for that button.
         */
        @JvmStatic
        @BindingAdapter("top_click")
        fun setOnTopClickListener(twoButtonView: TwoButtonView, click: () -> Unit) {
            val btn_top: androidx.appcompat.widget.AppCompatButton = twoButtonView.findViewById(R.id.btn_top)
            btn_top.setOnClickListener { click.invoke() }
        }
    }

    /**
     * The layout must be inflated before initView's findViewById calls, and initProperty must run
     * first so that initView reads the attribute values rather than the field defaults.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.common_view_two_button, this)
        initProperty(context, attributeSet)
        initView()
    }

    private fun initView() {
        btn_top = findViewById(R.id.btn_top)
        btn_bottom = findViewById(R.id.btn_bottom)
        con_root = findViewById(R.id.con_root)

        btn_top.text = mTopText
        btn_top.setTextColor(mTopTextColor)
        // The background is replaced only when the attribute supplied a drawable, so the layout's
        // own background stays otherwise.
        mTopBtnBackGround?.let {
            btn_top.background = it
        }
        btn_top.isEnabled = mTopBtnEnable

        btn_bottom.text = mBottomText
        btn_bottom.setTextColor(mBottomTextColor)
        btn_bottom.isEnabled = mBottomBtnEnable

        mBottomBtnBackGround?.let {
            btn_bottom.background = it
        }

        // The listener fields are read when a click happens, so setting a listener after
        // construction still takes effect, and a null listener makes the click do nothing.
        btn_top.setOnClickListener {
            mTopBtnClickListener?.onClick(it)
        }
        btn_bottom.setOnClickListener {
            mBottomClickListener?.onClick(it)
        }
        btn_bottom.visibility =
            if (isShowBottomBtn)
                VISIBLE
            else
                GONE
        drawViewPosition()
    }

    // Gives the top button a bottom margin while the bottom button is shown.
    private fun drawViewPosition() {
        // The set is cloned from con_root's current constraints and applied back to it, so only
        // the bottom margin changes. The value 30 passes to setMargin unscaled.
        val set: ConstraintSet = ConstraintSet()

        set.clone(con_root)
        if (btn_bottom.visibility == View.VISIBLE) {
            set.setMargin(btn_top.id, ConstraintSet.BOTTOM, 30)
        }
        set.applyTo(con_root)
    }

    private fun initProperty(context: Context, attrs: AttributeSet?) {

        // Missing attributes fall back to defaults. Text becomes null, the top text colour becomes
        // white, the bottom text colour becomes primary_39F, and both buttons start enabled with
        // the bottom one shown.
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.twoButton)

        mTopText = typeArray.getString(R.styleable.twoButton_topText)
        mBottomText = typeArray.getString(R.styleable.twoButton_bottomText)
        mTopTextColor = typeArray.getColor(
            R.styleable.twoButton_topTextColor,
            context.getColor(android.R.color.white)
        )

        mBottomTextColor = typeArray.getColor(
            R.styleable.twoButton_bottomTextColor,
            context.getColor(R.color.primary_39F)
        )

        isShowBottomBtn = typeArray.getBoolean(R.styleable.twoButton_showBottom, true)


        mTopBtnBackGround = typeArray.getDrawable(R.styleable.twoButton_topBtnBackGround)
        mBottomBtnBackGround = typeArray.getDrawable(R.styleable.twoButton_bottomBtnBackGround)

        mTopBtnEnable = typeArray.getBoolean(R.styleable.twoButton_topBtnEnable, true)
        mBottomBtnEnable = typeArray.getBoolean(R.styleable.twoButton_bottomBtnEnable, true)

        // Every value is read before this point, since the TypedArray must not be used once it is
        // recycled.
        typeArray.recycle()
    }

    /**
     * Uses btn_bottom, which initView assigns during construction, so this is ready as soon as the
     * view exists.
     */
    fun setShowBottom(showBottom: Boolean) {
        isShowBottomBtn = showBottom
        btn_bottom.visibility =
            if (isShowBottomBtn)
                VISIBLE
            else
                GONE
        drawViewPosition()
    }

    fun setTopText(topText: String) {
        mTopText = topText
        btn_top.text = mTopText
    }

    fun setBottomText(bottomText: String) {
        mBottomText = bottomText
        btn_bottom.text = mBottomText
    }

    fun setTopBtnEnable(enable: Boolean) {
        mTopBtnEnable = enable
        btn_top.isEnabled = mTopBtnEnable
    }

    fun setBottomBtnEnable(enable: Boolean) {
        mBottomBtnEnable = enable
        btn_bottom.isEnabled = mBottomBtnEnable
    }

    interface OnTopBtnClickListener {
        fun onClick(v: View?)
    }

    fun setOnTopBtnClick(listener: OnTopBtnClickListener?) {
        mTopBtnClickListener = listener
    }

    interface OnBottomClickListener {
        fun onClick(v: View?)
    }

    fun setOnBottomClick(listener: OnBottomClickListener?) {
        mBottomClickListener = listener
    }
}
