/*
 * Base for screens. onCreate fills routed arguments and calls initViewModel. onCreateView inflates
 * the layout that getDataBindingConfig names, with its view model and parameters set. onResume
 * applies the host's bottom button and the status bar icon color, and onDestroyView dismisses any
 * loading dialog and drops the binding. Since initViewModel runs before onCreateView asks for the
 * config, a view model made there is ready to go into it.
 */
package com.syretro.nebula.librarybase.base.fragment

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.syretro.nebula.librarybase.base.activity.BaseActivity
import com.syretro.nebula.librarybase.interfaces.common.FragmentBackHandler
import com.syretro.nebula.main.devicesmanager.R

/**
 * A screen whose view is the data-binding layout of getDataBindingConfig(), with its view model and
 * parameters bound.
 */
abstract class BaseFragment : Fragment(), FragmentBackHandler {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: ViewDataBinding? = null

    /**
     * Set in onAttach; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: FragmentActivity

    /**
     * At most one loading dialog is tracked at a time.
     */
    private var mLoadingDialog: Dialog? = null

    val isLoadingDialogShowing: Boolean
        get() = mLoadingDialog?.isShowing == true

    abstract fun initViewModel()

    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = requireActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Autowired fields from the arguments a route put in.
        ARouter.getInstance().inject(this)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = getDataBinding(inflater, container, getDataBindingConfig())
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? BaseActivity)?.showBottomButton(isShowBottomButton())
        // Runs on every resume, so returning to a page restores its own icon color after another
        // page changed it.
        activity?.window?.let { WindowCompat.getInsetsController(it, it.decorView)?.isAppearanceLightStatusBars = !isDarkMode() }
    }

    override fun onDestroyView() {
        // Dismissed before the view goes, so the loading dialog does not stay on screen after its
        // page's view is destroyed.
        hideLoadingDialog()
        super.onDestroyView()
        // Cleared after super so that nothing keeps the destroyed view tree.
        binding = null
    }

    /**
     * Whether the host shows its bottom buttons, and whether with animation.
     */
    open fun isShowBottomButton(): Pair<Boolean, Boolean> = Pair(false, false)

    /**
     * A dark page gets light status bar icons; by default the page follows the system's night mode.
     */
    open fun isDarkMode(): Boolean =
        resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    /**
     * False means back is not handled here, so the host's own handling goes on.
     */
    override fun onBackPressed(): Boolean = false

    fun getDataBinding(inflater: LayoutInflater, container: ViewGroup?, config: DataBindingConfig): ViewDataBinding {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, config.layout, container, false)
        // The view lifecycle owner stops LiveData updates to the binding once the view is
        // destroyed, even if the fragment lives on.
        dataBinding.lifecycleOwner = viewLifecycleOwner
        dataBinding.setVariable(config.vmVariableId, config.viewModel)
        // Walks the SparseArray by index; each key is a binding variable id and each value is set
        // into it.
        for (i in 0 until config.bindingParams.size()) {
            dataBinding.setVariable(config.bindingParams.keyAt(i), config.bindingParams.valueAt(i))
        }
        return dataBinding
    }

    /**
     * Scoped to this fragment, so repeated calls return the same instance until the fragment is
     * destroyed.
     */
    fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T = ViewModelProvider(this).get(modelClass)

    fun showLoadingDialog() {
        // A second call while a dialog shows does nothing; a dialog dismissed some other way is
        // replaced by a new one.
        if (isLoadingDialogShowing) return
        mLoadingDialog = Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_loading)
            // Back cannot dismiss it; only hideLoadingDialog closes it.
            setCancelable(false)
            show()
        }
    }

    fun hideLoadingDialog() {
        mLoadingDialog?.dismiss()
        // Cleared so isLoadingDialogShowing reads false and the next show builds a new dialog.
        mLoadingDialog = null
    }

    fun showShortToast(@StringRes resId: Int) {
        Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
    }

    fun showShortToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    fun openSoftInput(context: Context, view: View) {
        // The input method shows for the focused view, so focus is requested first.
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Closes the soft keyboard.
     */
    fun toggleSoftInput() {
        // Without a window there is nothing to hide; flag 0 puts no conditions on the hide.
        val window = activity?.window ?: return
        (window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }
}
