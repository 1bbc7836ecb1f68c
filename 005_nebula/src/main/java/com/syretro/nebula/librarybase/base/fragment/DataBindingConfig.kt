/*
 * Collects what BaseFragment.getDataBinding sets into a layout. addBindingParam returns this same
 * config so calls can chain, and adding a variable id again replaces its earlier value.
 */
package com.syretro.nebula.librarybase.base.fragment

import android.util.SparseArray
import androidx.lifecycle.ViewModel

/**
 * What a BaseFragment inflates: the layout, its view model variable, and the other variables to set.
 */
class DataBindingConfig(val layout: Int, val vmVariableId: Int, val viewModel: ViewModel?) {
    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, obj: Any): DataBindingConfig {
        bindingParams.put(variableId, obj)
        return this
    }
}
