/*
 * Supplies the BillingViewModelWrapper view model through Koin's shared view model lookup.
 * Fragments passing the same owner share the instance kept in that owner's store.
 */
package net.garvalor.norlalia.ui.setting

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.jvm.functions.Function0
import net.garvalor.norlalia.ui.billing.BillingViewModelWrapper
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SettingsFragmentBillingWrapperProvider(private val fragment: Fragment, private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?)
    : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        // The qualifier and parameters are forwarded as given. The result is typed as ViewModel
        // and must be cast to BillingViewModelWrapper.
        return fragment.getSharedViewModel(qualifier, BillingViewModelWrapper::class, owner, parameters)
    }
}
