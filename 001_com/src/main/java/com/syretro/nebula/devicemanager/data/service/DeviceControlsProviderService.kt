/*
 * Exposes the devices already added in DeviceManager as Android device controls. On creation the
 * service connects the added devices. The system then asks for stateless controls to list, and for
 * stateful controls by id. Stateful controls and every later provider update go into one shared
 * replay processor. The controlProviders map is rebuilt on each createPublisherFor call and routes
 * performControlAction to the provider that built each control. Control ids are split on "#" into
 * pid and mac parts.
 */
package com.syretro.nebula.devicemanager.data.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.service.controls.Control
import android.service.controls.ControlsProviderService
import android.service.controls.actions.ControlAction

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.syretro.nebula.device.AbstractDeviceControlProvide
import com.syretro.nebula.devicemanager.data.DeviceManager
import com.syretro.nebula.devicemanager.data.deviceConfig
import com.syretro.nebula.librarybase.db.DeviceEntity

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.ReplayProcessor

import java.security.InvalidParameterException
import java.util.concurrent.Flow
import java.util.function.Consumer

import org.koin.android.ext.android.inject
import org.reactivestreams.FlowAdapters

import unnamed.DeviceManagerDataLog.logger

@RequiresApi(Build.VERSION_CODES.R)
/**
 * 快捷方式-依赖于DeviceManager中已经添加成功的设备，因此放到device中
 * 需要注意对该页快捷方式的权限许可
 */
class DeviceControlsProviderService : ControlsProviderService(), LifecycleOwner {

