/*
 * Registers and removes sensor listeners through the platform SensorManager, fetching it from the
 * application context on the first registration and keeping it in mSensorManager for all later
 * calls.
 */
package com.syretro.nebula.device

import android.content.Context
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

class SensorHelper {

    var mSensorManager: SensorManager? = null//传感器管理器

    //注册各种传感器监听
    // sensorType:Sensor.TYPE_ACCELEROMETER-加速度传感器  Sensor.TYPE_MAGNETIC_FIELD-磁场传感器
    fun registerSensorListener(context: Context, sensorType: Int, listener: SensorEventListener) {
        if (null == mSensorManager) {
            mSensorManager = context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        }
        val sensor = mSensorManager?.getDefaultSensor(sensorType)
        Log.d("SensorHelper", "sensorType=$sensorType")
        Log.d("SensorHelper", "sensor=$sensor")
        // getDefaultSensor gives null when the device has no sensor of that type, and then the
        // listener is simply not registered, with only the log above to show it.
        if (null != sensor) {
            mSensorManager?.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_NORMAL)
        }
    }

    //角度传感器
    fun registerAngleSensor(context: Context, listener: SensorEventListener) {
        registerSensorListener(context, 65615, listener)
    }

    //移除传感器监听
    fun unregisterSensorListener(listener: SensorEventListener) {
        // Removes the listener from every sensor it is registered for; before any registration the
        // manager is still null and this does nothing.
        mSensorManager?.unregisterListener(listener)
    }
}
