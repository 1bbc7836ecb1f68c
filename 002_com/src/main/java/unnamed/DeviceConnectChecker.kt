/*
 * Decides whether a device may be connected and reports each stage to a suspend callback as an
 * Int: -1 for failure, 0 once a login flow starts, the shared current type while waiting, and 4
 * when the family rule allows access. The device type comes from the first IDeviceManagerSpi that
 * the service loader finds. The login and wait steps read and write the process-wide type in
 * CurrentTypeHolder, so progress depends on other code raising it to 4. One call can invoke the
 * callback several times, so callers must accept repeated codes.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import com.syretro.nebula.device.base.IDeviceType
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.librarybase.app.CommonApplication
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.interfaces.family.IFamilyDeviceSpi
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.UpdateDialogUtils
import com.syretro.nebula.librarybase.utils.WifiUtils
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
* 进行设备是否链接的检测；
* -1：检查失败，表示设备不能连接；
* 0：检测成功，设备可以直连；
* 4：获得房间属性
* */
object DeviceConnectChecker {
    @JvmField
    val logTag = "DeviceConnectCheckUtils"

    /**
     * 进行设备是否链接的检测；
     * -1：检查失败，表示设备不能连接；
     * 0：检测成功，设备可以直连；
     * 4：获得房间属性
     *
     * scope:协程作用域
     * activity：弹toast的添加的Activity
     * fragment：在有登录未登录需要跳转登录的页面传入
     * deviceId：设备id
     * callback：回调接口返回设备连接状态
     *
     * <p></p>
     * 使用示例：
     * suspend fun checkDeviceNetwork( fragment: Fragment,deviceId: String):Int{
     *       return suspendCoroutine<Int> { continuation ->
     *           lifecycleScope.launch(Dispatchers.IO) {
     *               DeviceConnectChecker.checkDeviceConnect(lifecycleScope,requireActivity(), fragment, deviceId) {
     *                   continuation.resume(it)
     *               }
     *           }
     *       }
     *   }
     * @param deviceId 设备id
     */
    suspend fun checkDeviceConnect(
        scope: CoroutineScope,
        activity: Activity?,
        fragment: Fragment,
        deviceId: String,
        callback: suspend (Int) -> Unit
    ) {

        // Without an Activity no toast or dialog can be shown, so the check ends at once with -1.
        if (activity == null) {
            callback(-1)
            return
        }
        //获取设备SPi
        val deviceSpi = ServiceLoaderExt.loadFirstClass(IDeviceManagerSpi::class.java)
        //获取对应设备的设备类型
        val deviceType = deviceSpi?.getSupportDevice(deviceId)
        //先判断是否是本地支持设备
        if (deviceType == null || deviceType.localSupport()) {
            //先判断是否可以直连
            DeviceManagerLog.instance
                .d(logTag + ", state=" + CurrentTypeHolder.instance.getCurrentType())
            // A null deviceType also reaches this branch, so devices that the manager SPI cannot
            // resolve still pass through the login gate.
            val userInfoSpi = ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)
            //如果没登录就触发登录
            if ((userInfoSpi == null || !userInfoSpi.isUserLogin()) && CurrentTypeHolder
                    .instance
                    .getCurrentType() == 0
            ) {
                // Login is forced only when no user is logged in (or no user SPI exists) and the
                // shared type is still 0, the value that the failure lambdas below reset it to.
                AthenaUtil.sendAthenaData(null, "wl_bind_device_login")
                if (!WifiUtils.checkNetOnLine(CommonApplication.getApplication())) {
                    // Toasts must run on the main thread, while this function may be called from
                    // Dispatchers.IO as in the usage example.
                    withContext(Dispatchers.Main) {
                        ToastUtil.showForce(activity!!,
                            R.string.module_common_net_error
                        )
                    }
                    callback(-1)
                    return
                } else {
                    //没登陆自动跳到登录界面
                    userInfoSpi?.gotoLogin(fragment, { //登录回调
                        // The four lambdas move the shared type: login success to 1, sync success
                        // to 2, and either failure back to 0. Each failure also launches a fresh
                        // callback(0) through scope, because this function has already returned by
                        // then.
                        CurrentTypeHolder.instance
                            .setCurrentType(1)
                        DeviceManagerLog.instance
                            .d(getLogTag() + ",login success")
                    }, {//登录失败
                        CurrentTypeHolder.instance.setCurrentType(0)
                        scope.launch {
                            callback(0)
                        }
                        DeviceManagerLog.instance
                            .d(getLogTag() + ",login fail")
                    },
                        { //同步成功
                            CurrentTypeHolder.instance.setCurrentType(2)
                            DeviceManagerLog.instance
                                .d(getLogTag() + ",sync success")
                        },
                        { //同步失败
                            DeviceManagerLog.instance.d(
                                getLogTag() + ",sync fail error code:" + it
                            )
                            CurrentTypeHolder.instance.setCurrentType(0)
                            scope.launch {
                                callback(0)
                            }

                        })
                    // 0 is reported right after login starts, before any lambda runs; a later
                    // failure sends another 0.
                    callback(0)
                    return
                }
            } else {
                //等待登录，设备连接状态
                if (CurrentTypeHolder.instance.getCurrentType() < 4) {
                    // Example: a type of 2 is reported at once, then the loop polls every 100 ms.
                    // If the type never reaches 4, totalWaitTime is 3000 after 30 polls and -1
                    // follows. A type already at 4 or above skips this wait.
                    callback(CurrentTypeHolder.instance.getCurrentType())

                    var totalWaitTime = 0
                    while (totalWaitTime < 3000) {
                        if (CurrentTypeHolder.instance.getCurrentType() >= 4) {
                            break
                        } else {
                            delay(100)
                            totalWaitTime += 100
                        }
                    }
                    // The type is read again here, so a rise to 4 during the last delay still
                    // counts as success.
                    if (totalWaitTime >= 3000 && CurrentTypeHolder.instance
                            .getCurrentType() < 4
                    ) {
                        callback(-1)
                        return
                    }
                }
            }

        } else {
            //本地不支持的设备，提示更新
            withContext(Dispatchers.Main) {
                // Devices that the manager resolves but does not support locally end with an
                // update prompt and -1.
                UpdateDialogUtils.showUpdateDialog(activity!!, null)
            }
            callback(-1)
            return
        }