    private val tag: String = "DeviceControlsProviderService"
    private val deviceManager: DeviceManager by inject()
    /**
     * Replays every item it has received to each new subscriber and never completes, so a later
     * subscriber also gets controls emitted for earlier requests, including NOT_FOUND ones.
     */
    private val updatePublisher = ReplayProcessor.create<Control>()
    private val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)
    /**
     * Maps a control id to the provider that created it; filled in createPublisherFor and read in
     * performControlAction.
     */
    val controlProviders = hashMapOf<String, AbstractDeviceControlProvide?>()

    override fun onCreate() {
        super.onCreate()
        logger.i("$tag, onCreate……")
        // Moving straight to ON_RESUME takes the registry to RESUMED, so observers see the created
        // and started events first.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        /**
         * 初始化所有DeviceControl
         * 调用Connect使用默认状态
         */
        logger.i("$tag, connectAddedDevices")
        // Connects the added devices before the system asks for any control.
        deviceManager.connectAddedDevices(0xFF)
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        logger.d("$tag, onRebind ……")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.d("$tag, onStartCommand ……")
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        logger.w("$tag, onTaskRemoved ……")
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.e("$tag, onDestroy ……")
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun createPublisherForAllAvailable(): Flow.Publisher<Control> {
        logger.i("$tag, createPublisherForAllAvailable")
        //获取所有已经添加且支持控制的设备数据
        val controls = arrayListOf<Control>()
        // Devices whose config has no control provider are skipped, so they never appear in the
        // list.
        deviceManager.getAddDeviceList().filter {
            return@filter deviceManager.getDevice(it.pid)?.deviceConfig?.deviceControlProvide != null
        }.forEach { deviceEntity ->
            controls.addAll(
                deviceManager.getDevice(deviceEntity.pid)?.deviceConfig?.deviceControlProvide?.createStatelessControl(applicationContext, deviceEntity.pid, deviceEntity.mac)
                    ?.apply {
                        forEach {
                            // A control whose id fails the check throws, which stops the whole
                            // listing.
                            checkControlId(it, deviceEntity)
                        }
                    } ?: arrayListOf()
            )
        }
        // Finite publisher: it emits the collected controls and then completes.
        return FlowAdapters.toFlowPublisher(Flowable.fromIterable(controls))
    }

    override fun createPublisherFor(controlIds: List<String>): Flow.Publisher<Control> {
        logger.i("$tag,createPublisherFor controlIds:${controlIds}")
        // Clearing first means only controls created by this call can receive actions.
        controlProviders.clear()
        val macAddresses = deviceManager.getAddDeviceList().map { addedDevice -> addedDevice.mac }
        /**
         * 移除已经删除的设备
         * 创建已经添加过的设备
         */
        controlIds.filterNot { controlId ->
            macAddresses.contains(getMacFromControlId(controlId))
        }.forEach {
            // An id whose second "#" part is not the mac of an added device is reported as
            // STATUS_NOT_FOUND. An id without "#", such as "abc", yields a null mac, which is
            // never in the list, so it is reported the same way.
            val intent = Intent("com.syretro.nebula.DeviceNotFound")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            //该控制已经被移除
            updatePublisher.onNext(
                Control.StatefulBuilder(
                    it,
                    PendingIntent.getActivity(
                        applicationContext,
                        100,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                )
                    .setStatus(Control.STATUS_NOT_FOUND)
                    .build()
            )
        }
        deviceManager.getAddDeviceList()
            .filter { deviceEntity ->
                deviceManager.getDevice(deviceEntity.pid)?.deviceConfig?.deviceControlProvide != null
            }
            .forEach { deviceEntity ->
                val controlInterface =
                    deviceManager.getDevice(deviceEntity.pid)?.deviceConfig?.deviceControlProvide?: return@forEach

                val controls = controlInterface
                    .createStatefulControl(
                        applicationContext,
                        controlIds.filter { controlId ->
                            val split = controlId.split("#")
                            // Only ids whose first part is this pid and second part is this mac go
                            // to this provider. "P1#AA#power" matches pid "P1" with mac "AA".
                            return@filter split.size >= 2 && split[0] == deviceEntity.pid && split[1] == deviceEntity.mac
                        }.toMutableList()
                    )
                    .apply {
                        forEach { control ->
                            checkControlId(control, deviceEntity)
                            controlProviders[control.controlId] = controlInterface
                            updatePublisher.onNext(control)
                        }
                    }
                // Registers the provider's push path, so its later updates reach the same
                // processor as the initial states.
                controlInterface.setControlUpdateCallback {
                    checkControlId(it, deviceEntity)
                    updatePublisher.onNext(it)
                }
            }
        // The shared processor is returned, so this publisher stays open across calls.
        return FlowAdapters.toFlowPublisher(updatePublisher)
    }


    override fun performControlAction(
        controlId: String,
        action: ControlAction,
        consumer: Consumer<Int>,
    ) {
        logger.i("$tag,performControlAction controlIds:${controlId}")
        // An id not created by the latest createPublisherFor is ignored and the consumer is never
        // called.
        controlProviders[controlId]?.performControlAction(applicationContext, controlId, action, consumer)
    }

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private fun getMacFromControlId(controlId: String) = getControlIdPart(controlId, 1)
    private fun checkControlId(control: Control, deviceEntity: DeviceEntity) {
        val controlId = control.controlId
        val splitList = controlId.split("#")
        // Returns when the id has at least two parts and either the first equals the pid or the
        // second equals the mac; otherwise it throws.
        if (splitList.size >= 2 && (splitList.size < 2 || splitList[0] == deviceEntity.pid || splitList[1] == deviceEntity.mac)) {
            return
        }
        throw InvalidParameterException("Please set controlId use template like ${deviceEntity.pid}#${deviceEntity.mac}#Function !!!")

    }

    private fun getControlIdPart(controlId: String, index: Int): String? {
        val contentList = controlId.split("#")
        // Index 0 or 1 needs at least two parts; index 2 needs exactly three. Any other case gives
        // null, so "P#M#F#X" at index 2 gives null.
        return if (index < 2 && contentList.size >= 2 || index == 2 && contentList.size == 3) {
            contentList[index]
        } else {
            null
        }
    }

}
