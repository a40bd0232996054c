/*
 * Item click callback that starts draw creation for the tapped event. DrawSavedHandler or
 * ErrorHandler later hide the info view and clear the loading flag.
 */
package app.jalnerel

import neta.items.NetaItemViewModel
import net.garvalor.norlalia.sns.tortanor.past.JalneRelFragment
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class ShowEventDetailAction(private val fragment: JalneRelFragment) : (NetaItemViewModel) -> Unit {
    override operator fun invoke(eventViewModel: NetaItemViewModel) {
        fragment.presenter.run {
            // A tap while a draw request is in flight is ignored, so requests never overlap.
            if (isLoading) {
                return
            }

            viewModel.infoType.value = InfoView.InfoState.LoadingState
            // The flag is set before subscribing; the handlers reset it when the request ends.
            isLoading = true

            events.find { it.id == eventViewModel.id }?.let { event ->
                // createDraw is an RxJava 2 Single, so its subscription is wrapped for the RxJava 3
                // container.
                val observer = eventUseCase.createDraw(event, null)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(DrawSavedHandler(this), ErrorHandler(this))
                compositeDisposable.add(io.reactivex.rxjava3.disposables.Disposable.fromAction(observer::dispose))
            }
        }
    }
}
