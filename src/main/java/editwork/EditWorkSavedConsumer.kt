/*
 * Marks the work as saved and hides the info indicator, then closes the view unless adShown is
 * set.
 */
package editwork

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import io.reactivex.rxjava3.functions.Consumer

class EditWorkSavedConsumer<T : Any>(val presenter: EditWorkPresenter) : Consumer<T> {
    override fun accept(value: T) {
        val work = value as NorlaliaWork
        presenter.workSaved = true
        presenter.viewModel.infoType.value = InfoView.InfoState.HiddenState
        // When adShown is true, nothing here closes the screen, and workSaved is the only record
        // of the save.
        if (!presenter.adShown) {
            presenter.view?.finish()
        }
    }
}
