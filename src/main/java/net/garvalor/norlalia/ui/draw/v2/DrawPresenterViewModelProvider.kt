/*
 * Works as a factory function. Each invoke asks Koin for a DrawPresenter tied to the given owner's
 * ViewModelStore. That store decides whether an existing instance is returned or a new one is
 * made.
 */
package net.garvalor.norlalia.ui.draw.v2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DrawPresenterViewModelProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier?, private val parameters: ParametersDefinition?) : (() -> ViewModel) {
  override fun invoke(): ViewModel {
    return owner.getViewModel<DrawPresenter>(qualifier, parameters)
  }
}
