package app.jalnerel

import neta.items.NetaItemViewModel
import net.garvalor.norlalia.sns.tortanor.past.JalneRelFragment
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView

class ShowEventDetailAction(private val fragment: JalneRelFragment) : (NetaItemViewModel) -> Unit {
    override operator fun invoke(eventViewModel: NetaItemViewModel) {
        fragment.presenter.value.run {
            // Repeated taps are ignored until DrawSavedHandler or ErrorHandler clears isLoading.
            if (isLoading) {
                return
            }

            viewModel.infoType.value = InfoView.InfoState.LoadingState
            isLoading = true

            // Matches by id against the presenter's loaded events; the first match wins.
            events.find { it.id == eventViewModel.id }?.let { event ->
                val source = eventUseCase.createDraw(event, null)
                val single = hg.b_2.c(source, source, ug.b_2.a())
                val observer = bh.d_2(DrawSavedHandler(this), ErrorHandler(this))
                single.a(observer)
                compositeDisposable.c(observer)
            }
        }
    }
}
