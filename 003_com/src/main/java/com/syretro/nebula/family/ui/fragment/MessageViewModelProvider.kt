package com.syretro.nebula.family.ui.fragment

import android.content.ComponentCallbacks
import com.syretro.nebula.family.ui.viewmodel.MessageViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Defers resolving MessageViewModel until invoked. Each call repeats the lookup in thisInject's
 * Koin root scope with the qualifier and parameters.
 */
class MessageViewModelProvider(
        private val thisInject: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Function0<MessageViewModel> {
    override fun invoke(): MessageViewModel {
        return thisInject.getKoin().get(
            MessageViewModel::class, qualifier, parameters
        )
    }
}
