/*
 * Base activity that chooses the screen orientation: large screens may rotate with the sensor, and
 * other devices stay portrait. A SensorHelper angle listener is registered in onResume and removed
 * in onPause. Each reading decides the orientation again, so rotation is unlocked only while the
 * first sensor value is above 30 on a large screen.
 */
package com.syretro.nebula.librarybase.base.activity

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.syretro.nebula.librarybase.utils.PhoneUtils
import com.syretro.nebula.device.SensorHelper

open class BaseActivity : AppCompatActivity(),SensorEventListener {

    var mSensorHelper: SensorHelper ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSensorHelper = SensorHelper()
        requestedOrientation = if (PhoneUtils.isLargeScreen(this)){
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }else{
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

    }

    open fun showBottomButton(params : Pair<Boolean,Boolean>){

    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onResume() {
        super.onResume()
        mSensorHelper?.registerAngleSensor(this,this)
    }

    override fun onPause() {
        // Unregisters before super.onPause so that no readings change the orientation while the
        // activity is paused.
        mSensorHelper?.unregisterSensorListener(this)
        super.onPause()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        // For example, a reading of 45 on a large screen allows sensor rotation, while 20, or any
        // value on a phone, forces portrait.
        requestedOrientation = if (event.values[0] > 30 && PhoneUtils.isLargeScreen(this)){
            ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }else{
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }


}
