/*
 * Empty bindable view model, handed to RootPresenter.setup and kept there.
 */
package net.garvalor.norlalia.root

import android.databinding.BaseObservable

class RootViewModel : BaseObservable() {
}
