/*
 * Shows a full-width dialog anchored to the bottom of the screen for a device pid, and reports
 * views and link taps through AthenaUtil. ARouter injection in onCreate fills pid from the
 * arguments. onCreateView wires the close icon and the link text. onStart sizes the window and
 * sends the view event.
 */
package com.syretro.nebula.devicemanager.ui.view.fragment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.devicemanager.ui.R
import com.syretro.nebula.devicemanager.ui.databinding.DialogConfigureRouterBinding
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import kotlin.jvm.JvmField

@Route(path = "/ModuleRouter/ConfigureRouterDialogFragment")
class ConfigureRouterDialogFragment : DialogFragment() {

    companion object {

        /**
         * Attaches an empty Bundle so the injector's arguments!! does not throw; pid stays null
         * unless a caller adds "pid" to it.
         */
        fun newInstance(): ConfigureRouterDialogFragment {
            return ConfigureRouterDialogFragment().apply {
                arguments = Bundle()
            }
        }
    }

    @Autowired
    @JvmField
    var pid: String? = null

    lateinit var mBinding: DialogConfigureRouterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Reads "pid" from arguments into the field that both analytics events send, so arguments
        // must be set before onCreate.
        ARouter.getInstance().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_configure_router, container, false)

        mBinding.closeIcon.setOnClickListener {
            dismiss()
        }
        // LinkMovementMethod lets link spans in the text react to taps, and the click listener
        // also dismisses the dialog and logs the jump event.
        mBinding.linkText.movementMethod = LinkMovementMethod.getInstance()
        mBinding.linkText.setOnClickListener {
            dismiss()
            val bundle = Bundle().apply {
                this.putString("pid", pid)
            }
            AthenaUtil.sendAthenaData(bundle, "wl_add_device_guide2_unset_jump")
        }
        dialog?.setCancelable(true)
        // Back still closes the dialog, but a touch outside it does not.
        dialog?.setCanceledOnTouchOutside(false)

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        // Both !! assume the dialog and its window exist by onStart.
        val window = dialog!!.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Full-width dialog anchored to the bottom of the screen
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full screen width and height that
        // fits the content.
        lp.width = -1
        lp.height = -2
        window.attributes = lp
        // onStart can run again, for example after the app returns from the background, so this
        // view event may be sent more than once per dialog.
        val bundle = Bundle().apply {
            this.putString("pid", pid)
        }
        AthenaUtil.sendAthenaData(bundle, "wl_add_device_guide2_unset")
    }
}
