/*
 * A dialog that shows a spinning loader while the view model connects to a scanned device. It then
 * opens a room or main page on success, or a failure page on failure, after a one-minute timeout,
 * or when the phone's Wi-Fi or hotspot drops for certain channels. Callers pass the device,
 * callback and channel through show() before the dialog appears, and a recreated instance reads
 * the device and channel back from saved state. onResume registers the result observer, stops
 * scanning and starts connecting once per view, and onDestroyView clears that flag. Back dismisses
 * the dialog and disconnects.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.LinearInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.device.WelifeDevice
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.databinding.FragmentDeviceConnectingDialogBinding
import com.syretro.nebula.devicemanager.ui.viewmodel.ConnectStatusViewModel
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.extension.getDeviceSubType
import com.syretro.nebula.librarybase.extension.getWirelessChannel
import com.syretro.nebula.librarybase.interfaces.devicemanager.IDeviceManagerSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.GlobalLogUtil
import com.syretro.nebula.librarybase.utils.ToastUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import unnamed.DeviceManagerLog

class ConnectingFragment : DialogFragment(), DialogInterface.OnKeyListener {
  private val TAG = "ConnectingFragment"
  private var mIsRetryConnect = false
  /**
   * Set in onResume so that observing and connecting run once per view, and cleared in
   * onDestroyView so a recreated view connects again.
   */
  private var mConnectStarted = false

  lateinit var mConnectViewModel: ConnectStatusViewModel

  /**
   * Must be set by show() or restored in onViewCreated before onResume runs; showReConnect does
   * not set it and relies on an earlier show().
   */
  lateinit var mCurrentScannedDeviceInfo: WelifeDevice.IScannedDeviceInfo
  private val CURRENT_DEVICE = "mCurrentDevice"

  /**
   * Receives 0 each time a connection result arrives and 1 whenever the failure path runs, so a
   * failed result yields 0 and then 1.
   */
  private var mConnectCallBack: ((Int) -> Unit)? = null

  private val TAG_CONNECT_FAILED = "tagConnectFailed"
  /**
   * When true, the failure page is already on the stack, so go2FailedPage updates that page
   * instead of adding another.
   */
  private var mFromFailed = false

  private val SCAN_CHANNEL = "scanChannel"
  /**
   * Only 120 and 130 match the Wi-Fi and hotspot checks in onViewCreated; the default 255 matches
   * neither.
   */
  var mScanChannel = 255

  private val mDeviceRequest: IDeviceManagerSpi by inject()

  /**
   * 1000 × 60 = 60,000 ms, which is one minute.
   */
  val CONNECT_TIME_OUT = 1000L * 60

  private var animator: ObjectAnimator? = null

  /**
   * Cancels any earlier animator so repeated calls never stack rotations. The new one turns 0 to
   * 360 degrees each second until onDestroyView cancels it.
   */
  private fun startAnimation(view: View) {

    animator?.cancel()
    animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f).apply {
      interpolator = LinearInterpolator()
      repeatCount = ValueAnimator.INFINITE
      repeatMode = ValueAnimator.RESTART
      duration = 1000L
    }.apply {
      start()
    }
  }

  /**
   * Looks up the paired device through the first loaded IDeviceManagerSpi. Devices that support a
   * room property go to the add-room route with their pid and mDid; any other device goes to the
   * main route. If no paired device is found, the dialog only dismisses.
   */
  private fun navigation2DeviceSettingFragment() {
    lifecycleScope.launch {
      val first = ServiceLoaderExt
        .loadFirstClass(IDeviceManagerSpi::class.java)
      val scanDevice = first?.getPairedDevice(mCurrentScannedDeviceInfo.pid, mCurrentScannedDeviceInfo.did)
      scanDevice?.let {
        val fragment = if (it.isSupportRoomProperty) {
          ARouter.getInstance().build("/family/add_device_room")
            .withString("bundle_key_device_pid", it.pid)
            .withString(
              "bundle_key_device_address", it.mDid
            ).navigation() as Fragment
        } else {
          ARouter.getInstance().build("/family/MainFragment").navigation() as Fragment
        }

        // Null when the fragment has no arguments, which the == true check treats as false, so the
        // fragment's own container is replaced.
        val replaceParent = arguments?.getBoolean(KEY_REPLACE_PARENT, false)

        DeviceManagerLog.instance.d("$TAG,replaceParent:$replaceParent")

        if (replaceParent == true) {
          with(FragmentUtil) {
            this@ConnectingFragment.replaceParentFragment(
              fragment,
              R.id.fl_container
            )
          }
        } else {
          with(FragmentUtil) {
            this@ConnectingFragment.replaceFragment(
              fragment,
              frameId = R.id.fl_container,
            )
          }
        }

        // Scanned data is cleared only after the next page has been placed.
        first?.clearScanedDeviceData()
      }
      // Dismissed once the next page is chosen: dismissing first ends this scope, and the lookup
      // above with it, while the paired devices are being reloaded.
      dismiss()
    }

  }

  /**
   * The callback fires before the activity check, so it still gets 1 when the fragment is
   * detached; in that case nothing is shown or dismissed. With mFromFailed set, a fragment tagged
   * TAG_CONNECT_FAILED must already exist, or the cast throws. The state-loss variant lets the
   * timeout dismiss the dialog even after state is saved.
   */
  private fun go2FailedPage(scanChannel: Int = 255) {
    mConnectCallBack?.invoke(1)
    activity?.let {
      if (!mFromFailed) {
        with(FragmentUtil) {
          it.addFragment(
            ConnectFailedFragment.newInstance(mCurrentScannedDeviceInfo, scanChannel),
            R.id.fl_container,
            animationIn = R.anim.slide_in_right,
            tag = TAG_CONNECT_FAILED
          )
        }
      } else {
        (it.supportFragmentManager.findFragmentByTag(TAG_CONNECT_FAILED) as ConnectFailedFragment).updateHardwareState(
          scanChannel
        )
      }

      dismissAllowingStateLoss()
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
    super.onCreate(savedInstanceState)
  }

  lateinit var binding: FragmentDeviceConnectingDialogBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Both dialog and window are expected to exist here because the fragment is shown as a dialog.
    // A transparent background leaves only the layout's own shape visible.
    val window = dialog!!.window!!
    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    binding = DataBindingUtil.inflate(
      inflater, R.layout.fragment_device_connecting_dialog, container, false
    )

    // The view model is scoped to this fragment and receives the injected device manager before
    // any connect call.
    mConnectViewModel = ViewModelProvider(this).get(ConnectStatusViewModel::class.java)
    mConnectViewModel.setDeviceResult(mDeviceRequest)
    val loadingView = binding.loadingView
    startAnimation(loadingView)
    // Runs in the fragment's lifecycleScope, so it is cancelled only when the fragment itself is
    // destroyed, as happens on dismissal after a result. Otherwise, after 60 s it shows the
    // failure page and then disconnects the device.
    lifecycleScope.launch {
      delay(CONNECT_TIME_OUT)
      withContext(Dispatchers.Main) {
        // 连接超时，进入失败页面
        go2FailedPage()
      }
      mConnectViewModel.disconnect(binding.root.context, mCurrentScannedDeviceInfo.did)
    }

    return binding.root
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The device must be Parcelable here, since onViewCreated reads it back under the same key.
    outState.putParcelable(CURRENT_DEVICE, mCurrentScannedDeviceInfo)
    outState.putInt(SCAN_CHANNEL, mScanChannel)
  }

  override fun onDestroyView() {
    animator?.cancel()
    binding.loadingView.clearAnimation()

    // Clearing the flag lets a recreated view observe and connect again. The callback is dropped
    // and will not fire for later results.
    mConnectCallBack = null
    mConnectStarted = false
    activity?.let {
      mConnectViewModel.connectStateLiveData.removeObservers(it)
    }

    mDeviceRequest.observerWifiState().removeObservers(this)
    mDeviceRequest.observerApState().removeObservers(this)

    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // Logs the parent fragment stack for diagnosis only.
    DeviceManagerLog.instance.d("$TAG,parentFragment :${parentFragment},parentFragmentManager child:${parentFragmentManager.fragments},parentFragmentManager:${parentFragmentManager}")

    parentFragmentManager.fragments.forEachIndexed { index, it ->
      DeviceManagerLog.instance.d("$TAG,parentFragmentManager index:$index,stack:${it}")
    }

    dialog!!.window!!.let { window: Window ->
      val msg = DisplayMetrics()
      activity?.windowManager?.defaultDisplay?.getMetrics(msg)
      // Re-centres the dialog window on every resume.
      window.attributes = window.attributes.apply {
        gravity = Gravity.CENTER
      }
    }

    // Sent on every resume. link_way is 3 when the pid's wireless channel is 1 and 2 otherwise;
    // the same rule is used on success.
    AthenaUtil.sendAthenaData(
      Bundle().apply {
        putString("mod_id", mCurrentScannedDeviceInfo.deviceName)
        putInt(
          "link_way",
          if (mCurrentScannedDeviceInfo.pid.getWirelessChannel() == 1)
            3
          else
            2
        )
      },
      "wl_device_link_show"
    )

    // Observing and connecting happen in onResume, once for each view of the dialog.
    if (!mConnectStarted) activity?.let { nnActivity ->
      mConnectStarted = true

      // On success, sends two events, removes the device-list dialog found by its class simple
      // name, navigates, then shows a toast. On failure, opens the failure page only while the
      // fragment still has a context.
      mConnectViewModel.connectStateLiveData.observe(viewLifecycleOwner) { success: Boolean ->
        DeviceManagerLog.instance.i("$TAG,connect dialog receive:$success")
        mConnectCallBack?.invoke(0)
        if (success) {

          val mod_id = mCurrentScannedDeviceInfo.deviceName
          AthenaUtil.sendAthenaData(
            Bundle().apply {
              putString("mod_id", mod_id)
              putInt(
                "link_way",
                if (mCurrentScannedDeviceInfo.pid.getWirelessChannel() == 1)
                  3
                else
                  2
              )
            },
            "wl_link_success"
          )

          val device_type = mCurrentScannedDeviceInfo.pid.getDeviceSubType().toString()
          AthenaUtil.sendAthenaData(
            Bundle().apply {
              putString("device_type", device_type)
            },
            "wl_device_link_success"
          )

          //移除配网、设备列表页面
          parentFragmentManager.findFragmentByTag(DeviceListDialogFragment::class.simpleName)?.apply {
            this.activity?.let { nnActivity ->
              with(FragmentUtil) {
                this@apply.removeFragment(
                  this@apply
                )
              }
            }
          }

          navigation2DeviceSettingFragment()

          ToastUtil.showForce(nnActivity, R.string.module_device_manger_connect_success)
        } else {
          context?.let { go2FailedPage() }
        }
      }
      //连接设备前先停止扫描
      mConnectViewModel.stopScan(nnActivity)

      mConnectViewModel.connect(
        nnActivity.applicationContext, mCurrentScannedDeviceInfo
      )
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    savedInstanceState?.let {
      // A recreated fragment never passes through show(), so saved state is its only source of the
      // device and channel.
      mCurrentScannedDeviceInfo = it[CURRENT_DEVICE] as WelifeDevice.IScannedDeviceInfo
      mScanChannel = it.getInt(SCAN_CHANNEL)
    }

    // 监听返回键 使有序的退出dialog
    dialog?.setOnKeyListener(this)

    // A Wi-Fi state of 2 fails the flow only when the pid's wireless channel is 16 and
    // mScanChannel is 120; the failure page receives 120.
    mDeviceRequest.observerWifiState().observe(viewLifecycleOwner) {
      //模组连接手机热点时，关闭WiFi，则配网失败
      if (it == 2) {
        if (mCurrentScannedDeviceInfo.pid.getWirelessChannel() == 16 && mScanChannel == 120) {
          go2FailedPage(mScanChannel)
        }
      }
    }

    // A false hotspot state fails the flow only for wireless channel 16 with mScanChannel 130.
    mDeviceRequest.observerApState().observe(viewLifecycleOwner) {
      //模组连接家里Wi-Fi时，关闭热点，则配网失败
      if (!it) {
        if (mCurrentScannedDeviceInfo.pid.getWirelessChannel() == 16 && mScanChannel == 130) {
          go2FailedPage(mScanChannel)
        }
      }
    }
  }

  /**
   * @param scanChannel 进入等待配网页面的wifi出口。
   */
  fun show(
    scannedDeviceInfo: WelifeDevice.IScannedDeviceInfo,
    manger: FragmentManager,
    isCancelable: Boolean = false,
    clickCallback: ((result: Int) -> Unit)? = null,
    fromFailed: Boolean = false,
    scanChannel: Int = 255
  ) {
    // Everything is stored before show() so that onCreateView and onResume can read it. Nothing
    // happens if the manager is already destroyed.
    if (!manger.isDestroyed) {
      mFromFailed = fromFailed
      mConnectCallBack = clickCallback
      mCurrentScannedDeviceInfo = scannedDeviceInfo
      mScanChannel = scanChannel
      this.isCancelable = isCancelable
      show(manger, this.javaClass.simpleName)
    }
  }

  /**
   * Reuses the device, callback and channel left over from the previous show(); only the retry
   * flag and cancelability change.
   */
  fun showReConnect(
    manger: FragmentManager, isCancelable: Boolean = false
  ) {
    if (!manger.isDestroyed) {
      mIsRetryConnect = true
      this.isCancelable = isCancelable
      show(manger, this.javaClass.simpleName)
    }
  }

  /**
   * Back dismisses first, disconnects through the application context, sends a quit event keyed by
   * pid, and consumes the key. All other keys return false and are handled normally.
   */
  override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
    return when (keyCode) {
      KeyEvent.KEYCODE_BACK -> {
        this.dismissAllowingStateLoss()
        activity?.applicationContext?.let { mConnectViewModel.disconnect(it, mCurrentScannedDeviceInfo.did) }
        val mod_id = mCurrentScannedDeviceInfo.pid
        AthenaUtil.sendAthenaData(
          Bundle().apply {
            putString("pid", mod_id)
          },
          "wl_bind_device_flow_quit"
        )
        return true
      }
      else -> false
    }
  }

  companion object {
    private const val KEY_REPLACE_PARENT = "KEY_REPLACE_PARENT"

    /**
     * replaceParent is read in navigation2DeviceSettingFragment to choose between replacing the
     * parent fragment and replacing this fragment's container.
     */
    fun newInstance(replaceParent: Boolean = false): ConnectingFragment {
      val args = Bundle().apply {
        putBoolean(KEY_REPLACE_PARENT, replaceParent)
      }
      val fragment = ConnectingFragment()
      fragment.arguments = args
      return fragment
    }
  }
}
