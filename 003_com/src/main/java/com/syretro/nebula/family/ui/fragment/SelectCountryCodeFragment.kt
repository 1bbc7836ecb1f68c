/*
 * A country-code picker screen. ARouter fills mCountryCode from the route arguments, and
 * onViewCreated seeds the injected SearchMemberViewModel with that code and the full code list. An
 * observer on searchInput then refilters the list as the user types. Tapping an item or the
 * navigation button stores the chosen code in countryCode. It then swaps this fragment for a new
 * SearchFamilyMemberFragment built with that code in R.id.fl_container, which is how the choice
 * reaches the search screen.
 */
package com.syretro.nebula.family.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syretro.nebula.family.BR
import com.syretro.nebula.family.R
import com.syretro.nebula.family.databinding.FragmentSelectCountryCodeBinding
import com.syretro.nebula.family.ui.adapter.SelectCodeDataBindingAdapter
import com.syretro.nebula.family.ui.viewmodel.SearchMemberViewModel
import com.syretro.nebula.family.utils.LogUtil
import com.syretro.nebula.librarybase.base.ClickProxy
import com.syretro.nebula.librarybase.base.fragment.BaseFragment
import com.syretro.nebula.librarybase.base.fragment.DataBindingConfig
import com.syretro.nebula.librarybase.utils.CountryUtil
import com.syretro.nebula.librarybase.utils.FragmentUtil
import com.transsion.iot.commons.adapter.BaseDataBindingAdapter
import org.koin.android.ext.android.inject

@Route(path = "/family/SelectCountryCodeFragment")
class SelectCountryCodeFragment : BaseFragment() {
    val mViewModel: SearchMemberViewModel by inject()

    /**
     * Filled from the "country_code" argument by the generated syringe class; stays null when the
     * argument is absent.
     */
    @JvmField
    @Autowired(name = "country_code")
    var mCountryCode: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Removing the item animator stops change animations on every list swap that each search
        // keystroke causes.
        if (binding != null) {
            (binding as FragmentSelectCountryCodeBinding).rvCodeList.itemAnimator = null
        }

        // A null or empty routed code leaves any code already held in the view model in place.
        if (!TextUtils.isEmpty(mCountryCode)) {
            mViewModel.countryCode.set(mCountryCode)
        }
        mViewModel.countryCodeList.set(CountryUtil.getSCountryCodeList())

        mViewModel.searchInput.observe(viewLifecycleOwner) {
            LogUtil.d("SelectCountryCodeFragment, searchStr= $it")
            // The filter always starts from the full list, not the last filtered one, so deleting
            // characters widens the result again. An empty query matches every entry because
            // startsWith("") is true. The match is a prefix match, so "4" keeps only entries
            // beginning with "4".
            val list = CountryUtil.getSCountryCodeList().filter { s ->
                s.startsWith(it)
            }
            mViewModel.countryCodeList.set(list)
        }
    }

    override fun initViewModel() {
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_select_country_code, BR.viewModel, mViewModel).apply {
            val adapter =
                this@SelectCountryCodeFragment.requireContext().let {
                    SelectCodeDataBindingAdapter(it, mCountryCode, object : BaseDataBindingAdapter.OnItemClickListener<String> {
                        override fun onClick(view: View, item: String) {
                            // The code must be set before onBackPressed, because that method reads
                            // countryCode to build the next fragment.
                            mViewModel.countryCode.set(item)
                            onBackPressed()
                        }
                    })
                }

            addBindingParam(BR.adapter, adapter)
            addBindingParam(BR.clickProxy, SelectCodeClickProxy())
        }
    }

    /**
     * Going back means replacing this fragment with a fresh search fragment carrying the current
     * code, which may be null if none was ever set.
     */
    override fun onBackPressed(): Boolean {
        FragmentUtil.replaceFragment(
            this,
            SearchFamilyMemberFragment.newInstance(mViewModel.countryCode.get()),
            R.id.fl_container
        )
        return true
    }

    /**
     * The toolbar navigation button acts like back and keeps whatever code is currently selected.
     */
    inner class SelectCodeClickProxy : ClickProxy() {
        override fun onNavigationClick() {
            super.onNavigationClick()
            onBackPressed()
        }
    }
}
