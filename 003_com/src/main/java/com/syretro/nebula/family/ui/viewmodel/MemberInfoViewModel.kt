package com.syretro.nebula.family.ui.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyMemberBean

/**
 * Holds bindable state for a member info screen. It keeps the shown member and the logged-in
 * member as LiveData, and preformatted identity, join date and name strings plus background and
 * border drawables for data binding. choiceIndex starts at 0.
 */
class MemberInfoViewModel(application: Application) : AndroidViewModel(application) {
    val member = MutableLiveData<FamilyMemberBean>()
    val loginMember =MutableLiveData<FamilyMemberBean>()
    val memberIdentity = ObservableField<String>()
    val memberJoinedDate = ObservableField<String>()
    val memberNameFormat = ObservableField<String>()
    val memberInfoBg = ObservableField<Drawable>()
    val memberIconBorder = ObservableField<Drawable>()

    val choiceIndex = ObservableField<Int>(0)

    /**
     * Drops the resource string's final character. A one-character string gives an empty result,
     * and an empty string stays empty without throwing.
     */
    fun getMemberIdentityLabel(): String {
        val str = getApplication<Application>().getString(R.string.module_family_menber_identity)
        return str.dropLast(1)
    }
}
