/*
 * Base for device control providers. Subclasses build stateless and stateful Controls and carry
 * out actions. This class packs and splits control IDs shaped pid#mac#function and passes state
 * changes to one registered callback. Call setControlUpdateCallback before updateControlState, or
 * updates are silently dropped.
 */
package com.syretro.nebula.device

import android.content.Context
import android.service.controls.Control
import android.service.controls.actions.ControlAction
import java.util.function.Consumer

/**
 * 设备控制提供者，控制Id格式为 pid#mac#function
 */
abstract class AbstractDeviceControlProvide {


    /**
     * Holds a single listener; setting it again replaces the earlier one.
     */
    private var mCallback: ((Control) -> Unit)? = null


    abstract fun createStatelessControl(context: Context, pid: String, mac: String): MutableList<Control>

    abstract fun createStatefulControl(context: Context, controlIdList: MutableList<String>): MutableList<Control>

    abstract fun performControlAction(context: Context, controlId: String, action: ControlAction, consumer: Consumer<Int>)


    fun setControlUpdateCallback(callback: (Control) -> Unit) {
        mCallback = callback
    }

    /**
     * 控制状态更改
     */
    fun updateControlState(control: Control) {
        mCallback?.invoke(control)
    }


    /**
     * 创建控制Id
     */
    fun createControlId(pid: String, mac: String, function: String = ""): String {
        return "$pid#$mac#$function"
    }

    fun getPid(controlId: String): String? {
        return getContent(controlId, 0)
    }

    fun getMac(controlId: String): String? {
        return getContent(controlId, 1)
    }

    fun getFunction(controlId: String): String? {
        return getContent(controlId, 2)
    }


    private fun getContent(controlId: String, index: Int): String? {
        val contentList = controlId.split("#")
        // Pid and mac need at least two parts, while function needs exactly three. "p1#aa#" gives
        // function "", "p1#aa" gives function null, and "p1#aa#x#y" still gives pid p1 but
        // function null.
        return if (index < 2 && contentList.size >= 2 || index == 2 && contentList.size == 3) {
            contentList[index]
        } else null
    }


}
