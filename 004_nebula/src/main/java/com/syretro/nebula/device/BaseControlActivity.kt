/*
 * Base activity that locks narrow screens to portrait and lets screens wider than 600 dp rotate.
 * While resumed, it re-checks that choice on each angle sensor reading. After the content is set,
 * a one-shot layout listener shortens a root view that fills the whole decor view by the
 * navigation bar height. SensorHelper is created in onPostCreate, registered in onResume and
 * unregistered in onPause.
 */
package com.syretro.nebula.device

import android.content.Context
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity

open class BaseControlActivity : AppCompatActivity(), SensorEventListener {

    var mSensorHelper: SensorHelper? = null


    /**
     * Runs after the subclass's onCreate has set its content view, whatever the persistableMode.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        mSensorHelper = SensorHelper()
        requestedOrientation = if (isLargeScreen(this)) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // Takes the subclass's root layout, the first child of the content frame; the casts
        // require that root to exist and to be a ViewGroup.
        val contentView = (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0) as ViewGroup
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Unregistered on its first call, so the height check runs on one layout pass
                // only.
                window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Content fills the whole window: keep it clear of the navigation bar
                if (window.decorView.height == contentView.height) {
                    val layoutParams = contentView.layoutParams
                    layoutParams.height = window.decorView.height - navigationBarHeight
                    contentView.layoutParams = layoutParams
                }
            }
        })
    }

    val navigationBarHeight: Int
        get() {
            // Reads the platform's own dimen by name; the result is in pixels.
            val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

    override fun onResume() {
        super.onResume()
        mSensorHelper?.registerAngleSensor(this, this)
    }

    override fun onPause() {
        // Stops sensor callbacks before the activity leaves the foreground.
        mSensorHelper?.unregisterSensorListener(this)
        super.onPause()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event?.let {
            val angle = it.values[0]
            // A reading above 30 on a wide screen allows sensor rotation; otherwise portrait. For
            // example, 45 on an 800 dp screen gives SENSOR, and 45 on a 400 dp screen gives
            // PORTRAIT.
            requestedOrientation = if (angle > 30f && isLargeScreen(this)) {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR
            } else {
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    fun isLargeScreen(context: Context): Boolean{
        val widthPixel = context.applicationContext.resources.displayMetrics.widthPixels
        val density = context.applicationContext.resources.displayMetrics.density
        // Converts pixels to dp. 1600 px at density 2.0 is 800 dp, which counts as large; 1080 px
        // at 3.0 is 360 dp.
        return widthPixel / density > 600f
    }

}
