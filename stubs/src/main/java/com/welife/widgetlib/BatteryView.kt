package com.welife.widgetlib

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Stand-in for the vendor widget library's battery gauge (com.welife.widgetlib): an outline filled
 * to the power level, green while charging, red at 20 % or below, dark grey otherwise.
 */
class BatteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var power = 0
    private var charging = false
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val stroke = height / 10f + 1
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = stroke
        paint.color = Color.DKGRAY
        canvas.drawRect(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2, paint)
        paint.style = Paint.Style.FILL
        paint.color = if (charging) Color.rgb(0x2E, 0xA0, 0x43) else if (power <= 20) Color.RED else Color.DKGRAY
        canvas.drawRect(stroke * 1.5f, stroke * 1.5f, stroke * 1.5f + (width - stroke * 3) * power / 100f, height - stroke * 1.5f, paint)
    }

    companion object {
        @JvmStatic
        @BindingAdapter("power")
        fun setPower(view: BatteryView, power: Int) {
            view.power = power.coerceIn(0, 100)
            view.invalidate()
        }

        @JvmStatic
        @BindingAdapter("isCharge")
        fun isCharge(view: BatteryView, charging: Boolean) {
            view.charging = charging
            view.invalidate()
        }
    }
}