        // Reached only when the type was already 4 or above, or rose to it within the wait.
        DeviceManagerLog.instance
            .d(logTag + ", state=" + CurrentTypeHolder.instance.getCurrentType())
        //判断设备码权限
        val iFamilyDeviceSpi = ServiceLoaderExt.loadFirstClass(IFamilyDeviceSpi::class.java)
            ?: return

        // The rule result arrives in a lambda, so the reply is posted on the main thread through
        // scope. When deviceType is null, nothing is posted and no final code is sent.
        iFamilyDeviceSpi.getFamilyMemberRule {
            deviceType?.let { deviceType ->
                scope.launch(Dispatchers.Main) {
                    // Rule 1 grants access, 2 grants it only for device types that support room
                    // properties, and 3 denies it; any other value sends no callback.
                    when (it) {
                        1 -> {
                            //有权限;
                            callback(4)
                        }

                        2 -> {
                            if (!deviceType.isSupportRoomProperty()) {
                                //不支持房间属性且没有权限；
                                ToastUtil.show(activity!!,
                                    R.string.module_devicemanager_ui_user_no_permission_tip
                                )
                                callback(-1)
                            } else {
                                callback(4)
                            }
                        }

                        3 -> {
                            //无权限
                            ToastUtil.show(activity!!,
                                R.string.module_family_no_permission_tip
                            )
                            callback(-1)
                        }

                    }
                }
            }
        }
    }

    /**
     * Static accessor for Java callers; the login lambdas also use it as their log prefix.
     */
    @JvmStatic
    fun getLogTag(): String {
        return logTag
    }
}
