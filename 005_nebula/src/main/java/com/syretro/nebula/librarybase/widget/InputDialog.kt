/*
 * Builds a bottom-positioned text-entry dialog whose title, hint, initial text, length limit,
 * clear button and cancel/confirm actions are set through chained setters that each return the
 * dialog. The constructor inflates the layout and sizes the window. It also schedules a task that,
 * 200 ms later, focuses the field and asks for the soft keyboard. Every edit is forwarded with the
 * current text to the callback from addonEditTextChange, which can call setConfirmEnable to gate
 * the confirm button. Confirm passes the field's text to its own callback.
 */
package com.syretro.nebula.librarybase.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.syretro.nebula.librarybase.utils.dp2px
import com.syretro.nebula.main.devicesmanager.R

class InputDialog : Dialog {

    private var mContext: Context? = null
    private var tvTitle: TextView? = null
    private var etInput: EditText? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var ivClear: ImageView? = null

    /**
     * Read on each text change. When it is null, edits are not reported, and setting it again
     * replaces the earlier callback.
     */
    private var mTextChange: ((String?, InputDialog) -> Unit)? = null

    constructor(context: Context) : this(context, R.style.OS_Dialog_Alert_Base)

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mContext = context

        setContentView(R.layout.common_input_dailog)
        tvTitle = findViewById(R.id.tv_title)
        etInput = findViewById(R.id.et_input)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        ivClear = findViewById(R.id.ivClear)

        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window?.attributes
        // The window width is the screen width minus twice the dp2px value of 16, which leaves a
        // margin on both sides.
        params?.width = context.resources.displayMetrics.widthPixels - 16.dp2px(context) * 2
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params

        window?.setDimAmount(0.5f)

        // Handler() posts to the constructing thread's looper, so the focus and keyboard request
        // run 200 ms after construction.
        Handler().postDelayed({
            etInput?.isFocusable = true
            etInput?.isFocusableInTouchMode = true
            etInput?.requestFocus()

            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(etInput, 1)
        }, 200)

        etInput?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Fires on every change, including setText from setMessage and clearing through
            // ivClear, so the callback also sees programmatic edits.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mTextChange?.invoke(s?.toString(), this@InputDialog)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        ivClear?.setOnClickListener {
            etInput?.text?.clear()
        }
    }

    fun setTitle(title: String): InputDialog {
        tvTitle?.text = title
        return this
    }

    fun setMessage(msg: String?): InputDialog {
        // A null message leaves the field as it is. Otherwise the cursor moves to the end of the
        // new text.
        if (msg != null) {
            etInput?.setText(msg)
            etInput?.setSelection(msg.length)
        }
        return this
    }

    fun showClear(show: Boolean): InputDialog {
        ivClear?.visibility = if (show) View.VISIBLE else View.GONE
        return this
    }

    fun setCancelTextAndClick(cancelText: String, @ColorInt textColor: Int?, click: (InputDialog) -> Unit): InputDialog {
        tvCancel?.text = cancelText
        if (textColor != null) {
            tvCancel?.setTextColor(textColor)
        }
        // Each setter call loads the font from the assets again.
        tvCancel?.typeface = Typeface.createFromAsset(context.assets, "font/roboto_medium.ttf")
        tvCancel?.setOnClickListener { click(this) }
        return this
    }

    fun setConfirmTextAndClick(cancelText: String, @ColorInt textColor: Int?, click: (String?, InputDialog) -> Unit): InputDialog {
        tvConfirm?.text = cancelText
        if (textColor != null) {
            tvConfirm?.setTextColor(textColor)
        }
        tvConfirm?.typeface = Typeface.createFromAsset(context.assets, "font/roboto_medium.ttf")
        // The text is read at click time, so it reflects the latest edits. Dismissal is left to
        // the callback.
        tvConfirm?.setOnClickListener { click("${etInput?.text}", this) }
        return this
    }

    fun setEditViewMaxLength(maxLength: Int): InputDialog {
        // Replaces all existing input filters with a single length limit.
        etInput?.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        return this
    }

    fun setHint(hintText: String): InputDialog {
        etInput?.hint = hintText
        return this
    }

    /**
     * The colour is applied in both states, so callers choose the colour that matches enable.
     */
    fun setConfirmEnable(enable: Boolean, @ColorInt color: Int): InputDialog {
        tvConfirm?.isEnabled = enable
        tvConfirm?.setTextColor(color)
        return this
    }

    fun addonEditTextChange(textChange: ((String?, InputDialog) -> Unit)?): InputDialog {
        mTextChange = textChange
        return this
    }
}
