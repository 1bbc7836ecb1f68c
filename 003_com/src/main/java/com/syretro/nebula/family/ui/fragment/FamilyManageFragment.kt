/*
 * Shows the signed-in user's families as a list, sorted with the default family first and renamed
 * through FamilyUserHelper. When the view is created it observes FamilyManager.familyListLD, and
 * each emission is sorted and posted into mFamilyViewModel.mFamilyList, which the layout binds to.
 * It also starts a remote family-list request on the IO dispatcher if a user is logged in. Tapping
 * a family stores it in FamilyManager and swaps in FamilySettingFragment, and back navigation
 * swaps in FamilyMainFragment, both in R.id.fl_container.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.bean.FamilyBean
import com.syretro.nebula.family.databinding.FragmentFamilyManageBinding
import com.syretro.nebula.family.manager.FamilyManager
import com.syretro.nebula.family.repository.FamilyRepository
import com.syretro.nebula.family.ui.adapter.FamilyManageAdapter
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel
import com.syretro.nebula.family.utils.FamilyUserHelper
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.extension.ServiceLoaderExt
import com.syretro.nebula.librarybase.interfaces.user.IUserInfoSpi
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.syretro.nebula.librarybase.utils.athena.AthenaUtil
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject

/**
 * 家庭管理
 */
class FamilyManageFragment(needAnimation: Boolean = true) : BaseFragment() {

    /**
     * Copied from the constructor argument in init; nothing in this class reads it afterwards.
     */
    var needAnimation = false

    companion object {
        @JvmStatic
        fun newInstance(needAnimation: Boolean = true): FamilyManageFragment {
            return FamilyManageFragment(needAnimation)
        }
    }
    init {
        this.needAnimation = needAnimation
    }

    override fun initViewModel() {

    }
    /**
     * Injected lazily through Koin and bound as the layout's viewModel, so mFamilyList posts reach
     * the list adapter.
     */
    val mFamilyViewModel by inject<FamilyViewModel>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_family_manage, BR.viewModel, mFamilyViewModel).apply {
            addBindingParam(BR.clickProxy, FamilyManageClickProxy())
            addBindingParam(
                BR.adapter,
                FamilyManageAdapter(requireContext(), object : BaseDataBindingAdapter.OnItemClickListener<FamilyBean> {
                    override fun onClick(view: View, item: FamilyBean) {
                        // The settings screen gets the chosen family through this shared
                        // FamilyManager field, so it must be set before the fragment swap.
                        FamilyManager.familyManagerSelectFamily = item
                        FragmentUtil.replaceFragment(
                            this@FamilyManageFragment, FamilySettingFragment(), R.id.fl_container
                        )
                    }
                })
            )
        }
    }

    inner class FamilyManageClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            super.onNavigationClick()
            onBackPressed()
        }

        override fun onAddBtnClick() {
            super.onAddBtnClick()
            AthenaUtil.sendAthenaData(Bundle(), "wl_family_manage_create_family")
            FragmentUtil.replaceFragment(
                this@FamilyManageFragment, AddFamilyFragment(), R.id.fl_container
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // Clears the FamilyManager flag before the main screen is shown again, and returns true so
        // the back press counts as handled.
        FamilyManager.needRequestFamilyDetail = false
        FragmentUtil.replaceFragment(
            this@FamilyManageFragment, FamilyMainFragment(), R.id.fl_container
        )
        return true
    }

    /**
     * Puts the family with the greater defaultFamily value first and breaks ties by ascending
     * familyId. For example, with equal defaultFamily values, ids 5 and 2 sort as 2, then 5.
     */
    private fun compareFamilies(o1: FamilyBean, o2: FamilyBean): Int {
        return if (o1.defaultFamily == o2.defaultFamily) {
            compareValues(o1.familyId, o2.familyId)
        } else {
            compareValues(o2.defaultFamily, o1.defaultFamily)
        }
    }

    /**
     * A null list yields an empty list. The new list holds the same FamilyBean objects, so the
     * familyName rewrite changes the shared items.
     */
    private fun handleFamilyList(familyList: MutableList<FamilyBean>?) {
        val allFamilyList = mutableListOf<FamilyBean>()
        familyList?.let {
            allFamilyList.addAll(it)
        }
        //家庭排序
        allFamilyList.sortWith { o1, o2 -> compareFamilies(o1, o2) }
        allFamilyList.forEach { item ->
            item.familyName = FamilyUserHelper.getDefaultFamilyName(requireContext(), item)
        }
        mFamilyViewModel.mFamilyList.postValue(allFamilyList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (binding != null) {
            with(binding as FragmentFamilyManageBinding) {
                // Turns off RecyclerView item animations for the list that is replaced on each
                // post.
                rvFamilyList.itemAnimator = null
            }
        }
        // Bound to the view's lifecycle, so the observer is removed when the view is destroyed.
        FamilyManager.familyListLD.observe(viewLifecycleOwner, ::handleFamilyList)
        lifecycleScope.launch {
            // The request runs only when getUserId returns non-null, and its return value is
            // discarded here.
            getUserId()?.apply {
                withContext(Dispatchers.IO) {
                    FamilyRepository.getRemoteFamilyList()
                }
            }
        }
    }

    /**
     * Returns null if no IUserInfoSpi implementation loads or the user is not logged in. Otherwise
     * it returns that service's getUserId result.
     */
    fun getUserId():Long? {
        ServiceLoaderExt.loadFirstClass(IUserInfoSpi::class.java)?.apply {
            return if(isUserLogin() && getUserId() != null) {
                getUserId()
            } else {
                null
            }
        }
        return null
    }
}
