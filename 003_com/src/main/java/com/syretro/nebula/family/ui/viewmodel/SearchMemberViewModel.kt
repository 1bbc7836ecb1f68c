/*
 * Holds bindable form state for the add-family-member page: phone, email, selected tab and a
 * dialing code that defaults to 86, plus LiveData for the search text.
 */
package com.syretro.nebula.family.ui.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.syretro.nebula.family.R

/**
 * @describe 添加家人页面viewModel
 */
class SearchMemberViewModel(application: Application) : AndroidViewModel(application) {


    val phoneNumber = ObservableField<String>()
    val email = ObservableField<String>()
    val identifier = ObservableField(2)
    // 选中的页
    val index = ObservableField(1)
    //国家呼吁代码
    val countryCode = ObservableField("86")
    //国家code选择列表
    val countryCodeList = ObservableField<List<String>>(ArrayList())
    val searchInput = MutableLiveData<String>()

    fun getMemberIdentityLabel(): String {
        val string = getApplication<Application>().getString(R.string.module_family_menber_identity)
        // dropLast(1) removes only the final character of the localized string, so every
        // translation must end with one extra character.
        return string.dropLast(1)
    }
}
