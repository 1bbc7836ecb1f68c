package com.syretro.nebula.family.ui.fragment

import android.content.ComponentCallbacks
import com.syretro.nebula.family.ui.viewmodel.FamilyViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves FamilyViewModel only when invoked, from thisInject's Koin root scope, passing
 * qualifier and parameters through.
 */
class FamilyViewModelProvider(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<FamilyViewModel> {
    override fun invoke(): FamilyViewModel {
        return thisInject.getKoin().get(
            FamilyViewModel::class, qualifier, parameters
        )
    }
}
